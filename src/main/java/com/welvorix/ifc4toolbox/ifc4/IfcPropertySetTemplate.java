package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Property set template entity with seven attributes, the first four inherited; it keeps each
 * referenced template's PartOfPsetTemplate_Inverse in step with HasPropertyTemplates.
 */
public class IfcPropertySetTemplate extends IfcPropertyTemplateDefinition implements ClassInterface {

    /**
     * Same order as the indices read in initialize and the entries of getNonInverseAttributeClasses; all
     * three must change together.
     */
    final static private String [] attributeTypeNames = new String[] { 
      "IfcGloballyUniqueId", 
      "IfcOwnerHistory", 
      "IfcLabel", 
      "IfcText", 
      "IfcPropertySetTemplateTypeEnum", 
      "IfcIdentifier", 
      "SET<IfcPropertyTemplate>"
    } ;

    private ArrayList<CloneableObject> attributeList = null ;

    private HashSet<ObjectChangeListener> changeListeners = null ;

    protected int stepLineNumber ;

    protected IfcPropertySetTemplateTypeEnum TemplateType ;

    protected IfcIdentifier ApplicableEntity ;

    protected SET<IfcPropertyTemplate> HasPropertyTemplates ;

    /**
     * This class only reads it (as a copy) and clears it in destruct; nothing here adds to it.
     */
    protected SET<IfcRelDefinesByTemplate> Defines_Inverse;


    /** 
     * Constructor with null-valued attributes.
     */
    public IfcPropertySetTemplate() { /* empty */ }

    /** 
     * Constructor with attribute values.
     */
    public IfcPropertySetTemplate(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcPropertySetTemplateTypeEnum pTemplateType, IfcIdentifier pApplicableEntity, SET<IfcPropertyTemplate> pHasPropertyTemplates) { 
        super.GlobalId = pGlobalId ;
        super.OwnerHistory = pOwnerHistory ;
        super.Name = pName ;
        super.Description = pDescription ;
        this.TemplateType = pTemplateType ;
        this.ApplicableEntity = pApplicableEntity ;
        this.HasPropertyTemplates = pHasPropertyTemplates ;

        // Each template in the passed set gets this object in its inverse set; no listeners exist
        // yet, so no event is needed.
        updateInverses() ;
    }

