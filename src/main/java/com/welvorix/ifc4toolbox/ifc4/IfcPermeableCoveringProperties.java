package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
ENTITY <p><b>IfcPermeableCoveringProperties</b></p>
<p><i>Description:</i></p><p><i>Predefined property set of a permeable covering, holding its operation type, panel position, frame depth, frame thickness and shape aspect style.</i></p>
@see IfcPermeableCoveringOperationEnum 
*/

public class IfcPermeableCoveringProperties extends IfcPreDefinedPropertySet implements ClassInterface
{
	/**
	* Type names of the attributes, in STEP order.
	*/
	private static final String[] ATTRIBUTE_NAMES = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcPermeableCoveringOperationEnum",
		"IfcWindowPanelPositionEnum",
		"IfcPositiveLengthMeasure",
		"IfcPositiveLengthMeasure",
		"IfcShapeAspect",
		};
	/**
	 * Set by setStepParameter(ArrayList) and returned by getStepParameter(). Nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Zero until setStepLineNumber(int) assigns it. It is written as "#n" both in this object's own line and
	 * wherever it is referenced.
	 */
	protected int stepLineNumber;
	protected IfcPermeableCoveringOperationEnum OperationType;
	protected IfcWindowPanelPositionEnum PanelPosition;
	protected IfcPositiveLengthMeasure FrameDepth;
	protected IfcPositiveLengthMeasure FrameThickness;
	protected IfcShapeAspect ShapeAspectStyle;
	
	public IfcPermeableCoveringProperties() 
	{
		super();
	}
	/**
	 * Assigns the fields directly and fires no change event, since a new object has no listeners.
	 */
	public IfcPermeableCoveringProperties(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcPermeableCoveringOperationEnum OperationType,
		IfcWindowPanelPositionEnum PanelPosition,
		IfcPositiveLengthMeasure FrameDepth,
		IfcPositiveLengthMeasure FrameThickness,
		IfcShapeAspect ShapeAspectStyle) 
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.OperationType = OperationType;
		this.PanelPosition = PanelPosition;
		this.FrameDepth = FrameDepth;
		this.FrameThickness = FrameThickness;
		this.ShapeAspectStyle = ShapeAspectStyle;
	}
	/**
	 * Unlike the individual setters, this replaces all nine fields without firing a change event,
	 * so registered listeners are not notified.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcPermeableCoveringOperationEnum OperationType,
		IfcWindowPanelPositionEnum PanelPosition,
		IfcPositiveLengthMeasure FrameDepth,
		IfcPositiveLengthMeasure FrameThickness,
		IfcShapeAspect ShapeAspectStyle)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.OperationType = OperationType;
		this.PanelPosition = PanelPosition;
		this.FrameDepth = FrameDepth;
		this.FrameThickness = FrameThickness;
		this.ShapeAspectStyle = ShapeAspectStyle;
	}

	/**
	* Sets this object's attributes to the attributes values of the supplied ArrayList:
	* GlobalId,OwnerHistory,Name,Description,OperationType,PanelPosition,FrameDepth,FrameThickness,ShapeAspectStyle
	**/
	final void initialize(ArrayList<CloneableObject> values)
	{
		// Needs at least nine entries in the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses(). A shorter list
		// throws IndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException.
		// No change event is fired.
		GlobalId = (IfcGloballyUniqueId) values.get(0);
		OwnerHistory = (IfcOwnerHistory) values.get(1);
		Name = (IfcLabel) values.get(2);
		Description = (IfcText) values.get(3);
		OperationType = (IfcPermeableCoveringOperationEnum) values.get(4);
		PanelPosition = (IfcWindowPanelPositionEnum) values.get(5);
		FrameDepth = (IfcPositiveLengthMeasure) values.get(6);
		FrameThickness = (IfcPositiveLengthMeasure) values.get(7);
		ShapeAspectStyle = (IfcShapeAspect) values.get(8);
	}

	final void destruct()
	{
		super.destruct();
		// Runs after super.destruct(), so listeners are cleared only once the superclass step has
		// finished.
		listeners = null; // Remove all listeners which were registered before the removal of the object.
	}

	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	/**
	 * Parallel to ATTRIBUTE_NAMES and to the order used by initialize(ArrayList) and getStepLine. Returns a
	 * new array on every call.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcPermeableCoveringOperationEnum.class,
			IfcWindowPanelPositionEnum.class,
			IfcPositiveLengthMeasure.class,
			IfcPositiveLengthMeasure.class,
			IfcShapeAspect.class
		};
	}

	
	/**{@inheritDoc}
	*/
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty, so getStepLine never writes '*'. Each attribute is written as its
		// value or as '$'.
		return new HashSet<String>();
	}
	
	/**
	Creates a step record string of the form:<br>
	#&lt;line number&gt;= IFCPERMEABLECOVERINGPROPERTIES(&lt;parameters&gt;);
	*/
	
	public String getStepLine()
	{
		// Example with every attribute null and line 12: "#12=
		// IFCPERMEABLECOVERINGPROPERTIES($,$,$,$,$,$,$,$,$);".
		String rString ="#" + String.valueOf(stepLineNumber) + "= ";
		rString = rString.concat( "IFCPERMEABLECOVERINGPROPERTIES(");
		
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( GlobalId != null )
		{
			// The typed flag is true only when the declared type is a Java interface. For a
			// class-typed attribute the value is written untyped.
			rString = rString.concat(String.valueOf(((RootInterface) GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( OwnerHistory != null )
		{
			rString = rString.concat(String.valueOf(((RootInterface) OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("Name") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( Name != null )
		{
			rString = rString.concat(String.valueOf(((RootInterface) Name).getStepParameter( IfcLabel.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("Description") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( Description != null )
		{
			rString = rString.concat(String.valueOf(((RootInterface) Description).getStepParameter( IfcText.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("OperationType") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( OperationType != null )
		{
			// IfcPermeableCoveringOperationEnum is a class, so the flag is false and LOUVER is
			// written as ".LOUVER.".
			rString = rString.concat(String.valueOf(((RootInterface) OperationType).getStepParameter( IfcPermeableCoveringOperationEnum.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("PanelPosition") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( PanelPosition != null )
		{
			rString = rString.concat(String.valueOf(((RootInterface) PanelPosition).getStepParameter( IfcWindowPanelPositionEnum.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("FrameDepth") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( FrameDepth != null )
		{
			rString = rString.concat(String.valueOf(((RootInterface) FrameDepth).getStepParameter( IfcPositiveLengthMeasure.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("FrameThickness") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*,");
		}
		else if( FrameThickness != null )
		{
			rString = rString.concat(String.valueOf(((RootInterface) FrameThickness).getStepParameter( IfcPositiveLengthMeasure.class.isInterface())));
			rString = rString.concat(",");
		}
		else
		{
			rString = rString.concat("$,");
		}

		// The last attribute closes the record with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("ShapeAspectStyle") ) // Check if attribute must be redefined and return '*' accordingly.
		{
			rString = rString.concat("*);");
		}
		else if( ShapeAspectStyle != null )
		{
			rString = rString.concat(String.valueOf(((RootInterface) ShapeAspectStyle).getStepParameter( IfcShapeAspect.class.isInterface())));
			rString = rString.concat(");");
		}
		else
		{
			rString = rString.concat("$);");
		}

		return rString;
	
	}
	
	public String getStepParameter(boolean typedParameter)
	{
		// References always use "#n", for example "#12", whatever typedParameter is.
		return "#" + String.valueOf(stepLineNumber);
	}

	public int getStepLineNumber() 
	{
		return stepLineNumber;
	}


	final void setStepLineNumber(int setTo) 
	{
		stepLineNumber=setTo;
	}

	/**
	* Setter for the attribute OperationType;
	* @param value The value for the parameter<br>
	*/
	public void setOperationType(IfcPermeableCoveringOperationEnum value)
	{
		// The event fires after the assignment, so listeners read the new value. Null is accepted.
		this.OperationType = value;
		fireChangeEvent();
	}
	/**
	* Getter for the attribute OperationType;
	* @return IfcPermeableCoveringOperationEnum
	*/
	public IfcPermeableCoveringOperationEnum getOperationType()
	{
		return OperationType ;
	}
	/**
	* Setter for the attribute PanelPosition;
	* @param value The value for the parameter<br>
	*/
	public void setPanelPosition(IfcWindowPanelPositionEnum value)
	{
		this.PanelPosition = value;
		fireChangeEvent();
	}
	/**
	* Getter for the attribute PanelPosition;
	* @return IfcWindowPanelPositionEnum
	*/
	public IfcWindowPanelPositionEnum getPanelPosition()
	{
		return PanelPosition ;
	}
	/**
	* Setter for the attribute FrameDepth;
	* @param value The value for the parameter<br>
	*/
	public void setFrameDepth(IfcPositiveLengthMeasure value)
	{
		this.FrameDepth = value;
		fireChangeEvent();
	}
	/**
	* Getter for the attribute FrameDepth;
	* @return IfcPositiveLengthMeasure
	*/
	public IfcPositiveLengthMeasure getFrameDepth()
	{
		return FrameDepth ;
	}
	/**
	* Setter for the attribute FrameThickness;
	* @param value The value for the parameter<br>
	*/
	public void setFrameThickness(IfcPositiveLengthMeasure value)
	{
		this.FrameThickness = value;
		fireChangeEvent();
	}
	/**
	* Getter for the attribute FrameThickness;
	* @return IfcPositiveLengthMeasure
	*/
	public IfcPositiveLengthMeasure getFrameThickness()
	{
		return FrameThickness ;
	}
	/**
	* Setter for the attribute ShapeAspectStyle;
	* @param value The value for the parameter<br>
	*/
	public void setShapeAspectStyle(IfcShapeAspect value)
	{
		this.ShapeAspectStyle = value;
		fireChangeEvent();
	}
	/**
	* Getter for the attribute ShapeAspectStyle;
	* @return IfcShapeAspect
	*/
	public IfcShapeAspect getShapeAspectStyle()
	{
		return ShapeAspectStyle ;
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// Only these three attributes are demanded. The rest may be null and are written as '$'.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("OperationType", OperationType != null);
		report.addDemandedAttribute("PanelPosition", PanelPosition != null);
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> inverses)
	{
		attributes = inverses;
	}

	final ArrayList<CloneableObject> getStepParameter() 
	{
		return attributes;
	}

	private HashSet<ObjectChangeListener> listeners = null;
	public void addObjectChangeListener(ObjectChangeListener listener) 
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}
	public void removeObjectChangeListener(ObjectChangeListener listener) 
	{
		if(listeners == null) return;
		listeners.remove(listener);
		// The set is dropped once it is empty, so fireChangeEvent can return early.
		if(listeners.size() == 0)
			listeners = null; // listeners invocation does not make sense if there are no listeners anymore.
	}
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	protected void fireChangeEvent() 
	{
		if(listeners == null) return;
		// Iteration order is undefined. The loop runs over a copy, so a listener may add or remove
		// listeners on this object during the callback.
		for( ObjectChangeListener listener : new ArrayList<ObjectChangeListener>(listeners) )
		{
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{	
		// Each non-null attribute is cloned. The copy starts with stepLineNumber 0, no listeners
		// and a null attributes list, so these setters notify no one.
		IfcPermeableCoveringProperties object =  new IfcPermeableCoveringProperties();

		if( GlobalId != null ){
			object.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone());
		}
		if( OwnerHistory != null ){
			object.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone());
		}
		if( Name != null ){
			object.setName( (IfcLabel) Name.clone());
		}
		if( Description != null ){
			object.setDescription( (IfcText) Description.clone());
		}
		if( OperationType != null ){
			object.setOperationType( (IfcPermeableCoveringOperationEnum) OperationType.clone());
		}
		if( PanelPosition != null ){
			object.setPanelPosition( (IfcWindowPanelPositionEnum) PanelPosition.clone());
		}
		if( FrameDepth != null ){
			object.setFrameDepth( (IfcPositiveLengthMeasure) FrameDepth.clone());
		}
		if( FrameThickness != null ){
			object.setFrameThickness( (IfcPositiveLengthMeasure) FrameThickness.clone());
		}
		if( ShapeAspectStyle != null ){
			object.setShapeAspectStyle( (IfcShapeAspect) ShapeAspectStyle.clone());
		}
		return object;
	}

	public Object shallowCopy()
	{
		// The copy holds the same attribute objects, so mutating one of them is visible through
		// both objects.
		IfcPermeableCoveringProperties copy = new IfcPermeableCoveringProperties();

		if( GlobalId != null ){
			copy.setGlobalId( GlobalId );
		}
		if( OwnerHistory != null ){
			copy.setOwnerHistory( OwnerHistory );
		}
		if( Name != null ){
			copy.setName( Name );
		}
		if( Description != null ){
			copy.setDescription( Description );
		}
		if( OperationType != null ){
			copy.setOperationType( OperationType );
		}
		if( PanelPosition != null ){
			copy.setPanelPosition( PanelPosition );
		}
		if( FrameDepth != null ){
			copy.setFrameDepth( FrameDepth );
		}
		if( FrameThickness != null ){
			copy.setFrameThickness( FrameThickness );
		}
		if( ShapeAspectStyle != null ){
			copy.setShapeAspectStyle( ShapeAspectStyle );
		}
		return copy;
	}
	
	public String toString()
	{
		// Example: "#12 IfcPermeableCoveringProperties". Uses the runtime class, so a subclass
		// shows its own name, unlike getClassName.
		return new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcPermeableCoveringProperties";
	}
}
