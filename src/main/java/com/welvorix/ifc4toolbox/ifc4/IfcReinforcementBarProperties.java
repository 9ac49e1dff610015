/*
 * Holds the six reinforcement-bar attributes of an IFC4 predefined property entity and writes them
 * as one STEP data line. Values come in three ways: the constructor, setParameters and initialize
 * assign fields without notifying anyone, while the single setters fire a change event to
 * registered listeners. initialize reads a positional list whose order matches attributeTypeNames
 * and getNonInverseAttributeClasses, so the three must change together. getStepLine emits each
 * attribute in that same order and writes '$' for a null one, while getStepParameter gives the
 * "#n" reference that other entities use to point here.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class  IfcReinforcementBarProperties
extends IfcPreDefinedProperties
implements ClassInterface
{
   /**
    * Order must match getNonInverseAttributeClasses and the indices read in initialize; the three are
    * matched by position, not by name.
    */
   private static final String[] attributeTypeNames = 
   {"IfcAreaMeasure",
    "IfcLabel",
    "IfcReinforcingBarSurfaceEnum",
    "IfcLengthMeasure",
    "IfcPositiveLengthMeasure",
    "IfcCountMeasure"};

   /**
    * Raw value list handed in through setStepParameter and returned as the same reference by
    * getStepParameter; the typed fields below are not filled from it unless initialize is called
    * with it.
    */
   private ArrayList<CloneableObject> attributeValues = null;
   /**
    * Created on the first addObjectChangeListener and set back to null when the last listener
    * goes, so null means "no listeners".
    */
   private HashSet<ObjectChangeListener> changeListeners = null;

   /**
    * Instance number written as "#n" both at the start of getStepLine and in getStepParameter; it
    * stays 0 until setStepLineNumber is called.
    */
   protected int stepLineNumber;

   protected IfcAreaMeasure TotalCrossSectionArea;
   protected IfcLabel SteelGrade;
   protected IfcReinforcingBarSurfaceEnum BarSurface;
   protected IfcLengthMeasure EffectiveDepth;
   protected IfcPositiveLengthMeasure NominalBarDiameter;
   protected IfcCountMeasure BarCount;

   /** Creates a new instance of IfcReinforcementBarProperties with
    * default values.
    */
   public IfcReinforcementBarProperties()
   {
      // Do nothing
   }


   /** Creates a new instance of IfcReinforcementBarProperties from
    * all arguments.
    */
   public IfcReinforcementBarProperties(IfcAreaMeasure TotalCrossSectionArea, IfcLabel SteelGrade, IfcReinforcingBarSurfaceEnum BarSurface, IfcLengthMeasure EffectiveDepth, IfcPositiveLengthMeasure NominalBarDiameter, IfcCountMeasure BarCount)
   {
      this.TotalCrossSectionArea = TotalCrossSectionArea;
      this.SteelGrade = SteelGrade;
      this.BarSurface = BarSurface;
      this.EffectiveDepth = EffectiveDepth;
      this.NominalBarDiameter = NominalBarDiameter;
      this.BarCount = BarCount;
   }

   /** Sets all parameters of this instance of IfcReinforcementBarProperties.
    */
   public void setParameters(IfcAreaMeasure TotalCrossSectionArea, IfcLabel SteelGrade, IfcReinforcingBarSurfaceEnum BarSurface, IfcLengthMeasure EffectiveDepth, IfcPositiveLengthMeasure NominalBarDiameter, IfcCountMeasure BarCount)
   {
      // Assigns the fields directly, so unlike the single setters it fires no change event and
      // listeners are not told.
      this.TotalCrossSectionArea = TotalCrossSectionArea;
      this.SteelGrade = SteelGrade;
      this.BarSurface = BarSurface;
      this.EffectiveDepth = EffectiveDepth;
      this.NominalBarDiameter = NominalBarDiameter;
      this.BarCount = BarCount;
   }

   /** Sets all attributes from the given list, in declaration order.
    * All elements must have the correct type or be null. 
    */
   final void initialize(ArrayList<CloneableObject>attributeValues)
   {
      // The list needs at least six elements, or get throws IndexOutOfBoundsException, and an
      // element of the wrong type throws ClassCastException; a null element just leaves that
      // attribute unset.
      this.TotalCrossSectionArea = (IfcAreaMeasure)attributeValues.get(0);
      this.SteelGrade = (IfcLabel)attributeValues.get(1);
      this.BarSurface = (IfcReinforcingBarSurfaceEnum)attributeValues.get(2);
      this.EffectiveDepth = (IfcLengthMeasure)attributeValues.get(3);
      this.NominalBarDiameter = (IfcPositiveLengthMeasure)attributeValues.get(4);
      this.BarCount = (IfcCountMeasure)attributeValues.get(5);
   }

   final void destruct()
   {
      // The superclass is torn down first, then the listener set is dropped so no further events
      // reach old listeners.
      super.destruct();
      changeListeners = null;
   }

   final String[] getNonInverseAttributeTypes()
   {
      // Returns the shared static array itself, not a copy, so callers must not write into it.
      return attributeTypeNames;
   }

   final Class<?>[] getNonInverseAttributeClasses()
   {
      // A new array is built on each call; entry i is the class of the value that initialize reads
      // at index i.
      return new Class[]
      {IfcAreaMeasure.class,
       IfcLabel.class,
       IfcReinforcingBarSurfaceEnum.class,
       IfcLengthMeasure.class,
       IfcPositiveLengthMeasure.class,
       IfcCountMeasure.class};
   }

   protected HashSet<String> getRedefinedDerivedAttributeTypes()
   {
      // The set is empty here, so the '*' branches in getStepLine are taken only if a subclass
      // overrides this method.
      return new HashSet<String>();
   }

   /**
    * Example: with stepLineNumber 12 and only SteelGrade set, the result is "#12=
    * IFCREINFORCEMENTBARPROPERTIES($,S,$,$,$,$);", where S is SteelGrade's own getStepParameter
    * text.
    */
   public String getStepLine()
   {
      // '*' marks a redefined derived attribute, '$' an unset one
      String s = "#" + stepLineNumber + "= ";
      s = s.concat( "IFCREINFORCEMENTBARPROPERTIES(" );

      if(getRedefinedDerivedAttributeTypes().contains("TotalCrossSectionArea"))
         s = s.concat( "*," );
      else if(TotalCrossSectionArea != null)
         s = s.concat( ((RootInterface)TotalCrossSectionArea).getStepParameter(IfcAreaMeasure.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("SteelGrade"))
         s = s.concat( "*," );
      else if(SteelGrade != null)
         s = s.concat( ((RootInterface)SteelGrade).getStepParameter(IfcLabel.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("BarSurface"))
         s = s.concat( "*," );
      else if(BarSurface != null)
         s = s.concat( ((RootInterface)BarSurface).getStepParameter(IfcReinforcingBarSurfaceEnum.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("EffectiveDepth"))
         s = s.concat( "*," );
      else if(EffectiveDepth != null)
         s = s.concat( ((RootInterface)EffectiveDepth).getStepParameter(IfcLengthMeasure.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("NominalBarDiameter"))
         s = s.concat( "*," );
      else if(NominalBarDiameter != null)
         s = s.concat( ((RootInterface)NominalBarDiameter).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      // The last attribute closes the parameter list with ");" instead of a trailing comma.
      if(getRedefinedDerivedAttributeTypes().contains("BarCount"))
         s = s.concat( "*);" );
      else if(BarCount != null)
         s = s.concat( ((RootInterface)BarCount).getStepParameter(IfcCountMeasure.class.isInterface()) + ");" );
      else
         s = s.concat( "$);" );

      return s;
   }

   public String getStepParameter(boolean isDerivedAttribute)
   {
      // The flag is ignored; when another entity refers to this one, it gets only the "#n"
      // reference and not the attribute values.
      return "#" + stepLineNumber;
   }

   public int getStepLineNumber()
   {
      return stepLineNumber;
   }

   final void setStepLineNumber(int line)
   {
      stepLineNumber = line;
   }

   public void setTotalCrossSectionArea(IfcAreaMeasure TotalCrossSectionArea)
   {
      // Fires a change event after each assignment, even when the new value is null or equal to
      // the old one.
      this.TotalCrossSectionArea = TotalCrossSectionArea;
      fireChangeEvent();
   }

   public IfcAreaMeasure getTotalCrossSectionArea()
   {
      return TotalCrossSectionArea;
   }

   public void setSteelGrade(IfcLabel SteelGrade)
   {
      this.SteelGrade = SteelGrade;
      fireChangeEvent();
   }

   public IfcLabel getSteelGrade()
   {
      return SteelGrade;
   }

   public void setBarSurface(IfcReinforcingBarSurfaceEnum BarSurface)
   {
      this.BarSurface = BarSurface;
      fireChangeEvent();
   }

   public IfcReinforcingBarSurfaceEnum getBarSurface()
   {
      return BarSurface;
   }

   public void setEffectiveDepth(IfcLengthMeasure EffectiveDepth)
   {
      this.EffectiveDepth = EffectiveDepth;
      fireChangeEvent();
   }

   public IfcLengthMeasure getEffectiveDepth()
   {
      return EffectiveDepth;
   }

   public void setNominalBarDiameter(IfcPositiveLengthMeasure NominalBarDiameter)
   {
      this.NominalBarDiameter = NominalBarDiameter;
      fireChangeEvent();
   }

   public IfcPositiveLengthMeasure getNominalBarDiameter()
   {
      return NominalBarDiameter;
   }

   public void setBarCount(IfcCountMeasure BarCount)
   {
      this.BarCount = BarCount;
      fireChangeEvent();
   }

   public IfcCountMeasure getBarCount()
   {
      return BarCount;
   }

   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport report = new AttributeCheckReport();
      // Only TotalCrossSectionArea and SteelGrade are reported as required, and each counts as
      // present just when it is non-null.
      report.addDemandedAttribute("TotalCrossSectionArea", TotalCrossSectionArea!=null);
      report.addDemandedAttribute("SteelGrade", SteelGrade!=null);

      return report;
   }

   final void setStepParameter(ArrayList<CloneableObject>attributeValues)
   {
      this.attributeValues = attributeValues;
   }

   final ArrayList<CloneableObject> getStepParameter()
   {
      return attributeValues;
   }

   /**Adds an ObjectChangeListener. A change event is fired when an
   * attribute value is changed.
   */
   public void addObjectChangeListener(ObjectChangeListener listener)
   {
      if( changeListeners == null )
         changeListeners = new HashSet<ObjectChangeListener>(1,1);

      changeListeners.add( listener );
   }

   public void removeObjectChangeListener(ObjectChangeListener listener)
   {
      if( changeListeners == null )
         return;
      changeListeners.remove( listener );
      // Setting the set back to null when it is empty lets fireChangeEvent return at its null
      // check.
      if( changeListeners.size() == 0 )
         changeListeners = null;
   }

   public void removeAllObjectChangeListeners()
   {
      changeListeners = null;
   }

   /**Fires a change event to all registered ObjectChange listeners.
   */
   protected void fireChangeEvent()
   {
      if( changeListeners == null )
         return;
      // Listeners must not add or remove listeners on this object inside ifcModelObjectChange,
      // because changing a HashSet while it is being iterated makes the iterator throw
      // ConcurrentModificationException.
      Iterator<ObjectChangeListener> iter = changeListeners.iterator();
      while( iter.hasNext() ){
         ObjectChangeListener el = iter.next();
         el.ifcModelObjectChange( this );
      }
   }

   /**Return a new instance of this class with all attributes
   * initialized to the value of the corresponding attributes of
   * this object. All object attributes are cloned too.
   */
   public Object clone()
   {
      // The copy is filled through the setters, and its events go nowhere because it has no
      // listeners yet; listeners and stepLineNumber are not copied, so the copy's number is 0.
      IfcReinforcementBarProperties obj = new IfcReinforcementBarProperties();
      if( TotalCrossSectionArea != null )
         obj.setTotalCrossSectionArea((IfcAreaMeasure)TotalCrossSectionArea.clone());
      if( SteelGrade != null )
         obj.setSteelGrade((IfcLabel)SteelGrade.clone());
      if( BarSurface != null )
         obj.setBarSurface((IfcReinforcingBarSurfaceEnum)BarSurface.clone());
      if( EffectiveDepth != null )
         obj.setEffectiveDepth((IfcLengthMeasure)EffectiveDepth.clone());
      if( NominalBarDiameter != null )
         obj.setNominalBarDiameter((IfcPositiveLengthMeasure)NominalBarDiameter.clone());
      if( BarCount != null )
         obj.setBarCount((IfcCountMeasure)BarCount.clone());
      return obj;
   }

   /**Return a new instance of this class with all attributes
   * initialized to the value of the corresponding attributes of
   * this object. Only the object references to other objects are
   * copied, but not the objects itself. 
   */
   public Object shallowCopy()
   {
      // The copy refers to the very same attribute objects, so changing the state of one of those
      // objects shows up in both instances.
      IfcReinforcementBarProperties obj = new IfcReinforcementBarProperties();
      if( TotalCrossSectionArea != null )
         obj.setTotalCrossSectionArea(TotalCrossSectionArea);
      if( SteelGrade != null )
         obj.setSteelGrade(SteelGrade);
      if( BarSurface != null )
         obj.setBarSurface(BarSurface);
      if( EffectiveDepth != null )
         obj.setEffectiveDepth(EffectiveDepth);
      if( NominalBarDiameter != null )
         obj.setNominalBarDiameter(NominalBarDiameter);
      if( BarCount != null )
         obj.setBarCount(BarCount);
      return obj;
   }

   /**String that contains the instance identifier of this object and
   * the class name. This method is useful for debugging.
   * It is not added to the step line output.
   */
   public String toString()
   {
      // Uses the runtime class name, so a subclass instance prints its own simple name.
      return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
   }

   public String getClassName()
   {
      return "IfcReinforcementBarProperties";
   }
}
