/*
 * Abstract base for a product representation that holds a name, a description and an ordered list
 * of IfcRepresentation objects, and writes them as one IFCPRODUCTREPRESENTATION STEP line. Every
 * path that changes the list also updates the back-reference set OfProductRepresentation_Inverse
 * on the affected representations, so each representation knows which product representations
 * point at it. The constructors, initialize and setParameters assign without notifying anyone. The
 * single-attribute setters and the add, remove and clear methods call fireChangeEvent after the
 * change. The number given to setStepLineNumber labels this object's own line and is also the "#n"
 * that other lines use to refer to it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcProductRepresentation extends InternalAccessClass implements ClassInterface{
	/**
	 * The order here must match the prams indices in initialize and the array in
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypeNames={"IfcLabel","IfcText","LIST<IfcRepresentation>"};
	/**
	 * Holds the list passed to setStepParameter, unchanged, for getStepParameter to return; it
	 * stays null until that call.
	 */
	private ArrayList<CloneableObject> cloneableObjects=null;
	/**
	 * Created on the first addObjectChangeListener and set back to null once it is empty or
	 * destruct runs, so null always means no listeners.
	 */
	private HashSet<ObjectChangeListener> changeListeners=null;
	/**
	 * Stays 0 until setStepLineNumber assigns the line this object is written on.
	 */
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcText Description;
	protected LIST<IfcRepresentation> Representations;
	
	public IfcProductRepresentation() {}
	
	public IfcProductRepresentation(IfcLabel Name, IfcText Description,LIST<IfcRepresentation> Representations) {
		this.Name=Name;
		this.Description=Description;
		this.Representations=Representations;
		// A new object has no old list to unlink, so it only registers itself with each
		// representation.
		linkRepresentations();
	}
	
	public void setParameters(IfcLabel Name, IfcText Description,LIST<IfcRepresentation> Representations) {
		this.Name=Name;
		this.Description=Description;
		// The old representations are unlinked before the field is replaced, so representations
		// that are dropped stop listing this object in their inverse sets.
		removeInverses(this.Representations);
		this.Representations=Representations;
		linkRepresentations();
	}

	@Override
	void initialize(ArrayList<CloneableObject> prams) {
		this.Name=(IfcLabel)prams.get(0);
		this.Description=(IfcText)prams.get(1);
		this.Representations=(LIST<IfcRepresentation>)prams.get(2);
		linkRepresentations();
	}
	
	@Override
	void destruct() {
		// Only the listeners are dropped; this object stays in the inverse sets of its
		// representations.
		changeListeners=null;
	}
	
	/**
	 * Adds this object to each element's inverse set and creates that set on first use; unlike
	 * addInverse it has no null check, so a null element throws NullPointerException.
	 */
	private void linkRepresentations() {
		if (Representations == null) {
			return;
		}
		
		IfcRepresentation r= null;
		for(Iterator<IfcRepresentation> iter= Representations.iterator(); iter.hasNext();) {
			r=iter.next();
			
			if (r.OfProductRepresentation_Inverse == null) {
				r.OfProductRepresentation_Inverse= new SET<IfcProductRepresentation>();
			}
			r.OfProductRepresentation_Inverse.add(this);
		}
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// LIST.class carries no element type, so the element type is recorded only in the string
		// "LIST<IfcRepresentation>".
		return new Class<?>[] {IfcLabel.class,IfcText.class,LIST.class};
	}
	
	/**
	 * The empty set means no attribute is written as "*"; a subclass can override this to name
	 * attributes it redefines as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine() {
		// With every attribute null and line number 12, the result is "#12=
		// IFCPRODUCTREPRESENTATION($,$,$);" because "$" marks an unset value.
		String stepLine="#"+stepLineNumber+"= ";
		stepLine=stepLine.concat("IFCPRODUCTREPRESENTATION(");
		//attribute Name
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine=stepLine.concat("*,");
		} else if (Name != null) {
			// Passes whether the declared attribute type is an interface as the isInSelectList
			// flag, and lets the value format itself.
			stepLine=stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		} else {
			stepLine=stepLine.concat("$,");
		}
		//attribute Description
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine=stepLine.concat("*,");
		} else if (Description != null) {
			stepLine=stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
		} else {
			stepLine=stepLine.concat("$,");
		}
		//attribute Representations
		if (getRedefinedDerivedAttributeTypes().contains("Representations")) {
			// The last attribute closes the record with ");" where the earlier ones end with ",".
			stepLine=stepLine.concat("*);");
		} else if (Representations != null) {
			stepLine=stepLine.concat(((RootInterface)Representations).getStepParameter(IfcRepresentation.class.isInterface())+");");
		} else {
			stepLine=stepLine.concat("$);");
		}
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean isInSelectList) {
		// Other lines refer to this object only by its "#n" label, so the select-list flag makes
		// no difference here.
		return "#"+stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	void setStepLineNumber(int lineNumber) {
		this.stepLineNumber=lineNumber;
	}
	
	public void setName(IfcLabel value) {
		this.Name = value;
		// The event fires after the assignment, so listeners read the new value.
		fireChangeEvent();
	}
	
	public IfcLabel getName() {
		return this.Name;
	}
	
	public void setDescription(IfcText value) {
		this.Description = value;
		fireChangeEvent();
	}
	
	public IfcText getDescription() {
		return this.Description;
	}
	
	public void setRepresentations(LIST<IfcRepresentation> value) {
		//link management
		removeInverses(Representations);	
		this.Representations = value;
		//link management
		addInverses(this.Representations);
		fireChangeEvent();
	}
	
	public LIST<IfcRepresentation> getRepresentations() {
		if (this.Representations != null) {
			// Edits to the returned copy leave this object's list and the representations' inverse
			// sets unchanged.
			return new LIST<IfcRepresentation>(this.Representations);
		} else {
			return null;
		}
	}
	
	public void addRepresentations(IfcRepresentation value) {
		if (this.Representations == null) {
			this.Representations= new LIST<IfcRepresentation>();
		} 
		this.Representations.add(value);
		//link management
		addInverse(value);
		fireChangeEvent();
	}
	
	public void addAllRepresentations(Collection<IfcRepresentation> value) {
		if (this.Representations == null) {
			this.Representations= new LIST<IfcRepresentation>();
		} 
		this.Representations.addAll(value);
		//link management
		addInverses(value);
		fireChangeEvent();
	}
	
	public void clearRepresentations() {
		if (this.Representations != null) {
			//link management
			removeInverses(this.Representations);
			// The inverses are removed before the clear, because removeInverses walks this same
			// list; clearing first would leave nothing to unlink.
			this.Representations.clear(); 
			fireChangeEvent();
		}
	}
	
	public void removeRepresentations(IfcRepresentation value) {
		if (this.Representations != null) {
			this.Representations.remove(value); 
			//link management
			removeInverse(value);
			fireChangeEvent();
		}
	}
	
	public void removeAllRepresentations(Collection<IfcRepresentation> value) {
		if (this.Representations != null) {
			this.Representations.removeAll(value); 
			//link management
			removeInverses(value);
			fireChangeEvent();
		}
	}
	
	private void addInverse(IfcRepresentation inst) {
		if (inst == null) {
			return;
		}
		
		if (inst.OfProductRepresentation_Inverse == null) {
			inst.OfProductRepresentation_Inverse= new SET<IfcProductRepresentation>();
		}
		inst.OfProductRepresentation_Inverse.add(this);
	}
	
	private void addInverses(Collection<IfcRepresentation> instances) {
		if (instances == null) {
			return;
		}
		
		IfcRepresentation r= null;
		Iterator<IfcRepresentation> iter= instances.iterator();
		while(iter.hasNext()) {
			r=iter.next();
			addInverse(r);
		}
	}
	
	private void removeInverse(IfcRepresentation inst) {
		if (inst == null) {
			return;
		}
		
		if (inst.OfProductRepresentation_Inverse != null) {
			inst.OfProductRepresentation_Inverse.remove(this);
		}
	}
	
	
	/**
	 * This is package-private, unlike its helpers, and is the unlink step that setParameters and
	 * setRepresentations call before they replace the list.
	 */
	void removeInverses(Collection<IfcRepresentation> instances) {
		if (instances == null) {
			return;
		}
		
		IfcRepresentation r= null;
		Iterator<IfcRepresentation> iter= instances.iterator();
		while(iter.hasNext()) {
			r=iter.next();
			removeInverse(r);
		}
	}
	
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attrCheckReport= new AttributeCheckReport();
		// Only Representations is reported as demanded; Name and Description may be null.
		attrCheckReport.addDemandedAttribute("Representations",(Representations!=null));
		return attrCheckReport;
	}
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> cloneableObjects) {
		this.cloneableObjects=cloneableObjects;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter(){
		return cloneableObjects;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			// A capacity of 1 with load factor 1 keeps the set small for the usual single
			// listener.
			changeListeners= new HashSet<ObjectChangeListener>(1,1);
		}
		changeListeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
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

		// Iterates a copy of the set, so a listener may add or remove listeners during its
		// callback.
		Iterator<ObjectChangeListener> iter = new ArrayList<ObjectChangeListener>(changeListeners).iterator();
		while (iter.hasNext()) {
			ObjectChangeListener listener = iter.next();
			// Each listener receives this object itself, not a copy.
			listener.ifcModelObjectChange((ClassInterface)this);
		}
	}
	
	@Override
	public abstract Object clone();
	
	public abstract Object shallowCopy();
	
	@Override
	public String toString() {
		// With line number 12, this gives "#12 " followed by the runtime subclass's simple name,
		// whereas getClassName always returns the base name.
		return "#"+getStepLineNumber()+" "+ this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcProductRepresentation";
	}
	
}
