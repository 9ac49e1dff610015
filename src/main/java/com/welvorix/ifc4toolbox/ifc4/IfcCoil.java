/*
 * Represents a coil device with nine explicit attributes, eight inherited and PredefinedType
 * declared here, and converts it to and from a STEP data line. Values arrive through the full
 * constructor, setParameters or initialize, and each of these then calls addInverses. That call
 * makes the placement, and a shape representation, point back to this coil. getStepLine writes the
 * attributes in the same order as attributeNames and getNonInverseAttributeClasses, and references
 * to this coil are written as "#" plus its step line number. Listeners registered here are told of
 * changes made through setPredefinedType.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcCoil extends IfcEnergyConversionDevice implements ClassInterface {

  /**
   * Holds type names, not attribute names, in STEP order. Each index must match
   * getNonInverseAttributeClasses and initialize.
   */
  private static final String[] attributeNames = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcCoilTypeEnum"};
  
  /**
   * Raw attribute list stored by setStepParameter and handed back as the same list object by
   * getStepParameter; nothing else in this class reads it.
   */
  private ArrayList<CloneableObject> attributeValues = null; 
  
  /**
   * Null whenever no listener is registered, so fireChangeEvent can return at once; it is created
   * on the first add.
   */
  private HashSet<ObjectChangeListener> listeners = null; 

  /**
   * Stays 0 until setStepLineNumber runs, so getStepParameter and toString give "#0" before
   * numbering.
   */
  protected int stepLineNumber;

  protected IfcCoilTypeEnum PredefinedType;

  public IfcCoil() {
  }

  public IfcCoil(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcCoilTypeEnum _PredefinedType) {
    GlobalId = _GlobalId;
    OwnerHistory = _OwnerHistory;
    Name = _Name;
    Description = _Description;
    ObjectType = _ObjectType;
    ObjectPlacement = _ObjectPlacement;
    Representation = _Representation;
    Tag = _Tag;
    PredefinedType = _PredefinedType;
    // Registers this coil in the inverse sets of its placement and shape. Building through the
    // no-argument constructor skips this until initialize or setParameters runs.
    addInverses();
  }

  /**
   * Overwrites all nine attributes, nulls included, and then links inverses again; it does not
   * fire a change event.
   */
  public void setParameters(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcCoilTypeEnum _PredefinedType) {
    GlobalId = _GlobalId;
    OwnerHistory = _OwnerHistory;
    Name = _Name;
    Description = _Description;
    ObjectType = _ObjectType;
    ObjectPlacement = _ObjectPlacement;
    Representation = _Representation;
    Tag = _Tag;
    PredefinedType = _PredefinedType;
    addInverses();
  }

  @Override
  final void initialize(ArrayList<CloneableObject> attributes) {
	  // Positions 0 to 8 must follow attributeNames, and a value of another type fails here with
	  // ClassCastException. The inverse links are added only after every field is set.
	  GlobalId = (IfcGloballyUniqueId)attributes.get(0);
	  OwnerHistory = (IfcOwnerHistory)attributes.get(1);
	  Name = (IfcLabel)attributes.get(2);
	  Description = (IfcText)attributes.get(3);
	  ObjectType = (IfcLabel)attributes.get(4);
	  ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
	  Representation = (IfcProductRepresentation)attributes.get(6);
	  Tag = (IfcIdentifier)attributes.get(7);
	  PredefinedType = (IfcCoilTypeEnum)attributes.get(8);
	  addInverses();
	}

  @Override
  final void destruct() {
    super.destruct();
    this.listeners = null;
  }
  
  /**
   * Only adds links. A placement gets this coil in PlacesObject_Inverse, with the set created on
   * first use. A representation gets it in ShapeOfProduct_Inverse only when it is an
   * IfcProductDefinitionShape; any other representation kind, or a null, gets no back-link.
   */
  private void addInverses() {
    if (this.ObjectPlacement != null) {
      if (this.ObjectPlacement.PlacesObject_Inverse == null) this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct> ();
      this.ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    if (this.Representation != null) {
      if (this.Representation instanceof IfcProductDefinitionShape) {
        if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct> ();
        ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
      }
    }
  }
  
  @Override
  final String[] getNonInverseAttributeTypes () {
		return this.attributeNames;
	}
  
  @Override
  final Class<?>[] getNonInverseAttributeClasses() {
		// Nine entries, index for index with attributeNames and with the casts in initialize.
		Class<?>[] cls = new Class<?>[9];
		cls[0] = IfcGloballyUniqueId.class;
		cls[1] = IfcOwnerHistory.class;
		cls[2] = IfcLabel.class;
		cls[3] = IfcText.class;
		cls[4] = IfcLabel.class;
		cls[5] = IfcObjectPlacement.class;
		cls[6] = IfcProductRepresentation.class;
		cls[7] = IfcIdentifier.class;
		cls[8] = IfcCoilTypeEnum.class;
		return cls; 
	}
  
  /**
   * Returns a new empty set on each call, so no attribute is written as "*" unless a subclass
   * overrides this.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes(){ 
	return new HashSet<String>();
   }
  
  public String getStepLine() {
    // Each attribute follows the same rule: "*" if redefined, "$" if null, otherwise the value's
    // own parameter text. A comma follows each one except the last, which closes with ");". For a
    // coil numbered 12 with only GlobalId set, the result is "#12= IFCCOIL(" plus the GlobalId
    // text and ",$,$,$,$,$,$,$,$);".
    String step= "#" + this.stepLineNumber +"= ";
		step = step.concat("IFCCOIL(");
    if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			step = step.concat("*,");
		} else {
			if (this.GlobalId!=null) {
				// The flag passed is true exactly when the declared attribute type is an
				// interface.
				step = step.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			step = step.concat("*,");
		} else {
			if (this.OwnerHistory!=null) {
				step = step.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			step = step.concat("*,");
		} else {
			if (this.Name!=null) {
				step = step.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			step = step.concat("*,");
		} else {
			if (this.Description!=null) {
				step = step.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			step = step.concat("*,");
		} else {
			if (this.ObjectType!=null) {
				step = step.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			step = step.concat("*,");
		} else {
			if (this.ObjectPlacement!=null) {
				step = step.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			step = step.concat("*,");
		} else {
			if (this.Representation!=null) {
				step = step.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			step = step.concat("*,");
		} else {
			if (this.Tag!=null) {
				step = step.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			} else {
				step = step.concat("$,");
			}
		}
    if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			step = step.concat("*);");
		} else {
			if (this.PredefinedType!=null) {
				step = step.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcCoilTypeEnum.class.isInterface()) + ");");
			} else {
				step = step.concat("$);");
			}
		};    
		return step;
  } // end getStepLine

  /**
   * Ignores embedded, so a coil is always referenced by its line number and never written inline.
   */
  public String getStepParameter(boolean embedded) {
    return "#"+this.stepLineNumber;
  }
  public int getStepLineNumber()  {
    return this.stepLineNumber;
  }
  
  @Override
  final void setStepLineNumber(int i) {
    this.stepLineNumber = i;
  }

  /**
   * Unlike the constructors and initialize, this setter notifies listeners.
   */
  public  void setPredefinedType(IfcCoilTypeEnum _PredefinedType){
    this.PredefinedType = _PredefinedType;
    this.fireChangeEvent();
  } 
  public IfcCoilTypeEnum getPredefinedType() {
    return this.PredefinedType;
  }

  @Override
  final AttributeCheckReport checkDemandedAttributes() {
	AttributeCheckReport checkreport = new AttributeCheckReport();
    // Only GlobalId is demanded; the other eight may be null and are then written as "$".
    checkreport.addDemandedAttribute("GlobalId", this.GlobalId!= null);
    return checkreport;
  } 
  
  @Override
  final void setStepParameter(ArrayList<CloneableObject> attributevalues) {
    this.attributeValues = attributevalues;
   }
  
  @Override
  final ArrayList<CloneableObject> getStepParameter() {
    return this.attributeValues;
  } 
  
  public void addObjectChangeListener(ObjectChangeListener listener) {
    // Capacity 1 with load factor 1.0 keeps the set small for a single listener, and adding the
    // same listener twice keeps one entry.
    if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, (float)1.0);
    this.listeners.add(listener);
  } 
   public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (this.listeners == null) return;
    this.listeners.remove(listener);
    // Dropping the empty set restores the null state that lets fireChangeEvent skip iteration.
    if (this.listeners.size() == 0) this.listeners = null;
  } 
  public void removeAllObjectChangeListeners() {
    this.listeners = null;
  } 
  /**
   * Calls each registered listener once with this coil, in HashSet iteration order, which is not
   * defined.
   */
  protected void fireChangeEvent() {
    if (this.listeners == null) return;
    Iterator<ObjectChangeListener> ite = listeners.iterator();
    while (ite.hasNext()) {
      ObjectChangeListener l = ite.next();
      l.ifcModelObjectChange (this);
    }
  }
  
  /**
   * Each non-null attribute is cloned and passed to the copy's setters. The copy keeps step line
   * number 0 and has no listeners, so the event fired by setPredefinedType reaches no one.
   */
  public Object clone() {
    IfcCoil klon = new IfcCoil();
    
    if (this.GlobalId != null) klon.setGlobalId ( (IfcGloballyUniqueId)this.GlobalId.clone());
    if (this.OwnerHistory != null) klon.setOwnerHistory ( (IfcOwnerHistory)this.OwnerHistory.clone());
    if (this.Name != null) klon.setName ( (IfcLabel)this.Name.clone());
    if (this.Description != null) klon.setDescription ( (IfcText)this.Description.clone());
    if (this.ObjectType != null) klon.setObjectType ( (IfcLabel)this.ObjectType.clone());
    if (this.ObjectPlacement != null) klon.setObjectPlacement ( (IfcObjectPlacement)this.ObjectPlacement.clone());
    if (this.Representation != null) klon.setRepresentation ( (IfcProductRepresentation)this.Representation.clone());
    if (this.Tag != null) klon.setTag ( (IfcIdentifier)this.Tag.clone());
    if (this.PredefinedType != null) klon.setPredefinedType((IfcCoilTypeEnum)this.PredefinedType.clone());
    
    return klon;
  }
  
  /**
   * Same as clone, but the copy is given the very attribute objects this coil holds, so both refer
   * to the same instances.
   */
  public Object shallowCopy() {
    IfcCoil copy = new IfcCoil();
    if (this.GlobalId != null) copy.setGlobalId ( this.GlobalId);
    if (this.OwnerHistory != null) copy.setOwnerHistory ( this.OwnerHistory);
    if (this.Name != null) copy.setName ( this.Name);
    if (this.Description != null) copy.setDescription ( this.Description);
    if (this.ObjectType != null) copy.setObjectType ( this.ObjectType);
    if (this.ObjectPlacement != null) copy.setObjectPlacement ( this.ObjectPlacement);
    if (this.Representation != null) copy.setRepresentation ( this.Representation);
    if (this.Tag != null) copy.setTag ( this.Tag);
    if (this.PredefinedType != null) copy.setPredefinedType ( this.PredefinedType);
    return copy;
  }

  /**
   * getClass gives a subclass's own name here, while getClassName always returns the literal.
   */
  public String toString() {
    return "#"+this.getStepLineNumber() + " "+this.getClass().getSimpleName();
  }

  @Override
  public String getClassName() {
    return "IfcCoil";
  }

}
