package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcOuterBoundaryCurve 
                       extends IfcBoundaryCurve 
                       implements ClassInterface  
{ 
        /**
         * The order must match getNonInverseAttributeClasses, initialize and getStepLine. The list
         * attribute is declared as LIST.class, not as its element type.
         */
        private static final String[] attributeTypeNames = new String[] 
                                                           {   "LIST<IfcCompositeCurveSegment>",
                                                               "IfcLogical"
                                                                            };

        /**
         * Stays 0 until setStepLineNumber is called. getStepLine, getStepParameter and toString
         * print it.
         */
        protected int stepLineNumber;

       //PROGRAMMERS NOTE: All of the supertypes data fields are automatically inherited
       
       //Contains some metaData
        private ArrayList<CloneableObject> attributeValues = null;

       //Contains informed objects
        private HashSet<ObjectChangeListener> listeners = null;
 
        public IfcOuterBoundaryCurve()
        {

        }

        /**
         * Unlike the no-argument constructor, this one links the inverses at once, so each segment
         * refers back to this curve afterwards.
         */
        public IfcOuterBoundaryCurve(LIST<IfcCompositeCurveSegment> _Segments,
                              IfcLogical _SelfIntersect)
        {
                 Segments = _Segments;
                 SelfIntersect = _SelfIntersect;

                 linkInverses();
        }                        

        /**
         * Both fields must be assigned before linkInverses runs, since it walks Segments. Expects
         * at least two entries: the segment list, then the logical. The LIST cast is unchecked, so
         * a wrong element type only fails later, when the list is iterated.
         */
        @Override
        final void initialize(ArrayList<CloneableObject> attributes)
        {
                 //This method accesses the data fields of this class
                 //directly rather than via the setter methods.

                 Segments = (LIST<IfcCompositeCurveSegment>)attributes.get(0);
                 SelfIntersect = (IfcLogical)attributes.get(1);

                 //Build inverse attributes after all attributes have been set
                 linkInverses();
        } 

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
                // Registers this curve in the UsingCurves_Inverse set of every segment, creating
                // that set on first use. A null Segments list is skipped, but a null element
                // inside the list throws NullPointerException.
                if (Segments != null)
                {
                    for (IfcCompositeCurveSegment compositeCurveSegment : Segments)
                    {
                         if (compositeCurveSegment.UsingCurves_Inverse == null)
                         compositeCurveSegment.UsingCurves_Inverse = new SET();

                         compositeCurveSegment.UsingCurves_Inverse.add(this);
                    }
                }   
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
                                      LIST.class,
                                      IfcLogical.class
                                                                                  
                                 };                    
       }

       /**
        * No attribute is derived here, so getStepLine writes every parameter from its field and
        * never writes "*".
        */
       @Override
       protected HashSet<String> getRedefinedDerivedAttributeTypes()
       {
                //Returns the set of attribute names that have been redefined as DERIVE
                 
                HashSet<String> redefinedMandatoryAttributes = new HashSet<String>();
                
                return redefinedMandatoryAttributes; 
       }
        
     @Override
     public String getStepLine()
     {
               //Attributes redefined as DERIVE are written with an asterisk in parameter position

                String StepLine = "#" + stepLineNumber + "= ";

                StepLine = StepLine.concat("IFCOUTERBOUNDARYCURVE" + "(");
 
                // Example: stepLineNumber 3 with both fields null gives "#3=
                // IFCOUTERBOUNDARYCURVE($,$);".
                if (getRedefinedDerivedAttributeTypes().contains("Segments"))
                StepLine = StepLine.concat("*" + ",");
                else
                StepLine = (Segments!=null) ?
                            StepLine.concat(((RootInterface)Segments).getStepParameter(IfcCompositeCurveSegment.class.isInterface()) + ",") :
                            StepLine.concat("$" + ",");
                		
                if (getRedefinedDerivedAttributeTypes().contains("SelfIntersect"))
                StepLine = StepLine.concat("*" + ");");
                else
                StepLine = (SelfIntersect!=null) ?
                            StepLine.concat(((RootInterface)SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ");") :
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
   
       @Override
       final AttributeCheckReport checkDemandedAttributes()
       {
                //The content of this method checks each attribute of the 
                //INSTANCE object is set according to the EXPRESS / IFC schema declaration.
                //A report about "is set" attributes is thus generated

                AttributeCheckReport report = new AttributeCheckReport();
                                                                     
                // Both attributes are demanded, so a null Segments or a null SelfIntersect is
                // reported as not set.
                report.addDemandedAttribute("Segments",Segments!=null);                                                               
                report.addDemandedAttribute("SelfIntersect",SelfIntersect!=null);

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

                 // An emptied listener set is released so that fireChangeEvent can stop at its
                 // null check.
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

                  // Listeners must not change the listener set from inside the callback, or the
                  // HashSet iterator throws ConcurrentModificationException.
                  for (ObjectChangeListener listener:listeners)
                  {
                      listener.ifcModelObjectChange(this);
                  }
        }

        /**
         * The segment list is copied through its own clone method. The copy keeps stepLineNumber 0
         * and has no listeners.
         */
        @Override
        public Object clone()
        {
                 //clones the extended Object

                 IfcOuterBoundaryCurve clone = new IfcOuterBoundaryCurve();
                 
                 if (Segments!=null)
                 clone.setSegments((LIST<IfcCompositeCurveSegment>)Segments.clone());

                 if (SelfIntersect!=null)
                 clone.setSelfIntersect((IfcLogical)SelfIntersect.clone());

                 return clone;
        }
  
        @Override
        public Object shallowCopy()
        {
                // No cloning it only exact copies of attributes are actually made
                // They still reference the same element

                 IfcOuterBoundaryCurve copy = new IfcOuterBoundaryCurve();

                 // The copy holds the same LIST instance, so adding or removing a segment through
                 // either object changes both.
                 if (Segments!=null)
                 copy.setSegments(Segments);

                 if (SelfIntersect!=null)
                 copy.setSelfIntersect(SelfIntersect);

                 return copy;
        }

        @Override
        public String toString()
        {
                  // Prints the runtime class name after the line number, for example "#3
                  // IfcOuterBoundaryCurve".
                  return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
        }
         
        @Override
        public String getClassName()
        {
                  return "IfcOuterBoundaryCurve";
        }    
}
