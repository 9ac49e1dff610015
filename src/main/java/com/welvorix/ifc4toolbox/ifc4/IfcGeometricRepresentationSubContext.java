/*
 * Represents an IFC geometric sub context: the six inherited context attributes plus a parent
 * context, target scale, target view and user-defined view name. The constructor, setParameters
 * and initialize(ArrayList) add this object to the parent's HasSubContexts_Inverse set, creating
 * that set when needed. setParentContext moves the object from the old parent's set to the new
 * one, and destruct takes it out. getStepLine writes the attributes in the order of typeNames,
 * using "*" for the names in getRedefinedDerivedAttributeTypes and "$" for null values. Each
 * setter shown here notifies the registered change listeners.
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

/**
 * A geometric representation context that refines a parent context for a target view.
 */
public class IfcGeometricRepresentationSubContext extends IfcGeometricRepresentationContext implements ClassInterface
{
  /**
   * Order matches the attribute indices used by initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine: six inherited
   * attributes, then ParentContext, TargetScale, TargetView and UserDefinedTargetView.
   */
  private static final String[] typeNames = { "IfcLabel", "IfcLabel", "IfcDimensionCount", "IfcReal",
      "IfcAxis2Placement", "IfcDirection", "IfcGeometricRepresentationContext", "IfcPositiveRatioMeasure",
      "IfcGeometricProjectionEnum", "IfcLabel" };

  /**
   * Raw parameter list stored by setStepParameter(ArrayList) and returned by getStepParameter();
   * no other method in this class reads it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Created only when the first listener is added; null means there are no listeners, and
   * fireChangeEvent returns at once in that case.
   */
  private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Instance number written as "#n" by getStepLine, getStepParameter and toString; it stays 0
   * until setStepLineNumber is called.
   */
  protected int stepLineNumber;

  /**
   * Parent geometric representation context.
   */
  protected IfcGeometricRepresentationContext ParentContext;

  /**
   * Target scale of the view.
   */
  protected IfcPositiveRatioMeasure TargetScale;

  /**
   * Target view enumeration.
   */
  protected IfcGeometricProjectionEnum TargetView;

  /**
   * User defined name of the target view.
   */
  protected IfcLabel UserDefinedTargetView;

  /**
   * Default public constructor.
   */
  public IfcGeometricRepresentationSubContext()
  {
  }

  /**
   * Creates the sub context from all attributes and registers it with its parent context.
   * 
   * @param _ContextIdentifier Identifier of the context.
   * @param _ContextType Type of the context.
   * @param _CoordinateSpaceDimension Dimension of the coordinate space.
   * @param _Precision Precision of the context.
   * @param _WorldCoordinateSystem World coordinate system.
   * @param _TrueNorth Direction of true north.
   * @param _ParentContext Parent geometric representation context.
   * @param _TargetScale Target scale of the view.
   * @param _TargetView Target view enumeration.
   * @param _UserDefinedTargetView User defined name of the target view.
   */
  public IfcGeometricRepresentationSubContext(IfcLabel _ContextIdentifier, IfcLabel _ContextType,
      IfcDimensionCount _CoordinateSpaceDimension, IfcReal _Precision, IfcAxis2Placement _WorldCoordinateSystem,
      IfcDirection _TrueNorth, IfcGeometricRepresentationContext _ParentContext, IfcPositiveRatioMeasure _TargetScale,
      IfcGeometricProjectionEnum _TargetView, IfcLabel _UserDefinedTargetView)
  {
    this.ContextIdentifier = _ContextIdentifier;
    this.ContextType = _ContextType;
    this.CoordinateSpaceDimension = _CoordinateSpaceDimension;
    this.Precision = _Precision;
    this.WorldCoordinateSystem = _WorldCoordinateSystem;
    this.TrueNorth = _TrueNorth;
    this.ParentContext = _ParentContext;
    this.TargetScale = _TargetScale;
    this.TargetView = _TargetView;
    this.UserDefinedTargetView = _UserDefinedTargetView;

    // Runs after ParentContext is assigned, so the object is added to the set of the parent it now
    // holds; with a null parent nothing is registered.
    registerSubContext();
  }

  /**
   * Sets all attributes of the IfcGeometricRepresentationSubContext and registers it with its parent context.
   */
  public void setParameters(IfcLabel _ContextIdentifier, IfcLabel _ContextType,
      IfcDimensionCount _CoordinateSpaceDimension, IfcReal _Precision, IfcAxis2Placement _WorldCoordinateSystem,
      IfcDirection _TrueNorth, IfcGeometricRepresentationContext _ParentContext, IfcPositiveRatioMeasure _TargetScale,
      IfcGeometricProjectionEnum _TargetView, IfcLabel _UserDefinedTargetView)
  {
    this.ContextIdentifier = _ContextIdentifier;
    this.ContextType = _ContextType;
    this.CoordinateSpaceDimension = _CoordinateSpaceDimension;
    this.Precision = _Precision;
    this.WorldCoordinateSystem = _WorldCoordinateSystem;
    this.TrueNorth = _TrueNorth;
    this.ParentContext = _ParentContext;
    this.TargetScale = _TargetScale;
    this.TargetView = _TargetView;
    this.UserDefinedTargetView = _UserDefinedTargetView;

    registerSubContext();
  }

