package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Nine STEP attributes in fixed order: eight from the supertypes (GlobalId through Tag) and
 * PredefinedType declared here. The constructor, setParameters and initialize(ArrayList) all end by
 * registering this object in inverse sets.
 */
public  class IfcStackTerminal extends IfcFlowTerminal implements ClassInterface {
	public IfcStackTerminal() {}
	/**
	 * Entries are type names in the order of getNonInverseAttributeClasses(), and "IfcLabel" appears twice, so a name does not
	 * identify a single attribute.
	 */
	@SuppressWarnings("unused")
	private static final String[] attributeNames = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcStackTerminalTypeEnum",
	};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
		Identifies the predefined type of the stack terminal.

	******/
	protected IfcStackTerminalTypeEnum PredefinedType; 
		
	/**
	 * linkInverses must run after the fields are set, because it reads ObjectPlacement and
	 * Representation.
	 */
	public IfcStackTerminal(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcStackTerminalTypeEnum _PredefinedType) {
		this.GlobalId=_GlobalId;
		this.OwnerHistory=_OwnerHistory;
		this.Name=_Name;
		this.Description=_Description;
		this.ObjectType=_ObjectType;
		this.ObjectPlacement=_ObjectPlacement;
		this.Representation=_Representation;
		this.Tag=_Tag;
		this.PredefinedType=_PredefinedType;
		linkInverses();
	}
	/**
	 * No change event is fired. Calling this again only adds to the inverse sets of the new
	 * placement and representation; this object stays in those of the previous ones.
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcStackTerminalTypeEnum _PredefinedType) {
		this.GlobalId=_GlobalId;
		this.OwnerHistory=_OwnerHistory;
		this.Name=_Name;
		this.Description=_Description;
		this.ObjectType=_ObjectType;
		this.ObjectPlacement=_ObjectPlacement;
		this.Representation=_Representation;
		this.Tag=_Tag;
		this.PredefinedType=_PredefinedType;
		linkInverses();
	}
	/**
	 * The list must hold nine entries, at indexes 0 to 8 in the order of getNonInverseAttributeClasses(). A short list or a
	 * wrongly typed entry throws before linkInverses runs.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
		this.GlobalId=(IfcGloballyUniqueId)attributeList.get(0);
		this.OwnerHistory=(IfcOwnerHistory)attributeList.get(1);
		this.Name=(IfcLabel)attributeList.get(2);
		this.Description=(IfcText)attributeList.get(3);
		this.ObjectType=(IfcLabel)attributeList.get(4);
		this.ObjectPlacement=(IfcObjectPlacement)attributeList.get(5);
		this.Representation=(IfcProductRepresentation)attributeList.get(6);
		this.Tag=(IfcIdentifier)attributeList.get(7);
		this.PredefinedType=(IfcStackTerminalTypeEnum)attributeList.get(8);
		linkInverses();
	}
	final void destruct() {
		super.destruct();
		listeners=null;
	}
	// Registers this object in the inverse sets of its placement and shape representation.
	private void linkInverses(){
	
		// The inverse set is created on first use, so a placement without one gains it here.
		if(this.ObjectPlacement!=null){
			if(this.ObjectPlacement.PlacesObject_Inverse==null) this.ObjectPlacement.PlacesObject_Inverse=new SET();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
	
		// Only an IfcProductDefinitionShape receives this object in ShapeOfProduct_Inverse; other
		// representation types get no inverse entry.
		if((this.Representation)!=null && (this.Representation) instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape){
			if(((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse==null) ((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse=new SET();
			((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] attributeTypes = new Class[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcStackTerminalTypeEnum.class,
		};
		return attributeTypes;
	}
	/**
		Returns redefined attributes of this class
		
	@return Empty HashSet, as this class has no redefined derived attributes.
	******/
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> retHashSet=new HashSet<String>();
		
		return retHashSet;
	}
	/**
		Returns STEP representation of class
		
	@return STEP representation of class
	******/
	public String getStepLine() {
		// For example, number 7 with only GlobalId set writes the GUID's step parameter followed
		// by eight "$" values: "#7= IFCSTACKTERMINAL(<guid>,$,$,$,$,$,$,$,$);". Each attribute
		// slot must stay in the order of getNonInverseAttributeClasses().
		String line="#"+stepLineNumber+"= ";
		line=line+"IFCSTACKTERMINAL(";
		// The set from getRedefinedDerivedAttributeTypes is empty here, so every "*" branch is
		// reached only through a subclass override.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line=line+"*,";
		} else {	
			if(this.GlobalId!=null) {
				line=line+((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line=line+"*,";
		} else {	
			if(this.OwnerHistory!=null) {
				line=line+((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			line=line+"*,";
		} else {	
			if(this.Name!=null) {
				line=line+((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			line=line+"*,";
		} else {	
			if(this.Description!=null) {
				line=line+((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line=line+"*,";
		} else {	
			if(this.ObjectType!=null) {
				line=line+((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			line=line+"*,";
		} else {	
			if(this.ObjectPlacement!=null) {
				line=line+((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			line=line+"*,";
		} else {	
			if(this.Representation!=null) {
				line=line+((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			line=line+"*,";
		} else {	
			if(this.Tag!=null) {
				line=line+((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			line=line+"*);";
		} else {	
			if(this.PredefinedType!=null) {
				line=line+((RootInterface)this.PredefinedType).getStepParameter(IfcStackTerminalTypeEnum.class.isInterface())+");";
			} else line=line+"$);";	
		}
		
		return line;
	}
	
	/**
	 * Returns a "#" reference to the step number, regardless of the flag.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber=stepLineNumber;
	}
	/**
		Set attribute value.
	******/
	public void setPredefinedType(IfcStackTerminalTypeEnum PredefinedType) {	
		this.PredefinedType=PredefinedType;
		fireChangeEvent();	
	}
	/**
		Get attribute value.
	******/
	public IfcStackTerminalTypeEnum getPredefinedType() {	
		return PredefinedType;
	}
	/**
	 * GlobalId is the only demanded attribute. OwnerHistory, Name, placement, representation, Tag
	 * and PredefinedType may all be null.
	 */
	final com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport checkDemandedAttributes() {
		com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport   checkReport= new com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport();
		
		checkReport.addDemandedAttribute("GlobalId", ((this.GlobalId!=null)));
		
		return checkReport;
	}
	/**
	 * Stores the reference, not a copy.
	 */
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
		this.attributeList=attributeList;
	}
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
	
		return this.attributeList;
	}
	/**
		Listener methods
	******/	
	public void addObjectChangeListener( com.welvorix.step.core.ObjectChangeListener listener){
		// The single-entry, full-load-factor set suits the usual case of one listener. A duplicate
		// listener is stored once.
		if(listeners==null) listeners=new HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1f);
		listeners.add(listener);
	}
	/**
		Listener methods
	******/	
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener){
		if(listeners==null) return;
		listeners.remove(listener);
		// Resetting to null when emptied makes fireChangeEvent a no-op again.
		if(listeners.size()==0) listeners=null;
	}
	/**
		Remove all object change listeners.
	******/	
	public void removeAllObjectChangeListeners() {
		listeners=null;
	}
	/**
		Fire ObjectChangeEvent to all listeners.
	******/
	protected void fireChangeEvent() {
		// The HashSet is iterated directly, so listeners must not add or remove listeners on this
		// object while being notified. The call order is unspecified.
		if(listeners==null) return;
		Iterator<com.welvorix.step.core.ObjectChangeListener> listenerIter;
		com.welvorix.step.core.ObjectChangeListener listener;
		listenerIter=listeners.iterator();
		while(listenerIter.hasNext()) {
			listener=listenerIter.next();
			listener.ifcModelObjectChange(this);
		}
	}
	/**
		Returns a deep copy of this entity.
		The copy will have copies of the GUID and other attributes of the original object. 
		
	@return Deep copy
	******/
	public Object clone() {
		// The copy is built through setters, not the constructor, so this class's linkInverses is
		// not run for it. It also gets a cloned GlobalId, step number 0 and no listeners.
		IfcStackTerminal retInstance=new IfcStackTerminal();
		if((this.GlobalId)!=null) retInstance.setGlobalId(((IfcGloballyUniqueId)(this.GlobalId).clone()));
		if((this.OwnerHistory)!=null) retInstance.setOwnerHistory(((IfcOwnerHistory)(this.OwnerHistory).clone()));
		if((this.Name)!=null) retInstance.setName(((IfcLabel)(this.Name).clone()));
		if((this.Description)!=null) retInstance.setDescription(((IfcText)(this.Description).clone()));
		if((this.ObjectType)!=null) retInstance.setObjectType(((IfcLabel)(this.ObjectType).clone()));
		if((this.ObjectPlacement)!=null) retInstance.setObjectPlacement(((IfcObjectPlacement)(this.ObjectPlacement).clone()));
		if((this.Representation)!=null) retInstance.setRepresentation(((IfcProductRepresentation)(this.Representation).clone()));
		if((this.Tag)!=null) retInstance.setTag(((IfcIdentifier)(this.Tag).clone()));
		if((this.PredefinedType)!=null) retInstance.setPredefinedType(((IfcStackTerminalTypeEnum)(this.PredefinedType).clone()));
	
		return retInstance;
	}
	/**
		Returns a shallow copy of this entity.
		The copy will share the GUID and other attribute references of the original object. 
		
	@return Shallow copy
	******/
	public Object shallowCopy() {
		// GlobalId and all other attribute objects are shared with the original, so both instances
		// carry the same GUID object.
		IfcStackTerminal retInstance=new IfcStackTerminal();
		if((this.GlobalId)!=null) retInstance.setGlobalId(this.GlobalId);
		if((this.OwnerHistory)!=null) retInstance.setOwnerHistory(this.OwnerHistory);
		if((this.Name)!=null) retInstance.setName(this.Name);
		if((this.Description)!=null) retInstance.setDescription(this.Description);
		if((this.ObjectType)!=null) retInstance.setObjectType(this.ObjectType);
		if((this.ObjectPlacement)!=null) retInstance.setObjectPlacement(this.ObjectPlacement);
		if((this.Representation)!=null) retInstance.setRepresentation(this.Representation);
		if((this.Tag)!=null) retInstance.setTag(this.Tag);
		if((this.PredefinedType)!=null) retInstance.setPredefinedType(this.PredefinedType);
	
		return retInstance;
	}
	/**
		Returns step-line representation of object, for identification purpose.
		
	@return step-line of object
	******/
	public String toString() {
		// For example, "#7 IfcStackTerminal". A subclass prints its own simple name, while
		// getClassName still returns "IfcStackTerminal" unless overridden.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	public String getClassName() {
		return "IfcStackTerminal";
	}
}
