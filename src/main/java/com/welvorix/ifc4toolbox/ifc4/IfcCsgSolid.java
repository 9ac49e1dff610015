package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Solid model defined by a CSG tree whose root is given by <b>TreeRootExpression</b>.
 */

public	class	IfcCsgSolid
		extends IfcSolidModel
		implements ClassInterface
{
	
		/**
		 * Type names of the attributes defined in this class
		 */
	private static final String [] attributeNames = new String []
		{
			"IfcCsgSelect"
		};
	
	
	
		/**
		 * Parsed attribute objects
		 */
	private ArrayList <CloneableObject> attributeList = null;
	
	
		/**
		 * To notify when Object changes
		 */
	private HashSet <ObjectChangeListener> listeners = null;
	
	
	
		/**
		 * STEP line, if this object has been parsed
		 */
	protected int stepLineNumber;
	
	
	
	
	/**
	 * The single attribute of this entity, written as the only STEP parameter and reported as
	 * demanded by checkDemandedAttributes.
	 */
	protected IfcCsgSelect TreeRootExpression;
	
	
	
		/**
		 * Default Constructor; Sets no Attribute Values.
		 * Attributes may only be set using <code>setParameters(...)</code> or setter Functions.
		 */
	public	IfcCsgSolid()
	{}
	
	
		/**
		 * Constructor to set all Attributes defined inside <code>this</code> class.
		 */
	public	IfcCsgSolid(
			IfcCsgSelect TreeRootExpression)
	{
		this.TreeRootExpression = TreeRootExpression;
	}
	
	
		/**
		 * Method to set all Attributes defined inside <code>this</code> class.
		 */
	public	void setParameters(
			IfcCsgSelect TreeRootExpression)
	{
		this.TreeRootExpression = TreeRootExpression;
	}
	
	
	
		/**
		 * Sets the attributes from an already parsed list, in declaration order.
		 */
	final void	initialize(ArrayList <CloneableObject> parameters)
	{
		// Expects at least one element, with index 0 holding the tree root; a shorter list throws
		// IndexOutOfBoundsException and a wrong type throws ClassCastException. The field is
		// assigned directly, so no listener is notified.
		this.TreeRootExpression = (IfcCsgSelect) parameters.get(0);
	}
	
	
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	
		/**
		 * Returns the type names of the attributes defined in this class.
		 */
	final String [] getNonInverseAttributeTypes()
	{
		// This returns the shared static array, so callers must not modify it.
		return attributeNames;
	}
	
		/**
		 * Gets Class Array of Attribute Types
		 */
	final Class [] getNonInverseAttributeClasses()
	{
		return new Class []
			{
				IfcCsgSelect.class
			};
	}
	
	
	
		/**
		 * Returns derived attribute long names that are redefined in <code>this</code> class,
		 * used to check if a symbolic derived value ("*") needs to be written.
		 */
	protected HashSet <String> getRedefinedDerivedAttributeTypes()
	{
		// Following sets are not used in this class, but only in subclasses
HashSet <String> redefinedDerivedAttributeTypes;
// Always empty here, so getStepLine never takes the "*" branch for this class. A new set is built
// on every call.
redefinedDerivedAttributeTypes = new HashSet<String>();
		return redefinedDerivedAttributeTypes;
	}
	
		/**
		 * Gets STEP line of this instance
		 */
	public	String getStepLine()
	{
		// With stepLineNumber 12 and no root set, the result is "#12= IFCCSGSOLID($);". With a
		// root set, the "$" is replaced by the root's own STEP parameter.
		String tmpResult = "#" + stepLineNumber + "= ";
		tmpResult += "IFCCSGSOLID(";
		
		
		
		// Parameter TreeRootExpression
		if (getRedefinedDerivedAttributeTypes().contains("TreeRootExpression"))
			tmpResult += "*);";// symbolic derived
			
		else
			if (this.TreeRootExpression != null)
				tmpResult += ((RootInterface)TreeRootExpression).getStepParameter(IfcCsgSelect.class.isInterface())
							+ ");";
			else
				tmpResult += "$);";
		
		
		return tmpResult;
	}
	
	
	
		/**
		 * Returns the STEP reference of <code>this</code> instance.
		 */
	public	String	getStepParameter(boolean isHeader)
	{
		return "#" + stepLineNumber;
	}
	
		/**
		 * Returns STEP line number, if this object has been parsed
		 */
	public	int	getStepLineNumber()
	{
		return stepLineNumber;
	}
	
		/**
		 * Sets STEP line number
		 */
	final void	setStepLineNumber(int line)
	{
		this.stepLineNumber = line;
	}
	
	
	
	/*
		SET and GET Functions for all Attributes
	*/
	
	
		/**
		 * Sets the root of the CSG tree and notifies listeners.
		 */
	public	void	setTreeRootExpression(IfcCsgSelect _TreeRootExpression)
	{
		// Change listeners are fired on every call, even when the value is unchanged or null.
		this.TreeRootExpression = _TreeRootExpression;
		fireChangeEvent();
	}
	
		/**
		 * Returns the root of the CSG tree.
		 */
	public	IfcCsgSelect	getTreeRootExpression()
	{
		return this.TreeRootExpression;
	}
	
	
	
	
	
	/*
		Further Setter- / Getter Functions
	*/
	
	
		/**
		 * Returns a report telling which demanded attributes of <code>this</code> class are set.
		 */
	final AttributeCheckReport	checkDemandedAttributes()
	{

		AttributeCheckReport report 
			= new AttributeCheckReport();

// Demanded Attributes
		
		report.addDemandedAttribute(
			"TreeRootExpression", this.TreeRootExpression != null);
		return report;
	}
	
	

	
		/**
		 * Stores the parsed attribute list.
		 */
	final void	setStepParameter(ArrayList <CloneableObject> parameters)
	{
		this.attributeList = parameters;
	}
	
		/**
		 * Returns the parsed attribute list
		 */
	final ArrayList <CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	
		/**
		 * Add Object Listener.
		 * Will be notified, when Object changes
		 */
	public	void	addObjectChangeListener(ObjectChangeListener listener)
	{
		// The set is created lazily and kept minimal, because most objects have no listener or
		// just one.
		if (this.listeners == null)
				listeners = new HashSet
						<ObjectChangeListener>(
								1//initialCapacity
								, 1.0f);//loadFactor
		listeners.add(listener);
	}
	
	
		/**
		 * Remove Object Listener.
		 */
	public	void	removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Resetting to null when the set is empty lets fireChangeEvent return early and frees the
		// set.
		if (listeners.size() == 0)
			listeners = null;
	}
		
		
		/**
		 * Removes all Object Listeners.
		 */
	public	void	removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	
		/**
		 * Called if data of <code>this</code> instance has been changed
		 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;
		// Listeners must not add or remove listeners from inside ifcModelObjectChange, because
		// changing a HashSet while iterating over it throws ConcurrentModificationException.
		for (
				ObjectChangeListener listener
				:
				listeners)
			listener.ifcModelObjectChange(this);
	}
	
	
		/**
		 * clone() Method
		 */	
	public	Object clone()
	{
		// The root is deep-copied. The copy keeps stepLineNumber 0, no listeners and no attribute
		// list, so the change event fired by the setter reaches nobody.
		try
		{
	IfcCsgSolid copy;
		copy = new IfcCsgSolid();
	
		if (this.TreeRootExpression != null)
			copy.setTreeRootExpression(
					(IfcCsgSelect)this.TreeRootExpression.clone());
	
		return copy;
		}
		catch (Throwable thrown)
		{
			// Any Throwable from cloning, including a checked one, is rethrown unchanged, even
			// though clone declares no checked exceptions.
			throw sneakyThrow(thrown);
		}
	}
	
		/**
		 * Creates a new Instance of the same Class
		 * and copies all pointers to attributes
		 * but does NOT generate deep copy of the attributes!
		 */
	public	Object	shallowCopy()
	{
	IfcCsgSolid copy;
		copy = new IfcCsgSolid();
	
		// The copy shares the same root object, so changing that root also changes this instance.
		if (this.TreeRootExpression != null)
			copy.setTreeRootExpression(
					this.TreeRootExpression);
		return copy;
	}
	
	
		/**
		 * For Debugging
		 */
	public	String	toString()
	{
			String tmpResult = "" + "#" + this.getStepLineNumber() + " "
						+ this.getClass().getSimpleName();
						
			return tmpResult;
	}
	
		/**
		 * Returns <code>"IfcCsgSolid"</code>
		 */
	public	String	getClassName()
	{
		return "IfcCsgSolid";
	}
	
	
		/**
		 * Rethrows any throwable, including checked ones, without declaring it.
		 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original throwable is thrown as is.
		throw (T) thrown;
	}
		
	
}// END OF Class IfcCsgSolid
