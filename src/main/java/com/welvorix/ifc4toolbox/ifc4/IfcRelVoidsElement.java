/*
 * Models an IFC relation that ties one element being voided to one subtracting feature element,
 * and keeps both sides' inverse attributes in step with its own fields. The constructor,
 * setParameters and initialize all assign the six attributes and then call linkInverses.
 * linkInverses adds this relation to the building element's HasOpenings_Inverse set and points the
 * opening's VoidsElements_Inverse at it, and destruct undoes both links. The two single setters
 * unlink the old target, link the new one and notify registered change listeners. getStepLine
 * writes the instance as one STEP line, in which other instances appear as their line numbers.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcRelVoidsElement
extends IfcRelDecomposes
implements ClassInterface {

	/**
	 * Used as this instance's label in getStepLine and as the reference text that other lines get
	 * from getStepParameter; it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	public IfcRelVoidsElement(){}

	public IfcRelVoidsElement(
			IfcGloballyUniqueId aGlobalId,
			IfcOwnerHistory aOwnerHistory,
			IfcLabel aName,
			IfcText aDescription,
			IfcElement aRelatingBuildingElement,
			IfcFeatureElementSubtraction aRelatedOpeningElement) 
	{
		super();
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.RelatingBuildingElement = aRelatingBuildingElement;
		this.RelatedOpeningElement = aRelatedOpeningElement;
		// Linking runs only after every field is set, and linkInverses skips a null relating or
		// related element instead of dereferencing it.
		linkInverses();
	} 
	
	/**
	 * Use this method to set all the parameters of an IFCRELVOIDSELEMENT instance at once.
	 */
	public void setParameters(
			IfcGloballyUniqueId aGlobalId,
			IfcOwnerHistory aOwnerHistory,
			IfcLabel aName,
			IfcText aDescription,
			IfcElement aRelatingBuildingElement,
			IfcFeatureElementSubtraction aRelatedOpeningElement) 
	{
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.RelatingBuildingElement = aRelatingBuildingElement;
		this.RelatedOpeningElement = aRelatedOpeningElement;
		// The fields are assigned directly, so no change event is fired here; only the
		// single-attribute setters notify listeners.
		linkInverses();
	} 



	/**
	 * Positions 0 to 5 must follow the order of attributeNames and getNonInverseAttributeClasses. A list in
	 * any other order fails the casts.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> al) {
		this.GlobalId = (IfcGloballyUniqueId) al.get(0);
		this.OwnerHistory = (IfcOwnerHistory) al.get(1);
		this.Name = (IfcLabel) al.get(2);
		this.Description = (IfcText) al.get(3);
		this.RelatingBuildingElement = (IfcElement) al.get(4);
		this.RelatedOpeningElement = (IfcFeatureElementSubtraction) al.get(5);
		// Inverse links are made right after the casts, so the referenced element objects gain
		// this relation as soon as the list is applied.
		linkInverses();
	}

	@Override
	final void destruct() {
		// The building element may hold several voiding relations in its set, so only this one is
		// removed from it.
		if (RelatingBuildingElement != null && RelatingBuildingElement.HasOpenings_Inverse != null) RelatingBuildingElement.HasOpenings_Inverse.remove(this);
		// The opening keeps a single back reference, and it is cleared only while it still points
		// at this relation, so a link another relation has set stays in place.
		if (RelatedOpeningElement != null && RelatedOpeningElement.VoidsElements_Inverse == this) RelatedOpeningElement.VoidsElements_Inverse = null;
		super.destruct();
		// Listeners are dropped after the superclass teardown.
		listeners = null;
	}

	// Registers this relationship in the inverse attributes of the related elements
	private void linkInverses() {

		if (RelatingBuildingElement != null) {
			// The set is created lazily by the first relation that references the element, so an
			// element with no openings keeps a null set.
			if (RelatingBuildingElement.HasOpenings_Inverse == null) RelatingBuildingElement.HasOpenings_Inverse = new SET<IfcRelVoidsElement>();
			RelatingBuildingElement.HasOpenings_Inverse.add(this); 
		}

		if (RelatedOpeningElement != null) {
			// An opening holds one back reference, so this overwrites any earlier one.
			RelatedOpeningElement.VoidsElements_Inverse = this;
		}

	}


	/**
	 * STEP type names of the six explicit attributes, in the order initialize reads them and
	 * getStepLine writes them.
	 */
	private static final String[] attributeNames = new String[]
			{
			"IfcGloballyUniqueId", 
			"IfcOwnerHistory", 
			"IfcLabel", 
			"IfcText", 
			"IfcElement", 
			"IfcFeatureElementSubtraction"
	};

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, so a caller that changes it does not affect later
		// calls.
		return new Class[]
				{
				IfcGloballyUniqueId.class, 
				IfcOwnerHistory.class, 
				IfcLabel.class, 
				IfcText.class, 
				IfcElement.class, 
				IfcFeatureElementSubtraction.class
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so getStepLine writes no attribute as the derived marker * unless a
		// subclass overrides this.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		String output;
		// For example, with line number 12, a GlobalId set and the other five attributes null, the
		// result is "#12= IFCRELVOIDSELEMENT(" followed by the GlobalId's parameter text and then
		// ",$,$,$,$,$);".
		output = "#"+stepLineNumber+"= ";
		output = output.concat("IFCRELVOIDSELEMENT(");
		// For each attribute, in order, the code writes * when the attribute is listed as
		// redefined-derived, the attribute's own parameter text when it is set, and $ when it is
		// null; only the last attribute ends with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) output = output.concat("*,");
		else if (GlobalId != null) {
			// The isLeaf flag passed is whether the declared attribute type is an interface.
			output = output.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) output = output.concat("*,");
		else if (OwnerHistory != null) {
			output = output.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) output = output.concat("*,");
		else if (Name != null) {
			output = output.concat(Name.getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) output = output.concat("*,");
		else if (Description != null) {
			output = output.concat(Description.getStepParameter(IfcText.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RelatingBuildingElement")) output = output.concat("*,");
		else if (RelatingBuildingElement != null) {
			output = output.concat(RelatingBuildingElement.getStepParameter(IfcElement.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RelatedOpeningElement")) output = output.concat("*);");
		else if (RelatedOpeningElement != null) {
			output = output.concat(RelatedOpeningElement.getStepParameter(IfcFeatureElementSubtraction.class.isInterface())+");");
		}
		else output = output.concat("$);");
		return output;
	}

	@Override
	public String getStepParameter(boolean isLeaf){
		// Other lines refer to this instance by its line number alone, whatever isLeaf is.
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int id){
		stepLineNumber = id;
	}


	/**
	 * Demanded by checkDemandedAttributes; while it is assigned, its HasOpenings_Inverse set
	 * contains this relation.
	 */
	protected IfcElement RelatingBuildingElement; // NON-optional

	/**
	 * Also demanded; while it is assigned, its VoidsElements_Inverse points back at this relation.
	 */
	protected IfcFeatureElementSubtraction RelatedOpeningElement; // NON-optional






	/*
	 * ATTRIBUTES
	 */
	/**
	 * The <tt>IfcBuildingElement</tt> being voided by <tt>IfcOpeningElement</tt>(s)
	 */
	public void setRelatingBuildingElement(IfcElement value) {
		IfcElement old = this.RelatingBuildingElement;
		// The old element's set is touched only when it exists.
		if (old != null && old.HasOpenings_Inverse != null ) {
			old.HasOpenings_Inverse.remove(this);
		}
		this.RelatingBuildingElement = value;
		if (this.RelatingBuildingElement != null) {
			// The set is created lazily here as in linkInverses, so an element that has no
			// openings yet can still be assigned.
			if (this.RelatingBuildingElement.HasOpenings_Inverse == null) this.RelatingBuildingElement.HasOpenings_Inverse = new SET<IfcRelVoidsElement>();
			this.RelatingBuildingElement.HasOpenings_Inverse.add(this); 
		}
		// The event fires after both the old and new inverse sides are updated.
		fireChangeEvent();
	}

	/**
	 * The <tt>IfcBuildingElement</tt> being voided by <tt>IfcOpeningElement</tt>(s)
	 * @return: &lt;IfcElement&gt;
	 */
	public IfcElement getRelatingBuildingElement() {
		return this.RelatingBuildingElement;
	}

	/**
	 * The <tt>IfcOpeningElement</tt> voiding an <tt>IfcBuildingElement</tt> 
	 */
	public void setRelatedOpeningElement(IfcFeatureElementSubtraction value) {
		// The old opening's back reference is set to null before the new opening is linked.
		if (this.RelatedOpeningElement != null) this.RelatedOpeningElement.VoidsElements_Inverse = null;
		this.RelatedOpeningElement = value;
		if (this.RelatedOpeningElement != null) {
			this.RelatedOpeningElement.VoidsElements_Inverse = this;
		}
		fireChangeEvent();
	}

	/**
	 * The <tt>IfcOpeningElement</tt> voiding an <tt>IfcBuildingElement</tt> 
	 * @return: &lt;IfcFeatureElementSubtraction&gt;
	 */
	public IfcFeatureElementSubtraction getRelatedOpeningElement() {
		return this.RelatedOpeningElement;
	}



	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// OwnerHistory, Name and Description are not reported; only these three must be non-null.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		report.addDemandedAttribute("RelatingBuildingElement", (this.RelatingBuildingElement != null));
		report.addDemandedAttribute("RelatedOpeningElement", (this.RelatedOpeningElement != null));
		return report;
	}

	/*
	 * OBSERVER PATTERN
	 */
	private ArrayList<CloneableObject> attributeList = null;

	@Override
	final void setStepParameter(ArrayList<CloneableObject> list) {
		// This only stores the list reference; the attributes are not assigned from it here.
		attributeList = list;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() { return attributeList; }	

	/**
	 * Listeners registered for change notification.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// The set is created lazily with capacity 1 and load factor 1, sized for a single
			// listener before it grows.
			listeners = new HashSet<ObjectChangeListener>(1, 1F);	
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Resetting to null once the set is empty lets fireChangeEvent return at its first check.
		if (listeners.size() == 0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null) return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			// Listeners are called while the HashSet is being iterated, so a callback that adds or
			// removes listeners on this object may cause a ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
	}	



	/*
	 * DEEP CLONE
	 */
	@Override
	public Object clone() {

		// Each set attribute is cloned and passed through the setters, so the copy links itself
		// into the cloned elements' inverse attributes. The new instance has no listeners, so the
		// setters' change events reach no one.
		IfcRelVoidsElement newClass = new IfcRelVoidsElement();

		if (this.GlobalId != null) newClass.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		if (this.OwnerHistory != null) newClass.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		if (this.Name != null) newClass.setName((IfcLabel) this.Name.clone());
		if (this.Description != null) newClass.setDescription((IfcText) this.Description.clone());
		if (this.RelatingBuildingElement != null) newClass.setRelatingBuildingElement((IfcElement) this.RelatingBuildingElement.clone());
		if (this.RelatedOpeningElement != null) newClass.setRelatedOpeningElement((IfcFeatureElementSubtraction) this.RelatedOpeningElement.clone());
		return newClass;	
	}

	/*
	 * SHALLOW CLONE
	 */
	@Override
	public Object shallowCopy() {

		// The copy is given the same element objects through the setters, so it joins the building
		// element's HasOpenings_Inverse set alongside this relation and takes over the opening's
		// VoidsElements_Inverse back reference.
		IfcRelVoidsElement newClass = new IfcRelVoidsElement();

		if (this.GlobalId != null) newClass.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) newClass.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) newClass.setName(this.Name);
		if (this.Description != null) newClass.setDescription(this.Description);
		if (this.RelatingBuildingElement != null) newClass.setRelatingBuildingElement(this.RelatingBuildingElement);
		if (this.RelatedOpeningElement != null) newClass.setRelatedOpeningElement(this.RelatedOpeningElement);
		return newClass;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Uses the runtime class name, as in "#12 IfcRelVoidsElement", so a subclass prints its
		// own name while getClassName here returns a fixed string.
		builder.append("#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName());
		return builder.toString();
	}

	@Override
	public String getClassName() {
		return "IfcRelVoidsElement";
	}






}
