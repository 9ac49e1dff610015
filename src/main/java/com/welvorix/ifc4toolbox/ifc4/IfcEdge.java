/*
 * Represents an IFC4 edge as two vertex references. They are filled by the constructor, by
 * setParameters or by the positional initialize list, and getStepLine writes them as one STEP
 * line. Other objects refer to the edge only as "#n" from getStepParameter, so setStepLineNumber
 * must run before output. The setters fire change events to a lazily created listener set, and no
 * fill path updates any inverse relation.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC4 entity IfcEdge, written to STEP as IFCEDGE.
 * EdgeStart and EdgeEnd are demanded attributes.
 */
public class IfcEdge extends  com.welvorix.ifc4toolbox.ifc4.IfcTopologicalRepresentationItem
    implements ClassInterface
{
    /**
     * Index 0 is EdgeStart and index 1 is EdgeEnd. initialize, getNonInverseAttributeClasses and
     * getStepLine follow this order.
     */
    private static final String[] ATTRIBUTE_TYPES = new String [] {
        //0
        "IfcVertex", //$NON-NLS-1$
        //1
        "IfcVertex", //$NON-NLS-1$
 	};


	private ArrayList<CloneableObject> cloneableAttributes = null;
	private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Defaults to 0, so an edge that has not been numbered prints, and is referenced, as #0.
   */
  protected int stepLineNumber; 

    public IfcEdge()
    {
    }
    
    /**
     * Assigns both vertices directly, without firing change events.
     */
    public IfcEdge(final IfcVertex pEdgeStart, final IfcVertex pEdgeEnd)
    {
        super();
        EdgeStart=pEdgeStart;
        EdgeEnd=pEdgeEnd;
            
    }
    
    /**
     * Replaces both vertices without notifying listeners; the individual setters are the path that
     * listeners see.
     */
    public void setParameters(final IfcVertex pEdgeStart, final IfcVertex pEdgeEnd)
    {
        EdgeStart=pEdgeStart;
        EdgeEnd=pEdgeEnd;
        
    }



    /**
     * {@inheritDoc}
     */
     void initialize(ArrayList<CloneableObject> ac)
    {
		// Position 0 is EdgeStart and position 1 is EdgeEnd, so the list needs at least two
		// entries.
		EdgeStart = (IfcVertex) ac.get(0);
		EdgeEnd = (IfcVertex) ac.get(1);
    }

    /**
     * {@inheritDoc}
     */
     void destruct()
    {
    	super.destruct();
    	listeners = null;
    }

    
    /**
     * {@inheritDoc}
     */
    String[] getNonInverseAttributeTypes()
    {
        return ATTRIBUTE_TYPES;
    }

    /**
     * {@inheritDoc}
     */
     Class<?> [] getNonInverseAttributeClasses()
    {
        return new Class<?> [] {
        		//0
        		IfcVertex.class,
        		//1
        		IfcVertex.class,
        };
    }

  /**
   * Always empty here, so getStepLine prints each vertex or $; a subclass returning {"EdgeEnd"}
   * would print * in the second position.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes(){ 
    return new HashSet<String>();
  }

    @Override
	public String getStepLine()
    {
    	// For example, stepLineNumber 5 with both vertices null gives #5= IFCEDGE($,$);, and the
    	// second position carries no trailing comma.
    	String r = "#"+stepLineNumber+"= ";
    	r = r.concat("IFCEDGE(");
		//0
        if(getRedefinedDerivedAttributeTypes().contains("EdgeStart")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			// The flag is IfcVertex.class.isInterface(), and the vertex must implement
			// RootInterface for the cast to succeed.
			if (EdgeStart != null) r = r.concat(((RootInterface)EdgeStart).getStepParameter(IfcVertex.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//1
        if(getRedefinedDerivedAttributeTypes().contains("EdgeEnd")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*"); //$NON-NLS-1$
        }
        else
        {
			if (EdgeEnd != null) r = r.concat(((RootInterface)EdgeEnd).getStepParameter(IfcVertex.class.isInterface())); //$NON-NLS-1$
			else r = r.concat("$"); //$NON-NLS-1$
		}
        r= r.concat(");");
    	return r;
    }

    @Override
	public String getStepParameter(boolean typedParameter)
    {
    	// Ignores typedParameter, so a reference is always #n.
    	return "#"+stepLineNumber;
    }

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	 void setStepLineNumber(int stepNumber)
	{
		stepLineNumber = stepNumber;
    }

  
    protected IfcVertex EdgeStart = null;


    public void setEdgeStart(IfcVertex _EdgeStart)
    {
    	EdgeStart = _EdgeStart;
        fireChangeEvent();
    }
    
    
    public IfcVertex getEdgeStart()
    {
    	return EdgeStart;
    }
    protected IfcVertex EdgeEnd = null;


    public void setEdgeEnd(IfcVertex _EdgeEnd)
    {
    	EdgeEnd = _EdgeEnd;
        fireChangeEvent();
    }
    
    
    public IfcVertex getEdgeEnd()
    {
    	return EdgeEnd;
    }


    
    /**
     * {@inheritDoc}
     */
     AttributeCheckReport checkDemandedAttributes()
    {
    	AttributeCheckReport r = new AttributeCheckReport(); 
		// Both endpoints are demanded, and either one being null is reported as missing.
		r.addDemandedAttribute("EdgeStart", EdgeStart != null); //$NON-NLS-1$
		r.addDemandedAttribute("EdgeEnd", EdgeEnd != null); //$NON-NLS-1$
        return r;
    }

    /**
     * {@inheritDoc}
     */
     void setStepParameter(ArrayList<CloneableObject> a)
    {
    	cloneableAttributes = a;
    }
    
    /**
     * {@inheritDoc}
     */
     ArrayList<CloneableObject> getStepParameter()
    {
    	return cloneableAttributes;
    }
    
    /**
     * {@inheritDoc}
     */
    public void addObjectChangeListener(ObjectChangeListener ocl)
    {
    	// The set is created on the first add; adding a listener twice keeps one entry, and
    	// removing the last listener resets the set to null.
    	if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
    	listeners.add(ocl);
    }
    
    /**
     * {@inheritDoc}
     */
    public void removeObjectChangeListener(ObjectChangeListener ocl)
    {
    	if(listeners == null) return;
    	listeners.remove(ocl);
    	if(listeners.size() == 0) listeners = null;
    }
    
    /**
     * {@inheritDoc}
     */
    public void removeAllObjectChangeListeners()
    {
    	listeners = null;
    }
    
    /**
     * {@inheritDoc}
     */
    protected void fireChangeEvent()
    {
        if(listeners == null) return;
        // Each listener receives this edge, in HashSet iteration order, which is not fixed.
        for(ObjectChangeListener ocl : listeners)
        {
        	ocl.ifcModelObjectChange(this);
        }
    }


	public Object clone()
    {
        // Deep copy: each non-null vertex is cloned and set on a new edge that has no listeners,
        // so the setters' events reach nobody; the copy's stepLineNumber is 0.
        IfcEdge r = new IfcEdge();
		if (EdgeStart != null) r.setEdgeStart((IfcVertex)EdgeStart.clone());
		if (EdgeEnd != null) r.setEdgeEnd((IfcVertex)EdgeEnd.clone());

        return r;
    }

    public Object shallowCopy()
    {
        // The copy holds the same vertex objects as this edge.
        IfcEdge r = new IfcEdge();
		if (EdgeStart != null) r.setEdgeStart(EdgeStart);
		if (EdgeEnd != null) r.setEdgeEnd(EdgeEnd);

        return r;
    }

	public String toString(){
    	// For stepLineNumber 5 this gives "#5 IfcEdge".
    	return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		return "IfcEdge";
	}

} //IfcEdge
