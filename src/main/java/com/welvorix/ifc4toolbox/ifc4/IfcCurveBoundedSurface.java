package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The entity IfcCurveBoundedSurface defines a bounded surface that lies in an
 * infinite surface; it represents part of the surface by a set of boundary
 * curves, all of which lie on that surface.
 * 
 * @param BasisSurface
 *            The unbounded surface which has been limited by the set of
 *            Boundaries (defined below).
 * @param Boundaries
 *            Defines the boundaries of the surface. (attributes must be set)
 * @param ImplicitOuter
 *            Switch in order to specify whether or not the outer boundary has
 *            to be derived from the boundary of the basis surface.
 * 
 */
public class IfcCurveBoundedSurface extends IfcBoundedSurface 
        implements com.welvorix.step.core.ClassInterface
       {
//ATTRIBUTES
private static final String[] attributeNames = new String[] {
    "IfcSurface",
    "SET<IfcBoundaryCurve>",
    "IfcBoolean"
};
/**
 * The attribute values in the order of the attributeNames (may contain null
 * for not provided attributes)
 */
private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;

private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners = null;
/**
 * The STEP line number.
 */
protected int stepLineNumber;
/**
 * The unbounded surface which has been limited by the set of Boundaries
 * (defined below).
 * 
 */
protected IfcSurface BasisSurface;
/**
 * Defines the boundaries of the surface. (attributes must be set)
 * 
 */
protected com.welvorix.step.core.SET<IfcBoundaryCurve> Boundaries;
/**
 * Switch in order to specify whether or not the outer boundary has to be
 * derived from the boundary of the basis surface.
 * 
 *  NOTE If this flag is set TRUE no outer boundary is explicitely defined by
 * the set of Boundaries, rather the outer boundary has to be derived from the
 * extent of the basis surface. The boundaries have then all to be in the
 * interior of the surface. If attribute is set FALSE, then an outer boundary
 * is available and the attribute Boundaries contains all outer and inner
 * boundaries.
 * 
 * 
 */
protected com.welvorix.ifc4toolbox.ifc4.IfcBoolean ImplicitOuter;
/**
 * Constructor to create an object, STEP attributes set, when used, have to be
 * set extra by using setParameters().
 */
public IfcCurveBoundedSurface()
        {
        super();
        }
/**
 * Constructor to create an object and set the STEP attributes every time
 * directly in the constructor.
 * 
 * @param BasisSurface
 *            The unbounded surface which has been limited by the set of
 *            Boundaries (defined below).
 * @param Boundaries
 *            Defines the boundaries of the surface. (attributes must be set)
 * @param ImplicitOuter
 *            Switch in order to specify whether or not the outer boundary has
 *            to be derived from the boundary of the basis surface.
 */
public IfcCurveBoundedSurface(IfcSurface BasisSurface, SET<IfcBoundaryCurve> Boundaries, IfcBoolean ImplicitOuter)
        {
        // Stores the references as given and fires no change event.
        this.BasisSurface = BasisSurface;
        this.Boundaries = Boundaries;
        this.ImplicitOuter = ImplicitOuter;
        }
/**
 * Fine method to set all STEP attributes it will replace all previously set
 * attributes.
 * 
 * @param BasisSurface
 *            The unbounded surface which has been limited by the set of
 *            Boundaries (defined below).
 * @param Boundaries
 *            Defines the boundaries of the surface. (attributes must be set)
 * @param ImplicitOuter
 *            Switch in order to specify whether or not the outer boundary has
 *            to be derived from the boundary of the basis surface.
 */
public void setParameters(IfcSurface BasisSurface, SET<IfcBoundaryCurve> Boundaries, IfcBoolean ImplicitOuter)
        {
        // Unlike the single-attribute setters, this replaces all three attributes without firing a
        // change event.
        this.BasisSurface = BasisSurface;
        this.Boundaries = Boundaries;
        this.ImplicitOuter = ImplicitOuter;
        }
@SuppressWarnings("unchecked")
final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> values)
        {
        // values must hold at least three entries, in the order BasisSurface, Boundaries,
        // ImplicitOuter. This is the same order as attributeNames, getNonInverseAttributeClasses and
        // getStepLine. A wrong type throws ClassCastException; the SET element type is not checked
        // at runtime.
        this.BasisSurface = (com.welvorix.ifc4toolbox.ifc4.IfcSurface)values.get(0);
            this.Boundaries = (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcBoundaryCurve>)values.get(1);
        this.ImplicitOuter = (com.welvorix.ifc4toolbox.ifc4.IfcBoolean)values.get(2);
        }
