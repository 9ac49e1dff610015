/*
 * Holds the nine stored attributes of an IFC context entity and its two inverse relationship sets,
 * and writes them out as one STEP data line. GlobalId, OwnerHistory, Name and Description are
 * fields declared in a superclass; the other five are declared here. Values come in through the
 * constructor or setParameters, or through initialize, which reads a positional list in the order
 * of attributeNames; getStepLine writes them back in that same order. Individual setters and
 * collection mutators notify registered ObjectChangeListeners, while the constructor,
 * setParameters and initialize do not. Other entities refer to this one as "#" plus
 * stepLineNumber, so that number must be set before serializing.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public abstract class IfcContext extends IfcObjectDefinition implements 	ClassInterface {


	/**
	 * An array containing the type names of all attributes.
	 */
	private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",		
		"IfcLabel", "IfcLabel", "IfcLabel", "SET<IfcRepresentationContext>", "IfcUnitAssignment" };
	/**
	 * Raw parsed attribute list, stored by setStepParameter and handed back by getStepParameter
	 * without being interpreted here.
	 */
	private ArrayList<CloneableObject> attributeList = null;
    
    /**
     * Line number of the current entity inside the STEP file.
     */
    protected int stepLineNumber;

	/**
	* IfcLabel
	*/
	protected IfcLabel ObjectType;

	/**
	* IfcLabel
	*/
	protected IfcLabel LongName;

	/**
	* IfcLabel
	*/
	protected IfcLabel Phase;

	/**
	* SET&lt;IfcRepresentationContext&gt;
	*/
	protected SET<IfcRepresentationContext> RepresentationContexts;

	/**
	* IfcUnitAssignment
	*/
	protected IfcUnitAssignment UnitsInContext;


	/**
	* Inverse linkage. References to all IfcRelDefinesByProperties involving this IfcContext.
	*/
	protected SET<IfcRelDefinesByProperties> IsDefinedBy_Inverse;

	/**
	* Inverse linkage. References to all IfcRelDeclares involving this IfcContext.
	*/
	protected SET<IfcRelDeclares> Declares_Inverse;


	/**
	* Use this default constructor if you are not sure about the entity's properties. The setters do not check the arguments.
	*/
	public IfcContext() {
	}


	/**
	* Use this constructor to quickly initialize an entity. The setters do not check the arguments.
	*/
	public IfcContext(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcLabel LongName, IfcLabel Phase, SET<IfcRepresentationContext> RepresentationContexts, IfcUnitAssignment UnitsInContext) {
		// Plain assignments with no change event; a new object has no listeners yet anyway.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.LongName = LongName;
		this.Phase = Phase;
		this.RepresentationContexts = RepresentationContexts;
		this.UnitsInContext = UnitsInContext;
	}

	/**
	 * Replaces all nine attributes at once without calling fireChangeEvent, so listeners are not
	 * told, unlike with the single setters.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcLabel LongName, IfcLabel Phase, SET<IfcRepresentationContext> RepresentationContexts, IfcUnitAssignment UnitsInContext) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.LongName = LongName;
		this.Phase = Phase;
		this.RepresentationContexts = RepresentationContexts;
		this.UnitsInContext = UnitsInContext;
	}



	/**
	 * The list needs at least nine entries in attributeNames order, index 0 GlobalId through index
	 * 8 UnitsInContext. A wrong type at an index throws ClassCastException, and a shorter list
	 * throws IndexOutOfBoundsException.
	 */
	void initialize(
		ArrayList<CloneableObject> a_attributelist
	) {
		this.GlobalId = (IfcGloballyUniqueId) a_attributelist.get(0);
		this.OwnerHistory = (IfcOwnerHistory) a_attributelist.get(1);
		this.Name = (IfcLabel) a_attributelist.get(2);
		this.Description = (IfcText) a_attributelist.get(3);
		this.ObjectType = (IfcLabel) a_attributelist.get(4);
		this.LongName = (IfcLabel) a_attributelist.get(5);
		this.Phase = (IfcLabel) a_attributelist.get(6);
		// Unchecked cast: only the SET itself is checked, not the type of its elements.
		this.RepresentationContexts = (SET<IfcRepresentationContext>) a_attributelist.get(7);
		this.UnitsInContext = (IfcUnitAssignment) a_attributelist.get(8);
	}


	/**
	 * Runs the superclass cleanup first, then drops the listeners and both inverse sets, so no
	 * later change event reaches a listener.
	 */
	void destruct() {
		super.destruct();
		this.listeners = null;
		this.IsDefinedBy_Inverse = null;
		this.Declares_Inverse = null;
	}


	/**
	 * Returns the shared static array itself, not a copy.
	 */
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

		Class<?>[] getNonInverseAttributeClasses() {
		// Same order as attributeNames; the SET entry has no element type, which appears only in
		// the name string.
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcLabel.class, IfcLabel.class, SET.class, IfcUnitAssignment.class};
	}


	/**
	 * Empty here, so getStepLine never writes "*" for this class; subclasses can override it to
	 * mark attributes as derived. A new set is built on every call, and getStepLine calls it nine
	 * times.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}


	/**
	 * Each attribute becomes "*" if it is listed as redefined-derived, its own step parameter if
	 * set, or "$" if null, with commas in between. For example, stepLineNumber 12 with only
	 * GlobalId set, rendering as X, gives "#12= IFCCONTEXT(X,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine() {
		String stepline = "#" + stepLineNumber + "= ";
			stepline = stepline.concat("IFCCONTEXT(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (GlobalId!=null) {
				// The typed flag is whether the declared attribute class is a Java interface, so
				// only interface-typed attributes ask for the type-wrapped form.
				stepline = stepline.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (OwnerHistory!=null) {
				stepline = stepline.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (Name!=null) {
				stepline = stepline.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (Description!=null) {
				stepline = stepline.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (ObjectType!=null) {
				stepline = stepline.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("LongName")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (LongName!=null) {
				stepline = stepline.concat(((RootInterface) LongName).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Phase")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (Phase!=null) {
				stepline = stepline.concat(((RootInterface) Phase).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationContexts")) {
			stepline = stepline.concat("*,");
		}
		else {
			if (RepresentationContexts!=null) {
				// The typed flag comes from the element type IfcRepresentationContext, not from
				// SET.
				stepline = stepline.concat(((RootInterface) RepresentationContexts).getStepParameter(IfcRepresentationContext.class.isInterface())+",");
			}
			else {
				stepline = stepline.concat("$,");
			}
		}
		// The last attribute closes the list with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("UnitsInContext")) {
			stepline = stepline.concat("*);");
		}
		else {
			if (UnitsInContext!=null) {
				stepline = stepline.concat(((RootInterface) UnitsInContext).getStepParameter(IfcUnitAssignment.class.isInterface())+");");
			}
			else {
				stepline = stepline.concat("$);");
			}
		}
		return stepline;
	}

	public String getStepParameter(boolean typedParameter) {
		// References from other lines use only the line number; typedParameter is ignored.
		return "#"+stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}


	/**
	 * Must be assigned before getStepLine or getStepParameter; otherwise the int default 0 yields
	 * "#0".
	 */
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}


	/**
	 *  Inverse linkage. References to all IfcRelDefinesByProperties involving this IfcContext.
	 */
	public SET<IfcRelDefinesByProperties> getIsDefinedBy_Inverse() {
		// Returns a new SET built from the stored one, so the caller's changes do not touch the
		// inverse links; null when none were recorded.
		if (IsDefinedBy_Inverse!=null) {
			return new SET<IfcRelDefinesByProperties>(IsDefinedBy_Inverse);
		}
		else return null;
	}


	/**
	 *  Inverse linkage. References to all IfcRelDeclares involving this IfcContext.
	 */
	public SET<IfcRelDeclares> getDeclares_Inverse() {
		if (Declares_Inverse!=null) {
			return new SET<IfcRelDeclares>(Declares_Inverse);
		}
		else return null;
	}


	/**
	 *  Set the ObjectType.
	 */
	public void setObjectType(IfcLabel ObjectType) {
		this.ObjectType = ObjectType;
		// Fires after the assignment, so listeners see the new value; it fires even when the value
		// is unchanged.
		this.fireChangeEvent();
	}


	/**
	 *  Get the ObjectType.
	 */
	public IfcLabel getObjectType() {
		return ObjectType;
	}


	/**
	 *  Set the LongName.
	 */
	public void setLongName(IfcLabel LongName) {
		this.LongName = LongName;
		this.fireChangeEvent();
	}


	/**
	 *  Get the LongName.
	 */
	public IfcLabel getLongName() {
		return LongName;
	}


	/**
	 *  Set the Phase.
	 */
	public void setPhase(IfcLabel Phase) {
		this.Phase = Phase;
		this.fireChangeEvent();
	}


	/**
	 *  Get the Phase.
	 */
	public IfcLabel getPhase() {
		return Phase;
	}


	/**
	 *  Set the RepresentationContexts.
	 */
	public void setRepresentationContexts(SET<IfcRepresentationContext> RepresentationContexts) {
		this.RepresentationContexts = RepresentationContexts;
		this.fireChangeEvent();
	}


	/**
	 *  Get a copy of the RepresentationContexts.
	 */
	public SET<IfcRepresentationContext> getRepresentationContexts() {
		if (RepresentationContexts!=null) {
			// A new SET is returned, so to change the stored contexts use the add, remove and
			// clear methods, which also fire events.
			return new SET<IfcRepresentationContext>(RepresentationContexts);
		}
		else return null;
	}


	/**
	 *  Add an item to the RepresentationContexts.
	 */
	public void addRepresentationContexts(IfcRepresentationContext RepresentationContexts) {
		// The set is created lazily on the first add, so callers need not initialize it.
		if(this.RepresentationContexts == null ) {
			this.RepresentationContexts = new SET<IfcRepresentationContext>();
		}
		this.RepresentationContexts.add(RepresentationContexts);
    	this.fireChangeEvent();
	}


	/**
	 *  Add all items in a collection to the RepresentationContexts.
	 */
	public void addAllRepresentationContexts(Collection<IfcRepresentationContext> RepresentationContexts) {
		if(this.RepresentationContexts==null ) {
			this.RepresentationContexts = new SET<IfcRepresentationContext>();
		}
		this.RepresentationContexts.addAll(RepresentationContexts);
    	this.fireChangeEvent();
	}


	/**
	 *  Clear the RepresentationContexts.
	 */
	public void clearRepresentationContexts() {
		// With no set, it returns early and fires no event; an existing empty set is still cleared
		// and fires an event.
		if(this.RepresentationContexts != null ) {
			this.RepresentationContexts.clear();
		} else return;
    	this.fireChangeEvent();
	}


	/**
	 *  Remove an item from the RepresentationContexts.
	 */
	public void removeRepresentationContexts(IfcRepresentationContext RepresentationContexts) {
		if(this.RepresentationContexts != null ) {
			// The event fires whether or not the item was present.
			this.RepresentationContexts.remove(RepresentationContexts);
		} else return;
    	this.fireChangeEvent();
	}


	/**
	 *  Remove all items in a collection from the RepresentationContexts.
	 */
	public void removeAllRepresentationContexts(Collection<IfcRepresentationContext> RepresentationContexts) {
		if(this.RepresentationContexts != null ) {
			this.RepresentationContexts.removeAll(RepresentationContexts);
		} else return;
    	this.fireChangeEvent();
	}


	/**
	 *  Set the UnitsInContext.
	 */
	public void setUnitsInContext(IfcUnitAssignment UnitsInContext) {
		this.UnitsInContext = UnitsInContext;
		this.fireChangeEvent();
	}


	/**
	 *  Get the UnitsInContext.
	 */
	public IfcUnitAssignment getUnitsInContext() {
		return UnitsInContext;
	}


		AttributeCheckReport checkDemandedAttributes() {
			boolean demanded = false;
		AttributeCheckReport acr = new AttributeCheckReport();

		// Only GlobalId is required by this check; the other eight attributes are treated as
		// optional.
		demanded = (GlobalId!=null);
		acr.addDemandedAttribute("GlobalId", demanded);
		return acr;
	}


	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}


	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}


	/**
	 * Null means no listeners. It is created on the first add with capacity 1 and load factor 1,
	 * and reset to null when the last listener is removed.
	 */
	private  HashSet<ObjectChangeListener> listeners = null;

	
	public void addObjectChangeListener(ObjectChangeListener listener) {
    	if (listeners == null) {
    		listeners = new HashSet<ObjectChangeListener>(1,1);
    	}
    	listeners.add(listener);
	}

	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(this.listeners == null )return;
    	listeners.remove(listener);
    	// Going back to null lets fireChangeEvent return at once.
    	if (listeners.size()==0) listeners = null;
	}

	
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}
    
    
	protected void fireChangeEvent() {
		if(this.listeners == null )return;
        // Iterates a HashSet, so listeners are called in no defined order.
        for(ObjectChangeListener item : listeners) {
        	item.ifcModelObjectChange(this);
        }        
    }

	
	public abstract Object clone();
	
	public abstract Object shallowCopy();
	
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		// A fixed string, so subclasses report "IfcContext" unless they override this, unlike
		// toString.
		return "IfcContext";
	}
	

}
