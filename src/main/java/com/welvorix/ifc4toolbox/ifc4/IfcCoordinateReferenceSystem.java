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
 * Abstract base whose instances can serve as SourceCRS of an IfcCoordinateOperation. The
 * operations, not this class, fill HasCoordinateOperation_Inverse, which stays null until the
 * first one links.
 */
public abstract class IfcCoordinateReferenceSystem extends InternalAccessClass implements IfcCoordinateReferenceSystemSelect ,  ClassInterface {
	/**
	 * Type names in step-file order; IfcIdentifier appears twice, for GeodeticDatum and
	 * VerticalDatum.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcLabel","IfcText","IfcIdentifier","IfcIdentifier"};
	public IfcCoordinateReferenceSystem(){}
	public IfcCoordinateReferenceSystem
	(IfcLabel IfcLabel_Name, IfcText IfcText_Description, IfcIdentifier IfcIdentifier_GeodeticDatum, IfcIdentifier IfcIdentifier_VerticalDatum)
	{
		super();
		this.Name=IfcLabel_Name;//mandatory attribute
		this.Description=IfcText_Description;//OPTIONAL attribute
		this.GeodeticDatum=IfcIdentifier_GeodeticDatum;
		this.VerticalDatum=IfcIdentifier_VerticalDatum;
	}
	
	/**
	 * Reassigns all four attributes without firing a change event, unlike the single setters.
	 */
	public void setParameters
	(IfcLabel IfcLabel_Name, IfcText IfcText_Description, IfcIdentifier IfcIdentifier_GeodeticDatum, IfcIdentifier IfcIdentifier_VerticalDatum)
	{
		this.Name=IfcLabel_Name;//mandatory attribute
		this.Description=IfcText_Description;//OPTIONAL attribute
		this.GeodeticDatum=IfcIdentifier_GeodeticDatum;
		this.VerticalDatum=IfcIdentifier_VerticalDatum;
	}
	
	// attributes
	private ArrayList<CloneableObject> attributes=null;	
	// non-attribute members
	private HashSet<ObjectChangeListener> changeListeners=null;
	/**
	 * Stays 0 until setStepLineNumber is called; it is printed in the step line, in references and
	 * by toString.
	 */
	protected int stepLineNumber;
	