final void destruct()
            {
            super.destruct();
            // Parent state first, then this class's listeners.
            changeListeners = null;
            }
//ATTRIBUTE NAMES
    final String[] getNonInverseAttributeTypes(){
        return attributeNames;
    }
//ATTRIBUTE TYPES
    final Class<?>[] getNonInverseAttributeClasses(){
        // SET.class loses the element type; attributeNames keeps it as "SET<IfcBoundaryCurve>".
        return new Class<?>[] {
            IfcSurface.class,
            SET.class,
            IfcBoolean.class
        }; 
    }
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        // An empty set means no attribute is written as "*".
        return new HashSet<String>();
    }

/**
 * Gets the STEP line for this object.
 * 
 * @return The STEP model line as a String.
 */
public String getStepLine()
        {
        String result = "#" + stepLineNumber + "= ";
        result = result.concat("IFCCURVEBOUNDEDSURFACE(");
  // Each attribute is written as "*" if listed as redefined-derived, as its parameter if set,
  // otherwise as "$". With all three null and stepLineNumber 5 the line is "#5=
  // IFCCURVEBOUNDEDSURFACE($,$,$);".
  if ( getRedefinedDerivedAttributeTypes().contains("BasisSurface"))
          {
      result = result.concat("*,");           
          } 
           else if (BasisSurface != null)
          {
      // The flag passed is whether the declared attribute type is an interface, so a typed wrapper
      // is requested only for interface-typed attributes.
      result = result.concat( BasisSurface.getStepParameter(IfcSurface.class.isInterface())  + ",");           
        }       
     else result = result.concat("$,");
        
  // getRedefinedDerivedAttributeTypes builds a new set on every call, once per attribute.
  if ( getRedefinedDerivedAttributeTypes().contains("Boundaries"))
          {
      result = result.concat("*,");           
          } 
           else if (Boundaries != null)
          {
      result = result.concat( Boundaries.getStepParameter(IfcBoundaryCurve.class.isInterface())  + ",");           
        }       
     else result = result.concat("$,");
        
  if ( getRedefinedDerivedAttributeTypes().contains("ImplicitOuter"))
          {
      // The last attribute closes the line with ");" instead of ",".
      result = result.concat("*);");           
          } 
           else if (ImplicitOuter != null)
          {
      result = result.concat( ImplicitOuter.getStepParameter(IfcBoolean.class.isInterface())  + ");");           
        }       
     else result = result.concat("$);");
        
        return result;
        }
    
        public String getStepParameter ( boolean localKey )
            {
            // localKey is ignored; always "#" plus the line number.
            return "#" + stepLineNumber;
            }
/**
 * Gets the STEP line number of this object.
 * 
 * @return The STEP line number.
 */
public int getStepLineNumber ()
        {
        return stepLineNumber;
        }

/**
 * Sets the STEP line number of this object.
 * 
 * @param stepLineNumber
 *            The STEP line number.
 */
final void setStepLineNumber(int stepLineNumber)
        {
        this.stepLineNumber = stepLineNumber;
        }
/**
 * Sets the attribute "BasisSurface"; for explanation of the attribute see
 * get-method.
 * 
 * @param BasisSurface
 *            The unbounded surface which has been limited by the set of
 *            Boundaries (defined below).
 */
public void setBasisSurface(IfcSurface BasisSurface)
        {
        this.BasisSurface = BasisSurface;
        // The event fires after the assignment, so listeners see the new value.
        fireChangeEvent ();
        }

