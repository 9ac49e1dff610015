package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Keeps the HasCoordinateOperation_Inverse set of SourceCRS in step with this instance; concrete
 * subclasses supply clone and shallowCopy.
 */
public abstract class IfcCoordinateOperation extends InternalAccessClass implements ClassInterface {
	/**
	 * Type names in step-file order, parallel to getNonInverseAttributeClasses; SourceCRS is declared with the
	 * select type.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcCoordinateReferenceSystemSelect","IfcCoordinateReferenceSystem"};
	public IfcCoordinateOperation(){}
	public IfcCoordinateOperation
	(IfcCoordinateReferenceSystemSelect IfcCoordinateReferenceSystemSelect_SourceCRS, IfcCoordinateReferenceSystem IfcCoordinateReferenceSystem_TargetCRS)
	{
		super();
		
		this.SourceCRS=IfcCoordinateReferenceSystemSelect_SourceCRS;//mandatory attribute
		this.TargetCRS=IfcCoordinateReferenceSystem_TargetCRS;//mandatory attribute
		
		// Linking runs after both fields are assigned, so the source's inverse set receives a
		// fully set instance.
		linkToSourceCRS();
	}
	
	public void setParameters
	(IfcCoordinateReferenceSystemSelect IfcCoordinateReferenceSystemSelect_SourceCRS, IfcCoordinateReferenceSystem IfcCoordinateReferenceSystem_TargetCRS)
	{
		if(this.SourceCRS instanceof IfcCoordinateReferenceSystem && ((IfcCoordinateReferenceSystem)this.SourceCRS).HasCoordinateOperation_Inverse!=null)//unlink the former SOURCECRS-attribut
			((IfcCoordinateReferenceSystem)this.SourceCRS).HasCoordinateOperation_Inverse.remove(this);
		else if(this.SourceCRS instanceof IfcGeometricRepresentationContext && ((IfcGeometricRepresentationContext)this.SourceCRS).HasCoordinateOperation_Inverse!=null)
			((IfcGeometricRepresentationContext)this.SourceCRS).HasCoordinateOperation_Inverse.remove(this);
		this.SourceCRS=IfcCoordinateReferenceSystemSelect_SourceCRS;//mandatory attribute
		this.TargetCRS=IfcCoordinateReferenceSystem_TargetCRS;//mandatory attribute
		
		linkToSourceCRS();
	}
	
	// attributes
	private ArrayList<CloneableObject> attributes=null;	
	// non-attribute members
	private HashSet<ObjectChangeListener> changeListeners=null;
	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it.
	 */
	protected int stepLineNumber;	
	// parameters
	protected IfcCoordinateReferenceSystemSelect SourceCRS;//mandatory attribute
	protected IfcCoordinateReferenceSystem TargetCRS;//mandatory attribute
	
	
	//registers this instance in the inverse attribute of SourceCRS, called after parameters have been set
	private void linkToSourceCRS()
	{
		// Only the two select members that carry an inverse set are linked; a null source is left
		// alone. The set is created on first use.
		if(SourceCRS!=null)
			if(SourceCRS instanceof IfcCoordinateReferenceSystem)
			{
				if(((IfcCoordinateReferenceSystem)SourceCRS).HasCoordinateOperation_Inverse==null)//is this the first reference to this SET?
					((IfcCoordinateReferenceSystem)SourceCRS).HasCoordinateOperation_Inverse=new SET<IfcCoordinateOperation>();//then compile a SET
				((IfcCoordinateReferenceSystem)SourceCRS).HasCoordinateOperation_Inverse.add(this);
				return;
			}
			else if(SourceCRS instanceof IfcGeometricRepresentationContext)
			{
				if(((IfcGeometricRepresentationContext)SourceCRS).HasCoordinateOperation_Inverse==null)
					((IfcGeometricRepresentationContext)SourceCRS).HasCoordinateOperation_Inverse=new SET<IfcCoordinateOperation>();
				((IfcGeometricRepresentationContext)SourceCRS).HasCoordinateOperation_Inverse.add(this);
				return;
			}
	}
	
	
	/**method is used when an object is created by the step-loader; the list-contents must be in step-file order
	@param attributes
	*/
	void initialize(ArrayList<CloneableObject> attributes)
	{
		// The list needs at least two entries in SOURCECRS, TARGETCRS order; a shorter list throws
		// IndexOutOfBoundsException and an entry of the wrong type ClassCastException.
		int attributesPosition=0;		
		//set non-derived attributes
		this.SourceCRS=(IfcCoordinateReferenceSystemSelect)attributes.get(attributesPosition++);//mandatory attribute
		this.TargetCRS=(IfcCoordinateReferenceSystem)attributes.get(attributesPosition++);//mandatory attribute
		
		// The inverse set is not read from the file, so it is rebuilt here from the loaded
		// reference.
		linkToSourceCRS();//reference can now be standardised
	}
	
	
	void destruct()
	{
		// Only listeners are dropped; this instance stays in the source's inverse set.
		changeListeners=null;//deallocate listeners
	}
	
