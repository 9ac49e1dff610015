package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Class for IfcSurfaceStyleRefraction.
 * <p>
 * The IfcSurfaceStyleRefraction is used to define the surface properties due to the phenomenon of refraction for simulating e.g. glasses.<br/>
 * <p>
 */
@SuppressWarnings({"serial", "rawtypes"})
public class IfcSurfaceStyleRefraction extends IfcPresentationItem implements IfcSurfaceStyleElementSelect, ClassInterface{

	/**
	 * Array of attribute types read from STEP file.
	 */
	private final static String ATTRIBUTE_TYPES[] = { 
		"IfcReal",
		"IfcReal"};
		
	
	/**
	 * Attribute list of this object in the STEP file.
	 */
	private ArrayList<CloneableObject> attributes = null;

	/**
	 * List of external ObjectChangeListeners listening for change events on this object.
	 */
	private HashSet<ObjectChangeListener> listeners = null;


	/**
	 * Line number read from the STEP file.
	 * <p>
	 * Corresponds to the line's number within the data section of the original STEP file.
	 */
	protected int stepLineNumber;

	/**
	 * Refraction index attribute.
	 */
	protected IfcReal RefractionIndex;

	/**
	 * Dispersion factor attribute.
	 */
	protected IfcReal DispersionFactor;

	/**
	 * Creates a new and empty instance of IfcSurfaceStyleRefraction.
	 * <p>
	 */
	public IfcSurfaceStyleRefraction() {
		super();
	}

	/**
	 * Creates a new instance of IfcSurfaceStyleRefraction with the the mandatory parameters provided.
	 * <p>
	 */

	public IfcSurfaceStyleRefraction(final IfcReal RefractionIndex_, final IfcReal DispersionFactor_) {
		super();

		// Fields are assigned directly, so no change event fires. The same holds in setParameters,
		// unlike the single-attribute setters.
		this.RefractionIndex = RefractionIndex_;
		this.DispersionFactor = DispersionFactor_;
	}

	/**
	 * Function to set all parameters of an IfcSurfaceStyleRefraction,
	 * without creating a new object.
	 */
	public void setParameters(final IfcReal RefractionIndex_, final IfcReal DispersionFactor_) {

		this.RefractionIndex = RefractionIndex_;
		this.DispersionFactor = DispersionFactor_;
	}

	/**
	 * Loads the attributes of the IfcSurfaceStyleRefraction from the
	 * given attribute list.
	 * <p>
	 */
	@Override
	final void initialize(final ArrayList<CloneableObject> instAttrList) {
		final ArrayList<CloneableObject> localInstAttrList = instAttrList;

		// Position 0 is RefractionIndex and position 1 is DispersionFactor, matching
		// ATTRIBUTE_TYPES. The list needs at least two entries, each an IfcReal, or get or the
		// cast throws.
		RefractionIndex = (IfcReal) localInstAttrList.get(0);
		DispersionFactor = (IfcReal) localInstAttrList.get(1);
	}

	/**
	 * Resets the state of the object and drops all listeners.
	 * <p>
	 */
	@Override
	final void destruct() {
		super.destruct();

		// Only listeners are dropped here; the attribute list is kept.
		listeners = null;
	}

	/**
	 * Returns the attribute types of the attributes of the IfcSurfaceStyleRefraction.
	 * <p>
	 * 
	 * @return String array with the attribute types of the ents attribute
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		// This returns the shared static array, so callers must not modify it. getNonInverseAttributeClasses
		// builds a new array on each call instead.
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Returns the attribute classes of the attributes of the IfcSurfaceStyleRefraction.
	 * <p>
	 * 
	 * @return The attribute classes of the IfcSurfaceStyleRefraction
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		final Class<?>[] attributeClasses =  { IfcReal.class, IfcReal.class};
		return attributeClasses;
	}
	
	/**
	 * Returns the Set attribute types of the attributes of the IfcSurfaceStyleRefraction
	 * to ignore in output generation
	 * <p>
	 * 
	 * @return String HashSet with the attribute types of the attributes of the IfcSurfaceStyleRefraction type
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	

	/**
	 * Returns the STEP line, which represents this IfcSurfaceStyleRefraction in a STEP file.
	 * A STEP line in an IFC file has the following syntax:
	 * 
	 * #id = PROPERTY(values).
	 * 
	 * In which:
	 * <ul>
	 * <li>
	 * id: Is the line number (or id) of the STEP line.</li>
	 * <li>
	 * PROPERTY: The IFC property.</li>
	 * <li>
	 * values: The values of the Attribute to be represented.</li>
	 * </ul>
	 * 
	 * 
	 * @return String representing a line of an IFC STEP file
	 * 
	 */