	// parameters
	protected IfcLabel Name;//mandatory attribute
	protected IfcText Description;//OPTIONAL
	protected IfcIdentifier GeodeticDatum;//OPTIONAL
	protected IfcIdentifier VerticalDatum;//OPTIONAL
	//inverse-parameters
	protected SET<IfcCoordinateOperation> HasCoordinateOperation_Inverse;//set by the IfcCoordinateOperation instances which reference this instance
	
	
	/**method is used when an object is created by the step-loader; the list-contents must be in step-file order
	@param attributes
	*/
	void initialize(ArrayList<CloneableObject> attributes)
	{
		// The list needs at least four entries in NAME, DESCRIPTION, GEODETICDATUM, VERTICALDATUM
		// order. The inverse set is not among them.
		int attributesPosition=0;
		//set non-derived attributes
		this.Name=(IfcLabel)attributes.get(attributesPosition++);//mandatory attribute
		this.Description=(IfcText)attributes.get(attributesPosition++);//OPTIONAL
		this.GeodeticDatum=(IfcIdentifier)attributes.get(attributesPosition++);//OPTIONAL
		this.VerticalDatum=(IfcIdentifier)attributes.get(attributesPosition++);//OPTIONAL
	}
	
	
	/**
	 * Dropping the inverse set does not touch the referencing operations. The set fills again only
	 * when operations link anew through their constructor, setParameters, initialize or
	 * setSourceCRS.
	 */
	void destruct()//in this class: clear inverse-attribute references
	{
		changeListeners=null;//deallocate listeners
		HasCoordinateOperation_Inverse=null;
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
			IfcLabel.class,//NAME
			IfcText.class,//DESCRIPTION
			IfcIdentifier.class,//GEODETICDATUM
			IfcIdentifier.class//VERTICALDATUM
		};
	}
	
	
	//-------------------------------------------------------------
	/**
	 * attributes named in this set are written as * in the step-line
	 * @return a set of redefined attributes
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so no attribute is written as *; subclasses may redefine this.
		return new HashSet<String>();
	}
	
	//-------------------------------------------------------------
	/**method assembles the complete instance of this entity within step-file			
	@return a string containing the complete step-line, incl. step type, class type, and parameters
	*/
	public  String getStepLine()
	{
		// With stepLineNumber 3 and only Name set, the line is "#3= IFCCOORDINATEREFERENCESYSTEM("
		// plus Name's parameter and ",$,$,$);".
		String result="#".concat(Integer.toString(stepLineNumber)).concat("= ");
		result=result.concat("IFCCOORDINATEREFERENCESYSTEM(");
		// Each attribute writes * if redefined, its own parameter if set, else $. The flag is true
		// only for a type declared as an interface.
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			result=result.concat("*,");
		else if(Name!=null)//mandatory attribute
			result=result.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		else
			result=result.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			result=result.concat("*,");
		else if(Description!=null)//OPTIONAL
			result=result.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
		else
			result=result.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("GeodeticDatum"))
			result=result.concat("*,");
		else if(GeodeticDatum!=null)//OPTIONAL
			result=result.concat(((RootInterface)GeodeticDatum).getStepParameter(IfcIdentifier.class.isInterface())+",");
		else
			result=result.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("VerticalDatum"))
			result=result.concat("*);");
		else if(VerticalDatum!=null)//OPTIONAL
			result=result.concat(((RootInterface)VerticalDatum).getStepParameter(IfcIdentifier.class.isInterface())+");");
		else
			result=result.concat("$);");
		return result;
	}
	
	/**
	 * Other lines reference this entity as "#n"; typeDefinition is ignored.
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
	
	//inverse-parameters
	/**
	method returns a copy of the inverse-attribute HasCoordinateOperation_Inverse of this instance
	@return the copied set, or null if not set
	*/
	public SET<IfcCoordinateOperation> getHasCoordinateOperation_Inverse(){if(HasCoordinateOperation_Inverse!=null){return new SET<IfcCoordinateOperation>(HasCoordinateOperation_Inverse);}else return null;}

	/**
	 * The setters for these value attributes assign and notify, with no inverse bookkeeping.
	 */
	public void setName(IfcLabel Name)
	{
		this.Name=Name;
		
		fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return Name;
	}

	public void setDescription(IfcText Description)
	{
		this.Description=Description;
		
		fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return Description;
	}

	public void setGeodeticDatum(IfcIdentifier GeodeticDatum)
	{
		this.GeodeticDatum=GeodeticDatum;
		
		fireChangeEvent();
	}

	public IfcIdentifier getGeodeticDatum()
	{
		return GeodeticDatum;
	}

	public void setVerticalDatum(IfcIdentifier VerticalDatum)
	{
		this.VerticalDatum=VerticalDatum;
		
		fireChangeEvent();
	}

	public IfcIdentifier getVerticalDatum()
	{
		return VerticalDatum;
	}

	//method checks if all mandatory attributes are set		
	//@return an AttributeCheckReport, containing all demanded attributes of this instance
	
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport=new AttributeCheckReport();
		
		// Only Name is demanded; the three optional attributes may be null and are written as $.
		attributeCheckReport.addDemandedAttribute("Name", Name!=null);//mandatory attribute
		
		return attributeCheckReport;
	}
	
	
	// ------------------------------------------------------------
	/**method sets a reference attributeList
	@param attributes
	*/
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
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
	 * Gives "#3 " followed by the simple name of the concrete runtime class.
	 */
	public String toString(){return "#".concat(Integer.toString(getStepLineNumber())).concat(" ").concat(this.getClass().getSimpleName());}
	public String getClassName(){ return "IfcCoordinateReferenceSystem";}
}
