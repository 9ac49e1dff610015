package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Single-valued property with four attributes, the first two inherited; it keeps no inverse
 * references.
 */
public class IfcPropertySingleValue extends IfcSimpleProperty implements ClassInterface {

    /**
     * Same order as the indices in initialize and the entries of getNonInverseAttributeClasses; all three
     * must change together.
     */
    final static private String [] attributeTypeNames = new String[] { 
      "IfcIdentifier", 
      "IfcText", 
      "IfcValue", 
      "IfcUnit"
    } ;

    private ArrayList<CloneableObject> attributeList = null ;

    private HashSet<ObjectChangeListener> changeListeners = null ;

    protected int stepLineNumber ;

    protected IfcValue NominalValue ;

    protected IfcUnit Unit ;


    /** 
     * Constructor with null-valued attributes.
     */
    public IfcPropertySingleValue() { /* empty */ }

    /** 
     * Constructor with attribute values.
     */
    public IfcPropertySingleValue(IfcIdentifier pName, IfcText pDescription, IfcValue pNominalValue, IfcUnit pUnit) { 
        // Fields are set directly, so no change event fires.
        super.Name = pName ;
        super.Description = pDescription ;
        this.NominalValue = pNominalValue ;
        this.Unit = pUnit ;

    }

    /**
     * Assigns directly without firing a change event, unlike setNominalValue and setUnit.
     */
    public void setParameters(IfcIdentifier pName, IfcText pDescription, IfcValue pNominalValue, IfcUnit pUnit) { 
        super.Name = pName ;
        super.Description = pDescription ;
        this.NominalValue = pNominalValue ;
        this.Unit = pUnit ;

    }


    @Override
    final void initialize(ArrayList<CloneableObject> pArguments) {

        // Positions 0 to 3 follow attributeTypeNames; a shorter list throws
        // IndexOutOfBoundsException and a wrong element type throws ClassCastException.
        super.Name = (IfcIdentifier)pArguments.get(0) ;

        super.Description = (IfcText)pArguments.get(1) ;

        this.NominalValue = (IfcValue)pArguments.get(2) ;

        this.Unit = (IfcUnit)pArguments.get(3) ;

    }

    @Override
    final void destruct() {
      super.destruct() ;
      // Only listeners are dropped; attribute values stay.
      this.changeListeners = null ;
    }


