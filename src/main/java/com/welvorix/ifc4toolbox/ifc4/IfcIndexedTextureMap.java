package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

/**
 * ENTITY IfcIndexedTextureMap with the attributes Maps (LIST OF
 * IfcSurfaceTexture), MappedTo (IfcTessellatedFaceSet) and TexCoords
 * (IfcTextureVertexList).
 */
public abstract class IfcIndexedTextureMap extends IfcTextureCoordinate implements ClassInterface {

    /**
     * Type names are listed in the positional order Maps, MappedTo, TexCoords; initialize(ArrayList), getNonInverseAttributeClasses()
     * and getStepLine use the same order, so all four must change together.
     */
    private static final String ATTRIBUTE_TYPE_NAMES[] = {"LIST<IfcSurfaceTexture>", "IfcTessellatedFaceSet", "IfcTextureVertexList"};

    private java.util.ArrayList<CloneableObject> attributes = null;

    private java.util.HashSet<ObjectChangeListener> changeListeners = null;

    /**
     * Written as "#n" by getStepLine, getStepParameter and toString; for example, 100 yields
     * "#100".
     */
    protected int stepLineNumber;

    /**
     * Attribute MappedTo: the tessellated face set the texture map is applied to.
     */
    protected IfcTessellatedFaceSet MappedTo;
    /**
     * Attribute TexCoords: the texture vertex list of this map.
     */
    protected IfcTextureVertexList TexCoords;

    /**
     * Default constructor.
     */
    public IfcIndexedTextureMap() {}

    /**
     * Creates a new instance.
     */
    public IfcIndexedTextureMap(LIST<IfcSurfaceTexture> a_maps, IfcTessellatedFaceSet a_mappedTo, IfcTextureVertexList a_texCoords) {
        this.Maps = a_maps;
        this.MappedTo = a_mappedTo;
        this.TexCoords = a_texCoords;
        // Registers this map in the inverse sets of each texture and the face set, so the face set
        // lists it in HasTextures_Inverse from construction on.
        linkInverses();
    }

    /**
     * Sets the parameters of this object.
     */
    public void setParameters(LIST<IfcSurfaceTexture> a_maps, IfcTessellatedFaceSet a_mappedTo, IfcTextureVertexList a_texCoords) {
        Maps = a_maps;
        MappedTo = a_mappedTo;
        TexCoords = a_texCoords;
        linkInverses();
    }

    /**
     * v must hold at least three entries in the order Maps, MappedTo, TexCoords. An entry of
     * another type fails the cast with a ClassCastException.
     */
    void initialize(java.util.ArrayList<CloneableObject> v) {
        this.Maps = (LIST<IfcSurfaceTexture>) v.get(0);
        this.MappedTo = (IfcTessellatedFaceSet) v.get(1);
        this.TexCoords = (IfcTextureVertexList) v.get(2);
        linkInverses();
    }

    void destruct() {
        if (MappedTo != null && MappedTo.HasTextures_Inverse != null) {
            MappedTo.HasTextures_Inverse.remove(this);
        }
        super.destruct();
        changeListeners = null;
    }

    // Registers this map in the inverse attributes of the referenced textures and face set.
    private void linkInverses() {
        if (Maps != null) {
            for (IfcSurfaceTexture el : Maps) {
                if (el.IsMappedBy_Inverse == null) {
                    el.IsMappedBy_Inverse = new com.welvorix.step.core.SET<>();
                }
                el.IsMappedBy_Inverse.add(this);
            }
        }
        if (MappedTo != null) {
            if (MappedTo.HasTextures_Inverse == null) {
                MappedTo.HasTextures_Inverse = new com.welvorix.step.core.SET<>();
            }
            MappedTo.HasTextures_Inverse.add(this);
        }
    }

