/*
 * Links a set of resource objects to one approval and keeps the back-references on both sides in
 * step. The constructor, setParameters and initialize assign all four attributes, then call
 * updateInverses. That method adds this relationship to the HasApprovals_Inverse of each
 * IfcProperty member and to the approval's ApprovedResources_Inverse. The set and approval setters
 * detach the old targets before attaching the new ones, then notify listeners through
 * fireChangeEvent. getStepLine writes the attributes in declared order, using the number stored by
 * setStepLineNumber.
 */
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
 * Name and Description are superclass fields; every positional list here puts them at indexes 0
 * and 1, before the set and the approval.
 */
public class IfcResourceApprovalRelationship extends IfcResourceLevelRelationship implements ClassInterface{
	
	/*
	 * ENTITY IfcResourceApprovalRelationship
	 * ATTRIBUTES
	 * RelatedResourceObjects:SET<IfcResourceObjectSelect>
	 * RelatingApproval:IfcApproval
	 */
	
	// constants
	
	private static final String[] attributeTypes = new String[]{"IfcLabel",  "IfcText",  "SET<IfcResourceObjectSelect>", "IfcApproval"};
	
	
	// application level attributes
	
	private ArrayList<CloneableObject> attributes = null;
	
	
	// change listeners
	
	private HashSet<ObjectChangeListener> listeners = null;
	
	
	// resolving attributes
	  
	protected int stepLineNumber;
	
	
	/**
	 * Only members that are IfcProperty get a back-reference; other members are held without one.
	 */
	protected SET<IfcResourceObjectSelect> RelatedResourceObjects;
	protected IfcApproval RelatingApproval;
	
	public IfcResourceApprovalRelationship(){}
	
	/**
	 * The set is stored by reference, and back-references are registered only for the members it
	 * holds at this point.
	 */
	public IfcResourceApprovalRelationship(IfcLabel Name, IfcText Description, SET<IfcResourceObjectSelect> RelatedResourceObjects, IfcApproval RelatingApproval){
		this.Name = Name;
		this.Description = Description;
		this.RelatedResourceObjects = RelatedResourceObjects;
		this.RelatingApproval = RelatingApproval;
		updateInverses();
	}
	
	public void setParameters(IfcLabel Name, IfcText Description, SET<IfcResourceObjectSelect> RelatedResourceObjects, IfcApproval RelatingApproval){
		this.Name = Name;
		this.Description = Description;
		this.RelatedResourceObjects = RelatedResourceObjects;
		this.RelatingApproval = RelatingApproval;
		updateInverses();
	}

	/**
	 * The list needs four entries in the order label, text, set, approval; a wrong type at an
	 * index throws ClassCastException, but the SET cast does not check element types.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> attributes) {
		// resolve entity, defined or redefined attributes
		this.Name = (IfcLabel)attributes.get(0);
		this.Description = (IfcText)attributes.get(1);
		this.RelatedResourceObjects = (SET<IfcResourceObjectSelect>)attributes.get(2);
		this.RelatingApproval = (IfcApproval)attributes.get(3);
		// resolve inverses
		updateInverses();
	}
	
	/**
	 * Only the listeners are dropped here; back-references this object placed in properties and
	 * the approval stay.
	 */
	final void destruct() {
		super.destruct();
		
		// listeners
		listeners = null;
	}
	
	/**
	 * Each back-reference set is created on the first link, so a target that was never linked
	 * keeps a null inverse.
	 */
	private void updateInverses() {
		if(RelatedResourceObjects != null) {
			for(IfcResourceObjectSelect obj : RelatedResourceObjects ) {
				if(obj instanceof IfcProperty) {
					if(((IfcProperty)obj).HasApprovals_Inverse == null) {
						((IfcProperty)obj).HasApprovals_Inverse = new SET<IfcResourceApprovalRelationship>();
					}
					((IfcProperty)obj).HasApprovals_Inverse.add(this);
				}
			}
		}
		if(RelatingApproval != null) {
			if(RelatingApproval.ApprovedResources_Inverse == null) {
				RelatingApproval.ApprovedResources_Inverse = new SET<IfcResourceApprovalRelationship>();
			}
			RelatingApproval.ApprovedResources_Inverse.add(this);
		}
	}

