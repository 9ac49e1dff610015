/*
 * Represents a material through a list of representations, adding the RepresentedMaterial
 * reference to the name, description and representations inherited from IfcProductRepresentation.
 * The constructor, setParameters and initialize set the fields directly and then call
 * updateInverseReferences. That method registers this object in each representation's
 * OfProductRepresentation_Inverse and in the material's HasRepresentation_Inverse.
 * setRepresentedMaterial instead moves the registration from the old material to the new one and
 * notifies listeners. getStepLine writes the four attributes in ATTRIBUTE_NAMES order, and
 * checkDemandedAttributes reports on the two mandatory ones.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/** 
 * IFCMATERIALDEFINITIONREPRESENTATION defines a representation for a material (RepresentedMaterial).
*/ 
public class IfcMaterialDefinitionRepresentation extends IfcProductRepresentation implements ClassInterface{
	/**
	 * Type names in STEP parameter order. Index i must match getNonInverseAttributeClasses()[i] and
	 * values.get(i) in initialize.
	 */
	private static final String[] ATTRIBUTE_NAMES= new String[] {
			"IfcLabel",
			"IfcText",
			"LIST<IfcRepresentation>",
			"IfcMaterial",
	}; 
	private ArrayList<CloneableObject> attributeList= null;
	private HashSet<ObjectChangeListener> listeners= null;
	protected int stepLineNumber;
	/**
	 * The only attribute declared here; Name, Description and Representations are inherited.
	 */
	protected IfcMaterial RepresentedMaterial;
	
	// constructors
	public IfcMaterialDefinitionRepresentation() {}
	// explicit attributes
	public IfcMaterialDefinitionRepresentation(
			IfcLabel name,
			IfcText description,
			LIST<IfcRepresentation> Representations,
			IfcMaterial RepresentedMaterial) {
			super();
			this.Name= name;
			this.Description= description;
			this.Representations= Representations;
			this.RepresentedMaterial= RepresentedMaterial; 
			// Runs after all four fields are assigned, because it reads Representations and
			// RepresentedMaterial to register the back-references.
			updateInverseReferences();
	}

	public void setParameters(
			IfcLabel name,
			IfcText description,
			LIST<IfcRepresentation> Representations,
			IfcMaterial RepresentedMaterial) {
			this.Name= name;
			this.Description= description;
			this.Representations= Representations;
			this.RepresentedMaterial= RepresentedMaterial; 
		// Registers this object with the new representations and material; no change event is
		// fired on this path.
		updateInverseReferences();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> values) {
		// explicit attributes
		Name= (IfcLabel) values.get(0);
		// Positions follow ATTRIBUTE_NAMES, so values needs at least four entries; a shorter list
		// throws IndexOutOfBoundsException and a mistyped entry throws ClassCastException.
		Description= (IfcText) values.get(1);
		// The cast to LIST<IfcRepresentation> is unchecked, so element types are only checked when
		// elements are used, such as the IfcRepresentation read in updateInverseReferences.
		Representations= (LIST<IfcRepresentation>) values.get(2);
		RepresentedMaterial= (IfcMaterial) values.get(3);
		
		// inverse attributes
		updateInverseReferences();
	}

	@Override
	final void destruct() {
		// The parent clears the inherited fields first; this class's private listeners set is
		// separate from the parent's and has to be cleared here.
		super.destruct();
		listeners= null;
	}

	private void updateInverseReferences() {
		if (Representations!=null) { //not OPTIONAL
			Iterator<IfcRepresentation> iter= Representations.iterator();
			while (iter.hasNext()) {
				IfcRepresentation target= iter.next();
				// A representation's inverse set starts out null and is created on the first
				// back-reference.
				if (target.OfProductRepresentation_Inverse==null) target.OfProductRepresentation_Inverse= new SET<>();
				target.OfProductRepresentation_Inverse.add(this);
			}
		}
		if (RepresentedMaterial!=null) {
			if (RepresentedMaterial.HasRepresentation_Inverse==null) RepresentedMaterial.HasRepresentation_Inverse= new SET<IfcMaterialDefinitionRepresentation>();
			RepresentedMaterial.HasRepresentation_Inverse.add(this);
		}
	}

	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// LIST.class is the raw class, so the element type IfcRepresentation is recorded only in
		// ATTRIBUTE_NAMES.
		return new Class[] {
				IfcLabel.class,
				IfcText.class,
				LIST.class,
				IfcMaterial.class,
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> attributes= new HashSet<String>();
		
		return attributes;
	}

	
    public String getStepLine() {
		String stepLine= "#" + stepLineNumber + "= ";
		// With line number 7, Name and Description null and the other two set, the result is "#7=
		// IFCMATERIALDEFINITIONREPRESENTATION($,$," followed by the two getStepParameter texts and
		// ");". A null attribute becomes "$", and "*" is written only for names in
		// getRedefinedDerivedAttributeTypes, which is empty here unless a subclass overrides it.
		stepLine= stepLine.concat("IFCMATERIALDEFINITIONREPRESENTATION(");

		// inherited attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (Name!=null) {
				// The embedded flag passed on is whether the declared attribute type is an
				// interface.
				stepLine= stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// inherited attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (Description!=null) {
				stepLine= stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// inherited attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("Representations")) {
			stepLine= stepLine.concat("*,");
		}
		else {
			if (Representations!=null) {
				stepLine= stepLine.concat(((RootInterface) Representations).getStepParameter(IfcRepresentation.class.isInterface()) + ",");
			}
			else stepLine= stepLine.concat("$,");
		}