    /**
     * Fields are assigned directly, bypassing the setters, so no change event fires; inverse
     * entries are added for the new templates only.
     */
    public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcPropertySetTemplateTypeEnum pTemplateType, IfcIdentifier pApplicableEntity, SET<IfcPropertyTemplate> pHasPropertyTemplates) { 
        super.GlobalId = pGlobalId ;
        super.OwnerHistory = pOwnerHistory ;
        super.Name = pName ;
        super.Description = pDescription ;
        this.TemplateType = pTemplateType ;
        this.ApplicableEntity = pApplicableEntity ;
        this.HasPropertyTemplates = pHasPropertyTemplates ;

        updateInverses() ;
    }


    @Override
    @SuppressWarnings("unchecked")
    final void initialize(ArrayList<CloneableObject> pArguments) {

        super.GlobalId = (IfcGloballyUniqueId)pArguments.get(0) ;

        super.OwnerHistory = (IfcOwnerHistory)pArguments.get(1) ;

        super.Name = (IfcLabel)pArguments.get(2) ;

        super.Description = (IfcText)pArguments.get(3) ;

        this.TemplateType = (IfcPropertySetTemplateTypeEnum)pArguments.get(4) ;

        this.ApplicableEntity = (IfcIdentifier)pArguments.get(5) ;

        // The element type of SET is not checked at runtime, hence the unchecked cast.
        this.HasPropertyTemplates = (SET<IfcPropertyTemplate>)pArguments.get(6) ;

        updateInverses() ;
    }

    @Override
    final void destruct() {
      // Drops listeners and the inverse collection; the other attributes stay as they are.
      super.destruct() ;
      this.changeListeners = null ;
      this.Defines_Inverse = null ;
    }


    /**
     * Registers this object in the PartOfPsetTemplate_Inverse collection of every
     * referenced property template.
     */
    private void updateInverses() {

        // A null set registers nothing; each template's inverse set is created on first use.
        if (this.HasPropertyTemplates != null) {
            for (IfcPropertyTemplate item : this.HasPropertyTemplates) {
                if (item.PartOfPsetTemplate_Inverse == null)
                    item.PartOfPsetTemplate_Inverse = new SET<IfcPropertySetTemplate>() ;
                item.PartOfPsetTemplate_Inverse.add(this) ;
            }
        }   

    }



    @Override
    final String[] getNonInverseAttributeTypes() {
        return attributeTypeNames ;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // A new array on each call; the last entry is the raw SET class because the element type
        // is not available at runtime.
        return new Class<?>[] {
          IfcGloballyUniqueId.class, 
          IfcOwnerHistory.class, 
          IfcLabel.class, 
          IfcText.class, 
          IfcPropertySetTemplateTypeEnum.class, 
          IfcIdentifier.class, 
          SET.class
        } ;
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // Empty, so getStepLine never writes "*" for any attribute of this entity.
        return new HashSet<String>() ;
    }


    /**
     * Each attribute becomes "*" if redefined-derived, "$" if null, or its parameter; with step
     * line 12 and all attributes null the result is "#12= IFCPROPERTYSETTEMPLATE($,$,$,$,$,$,$);".
     */
    @Override
    public String getStepLine() {

        String stepLineStr = "#" + this.stepLineNumber + "= " ;

        stepLineStr = stepLineStr.concat("IFCPROPERTYSETTEMPLATE(") ;


        if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (super.GlobalId != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)super.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+ ",") ;
            } else {
                stepLineStr = stepLineStr.concat("$,") ;
            }
        }



        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (super.OwnerHistory != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)super.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+ ",") ;
            } else {
                stepLineStr = stepLineStr.concat("$,") ;
            }
        }



        if (getRedefinedDerivedAttributeTypes().contains("Name"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (super.Name != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)super.Name).getStepParameter(IfcLabel.class.isInterface())+ ",") ;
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



        if (getRedefinedDerivedAttributeTypes().contains("TemplateType"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (this.TemplateType != null) {
                // The enum type is a class, so this writes the untyped form, e.g. ".NOTDEFINED.",
                // and a null inner value would throw.
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)this.TemplateType).getStepParameter(IfcPropertySetTemplateTypeEnum.class.isInterface())+ ",") ;
            } else {
                stepLineStr = stepLineStr.concat("$,") ;
            }
        }



        if (getRedefinedDerivedAttributeTypes().contains("ApplicableEntity"))
            stepLineStr = stepLineStr.concat("*,") ;
        else {
            if (this.ApplicableEntity != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)this.ApplicableEntity).getStepParameter(IfcIdentifier.class.isInterface())+ ",") ;
            } else {
                stepLineStr = stepLineStr.concat("$,") ;
            }
        }



        if (getRedefinedDerivedAttributeTypes().contains("HasPropertyTemplates"))
            stepLineStr = stepLineStr.concat("*);") ;
        else {
            if (this.HasPropertyTemplates != null) {
                stepLineStr = stepLineStr.concat(
                      ((RootInterface)this.HasPropertyTemplates).getStepParameter(IfcPropertyTemplate.class.isInterface())+ ");") ;
            } else {
                stepLineStr = stepLineStr.concat("$);") ;
            }
        }


        return stepLineStr ;
    }

    /**
     * Returns a string which represents an instance reference to an IfcPropertySetTemplate object.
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
     * Returns the instance reference which represents an IfcPropertySetTemplate object 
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
      * Returns the inverse collection Defines_Inverse.
      * 
      * @return the attribute value 
      */
    public SET<IfcRelDefinesByTemplate> getDefines_Inverse() {
        // Returns a copy, so changing it does not change the inverse; null if nothing was ever
        // set.
        if (this.Defines_Inverse != null)
            return new SET<IfcRelDefinesByTemplate>(this.Defines_Inverse) ;
        else
            return null ;
    }


    /**
     * Sets attribute TemplateType.
     * 
     * @param pTemplateType
     *        the new value for the attribute
     */
    public void setTemplateType(IfcPropertySetTemplateTypeEnum pTemplateType) {
        this.TemplateType = pTemplateType ;
        fireChangeEvent() ;
    }
    /**
     * Returns attribute TemplateType.
     * 
     * @return the attribute value (possibly null)
     */
    public IfcPropertySetTemplateTypeEnum getTemplateType() {
        return this.TemplateType ;
    }

    /**
     * Sets attribute ApplicableEntity.
     * 
     * @param pApplicableEntity
     *        the new value for the attribute
     */
    public void setApplicableEntity(IfcIdentifier pApplicableEntity) {
        this.ApplicableEntity = pApplicableEntity ;
        fireChangeEvent() ;
    }
    /**
     * Returns attribute ApplicableEntity.
     * 
     * @return the attribute value (possibly null)
     */
    public IfcIdentifier getApplicableEntity() {
        return this.ApplicableEntity ;
    }

    /**
     * Sets attribute HasPropertyTemplates.
     * 
     * @param pHasPropertyTemplates
     *        the new value for the attribute
     */
    public void setHasPropertyTemplates(SET<IfcPropertyTemplate> pHasPropertyTemplates) {
        // Old back-references must be removed while the field still holds the old set; swapping
        // these lines would leave stale entries. The passed set is stored as is, not copied.
        removeInverses(this.HasPropertyTemplates) ;
        this.HasPropertyTemplates = pHasPropertyTemplates ;
        addInverses(this.HasPropertyTemplates) ;
        fireChangeEvent() ;
    }
    /**
     * Returns attribute HasPropertyTemplates.
     * 
     * @return the attribute value (possibly null)
     */
    public SET<IfcPropertyTemplate> getHasPropertyTemplates() {
        // A copy, so callers cannot change the set without the inverse upkeep.
        if (this.HasPropertyTemplates != null)
            return new SET<IfcPropertyTemplate>(this.HasPropertyTemplates ) ;
        else
            return null ;
    }
    /**
     * Adds a value to aggregate HasPropertyTemplates.
     * 
     * @param pHasPropertyTemplates
     *        a position value for the attribute to be added
     */
    public void addHasPropertyTemplates(IfcPropertyTemplate pHasPropertyTemplates) {
        // Created on first add; a null element goes into the set, but addInverse skips it.
        if (this.HasPropertyTemplates == null)
            this.HasPropertyTemplates = new SET<IfcPropertyTemplate>() ;
        this.HasPropertyTemplates.add(pHasPropertyTemplates) ;
        addInverse(pHasPropertyTemplates) ;
        fireChangeEvent() ;
    }

    /**
     * Adds a collection of values to aggregate HasPropertyTemplates.
     * 
     * @param pHasPropertyTemplates
     *        a collection of values to be added to the attribute
     */
    public void addAllHasPropertyTemplates(Collection<IfcPropertyTemplate> pHasPropertyTemplates) {
        if (this.HasPropertyTemplates == null)
            this.HasPropertyTemplates = new SET<IfcPropertyTemplate>() ;
        this.HasPropertyTemplates.addAll(pHasPropertyTemplates) ;
        addInverses(pHasPropertyTemplates) ;
        fireChangeEvent() ;
    }

    /**
     * Clears aggregate HasPropertyTemplates.
     */
    public void clearHasPropertyTemplates() {
        // With no set, nothing happens and no event fires.
        if (this.HasPropertyTemplates != null) {
            // Must run before clear, because removeInverses iterates this same set and would find
            // it empty afterwards.
            removeInverses(this.HasPropertyTemplates) ;
            this.HasPropertyTemplates.clear() ;
            fireChangeEvent() ;
        }        
    }

    /**
     * Removes a value from aggregate HasPropertyTemplates.
     * 
     * @param pHasPropertyTemplates
     *        a position value for the attribute to be removed
     */
    public void removeHasPropertyTemplates(IfcPropertyTemplate pHasPropertyTemplates) {
        // No-op and no event when the set is null.
        if (this.HasPropertyTemplates != null) {
            this.HasPropertyTemplates.remove(pHasPropertyTemplates) ;
            removeInverse(pHasPropertyTemplates) ;
            fireChangeEvent() ;
        }
    }

    /**
     * Removes a collection of values from aggregate HasPropertyTemplates.
     * 
     * @param pHasPropertyTemplates
     *        a collection of values to be removed from the attribute
     */
    public void removeAllHasPropertyTemplates(Collection<IfcPropertyTemplate> pHasPropertyTemplates) {
        if (this.HasPropertyTemplates != null) {
            // removeInverse is called for every given template, whether or not it was in the set.
            this.HasPropertyTemplates.removeAll(pHasPropertyTemplates) ;
            removeInverses(pHasPropertyTemplates) ;
            fireChangeEvent() ;
        }
    }

    /**
     * Null is ignored; the template's inverse set is created on first use.
     */
    private void addInverse(IfcPropertyTemplate pPart_Inverse) {
        if (pPart_Inverse != null) {
            if (pPart_Inverse.PartOfPsetTemplate_Inverse == null) {
                pPart_Inverse.PartOfPsetTemplate_Inverse = new SET<IfcPropertySetTemplate>() ;
            }
            pPart_Inverse.PartOfPsetTemplate_Inverse.add(this) ;
        }
    }

    private void addInverses(Collection<IfcPropertyTemplate> pHasPropertyTemplates) {
        if (pHasPropertyTemplates != null) {
            for (IfcPropertyTemplate it: pHasPropertyTemplates) {
                addInverse(it) ;
            }
        }
    }

    private void removeInverse(IfcPropertyTemplate pPart_Inverse) {
        // Ignores null templates and templates without an inverse set.
        if (pPart_Inverse != null && pPart_Inverse.PartOfPsetTemplate_Inverse != null) {
            pPart_Inverse.PartOfPsetTemplate_Inverse.remove(this) ;
        }
    }

    private void removeInverses(Collection<IfcPropertyTemplate> pHasPropertyTemplates) {
        if (pHasPropertyTemplates != null) {
            for (IfcPropertyTemplate it: pHasPropertyTemplates) {
                removeInverse(it) ;
            }
        }
    }
    


    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        // GlobalId and HasPropertyTemplates are demanded; an empty set counts as present.
        AttributeCheckReport demandedAttributesReport = new AttributeCheckReport() ;

        demandedAttributesReport.addDemandedAttribute("GlobalId", (super.GlobalId != null)) ;
        demandedAttributesReport.addDemandedAttribute("HasPropertyTemplates", (this.HasPropertyTemplates != null)) ;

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
        // Order is unspecified; a listener that adds or removes listeners on this object during
        // the callback can make the fail-fast iterator throw ConcurrentModificationException.
        Iterator<ObjectChangeListener> iter = changeListeners.iterator() ;
        while (iter.hasNext()) {
            ObjectChangeListener l = iter.next() ;
            l.ifcModelObjectChange(this) ;
        }
    }


    /** 
     * Clones this object (see interface <code>java.lang.Cloneable</code>). This method
     * creates a new object and sets all attributes explicitly using the <code>clone</code> method.
     */
    @SuppressWarnings("unchecked")
    public Object clone() {
        // Goes through the setters, so the clone is registered in the inverse sets of the cloned
        // templates; the step line number, listeners and Defines_Inverse are not copied.
        IfcPropertySetTemplate myClone = new IfcPropertySetTemplate() ;
        if (this.GlobalId != null)
            myClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone()) ;
        if (this.OwnerHistory != null)
            myClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone()) ;
        if (this.Name != null)
            myClone.setName((IfcLabel)this.Name.clone()) ;
        if (this.Description != null)
            myClone.setDescription((IfcText)this.Description.clone()) ;
        if (this.TemplateType != null)
            myClone.setTemplateType((IfcPropertySetTemplateTypeEnum)this.TemplateType.clone()) ;
        if (this.ApplicableEntity != null)
            myClone.setApplicableEntity((IfcIdentifier)this.ApplicableEntity.clone()) ;
        if (this.HasPropertyTemplates != null)
            myClone.setHasPropertyTemplates((SET<IfcPropertyTemplate>)this.HasPropertyTemplates.clone()) ;

        return myClone ;
    }

    /** 
     * Clones this object (see interface <code>java.lang.Cloneable</code>). This method
     * creates a new object and sets all attributes using the passed references.
     */
    public Object shallowCopy() {
        // setHasPropertyTemplates stores the same SET instance, so both objects share one set, and
        // every shared template also gains the copy in its inverse set.
        IfcPropertySetTemplate myCopy = new IfcPropertySetTemplate() ;
        if (this.GlobalId != null)
            myCopy.setGlobalId(this.GlobalId) ;
        if (this.OwnerHistory != null)
            myCopy.setOwnerHistory(this.OwnerHistory) ;
        if (this.Name != null)
            myCopy.setName(this.Name) ;
        if (this.Description != null)
            myCopy.setDescription(this.Description) ;
        if (this.TemplateType != null)
            myCopy.setTemplateType(this.TemplateType) ;
        if (this.ApplicableEntity != null)
            myCopy.setApplicableEntity(this.ApplicableEntity) ;
        if (this.HasPropertyTemplates != null)
            myCopy.setHasPropertyTemplates(this.HasPropertyTemplates) ;

        return myCopy ;
    }

    /**
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
      // Step line 12 gives "#12 IfcPropertySetTemplate".
      return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName() ;
    }

    @Override
    public String getClassName() {
        return "IfcPropertySetTemplate" ;
    }

}