    String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_TYPE_NAMES;
    }

    Class<?>[] getNonInverseAttributeClasses() {
        // Parallel to getNonInverseAttributeTypes(). LIST.class loses the element type, so only getNonInverseAttributeTypes() keeps
        // "LIST<IfcSurfaceTexture>".
        return new Class<?>[]{com.welvorix.step.core.LIST.class, IfcTessellatedFaceSet.class, IfcTextureVertexList.class};
    }

    /**
     * The set is always empty here, so every attribute is written as its value or "$". The "*"
     * branches apply only if a subclass overrides this.
     */
    protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
        java.util.HashSet<String> reds = new java.util.HashSet<String>();
        return reds;
    }

    /**
     * Returns the STEP line, e.g. #100=...
     *
     */
    public String getStepLine() {
        // With all attributes null and line number 100 the result is "#100=
        // IFCINDEXEDTEXTUREMAP($,$,$);".
        String sl = "#" + stepLineNumber + "= ";
        sl = sl + "IFCINDEXEDTEXTUREMAP" + "(";
        if (getRedefinedDerivedAttributeTypes().contains("Maps")) {
            sl = sl + "*,";
        } else {
            if (Maps != null) {
                // isInterface() is false for a class type, so the parameter is requested without a
                // type wrapper.
                sl = sl + ((RootInterface) Maps).getStepParameter(IfcSurfaceTexture.class.isInterface()) + ",";
            } else {
                sl = sl + "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("MappedTo")) {
            sl = sl + "*,";
        } else {
            if (MappedTo != null) {
                sl = sl + ((RootInterface) MappedTo).getStepParameter(IfcTessellatedFaceSet.class.isInterface()) + ",";
            } else {
                sl = sl + "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("TexCoords")) {
            sl = sl + "*);";
        } else {
            if (TexCoords != null) {
                sl = sl + ((RootInterface) TexCoords).getStepParameter(IfcTextureVertexList.class.isInterface()) + ");";
            } else {
                sl = sl + "$);";
            }
        }
        return sl;
    }

    /**
     * Returns the STEP parameter.
     *
     */
    public String getStepParameter(boolean useType) {
        // Entities are always written as a reference, so useType has no effect here.
        return "#" + stepLineNumber;
    }

    /**
     * Returns the line number in the STEP file.
     *
     */
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    /**
     * Sets the STEP line number.
     *
     */
    void setStepLineNumber(int slm) {
        this.stepLineNumber = slm;
    }

    /**
     * Sets a value to the attribute MappedTo. Use null to unset a value.
     *
     */
    public void setMappedTo(IfcTessellatedFaceSet a_mappedTo) {
        // The old face set must drop this map before the new one is linked. Setting the same face
        // set again removes and re-adds it, leaving a single entry.
        if (this.MappedTo != null && this.MappedTo.HasTextures_Inverse != null) {
            this.MappedTo.HasTextures_Inverse.remove(this);
        }
        this.MappedTo = a_mappedTo;
        if (this.MappedTo != null) {
            if (this.MappedTo.HasTextures_Inverse == null) {
                this.MappedTo.HasTextures_Inverse = new com.welvorix.step.core.SET<>();
            }
            this.MappedTo.HasTextures_Inverse.add(this);
        }
        fireChangeEvent();
    }

    /**
     * Returns the value of the attribute MappedTo.
     *
     */
    public IfcTessellatedFaceSet getMappedTo() {
        return this.MappedTo;
    }

    /**
     * Sets a value to the attribute TexCoords. Use null to unset a value.
     *
     */
    public void setTexCoords(IfcTextureVertexList a_texCoords) {
        // Unlike MappedTo, no inverse set is updated here. Only listeners are notified.
        this.TexCoords = a_texCoords;
        fireChangeEvent();
    }

    /**
     * Returns the value of the attribute TexCoords.
     *
     */
    public IfcTextureVertexList getTexCoords() {
        return this.TexCoords;
    }

    AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport acr = new AttributeCheckReport();
        // All three attributes are demanded, and each is reported as missing while null.
        acr.addDemandedAttribute("Maps", this.Maps != null);
        acr.addDemandedAttribute("MappedTo", this.MappedTo != null);
        acr.addDemandedAttribute("TexCoords", this.TexCoords != null);
        return acr;
    }

    void setStepParameter(java.util.ArrayList<CloneableObject> attributes) {
        this.attributes = attributes;
    }

    java.util.ArrayList<CloneableObject> getStepParameter() {
        return this.attributes;
    }

    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (changeListeners == null) {
            // Initial capacity 1 with load factor 1.0 sizes the set for a single listener. Adding
            // the same listener twice keeps one entry.
            changeListeners = new java.util.HashSet<ObjectChangeListener>(1, (float) 1.0);
        }
        changeListeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (changeListeners == null) {
            return;
        }
        changeListeners.remove(listener);
        // Dropping the empty set lets fireChangeEvent return at its null check.
        if (changeListeners.size() == 0) {
            changeListeners = null;
        }
    }

    public void removeAllObjectChangeListeners() {
        changeListeners = null;
    }

    protected void fireChangeEvent() {
        if (changeListeners == null) {
            return;
        }
        for (ObjectChangeListener listener : changeListeners) {
            listener.ifcModelObjectChange(this);
        }
    }

    abstract public Object clone();

    abstract public Object shallowCopy();

    public String toString() {
        // getSimpleName reports the concrete subclass, for example "#100 " followed by that name,
        // whereas getClassName always returns the fixed entity name.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    public String getClassName() {
        return "IfcIndexedTextureMap";
    }
}
