/*
 * Holds one layer of a layer set: a material, a thickness, a ventilation flag, a name, a
 * description, a category and a priority. The thickness is the only attribute that
 * checkDemandedAttributes requires. Values arrive either through initialize, in ATTRIBUTE_NAMES
 * order, or through the constructor, setParameters or the individual setters. Only the setters
 * notify listeners, and none of these paths touches a back-reference. getStepLine writes the seven
 * values in that same order, while the single ToMaterialLayerSet_Inverse back-reference is only
 * read by its getter and cleared by destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/** 
 * IFCMATERIALLAYER defines the relationship between a material and its thickness within a layer set (IfcMaterialLayerSet).
*/ 
public class IfcMaterialLayer extends IfcMaterialDefinition implements ClassInterface{
	/**
	 * Seven type names in STEP parameter order. They must stay index-aligned with
	 * getNonInverseAttributeClasses and with values.get(0..6) in initialize.
	 */
	private static final String[] ATTRIBUTE_NAMES= new String[] {
			"IfcMaterial",
			"IfcNonNegativeLengthMeasure",
			"IfcLogical",
			"IfcLabel",
			"IfcText",
			"IfcLabel",
			"IfcInteger",
	}; 
	private ArrayList<CloneableObject> attributeList= null;
	private HashSet<ObjectChangeListener> listeners= null;
	/**
	 * This class has its own line-number field, separate from IfcMaterialDefinition's field of the
	 * same name; getStepLineNumber and setStepLineNumber below read and write this one.
	 */
	protected int stepLineNumber;
	protected IfcMaterial Material;
	protected IfcNonNegativeLengthMeasure LayerThickness;
	protected IfcLogical IsVentilated;
	/**
	 * Name and Description are declared here because IfcMaterialDefinition has no explicit
	 * attributes.
	 */
	protected IfcLabel Name;
	protected IfcText Description;
	protected IfcLabel Category;
	protected IfcInteger Priority;
	/**
	 * A single back-reference rather than a SET. It is set to null by destruct.
	 */
	protected IfcMaterialLayerSet ToMaterialLayerSet_Inverse;
	
	// constructors
	public IfcMaterialLayer() {}
	// explicit attributes
	public IfcMaterialLayer(
			IfcMaterial Material,
			IfcNonNegativeLengthMeasure LayerThickness,
			IfcLogical IsVentilated,
			IfcLabel name,
			IfcText description,
			IfcLabel Category,
			IfcInteger Priority) {
			super();
			this.Material= Material;
			this.LayerThickness= LayerThickness;
			this.IsVentilated= IsVentilated;
			this.Name= name;
			this.Description= description;
			this.Category= Category;
			// Only assigns the fields; no back-reference is registered and no change event is
			// fired.
			this.Priority= Priority; 
	}

	public void setParameters(
			IfcMaterial Material,
			IfcNonNegativeLengthMeasure LayerThickness,
			IfcLogical IsVentilated,
			IfcLabel name,
			IfcText description,
			IfcLabel Category,
			IfcInteger Priority) {
			this.Material= Material;
			this.LayerThickness= LayerThickness;
			this.IsVentilated= IsVentilated;
			this.Name= name;
			this.Description= description;
			this.Category= Category;
			// Assigns all seven values without firing a change event; use the individual setters
			// when listeners must be told.
			this.Priority= Priority; 
	}

	@Override
	void initialize(ArrayList<CloneableObject> values) {
		// explicit attributes
		Material= (IfcMaterial) values.get(0);
		// values needs at least seven entries in ATTRIBUTE_NAMES order; a shorter list throws
		// IndexOutOfBoundsException and a mistyped entry throws ClassCastException.
		LayerThickness= (IfcNonNegativeLengthMeasure) values.get(1);
		IsVentilated= (IfcLogical) values.get(2);
		Name= (IfcLabel) values.get(3);
		Description= (IfcText) values.get(4);
		Category= (IfcLabel) values.get(5);
		Priority= (IfcInteger) values.get(6);
	}
	