	//-------------------------------------------------------------
	/**method returns the attribute-types within this instance, in the same order as in Step-file
	@return a string-array, containing attribute-types, in the order they are listed within the step-file
	*/
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	//-------------------------------------------------------------
	/**method returns the types of the attributes
	@return an array of classes
	*/
	Class<?>[] getNonInverseAttributeClasses()
	{
		// Order must match ATTRIBUTE_NAMES and initialize.
		return new Class<?>[]
		{
			IfcCoordinateReferenceSystemSelect.class,//SOURCECRS
			IfcCoordinateReferenceSystem.class//TARGETCRS
		};
	}
	
	
	//-------------------------------------------------------------
	/**
	 * attributes named in this set are written as * in the step-line
	 * @return a set of redefined attributes
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so every attribute is written with its value or $; a subclass may return
		// names to emit * instead.
		return new HashSet<String>();
	}
	
	//-------------------------------------------------------------
	/**method assembles the complete instance of this entity within step-file			
	@return a string containing the complete step-line, incl. step type, class type, and parameters
	*/
	public  String getStepLine()
	{
		// With stepLineNumber 12, SourceCRS #5 and TargetCRS #7 the line is "#12=
		// IFCCOORDINATEOPERATION(#5,#7);"; a null attribute is written as $.
		String result="#".concat(Integer.toString(stepLineNumber)).concat("= ");
		result=result.concat("IFCCOORDINATEOPERATION(");
		// The flag passed to getStepParameter is true only when the declared type is an interface:
		// the select type for SourceCRS, but not TargetCRS.
		if(getRedefinedDerivedAttributeTypes().contains("SourceCRS"))
			result=result.concat("*,");
		else if(SourceCRS!=null)//mandatory attribute
			result=result.concat(((RootInterface)SourceCRS).getStepParameter(IfcCoordinateReferenceSystemSelect.class.isInterface())+",");
		else
			result=result.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("TargetCRS"))
			result=result.concat("*);");
		else if(TargetCRS!=null)//mandatory attribute
			result=result.concat(((RootInterface)TargetCRS).getStepParameter(IfcCoordinateReferenceSystem.class.isInterface())+");");
		else
			result=result.concat("$);");
		return result;
	}
	
	/**
	 * As a parameter an entity is always the reference "#n"; typeDefinition is ignored.
	 */
	public String getStepParameter(boolean typeDefinition){return "#".concat(Integer.toString(stepLineNumber));}
	public int getStepLineNumber(){return stepLineNumber;}
	/** sets the step-linenumber of this entity
	 * @param stepLineNumber
	 */
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber=stepLineNumber;
	}	
	
	/**
	 * Removal from the old source's set comes before assignment and re-adding, so setting the same
	 * source again leaves this instance in its set.
	 */
	public void setSourceCRS(IfcCoordinateReferenceSystemSelect SourceCRS)
	{
		if(this.SourceCRS!=null)//unlink the former SOURCECRS-attribut
			if(this.SourceCRS instanceof IfcCoordinateReferenceSystem)
			{
				if(((IfcCoordinateReferenceSystem)this.SourceCRS).HasCoordinateOperation_Inverse!=null)
					((IfcCoordinateReferenceSystem)this.SourceCRS).HasCoordinateOperation_Inverse.remove(this);
			}
			else if(this.SourceCRS instanceof IfcGeometricRepresentationContext)
			{
				if(((IfcGeometricRepresentationContext)this.SourceCRS).HasCoordinateOperation_Inverse!=null)
					((IfcGeometricRepresentationContext)this.SourceCRS).HasCoordinateOperation_Inverse.remove(this);
			}
		
		this.SourceCRS=SourceCRS;
		
		if(this.SourceCRS!=null)//link the new SOURCECRS-attribut
			if(this.SourceCRS instanceof IfcCoordinateReferenceSystem)
			{
				if(((IfcCoordinateReferenceSystem)this.SourceCRS).HasCoordinateOperation_Inverse==null)//is this the first reference to this SET?
					((IfcCoordinateReferenceSystem)this.SourceCRS).HasCoordinateOperation_Inverse=new SET<IfcCoordinateOperation>();//then compile a SET
				((IfcCoordinateReferenceSystem)this.SourceCRS).HasCoordinateOperation_Inverse.add(this);
			}
			else if(this.SourceCRS instanceof IfcGeometricRepresentationContext)
			{
				if(((IfcGeometricRepresentationContext)this.SourceCRS).HasCoordinateOperation_Inverse==null)
					((IfcGeometricRepresentationContext)this.SourceCRS).HasCoordinateOperation_Inverse=new SET<IfcCoordinateOperation>();
				((IfcGeometricRepresentationContext)this.SourceCRS).HasCoordinateOperation_Inverse.add(this);
			}
		
		
		// Listeners see the new value and the updated inverse sets.
		fireChangeEvent();
	}

	public IfcCoordinateReferenceSystemSelect getSourceCRS()
	{
		return SourceCRS;
	}

	/**
	 * TargetCRS is not registered in any inverse set, so it is only assigned.
	 */
	public void setTargetCRS(IfcCoordinateReferenceSystem TargetCRS)
	{
		this.TargetCRS=TargetCRS;
		
		fireChangeEvent();
	}

	public IfcCoordinateReferenceSystem getTargetCRS()
	{
		return TargetCRS;
	}

	//method checks if all mandatory attributes are set		
	//@return an AttributeCheckReport, containing all demanded attributes of this instance
	
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport=new AttributeCheckReport();
		
		// Both references are demanded; a null one is reported as missing.
		attributeCheckReport.addDemandedAttribute("SourceCRS", SourceCRS!=null);
		attributeCheckReport.addDemandedAttribute("TargetCRS", TargetCRS!=null);
		
		return attributeCheckReport;
	}
	
	
	// ------------------------------------------------------------
	/**method sets a reference attributeList
	@param attributes
	*/
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Keeps the caller's list, not a copy.
		this.attributes=attributes;
	}

	// ------------------------------------------------------------
	/** method returns the attribute-list
	@return the attribute-list
	*/
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}
	
	// ------------------------------------------------------------
	/**method adds a change listener, notified by the setter-methods via fireChangeEvent()
	@param objectChangeListener
	*/
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener){if(changeListeners==null)changeListeners=new HashSet<ObjectChangeListener>(1,1);changeListeners.add(objectChangeListener);}

	// ------------------------------------------------------------
	/**method removes a change listener, if available in this class
	@param objectChangeListener
	*/
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){if(changeListeners==null)return;changeListeners.remove(objectChangeListener);if(changeListeners.size()==0)changeListeners=null;}

	// ------------------------------------------------------------
	/**method removes all change listeners from this class
	*/
	public void removeAllObjectChangeListeners(){changeListeners=null;}
	
	// ------------------------------------------------------------
	/**method fires a change event to the change listeners associated to this instance
	no registered listeners -> nothing happens
	*/
	protected void fireChangeEvent(){if(changeListeners==null)return;Iterator<ObjectChangeListener> iterator=changeListeners.iterator();ObjectChangeListener nextObjectChangeListener;while(iterator.hasNext()){nextObjectChangeListener=iterator.next();nextObjectChangeListener.ifcModelObjectChange(this);}}
	
	// ------------------------------------------------------------
	/**
	creates a copy of this instance; implemented by the concrete classes
	@return <b>Object</b> -> the copy, cast it to your used class
	*/		
	@Override
	public abstract Object clone();
	
	// ------------------------------------------------------------
	/**
	creates a shallow copy of this instance; implemented by the concrete classes
	@return <b>Object</b> -> the copy, cast it to your used class
	*/
	public abstract Object shallowCopy();

	/**
	 * Gives "#12 " followed by the simple name of the concrete runtime class.
	 */
	public String toString(){return "#".concat(Integer.toString(getStepLineNumber())).concat(" ").concat(this.getClass().getSimpleName());}
	public String getClassName(){ return "IfcCoordinateOperation";}
}
