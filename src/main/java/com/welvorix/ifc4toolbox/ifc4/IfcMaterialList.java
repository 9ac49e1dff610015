/*
 * Models an ordered list of materials that can be used wherever an IfcMaterialSelect is expected,
 * and writes it as a STEP entity with one attribute. A parser fills it through initialize and
 * numbers it through setStepLineNumber. setMaterials and the list mutators notify registered
 * ObjectChangeListeners, while the constructors and setParameters do not.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcMaterialList extends InternalAccessClass implements IfcMaterialSelect, ClassInterface
{
	private static final String[] attributeTypes = new String[] {"LIST<IfcMaterial>"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	/**
	 * The only attribute; when null it prints as '$' and is flagged by checkDemandedAttributes,
	 * while an empty list counts as set.
	 */
	protected LIST<IfcMaterial> Materials;

	public IfcMaterialList() {
	}

	public IfcMaterialList(LIST<IfcMaterial> Materials) {
		this.Materials = Materials;
	}

	public void setParameters(LIST<IfcMaterial> Materials) {
		this.Materials = Materials;
	}

	/**
	 * Index 0 must hold a LIST, otherwise the cast throws ClassCastException; an empty
	 * convertedAttributes throws IndexOutOfBoundsException.
	 */
	final void initialize(ArrayList<CloneableObject> convertedAttributes) {
		this.Materials = (LIST<IfcMaterial>)convertedAttributes.get(0);
	}
	
	/**
	 * Only clears listeners; the material list itself is left in place.
	 */
	final void destruct() {
		this.listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return (new Class<?>[] {
			LIST.class
		});
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * With stepLineNumber 7 and no list set, this yields '#7= IFCMATERIALLIST($);'; a set list
	 * writes its own parameter text in place of '$'.
	 */
	public String getStepLine() {
		String line = "#"+this.stepLineNumber+"= ";
		line += "IFCMATERIALLIST(";
		
		if(getRedefinedDerivedAttributeTypes().contains("Materials")) {
			line += "*);";
		} else if(Materials != null) {
			line += ((RootInterface)Materials).getStepParameter(IfcMaterial.class.isInterface())+");";
		} else {
			line += "$);";
		}
		return line;
	}

	public String getStepParameter(boolean typedParameter) {
		return "#"+this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int lineNumber) {
		this.stepLineNumber = lineNumber;
	}

	public void setMaterials(LIST<IfcMaterial> Materials) {
		this.Materials = Materials;
		fireChangeEvent();
	}

	/**
	 * Returns a new LIST object instead of the stored one, so changing the result neither alters
	 * this entity nor notifies listeners.
	 */
	public LIST<IfcMaterial> getMaterials() {
		if(this.Materials != null) {
			return new LIST<IfcMaterial>(this.Materials);
		} else {
			return null;
		}
	}

	/**
	 * Creates the list on first use and fires an event on every call.
	 */
	public void addMaterials(IfcMaterial Material) {
		if(Materials == null) {
			Materials = new LIST<IfcMaterial>();
		}
		Materials.add(Material);
		fireChangeEvent();
	}

	public void addAllMaterials(Collection<IfcMaterial> Materials) {
		if(this.Materials == null) {
			this.Materials = new LIST<IfcMaterial>();
		}
		this.Materials.addAll(Materials);
		fireChangeEvent();
	}

	public void clearMaterials() {
		if(this.Materials != null) {
			this.Materials.clear();
		
			fireChangeEvent();
		}
	}

	/**
	 * Fires an event whenever the list exists, whether or not the material was found.
	 */
	public void removeMaterials(IfcMaterial Material) {
		if(this.Materials != null) {
			this.Materials.remove(Material);
			fireChangeEvent();
		}
	}

	public void removeAllMaterials(Collection<IfcMaterial> Materials) {
		if(this.Materials != null) {
			this.Materials.removeAll(Materials);
			
			fireChangeEvent();
		}
	}

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		boolean attributeSet;
		attributeSet = (Materials != null);
		report.addDemandedAttribute("Materials",attributeSet);
		
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> attArray) {
		this.attributes = attArray;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(this.listeners == null) {
			this.listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(this.listeners == null) {
			return;
		}
		listeners.remove(listener);
		if(listeners.size() == 0) {
			this.listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}
	
	/**
	 * Walks the live listener set, so callbacks must not add or remove listeners on this object.
	 */
	protected void fireChangeEvent() {
		if(this.listeners == null) {
			return;
		}
		for(ObjectChangeListener target : listeners) {
			target.ifcModelObjectChange(this);
		}
	}

	/**
	 * Clones the list object itself through LIST.clone; stepLineNumber and listeners are not
	 * carried over, so the copy starts as '#0'.
	 */
	public Object clone() {
		IfcMaterialList ifcMaterialList = new IfcMaterialList();
		if(this.Materials != null) {
			ifcMaterialList.setMaterials((LIST<IfcMaterial>)this.Materials.clone());
		}
		return ifcMaterialList;
	}

	/**
	 * Shares the same LIST reference, so changing the materials through either object affects
	 * both.
	 */
	public Object shallowCopy() {
		IfcMaterialList ifcMaterialList = new IfcMaterialList();
		if(this.Materials != null) {
			ifcMaterialList.setMaterials(this.Materials);
		}
		return ifcMaterialList;
	}

	public String toString() {
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcMaterialList";
	}
}
