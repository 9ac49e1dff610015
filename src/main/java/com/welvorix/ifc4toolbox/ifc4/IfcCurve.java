package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The entity IfcCurve represents a geometric representation item that is a
 * general 1 dimensional curve and which may exist in a three dimensional
 * geometric space.
 */
public abstract class IfcCurve extends IfcGeometricRepresentationItem 
        implements IfcGeometricSetSelect, com.welvorix.step.core.ClassInterface	
        
       {
//ATTRIBUTES
			private static final String[] attributeNames = new String[] {};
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
	 * IfcCurve declares no attributes of its own, so values is not read.
	 */
	void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> values)
			{
			}
	void destruct()
            {
            super.destruct();
            // The parent state is cleared first, then the listeners are dropped.
            changeListeners = null;
            }
//ATTRIBUTE NAMES
    String[] getNonInverseAttributeTypes(){
        return attributeNames;
    }
//ATTRIBUTE TYPES
    Class<?>[] getNonInverseAttributeClasses(){
        // Empty, matching attributeNames; the two arrays must stay the same length.
        return new Class<?>[] {
        }; 
    }
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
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
        result = result.concat("IFCCURVE(");
        return result;
        }
    
        public String getStepParameter ( boolean localKey )
            {
            // localKey is ignored. The object is always referenced by its line number, e.g.
            // stepLineNumber 12 gives "#12".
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
void setStepLineNumber(int stepLineNumber)
        {
        this.stepLineNumber = stepLineNumber;
        }
//METHODS TO IMPLEMENT ATTRIBUTE CHECKS
    AttributeCheckReport checkDemandedAttributes()
        {
        AttributeCheckReport report = new AttributeCheckReport();
        return report;
        }
//METHODS FOR ATTRIBUTE CHECKS        
    void setStepParameter(ArrayList<CloneableObject> attributes)
        {
        this.attributes = attributes;
        }
    ArrayList<CloneableObject> getStepParameter()
        {
        return attributes;
        }
    
        
        
    
  public void addObjectChangeListener ( com.welvorix.step.core.ObjectChangeListener listener )
    {
    if (changeListeners == null)
      {
      // Created lazily and sized for a single listener, so objects without listeners carry no set.
      changeListeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
      }
    // A set, so registering the same listener twice still notifies it once.
    changeListeners.add ( listener);
    }
  public void removeObjectChangeListener ( com.welvorix.step.core.ObjectChangeListener listener )
    {
    if (changeListeners == null) return;
    changeListeners.remove ( listener);
    // Goes back to null when empty, so fireChangeEvent returns early again.
    if (changeListeners.size() == 0) changeListeners = null;
    }
    public void removeAllObjectChangeListeners ()
        {
        changeListeners = null;
        }
  protected void fireChangeEvent ()
    {
    if (changeListeners == null) return;
    // Iterates the live set in no defined order. Adding or removing listeners from inside a
    // callback can throw ConcurrentModificationException.
    Iterator<com.welvorix.step.core.ObjectChangeListener> iterator = changeListeners.iterator();
    com.welvorix.step.core.ObjectChangeListener currentListener;
    while (iterator.hasNext())
      {
      currentListener =iterator.next();
      currentListener.ifcModelObjectChange(this);
      }
    }
    
    @Override
    public abstract Object clone();
    @Override
    public abstract Object shallowCopy();

    @Override
    public String toString()
    {
    // Uses the runtime class name, so subclasses print their own name after "#" and the line
    // number.
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }
public String getClassName () {return "IfcCurve";}
}
