package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * <!-- begin-model-doc -->
 * NOTE Neither materials, fuels, labour nor equipment shall  be double counted in Products and Process resource types.
 * <!-- end-model-doc -->
 *
 *
 * <!-- begin-GOST-doc -->
 * Ресурс оборудования
 * <!-- begin-GOST-doc -->
 *
 *
 * @see ClassInterface
 */
public class IfcConstructionEquipmentResource extends IfcConstructionResource implements ClassInterface {
    /**
     * Types of attributes included in the Entity (the declaration contains inherited elements)
     */
    private static final String[] ATTRIBUTE_TYPES = {
            "IfcGloballyUniqueId",
            "IfcOwnerHistory",
            "IfcLabel",
            "IfcText",
            "IfcLabel",
            "IfcIdentifier",
            "IfcText",
            "IfcResourceTime",
            "LIST<IfcAppliedValue>",
            "IfcPhysicalQuantity",
            "IfcConstructionEquipmentResourceTypeEnum",
    };

    private ArrayList<CloneableObject> attributeList = null;
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * STEP line number
     */
    protected int stepLineNumber;

    /**
     * EXPRESS-G: ConstructionEquipmentResourceType
     * <p>
     * <!-- begin-model-doc -->
     * Specifies the predefined types for a construction equipment element from which the type required may be set.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Указывает заранее определенные типы оборудования для строительства, из которых может быть установлен необходимый тип.
     * <!-- begin-GOST-doc -->
     *
     *
     */
    protected IfcConstructionEquipmentResourceTypeEnum PredefinedType;

    /**
     * Constructs the IFC object by using the default constructor.
     */
    public IfcConstructionEquipmentResource() {
    }

    /**
     * Constructs the IFC object
     *
     * @param GlobalId          Type: IfcGloballyUniqueId [1:1]
     *                          <br><br>
     * @param OwnerHistory      Type: IfcOwnerHistory [0:1]
     *                          <br>
     * EXPRESS-G: IfcOwnerHistory\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Reference to the ownership and its history attached to the object (see IFCOWNERHISTORY).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * История изменений свойств объекта, представленная сущностью IfcOwnerHistory.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Name              Type: IfcLabel [0:1]
     *                          <br>
     * EXPRESS-G: IfcLabel\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Name of the entity to which attributes are attached.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Наименование объекта.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Description       Type: IfcText [0:1]
     *                          <br>
     * EXPRESS-G: IfcText\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Description of the entity to which attributes are attached.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Описание объекта.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param ObjectType        Type: IfcLabel [0:1]
     *                          <br>
     * EXPRESS-G: IfcLabel\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Model providers object type for instances of those IFC classes, where a user defined property set is provided
     * (see IfcPropertySet).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Пользовательский тип объекта.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Identification    Type: IfcIdentifier [0:1]
     *                          <br>
     * EXPRESS-G: IfcIdentifier\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * The identification of the resource as it is
     * delivered to the site. It can be either a product designation, a serial number or a batch number (for example
     * added by the onsite quality control section).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Идентификация ресурса в соответствии с продукцией, поставляемой заказчику. Может быть как обозначением конструкции, так и заводским/партийным номером.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param LongDescription   Type: IfcText [0:1]
     *                          <br>
     * EXPRESS-G: IfcText[0:1]
     * <p>
     * <!-- begin-model-doc -->
     * Longer description of the resource type.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Расширенное описание типа ресурса.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Usage             Type: IfcResourceTime [0:1]
     *                          <br>
     * EXPRESS-G: IfcResourceTime[0:1]
     * <p>
     * <!-- begin-model-doc -->
     * Information on the time usage of the resource type.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Сведения об использовании ресурса во времени
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param BaseCosts         Type: LIST [0:?] OF IfcAppliedValue
     *                          <br>
     * EXPRESS-G: IfcAppliedValue[0:?]
     * <p>
     * <!-- begin-model-doc -->
     * Identifies an applied value that has been assigned to a costing rate (see IfcAppliedValue).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Идентификатор прикладного значения, назначенного ставке затрат.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param BaseQuantity      Type: IfcPhysicalQuantity [0:1]
     *                          <br>
     * EXPRESS-G: IfcPhysicalQuantity[0:1]
     * <p>
     * <!-- begin-model-doc -->
     * Overall measure for the amount of resource type delivered to the site (if data are available, otherwise they can be driven from applied values of occurring process instances).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Мера для количества ресурсов по типу, которые поставляются на объект строительства или могут быть выведены из применённых значений происходящих экземпляров процессов.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param PredefinedType    Type: IfcConstructionEquipmentResourceTypeEnum [0:1]
     *                          <br>
     * EXPRESS-G: IfcConstructionEquipmentResourceTypeEnum
     * <p>
     * <!-- begin-model-doc -->
     * Specifies the predefined types for a construction equipment element from which the type required may be set.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Указывает заранее определенные типы оборудования для строительства, из которых может быть установлен необходимый тип.
     * <!-- begin-GOST-doc -->
     */
    public IfcConstructionEquipmentResource(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcText LongDescription, IfcResourceTime Usage, LIST<IfcAppliedValue> BaseCosts, IfcPhysicalQuantity BaseQuantity, IfcConstructionEquipmentResourceTypeEnum PredefinedType) {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.Identification = Identification;
        this.LongDescription = LongDescription;
        this.Usage = Usage;
        this.BaseCosts = BaseCosts;
        this.BaseQuantity = BaseQuantity;
        this.PredefinedType = PredefinedType;
    }

