/*
 * Models an outlet terminal entity with nine STEP attributes, eight inherited from supertypes plus
 * PredefinedType. Values arrive positionally through the full constructor, setParameters or
 * initialize, and all three then call linkInverses, which adds this outlet to back-reference sets
 * on its placement and, when it is one, on its product definition shape. getStepLine turns the
 * current field values into one STEP data line, with each attribute rendered by its own
 * getStepParameter. Listeners added through addObjectChangeListener are told when
 * setPredefinedType runs. clone copies each attribute value, while shallowCopy shares them with
 * the new object.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcOutlet 
                       extends IfcFlowTerminal 
                       implements ClassInterface  
{ 
        /**
         * Nine entries whose order must match getNonInverseAttributeClasses, initialize and getStepLine.
         * The first eight belong to supertypes; PredefinedType is the only one declared here. The
         * shared static array must not be modified by callers.
         */
        private static final String[] attributeTypeNames = new String[] 
                                                           {  "IfcGloballyUniqueId",
                                                              "IfcOwnerHistory",
                                                              "IfcLabel",
                                                              "IfcText",
                                                              "IfcLabel",
                                                              "IfcObjectPlacement",
                                                              "IfcProductRepresentation",
                                                              "IfcIdentifier",
                                                              "IfcOutletTypeEnum"
                                                                            };

        /**
         * Number written after "#" by getStepLine, getStepParameter and toString; it stays 0 until
         * setStepLineNumber is called.
         */
        protected int stepLineNumber;

       //The following protected fields contain the actual data values of this STEP Class
       //PROGRAMMERS NOTE: All of the supertypes data fields are automatically inherited
        protected IfcOutletTypeEnum  PredefinedType;

       //Contains some metaData
        private ArrayList<CloneableObject> attributeValues = null;

       //Contains informed objects
        private HashSet<ObjectChangeListener> listeners = null;
 
        /**
         * Leaves every attribute null and builds no inverse links; clone and shallowCopy start
         * from this and then fill values through setters.
         */
        public IfcOutlet()
        {

        }

        public IfcOutlet(IfcGloballyUniqueId _GlobalId,
                              IfcOwnerHistory _OwnerHistory,
                              IfcLabel _Name,
                              IfcText _Description,
                              IfcLabel _ObjectType,
                              IfcObjectPlacement _ObjectPlacement,
                              IfcProductRepresentation _Representation,
                              IfcIdentifier _Tag,
                              IfcOutletTypeEnum _PredefinedType)
        {
                 GlobalId = _GlobalId;
                 OwnerHistory = _OwnerHistory;
                 Name = _Name;
                 Description = _Description;
                 ObjectType = _ObjectType;
                 ObjectPlacement = _ObjectPlacement;
                 Representation = _Representation;
                 Tag = _Tag;
                 PredefinedType = _PredefinedType;

                 // Runs last because it reads ObjectPlacement and Representation, which must
                 // already hold the new values.
                 linkInverses();
        }                        

        /**
         * Assigns all nine fields and never calls fireChangeEvent, so registered listeners are not
         * told about these changes. linkInverses only adds entries, so a placement or shape that
         * was replaced here keeps this outlet in its inverse set.
         */
        public void setParameters( IfcGloballyUniqueId _GlobalId,
                                   IfcOwnerHistory _OwnerHistory,
                                   IfcLabel _Name,
                                   IfcText _Description,
                                   IfcLabel _ObjectType,
                                   IfcObjectPlacement _ObjectPlacement,
                                   IfcProductRepresentation _Representation,
                                   IfcIdentifier _Tag,
                                   IfcOutletTypeEnum _PredefinedType)
        {
                 //Using this method, values are set to all attributes.
                 //The old data values are simply replaced by the new ones.
       
                 GlobalId = _GlobalId;
                 OwnerHistory = _OwnerHistory;
                 Name = _Name;
                 Description = _Description;
                 ObjectType = _ObjectType;
                 ObjectPlacement = _ObjectPlacement;
                 Representation = _Representation;
                 Tag = _Tag;
                 PredefinedType = _PredefinedType;

                 linkInverses();
        }

        /**
         * Entry i must be the value for attributeTypeNames[i]; a list shorter than nine throws
         * IndexOutOfBoundsException, a value of the wrong type throws ClassCastException, and null
         * entries are stored as null.
         */
        @Override
        final void initialize(ArrayList<CloneableObject> attributes)
        {
                 //This method accesses the data fields of this class
                 //directly rather than via the setter methods.

                 GlobalId = (IfcGloballyUniqueId)attributes.get(0);
                 OwnerHistory = (IfcOwnerHistory)attributes.get(1);
                 Name = (IfcLabel)attributes.get(2);
                 Description = (IfcText)attributes.get(3);
                 ObjectType = (IfcLabel)attributes.get(4);
                 ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
                 Representation = (IfcProductRepresentation)attributes.get(6);
                 Tag = (IfcIdentifier)attributes.get(7);
                 PredefinedType = (IfcOutletTypeEnum)attributes.get(8);

                 //Build inverse attributes after all attributes have been set
                 linkInverses();
        } 

       /**
        * Clears supertype state first, then drops the listener set so that later fireChangeEvent
        * calls return at once.
        */
       @Override
       final void destruct()
       { 
                 //The superclass is cleaned and then the pointer to listeners is set to null.

                 super.destruct();
                 listeners = null;
       }
        
       /**
        * Builds the relevant IFC inverse attributes. 
        */
       private void linkInverses()
       {
                // Creates the placement's PlacesObject_Inverse set on first use, then registers
                // this outlet in it.
                if (ObjectPlacement != null)
                {
                    if (ObjectPlacement.PlacesObject_Inverse == null)
                    ObjectPlacement.PlacesObject_Inverse = new SET();

                    ObjectPlacement.PlacesObject_Inverse.add(this);
                }

                // The link is added only when the representation is an IfcProductDefinitionShape;
                // other representation types get no back reference from this method.
                if (Representation != null && Representation instanceof IfcProductDefinitionShape==true)
		{
                    if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
                    ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();

                    ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
                }   
       }
        
       /**
        * Returns the shared static array itself rather than a copy.
        */
       @Override
       final String[] getNonInverseAttributeTypes()
       { 
               //Array of data attributes type names of this class as in EXPRESS/IFC

               return attributeTypeNames;
       }
        
       /**
        * Builds a new array on every call; position i holds the Java class that initialize casts
        * entry i to.
        */
       @Override
       final Class<?>[] getNonInverseAttributeClasses()
       {
               //Array of data attributes types (class objects) used by this class

                return new Class<?>[]
                                 { 
                                      IfcGloballyUniqueId.class,
                                      IfcOwnerHistory.class,
                                      IfcLabel.class,
                                      IfcText.class,
                                      IfcLabel.class,
                                      IfcObjectPlacement.class,
                                      IfcProductRepresentation.class,
                                      IfcIdentifier.class,
                                      IfcOutletTypeEnum.class
                                                                                  
                                 };                    
       }

       /**
        * The set is empty, so getStepLine writes no "*" for any attribute of this entity.
        */
       @Override
       protected HashSet<String> getRedefinedDerivedAttributeTypes()
       {
                //Returns the set of attribute names that have been redefined as DERIVE
                 
                HashSet<String> redefinedMandatoryAttributes = new HashSet<String>();
                
                return redefinedMandatoryAttributes; 
       }
        
     /**
      * Every attribute follows the value-or-"$" branch because the DERIVE set is empty. For
      * example, with stepLineNumber 12 and all fields null the result is "#12=
      * IFCOUTLET($,$,$,$,$,$,$,$,$);".
      */
     @Override
     public String getStepLine()
     {
               //Attributes redefined as DERIVE are written with an asterisk in parameter position

                String StepLine = "#" + stepLineNumber + "= ";

                // The entity keyword is written in upper case, followed by the opening parenthesis
                // of the parameter list.
                StepLine = StepLine.concat("IFCOUTLET" + "(");
 
                if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (GlobalId!=null) ?
                            StepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (OwnerHistory!=null) ?
                            StepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("Name"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (Name!=null) ?
                            StepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("Description"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (Description!=null) ?
                            StepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (ObjectType!=null) ?
                            StepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (ObjectPlacement!=null) ?
                            StepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("Representation"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (Representation!=null) ?
                            StepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("Tag"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (Tag!=null) ?
                            StepLine.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                // As the last parameter, PredefinedType closes the list with ");" instead of a
                // comma.
                if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
                StepLine = StepLine.concat("*" + ");");
                else
                StepLine = (PredefinedType!=null) ?
                            StepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcOutletTypeEnum.class.isInterface()) + ");") :
                            StepLine.concat("$" + ");");
                		
                return StepLine;
      }
        
       @Override
       public String  getStepParameter(boolean target)
       {      
               // "#" + the STEP line number of this object

                return "#" + stepLineNumber;
       }
        
       @Override
       public int getStepLineNumber()
       {
              return stepLineNumber;
       }
        
       @Override
       final void setStepLineNumber(int number)
       {
                 stepLineNumber = number;
       }

       /**
        * Assigns first and then notifies, so listeners already see the new value when they are
        * called.
        */
       public void  setPredefinedType(IfcOutletTypeEnum value)
       {
                    PredefinedType = value;
                    fireChangeEvent();
       }
        
       public IfcOutletTypeEnum getPredefinedType()
       {
                    return PredefinedType;
       }
      
   
       /**
        * The report records only whether GlobalId is set; a null value in any other attribute does
        * not show up in it.
        */
       @Override
       final AttributeCheckReport checkDemandedAttributes()
       {
                //The content of this method checks each attribute of the 
                //INSTANCE object is set according to the EXPRESS / IFC schema declaration.
                //A report about "is set" attributes is thus generated

                AttributeCheckReport report = new AttributeCheckReport();
                                                                     
                report.addDemandedAttribute("GlobalId",GlobalId!=null);                                                               

                return report;
       }
        
       /**
        * Stores the caller's list reference without copying it, so later changes to that list also
        * show through getStepParameter().
        */
       @Override
       final void setStepParameter(ArrayList<CloneableObject> attributeValues)
       {
                 this.attributeValues = attributeValues;
       }
        
       /**
        * Returns the stored list itself, or null if setStepParameter has not been called.
        */
       @Override
       final ArrayList<CloneableObject> getStepParameter()
       { 
                 return attributeValues;
       }
  
        /**
         * The set is created only when the first listener is added; being a HashSet, adding a
         * listener that is already present has no effect.
         */
        @Override
        public void addObjectChangeListener(ObjectChangeListener listener)
        {
                 if (listeners == null)
                 listeners = new HashSet<ObjectChangeListener>(1,1.0F);

                 listeners.add(listener);
        }

        @Override
        public void removeObjectChangeListener(ObjectChangeListener listener)
        {
                 if (listeners == null)
                 return;//there is no listeners registered, do nothing

                 listeners.remove(listener);

                 // Dropping the empty set sends fireChangeEvent back to its early return, so the
                 // no-listener state always means a null set.
                 if (listeners.size() == 0)
                 listeners = null;
        }
        
        @Override
        public void removeAllObjectChangeListeners()
        {
                   listeners = null;
        }

        @Override
        //This method may be invoked by the different setter methods 
        //in this class to notify listeners
        protected void fireChangeEvent()
        {
                  if (listeners == null)
                  return;

                  // Each registered listener gets this outlet as the changed object, in whatever
                  // order the HashSet iterates.
                  for (ObjectChangeListener listener:listeners)
                  {
                      listener.ifcModelObjectChange(this);
                  }
        }

        @Override
        public Object clone()
        {
                 //clones the extended Object

                 IfcOutlet clone = new IfcOutlet();
                
                 if (GlobalId!=null)
                 clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
                
                 if (OwnerHistory!=null)
                 clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
                
                 if (Name!=null)
                 clone.setName((IfcLabel)Name.clone());
                
                 if (Description!=null)
                 clone.setDescription((IfcText)Description.clone());
                
                 if (ObjectType!=null)
                 clone.setObjectType((IfcLabel)ObjectType.clone());
                
                 if (ObjectPlacement!=null)
                 clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
                
                 if (Representation!=null)
                 clone.setRepresentation((IfcProductRepresentation)Representation.clone());
                
                 if (Tag!=null)
                 clone.setTag((IfcIdentifier)Tag.clone());
                 // The call to setPredefinedType fires a change event on the new clone, which
                 // reaches nobody because the clone has no listeners yet.
                 if (PredefinedType!=null)
                 clone.setPredefinedType((IfcOutletTypeEnum)PredefinedType.clone());
                 return clone;
        }
  
        /**
         * The copy holds the same attribute objects as this outlet, so changing one of them in
         * place affects both. Like clone, it starts with line number 0 and no listeners.
         */
        @Override
        public Object shallowCopy()
        {
                // No cloning it only exact copies of attributes are actually made
                // They still reference the same element

                 IfcOutlet copy = new IfcOutlet();

                 if (GlobalId!=null)
                 copy.setGlobalId(GlobalId);
                
                 if (OwnerHistory!=null)
                 copy.setOwnerHistory(OwnerHistory);
                
                 if (Name!=null)
                 copy.setName(Name);
                
                 if (Description!=null)
                 copy.setDescription(Description);
                
                 if (ObjectType!=null)
                 copy.setObjectType(ObjectType);
                
                 if (ObjectPlacement!=null)
                 copy.setObjectPlacement(ObjectPlacement);
                
                 if (Representation!=null)
                 copy.setRepresentation(Representation);
                
                 if (Tag!=null)
                 copy.setTag(Tag);
                 if (PredefinedType!=null)
                 copy.setPredefinedType(PredefinedType);
                 return copy;
        }

        @Override
        public String toString()
        {
                  return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
        }
         
        @Override
        public String getClassName()
        {
                  // Returns a fixed name, unlike toString, which uses the runtime class.
                  return "IfcOutlet";
        }    
}
