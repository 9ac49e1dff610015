/*
 * Abstract base for material definitions that carry no explicit STEP attributes of their own but
 * hold three inverse back-reference SETs, which other entities fill in and which destruct drops.
 * The getters hand out new SET objects built from those sets. Listeners are kept in a set that is
 * created on first add, and fireChangeEvent walks it. Subclasses such as IfcMaterialLayer override
 * the STEP line, line number and attribute-list members and keep their own fields of the same
 * names.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/** 
 * IFCMATERIALDEFINITION is the abstract super type (generalization) of the material definitions,
 * e.g. IFCMATERIALLAYER.
*/ 
public abstract class IfcMaterialDefinition extends InternalAccessClass implements IfcMaterialSelect, IfcObjectReferenceSelect, IfcResourceObjectSelect, ClassInterface {
	/**
	 * Empty because this entity has no explicit attributes. It must stay index-aligned with the
	 * empty array from getNonInverseAttributeClasses.
	 */
	private static final String[] ATTRIBUTE_NAMES= new String[] {
	}; 
	private ArrayList<CloneableObject> attributeList= null;
	private HashSet<ObjectChangeListener> listeners= null;
	protected int stepLineNumber;
	protected SET<IfcRelAssociatesMaterial> AssociatedTo_Inverse;
	protected SET<IfcExternalReferenceRelationship> HasExternalReferences_Inverse;
	protected SET<IfcMaterialProperties> HasProperties_Inverse;

	// this entity has no explicit attributes
	@Override
	void initialize(ArrayList<CloneableObject> values) {
	}
	
	@Override
	void destruct() {
		// Only listeners and the inverse sets are cleared here; attributeList and stepLineNumber
		// keep their values.
		listeners= null;
		AssociatedTo_Inverse= null; //inverse attribute
		HasExternalReferences_Inverse= null; //inverse attribute
		HasProperties_Inverse= null; //inverse attribute
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		// The shared static array itself is returned, not a copy, so callers must not write into
		// it.
		return ATTRIBUTE_NAMES;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
		};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// A fresh empty set on each call; subclasses test it in getStepLine to decide whether to
		// write "*" instead of a value.
		HashSet<String> attributes= new HashSet<String>();
		
		return attributes;
	}
	
    public String getStepLine() {
		// Writes only the header: line number 5 gives "#5= IFCMATERIALDEFINITION(" and nothing
		// after the opening bracket.
		String stepLine= "#" + stepLineNumber + "= ";
		stepLine= stepLine.concat("IFCMATERIALDEFINITION(");
		return stepLine;
    }
    
    public String getStepParameter(boolean embedded) {
    	// Other lines refer to this entity as "#n" whatever embedded says.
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

// get-methods for the inverse attributes ***************
// returns a new SET of the attributes
	
	public SET<IfcRelAssociatesMaterial> getAssociatedTo_Inverse() {
		// Returns a new SET object built from the stored one rather than the stored SET itself,
		// and null while nothing has been registered.
		if (AssociatedTo_Inverse!=null) return new SET<IfcRelAssociatesMaterial>(AssociatedTo_Inverse); else return null;
		}
	public SET<IfcExternalReferenceRelationship> getHasExternalReferences_Inverse() {
		if (HasExternalReferences_Inverse!=null) return new SET<IfcExternalReferenceRelationship>(HasExternalReferences_Inverse); else return null;
		}
	public SET<IfcMaterialProperties> getHasProperties_Inverse() {
		if (HasProperties_Inverse!=null) return new SET<IfcMaterialProperties>(HasProperties_Inverse); else return null;
		}
	

// check if the attributes defined in EXPRESS schema are set
// and return a report of that check 
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		// No attribute is mandatory at this level, so the report has no entries.
		AttributeCheckReport report= new AttributeCheckReport();
		
		return report;
	}

// get- and set-method for the list of attribute objects ********
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributelist) { this.attributeList=attributelist; }
	@Override
	ArrayList<CloneableObject> getStepParameter() { return attributeList ; }

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) {
			// Capacity 1 with load factor 1 keeps the set small for the usual single listener.
			listeners= new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) return;
		listeners.remove(listener);
		// Dropping the emptied set returns to the null state, so fireChangeEvent's null test
		// covers both the never-added and the all-removed case.
		if (listeners.size()==0) {
			listeners= null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners= null;
	}

	
	protected void fireChangeEvent() {
		if (listeners==null) return;
		// Walks the live set, calling each listener once per change in HashSet order, which has no
		// fixed sequence.
		Iterator<ObjectChangeListener> _iter= listeners.iterator();
		while (_iter.hasNext()) {
			ObjectChangeListener target= _iter.next();
			target.ifcModelObjectChange(this);
		}
	}

	
    public abstract Object clone();
    public abstract Object shallowCopy(); 

    @Override
    public String toString() {
		StringBuilder sb= new StringBuilder();
		// getClass gives the runtime subclass name, so a layer numbered 12 prints as "#12
		// IfcMaterialLayer".
		sb.append("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName());
		return sb.toString();
	}
	
	public String getClassName() {
		return "IfcMaterialDefinition";
	}
	
}