    /**
     * Sets the attributes of the IFC object.
     *
     * @param GlobalId          Type: IfcGloballyUniqueId [1:1]
     *                          <br><br>
     * @param OwnerHistory      Type: IfcOwnerHistory [0:1]
     *                          <br>
     * EXPRESS-G: IfcOwnerHistory\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Reference to the ownership and its history attached to the object (see IFCOWNERHISTORY).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * История изменений свойств объекта, представленная сущностью IfcOwnerHistory.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Name              Type: IfcLabel [0:1]
     *                          <br>
     * EXPRESS-G: IfcLabel\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Name of the entity to which attributes are attached.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Наименование объекта.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Description       Type: IfcText [0:1]
     *                          <br>
     * EXPRESS-G: IfcText\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Description of the entity to which attributes are attached.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Описание объекта.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param ObjectType        Type: IfcLabel [0:1]
     *                          <br>
     * EXPRESS-G: IfcLabel\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * Model providers object type for instances of those IFC classes, where a user defined property set is provided
     * (see IfcPropertySet).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Пользовательский тип объекта.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Identification    Type: IfcIdentifier [0:1]
     *                          <br>
     * EXPRESS-G: IfcIdentifier\[0:1\]
     * <p>
     * <!-- begin-model-doc -->
     * The identification of the resource as it is
     * delivered to the site. It can be either a product designation, a serial number or a batch number (for example
     * added by the onsite quality control section).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Идентификация ресурса в соответствии с продукцией, поставляемой заказчику. Может быть как обозначением конструкции, так и заводским/партийным номером.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param LongDescription   Type: IfcText [0:1]
     *                          <br>
     * EXPRESS-G: IfcText[0:1]
     * <p>
     * <!-- begin-model-doc -->
     * Longer description of the resource type.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Расширенное описание типа ресурса.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param Usage             Type: IfcResourceTime [0:1]
     *                          <br>
     * EXPRESS-G: IfcResourceTime[0:1]
     * <p>
     * <!-- begin-model-doc -->
     * Information on the time usage of the resource type.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Сведения об использовании ресурса во времени
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param BaseCosts         Type: LIST [0:?] OF IfcAppliedValue
     *                          <br>
     * EXPRESS-G: IfcAppliedValue[0:?]
     * <p>
     * <!-- begin-model-doc -->
     * Identifies an applied value that has been assigned to a costing rate (see IfcAppliedValue).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Идентификатор прикладного значения, назначенного ставке затрат.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param BaseQuantity      Type: IfcPhysicalQuantity [0:1]
     *                          <br>
     * EXPRESS-G: IfcPhysicalQuantity[0:1]
     * <p>
     * <!-- begin-model-doc -->
     * Overall measure for the amount of resource type delivered to the site (if data are available, otherwise they can be driven from applied values of occurring process instances).
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Мера для количества ресурсов по типу, которые поставляются на объект строительства или могут быть выведены из применённых значений происходящих экземпляров процессов.
     * <!-- begin-GOST-doc -->
     *
     *                          <br>
     * @param PredefinedType    Type: IfcConstructionEquipmentResourceTypeEnum [0:1]
     *                          <br>
     * EXPRESS-G: IfcConstructionEquipmentResourceTypeEnum
     * <p>
     * <!-- begin-model-doc -->
     * Specifies the predefined types for a construction equipment element from which the type required may be set.
     * <!-- end-model-doc -->
     *
     *
     * <!-- begin-GOST-doc -->
     * Указывает заранее определенные типы оборудования для строительства, из которых может быть установлен необходимый тип.
     * <!-- begin-GOST-doc -->
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcText LongDescription, IfcResourceTime Usage, LIST<IfcAppliedValue> BaseCosts, IfcPhysicalQuantity BaseQuantity, IfcConstructionEquipmentResourceTypeEnum PredefinedType) {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.Identification = Identification;
        this.LongDescription = LongDescription;
        this.Usage = Usage;
        this.BaseCosts = BaseCosts;
        this.BaseQuantity = BaseQuantity;
        this.PredefinedType = PredefinedType;
    }

    /**
     * Sets the attributes of this object by using an ArrayList.
     *
     * @param attributeList the attributes
     */
    @Override
    final void initialize(ArrayList<CloneableObject> attributeList) {
        GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
        OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
        Name = (IfcLabel) attributeList.get(2);
        Description = (IfcText) attributeList.get(3);
        ObjectType = (IfcLabel) attributeList.get(4);
        Identification = (IfcIdentifier) attributeList.get(5);
        LongDescription = (IfcText) attributeList.get(6);
        Usage = (IfcResourceTime) attributeList.get(7);
        BaseCosts = (LIST<IfcAppliedValue>) attributeList.get(8);
        BaseQuantity = (IfcPhysicalQuantity) attributeList.get(9);
        PredefinedType = (IfcConstructionEquipmentResourceTypeEnum) attributeList.get(10);
    }

