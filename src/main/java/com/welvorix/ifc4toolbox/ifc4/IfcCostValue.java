package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCostValue extends IfcAppliedValue implements ClassInterface
{
    /**
     * Internal list of attribute types. This is required to identify the targeted attribute by index (from inherited superclasses). 
     */
    private static final String[] ATTRIBUTE_TYPES = { 
            "IfcLabel", 
            "IfcText", 
            "IfcAppliedValueSelect", 
            "IfcMeasureWithUnit", 
            "IfcDate", 
            "IfcDate", 
            "IfcLabel", 
            "IfcLabel", 
            "IfcArithmeticOperatorEnum", 
            "LIST<IfcAppliedValue>"
    };
    /**
     * Internal list that points to the attributes for indexing and re-organization.
     */
    private ArrayList<CloneableObject> attributeList = null;
    
    /**
     * List with listeners to which changes to the object must be reported.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * The STEP line numbers holds the referenced line in the STEP file.
     */
    protected int stepLineNumber;

    /**
     * Simple constructor.
     */
    public IfcCostValue()
    {
        // No fields initiator.
    }
   
    /**
     * Generic constructor.
     * 
     * @param Name The raw entity-attribute value.
     * @param Description The raw entity-attribute value.
     * @param AppliedValue The raw entity-attribute value.
     * @param UnitBasis The raw entity-attribute value.
     * @param ApplicableDate The raw entity-attribute value.
     * @param FixedUntilDate The raw entity-attribute value.
     * @param Category The raw entity-attribute value.
     * @param Condition The raw entity-attribute value.
     * @param ArithmeticOperator The raw entity-attribute value.
     * @param Components The raw entity-attribute value.
     */
    public IfcCostValue(IfcLabel Name, IfcText Description, IfcAppliedValueSelect AppliedValue, IfcMeasureWithUnit UnitBasis, IfcDate ApplicableDate, IfcDate FixedUntilDate, IfcLabel Category, IfcLabel Condition, IfcArithmeticOperatorEnum ArithmeticOperator, LIST<IfcAppliedValue> Components)
    {
        // Assign all 'own' attributes.
        this.Name = Name;
        this.Description = Description;
        this.AppliedValue = AppliedValue;
        this.UnitBasis = UnitBasis;
        this.ApplicableDate = ApplicableDate;
        this.FixedUntilDate = FixedUntilDate;
        this.Category = Category;
        this.Condition = Condition;
        this.ArithmeticOperator = ArithmeticOperator;
        // The list is stored as given, not copied, so later changes to the caller's list show
        // through. No change event is fired here.
        this.Components = Components;
    }
    
    @Override
    final void initialize(ArrayList<CloneableObject> cloneableObjectList)
    {
        // Index i must match ATTRIBUTE_TYPES[i] and getNonInverseAttributeClasses()[i]. The list needs at
        // least ten entries, or get throws IndexOutOfBoundsException. An entry of the wrong type
        // throws ClassCastException. Null entries pass through as unset attributes.
        this.Name = (IfcLabel) cloneableObjectList.get(0);
        this.Description = (IfcText) cloneableObjectList.get(1);
        this.AppliedValue = (IfcAppliedValueSelect) cloneableObjectList.get(2);
        this.UnitBasis = (IfcMeasureWithUnit) cloneableObjectList.get(3);
        this.ApplicableDate = (IfcDate) cloneableObjectList.get(4);
        this.FixedUntilDate = (IfcDate) cloneableObjectList.get(5);
        this.Category = (IfcLabel) cloneableObjectList.get(6);
        this.Condition = (IfcLabel) cloneableObjectList.get(7);
        this.ArithmeticOperator = (IfcArithmeticOperatorEnum) cloneableObjectList.get(8);
        // This raw cast does not check the element type. A list holding other objects is only
        // caught when its elements are read as IfcAppliedValue.
        this.Components = (LIST) cloneableObjectList.get(9);
    }

    @Override
    final void destruct()
    {
        // The superclass state is reset first, then the listeners are dropped, so no further
        // change events reach old listeners.
        super.destruct();

        // Clear the listeners.
        listeners = null;
    }
    
    @Override
    final String[] getNonInverseAttributeTypes()
    {
        // This returns the shared static array itself. Changing an element would change it for
        // every instance.
        return ATTRIBUTE_TYPES;
    }
    
    @Override
    final Class<?>[] getNonInverseAttributeClasses()
    {
        // The length of 10 and the order must stay in step with ATTRIBUTE_TYPES. LIST.class
        // carries no element type, so only the string "LIST<IfcAppliedValue>" records it.
        Class<?>[] classList = new Class[10];
        classList[0] = IfcLabel.class;
        classList[1] = IfcText.class;
        classList[2] = IfcAppliedValueSelect.class;
        classList[3] = IfcMeasureWithUnit.class;
        classList[4] = IfcDate.class;
        classList[5] = IfcDate.class;
        classList[6] = IfcLabel.class;
        classList[7] = IfcLabel.class;
        classList[8] = IfcArithmeticOperatorEnum.class;
        classList[9] = LIST.class;
        return classList;
    }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> redefinedDerived = new HashSet<String>();
                
        return redefinedDerived;
    }
    
    @Override
    public String getStepLine()
    {
        // Create reusable variable.
        String stepLine = "#" + stepLineNumber + "= ";
        
        // Every attribute slot writes one of three things: "*" when its name is in the
        // redefined-derived set, "$" when it is null, or its own parameter. With all ten
        // attributes null and line number 12, the result is "#12=
        // IFCCOSTVALUE($,$,$,$,$,$,$,$,$,$);".
        stepLine += "IFCCOSTVALUE(";
        // A fresh set is built for each of the ten checks. This set is always empty here, so "*"
        // is never written for this entity.
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
        {
            stepLine += "*,";
        }
        else
        {
            // The flag is true only when the declared attribute type is an interface, such as a
            // select type. The value then writes itself with its type name. For example,
            // IfcCountMeasure gives IFCCOUNTMEASURE(5) instead of 5. Concrete declared types get
            // the bare value.
            if (Name != null)
                stepLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description"))
        {
            stepLine += "*,";
        }
        else
        {
            if (Description != null)
                stepLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("AppliedValue"))
        {
            stepLine += "*,";
        }
        else
        {
            if (AppliedValue != null)
                stepLine += ((RootInterface) AppliedValue).getStepParameter(IfcAppliedValueSelect.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("UnitBasis"))
        {
            stepLine += "*,";
        }
        else
        {
            if (UnitBasis != null)
                stepLine += ((RootInterface) UnitBasis).getStepParameter(IfcMeasureWithUnit.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("ApplicableDate"))
        {
            stepLine += "*,";
        }
        else
        {
            if (ApplicableDate != null)
                stepLine += ((RootInterface) ApplicableDate).getStepParameter(IfcDate.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("FixedUntilDate"))
        {
            stepLine += "*,";
        }
        else
        {
            if (FixedUntilDate != null)
                stepLine += ((RootInterface) FixedUntilDate).getStepParameter(IfcDate.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Category"))
        {
            stepLine += "*,";
        }
        else
        {
            if (Category != null)
                stepLine += ((RootInterface) Category).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Condition"))
        {
            stepLine += "*,";
        }
        else
        {
            if (Condition != null)
                stepLine += ((RootInterface) Condition).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("ArithmeticOperator"))
        {
            stepLine += "*,";
        }
        else
        {
            if (ArithmeticOperator != null)
                stepLine += ((RootInterface) ArithmeticOperator).getStepParameter(IfcArithmeticOperatorEnum.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Components"))
        {
            stepLine += "*);";
        }
        else
        {
            // The element type IfcAppliedValue, not LIST, decides whether the list items are
            // written with a type wrapper. The last slot ends the line with ");" instead of ",".
            if (Components != null)
                stepLine += ((RootInterface) Components).getStepParameter(IfcAppliedValue.class.isInterface()) + ");";
            else
                stepLine += "$);";
        }
        
        return stepLine;
    }

    @Override
    public String getStepParameter(boolean spfType)
    {
        // This is the form used when another entity refers to this one, e.g. "#12". spfType is
        // ignored because entity references are never type-wrapped.
        return "#" + stepLineNumber;
    }
    
    @Override
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }
    
    @Override
    final void setStepLineNumber(int stepLineNumber)
    {
        // Until this is called the number is 0, and both getStepLine and getStepParameter write
        // "#0".
        this.stepLineNumber = stepLineNumber;
        
    }
    
    @Override
    final AttributeCheckReport checkDemandedAttributes()
    {
        // No attribute of this entity is marked as demanded, so the report never flags a missing
        // value.
        AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
        
        return attributeCheckReport;
    }
    
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        // The list is kept by reference, not copied.
        this.attributeList = attributeList;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributeList;
    }
    
    /**
     * The set is created lazily with capacity 1 and load factor 1.0, so a single listener costs
     * almost no memory. Adding the same listener twice keeps only one entry.
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        // Check whether the hash set has been instantiated.
        if (listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1, 1.0f);

        // Add the object as listener.
        listeners.add(objectChangeListener);
    }
    
    /**
     * The set is dropped once it is empty, so null always means "no listeners". fireChangeEvent
     * relies on that to return early.
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        // Check whether the hash set has not been instantiated.
        if (listeners == null) return;

        // Remove the object as listener.
        listeners.remove(objectChangeListener);

        // Check whether the hash set has become empty.
        if (listeners.size() == 0)
            listeners = null;
    }
    
    @Override
    public void removeAllObjectChangeListeners()
    {
        // Set the hash set to null which effectively removes all listeners.
        listeners = null;
    }
    
    /**
     * A listener must not add or remove listeners on this object from inside its callback. The
     * loop iterates the live HashSet, so doing so throws ConcurrentModificationException.
     */
    @Override
    protected void fireChangeEvent()
    {
        // Check whether there are any listeners.
        if (listeners == null) return;

        // Iterate through all listeners and call their changed method.
        for (ObjectChangeListener objectChangeListener : listeners)
            objectChangeListener.ifcModelObjectChange(this);
    }
    /**
     * Clones this object including its references to other objects.
     * @return The cloned object of type {@link IfcCostValue}.
     */
    @Override
    public Object clone()
    {
        // Create the new object.
        IfcCostValue instance = new IfcCostValue();
        
        // 'assign' absolute attribute value.
        if (Name != null)
            instance.setName((IfcLabel) this.Name.clone());

        // 'assign' absolute attribute value.
        if (Description != null)
            instance.setDescription((IfcText) this.Description.clone());

        // 'assign' absolute attribute value.
        if (AppliedValue != null)
            instance.setAppliedValue((IfcAppliedValueSelect) this.AppliedValue.clone());

        // 'assign' absolute attribute value.
        if (UnitBasis != null)
            instance.setUnitBasis((IfcMeasureWithUnit) this.UnitBasis.clone());

        // 'assign' absolute attribute value.
        if (ApplicableDate != null)
            instance.setApplicableDate((IfcDate) this.ApplicableDate.clone());

        // 'assign' absolute attribute value.
        if (FixedUntilDate != null)
            instance.setFixedUntilDate((IfcDate) this.FixedUntilDate.clone());

        // 'assign' absolute attribute value.
        if (Category != null)
            instance.setCategory((IfcLabel) this.Category.clone());

        // 'assign' absolute attribute value.
        if (Condition != null)
            instance.setCondition((IfcLabel) this.Condition.clone());

        // 'assign' absolute attribute value.
        if (ArithmeticOperator != null)
            instance.setArithmeticOperator((IfcArithmeticOperatorEnum) this.ArithmeticOperator.clone());

        // 'assign' absolute attribute value.
        if (Components != null)
            instance.setComponents((LIST<IfcAppliedValue>) this.Components.clone());

        
        // Only the ten attributes are copied. The copy keeps step line number 0 and has no
        // listeners and no attribute list, so it needs a new line number before it is written.
        return instance;
    }
    
    @Override
    public Object shallowCopy()
    {
        // Create the new object.
        IfcCostValue instance = new IfcCostValue();
        
        // 'assign' absolute attribute value.
        if (Name != null)
            instance.setName(this.Name);

        // 'assign' absolute attribute value.
        if (Description != null)
            instance.setDescription(this.Description);

        // 'assign' absolute attribute value.
        if (AppliedValue != null)
            instance.setAppliedValue(this.AppliedValue);

        // 'assign' absolute attribute value.
        if (UnitBasis != null)
            instance.setUnitBasis(this.UnitBasis);

        // 'assign' absolute attribute value.
        if (ApplicableDate != null)
            instance.setApplicableDate(this.ApplicableDate);

        // 'assign' absolute attribute value.
        if (FixedUntilDate != null)
            instance.setFixedUntilDate(this.FixedUntilDate);

        // 'assign' absolute attribute value.
        if (Category != null)
            instance.setCategory(this.Category);

        // 'assign' absolute attribute value.
        if (Condition != null)
            instance.setCondition(this.Condition);

        // 'assign' absolute attribute value.
        if (ArithmeticOperator != null)
            instance.setArithmeticOperator(this.ArithmeticOperator);

        // 'assign' absolute attribute value.
        if (Components != null)
            instance.setComponents(this.Components);

        
        // The copy shares the same attribute objects. A change made inside one of them shows in
        // both instances.
        return instance;
    }
    
    @Override
    public String toString()
    {
        // getSimpleName reports the runtime class, so a subclass prints its own name, e.g. "#12
        // IfcCostValue" for this class.
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }
    
    @Override
    public String getClassName()
    {
        // This is a fixed literal, so unlike toString it stays "IfcCostValue" for subclasses.
        return "IfcCostValue";
    }
}
