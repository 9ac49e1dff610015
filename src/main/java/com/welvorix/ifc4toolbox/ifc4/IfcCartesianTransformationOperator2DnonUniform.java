/*
 * Models a two-dimensional cartesian transformation operator with a second scale factor and reads
 * and writes it as one STEP instance line. Of its five attributes, Axis1, Axis2, LocalOrigin and
 * Scale are fields of the superclass and Scale2 is held here. They can be filled by the
 * constructor, by setParameters or by initialize from a parsed attribute list, always in the order
 * given by attributeTypeNames. getStepLine writes them back out in that same order. The class also
 * keeps its own STEP line number and a lazily created set of change listeners, which setScale2
 * notifies.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCartesianTransformationOperator2DnonUniform extends IfcCartesianTransformationOperator2D implements ClassInterface
{
   /**
    * Index i here matches index i in initialize and in getNonInverseAttributeClasses, so
    * reordering one of them requires reordering all three.
    */
   private static final String[] attributeTypeNames = new String[]{"IfcDirection","IfcDirection","IfcCartesianPoint","IfcReal","IfcReal"};
   
   // begin CoreAttributes
   protected int stepLineNumber;
   // end CoreAttributes
   // begin RegularAttributes
   protected IfcReal Scale2;
   // end RegularAttributes
   
   /**
    * Use of this constructor is not recommended! Please use the other constructor instead with all mandatory parameters.
    */
   public IfcCartesianTransformationOperator2DnonUniform()
   {
   }
   /**
    * Fields are assigned directly, so no change event is fired, unlike with setScale2.
    */
   public IfcCartesianTransformationOperator2DnonUniform(IfcDirection Axis1,IfcDirection Axis2,IfcCartesianPoint LocalOrigin,IfcReal Scale,IfcReal Scale2)
   {
      // begin RegularAttributes
      super.Axis1 = Axis1;
      super.Axis2 = Axis2;
      super.LocalOrigin = LocalOrigin;
      super.Scale = Scale;
      this.Scale2 = Scale2;
      // end RegularAttributes
   }
   /**
    * Use this method to set the values for all attributes in one method.
    */
   public void setParameters(IfcDirection Axis1,IfcDirection Axis2,IfcCartesianPoint LocalOrigin,IfcReal Scale,IfcReal Scale2)
   {
      // begin SetAttributes
      // begin RegularAttributes
      super.Axis1 = Axis1;
      super.Axis2 = Axis2;
      super.LocalOrigin = LocalOrigin;
      super.Scale = Scale;
      this.Scale2 = Scale2;
      // end RegularAttributes
      // end SetAttributes
   }
   
   /**
    * Reads fixed positions 0 to 4, so the list needs at least five entries and each entry must be
    * of the matching type. Otherwise get or the cast throws. Null entries simply leave that
    * attribute null.
    */
   @SuppressWarnings("unchecked")
   final void initialize(ArrayList<CloneableObject> attributeList)
   {
      // begin PopulateRegularAttributesFromArrayList
      super.Axis1 = (IfcDirection)attributeList.get(0);
      super.Axis2 = (IfcDirection)attributeList.get(1);
      super.LocalOrigin = (IfcCartesianPoint)attributeList.get(2);
      super.Scale = (IfcReal)attributeList.get(3);
      Scale2 = (IfcReal)attributeList.get(4);
      // end PopulateRegularAttributesFromArrayList
   }
   /**
    * Dropping the listener set after the superclass cleanup means later calls to fireChangeEvent
    * return at once.
    */
   final void destruct()
   {
      super.destruct();
      changeListeners = null;
   }
   final String[] getNonInverseAttributeTypes()
   {
      return attributeTypeNames;
   }
   final Class<?>[] getNonInverseAttributeClasses()
   {
      // Builds a new array on each call, in the same order as attributeTypeNames.
      return new Class[]{IfcDirection.class,IfcDirection.class,IfcCartesianPoint.class,IfcReal.class,IfcReal.class};
   }
   @SuppressWarnings("serial")
   protected HashSet<String> getRedefinedDerivedAttributeTypes()
   {
      // As written here the set is always empty, so getStepLine never takes its "*" branches and
      // writes either a value or "$". Each call allocates a new set.
      return new HashSet<String>();
   }
   public String getStepLine()
   {
      // Attributes are written in the order of attributeTypeNames and getNonInverseAttributeClasses(), and the last one closes
      // with ");". With stepLineNumber 12 and all attributes null this gives "#12=
      // IFCCARTESIANTRANSFORMATIONOPERATOR2DNONUNIFORM($,$,$,$,$);".
      String stepLine = "#"+stepLineNumber+"= ";
      stepLine = stepLine + "IFCCARTESIANTRANSFORMATIONOPERATOR2DNONUNIFORM(";
      // begin AttributeStepLineCoding
      if (getRedefinedDerivedAttributeTypes().contains("Axis1")) stepLine = stepLine + "*,";
      else if (Axis1 != null) stepLine = stepLine + ((RootInterface)Axis1).getStepParameter(IfcDirection.class.isInterface())+",";
      else stepLine = stepLine + "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Axis2")) stepLine = stepLine + "*,";
      else if (Axis2 != null) stepLine = stepLine + ((RootInterface)Axis2).getStepParameter(IfcDirection.class.isInterface())+",";
      else stepLine = stepLine + "$,";
      if (getRedefinedDerivedAttributeTypes().contains("LocalOrigin")) stepLine = stepLine + "*,";
      else if (LocalOrigin != null) stepLine = stepLine + ((RootInterface)LocalOrigin).getStepParameter(IfcCartesianPoint.class.isInterface())+",";
      else stepLine = stepLine + "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Scale")) stepLine = stepLine + "*,";
      else if (Scale != null) stepLine = stepLine + ((RootInterface)Scale).getStepParameter(IfcReal.class.isInterface())+",";
      else stepLine = stepLine + "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Scale2")) stepLine = stepLine + "*);";
      else if (Scale2 != null) stepLine = stepLine + ((RootInterface)Scale2).getStepParameter(IfcReal.class.isInterface())+");";
      else stepLine = stepLine + "$);";
      // end AttributeStepLineCoding
      return stepLine;
   }
   /**
    * typedParameter is ignored, because a reference to this entity is always written by line
    * number, for example "#12".
    */
   public String getStepParameter(boolean typedParameter)
   {
      return "#"+stepLineNumber;
   }
   public int getStepLineNumber()
   {
      return this.stepLineNumber;
   }
   /**
    * Until this is called, stepLineNumber keeps the int default 0, so getStepLine and toString
    * would print "#0".
    */
   final void setStepLineNumber(int stepLineNumber)
   {
      this.stepLineNumber = stepLineNumber;
   }
   // begin RegularAttributeAccessMethods
   public void setScale2(IfcReal Scale2)
   {
      this.Scale2 = Scale2;
      // The event is fired after the assignment, so a listener reading getScale2 sees the new
      // value.
      this.fireChangeEvent();
   }
   public IfcReal getScale2()
   {
      return this.Scale2;
   }
   // end RegularAttributeAccessMethods
   // begin DeriveMethods
   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport report = new AttributeCheckReport();
      // LocalOrigin is the only attribute this check reports as demanded. The report records
      // whether it is non-null.
      report.addDemandedAttribute("LocalOrigin",super.LocalOrigin!=null);
      return report;
   }
   // end DeriveMethods
   private ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
   final void setStepParameter(ArrayList<CloneableObject> attributeList)
   {
      // Keeps the caller's list reference as given, and getStepParameter returns that same list.
      this.attributeList = attributeList;
   }
   final ArrayList<CloneableObject> getStepParameter()
   {
      return attributeList;
   }
   private HashSet<ObjectChangeListener> changeListeners = null;
   public void addObjectChangeListener(ObjectChangeListener newListener)
   {
      // Created only on the first add, with capacity 1 and load factor 1.0, so instances without
      // listeners hold no set.
      if (changeListeners==null) changeListeners = new HashSet<ObjectChangeListener>(1,1.0f);
      changeListeners.add(newListener);
   }
   public void removeObjectChangeListener(ObjectChangeListener removeListener)
   {
      if (changeListeners==null) return;
      changeListeners.remove(removeListener);
      // Resetting to null when the last listener is gone brings back the no-listener state that
      // fireChangeEvent and this method check first.
      if(changeListeners.size()==0) changeListeners = null;
   }
   public void removeAllObjectChangeListeners()
   {
      changeListeners = null;
   }
   protected void fireChangeEvent()
   {
      if (changeListeners==null) return;
      // HashSet iteration gives no fixed notification order, and each listener receives this
      // instance.
      for(ObjectChangeListener l : changeListeners) l.ifcModelObjectChange(this);
   }
   public Object clone()
   {
      // The copy starts from the no-argument constructor, so stepLineNumber stays 0 and no
      // listeners are carried over. Each non-null attribute is cloned again through its own clone.
      IfcCartesianTransformationOperator2DnonUniform clone = new IfcCartesianTransformationOperator2DnonUniform();
      // begin CloneAttributes
      if (super.Axis1!=null)clone.setAxis1((IfcDirection)super.Axis1.clone());
      if (super.Axis2!=null)clone.setAxis2((IfcDirection)super.Axis2.clone());
      if (super.LocalOrigin!=null)clone.setLocalOrigin((IfcCartesianPoint)super.LocalOrigin.clone());
      if (super.Scale!=null)clone.setScale((IfcReal)super.Scale.clone());
      if (Scale2!=null)clone.setScale2((IfcReal)Scale2.clone());
      // end CloneAttributes
      return clone;
   }
   public Object shallowCopy()
   {
      // Unlike clone, this copy shares the same attribute objects, so changing one of them is seen
      // by both instances.
      IfcCartesianTransformationOperator2DnonUniform clone = new IfcCartesianTransformationOperator2DnonUniform();
      // begin ShallowCopyAttributes
      if (super.Axis1!=null)clone.setAxis1(super.Axis1);
      if (super.Axis2!=null)clone.setAxis2(super.Axis2);
      if (super.LocalOrigin!=null)clone.setLocalOrigin(super.LocalOrigin);
      if (super.Scale!=null)clone.setScale(super.Scale);
      if (Scale2!=null)clone.setScale2(Scale2);
      // end ShallowCopyAttributes
      return clone;
   }
   public String toString()
   {
      // Uses the runtime class name, so for this class it gives for example "#12
      // IfcCartesianTransformationOperator2DnonUniform".
      return "#"+this.getStepLineNumber()+" "+ this.getClass().getSimpleName(); 
   }
   
   public String getClassName()
   {
      // Returns a fixed literal rather than the runtime class, so a subclass that does not
      // override this still reports this name.
      return "IfcCartesianTransformationOperator2DnonUniform";
   }
}
