/*
 * Models a subedge: an edge with start and end vertices and a parent edge, filled from the
 * constructor, from setParameters or from a parsed attribute list, and written out as one STEP
 * line. The step line number is shared by getStepLine, getStepParameter and toString. Listeners
 * sit in a set that is created lazily and nulled when empty; of the setters here, only
 * setParentEdge notifies them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Edge defined as part of ParentEdge. Its three attributes appear in the same order in
 * ATTRIBUTE_NAMES, getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcSubedge extends IfcEdge implements ClassInterface
{
	/**
	 * Type names in attribute order: two vertices followed by the parent edge.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcVertex", "IfcVertex", "IfcEdge"};
	
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	protected IfcEdge ParentEdge;
	
	public IfcSubedge()
	{
	}
	
	/**
	 * Assigns the inherited EdgeStart and EdgeEnd and the own ParentEdge; no listener is notified.
	 */
	public IfcSubedge(IfcVertex edgeStart, IfcVertex edgeEnd, IfcEdge parentEdge)
	{
		this.EdgeStart = edgeStart;
		this.EdgeEnd = edgeEnd;
		this.ParentEdge = parentEdge;
	}
	
	public void setParameters(IfcVertex edgeStart, IfcVertex edgeEnd, IfcEdge parentEdge)
	{
		this.EdgeStart = edgeStart;
		this.EdgeEnd = edgeEnd;
		this.ParentEdge = parentEdge;
	}
	
	/**
	 * Entries 0 and 1 must be IfcVertex and entry 2 an IfcEdge, or the casts throw
	 * ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		this.EdgeStart = (IfcVertex)attributes.get(0);
		this.EdgeEnd = (IfcVertex)attributes.get(1);
		this.ParentEdge = (IfcEdge)attributes.get(2);
	}
	
	final void destruct()
	{
		super.destruct();
		
		this.listeners = null;
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcVertex.class, IfcVertex.class, IfcEdge.class};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	/**
	 * Each attribute is "*" when redefined-derived (never here, since the set is empty), "$" when
	 * null, and otherwise its step parameter. For example, line number 7 with all three attributes
	 * null gives "#7= IFCSUBEDGE($,$,$);".
	 */
	public String getStepLine()
	{
		String returnString = "#" + this.stepLineNumber + "= ";
		
		returnString = returnString.concat("IFCSUBEDGE"+"(");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("EdgeStart"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.EdgeStart != null)
		{
			returnString = returnString.concat(((RootInterface)this.EdgeStart).getStepParameter(IfcVertex.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("EdgeEnd"))
		{
			returnString = returnString.concat("*,");
		}
		else if(this.EdgeEnd != null)
		{
			returnString = returnString.concat(((RootInterface)this.EdgeEnd).getStepParameter(IfcVertex.class.isInterface())+",");
		}
		else
		{
			returnString = returnString.concat("$,");
		}
		
		if(this.getRedefinedDerivedAttributeTypes().contains("ParentEdge"))
		{
			returnString = returnString.concat("*);");
		}
		else if(this.ParentEdge != null)
		{
			returnString = returnString.concat(((RootInterface)this.ParentEdge).getStepParameter(IfcEdge.class.isInterface())+");");
		}
		else
		{
			returnString = returnString.concat("$);");
		}
		
		return returnString;
	}
	
	public String getStepParameter(boolean typedParameter)
	{
		return("#" + this.stepLineNumber);
	}
	
	public int getStepLineNumber()
	{
		return(this.stepLineNumber);
	}
	
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Fires a change event after the assignment, unlike setParameters.
	 */
	public void setParentEdge(IfcEdge parentEdge)
	{
		this.ParentEdge = parentEdge;
		
		this.fireChangeEvent();
	}
	
	public IfcEdge getParentEdge()
	{
		return(this.ParentEdge);
	}
	
	 /**
	  * All three attributes are reported as demanded, so any null one shows up in the report.
	  */
	 final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("EdgeStart", (this.EdgeStart != null));
		report.addDemandedAttribute("EdgeEnd", (this.EdgeEnd != null));
		report.addDemandedAttribute("ParentEdge", (this.ParentEdge != null));
		
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> ifcAttributeList)
	{
		this.attributeList = ifcAttributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
		{
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		
		this.listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
		{
			return;
		}
		
		this.listeners.remove(listener);
	
		if(this.listeners.size() == 0)
		{
			this.listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Callbacks run during iteration of the listener set, so a listener should not change this
	 * object's listener set while being notified.
	 */
	protected void fireChangeEvent()
	{
		if(this.listeners == null)
		{
			return;
		}
		
		Iterator<ObjectChangeListener> listenerIterator = this.listeners.iterator();
		
		while(listenerIterator.hasNext())
		{
			ObjectChangeListener listener = listenerIterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * ParentEdge is cloned too, so the copy points at a separate parent edge object; the line
	 * number stays 0 and no listeners are copied.
	 */
	public Object clone()
	{
		IfcSubedge newObject = new IfcSubedge();
		
		if(this.EdgeStart != null)
		{
			newObject.setEdgeStart((IfcVertex)this.EdgeStart.clone());
		}
		if(this.EdgeEnd != null)
		{
			newObject.setEdgeEnd((IfcVertex)this.EdgeEnd.clone());
		}
		if(this.ParentEdge != null)
		{
			newObject.setParentEdge((IfcEdge)this.ParentEdge.clone());
		}
		
		return newObject;
	}
	
	/**
	 * All three references are shared with the source object.
	 */
	public Object shallowCopy()
	{
		IfcSubedge newObject = new IfcSubedge();
		
		if(this.EdgeStart != null)
		{
			newObject.setEdgeStart(this.EdgeStart);
		}
		if(this.EdgeEnd != null)
		{
			newObject.setEdgeEnd(this.EdgeEnd);
		}
		if(this.ParentEdge != null)
		{
			newObject.setParentEdge(this.ParentEdge);
		}
		
		return newObject;
	}
	
	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return("IfcSubedge");
	}
}