  /**
   * Reads the attributes by fixed position 0 to 9 in the order of typeNames, so the list must hold
   * at least ten entries of the matching types, or get or the casts throw. Unlike the setters,
   * this method fires no change event.
   */
  final void initialize(ArrayList<CloneableObject> _attributes)
  {
    // Index 0 to 5 fill the inherited fields; index 6 to 9 fill this class's own attributes.
    this.ContextIdentifier = (IfcLabel)_attributes.get(0);
    this.ContextType = (IfcLabel)_attributes.get(1);
    this.CoordinateSpaceDimension = (IfcDimensionCount)_attributes.get(2);
    this.Precision = (IfcReal)_attributes.get(3);
    this.WorldCoordinateSystem = (IfcAxis2Placement)_attributes.get(4);
    this.TrueNorth = (IfcDirection)_attributes.get(5);
    this.ParentContext = (IfcGeometricRepresentationContext)_attributes.get(6);
    this.TargetScale = (IfcPositiveRatioMeasure)_attributes.get(7);
    this.TargetView = (IfcGeometricProjectionEnum)_attributes.get(8);
    this.UserDefinedTargetView = (IfcLabel)_attributes.get(9);

    registerSubContext();
  }

  /**
   * The object is taken out of the parent's inverse set before the superclass cleanup runs, so the
   * parent no longer lists it; the listener set is dropped afterwards.
   */
  final void destruct()
  {
    if (ParentContext != null && ParentContext.HasSubContexts_Inverse != null)
    {
      ParentContext.HasSubContexts_Inverse.remove(this);
    }
    super.destruct();
    listeners = null;
  }

  /**
   * Shared by the constructor, setParameters and initialize so that each of them links this object
   * into its parent in the same way.
   */
  private void registerSubContext()
  {
    if (ParentContext != null)
    {
      if (ParentContext.HasSubContexts_Inverse == null)
      {
        // The parent's inverse set is created lazily, so the first sub context that registers with
        // a parent allocates it.
        ParentContext.HasSubContexts_Inverse = new SET<IfcGeometricRepresentationSubContext>();
      }
      ParentContext.HasSubContexts_Inverse.add(this);
    }
  }

  final String[] getNonInverseAttributeTypes()
  {
    return typeNames;
  }