/**
 * Gets the attribute "BasisSurface"; The unbounded surface which has been
 * limited by the set of Boundaries (defined below).
 * 
 * @return The Object of com.welvorix.ifc4toolbox.ifc4.IfcSurface.
 */
public com.welvorix.ifc4toolbox.ifc4.IfcSurface getBasisSurface()
        {
        return this.BasisSurface;
        }

/**
 * Sets the attribute "Boundaries" to a completely new set of objects, it
 * overwrites all objects in the list before. For explanation of the attribute
 * see get-method.
 * 
 * @param Boundaries
 *            Defines the boundaries of the surface. (attributes must be set)
 */
public void setBoundaries(SET<IfcBoundaryCurve> Boundaries)
        {
        // Keeps the caller's SET itself. Later changes the caller makes to it alter this attribute
        // without an event.
        this.Boundaries =  Boundaries;
        fireChangeEvent ();
        }

/**
 * Gets the attribute "Boundaries"; A SET of objects for the attribute
 * "Boundaries". Defines the boundaries of the surface. (attributes must be
 * set)
 * 
 * @return A SET<com.welvorix.ifc4toolbox.ifc4.IfcBoundaryCurve>.
 */
public SET<IfcBoundaryCurve> getBoundaries()
        {
    // Returns a new SET object rather than the field. Use the add, remove and clear methods to
    // change the attribute and notify listeners.
    if (Boundaries != null) return new SET<IfcBoundaryCurve> (this.Boundaries);
        return null;
        }

/**
 * Adds a new object to the attribute "Boundaries".
 */
public void addBoundaries(IfcBoundaryCurve Boundaries)
        {
        // Creates the set on first add. The event fires even if the curve was already present.
        if (this.Boundaries == null)
                this.Boundaries = new SET<IfcBoundaryCurve> ();
        this.Boundaries.add(Boundaries);
        fireChangeEvent ();
        }

/**
 * Adds a collection of new objects to the attribute "Boundaries".
 */
public void addAllBoundaries(Collection<IfcBoundaryCurve> Boundaries)
        {
        if (this.Boundaries == null)
                this.Boundaries = new SET<IfcBoundaryCurve> ();
        // One event for the whole collection, not one per element.
        this.Boundaries.addAll(Boundaries);
        fireChangeEvent ();
        }

/**
 * Clears the List "Boundaries".
 */
public void clearBoundaries()
        {
        // Leaves an empty set, not null, so checkDemandedAttributes still counts Boundaries as present. No
        // event when the set is null.
        if (this.Boundaries != null)
                {
                        this.Boundaries.clear();
                fireChangeEvent ();
                }
        }

/**
 * Removes an object from "Boundaries".
 */
public void removeBoundaries(IfcBoundaryCurve Boundaries)
        {
        if (this.Boundaries != null)
                {
                        // The event fires whenever the set exists, even if the curve was not in
                        // it.
                        this.Boundaries.remove(Boundaries);
                fireChangeEvent ();
                }
        }

/**
 * Removes all provided objects from "Boundaries".
 */
public void removeAllBoundaries(Collection<IfcBoundaryCurve> Boundaries)
        {
        if (this.Boundaries != null)
                {
                        // As in removeBoundaries, the event fires even if nothing was removed.
                        this.Boundaries.removeAll(Boundaries);
                fireChangeEvent ();
                }
        }

/**
 * Sets the attribute "ImplicitOuter"; for explanation of the attribute see
 * get-method.
 * 
 * @param ImplicitOuter
 *            Switch in order to specify whether or not the outer boundary has
 *            to be derived from the boundary of the basis surface.
 */
public void setImplicitOuter(IfcBoolean ImplicitOuter)
        {
        this.ImplicitOuter = ImplicitOuter;
        fireChangeEvent ();
        }

/**
 * Gets the attribute "ImplicitOuter"; Switch in order to specify whether or
 * not the outer boundary has to be derived from the boundary of the basis
 * surface.
 * 
 *  NOTE If this flag is set TRUE no outer boundary is explicitly defined by
 * the set of Boundaries, rather the outer boundary has to be derived from the
 * extent of the basis surface. The boundaries have then all to be in the
 * interior of the surface. If attribute is set FALSE, then an outer boundary
 * is available and the attribute Boundaries contains all outer and inner
 * boundaries.
 * 
 * 
 * 
 * @return The Object of com.welvorix.ifc4toolbox.ifc4.IfcBoolean.
 */