	/**
	 * Returns the shared static array itself, so writing into it would affect every instance.
	 */
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	/**
	 * The index order matches attributeTypes and initialize; the set appears only as the raw SET
	 * class.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{IfcLabel.class, IfcText.class, SET.class, IfcApproval.class};
	}
	
	/**
	 * This class returns an empty set, so no '*' branch in getStepLine is taken; a subclass
	 * overriding this can mark attributes as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		 return new HashSet<String>();
	}
	
	/**
	 * Null attributes become '$'. For example, number 12, null Name and Description, a set
	 * rendered as S and an approval rendered as A give '#12=
	 * IFCRESOURCEAPPROVALRELATIONSHIP($,$,S,A);'. The last attribute has no trailing comma.
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCRESOURCEAPPROVALRELATIONSHIP(";
		// Name:IfcLabel
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine += "*,";
		else if(Name != null)
			stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else stepLine += "$,";
		// Description:IfcText
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine += "*,";
		else if(Description != null)
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else stepLine += "$,";
		// RelatedResourceObjects:SET<IfcResourceObjectSelect>
		if(getRedefinedDerivedAttributeTypes().contains("RelatedResourceObjects"))
			stepLine += "*,";
		else if(RelatedResourceObjects != null)
			stepLine += ((RootInterface)RelatedResourceObjects).getStepParameter(IfcResourceObjectSelect.class.isInterface()) + ",";
		else stepLine += "$,";
		// RelatingApproval:IfcApproval
		if(getRedefinedDerivedAttributeTypes().contains("RelatingApproval"))
			stepLine += "*";
		else if(RelatingApproval != null)
			stepLine += ((RootInterface)RelatingApproval).getStepParameter(IfcApproval.class.isInterface());
		else stepLine += "$";
		stepLine += ");";
		return stepLine;
	}
	
	/**
	 * Whatever the embedded flag, this entity is written as a reference to its own line.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * The old members lose their back-references before the swap and the new members gain theirs
	 * after it; the new set is kept by reference.
	 */
	public void setRelatedResourceObjects(SET<IfcResourceObjectSelect> RelatedResourceObjects) {  
		removeInverses(this.RelatedResourceObjects);
		this.RelatedResourceObjects = RelatedResourceObjects;
		addInverses(this.RelatedResourceObjects);
		fireChangeEvent();
	}
	
	/**
	 * Returns null, not an empty set, when the attribute was never assigned.
	 */
	public SET<IfcResourceObjectSelect> getRelatedResourceObjects() {
		if(RelatedResourceObjects != null) {
			return new SET<IfcResourceObjectSelect>(RelatedResourceObjects);
		}
		return null;
	}

	/**
	 * A null argument gets no back-reference because addInverse ignores null.
	 */
	public void addRelatedResourceObjects(IfcResourceObjectSelect RelatedResourceObjects) {
		if(this.RelatedResourceObjects == null)
			this.RelatedResourceObjects = new SET<IfcResourceObjectSelect>();
		this.RelatedResourceObjects.add(RelatedResourceObjects);
		addInverse(RelatedResourceObjects);
		fireChangeEvent();
	}

	/**
	 * A back-reference is added for every element of the argument, including elements that were
	 * already members.
	 */
	public void addAllRelatedResourceObjects(Collection<IfcResourceObjectSelect> RelatedResourceObjects) {
		if(this.RelatedResourceObjects == null)
			this.RelatedResourceObjects = new SET<IfcResourceObjectSelect>();
		this.RelatedResourceObjects.addAll(RelatedResourceObjects);
		addInverses(RelatedResourceObjects);
		fireChangeEvent();
	}