  /**
   * A new array is built on each call; position i gives the class for the type name at position i
   * of typeNames.
   */
  final Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { IfcLabel.class, IfcLabel.class, IfcDimensionCount.class, IfcReal.class,
        IfcAxis2Placement.class, IfcDirection.class, IfcGeometricRepresentationContext.class,
        IfcPositiveRatioMeasure.class, IfcGeometricProjectionEnum.class, IfcLabel.class };
  }

  /**
   * A new set is built on each call. These four inherited attributes are derived for a sub
   * context, so getStepLine writes them as "*" whatever the fields hold.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> hs = null;

    hs = new HashSet<String>();
    hs.add("WorldCoordinateSystem");
    hs.add("CoordinateSpaceDimension");
    hs.add("TrueNorth");
    hs.add("Precision");

    return hs;
  }

  /**
   * Each attribute becomes "*", "$" or its own STEP parameter, followed by a comma. The boolean
   * passed on is true only when the declared attribute type is an interface. For example, with
   * number 12 and only ParentContext and TargetView set, the result is "#12=
   * IFCGEOMETRICREPRESENTATIONSUBCONTEXT($,$,*,*,*,*,p,$,v,$);", where p and v are the parameters
   * those two objects produce.
   */
  public String getStepLine()
  {
    String sl = null;

    sl = "#" + stepLineNumber + "= ";
    sl = sl.concat("IFCGEOMETRICREPRESENTATIONSUBCONTEXT(");

    // With the set returned by getRedefinedDerivedAttributeTypes, only CoordinateSpaceDimension,
    // Precision, WorldCoordinateSystem and TrueNorth take this "*" branch. The other attributes
    // are written from their value, or as "$" when the value is null.
    if (getRedefinedDerivedAttributeTypes().contains("ContextIdentifier"))
    {
      sl = sl.concat("*,");
    }
    else if (ContextIdentifier != null)
    {
      sl = sl.concat(((RootInterface)ContextIdentifier).getStepParameter(IfcLabel.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ContextType"))
    {
      sl = sl.concat("*,");
    }
    else if (ContextType != null)
    {
      sl = sl.concat(((RootInterface)ContextType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("CoordinateSpaceDimension"))
    {
      sl = sl.concat("*,");
    }
    else if (CoordinateSpaceDimension != null)
    {
      sl = sl.concat(((RootInterface)CoordinateSpaceDimension).getStepParameter(IfcDimensionCount.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Precision"))
    {
      sl = sl.concat("*,");
    }
    else if (Precision != null)
    {
      sl = sl.concat(((RootInterface)Precision).getStepParameter(IfcReal.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("WorldCoordinateSystem"))
    {
      sl = sl.concat("*,");
    }
    else if (WorldCoordinateSystem != null)
    {
      sl = sl.concat(((RootInterface)WorldCoordinateSystem).getStepParameter(IfcAxis2Placement.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("TrueNorth"))
    {
      sl = sl.concat("*,");
    }
    else if (TrueNorth != null)
    {
      sl = sl.concat(((RootInterface)TrueNorth).getStepParameter(IfcDirection.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ParentContext"))
    {
      sl = sl.concat("*,");
    }
    else if (ParentContext != null)
    {
      sl = sl.concat(((RootInterface)ParentContext).getStepParameter(IfcGeometricRepresentationContext.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("TargetScale"))
    {
      sl = sl.concat("*,");
    }
    else if (TargetScale != null)
    {
      sl = sl.concat(((RootInterface)TargetScale).getStepParameter(IfcPositiveRatioMeasure.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("TargetView"))
    {
      sl = sl.concat("*,");
    }
    else if (TargetView != null)
    {
      sl = sl.concat(((RootInterface)TargetView).getStepParameter(IfcGeometricProjectionEnum.class.isInterface()) + ",");
    }
    else
    {
      sl = sl.concat("$,");
    }
    // The last attribute closes the parameter list with ");" instead of a trailing comma.
    if (getRedefinedDerivedAttributeTypes().contains("UserDefinedTargetView"))
    {
      sl = sl.concat("*);");
    }
    else if (UserDefinedTargetView != null)
    {
      sl = sl.concat(((RootInterface)UserDefinedTargetView).getStepParameter(IfcLabel.class.isInterface()) + ");");
    }
    else
    {
      sl = sl.concat("$);");
    }
    return sl;
  }

  /**
   * When the object is referenced from another line, it is always written as its "#n" reference,
   * whatever the value of _embedded.
   */
  public String getStepParameter(boolean _embedded)
  {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  final void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }

  /**
   * Parent geometric representation context.
   */
  public void setParentContext(IfcGeometricRepresentationContext _ParentContext)
  {
    // The object is detached from the current parent first, so after the switch only the new
    // parent lists it in HasSubContexts_Inverse.
    if (ParentContext != null)
    {
      if (ParentContext.HasSubContexts_Inverse != null)
      {
        ParentContext.HasSubContexts_Inverse.remove(this);
      }
    }

    this.ParentContext = _ParentContext;

    if (ParentContext != null)
    {
      if (ParentContext.HasSubContexts_Inverse == null)
      {
        ParentContext.HasSubContexts_Inverse = new SET<IfcGeometricRepresentationSubContext>();
      }
      ParentContext.HasSubContexts_Inverse.add(this);
    }
    // The event fires after both inverse sets are updated, so listeners see the new linkage.
    fireChangeEvent();
  }

  /**
   * Parent geometric representation context.
   */
  public IfcGeometricRepresentationContext getParentContext()
  {
    return ParentContext;
  }

  /**
   * Target scale of the view.
   */
  public void setTargetScale(IfcPositiveRatioMeasure _TargetScale)
  {
    this.TargetScale = _TargetScale;
    fireChangeEvent();
  }

  /**
   * Target scale of the view.
   */
  public IfcPositiveRatioMeasure getTargetScale()
  {
    return TargetScale;
  }

  /**
   * Target view enumeration.
   */
  public void setTargetView(IfcGeometricProjectionEnum _TargetView)
  {
    this.TargetView = _TargetView;
    fireChangeEvent();
  }

  /**
   * Target view enumeration.
   */
  public IfcGeometricProjectionEnum getTargetView()
  {
    return TargetView;
  }

  /**
   * User defined name of the target view.
   * @param _UserDefinedTargetView User defined name of the target view.
   */
  public void setUserDefinedTargetView(IfcLabel _UserDefinedTargetView)
  {
    this.UserDefinedTargetView = _UserDefinedTargetView;
    fireChangeEvent();
  }

  /**
   * User defined name of the target view.
   */
  public IfcLabel getUserDefinedTargetView()
  {
    return UserDefinedTargetView;
  }

  /**
   * Only ParentContext and TargetView are reported as required; TargetScale and
   * UserDefinedTargetView may stay null without being flagged.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport att = null;

    att = new AttributeCheckReport();
    att.addDemandedAttribute("ParentContext", ParentContext != null);
    att.addDemandedAttribute("TargetView", TargetView != null);
    return att;
  }

  final void setStepParameter(ArrayList<CloneableObject> _attributes)
  {
    this.attributes = _attributes;
  }

  final ArrayList<CloneableObject> getStepParameter()
  {
    return attributes;
  }

  public void addObjectChangeListener(ObjectChangeListener l)
  {
    if (listeners == null)
    {
      // Initial capacity 1 and load factor 1 keep the set small for the common case of a single
      // listener.
      listeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    listeners.add(l);
  }

  public void removeObjectChangeListener(ObjectChangeListener l)
  {
    if (listeners == null)
    {
      return;
    }
    listeners.remove(l);

    // An emptied set is reset to null, so later fireChangeEvent calls take the early return.
    if (listeners.size() == 0)
    {
      listeners = null;
    }
  }

  public void removeAllObjectChangeListeners()
  {
    listeners = null;
  }

  protected void fireChangeEvent()
  {
    if (listeners == null)
    {
      return;
    }
    // Each registered listener is called with this object as the changed source; HashSet gives no
    // fixed order of calls.
    Iterator<ObjectChangeListener> iter = listeners.iterator();
    while (iter.hasNext())
    {
      ObjectChangeListener l = null;

      l = iter.next();
      l.ifcModelObjectChange(this);
    }
  }

  /**
   * Deep copy: each non-null attribute is cloned and set through its setter. The parent context is
   * cloned too, so setParentContext registers the copy with the cloned parent and not the original
   * one. The step line number is not copied and stays 0, and the new object has no listeners, so
   * the setters notify no one.
   */
  public Object clone()
  {
    IfcGeometricRepresentationSubContext s = new IfcGeometricRepresentationSubContext();
    if (ContextIdentifier != null)
    {
      s.setContextIdentifier((IfcLabel)ContextIdentifier.clone());
    }
    if (ContextType != null)
    {
      s.setContextType((IfcLabel)ContextType.clone());
    }
    if (CoordinateSpaceDimension != null)
    {
      s.setCoordinateSpaceDimension((IfcDimensionCount)CoordinateSpaceDimension.clone());
    }
    if (Precision != null)
    {
      s.setPrecision((IfcReal)Precision.clone());
    }
    if (WorldCoordinateSystem != null)
    {
      s.setWorldCoordinateSystem((IfcAxis2Placement)WorldCoordinateSystem.clone());
    }
    if (TrueNorth != null)
    {
      s.setTrueNorth((IfcDirection)TrueNorth.clone());
    }
    if (ParentContext != null)
    {
      s.setParentContext((IfcGeometricRepresentationContext)ParentContext.clone());
    }
    if (TargetScale != null)
    {
      s.setTargetScale((IfcPositiveRatioMeasure)TargetScale.clone());
    }
    if (TargetView != null)
    {
      s.setTargetView((IfcGeometricProjectionEnum)TargetView.clone());
    }
    if (UserDefinedTargetView != null)
    {
      s.setUserDefinedTargetView((IfcLabel)UserDefinedTargetView.clone());
    }
    return s;
  }

  /**
   * The copy shares every attribute object with the original. Because setParentContext is used,
   * the copy is also added to the same parent's HasSubContexts_Inverse, so that parent then lists
   * both objects.
   */
  public Object shallowCopy()
  {
    IfcGeometricRepresentationSubContext s = new IfcGeometricRepresentationSubContext();
    if (ContextIdentifier != null)
    {
      s.setContextIdentifier(ContextIdentifier);
    }
    if (ContextType != null)
    {
      s.setContextType(ContextType);
    }
    if (CoordinateSpaceDimension != null)
    {
      s.setCoordinateSpaceDimension(CoordinateSpaceDimension);
    }
    if (Precision != null)
    {
      s.setPrecision(Precision);
    }
    if (WorldCoordinateSystem != null)
    {
      s.setWorldCoordinateSystem(WorldCoordinateSystem);
    }
    if (TrueNorth != null)
    {
      s.setTrueNorth(TrueNorth);
    }
    if (ParentContext != null)
    {
      s.setParentContext(ParentContext);
    }
    if (TargetScale != null)
    {
      s.setTargetScale(TargetScale);
    }
    if (TargetView != null)
    {
      s.setTargetView(TargetView);
    }
    if (UserDefinedTargetView != null)
    {
      s.setUserDefinedTargetView(UserDefinedTargetView);
    }
    return s;
  }

  public String toString()
  {
    // For example, "#12 IfcGeometricRepresentationSubContext"; getSimpleName uses the runtime
    // class, so a subclass would show its own name.
    return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName()
  {
    return "IfcGeometricRepresentationSubContext";
  }
}
