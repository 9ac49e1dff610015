package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The IfcFlowController is defined as a specialization of distribution flow element that is placed into a flow (or stream) of material or energy for the purpose of controlling. Examples for flow controllers are dampers, valves, electrical breakers, and electrical switches. The IfcFlowController is quite similar to furniture (as defined using IfcFurniture and its subtypes) in that it allows for a free placement within the flow or stream. The IfcFlowController may have a connection to a physical port, but does not necessarily have. In this regard, an IfcFlowController is different from the IfcDistributionControlElement.
 * 
 * 
 * NOTE Concerning gender. IfcFlowController (and its subtypes) behave like furniture (IfcFurniture) with respect to their placement. They can allow to connect to a port (but in contrary to furniture, where ports are not defined), but  they don't have to. That is the major difference from an IfcDistributionControlElement, which inhibits the IfcControllerTypeEnum (including its attributes) as well as the multiple sockets of gender (and also does not behave like furniture).
 * 
 */
public class IfcFlowController extends IfcDistributionFlowElement implements ClassInterface  {
	/** List of attribute names */
	private static final String[] attributeNames = new String[] {"IfcGloballyUniqueId",  "IfcOwnerHistory",  "IfcLabel",  "IfcText",  "IfcLabel",  "IfcObjectPlacement",  "IfcProductRepresentation",  "IfcIdentifier"};
	
	
	/** objects created/parsed in the order of attributes for the class */
	private ArrayList<CloneableObject> attributeList=null;
	/** registered listeners */
	private HashSet<ObjectChangeListener> listeners=null;
	/** Cache for STEP line number */
	protected int stepLineNumber;

	// ==========================================================================
	// empty Constructor
	/**
	 * Creates new IfcFlowController
	 */
	public IfcFlowController() {
	}


	/** Creates IfcFlowController specifying all attributes. */
	public IfcFlowController (
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcLabel ObjectType,
			IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation,
			IfcIdentifier Tag
	){
		// Fields are assigned directly rather than through setters, and every field is set before
		// linkInverses runs, because that method reads ObjectPlacement and Representation.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		// Registers this object in the back-reference sets of its placement and shape. Without
		// this call, navigating from a placement or shape back to its products would miss this
		// instance.
		this.linkInverses();
	}

	/** Fill object with attributes, attributes in general contain instances of ParameterInterface. */
	void initialize(ArrayList<CloneableObject> attributes) {
		// Indices 0 to 7 must follow the order of attributeNames and getNonInverseAttributeClasses. A list
		// shorter than 8 throws IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException.
		this.GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		this.Name=(IfcLabel)attributes.get(2);
		this.Description=(IfcText)attributes.get(3);
		this.ObjectType=(IfcLabel)attributes.get(4);
		this.ObjectPlacement=(IfcObjectPlacement)attributes.get(5);
		this.Representation=(IfcProductRepresentation)attributes.get(6);
		this.Tag=(IfcIdentifier)attributes.get(7);
		this.linkInverses();
	}

	/** Clear all caches, for internal use only. */
	void destruct(){
		// Dropping the listeners here means no change events reach anyone until listeners are
		// added again.
		super.destruct();
		this.listeners=null;
	}