public com.welvorix.ifc4toolbox.ifc4.IfcBoolean getImplicitOuter()
        {
        return this.ImplicitOuter;
        }
//METHODS TO IMPLEMENT ATTRIBUTE CHECKS
@SuppressWarnings("unused")
final AttributeCheckReport checkDemandedAttributes()
        {
        AttributeCheckReport report = new AttributeCheckReport();
       // Only null is checked; an empty Boundaries set passes.
       report.addDemandedAttribute("BasisSurface" , BasisSurface != null  );
       report.addDemandedAttribute("Boundaries" , Boundaries != null  );
       report.addDemandedAttribute("ImplicitOuter" , ImplicitOuter != null  );
        return report;
        }
//METHODS FOR ATTRIBUTE CHECKS        
final void setStepParameter(ArrayList<CloneableObject> attributes)
        {
        // This raw list is held separately from the typed fields, and nothing here keeps the two
        // in sync.
        this.attributes = attributes;
        }
final ArrayList<CloneableObject> getStepParameter()
        {
        return attributes;
        }
    
        
        
    
  public void addObjectChangeListener ( com.welvorix.step.core.ObjectChangeListener listener )
    {
    if (changeListeners == null)
      {
      // Same lazy single-listener set as the other entities; it returns to null when the last
      // listener is removed.
      changeListeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
      }
    changeListeners.add ( listener);
    }
  public void removeObjectChangeListener ( com.welvorix.step.core.ObjectChangeListener listener )
    {
    if (changeListeners == null) return;
    changeListeners.remove ( listener);
    if (changeListeners.size() == 0) changeListeners = null;
    }
    public void removeAllObjectChangeListeners ()
        {
        changeListeners = null;
        }
  protected void fireChangeEvent ()
    {
    if (changeListeners == null) return;
    // Listener order is unspecified. Changing listeners during a callback can throw
    // ConcurrentModificationException.
    Iterator<com.welvorix.step.core.ObjectChangeListener> iterator = changeListeners.iterator();
    com.welvorix.step.core.ObjectChangeListener currentListener;
    while (iterator.hasNext())
      {
      currentListener =iterator.next();
      currentListener.ifcModelObjectChange(this);
      }
    }
    
     
    public Object clone()
        {
        // Each attribute is cloned. The result is fresh, so its setters notify nobody. Listeners
        // are not carried over and the result's stepLineNumber stays 0.
        IfcCurveBoundedSurface result = new IfcCurveBoundedSurface();
        if (BasisSurface != null )
                {
                result.setBasisSurface ( (com.welvorix.ifc4toolbox.ifc4.IfcSurface)this.BasisSurface.clone());
                }
        if (Boundaries != null )
                {
                result.setBoundaries ( (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcBoundaryCurve>)this.Boundaries.clone());
                }
        if (ImplicitOuter != null )
                {
                result.setImplicitOuter ( (com.welvorix.ifc4toolbox.ifc4.IfcBoolean)this.ImplicitOuter.clone());
                }
        return result;
    }

      public Object shallowCopy()
        {
        // Shares the same attribute objects, including the Boundaries set. addBoundaries on either
        // object therefore changes both, but fires only that object's listeners.
        IfcCurveBoundedSurface result = new IfcCurveBoundedSurface();
        if (BasisSurface != null )
                {
                result.setBasisSurface (this.BasisSurface);
                }
        if (Boundaries != null )
                {
                result.setBoundaries (this.Boundaries);
                }
        if (ImplicitOuter != null )
                {
                result.setImplicitOuter (this.ImplicitOuter);
                }
        return result;
    }
 
   @Override
    public String toString()
    {
    // Example: stepLineNumber 5 gives "#5 IfcCurveBoundedSurface".
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }
 public String getClassName () {return "IfcCurveBoundedSurface";}
}
