/*
 * A concrete profile definition that holds a profile type and an optional profile name, and writes
 * them as one IFCPROFILEDEF STEP line. It also keeps two inverse sets, for external reference
 * relationships and profile properties. This class only hands out copies of those sets and clears
 * them in destruct; nothing here adds to them. The setters notify listeners, while the
 * constructor, setParameters and initialize assign silently. clone deep-copies the two attribute
 * values and shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcProfileDef extends InternalAccessClass implements IfcResourceObjectSelect,ClassInterface{
	/**
	 * The order matches the indices in initialize and the array in getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypeNames={"IfcProfileTypeEnum","IfcLabel"};
	private ArrayList<CloneableObject> cloneableObjects=null;
	private HashSet<ObjectChangeListener> changeListeners=null;
	protected int stepLineNumber;
	protected IfcProfileTypeEnum ProfileType;
	protected IfcLabel ProfileName;
	/**
	 * Null means no relationship refers to this profile yet.
	 */
	protected SET<IfcExternalReferenceRelationship> HasExternalReference_Inverse;
	protected SET<IfcProfileProperties> HasProperties_Inverse;
	
	public IfcProfileDef() {}
	
	public IfcProfileDef(IfcProfileTypeEnum ProfileType, IfcLabel ProfileName) {
		this.ProfileType=ProfileType;
		this.ProfileName=ProfileName;
	}
	
	public void setParameters(IfcProfileTypeEnum ProfileType, IfcLabel ProfileName) {
		this.ProfileType=ProfileType;
		this.ProfileName=ProfileName;
	}

	@Override
	void initialize(ArrayList<CloneableObject> prams) {
		// Index 0 is the profile type and index 1 the name, as in attributeTypeNames; a value of
		// the wrong class throws ClassCastException.
		this.ProfileType=(IfcProfileTypeEnum)prams.get(0);
		this.ProfileName=(IfcLabel)prams.get(1);
	}
	
	@Override
	void destruct() {
		// Besides the listeners, both inverse sets are dropped, so the getters return null
		// afterwards.
		changeListeners=null;
		HasExternalReference_Inverse=null;
		HasProperties_Inverse=null;
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcProfileTypeEnum.class,IfcLabel.class};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine() {
		String stepLine="#"+stepLineNumber+"= ";
		stepLine=stepLine.concat("IFCPROFILEDEF(");
		//attribute ProfileType
		if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) {
			stepLine=stepLine.concat("*,");
		} else if (ProfileType != null) {
			stepLine=stepLine.concat(((RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface())+",");
		} else {
			stepLine=stepLine.concat("$,");
		}
		//attribute ProfileName
		if (getRedefinedDerivedAttributeTypes().contains("ProfileName")) {
			// The last attribute closes the record with ");".
			stepLine=stepLine.concat("*);");
		} else if (ProfileName != null) {
			stepLine=stepLine.concat(((RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface())+");");
		} else {
			stepLine=stepLine.concat("$);");
		}
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean isInSelectList) {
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
	
	public SET<IfcExternalReferenceRelationship> getHasExternalReference_Inverse() {
		if (this.HasExternalReference_Inverse != null) {
			// Callers get a copy, so changing it does not alter this profile's inverse set.
			return new SET<IfcExternalReferenceRelationship>(this.HasExternalReference_Inverse);
		} else {
			return null;
		}
	}
	
	public SET<IfcProfileProperties> getHasProperties_Inverse() {
		if (this.HasProperties_Inverse != null) {
			return new SET<IfcProfileProperties>(this.HasProperties_Inverse);
		} else {
			return null;
		}
	}
	
	public void setProfileType(IfcProfileTypeEnum value) {
		this.ProfileType = value;
		fireChangeEvent();
	}
	
	public IfcProfileTypeEnum getProfileType() {
		return this.ProfileType;
	}
	
	public void setProfileName(IfcLabel value) {
		this.ProfileName = value;
		fireChangeEvent();
	}
	
	public IfcLabel getProfileName() {
		return this.ProfileName;
	}
	
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attrCheckReport= new AttributeCheckReport();
		// Only ProfileType is demanded; ProfileName may be null.
		attrCheckReport.addDemandedAttribute("ProfileType",(ProfileType!=null));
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
		
		// The loop walks the live HashSet, so a listener must not add or remove listeners during
		// its callback, or the iterator throws ConcurrentModificationException.
		Iterator<ObjectChangeListener> iter = changeListeners.iterator();
		while (iter.hasNext()) {
			ObjectChangeListener listener = iter.next();
			listener.ifcModelObjectChange((ClassInterface)this);
		}
	}
	
	@Override
	public Object clone() {
		// The setters fire on the copy, but a new object has no listeners, so nobody is notified;
		// the copy keeps line number 0 and null inverse sets.
		IfcProfileDef copy = new IfcProfileDef();
		
		if (this.ProfileType != null) {
			copy.setProfileType((IfcProfileTypeEnum) this.ProfileType.clone());
		}
		
		if (this.ProfileName != null) {
			copy.setProfileName((IfcLabel) this.ProfileName.clone());
		}
		return copy;
	}
	
	public Object shallowCopy() {
		// The copy shares the same value objects, so a change made inside one of them shows
		// through both profiles.
		IfcProfileDef copy = new IfcProfileDef();
		
		if (this.ProfileType != null) {
			copy.setProfileType(this.ProfileType);
		}
		
		if (this.ProfileName != null) {
			copy.setProfileName(this.ProfileName);
		}
		return copy;
	}
	
	@Override
	public String toString() {
		return "#"+getStepLineNumber()+" "+ this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcProfileDef";
	}
	
}