		// direct attribute
		
		if (getRedefinedDerivedAttributeTypes().contains("RepresentedMaterial")) {
			// The last attribute closes the line with ");" instead of a comma.
			stepLine= stepLine.concat("*);");
		}
		else {
			if (RepresentedMaterial!=null) {
				stepLine= stepLine.concat(((RootInterface) RepresentedMaterial).getStepParameter(IfcMaterial.class.isInterface()) + ");");
			}
			else stepLine= stepLine.concat("$);");
		}
		return stepLine;
    }
    
    public String getStepParameter(boolean embedded) {
    	return "#" + stepLineNumber;
    }

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int lineNumber) {
		this.stepLineNumber= lineNumber;
	}

// set-, get-method for the explicit attributes *****************
	public void setRepresentedMaterial(IfcMaterial RepresentedMaterial) {
		{
			// The old material's back-reference is removed before the field is overwritten,
			// because this block reads the current field value.
			IfcMaterial _Value= this.RepresentedMaterial;
			IfcMaterialDefinitionRepresentation _Object= this;
			if (_Value!=null) {
				if (_Value.HasRepresentation_Inverse!=null) {
					_Value.HasRepresentation_Inverse.remove(_Object);
				}
			}
		}
		this.RepresentedMaterial= RepresentedMaterial;
		{
			IfcMaterial _Value= this.RepresentedMaterial;
			IfcMaterialDefinitionRepresentation _Object= this;
			if (_Value!=null) {
				// A null new value skips this block, so only the removal above takes effect.
				if (_Value.HasRepresentation_Inverse==null) _Value.HasRepresentation_Inverse= new SET<IfcMaterialDefinitionRepresentation>();
				_Value.HasRepresentation_Inverse.add(_Object);
			}
		}
		// Listeners are notified after both back-reference updates, so they observe the finished
		// state.
		fireChangeEvent();
	}

	public IfcMaterial getRepresentedMaterial() {
		return this.RepresentedMaterial;
	}

// check if the attributes defined in EXPRESS schema are set
// and return a report of that check 
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report= new AttributeCheckReport();
		
		// explicit mandatory direct attributes
		report.addDemandedAttribute("Representations", (Representations!=null));
		report.addDemandedAttribute("RepresentedMaterial", (RepresentedMaterial!=null));
		return report;
	}

// get- and set-method for the list of attribute objects ********
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributelist) { this.attributeList=attributelist; }
	@Override
	final ArrayList<CloneableObject> getStepParameter() { return attributeList ; }

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) {
			listeners= new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) return;
		listeners.remove(listener);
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
		// Iterating over an ArrayList copy lets a listener add or remove listeners during its
		// callback without disturbing the loop; such changes apply from the next event on.
		Iterator<ObjectChangeListener> _iter= new ArrayList<ObjectChangeListener>(listeners).iterator();
		while (_iter.hasNext()) {
			ObjectChangeListener target= _iter.next();
			target.ifcModelObjectChange(this);
		}
	}

	
	@Override
	public Object clone() {
		// The new object has no listeners, so the change events fired by the setters below reach
		// no one.
		IfcMaterialDefinitionRepresentation _newObject= new IfcMaterialDefinitionRepresentation();
		
		if (Name!=null) {
			_newObject.setName((IfcLabel) Name.clone());
		}
		
		if (Description!=null) {
			_newObject.setDescription((IfcText) Description.clone());
		}
		
		if (Representations!=null) {
			_newObject.setRepresentations((LIST<IfcRepresentation>) Representations.clone());
		}
		
		if (RepresentedMaterial!=null) {
			// The cloned material, not the original one, gets the copy in its
			// HasRepresentation_Inverse through setRepresentedMaterial.
			_newObject.setRepresentedMaterial((IfcMaterial) RepresentedMaterial.clone());
		}
		
		// stepLineNumber and attributeList are not copied, so the clone starts at line number 0
		// with a null attribute list.
		return  _newObject;
	}
    @Override
    public Object shallowCopy() {
    	IfcMaterialDefinitionRepresentation _newObject= new IfcMaterialDefinitionRepresentation();
		
    	if (Name!=null) {
			_newObject.setName(Name);
		}
		
    	if (Description!=null) {
			_newObject.setDescription(Description);
		}
		
    	if (Representations!=null) {
			_newObject.setRepresentations(Representations);
		}
		
    	if (RepresentedMaterial!=null) {
			// Passing the same material makes setRepresentedMaterial add the copy to that
			// material's HasRepresentation_Inverse, which then lists both this object and the
			// copy.
			_newObject.setRepresentedMaterial(RepresentedMaterial);
		}
		
		return  _newObject;
    }

    @Override
    public String toString() {
		StringBuilder sb= new StringBuilder();
		sb.append("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName());
		return sb.toString();
	}
	
	@Override
	public String getClassName() {
		return "IfcMaterialDefinitionRepresentation";
	}
	
}

/** DEFINITION of IfcMaterialDefinitionRepresentation
//	ENTITY IfcMaterialDefinitionRepresentation
//	  SUBTYPE OF
//	(IfcProductRepresentation);
//		RepresentedMaterial : IfcMaterial;
//	END_ENTITY;
**/
