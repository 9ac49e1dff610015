/*
 * Represents a closed shell entity with one attribute, a face set inherited as CfsFaces, and
 * converts it to and from a STEP data line. A reader fills the face set through initialize from a
 * list ordered like attributeNames and getNonInverseAttributeClasses. A line number is then
 * assigned with setStepLineNumber, and getStepLine writes the record. Other records refer to this
 * one through getStepParameter as "#" plus that number. Change listeners sit in a lazily created
 * set that is dropped again when it empties or on destruct.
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

public class IfcClosedShell extends IfcConnectedFaceSet implements IfcShell,IfcSolidOrShell, ClassInterface {

  private static final String[] attributeNames = new String[]{"SET<IfcFace>"};
  
  private ArrayList<CloneableObject> attributeValues = null; 
  
  private HashSet<ObjectChangeListener> listeners = null; 

  protected int stepLineNumber;

  public IfcClosedShell() {
  }

  public IfcClosedShell(SET<IfcFace> _CfsFaces) {
    CfsFaces = _CfsFaces;
  }
  
  @Override
  final void initialize(ArrayList<CloneableObject> attributes) {
		// Index 0 must be the face set, in the order of attributeNames and getNonInverseAttributeClasses. A
		// wrong type throws ClassCastException. Unlike IfcCoil, no inverse links are set here.
		CfsFaces = (SET<IfcFace>) attributes.get(0);
	}

  @Override
  final void destruct() {
    super.destruct();
    this.listeners = null;
  }
  
  @Override
  final String[] getNonInverseAttributeTypes () {
		return this.attributeNames;
	}
  
  @Override
  final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] cls = new Class<?>[1];
		// Generic type arguments are erased at runtime, so only SET.class can be given here; the
		// IfcFace element type survives only in the attributeNames string.
		cls[0] = SET.class;
		return cls; 
	}
  
  protected HashSet<String> getRedefinedDerivedAttributeTypes(){ 
	return new HashSet<String>();
   }
  
  public String getStepLine() {
    String step= "#" + this.stepLineNumber +"= ";
		step = step.concat("IFCCLOSEDSHELL(");
    // The redefined set is always empty here, so "*" appears only if a subclass overrides
    // getRedefinedDerivedAttributeTypes. A shell numbered 7 with faces yields "#7=
    // IFCCLOSEDSHELL(" plus the set's own parameter text and ");", and with null faces it yields
    // "#7= IFCCLOSEDSHELL($);".
    if (this.getRedefinedDerivedAttributeTypes().contains("CfsFaces")) {
			step = step.concat("*);");
		} else {
			if (this.CfsFaces!=null) {
				step = step.concat(((RootInterface)this.CfsFaces).getStepParameter(IfcFace.class.isInterface()) + ");");
			} else {
				step = step.concat("$);");
			}
		};    
		return step;
  } // end getStepLine

  public String getStepParameter(boolean embedded) {
    return "#"+this.stepLineNumber;
  }
  public int getStepLineNumber()  {
    return this.stepLineNumber;
  }
  
  @Override
  final void setStepLineNumber(int i) {
    this.stepLineNumber = i;
  }

  @Override
  final AttributeCheckReport checkDemandedAttributes() {
	AttributeCheckReport checkreport = new AttributeCheckReport();
    // Only the face set is demanded, and it is reported as present exactly when CfsFaces is
    // non-null.
    checkreport.addDemandedAttribute("CfsFaces", this.CfsFaces!= null);
    return checkreport;
  } 
  
  @Override
  final void setStepParameter(ArrayList<CloneableObject> attributevalues) {
    this.attributeValues = attributevalues;
   }
  
  @Override
  final ArrayList<CloneableObject> getStepParameter() {
    return this.attributeValues;
  } 
  
  public void addObjectChangeListener(ObjectChangeListener listener) {
    if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, (float)1.0);
    this.listeners.add(listener);
  } 
   public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (this.listeners == null) return;
    this.listeners.remove(listener);
    if (this.listeners.size() == 0) this.listeners = null;
  } 
  public void removeAllObjectChangeListeners() {
    this.listeners = null;
  } 
  protected void fireChangeEvent() {
    if (this.listeners == null) return;
    Iterator<ObjectChangeListener> ite = listeners.iterator();
    while (ite.hasNext()) {
      ObjectChangeListener l = ite.next();
      l.ifcModelObjectChange (this);
    }
  }
  
  public Object clone() {
    // The copy keeps step line number 0 and has no listeners or stored attribute values. Only the
    // face set is duplicated, while shallowCopy below shares the same SET instance.
    IfcClosedShell klon = new IfcClosedShell();
    
    if (this.CfsFaces != null) klon.setCfsFaces ( (SET<IfcFace>)this.CfsFaces.clone());
    
    return klon;
  }
  
  public Object shallowCopy() {
    IfcClosedShell copy = new IfcClosedShell();
    if (this.CfsFaces != null) copy.setCfsFaces ( this.CfsFaces);
    return copy;
  }

  public String toString() {
    return "#"+this.getStepLineNumber() + " "+this.getClass().getSimpleName();
  }

  @Override
  public String getClassName() {
    return "IfcClosedShell";
  }

}