    @Override
    final String[] getNonInverseAttributeTypes() {
        return attributeTypeNames ;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] {
          IfcIdentifier.class, 
          IfcText.class, 
          IfcValue.class, 
          IfcUnit.class
        } ;
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // Empty, so no attribute is ever written as "*".
        return new HashSet<String>() ;
    }


    /**
     * With step line 5 and all attributes null the result is "#5=
     * IFCPROPERTYSINGLEVALUE($,$,$,$);".
     */
    @Override
    public String getStepLine() {

        String stepLineStr = "#" + this.stepLineNumber + "= " ;

        stepLineStr = stepLineStr.concat("IFCPROPERTYSINGLEVALUE(") ;


        if (getRedefinedDerivedAttributeTypes().contains("Name"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (super.Name != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)super.Name).getStepParameter(IfcIdentifier.class.isInterface())+ ",") ;
            } else {
                stepLineStr = stepLineStr.concat("$,") ;
            }
        }



        if (getRedefinedDerivedAttributeTypes().contains("Description"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (super.Description != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)super.Description).getStepParameter(IfcText.class.isInterface())+ ",") ;
            } else {
                stepLineStr = stepLineStr.concat("$,") ;
            }
        }



        if (getRedefinedDerivedAttributeTypes().contains("NominalValue"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (this.NominalValue != null) {
                // The flag is whether the declared type is an interface, so the typed form is
                // requested only then.
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)this.NominalValue).getStepParameter(IfcValue.class.isInterface())+ ",") ;
            } else {
                stepLineStr = stepLineStr.concat("$,") ;
            }
        }



        if (getRedefinedDerivedAttributeTypes().contains("Unit"))
            stepLineStr = stepLineStr.concat("*);") ;
        else {
            if (this.Unit != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)this.Unit).getStepParameter(IfcUnit.class.isInterface())+ ");") ;
            } else {
                stepLineStr = stepLineStr.concat("$);") ;
            }
        }


        return stepLineStr ;
    }

    /**
     * Returns a string which represents an instance reference to an IfcPropertySingleValue object.
     * 
     * @param isTypedParameter 
     *        not used; the instance reference is returned in either case
     * 
     * @return the instance reference, i.e. "#" followed by the step line number 
     */
    @Override
    public String getStepParameter(boolean isTypedParameter) {
        // Only the reference "#n" is written here; the full record comes from getStepLine.
        return  "#" + this.stepLineNumber ;
    }

    /** 
     * Returns the instance reference which represents an IfcPropertySingleValue object 
     * in an exchange structure. The returned integer value is actually the <em>line number</em> 
     * of the object in an <code>.stp</code> file. - Method <code>setStepLineNumber</code> sets
     * this line number. 
     * 
     * @return the attribute value 
     */
    public int getStepLineNumber() {
        return stepLineNumber ;
    }

    final void setStepLineNumber(int pStepLineNumber) {
        this.stepLineNumber = pStepLineNumber ;
    }


    /**
     * Sets attribute NominalValue.
     * 
     * @param pNominalValue
     *        the new value for the attribute
     */
    public void setNominalValue(IfcValue pNominalValue) {
        this.NominalValue = pNominalValue ;
        fireChangeEvent() ;
    }
    /**
     * Returns attribute NominalValue.
     * 
     * @return the attribute value (possibly null)
     */
    public IfcValue getNominalValue() {
        return this.NominalValue ;
    }

    /**
     * Sets attribute Unit.
     * 
     * @param pUnit
     *        the new value for the attribute
     */
    public void setUnit(IfcUnit pUnit) {
        this.Unit = pUnit ;
        fireChangeEvent() ;
    }
    /**
     * Returns attribute Unit.
     * 
     * @return the attribute value (possibly null)
     */
    public IfcUnit getUnit() {
        return this.Unit ;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport demandedAttributesReport = new AttributeCheckReport() ;

        // Only Name is demanded; Description, NominalValue and Unit may be null.
        demandedAttributesReport.addDemandedAttribute("Name", (super.Name != null)) ;

        return demandedAttributesReport ;
    }


    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributeList) {
        this.attributeList = attributeList ;
    }

    /**
     *  Not part of the public API.
     */
    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList ;
    }

    /**
     * Allows an application to register a listener, the
     * <code>ifcModelObjectChange</code> method of which will
     * be called whenever this object is changed.
     *
     * @param pListener
     *        pointer to the listener instance
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener pListener) {
        if (changeListeners == null)
           changeListeners = new HashSet<ObjectChangeListener>(1, 1) ;
         changeListeners.add(pListener) ;
    }

    /**
     * Removes a specific listener for the change event of this object 
     * from the list of listeners. 
     *
     * @param pListener
     *        pointer to the listener instance which is to be removed
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener pListener) {
        if (changeListeners == null)
           return ;
        changeListeners.remove(pListener) ;
        // An empty set is dropped so fireChangeEvent can return on null.
        if (changeListeners.size() == 0) {
           changeListeners = null ;
        }
    }

    /**
     * Removes all registered listeners for the change event of
     * this object.
     */
    @Override
    public void removeAllObjectChangeListeners() {
        changeListeners = null ;
    }

    /**
     * Fires a change event to all listeners.
     */
    @Override
    protected void fireChangeEvent() {
        if (changeListeners == null)
            return ;
        // Order is unspecified; the loop runs over a copy, so a listener may change this object's
        // listeners during the callback.
        Iterator<ObjectChangeListener> iter = new ArrayList<ObjectChangeListener>(changeListeners).iterator() ;
        while (iter.hasNext()) {
            ObjectChangeListener l = iter.next() ;
            l.ifcModelObjectChange(this) ;
        }
    }


    /** 
     * Clones this object (see interface <code>java.lang.Cloneable</code>). This method
     * creates a new object and sets all attributes explicitly using the <code>clone</code> method.
     */
    public Object clone() {
        // Attributes are cloned through the setters; the step line number and listeners are not
        // copied.
        IfcPropertySingleValue myClone = new IfcPropertySingleValue() ;
        if (this.Name != null)
            myClone.setName((IfcIdentifier)this.Name.clone()) ;
        if (this.Description != null)
            myClone.setDescription((IfcText)this.Description.clone()) ;
        if (this.NominalValue != null)
            myClone.setNominalValue((IfcValue)this.NominalValue.clone()) ;
        if (this.Unit != null)
            myClone.setUnit((IfcUnit)this.Unit.clone()) ;

        return myClone ;
    }

    /** 
     * Clones this object (see interface <code>java.lang.Cloneable</code>). This method
     * creates a new object and sets all attributes using the passed references.
     */
    public Object shallowCopy() {
        // The copy holds the same attribute objects, so mutating one of them is seen through both.
        IfcPropertySingleValue myCopy = new IfcPropertySingleValue() ;
        if (this.Name != null)
            myCopy.setName(this.Name) ;
        if (this.Description != null)
            myCopy.setDescription(this.Description) ;
        if (this.NominalValue != null)
            myCopy.setNominalValue(this.NominalValue) ;
        if (this.Unit != null)
            myCopy.setUnit(this.Unit) ;

        return myCopy ;
    }

    /**
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
      // Step line 5 gives "#5 IfcPropertySingleValue".
      return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName() ;
    }

    @Override
    public String getClassName() {
        return "IfcPropertySingleValue" ;
    }

}
