/*
 * Stores a labor resource's eleven attributes, fills them from arguments or from a positional
 * value list, and writes them back out as one STEP record. Ten of the attributes are inherited
 * fields. Only PredefinedType, the record number, a raw parameter list and a lazily created
 * listener set are declared here. setPredefinedType notifies listeners, but the constructors,
 * setParameters and initialize assign fields silently.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Labor resource entity; its eleven attributes keep one fixed order across the name table, the
 * type table, initialize and the STEP line.
 */
public class IfcLaborResource extends IfcConstructionResource implements ClassInterface  {
    /**
     * Index i here matches values.get(i) in initialize and entry i of getNonInverseAttributeClasses;
     * reordering one without the others misassigns attributes.
     */
    private final static String [] attributeNames = {
								"IfcGloballyUniqueId",
								"IfcOwnerHistory",
								"IfcLabel",
								"IfcText",
								"IfcLabel",
								"IfcIdentifier",
								"IfcText",
								"IfcResourceTime",
								"LIST<IfcAppliedValue>",
								"IfcPhysicalQuantity",
								"IfcLaborResourceTypeEnum"
    };
    /**
     * The number written after "#" both in this object's own record and in every reference to it.
     * It stays 0 until setStepLineNumber is called.
     */
    protected int stepLineNumber;
    protected IfcLaborResourceTypeEnum PredefinedType;
    /**
     * Set and returned only by the setStepParameter/getStepParameter pair. initialize reads its
     * own argument, not this field.
     */
    private ArrayList<CloneableObject> values = null;

    /**
     * Stays null until the first listener is added, and goes back to null when the last one is
     * removed, so fireChangeEvent can return at once.
     */
    private HashSet<ObjectChangeListener> listeners = null;


    public IfcLaborResource() {
	super();
    }


    /**
     * Assigns all eleven attributes directly, with nulls allowed, and fires no change event.
     */
    public IfcLaborResource(IfcGloballyUniqueId GlobalId,
		    IfcOwnerHistory OwnerHistory,
		    IfcLabel Name,
		    IfcText Description,
		    IfcLabel ObjectType,
		    IfcIdentifier Identification,
		    IfcText LongDescription,
		    IfcResourceTime Usage,
		    LIST<IfcAppliedValue> BaseCosts,
		    IfcPhysicalQuantity BaseQuantity,
		    IfcLaborResourceTypeEnum PredefinedType) {
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ObjectType = ObjectType;
	this.Identification = Identification;
	this.LongDescription = LongDescription;
	this.Usage = Usage;
	this.BaseCosts = BaseCosts;
	this.BaseQuantity = BaseQuantity;
	this.PredefinedType = PredefinedType;
    }


    /**
     * Same assignments as the full constructor, so replacing every attribute on an existing object
     * notifies no listener.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId,
		    IfcOwnerHistory OwnerHistory,
		    IfcLabel Name,
		    IfcText Description,
		    IfcLabel ObjectType,
		    IfcIdentifier Identification,
		    IfcText LongDescription,
		    IfcResourceTime Usage,
		    LIST<IfcAppliedValue> BaseCosts,
		    IfcPhysicalQuantity BaseQuantity,
		    IfcLaborResourceTypeEnum PredefinedType) {
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ObjectType = ObjectType;
	this.Identification = Identification;
	this.LongDescription = LongDescription;
	this.Usage = Usage;
	this.BaseCosts = BaseCosts;
	this.BaseQuantity = BaseQuantity;
	this.PredefinedType = PredefinedType;
    }


    /**
     * The list must hold at least eleven entries in table order, or get throws
     * IndexOutOfBoundsException. An entry of the wrong type throws ClassCastException. Null
     * entries simply leave that attribute null.
     */
    @Override
    final void initialize(ArrayList<CloneableObject> values) {
	GlobalId = (IfcGloballyUniqueId)values.get(0);
	OwnerHistory = (IfcOwnerHistory)values.get(1);
	Name = (IfcLabel)values.get(2);
	Description = (IfcText)values.get(3);
	ObjectType = (IfcLabel)values.get(4);
	Identification = (IfcIdentifier)values.get(5);
	LongDescription = (IfcText)values.get(6);
	Usage = (IfcResourceTime)values.get(7);
	// The cast to LIST<IfcAppliedValue> is unchecked, so wrong element types pass here and fail
	// only later where an element is used.
	BaseCosts = (LIST<IfcAppliedValue>)values.get(8);
	BaseQuantity = (IfcPhysicalQuantity)values.get(9);
	PredefinedType = (IfcLaborResourceTypeEnum)values.get(10);
    }