    /**
     * Resets this instance as the superclass does and removes all object change listeners.
     */
    @Override
    final void destruct() {
        super.destruct();
        listeners = null;
    }

    /**
     * Gets an array with the Ifc types of the attributes (types only, not names of attributes).
     * (Fields inherited from superclasses also are included)
     */
    @Override
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_TYPES;
    }

    /**
     * Gets an array with the classes of the attributes.
     * (Fields inherited from superclasses also are included)
     *
     * @return Classes of attributes
     */
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[]{
                IfcGloballyUniqueId.class,
                IfcOwnerHistory.class,
                IfcLabel.class,
                IfcText.class,
                IfcLabel.class,
                IfcIdentifier.class,
                IfcText.class,
                IfcResourceTime.class,
                LIST.class,
                IfcPhysicalQuantity.class,
                IfcConstructionEquipmentResourceTypeEnum.class,
        };
    }

    /**
     * Returns a list of attributes of superclasses which where redefined in
     * this entity. Redefined attributes are not written into the STEP file,
     * instead an asterisk ('*') is written.
     * (Fields inherited from superclasses also are included)
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

    /**
     * Gets a string representing of the IFC object in the STEP syntax.
     *
     * @return String representation of the STEP line
     */
    @Override
    public String getStepLine() {
        String line = "#" + stepLineNumber + "= ";
        line += "IFCCONSTRUCTIONEQUIPMENTRESOURCE(";
        String delim = ",";
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            line += "*" + delim;
        } else {
            if (GlobalId != null) {
                line += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            line += "*" + delim;
        } else {
            if (OwnerHistory != null) {
                line += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            line += "*" + delim;
        } else {
            if (Name != null) {
                line += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
            line += "*" + delim;
        } else {
            if (Description != null) {
                line += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
            line += "*" + delim;
        } else {
            if (ObjectType != null) {
                line += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("Identification")) {
            line += "*" + delim;
        } else {
            if (Identification != null) {
                line += ((RootInterface) Identification).getStepParameter(IfcIdentifier.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
            line += "*" + delim;
        } else {
            if (LongDescription != null) {
                line += ((RootInterface) LongDescription).getStepParameter(IfcText.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("Usage")) {
            line += "*" + delim;
        } else {
            if (Usage != null) {
                line += ((RootInterface) Usage).getStepParameter(IfcResourceTime.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("BaseCosts")) {
            line += "*" + delim;
        } else {
            if (BaseCosts != null) {
                line += ((RootInterface) BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("BaseQuantity")) {
            line += "*" + delim;
        } else {
            if (BaseQuantity != null) {
                line += ((RootInterface) BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface()) + delim;
            } else {
                line += "$" + delim;
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            line += "*" + ");";
        } else {
            if (PredefinedType != null) {
                line += ((RootInterface) PredefinedType).getStepParameter(IfcConstructionEquipmentResourceTypeEnum.class.isInterface()) + ");";
            } else {
                line += "$" + ");";
            }
        }
        return line;
    }

    /**
     * Gets the line as STEP parameter. The line number is preceded by '#'.
     *
     * @param localScope not used; this object is always written as a reference to its line
     * @return String representation of the STEP parameter
     */
    @Override
    public String getStepParameter(boolean localScope) {
        return "#" + stepLineNumber;
    }

    /**
     * Gets the line number of this IFC object in the .ifc-file.
     *
     * @return line number in the step file
     */
    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    /**
     * Sets the line number of this IFC object in the .ifc-file.
     *
     * @param stepLineNumber Line number to set
     */
    @Override
    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Sets attribute PredefinedType
     *
     * @param predefinedType Type: IfcConstructionEquipmentResourceTypeEnum
     *                       <br>
     * @see IfcConstructionEquipmentResource
     */
    public void setPredefinedType(IfcConstructionEquipmentResourceTypeEnum predefinedType) {
        this.PredefinedType = predefinedType;
        fireChangeEvent();
    }

    /**
     * Gets value of PredefinedType
     *
     * @return Type: IfcConstructionEquipmentResourceTypeEnum
     *         <br>
     * @see IfcConstructionEquipmentResource
     */
    public IfcConstructionEquipmentResourceTypeEnum getPredefinedType() {
        return this.PredefinedType;
    }

    /**
     * Validates all the the demanded attributes of this object.
     * Demanded means, this attributes cannot be empty!
     *
     * @return an AttributeCheckReport, wich contains a list for each demanded attribute, showing if
     *         it is OK or whether it is missing.
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute("GlobalId", GlobalId != null);
        return report;
    }

    /**
     * Sets the internal attribute list
     *
     * @param attributes the attribute list to keep
     */
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributes) {
        this.attributeList = attributes;
    }


    /**
     * Gets all attributes of this object from the internal attribute list.
     *
     * @return the attributes. Can be null!
     */
    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    /**
     * Adds a listener for modifications of this object.
     *
     * @param l an object change listener
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener l) {
        if (listeners == null) {
            listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
        }
        listeners.add(l);
    }

    /**
     * Removes a listener for modifications of this object.
     *
     * @param l the object change listener to remove
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener l) {
        if (listeners == null)
            return;
        listeners.remove(l);
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    /**
     * Removes all listeners for modification of this object.
     */
    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    /**
     * Fires a change event to all object listeners.
     * (Called, when an attribute is modified.)
     */
    @Override
    protected void fireChangeEvent() {
        if (listeners == null)
            return;
        for (ObjectChangeListener l : listeners) {
            l.ifcModelObjectChange(this);
        }
    }

    /**
     * Creates a deep clone of this object. The IFC object has no
     * reference to the IFC model, so this new object is not part of the
     * old model!
     * ATTENTION: the clone does not include the line number.
     *
     * @return the cloned object
     */
    @Override
    public Object clone() {
        IfcConstructionEquipmentResource clone = new IfcConstructionEquipmentResource();
        if (this.GlobalId != null) {
            clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
        }
        if (this.OwnerHistory != null) {
            clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
        }
        if (this.Name != null) {
            clone.setName((IfcLabel) this.Name.clone());
        }
        if (this.Description != null) {
            clone.setDescription((IfcText) this.Description.clone());
        }
        if (this.ObjectType != null) {
            clone.setObjectType((IfcLabel) this.ObjectType.clone());
        }
        if (this.Identification != null) {
            clone.setIdentification((IfcIdentifier) this.Identification.clone());
        }
        if (this.LongDescription != null) {
            clone.setLongDescription((IfcText) this.LongDescription.clone());
        }
        if (this.Usage != null) {
            clone.setUsage((IfcResourceTime) this.Usage.clone());
        }
        if (this.BaseCosts != null) {
            clone.setBaseCosts((LIST<IfcAppliedValue>) this.BaseCosts.clone());
        }
        if (this.BaseQuantity != null) {
            clone.setBaseQuantity((IfcPhysicalQuantity) this.BaseQuantity.clone());
        }
        if (this.PredefinedType != null) {
            clone.setPredefinedType((IfcConstructionEquipmentResourceTypeEnum) this.PredefinedType.clone());
        }

        return clone;
    }

    /**
     * Creates a shallow copy of this object. The IFC object has no
     * reference to the IFC model, so this new object is not part of the
     * old model. The attributes are not cloned but referenced from both objects.
     * ATTENTION: the copy does not include the line number.
     *
     * @return the cloned object
     */
    @Override
    public Object shallowCopy() {
        IfcConstructionEquipmentResource clone = new IfcConstructionEquipmentResource();
        if (this.GlobalId != null) {
            clone.setGlobalId(this.GlobalId);
        }
        if (this.OwnerHistory != null) {
            clone.setOwnerHistory(this.OwnerHistory);
        }
        if (this.Name != null) {
            clone.setName(this.Name);
        }
        if (this.Description != null) {
            clone.setDescription(this.Description);
        }
        if (this.ObjectType != null) {
            clone.setObjectType(this.ObjectType);
        }
        if (this.Identification != null) {
            clone.setIdentification(this.Identification);
        }
        if (this.LongDescription != null) {
            clone.setLongDescription(this.LongDescription);
        }
        if (this.Usage != null) {
            clone.setUsage(this.Usage);
        }
        if (this.BaseCosts != null) {
            clone.setBaseCosts(this.BaseCosts);
        }
        if (this.BaseQuantity != null) {
            clone.setBaseQuantity(this.BaseQuantity);
        }
        if (this.PredefinedType != null) {
            clone.setPredefinedType(this.PredefinedType);
        }

        return clone;
    }

    /**
     * Gets a string description of the object. Includes the STEP parameter and the
     * instance type.
     */
    @Override
    public String toString() {
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    /**
     * Gets the name of the class.
     */
    @Override
    public String getClassName() {
        return "IfcConstructionEquipmentResource";
    }

}
