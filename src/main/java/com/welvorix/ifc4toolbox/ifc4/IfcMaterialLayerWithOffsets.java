/*
 * Models a material layer that adds an offset direction and a list of offset lengths to the
 * inherited layer attributes, and converts it to and from STEP text. A parser fills the nine
 * attributes through initialize in the fixed order of attributeTypes. setStepLineNumber then
 * assigns the instance number that getStepLine, getStepParameter and toString print. The
 * single-attribute setters and list mutators notify registered ObjectChangeListeners through
 * fireChangeEvent, while the constructors and setParameters assign fields without notifying
 * anyone. clone copies each non-null attribute through its own clone, whereas shallowCopy shares
 * the same attribute objects.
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

public class IfcMaterialLayerWithOffsets extends IfcMaterialLayer implements ClassInterface
{
	/**
	 * Attribute type names in STEP order; the index of each entry matches getNonInverseAttributeClasses() and the positions
	 * read in initialize(ArrayList).
	 */
	private static final String[] attributeTypes = new String[] {"IfcMaterial","IfcNonNegativeLengthMeasure","IfcLogical","IfcLabel","IfcText","IfcLabel","IfcInteger","IfcLayerSetDirectionEnum","LIST<IfcLengthMeasure>"};
	/**
	 * Raw attribute list handed over by setStepParameter and returned unchanged by
	 * getStepParameter(); it is kept apart from the typed fields, and initialize neither reads nor
	 * writes it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by addObjectChangeListener and reset to null when the last listener is
	 * removed, so a null set means nobody is notified.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Instance number written as '#n'; it stays 0 until setStepLineNumber is called, so an
	 * unnumbered object prints as '#0'.
	 */
	protected int stepLineNumber;
	protected IfcLayerSetDirectionEnum OffsetDirection;
	protected LIST<IfcLengthMeasure> OffsetValues;

	public IfcMaterialLayerWithOffsets() {
		super();
	}

	/**
	 * Assigns all nine attributes directly and notifies no listeners; nothing is checked for null
	 * here, so missing required values are only flagged later by checkDemandedAttributes.
	 */
	public IfcMaterialLayerWithOffsets(IfcMaterial Material,IfcNonNegativeLengthMeasure LayerThickness,IfcLogical IsVentilated,IfcLabel Name,IfcText Description,IfcLabel Category,IfcInteger Priority,IfcLayerSetDirectionEnum OffsetDirection,LIST<IfcLengthMeasure> OffsetValues) {
		this.Material = Material;
		this.LayerThickness = LayerThickness;
		this.IsVentilated = IsVentilated;
		this.Name = Name;
		this.Description = Description;
		this.Category = Category;
		this.Priority = Priority;
		this.OffsetDirection = OffsetDirection;
		this.OffsetValues = OffsetValues;
	}

	/**
	 * Makes the same assignments as the full constructor and, like it, fires no change event,
	 * unlike setOffsetDirection or setOffsetValues.
	 */
	public void setParameters(IfcMaterial Material,IfcNonNegativeLengthMeasure LayerThickness,IfcLogical IsVentilated,IfcLabel Name,IfcText Description,IfcLabel Category,IfcInteger Priority,IfcLayerSetDirectionEnum OffsetDirection,LIST<IfcLengthMeasure> OffsetValues) {
		this.Material = Material;
		this.LayerThickness = LayerThickness;
		this.IsVentilated = IsVentilated;
		this.Name = Name;
		this.Description = Description;
		this.Category = Category;
		this.Priority = Priority;
		this.OffsetDirection = OffsetDirection;
		this.OffsetValues = OffsetValues;
	}

	/**
	 * Index i of convertedAttributes must hold the type named at attributeTypes[i]. A wrong type
	 * fails with ClassCastException, and a list with fewer than nine entries fails with
	 * IndexOutOfBoundsException; null entries simply leave that attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> convertedAttributes) {
		this.Material = (IfcMaterial)convertedAttributes.get(0);
		this.LayerThickness = (IfcNonNegativeLengthMeasure)convertedAttributes.get(1);
		this.IsVentilated = (IfcLogical)convertedAttributes.get(2);
		this.Name = (IfcLabel)convertedAttributes.get(3);
		this.Description = (IfcText)convertedAttributes.get(4);
		this.Category = (IfcLabel)convertedAttributes.get(5);
		this.Priority = (IfcInteger)convertedAttributes.get(6);
		this.OffsetDirection = (IfcLayerSetDirectionEnum)convertedAttributes.get(7);
		this.OffsetValues = (LIST<IfcLengthMeasure>)convertedAttributes.get(8);
	}
	
	/**
	 * Runs the inherited teardown first, then drops this object's listeners so no later change
	 * reaches them.
	 */
	final void destruct() {
		super.destruct();
		this.listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	/**
	 * Builds a new array on every call, with one entry per attributeTypes position; the list
	 * attribute appears only as LIST.class, without its element type.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return (new Class<?>[] {
			IfcMaterial.class,
			IfcNonNegativeLengthMeasure.class,
			IfcLogical.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcInteger.class,
			IfcLayerSetDirectionEnum.class,
			LIST.class
		});
	}

	/**
	 * Returns an empty set in this class, so every '*' branch in getStepLine is skipped here; a
	 * subclass overriding it can make named attributes print as '*'.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Each attribute contributes '*' if it is redefined, its own getStepParameter text if set, or
	 * '$' if null; commas separate the attributes and ');' closes the line after the ninth. With
	 * stepLineNumber 12 and every attribute null, the result is '#12=
	 * IFCMATERIALLAYERWITHOFFSETS($,$,$,$,$,$,$,$,$);'.
	 */
	public String getStepLine() {
		String line = "#"+this.stepLineNumber+"= ";
		line += "IFCMATERIALLAYERWITHOFFSETS(";
		
		if(getRedefinedDerivedAttributeTypes().contains("Material")) {
			line += "*,";
		} else if(Material != null) {
			line += ((RootInterface)Material).getStepParameter(IfcMaterial.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("LayerThickness")) {
			line += "*,";
		} else if(LayerThickness != null) {
			line += ((RootInterface)LayerThickness).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("IsVentilated")) {
			line += "*,";
		} else if(IsVentilated != null) {
			line += ((RootInterface)IsVentilated).getStepParameter(IfcLogical.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			line += "*,";
		} else if(Name != null) {
			line += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			line += "*,";
		} else if(Description != null) {
			line += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Category")) {
			line += "*,";
		} else if(Category != null) {
			line += ((RootInterface)Category).getStepParameter(IfcLabel.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Priority")) {
			line += "*,";
		} else if(Priority != null) {
			line += ((RootInterface)Priority).getStepParameter(IfcInteger.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("OffsetDirection")) {
			line += "*,";
		} else if(OffsetDirection != null) {
			line += ((RootInterface)OffsetDirection).getStepParameter(IfcLayerSetDirectionEnum.class.isInterface())+",";
		} else {
			line += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("OffsetValues")) {
			line += "*);";
		} else if(OffsetValues != null) {
			// The list writes its own parameter text, and the flag passed comes from the element
			// type IfcLengthMeasure rather than from LIST.
			line += ((RootInterface)OffsetValues).getStepParameter(IfcLengthMeasure.class.isInterface())+");";
		} else {
			line += "$);";
		}
		return line;
	}

	/**
	 * The flag is ignored, because other entities refer to this one only by its instance
	 * reference, for example '#12'.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int lineNumber) {
		this.stepLineNumber = lineNumber;
	}

	public void setOffsetDirection(IfcLayerSetDirectionEnum OffsetDirection) {
		this.OffsetDirection = OffsetDirection;
		fireChangeEvent();
	}

	public IfcLayerSetDirectionEnum getOffsetDirection() {
		return this.OffsetDirection;
	}

	public void setOffsetValues(LIST<IfcLengthMeasure> OffsetValues) {
		this.OffsetValues = OffsetValues;
		fireChangeEvent();
	}

	/**
	 * Returns a new LIST object built from the stored one, not the stored reference, so add or
	 * remove calls on the result neither change this object nor fire events; a null list stays
	 * null.
	 */
	public LIST<IfcLengthMeasure> getOffsetValues() {
		if(this.OffsetValues != null) {
			return new LIST<IfcLengthMeasure>(this.OffsetValues);
		} else {
			return null;
		}
	}

	/**
	 * Creates the list on first use, so adding to a null list yields a one-element list; the event
	 * fires on every call.
	 */
	public void addOffsetValues(IfcLengthMeasure OffsetValue) {
		if(OffsetValues == null) {
			OffsetValues = new LIST<IfcLengthMeasure>();
		}
		OffsetValues.add(OffsetValue);
		fireChangeEvent();
	}

	/**
	 * The parameter shadows the field, so the stored list must be reached through this.
	 */
	public void addAllOffsetValues(Collection<IfcLengthMeasure> OffsetValues) {
		if(this.OffsetValues == null) {
			this.OffsetValues = new LIST<IfcLengthMeasure>();
		}
		this.OffsetValues.addAll(OffsetValues);
		fireChangeEvent();
	}

	/**
	 * A null list stays null and no event fires; an existing list is emptied but kept, so it still
	 * counts as set in checkDemandedAttributes.
	 */
	public void clearOffsetValues() {
		if(this.OffsetValues != null) {
			this.OffsetValues.clear();
		
			fireChangeEvent();
		}
	}

	/**
	 * Fires an event whenever the list exists, even if the value was not in it.
	 */
	public void removeOffsetValues(IfcLengthMeasure OffsetValue) {
		if(this.OffsetValues != null) {
			this.OffsetValues.remove(OffsetValue);
			fireChangeEvent();
		}
	}

	public void removeAllOffsetValues(Collection<IfcLengthMeasure> OffsetValues) {
		if(this.OffsetValues != null) {
			this.OffsetValues.removeAll(OffsetValues);
			
			fireChangeEvent();
		}
	}

	/**
	 * Only LayerThickness, OffsetDirection and OffsetValues are reported as demanded, and each
	 * counts as set whenever it is non-null, so an empty offset list passes.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		boolean attributeSet;
		attributeSet = (LayerThickness != null);
		report.addDemandedAttribute("LayerThickness",attributeSet);
		
		attributeSet = (OffsetDirection != null);
		report.addDemandedAttribute("OffsetDirection",attributeSet);
		
		attributeSet = (OffsetValues != null);
		report.addDemandedAttribute("OffsetValues",attributeSet);
		
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> attArray) {
		this.attributes = attArray;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Initial capacity 1 with load factor 1 keeps the set small for a single listener;
			// adding the same listener twice keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent return at once.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Iterates the live set in HashSet order, so a listener must not add or remove listeners on
	 * this object from inside ifcModelObjectChange.
	 */
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		for(ObjectChangeListener target : listeners) {
			target.ifcModelObjectChange(this);
		}
	}

	/**
	 * Produces an independent copy by cloning each non-null attribute. stepLineNumber, listeners
	 * and the raw attribute list are not copied, so the copy prints as '#0' until it is numbered.
	 * setOffsetDirection and setOffsetValues find no listeners on the new object and so notify
	 * nobody.
	 */
	public Object clone() {
		IfcMaterialLayerWithOffsets ifcMaterialLayerWithOffsets = new IfcMaterialLayerWithOffsets();
		if(this.Material != null) {
			ifcMaterialLayerWithOffsets.setMaterial((IfcMaterial)this.Material.clone());
		}
		if(this.LayerThickness != null) {
			ifcMaterialLayerWithOffsets.setLayerThickness((IfcNonNegativeLengthMeasure)this.LayerThickness.clone());
		}
		if(this.IsVentilated != null) {
			ifcMaterialLayerWithOffsets.setIsVentilated((IfcLogical)this.IsVentilated.clone());
		}
		if(this.Name != null) {
			ifcMaterialLayerWithOffsets.setName((IfcLabel)this.Name.clone());
		}
		if(this.Description != null) {
			ifcMaterialLayerWithOffsets.setDescription((IfcText)this.Description.clone());
		}
		if(this.Category != null) {
			ifcMaterialLayerWithOffsets.setCategory((IfcLabel)this.Category.clone());
		}
		if(this.Priority != null) {
			ifcMaterialLayerWithOffsets.setPriority((IfcInteger)this.Priority.clone());
		}
		if(this.OffsetDirection != null) {
			ifcMaterialLayerWithOffsets.setOffsetDirection((IfcLayerSetDirectionEnum)this.OffsetDirection.clone());
		}
		if(this.OffsetValues != null) {
			ifcMaterialLayerWithOffsets.setOffsetValues((LIST<IfcLengthMeasure>)this.OffsetValues.clone());
		}
		return ifcMaterialLayerWithOffsets;
	}

	/**
	 * Copies references only: the copy holds the same OffsetValues LIST, so addOffsetValues on
	 * either object changes the list seen by both.
	 */
	public Object shallowCopy() {
		IfcMaterialLayerWithOffsets ifcMaterialLayerWithOffsets = new IfcMaterialLayerWithOffsets();
		if(this.Material != null) {
			ifcMaterialLayerWithOffsets.setMaterial(this.Material);
		}
		if(this.LayerThickness != null) {
			ifcMaterialLayerWithOffsets.setLayerThickness(this.LayerThickness);
		}
		if(this.IsVentilated != null) {
			ifcMaterialLayerWithOffsets.setIsVentilated(this.IsVentilated);
		}
		if(this.Name != null) {
			ifcMaterialLayerWithOffsets.setName(this.Name);
		}
		if(this.Description != null) {
			ifcMaterialLayerWithOffsets.setDescription(this.Description);
		}
		if(this.Category != null) {
			ifcMaterialLayerWithOffsets.setCategory(this.Category);
		}
		if(this.Priority != null) {
			ifcMaterialLayerWithOffsets.setPriority(this.Priority);
		}
		if(this.OffsetDirection != null) {
			ifcMaterialLayerWithOffsets.setOffsetDirection(this.OffsetDirection);
		}
		if(this.OffsetValues != null) {
			ifcMaterialLayerWithOffsets.setOffsetValues(this.OffsetValues);
		}
		return ifcMaterialLayerWithOffsets;
	}

	/**
	 * Uses the runtime class name, so a subclass prints its own name; here the result is, for
	 * example, '#12 IfcMaterialLayerWithOffsets', while getClassName returns a fixed string.
	 */
	public String toString() {
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcMaterialLayerWithOffsets";
	}
}