	@Override
	void destruct() {
		// super.destruct clears the inherited inverse SETs, then this class's own listeners set
		// and its back-reference are cleared.
		super.destruct();
		listeners= null;
		ToMaterialLayerSet_Inverse= null; //inverse attribute
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// Order and length must match ATTRIBUTE_NAMES, so IfcLabel appears twice, at positions 3
		// and 5, for Name and Category.
		return new Class[] {
				IfcMaterial.class,
				IfcNonNegativeLengthMeasure.class,
				IfcLogical.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcInteger.class,
		};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> attributes= new HashSet<String>();
		
		return attributes;
	}
	
    public String getStepLine() {
		String stepLine= "#" + stepLineNumber + "= ";
		// With line number 12, only LayerThickness set and every other value null, the result is
		// "#12= IFCMATERIALLAYER($," then the thickness's getStepParameter text, then
		// ",$,$,$,$,$);".
		stepLine= stepLine.concat("IFCMATERIALLAYER(");

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Material")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (Material!=null) {
				// The text comes from the value's own getStepParameter; the flag passed is whether
				// the declared type is an interface.
				stepLine= stepLine.concat(((RootInterface) Material).getStepParameter(IfcMaterial.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("LayerThickness")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (LayerThickness!=null) {
				stepLine= stepLine.concat(((RootInterface) LayerThickness).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("IsVentilated")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (IsVentilated!=null) {
				stepLine= stepLine.concat(((RootInterface) IsVentilated).getStepParameter(IfcLogical.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (Name!=null) {
				stepLine= stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (Description!=null) {
				stepLine= stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Category")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (Category!=null) {
				stepLine= stepLine.concat(((RootInterface) Category).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Priority")) {
			// The seventh attribute ends the line with ");" instead of a comma.
			stepLine= stepLine.concat("*);");
		}
		else {
			if (Priority!=null) {
				stepLine= stepLine.concat(((RootInterface) Priority).getStepParameter(IfcInteger.class.isInterface()) + ");");
			}
			else stepLine= stepLine.concat("$);");
		}
		return stepLine;
    }
    
    public String getStepParameter(boolean embedded) {
    	// Other lines refer to a layer as "#n", such as "#12", whatever embedded says.
    	return "#" + stepLineNumber;
    }

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int lineNumber) {
		this.stepLineNumber= lineNumber;
	}

// get-method for the inverse attribute ***************
	
	public IfcMaterialLayerSet getToMaterialLayerSet_Inverse() {
		// Returns the stored reference itself, not a copy as the parent's SET getters do. It is
		// null after destruct.
		return ToMaterialLayerSet_Inverse;
		}
	

// set-, get-method for all explicit attributes *****************
	public void setMaterial(IfcMaterial Material) {
		this.Material= Material;
		// Fires on every call, including when the same value is set again; every setter below
		// assigns first and then notifies.
		fireChangeEvent();
	}

	public IfcMaterial getMaterial() {
		return this.Material;
	}

	public void setLayerThickness(IfcNonNegativeLengthMeasure LayerThickness) {
		this.LayerThickness= LayerThickness;
		fireChangeEvent();
	}

	public IfcNonNegativeLengthMeasure getLayerThickness() {
		return this.LayerThickness;
	}

	public void setIsVentilated(IfcLogical IsVentilated) {
		this.IsVentilated= IsVentilated;
		fireChangeEvent();
	}

	public IfcLogical getIsVentilated() {
		return this.IsVentilated;
	}

	public void setName(IfcLabel name) {
		this.Name= name;
		fireChangeEvent();
	}

	public IfcLabel getName() {
		return this.Name;
	}

	public void setDescription(IfcText description) {
		this.Description= description;
		fireChangeEvent();
	}

	public IfcText getDescription() {
		return this.Description;
	}

	public void setCategory(IfcLabel Category) {
		this.Category= Category;
		fireChangeEvent();
	}

	public IfcLabel getCategory() {
		return this.Category;
	}

	public void setPriority(IfcInteger Priority) {
		this.Priority= Priority;
		fireChangeEvent();
	}

	public IfcInteger getPriority() {
		return this.Priority;
	}

// check if the attributes defined in EXPRESS schema are set
// and return a report of that check 
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report= new AttributeCheckReport();
		
		// explicit mandatory direct attributes
		report.addDemandedAttribute("LayerThickness", (LayerThickness!=null));
		return report;
	}

// get- and set-method for the list of attribute objects ********
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributelist) { this.attributeList=attributelist; }
	@Override
	ArrayList<CloneableObject> getStepParameter() { return attributeList ; }

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) {
			// Capacity 1 with load factor 1 keeps the set small for the usual single listener.
			listeners= new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) return;
		listeners.remove(listener);
		// Dropping the emptied set lets fireChangeEvent's null test cover both the never-added and
		// the all-removed case.
		if (listeners.size()==0) {
			listeners= null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners= null;
	}

	
	@Override
	protected void fireChangeEvent() {
		if (listeners==null) return;
		// Iterates the live set directly rather than a copy, so each listener is called once per
		// change in HashSet order.
		Iterator<ObjectChangeListener> _iter= listeners.iterator();
		while (_iter.hasNext()) {
			ObjectChangeListener target= _iter.next();
			target.ifcModelObjectChange(this);
		}
	}

	
	@Override
	public Object clone() {
		// The new layer has no listeners, so the setters' change events go nowhere; its
		// back-reference, line number and attribute list stay unset.
		IfcMaterialLayer _newObject= new IfcMaterialLayer();
		
		if (Material!=null) {
			// Each present value is cloned and passed through its setter; a null value is skipped
			// and the copy's field stays null.
			_newObject.setMaterial((IfcMaterial) Material.clone());
		}
		
		if (LayerThickness!=null) {
			_newObject.setLayerThickness((IfcNonNegativeLengthMeasure) LayerThickness.clone());
		}
		
		if (IsVentilated!=null) {
			_newObject.setIsVentilated((IfcLogical) IsVentilated.clone());
		}
		
		if (Name!=null) {
			_newObject.setName((IfcLabel) Name.clone());
		}
		
		if (Description!=null) {
			_newObject.setDescription((IfcText) Description.clone());
		}
		
		if (Category!=null) {
			_newObject.setCategory((IfcLabel) Category.clone());
		}
		
		if (Priority!=null) {
			_newObject.setPriority((IfcInteger) Priority.clone());
		}
		
		return  _newObject;
	}
    @Override
    public Object shallowCopy() {
    	IfcMaterialLayer _newObject= new IfcMaterialLayer();
		
    	// The copy shares every attribute object with this layer, so a change made inside a shared
    	// object shows through both.
    	if (Material!=null) {
			_newObject.setMaterial(Material);
		}
		
    	if (LayerThickness!=null) {
			_newObject.setLayerThickness(LayerThickness);
		}
		
    	if (IsVentilated!=null) {
			_newObject.setIsVentilated(IsVentilated);
		}
		
    	if (Name!=null) {
			_newObject.setName(Name);
		}
		
    	if (Description!=null) {
			_newObject.setDescription(Description);
		}
		
    	if (Category!=null) {
			_newObject.setCategory(Category);
		}
		
    	if (Priority!=null) {
			_newObject.setPriority(Priority);
		}
		
		return  _newObject;
    }

    @Override
    public String toString() {
		StringBuilder sb= new StringBuilder();
		// A layer numbered 12 prints as "#12 IfcMaterialLayer".
		sb.append("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName());
		return sb.toString();
	}
	
	@Override
	public String getClassName() {
		return "IfcMaterialLayer";
	}
	
}