    @Override
    final void destruct() {
	// The superclass cleanup runs first, and then this object drops all its listeners.
	super.destruct();
	listeners = null;
    }


    @Override
    final String[] getNonInverseAttributeTypes() {
	// Returns the shared static array itself, not a copy.
	return attributeNames;
    }


    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
	// Builds a new array on every call. BaseCosts appears only as LIST.class, so its element type
	// is recorded solely in attributeNames.
	return new Class<?>[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcIdentifier.class,
				IfcText.class,
				IfcResourceTime.class,
				LIST.class,
				IfcPhysicalQuantity.class,
				IfcLaborResourceTypeEnum.class
	};
    }


    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	// Returns a new empty set on each call, so every contains check in getStepLine is false.
	return new HashSet<String>();
    }


    @Override
    public String getStepLine() {
	// With the empty redefined set, each attribute is written as its parameter or as "$" when
	// null. With stepLineNumber 12 and all attributes null, the result is "#12=
	// IFCLABORRESOURCE($,$,$,$,$,$,$,$,$,$,$);".
	String stepLine = "#" + stepLineNumber + "= " ;
	stepLine += "IFCLABORRESOURCE(" ;
	if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
	    stepLine +="*,";
	} else {
	   if(GlobalId!=null) {
	       // Each attribute is cast to RootInterface to render it. The flag passed is whether the
	       // attribute's declared class is an interface.
	       stepLine +=(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
	    stepLine +="*,";
	} else {
	   if(OwnerHistory!=null) {
	       stepLine +=(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("Name")) {
	    stepLine +="*,";
	} else {
	   if(Name!=null) {
	       stepLine +=(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("Description")) {
	    stepLine +="*,";
	} else {
	   if(Description!=null) {
	       stepLine +=(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
	    stepLine +="*,";
	} else {
	   if(ObjectType!=null) {
	       stepLine +=(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("Identification")) {
	    stepLine +="*,";
	} else {
	   if(Identification!=null) {
	       stepLine +=(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
	    stepLine +="*,";
	} else {
	   if(LongDescription!=null) {
	       stepLine +=(((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("Usage")) {
	    stepLine +="*,";
	} else {
	   if(Usage!=null) {
	       stepLine +=(((RootInterface)Usage).getStepParameter(IfcResourceTime.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("BaseCosts")) {
	    stepLine +="*,";
	} else {
	   if(BaseCosts!=null) {
	       // For BaseCosts the flag comes from the element class IfcAppliedValue, not from LIST.
	       stepLine +=(((RootInterface)BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	if(getRedefinedDerivedAttributeTypes().contains("BaseQuantity")) {
	    stepLine +="*,";
	} else {
	   if(BaseQuantity!=null) {
	       stepLine +=(((RootInterface)BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface()))+",";
	   } else {
	       stepLine += "$" +",";
	   }
	}
	// This is the last attribute, so it ends the record with ");" instead of a comma.
	if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
	    stepLine += "*" +");";
	} else {
	   if(PredefinedType!=null) {
	       stepLine +=(((RootInterface)PredefinedType).getStepParameter(IfcLaborResourceTypeEnum.class.isInterface()))+")" +";";
	   } else {
	       stepLine += "$" +");";
	   }
	}
	return stepLine;
    }


    /**
     * Returns only the reference form, such as "#12", whatever localKeywords is. getStepLine
     * writes the full record.
     */
    public String getStepParameter(boolean localKeywords) {
	return "#"+stepLineNumber;
    }


    @Override
    public int getStepLineNumber() {
	return stepLineNumber;
    }


    @Override
    final void setStepLineNumber(int l) {
	stepLineNumber = l;
    }


    /**
     * The only setter in this class that fires a change event.
     */
    public void setPredefinedType(IfcLaborResourceTypeEnum PredefinedType) {
	this.PredefinedType = PredefinedType;
	this.fireChangeEvent();
    }


    public IfcLaborResourceTypeEnum getPredefinedType() {
	return this.PredefinedType;
    }


    @Override
    final AttributeCheckReport checkDemandedAttributes() {
	// GlobalId is the only attribute reported as demanded. A null GlobalId is recorded as missing.
	AttributeCheckReport acr = new AttributeCheckReport();
	acr.addDemandedAttribute("GlobalId",GlobalId!=null);
	return acr;
    }


    final void setStepParameter(ArrayList<CloneableObject> values) {
	this.values = values;
    }


    final ArrayList<CloneableObject> getStepParameter() {
	return this.values;
    }


    @Override
    public void addObjectChangeListener(ObjectChangeListener oml) {
	if( listeners == null ) {
	    // Capacity 1 with load factor 1 keeps a lone listener cheap. Adding the same listener
	    // twice leaves a single entry.
	    listeners = new HashSet<ObjectChangeListener>(1,1);
	}
	listeners.add(oml);
    }


    @Override
    public void removeObjectChangeListener(ObjectChangeListener oml) {
	if( listeners == null ) return;
	listeners.remove(oml);
	// Dropping the emptied set restores the null state that fireChangeEvent tests for.
	if( listeners.size() == 0 ) listeners = null;
    }


    @Override
    public void removeAllObjectChangeListeners() {
	listeners = null;
    }


    @Override
    protected void fireChangeEvent() {
	if( listeners == null ) return;
	// Each listener gets this object, so one listener can serve many entities.
	for(Iterator<ObjectChangeListener> it_oml = listeners.iterator(); it_oml.hasNext();) {
	    ObjectChangeListener ocl = it_oml.next();
	    ocl.ifcModelObjectChange(this);
	}
    }


    /**
     * A fresh object with deep copies of each non-null attribute. Null attributes stay null,
     * stepLineNumber stays 0, and no listeners are copied.
     */
    public Object clone() {
	IfcLaborResource ifc_obj = new IfcLaborResource();
	if(GlobalId!=null) ifc_obj.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
	if(OwnerHistory!=null) ifc_obj.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
	if(Name!=null) ifc_obj.setName((IfcLabel)Name.clone());
	if(Description!=null) ifc_obj.setDescription((IfcText)Description.clone());
	if(ObjectType!=null) ifc_obj.setObjectType((IfcLabel)ObjectType.clone());
	if(Identification!=null) ifc_obj.setIdentification((IfcIdentifier)Identification.clone());
	if(LongDescription!=null) ifc_obj.setLongDescription((IfcText)LongDescription.clone());
	if(Usage!=null) ifc_obj.setUsage((IfcResourceTime)Usage.clone());
	if(BaseCosts!=null) ifc_obj.setBaseCosts((LIST<IfcAppliedValue>)BaseCosts.clone());
	if(BaseQuantity!=null) ifc_obj.setBaseQuantity((IfcPhysicalQuantity)BaseQuantity.clone());
	// setPredefinedType fires a change event here, but the new object's listener set is still
	// null, so nobody is notified.
	if(PredefinedType!=null) ifc_obj.setPredefinedType((IfcLaborResourceTypeEnum)PredefinedType.clone());
	return ifc_obj;
    }


    /**
     * The copy shares attribute objects with this one, so changing an attribute object in place
     * shows through both.
     */
    public Object shallowCopy() {
	IfcLaborResource ifc_obj = new IfcLaborResource();
	if(GlobalId!=null) ifc_obj.setGlobalId(GlobalId);
	if(OwnerHistory!=null) ifc_obj.setOwnerHistory(OwnerHistory);
	if(Name!=null) ifc_obj.setName(Name);
	if(Description!=null) ifc_obj.setDescription(Description);
	if(ObjectType!=null) ifc_obj.setObjectType(ObjectType);
	if(Identification!=null) ifc_obj.setIdentification(Identification);
	if(LongDescription!=null) ifc_obj.setLongDescription(LongDescription);
	if(Usage!=null) ifc_obj.setUsage(Usage);
	if(BaseCosts!=null) ifc_obj.setBaseCosts(BaseCosts);
	if(BaseQuantity!=null) ifc_obj.setBaseQuantity(BaseQuantity);
	if(PredefinedType!=null) ifc_obj.setPredefinedType(PredefinedType);
	return ifc_obj;
    }

    @Override
    public String toString() {
	// The runtime simple class name is used, so a subclass prints its own name, for example "#12
	// IfcLaborResource".
	return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
    }


    @Override
    public String getClassName() {
	// A fixed literal that does not follow the runtime class, unlike toString.
	return "IfcLaborResource";
    }

}