	@Override
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line + "IFCSURFACESTYLEREFRACTION(";
		// In this class the redefined set is empty, so each attribute is written as its value or
		// as "$" when null. Both null with line number 12 gives "#12=
		// IFCSURFACESTYLEREFRACTION($,$);".
		if ( getRedefinedDerivedAttributeTypes().contains("RefractionIndex") ) {
			line = line + "*,";

		} else if (RefractionIndex != null) {
			// The isList flag passed on is whether IfcReal is an interface.
			line = line + RefractionIndex.getStepParameter(IfcReal.class.isInterface()) + ",";
		} else {
			line = line + "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("DispersionFactor") ) {
			line = line + "*);";

		} else if (DispersionFactor != null) {
			line = line + DispersionFactor.getStepParameter(IfcReal.class.isInterface()) + ");";
		} else {
			line = line + "$" + ");";
		}
		return line;
	}

	/**
	 * Returns this objects line reference, typically used for serialization.
	 * 
	 */
	@Override
	public String getStepParameter(final boolean typedParameter) {
		// Only the reference "#" plus the line number is returned, whatever typedParameter is.
		return "#" + stepLineNumber;
	}

	/**
	 * Gets the line number of the represented IFC instances in the STEP file.
	 * <p>
	 * 
	 * @return The id of the IfcSurfaceStyleRefraction
	 */

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;

	}

	/**
	 * Sets the line number of the IFC instances represented in the STEP file.
	 * <p>
	 * 
	 * @param _lineNumber The id of the IfcSurfaceStyleRefraction
	 */
	@Override
	final void setStepLineNumber(final int _lineNumber) {
		stepLineNumber = _lineNumber;
	}
	/**
	*<p>
	*	Set the Attribute on position 0 (zero indexed)
	*<p>
	*	IfcReal
	*<p>
	*/	
	public void setRefractionIndex(final IfcReal _RefractionIndex) {
		RefractionIndex = _RefractionIndex;

		this.fireChangeEvent();

	}


	/**
	*<p>
	*	Return the Attribute on position 0 (zero indexed)<br/>
	*<p>
	*	@return 	IfcReal	Attribute Reference
	*<p>
	*<p>
	*/
	public IfcReal getRefractionIndex() {
		return RefractionIndex;
	}


	/**
	*<p>
	*	Set the Attribute on position 1 (zero indexed)
	*<p>
	*	IfcReal
	*<p>
	*/	
	public void setDispersionFactor(final IfcReal _DispersionFactor) {
		DispersionFactor = _DispersionFactor;

		this.fireChangeEvent();

	}


	/**
	*<p>
	*	Return the Attribute on position 1 (zero indexed)<br/>
	*<p>
	*	@return 	IfcReal	Attribute Reference
	*<p>
	*<p>
	*/
	public IfcReal getDispersionFactor() {
		return DispersionFactor;
	}


	/**
	 * Creates the attribute check report of this object.
	 *  @return an empty AttributeCheckReport
	*/
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// No attribute checks are made, so the report is always empty.
		final AttributeCheckReport ecr = new AttributeCheckReport();

		return ecr;
	}

	/**
	 * Register the attribute list of the current object.
	 * <p>
	 * 
	 * @param attributes
	 *            list with all attribute values of the current object
	 */
	@Override
	final void setStepParameter(final ArrayList<CloneableObject> attributes) {
		// The given list is stored as is, so later changes to it are seen through
		// getStepParameter.
		this.attributes = attributes;
	}

	/**
	 * Returns the attribute list of the current object.
	 * <p>
	 * 
	 * @return The attribute values in an ArrayList
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	/**
	 * Adds an ObjectChangeListener to the HashSet of ObjectChangeListeners.
	 * <p>
	 * 
	 * @param listener
	 *            object
	 */
	@Override
	public void addObjectChangeListener(final ObjectChangeListener listener) {

		if (listeners == null) {
			// A capacity of 1 with load factor 1 keeps the set small for the usual single
			// listener. Adding the same listener twice keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		listeners.add(listener);
	}

	/**
	 * Removes the passed object from the ObjectChangeListener registry.
	 * <p>
	 * 
	 * @param listener
	 *            object
	 */

	@Override
	public void removeObjectChangeListener(final ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}

		listeners.remove(listener);

		// Going back to null when the set is empty lets fireChangeEvent return early and matches
		// the state before any listener was added.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	/**
	 * Removes all object change listeners listening for changes
	 * on this object.
	 * <p>
	 */

	@Override
	public void removeAllObjectChangeListeners() {

		listeners = null;
	}

	/**
	 * Method called by any IFC (sub)class to fire an ObjectChangedEvent.
	 * <p>
	 * 
	 */
	@Override
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}

		// This iterates the live set. A listener that adds or removes listeners during its
		// callback changes the set under the iterator, which HashSet reports with
		// ConcurrentModificationException.
		final Iterator<ObjectChangeListener> events = listeners.iterator();

		while (events.hasNext()) {
			final ObjectChangeListener listener = events.next();

			listener.ifcModelObjectChange(this);

		}

	}

	/**
	 * Performs a deep copy of the IfcSurfaceStyleRefraction
	 * <p>
	 * 
	 * @return IfcSurfaceStyleRefraction
	 */
	@Override
	public Object clone() {
		final IfcSurfaceStyleRefraction retIfcSurfaceStyleRefraction = new IfcSurfaceStyleRefraction();

		if (RefractionIndex != null) {
			// The setters fire change events, but the new copy has no listeners yet, so nothing is
			// notified. Null attributes stay null in the copy.
			retIfcSurfaceStyleRefraction.setRefractionIndex((IfcReal) RefractionIndex.clone());
		}

		if (DispersionFactor != null) {
			retIfcSurfaceStyleRefraction.setDispersionFactor((IfcReal) DispersionFactor.clone());
		}

		return retIfcSurfaceStyleRefraction;
	}

	/**
	 * Performs a shallow copy of the IfcSurfaceStyleRefraction
	 * <p>
	 * 
	 * @return IfcSurfaceStyleRefraction, a shallow copy of the current object
	 */
	@Override
	public Object shallowCopy() {
		final IfcSurfaceStyleRefraction retIfcSurfaceStyleRefraction = new IfcSurfaceStyleRefraction();

		if (RefractionIndex != null) {
			// The copy shares the same IfcReal instances, so changing one through either object
			// shows in both.
			retIfcSurfaceStyleRefraction.setRefractionIndex(RefractionIndex);
		}

		if (DispersionFactor != null) {
			retIfcSurfaceStyleRefraction.setDispersionFactor(DispersionFactor);
		}

		return retIfcSurfaceStyleRefraction;
	}
	
	/**
	 * Returns the string representation of the current object,
	 * consisting of its line reference and simple class name.
	 * 
	 * @return String with the line reference and class name.
	 */
	@Override
	public String toString() {
		// Line number 12 gives "#12 IfcSurfaceStyleRefraction".
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/**
	 * Returns the implemented IFC4 classname
	 */
	@Override
	public String getClassName() {
		return "IfcSurfaceStyleRefraction";
	}

}
