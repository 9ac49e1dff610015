package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcMaterialConstituent extends IfcMaterialDefinition implements ClassInterface
{
    /**
     * Parallel to the classes returned by getNonInverseAttributeClasses(); Name and Category both map to IfcLabel.
     */
    private static final String[] ATTRIBUTE_NAMES =
        { "IfcLabel", "IfcText", "IfcMaterial", "IfcNormalisedRatioMeasure", "IfcLabel" };

    private ArrayList<CloneableObject> attributes = null;

    private HashSet<ObjectChangeListener> listeners = null;

    protected int stepLineNumber;

    protected IfcLabel Name;

    protected IfcText Description;

    protected IfcMaterial Material;

    protected IfcNormalisedRatioMeasure Fraction;

    protected IfcLabel Category;

    protected IfcMaterialConstituentSet ToMaterialConstituentSet_Inverse;

    public IfcMaterialConstituent()
    {

    }

    /**
     * @param name         Name : IfcLabel (optional)
     * @param description  Description : IfcText (optional)
     * @param material     Material : IfcMaterial (mandatory)
     * @param fraction     Fraction : IfcNormalisedRatioMeasure (optional)
     * @param category     Category : IfcLabel (optional)
     */
    public IfcMaterialConstituent(IfcLabel name, IfcText description, IfcMaterial material, IfcNormalisedRatioMeasure fraction, IfcLabel category)
    {
        // Unlike the setters, this fires no change event.
        this.Name = name;
        this.Description = description;
        this.Material = material;
        this.Fraction = fraction;
        this.Category = category;
    }

    /**
     * @param name         Name : IfcLabel (optional)
     * @param description  Description : IfcText (optional)
     * @param material     Material : IfcMaterial (mandatory)
     * @param fraction     Fraction : IfcNormalisedRatioMeasure (optional)
     * @param category     Category : IfcLabel (optional)
     */
    public void setParameters(IfcLabel name, IfcText description, IfcMaterial material, IfcNormalisedRatioMeasure fraction, IfcLabel category)
    {
        // Assigns all five attributes without firing a change event, so listeners are not told.
        this.Name = name;
        this.Description = description;
        this.Material = material;
        this.Fraction = fraction;
        this.Category = category;
    }

    /**
     * Assigns the attributes from a parsed attribute list in declaration order
     */
    final void initialize(ArrayList<CloneableObject> attrList)
    {
        // Indices must match the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses(); a list shorter than five throws
        // IndexOutOfBoundsException and a wrong element type throws ClassCastException.
        this.Name = (IfcLabel) attrList.get(0);
        this.Description = (IfcText) attrList.get(1);
        this.Material = (IfcMaterial) attrList.get(2);
        this.Fraction = (IfcNormalisedRatioMeasure) attrList.get(3);
        this.Category = (IfcLabel) attrList.get(4);
    }

    /**
     * Drops the listeners and the inverse reference
     */
    @Override
    final void destruct()
    {
        // The superclass state is cleared before this class drops its own listeners and inverse
        // reference.
        super.destruct();
        this.listeners = null;
        this.ToMaterialConstituentSet_Inverse = null;
    }

    final String[] getNonInverseAttributeTypes()
    {
        // The same array instance is returned on every call, so a change by a caller is seen by
        // all instances.
        return ATTRIBUTE_NAMES;
    }

    final Class<?>[] getNonInverseAttributeClasses()
    {
        // A new array is built on each call, unlike getNonInverseAttributeTypes().
        return new Class<?>[]
            { IfcLabel.class, IfcText.class, IfcMaterial.class, IfcNormalisedRatioMeasure.class, IfcLabel.class };
    }

    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> redefinedDerivedAttributes = new HashSet<>();
        return redefinedDerivedAttributes;
    }

    public String getStepLine()
    {
        // Attributes are written in ATTRIBUTE_NAMES order, a null one as "$"; with every attribute
        // null the line is "#7= IFCMATERIALCONSTITUENT($,$,$,$,$);" for stepLineNumber 7.
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine += "IFCMATERIALCONSTITUENT(";
        // The set is always empty here, so "*" is never written unless a subclass overrides
        // getRedefinedDerivedAttributeTypes.
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
            stepLine += "*,";
        else if (Name != null)
            stepLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
        else
            stepLine += "$,";
        if (getRedefinedDerivedAttributeTypes().contains("Description"))
            stepLine += "*,";
        else if (Description != null)
            stepLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
        else
            stepLine += "$,";
        if (getRedefinedDerivedAttributeTypes().contains("Material"))
            stepLine += "*,";
        else if (Material != null)
            stepLine += ((RootInterface) Material).getStepParameter(IfcMaterial.class.isInterface()) + ",";
        else
            stepLine += "$,";
        if (getRedefinedDerivedAttributeTypes().contains("Fraction"))
            stepLine += "*,";
        else if (Fraction != null)
            stepLine += ((RootInterface) Fraction).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",";
        else
            stepLine += "$,";
        // Category is last, so its branch closes the parameter list with ");" instead of a comma.
        if (getRedefinedDerivedAttributeTypes().contains("Category"))
            stepLine += "*);";
        else if (Category != null)
            stepLine += ((RootInterface) Category).getStepParameter(IfcLabel.class.isInterface()) + ");";
        else
            stepLine += "$);";
        return stepLine;
    }

    public String getStepParameter(boolean localCall)
    {
        // Other lines refer to this object only by its line number, which stays 0 until setStepLineNumber(int)
        // sets it.
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber()
    {
        return this.stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber)
    {
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Get Inverse Attribute ToMaterialConstituentSet
     *
     * @return IfcMaterialConstituentSet reference
     */
    public IfcMaterialConstituentSet getToMaterialConstituentSet_Inverse()
    {
        return this.ToMaterialConstituentSet_Inverse;
    }

    /**
     * Set Attribute Name
     *
     * @param name IfcLabel reference (optional)
     */
    public void setName(IfcLabel name)
    {
        this.Name = name;
        fireChangeEvent();
    }

    /**
     * Get Attribute Name
     *
     * @return IfcLabel reference
     */
    public IfcLabel getName()
    {
        return this.Name;
    }

    /**
     * Set Attribute Description
     * @param description IfcText reference (optional)
     */
    public void setDescription(IfcText description) 
    {
        this.Description = description;
        fireChangeEvent();
    }

    /**
     * Get Attribute Description
     *
     * @return IfcText reference
     */
    public IfcText getDescription() 
    {
        return this.Description;
    }

    /**
     * Set Attribute Material
     *
     * @param material IfcMaterial reference (mandatory)
     */
    public void setMaterial(IfcMaterial material)
    {
        this.Material = material;
        fireChangeEvent();
    }

    /**
     * Get Attribute Material
     *
     * @return IfcMaterial reference
     */
    public IfcMaterial getMaterial()
    {
        return this.Material;
    }

    /**
     * Set Attribute Fraction
     *
     * @param fraction IfcNormalisedRatioMeasure reference (optional)
     */
    public void setFraction(IfcNormalisedRatioMeasure fraction)
    {
        this.Fraction = fraction;
        fireChangeEvent();
    }

    /**
     * Get Attribute Fraction
     *
     * @return IfcNormalisedRatioMeasure reference
     */
    public IfcNormalisedRatioMeasure getFraction()
    {
        return this.Fraction;
    }

    /**
     * Set Attribute Category
     *
     * @param category IfcLabel reference (optional)
     */
    public void setCategory(IfcLabel category)
    {
        this.Category = category;
        fireChangeEvent();
    }

    /**
     * Get Attribute Category
     *
     * @return IfcLabel reference
     */
    public IfcLabel getCategory()
    {
        return this.Category;
    }

    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport report = new AttributeCheckReport();
        // Material is the only attribute reported as demanded; the others may be null.
        report.addDemandedAttribute("Material", Material != null);
        return report;
    }

    final void setStepParameter(ArrayList<CloneableObject> attributes)
    {
        this.attributes = attributes;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return this.attributes;
    }

    public void addObjectChangeListener(ObjectChangeListener newListener)
    {
        if (listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1, 1f);
        this.listeners.add(newListener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if (listeners == null)
            return;
        listeners.remove(listener);
        // The set goes back to null when empty, so fireChangeEvent returns at once.
        if (listeners.size() == 0)
            listeners = null;
    }

    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }

    protected void fireChangeEvent()
    {
        if (listeners == null)
            return;
        // Listeners must not add or remove listeners from inside the callback, since the set is
        // iterated directly and would throw ConcurrentModificationException.
        for (Iterator<ObjectChangeListener> liListener = listeners.iterator(); liListener.hasNext();)
        {
            ObjectChangeListener listener = liListener.next();
            listener.ifcModelObjectChange(this);
        }
    }

    public Object clone()
    {
        // The copy has no listeners, so the setters fire nothing; it keeps line number 0 and has
        // no inverse reference.
        IfcMaterialConstituent copy = new IfcMaterialConstituent();

        if (Name != null)
            copy.setName((IfcLabel) Name.clone());

        if (Description != null)
            copy.setDescription((IfcText) Description.clone());

        // Material is cloned as well, so the copy does not share it with this object.
        if (Material != null)
            copy.setMaterial((IfcMaterial) Material.clone());

        if (Fraction != null)
            copy.setFraction((IfcNormalisedRatioMeasure) Fraction.clone());

        if (Category != null)
            copy.setCategory((IfcLabel) Category.clone());

        return copy;
    }

    public Object shallowCopy()
    {
        // The copy shares the same attribute objects, so a change to one of them shows in both.
        IfcMaterialConstituent copy = new IfcMaterialConstituent();

        if (Name != null)
            copy.setName(Name);

        if (Description != null)
            copy.setDescription(Description);

        if (Material != null)
            copy.setMaterial(Material);

        if (Fraction != null)
            copy.setFraction(Fraction);

        if (Category != null)
            copy.setCategory(Category);

        return copy;
    }

    /**
     * Describes this object by its step line number and class name
     * 
     * @return step line number and simple class name, for debug purposes only
     */
    public String toString()
    {
        // Gives, for example, "#12 IfcMaterialConstituent" for line number 12.
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName()
    {
        // A fixed literal, so a subclass that does not override this still reports this name.
        return "IfcMaterialConstituent";
    }
}
