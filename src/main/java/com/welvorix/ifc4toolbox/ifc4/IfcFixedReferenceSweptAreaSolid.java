/*
 * Models the IFC4 fixed-reference swept area solid, holding six attributes: SweptArea and Position
 * are inherited, while Directrix, StartParam, EndParam and FixedReference are declared here. The
 * constructor, setParameters and initialize fill them in ATTRIBUTE_TYPES order without notifying
 * listeners and without registering any inverse references. The individual setters declared here
 * fire change events. getStepLine writes the six attributes in the same order as a STEP line
 * numbered by stepLineNumber.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.RootInterface;

public class IfcFixedReferenceSweptAreaSolid extends IfcSweptAreaSolid  implements ClassInterface {
   /**
    * Attribute type names in STEP order; the index matches the position read by initialize and
    * written by getStepLine.
    */
   private static final String[] ATTRIBUTE_TYPES = new String[] {"IfcProfileDef","IfcAxis2Placement3D","IfcCurve","IfcParameterValue","IfcParameterValue","IfcDirection"};
   
   private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeValues = null;
   private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
   protected int stepLineNumber;

   public IfcFixedReferenceSweptAreaSolid() {
   }


   /**
    * Assigns the fields directly, so no change event fires.
    */
   public IfcFixedReferenceSweptAreaSolid(IfcProfileDef SweptArea, IfcAxis2Placement3D Position, IfcCurve Directrix, IfcParameterValue StartParam, IfcParameterValue EndParam, IfcDirection FixedReference) {
      this.SweptArea = SweptArea;
      this.Position = Position;
      this.Directrix = Directrix;
      this.StartParam = StartParam;
      this.EndParam = EndParam;
      this.FixedReference = FixedReference;
      
   }

   public void setParameters(IfcProfileDef SweptArea, IfcAxis2Placement3D Position, IfcCurve Directrix, IfcParameterValue StartParam, IfcParameterValue EndParam, IfcDirection FixedReference) {
      this.SweptArea = SweptArea;
      this.Position = Position;
      this.Directrix = Directrix;
      this.StartParam = StartParam;
      this.EndParam = EndParam;
      this.FixedReference = FixedReference;
      }


   /**
    * val must hold at least six elements in ATTRIBUTE_TYPES order; a null element is accepted, but
    * an element of the wrong type fails the cast with ClassCastException.
    */
   final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> val) {
      this.SweptArea = (IfcProfileDef)val.get(0);
      this.Position = (IfcAxis2Placement3D)val.get(1);
      this.Directrix = (IfcCurve)val.get(2);
      this.StartParam = (IfcParameterValue)val.get(3);
      this.EndParam = (IfcParameterValue)val.get(4);
      this.FixedReference = (IfcDirection)val.get(5);
   }

   final void destruct() {
      super.destruct();
      listeners = null;
   }



   final String[] getNonInverseAttributeTypes() {
      return ATTRIBUTE_TYPES;
   }

   /**
    * The two IfcParameterValue entries are StartParam and EndParam, in that order.
    */
   final Class<?>[] getNonInverseAttributeClasses() {
      return new Class[]{IfcProfileDef.class,IfcAxis2Placement3D.class,IfcCurve.class,IfcParameterValue.class,IfcParameterValue.class,IfcDirection.class};
   }

   /**
    * A new empty set on each call, so no attribute of this class is ever written as "*".
    */
   protected java.util.HashSet<java.lang.String> getRedefinedDerivedAttributeTypes() {
      java.util.HashSet<java.lang.String> types = new java.util.HashSet<java.lang.String>();
      return types;
   }

   /**
    * Builds the line attribute by attribute, writing "$" for any null. For example, with
    * stepLineNumber 7 and Position, StartParam and EndParam null, it yields "#7=
    * IFCFIXEDREFERENCESWEPTAREASOLID(a,$,d,$,$,f);", where a, d and f are the parameters of
    * SweptArea, Directrix and FixedReference.
    */
   public String getStepLine() {

      String line = "#"+stepLineNumber+"= ";
      line = line.concat("IFCFIXEDREFERENCESWEPTAREASOLID(");
      if (getRedefinedDerivedAttributeTypes().contains("SweptArea"))
         line = line.concat("*,");
      else if (SweptArea != null)
          line = line.concat(((RootInterface)SweptArea).getStepParameter(IfcProfileDef.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("Position"))
         line = line.concat("*,");
      else if (Position != null)
          line = line.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if(getRedefinedDerivedAttributeTypes().contains("Directrix"))
         line = line.concat("*,");
      else if (Directrix != null)
          line = line.concat(((RootInterface)Directrix).getStepParameter(IfcCurve.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("StartParam"))
         line = line.concat("*,");
      else if (StartParam != null)
          line = line.concat(((RootInterface)StartParam).getStepParameter(IfcParameterValue.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("EndParam"))
         line = line.concat("*,");
      else if (EndParam != null)
          line = line.concat(((RootInterface)EndParam).getStepParameter(IfcParameterValue.class.isInterface())+",");
      else 
          line = line.concat("$,");

      // The last attribute closes the line with ");".
      if (getRedefinedDerivedAttributeTypes().contains("FixedReference"))
         line = line.concat("*);");
      else if (FixedReference != null)
          line = line.concat(((RootInterface)FixedReference).getStepParameter(IfcDirection.class.isInterface())+");");
      else 
          line = line.concat("$);");

      return line;
   }

   /**
    * The typeSpecified flag is ignored, and references are always written as "#n".
    */
   public String getStepParameter(boolean typeSpecified) {
      return "#"+stepLineNumber;
   }
   public int getStepLineNumber(){
      return stepLineNumber;
   }
   final void setStepLineNumber(int val) {
      stepLineNumber = val;
   }

   /**
    * Each of the four attributes declared below has a setter that notifies listeners after
    * assigning, unlike the bulk setters above.
    */
   protected IfcCurve Directrix;
   public void setDirectrix(IfcCurve val) {
      this.Directrix = val;
      fireChangeEvent();
   }

   public IfcCurve getDirectrix() {
      return Directrix;
   }
   protected IfcParameterValue StartParam;
   public void setStartParam(IfcParameterValue val) {
      this.StartParam = val;
      fireChangeEvent();
   }

   public IfcParameterValue getStartParam() {
      return StartParam;
   }
   protected IfcParameterValue EndParam;
   public void setEndParam(IfcParameterValue val) {
      this.EndParam = val;
      fireChangeEvent();
   }

   public IfcParameterValue getEndParam() {
      return EndParam;
   }
   protected IfcDirection FixedReference;
   public void setFixedReference(IfcDirection val) {
      this.FixedReference = val;
      fireChangeEvent();
   }

   public IfcDirection getFixedReference() {
      return FixedReference;
   }








   /**
    * Only SweptArea, Directrix and FixedReference are reported as required; Position, StartParam
    * and EndParam may be null.
    */
   final AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport report = new AttributeCheckReport();
      report.addDemandedAttribute("SweptArea",SweptArea != null);

      report.addDemandedAttribute("Directrix",Directrix != null);

      report.addDemandedAttribute("FixedReference",FixedReference != null);


      return report;
   }




   final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> vals) {
      attributeValues = vals;
   }

   final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
      return attributeValues;
   }

   /**
    * Creates the listener set on first use; adding a listener that is already present has no
    * effect.
    */
   public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
      if (listeners == null)
         listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1);
      listeners.add(listener);
   }

   /**
    * Sets the field back to null when the last listener is removed.
    */
   public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
      if (listeners == null)
         return ;
      listeners.remove(listener);
      if (listeners.size() == 0)
          listeners = null;
   }

   public void removeAllObjectChangeListeners() {
      listeners = null;
   }

   /**
    * Returns at once when there are no listeners, otherwise notifies each one in unspecified
    * order.
    */
   protected void fireChangeEvent() {
      if (listeners == null)
         return ;
      com.welvorix.step.core.ObjectChangeListener l;
      java.util.Iterator<com.welvorix.step.core.ObjectChangeListener> iter = listeners.iterator();
      while (iter.hasNext()) {
         l = iter.next();
         l.ifcModelObjectChange(this);
      }
   }

   /**
    * Clones each non-null attribute into a new instance through its setters; the copy keeps
    * stepLineNumber 0 and has no listeners.
    */
   public java.lang.Object clone() {
      IfcFixedReferenceSweptAreaSolid copy = new IfcFixedReferenceSweptAreaSolid();
      if(SweptArea != null)
      	copy.setSweptArea((IfcProfileDef)SweptArea.clone());
      if(Position != null)
      	copy.setPosition((IfcAxis2Placement3D)Position.clone());
      if(Directrix != null)
      	copy.setDirectrix((IfcCurve)Directrix.clone());
      if(StartParam != null)
      	copy.setStartParam((IfcParameterValue)StartParam.clone());
      if(EndParam != null)
      	copy.setEndParam((IfcParameterValue)EndParam.clone());
      if(FixedReference != null)
      	copy.setFixedReference((IfcDirection)FixedReference.clone());
      return copy;
   }

   /**
    * The copy receives the same attribute objects, not clones, so any change made to a shared
    * attribute object shows in both instances.
    */
   public java.lang.Object shallowCopy() {
      IfcFixedReferenceSweptAreaSolid copy = new IfcFixedReferenceSweptAreaSolid();
      if(SweptArea != null)
      	copy.setSweptArea(SweptArea);
      if(Position != null)
      	copy.setPosition(Position);
      if(Directrix != null)
      	copy.setDirectrix(Directrix);
      if(StartParam != null)
      	copy.setStartParam(StartParam);
      if(EndParam != null)
      	copy.setEndParam(EndParam);
      if(FixedReference != null)
      	copy.setFixedReference(FixedReference);
      return copy;
   }

   /**
    * Prints the line number and the runtime class's simple name, such as "#7
    * IfcFixedReferenceSweptAreaSolid".
    */
   public String toString() {
      return ("#"+getStepLineNumber()+" "+this.getClass().getSimpleName());
   }

   public String getClassName() {
      return "IfcFixedReferenceSweptAreaSolid";
   }
}