	/**
	 * Leaves an empty set rather than null, so checkDemandedAttributes() still counts the attribute as present.
	 */
	public void clearRelatedResourceObjects() {
		if(this.RelatedResourceObjects != null){
			// The inverses must be removed before clear, because afterwards there are no members
			// left to walk.
			removeInverses(this.RelatedResourceObjects);
			this.RelatedResourceObjects.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Does nothing and fires no event while the set is null.
	 */
	public void removeRelatedResourceObjects(IfcResourceObjectSelect RelatedResourceObjects) {
		if(this.RelatedResourceObjects != null){
			this.RelatedResourceObjects.remove(RelatedResourceObjects);
			removeInverse(RelatedResourceObjects);
			fireChangeEvent();
		}
	}

	public void removeAllRelatedResourceObjects(Collection<IfcResourceObjectSelect> RelatedResourceObjects) {
		if(this.RelatedResourceObjects != null){
			this.RelatedResourceObjects.removeAll(RelatedResourceObjects);
			removeInverses(RelatedResourceObjects);
			fireChangeEvent();
		}
	}
	
	/**
	 * Members of the select that are not IfcProperty get no back-reference.
	 */
	private void addInverse(IfcResourceObjectSelect ro) {
		if( ro != null ) {
			if(ro instanceof IfcProperty) {
				if(((IfcProperty)ro).HasApprovals_Inverse == null) {
					((IfcProperty)ro).HasApprovals_Inverse = new SET<IfcResourceApprovalRelationship>();
				}
				((IfcProperty)ro).HasApprovals_Inverse.add(this);
			}
		}
	}
	
	private void addInverses(Collection<IfcResourceObjectSelect> ros) {
		if( ros != null ) {
			for(IfcResourceObjectSelect ro : ros){
				addInverse(ro);
			}
		}
	}
	
	private void removeInverse(IfcResourceObjectSelect ro) {
		if( ro != null ) {
			if(ro instanceof IfcProperty &&
					((IfcProperty)ro).HasApprovals_Inverse != null) {
				((IfcProperty)ro).HasApprovals_Inverse.remove(this);
			}
		}
	}
	
	private void removeInverses(Collection<IfcResourceObjectSelect> ros) {
		if( ros != null ) {
			for(IfcResourceObjectSelect ro : ros){
				removeInverse(ro);
			}
		}
	}
	
	/**
	 * The old approval loses this entry first; passing null only detaches. The event fires even
	 * when the same approval is passed again.
	 */
	public void setRelatingApproval(IfcApproval RelatingApproval) {
		if(this.RelatingApproval != null)
			if(this.RelatingApproval.ApprovedResources_Inverse != null)
				this.RelatingApproval.ApprovedResources_Inverse.remove(this);
		this.RelatingApproval = RelatingApproval;
		if(this.RelatingApproval != null){
			if(this.RelatingApproval.ApprovedResources_Inverse == null)
				this.RelatingApproval.ApprovedResources_Inverse = new SET<IfcResourceApprovalRelationship>();
			this.RelatingApproval.ApprovedResources_Inverse.add(this);
		}
		fireChangeEvent();
	}

	public IfcApproval getRelatingApproval() {
		return RelatingApproval;
	}

	/**
	 * An empty set counts as present for the set attribute; only null fails either check.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport check = new AttributeCheckReport();
		// RelatedResourceObjects:SET<IfcResourceObjectSelect>
		check.addDemandedAttribute("RelatedResourceObjects",RelatedResourceObjects != null);
		// RelatingApproval:IfcApproval
		check.addDemandedAttribute("RelatingApproval",RelatingApproval != null);
		return check;
	}
	
	/**
	 * Holds the raw parsed list by reference; initialize is the step that resolves it into fields.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	

	// change listeners
	
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if(listeners == null) {
			// The set is sized for a single listener, the common case.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(objectChangeListener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(objectChangeListener);
		// An empty set is replaced by null so that fireChangeEvent can return early.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Callbacks run while the HashSet is being iterated, so a listener that adds or removes a
	 * listener on this object during the callback makes the iterator throw
	 * ConcurrentModificationException.
	 */
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while(iterator.hasNext()) {
			iterator.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * The copy is built through setters, so it registers its own back-references; the approval is
	 * cloned too, so the copy links to the new approval. The copy has no listeners, so those
	 * setters notify nobody.
	 */
	@SuppressWarnings("unchecked")
	public Object clone() {
		// create new instance
		IfcResourceApprovalRelationship clone = new IfcResourceApprovalRelationship();
		// copy attributes
		if(Name != null) {
			clone.setName((IfcLabel)Name.clone());
		}
		if(Description != null) {
			clone.setDescription((IfcText)Description.clone());
		}
		if(RelatedResourceObjects != null) {
			// setRelatedResourceObjects then links the copy to whatever members the cloned set
			// holds.
			clone.setRelatedResourceObjects((SET<IfcResourceObjectSelect>)RelatedResourceObjects.clone());
		}
		if(RelatingApproval != null) {
			clone.setRelatingApproval((IfcApproval)RelatingApproval.clone());
		}
		// return result
		return clone;
	}
	
	/**
	 * The copy receives the same set object, so adding or removing on either object changes both
	 * memberships, but only the caller's inverses are updated. The copy also appears as a second
	 * entry in each linked property's inverse and in the approval's inverse.
	 */
	public Object shallowCopy() {
		// create new instance
		IfcResourceApprovalRelationship clone = new IfcResourceApprovalRelationship();
		// copy attributes
		if(Name != null) {
			clone.setName(Name);
		}
		if(Description != null) {
			clone.setDescription(Description);
		}
		if(RelatedResourceObjects != null) {
			clone.setRelatedResourceObjects(RelatedResourceObjects);
		}
		if(RelatingApproval != null) {
			clone.setRelatingApproval(RelatingApproval);
		}
		// return result
		return clone;
	}
	
	public String toString() {
		// Line number 12 gives '#12 IfcResourceApprovalRelationship'; getSimpleName reports a
		// subclass's own name, unlike the fixed value from getClassName.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcResourceApprovalRelationship";
	}
}
