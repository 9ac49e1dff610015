/*
 * Links a set of material properties to a material definition and keeps that material's
 * HasProperties_Inverse set in step with the forward Material reference. The constructor,
 * setParameters, initialize and setMaterial each add this object to the target's inverse set,
 * creating the set when null. Only setMaterial and destruct remove it from a material's inverse
 * set. Four attributes share one position order across ATTRIBUTE_NAMES, initialize,
 * getNonInverseAttributeClasses and getStepLine, and change listeners are handled as in the
 * sibling entity classes.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMaterialProperties extends IfcExtendedProperties implements ClassInterface {

	
	private static final String [] ATTRIBUTE_NAMES = {
		"IfcIdentifier", 
		"IfcText", 
		"SET<IfcProperty>", 
		"IfcMaterialDefinition"
	};
	
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	
	/**
	 * Forward reference whose back-link is the target's HasProperties_Inverse set.
	 */
	protected IfcMaterialDefinition Material;
	
	
	public IfcMaterialProperties() {
		super();
	}

	/**
	 * Registering in the inverse here means constructing with a material already changes that
	 * material's HasProperties_Inverse.
	 */
	public IfcMaterialProperties(
		IfcIdentifier name,
		IfcText description,
		SET<IfcProperty> properties,
		IfcMaterialDefinition material
	) {
		super();
		Name = name;
		Description = description;
		Properties = properties;
		Material = material;
		updateMaterialInverse();
	}

	/**
	 * Unlike setMaterial, this does not remove this object from a previously set material's
	 * inverse set, and it fires no change event.
	 */
	public void setParameters(
		IfcIdentifier name,
		IfcText description,
		SET<IfcProperty> properties,
		IfcMaterialDefinition material
	) {
		Name = name;
		Description = description;
		Properties = properties;
		Material = material;
		updateMaterialInverse();
	}

	/**
	 * Expects at least four entries in ATTRIBUTE_NAMES order, and the inverse link is added only
	 * after Material is assigned.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> objs) {
		Name = (IfcIdentifier) objs.get(0);
		Description = (IfcText) objs.get(1);
		Properties = (SET<IfcProperty>) objs.get(2);
		Material = (IfcMaterialDefinition) objs.get(3);
		updateMaterialInverse();
	}

	// IMPLICIT METHODS

	final void destruct() {
		super.destruct();
		// Removes the back-link but leaves the Material field set.
		if(Material != null && Material.HasProperties_Inverse != null) {
			Material.HasProperties_Inverse.remove(this);
		}
		listeners = null;
	}

	/**
	 * A null Material is a no-op. Otherwise the inverse set is created on first use and this
	 * object is added to it.
	 */
	private void updateMaterialInverse() {
		if(Material != null) {
			if(Material.HasProperties_Inverse == null) {
				Material.HasProperties_Inverse = new SET<>();
			}
			Material.HasProperties_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcIdentifier.class, 
			IfcText.class, 
			SET.class, 
			IfcMaterialDefinition.class
		};
	}


	// IFC DEFINED METHODS
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * With stepLineNumber 5 and all attributes null, the result is "#5=
	 * IFCMATERIALPROPERTIES($,$,$,$);".
	 */
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCMATERIALPROPERTIES(");
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			line = line.concat("*,");
		else
		if(Name != null)
			line = line.concat(Name.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			line = line.concat("*,");
		else
		if(Description != null)
			line = line.concat(Description.getStepParameter(IfcText.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Properties"))
			line = line.concat("*,");
		else
		if(Properties != null)
			line = line.concat(Properties.getStepParameter(IfcProperty.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		// Material is the last attribute, so it closes the record with ");".
		if(getRedefinedDerivedAttributeTypes().contains("Material"))
			line = line.concat("*);");
		else
		if(Material != null)
			line = line.concat(Material.getStepParameter(IfcMaterialDefinition.class.isInterface()) + ");");
		else
			line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean embeddedReference) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}


	// CLASS SPECIFIC METHODS


	public void setMaterial(IfcMaterialDefinition Material) {
		// The old back-link must be removed before the field is overwritten, since afterwards the
		// old material is no longer reachable. Setting the same material removes and then re-adds
		// it.
		if(this.Material != null && this.Material.HasProperties_Inverse != null) {
			this.Material.HasProperties_Inverse.remove(this);
		}
		this.Material = Material;
		if(this.Material != null) {
			if(this.Material.HasProperties_Inverse == null) {
				this.Material.HasProperties_Inverse = new SET<>();
			}
			this.Material.HasProperties_Inverse.add(this);
		}
		fireChangeEvent();
	}

	public IfcMaterialDefinition getMaterial() {
		return Material;
	}

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Properties and Material are the required attributes, and only null counts as missing.
		report.addDemandedAttribute("Properties", (Properties != null));
		report.addDemandedAttribute("Material", (Material != null));
		return report;
	}


	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	};


	// EVENT HANDLING

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		if(listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		for(ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// Material is cloned too, so the copy registers in the cloned material's inverse set
		// rather than the original's.
		IfcMaterialProperties copy = new IfcMaterialProperties();
		if(Name != null)
			copy.setName((IfcIdentifier) Name.clone());
		if(Description != null)
			copy.setDescription((IfcText) Description.clone());
		if(Properties != null)
			copy.setProperties((SET<IfcProperty>) Properties.clone());
		if(Material != null)
			copy.setMaterial((IfcMaterialDefinition) Material.clone());
		return copy;
	}

	public Object shallowCopy() {
		// setMaterial adds the copy to the same material's inverse set, so afterwards that
		// material lists both the original and the copy.
		IfcMaterialProperties copy = new IfcMaterialProperties();
		if(Name != null)
			copy.setName(Name);
		if(Description != null)
			copy.setDescription(Description);
		if(Properties != null)
			copy.setProperties(Properties);
		if(Material != null)
			copy.setMaterial(Material);
		return copy;
	}

	public String toString() {
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName() {
		return "IfcMaterialProperties";
	}

}
