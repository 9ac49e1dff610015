package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcOrientedEdge 
                       extends IfcEdge 
                       implements ClassInterface  
{ 
        /**
         * The order must match getNonInverseAttributeClasses, the indices in initialize and the
         * parameter order in getStepLine. The same static array is handed to every caller, so it
         * must not be modified.
         */
        private static final String[] attributeTypeNames = new String[] 
                                                           {  "IfcVertex",
                                                              "IfcVertex",
                                                              "IfcEdge",
                                                              "IfcBoolean"
                                                                            };

        /**
         * Stays 0 until setStepLineNumber is called. getStepLine, getStepParameter and toString
         * all print it.
         */
        protected int stepLineNumber;

       //The following protected fields contain the actual data values of this STEP Class
       //PROGRAMMERS NOTE: All of the supertypes data fields are automatically inherited
        protected IfcEdge            EdgeElement;
        protected IfcBoolean         Orientation;

       //Contains some metaData
        private ArrayList<CloneableObject> attributeValues = null;

       //Contains informed objects
        private HashSet<ObjectChangeListener> listeners = null;
 
        public IfcOrientedEdge()
        {

        }

        public IfcOrientedEdge(IfcVertex _EdgeStart,
                               IfcVertex _EdgeEnd,
                               IfcEdge _EdgeElement,
                               IfcBoolean _Orientation)
        {
                 EdgeStart = _EdgeStart;
                 EdgeEnd = _EdgeEnd;
                 EdgeElement = _EdgeElement;
                 Orientation = _Orientation;
        }                        

        /**
         * Fields are assigned directly, so registered listeners are not notified, unlike with
         * setEdgeElement and setOrientation.
         */
        public void setParameters( IfcVertex _EdgeStart,
                                   IfcVertex _EdgeEnd,
                                   IfcEdge _EdgeElement,
                                   IfcBoolean _Orientation)
        {
                 //Using this method, values are set to all attributes.
                 //The old data values are simply replaced by the new ones.
       
                 EdgeStart = _EdgeStart;
                 EdgeEnd = _EdgeEnd;
                 EdgeElement = _EdgeElement;
                 Orientation = _Orientation;
        }

        /**
         * Expects at least four entries in schema order: EdgeStart, EdgeEnd, EdgeElement,
         * Orientation. A shorter list throws IndexOutOfBoundsException, and an entry of another
         * type throws ClassCastException. No change event is fired.
         */
        @Override
        final void initialize(ArrayList<CloneableObject> attributes)
        {
                 //This method accesses the data fields of this class
                 //directly rather than via the setter methods.

                 EdgeStart = (IfcVertex)attributes.get(0);
                 EdgeEnd = (IfcVertex)attributes.get(1);
                 EdgeElement = (IfcEdge)attributes.get(2);
                 Orientation = (IfcBoolean)attributes.get(3);
        } 

       /**
        * Only the listeners are dropped after the superclass reset. attributeValues is left as it
        * is.
        */
       @Override
       final void destruct()
       { 
                 //The superclass is cleaned and then the pointer to listeners is set to null.

                 super.destruct();
                 listeners = null;
       }
        
       @Override
       final String[] getNonInverseAttributeTypes()
       { 
               //Array of data attributes type names of this class as in EXPRESS/IFC

               return attributeTypeNames;
       }
        
       @Override
       final Class<?>[] getNonInverseAttributeClasses()
       {
               //Array of data attributes types (class objects) used by this class

                return new Class<?>[]
                                 { 
                                      IfcVertex.class,
                                      IfcVertex.class,
                                      IfcEdge.class,
                                      IfcBoolean.class
                                                                                  
                                 };                    
       }

       /**
        * Builds a new set on every call, and getStepLine calls it once per attribute.
        */
       @Override
       protected HashSet<String> getRedefinedDerivedAttributeTypes()
       {
                //Returns the set of attribute names that have been redefined as DERIVE
                 
                HashSet<String> redefinedMandatoryAttributes = new HashSet<String>();
                // EdgeStart and EdgeEnd are listed as DERIVE. As a result getStepLine always
                // writes "*" for them and never reads those fields, whatever the constructor,
                // setParameters or initialize stored.
                redefinedMandatoryAttributes.add("EdgeStart");
                redefinedMandatoryAttributes.add("EdgeEnd");
                
                return redefinedMandatoryAttributes; 
       }
        
     @Override
     public String getStepLine()
     {
               //Attributes redefined as DERIVE are written with an asterisk in parameter position

                String StepLine = "#" + stepLineNumber + "= ";

                StepLine = StepLine.concat("IFCORIENTEDEDGE" + "(");
 
                // Because EdgeStart is in the DERIVE set, this branch always takes the "*" path.
                // Example: stepLineNumber 12 with EdgeElement and Orientation both null gives
                // "#12= IFCORIENTEDEDGE(*,*,$,$);".
                if (getRedefinedDerivedAttributeTypes().contains("EdgeStart"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (EdgeStart!=null) ?
                            StepLine.concat(((RootInterface)EdgeStart).getStepParameter(IfcVertex.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("EdgeEnd"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (EdgeEnd!=null) ?
                            StepLine.concat(((RootInterface)EdgeEnd).getStepParameter(IfcVertex.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("EdgeElement"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (EdgeElement!=null) ?
                            StepLine.concat(((RootInterface)EdgeElement).getStepParameter(IfcEdge.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                // The last parameter closes the record with ");" instead of a comma. A null value
                // is written as "$".
                if (getRedefinedDerivedAttributeTypes().contains("Orientation"))
                StepLine = StepLine.concat("*" + ");");
                else
                StepLine = (Orientation!=null) ?
                            StepLine.concat(((RootInterface)Orientation).getStepParameter(IfcBoolean.class.isInterface()) + ");") :
                            StepLine.concat("$" + ");");
                		
                return StepLine;
      }
        
       /**
        * The target flag is ignored. This object is always referenced by its line number, for
        * example "#12".
        */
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
   
       public void  setEdgeElement(IfcEdge value)
       {
                    EdgeElement = value;
                    fireChangeEvent();
       }
        
       public IfcEdge getEdgeElement()
       {
                    return EdgeElement;
       }
   
       public void  setOrientation(IfcBoolean value)
       {
                    Orientation = value;
                    fireChangeEvent();
       }
        
       public IfcBoolean getOrientation()
       {
                    return Orientation;
       }
   
       @Override
       final AttributeCheckReport checkDemandedAttributes()
       {
                //The content of this method checks each attribute of the 
                //INSTANCE object is set according to the EXPRESS / IFC schema declaration.
                //A report about "is set" attributes is thus generated

                AttributeCheckReport report = new AttributeCheckReport();
                                                                     
                // Only EdgeElement and Orientation are demanded here. The derived EdgeStart and
                // EdgeEnd are never checked.
                report.addDemandedAttribute("EdgeElement",EdgeElement!=null);                                                               
                report.addDemandedAttribute("Orientation",Orientation!=null);

                return report;
       }
        
       @Override
       final void setStepParameter(ArrayList<CloneableObject> attributeValues)
       {
                 this.attributeValues = attributeValues;
       }
        
       @Override
       final ArrayList<CloneableObject> getStepParameter()
       { 
                 return attributeValues;
       }
  
        /**
         * The set is created lazily with capacity 1 and load factor 1.0, sized for a single
         * listener. Adding the same listener twice keeps one entry.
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

                 // An emptied set is dropped so that fireChangeEvent can return at its null check.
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

                  // Listeners must not add or remove listeners on this object from inside the
                  // callback, or the HashSet iterator throws ConcurrentModificationException.
                  for (ObjectChangeListener listener:listeners)
                  {
                      listener.ifcModelObjectChange(this);
                  }
        }

        /**
         * The copy gets cloned attributes but keeps stepLineNumber 0 and has no listeners
         * registered.
         */
        @Override
        public Object clone()
        {
                 //clones the extended Object

                 IfcOrientedEdge clone = new IfcOrientedEdge();
                
                 if (EdgeStart!=null)
                 clone.setEdgeStart((IfcVertex)EdgeStart.clone());

                 if (EdgeEnd!=null)
                 clone.setEdgeEnd((IfcVertex)EdgeEnd.clone());

                 if (EdgeElement!=null)
                 clone.setEdgeElement((IfcEdge)EdgeElement.clone());

                 if (Orientation!=null)
                 clone.setOrientation((IfcBoolean)Orientation.clone());

                 return clone;
        }
  
        /**
         * Both objects share the same attribute instances, so a change made inside one attribute
         * shows in both.
         */
        @Override
        public Object shallowCopy()
        {
                // No cloning it only exact copies of attributes are actually made
                // They still reference the same element

                 IfcOrientedEdge copy = new IfcOrientedEdge();

                 if (EdgeStart!=null)
                 copy.setEdgeStart(EdgeStart);

                 if (EdgeEnd!=null)
                 copy.setEdgeEnd(EdgeEnd);

                 if (EdgeElement!=null)
                 copy.setEdgeElement(EdgeElement);

                 if (Orientation!=null)
                 copy.setOrientation(Orientation);

                 return copy;
        }

        @Override
        public String toString()
        {
                  // Uses the runtime class name, for example "#12 IfcOrientedEdge", while
                  // getClassName always returns the fixed schema name.
                  return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
        }
         
        @Override
        public String getClassName()
        {
                  return "IfcOrientedEdge";
        }    
}