	/** Link/add inverse attributes, for internal use only. */
	private void linkInverses() {
		if (ObjectPlacement!=null) {
			// The inverse set is created lazily, so it stays null on a placement that no product
			// has referenced yet.
			if (ObjectPlacement.PlacesObject_Inverse==null) {
				ObjectPlacement.PlacesObject_Inverse=new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other
		// representation kinds get no back-link.
		if (Representation!=null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	//----------------------------------------------------------------------------
	
	/** List of attribute names, for internal use only. */
	String[] getNonInverseAttributeTypes() { return attributeNames; }
	/** List of attribute class types, for internal use only. */
	@SuppressWarnings("unchecked")
	Class<?>[] getNonInverseAttributeClasses() { return new Class<?>[] {IfcGloballyUniqueId.class,    IfcOwnerHistory.class,    IfcLabel.class,    IfcText.class,    IfcLabel.class,    IfcObjectPlacement.class,    IfcProductRepresentation.class,    IfcIdentifier.class}; }

	//----------------------------------------------------------------------------

	/** Create empty HashSet for derived attribute redefinition tests, for internal use only. */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {HashSet<String> eset=null; return eset= new HashSet<String>();}


	//----------------------------------------------------------------------------

	/** Create a line in STEP syntax that represents the content of the object.*/
	public String getStepLine() {
		// The line number is 0 until setStepLineNumber is called. With 42 and all attributes
		// unset, the result is "#42= IFCFLOWCONTROLLER($,$,$,$,$,$,$,$);".
		String line = "#"+stepLineNumber+"= ";
		line += "IFCFLOWCONTROLLER(";

		// Class attributes
		// GlobalId
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line += "*,";
		} else if (GlobalId!=null) {
			// The flag is true only when the declared type is an interface, and then the parameter
			// is written with its type name, as IfcFlowDirectionEnum.getStepParameter shows.
			line += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
		} else {
			// "$" writes an unset attribute. GlobalId is still demanded by checkDemandedAttributes, so a
			// line with "$" here fails that check.
			line += "$,";
		}
		// OwnerHistory
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line += "*,";
		} else if (OwnerHistory!=null) {
			line += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// Name
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			line += "*,";
		} else if (Name!=null) {
			line += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// Description
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			line += "*,";
		} else if (Description!=null) {
			line += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// ObjectType
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line += "*,";
		} else if (ObjectType!=null) {
			line += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// ObjectPlacement
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			line += "*,";
		} else if (ObjectPlacement!=null) {
			line += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// Representation
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			line += "*,";
		} else if (Representation!=null) {
			line += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// Tag
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			// The last attribute ends the record with ");" instead of a comma, in all three
			// branches.
			line += "*);";
		} else if (Tag!=null) {
			line += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+");";
		} else {
			line += "$);";
		}

		return line;
	}

	/** Create a string in STEP syntax that represents the content of the object in a parameter-list.*/
	public String getStepParameter(boolean writeType) {
		// Other entities refer to this object only by its line number, for example "#42", never by
		// its content.
		return "#"+stepLineNumber;
	}

	/** Return the line number for this instance. */
	public int getStepLineNumber() { return stepLineNumber; }

	/** Set the line number for this instance. */
	void setStepLineNumber(int stepLineNumber) { this.stepLineNumber=stepLineNumber; }

	/** Check if demanded attributes are set. */
	AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId is demanded, so every other attribute may be null without being reported.
		AttributeCheckReport ret=null; ret = new AttributeCheckReport();

		// GlobalId
		ret.addDemandedAttribute("GlobalId", GlobalId!=null);
		return ret;
	}

	//----------------------------------------------------------------------------
	// internal methods

	/** Set the attribute list, for internal use only. */
	void setStepParameter(ArrayList<CloneableObject> attributeList){ this.attributeList=attributeList; }
	/** Get access to the attribute list, for internal use only. */
	ArrayList<CloneableObject> getStepParameter(){ return this.attributeList; }

	/** Add listener to instance, the listener will be notified if the instance is changed. */
	public void addObjectChangeListener(ObjectChangeListener o) {
		if (listeners==null){
			// Capacity 1 with load factor 1 keeps the set small, since most instances have at most
			// one listener.
			listeners=new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(o);
	}
	/** Remove listener from instance. */
	public void removeObjectChangeListener(ObjectChangeListener o) {
		if (listeners==null) {return;}
		listeners.remove(o);
		// An empty set is replaced by null, so fireChangeEvent and destruct only need the null
		// test.
		if (listeners.size()==0){
			listeners=null;
		}
	}
	/** Remove all listeners */
	public void removeAllObjectChangeListeners() { listeners=null; }
	/** Notify listeners */
	protected void fireChangeEvent() {
		if (listeners==null) {return;}
		// Order of notification is unspecified. A listener that adds or removes listeners on this
		// object during the callback causes a ConcurrentModificationException.
		for (ObjectChangeListener l:listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	//----------------------------------------------------------------------------

	/**
	 * Create a copy of this object whose set attributes are clones of this object's attributes.
	 */
	public Object clone() {
		// Line number, listeners and attribute list are not copied, so the copy reports line 0
		// until a number is assigned.
		IfcFlowController i = new IfcFlowController();
		if (this.GlobalId!=null) {
			i.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if (this.OwnerHistory!=null) {
			i.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if (this.Name!=null) {
			i.setName((IfcLabel)this.Name.clone());
		}
		if (this.Description!=null) {
			i.setDescription((IfcText)this.Description.clone());
		}
		if (this.ObjectType!=null) {
			i.setObjectType((IfcLabel)this.ObjectType.clone());
		}
		if (this.ObjectPlacement!=null) {
			i.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		}
		if (this.Representation!=null) {
			i.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		}
		if (this.Tag!=null) {
			i.setTag((IfcIdentifier)this.Tag.clone());
		}
		return i;
	}

	/** Create a shallow (referenced attributes) copy of this object */
	public Object shallowCopy() {
		// The copy refers to the same attribute instances, so changing one of them is visible
		// through both objects.
		IfcFlowController i = new IfcFlowController();
		if (this.GlobalId!=null) {
		    i.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory!=null) {
		    i.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name!=null) {
		    i.setName(this.Name);
		}
		if (this.Description!=null) {
		    i.setDescription(this.Description);
		}
		if (this.ObjectType!=null) {
		    i.setObjectType(this.ObjectType);
		}
		if (this.ObjectPlacement!=null) {
		    i.setObjectPlacement(this.ObjectPlacement);
		}
		if (this.Representation!=null) {
		    i.setRepresentation(this.Representation);
		}
		if (this.Tag!=null) {
		    i.setTag(this.Tag);
		}
		return i;
	}

	/** Returns a string with the line number and the type of this object. */
	public String toString() {
		// getSimpleName reflects the runtime class, so a subclass prints its own name here.
		// getClassName always returns a fixed string.
		return "#"+ this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/** Return the name of this class. */
	public String getClassName() {
		return "IfcFlowController";
	}

}
