package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IfcSurfaceStyleShading extends IfcPresentationItem.
 *
 * <ul><li>SurfaceColour : IfcColourRgb</li>
 * <li>Transparency : IfcNormalisedRatioMeasure optional.</li></ul>
 *
 * <p>
 * Super-classes: IfcPresentationItem
 */

@SuppressWarnings("serial")
public class IfcSurfaceStyleShading extends IfcPresentationItem implements IfcSurfaceStyleElementSelect, ClassInterface
{
	
	/*
   	 * Type names of the attributes of this class, in attribute order.
   	 */
    private final static String[] ATTRIBUTE_NAMES = { "IfcColourRgb", "IfcNormalisedRatioMeasure" };
    
    /*
     * Link to a list of all attributes contained in this class.
     */
    private ArrayList<CloneableObject> attributeList = null;
    
   
    private HashSet<ObjectChangeListener> listeners = null;
    
	public IfcSurfaceStyleShading()
	{
		super();
	}
	
	
    public IfcSurfaceStyleShading(IfcColourRgb SurfaceColour, IfcNormalisedRatioMeasure Transparency)
	{
		super();
		// Unlike the single setters, this sets the fields without firing change events.
		this.SurfaceColour = SurfaceColour;
		this.Transparency = Transparency;
	}


    public void setParameters(IfcColourRgb SurfaceColour, IfcNormalisedRatioMeasure Transparency)
    {		
		// No change event is fired here, so registered listeners are not told about the new
		// values.
		this.SurfaceColour = SurfaceColour;
		this.Transparency = Transparency;
	}
    
    
	@Override
    void initialize(ArrayList<CloneableObject> values)
	{
		int i = 0;
		
		// Values are read in the order of ATTRIBUTE_NAMES. The list needs at least two entries,
		// and each entry must have the matching type or the cast fails.
		SurfaceColour = (IfcColourRgb)values.get(i++);
		Transparency = (IfcNormalisedRatioMeasure)values.get(i++);
	}
	
	
	@Override
	void destruct() 
	{
		super.destruct();
		// Listeners belong to this instance and are discarded along with its state.
		this.listeners = null;
	}
	
	
	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}


	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// The order of these types must match ATTRIBUTE_NAMES.
		return new Class<?>[] { IfcColourRgb.class, IfcNormalisedRatioMeasure.class };
	}
	
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() 
	{
		HashSet<String> attributeTypes;
		
		attributeTypes = new HashSet<String>();
		
		return attributeTypes;
	}
	
	
	@Override
	public String getStepLine()
	{
		String stepLine = "#" + this.stepLineNumber + "= ";
		
		stepLine = stepLine.concat("IFCSURFACESTYLESHADING(");
		
		// getRedefinedDerivedAttributeTypes returns an empty set here, so "*" is written only if a
		// subclass overrides it. Otherwise a null attribute is written as "$". For example, with
		// stepLineNumber 12 and both attributes null, the line is "#12=
		// IFCSURFACESTYLESHADING($,$);".
		if(getRedefinedDerivedAttributeTypes().contains("SurfaceColour"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if(SurfaceColour != null) 
		{
			stepLine = stepLine.concat(((RootInterface)SurfaceColour).getStepParameter(IfcColourRgb.class.isInterface()) + ",");
		}
		else 
		{
			stepLine = stepLine.concat("$,");
		}

		// Transparency is the last attribute, so each of its branches closes the entity with ");"
		// instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("Transparency"))
		{
			stepLine = stepLine.concat("*" + ");");
		}
		else if(Transparency != null) 
		{
			stepLine = stepLine.concat(((RootInterface)Transparency).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ");");
		}
		else 
		{
			stepLine = stepLine.concat("$" + ");");
		}		
		return stepLine;
	}

	
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// An entity is always referenced by its line number, so typedParameter is ignored here.
		return "#" + this.stepLineNumber;
	}
	
	
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
		
	@Override
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	

	public void setSurfaceColour(IfcColourRgb SurfaceColour)
	{
		this.SurfaceColour = SurfaceColour; 
		fireChangeEvent();
	}

    public IfcColourRgb getSurfaceColour()
    {
	return SurfaceColour;
    }

    public void setTransparency(IfcNormalisedRatioMeasure Transparency)
	{
		this.Transparency = Transparency; 
		fireChangeEvent();
	}

    public IfcNormalisedRatioMeasure getTransparency()
    {
	return Transparency;
    }

    
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport;
		checkReport = new AttributeCheckReport();
		
		// Only SurfaceColour is demanded; a null Transparency passes the check.
		checkReport.addDemandedAttribute("SurfaceColour", SurfaceColour != null);
		
		return checkReport;
	}

	
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeList) 
	{
		this.attributeList = attributeList;
	}

	
	@Override
	ArrayList<CloneableObject> getStepParameter() 
	{
		return this.attributeList;
	}

	
	@Override
	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null) {
			// Capacity 1 with load factor 1 keeps a single listener cheap. Adding the same
			// listener twice stores it once.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(changeListener);
	}

	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener changeListener) 
	{
		// If no listener is registered return...
		if(listeners == null) {
			return;
		}
		
		// Remove given listener and drop the listener
		// collection if no further listeners are
		// available.
		listeners.remove(changeListener);
		// The set is dropped when empty so that fireChangeEvent can return early on its null
		// check.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() 
	{
		listeners = null;
	}

	
	@Override
	protected void fireChangeEvent() 
	{
		// Return if no listeners are available
		if(this.listeners == null) return;
		
		// Inform all listeners
		for(ObjectChangeListener changeListener : listeners) {
			// Listeners must not add or remove listeners during this loop, because the HashSet
			// iterator would fail.
			changeListener.ifcModelObjectChange(this);
		}
	}

	
	/**
	 * Returns a clone of this object.
	 * <p>
	 * The clone is a deeply copied instance of the object it has been created from, whereby all attributes
	 * are cloned as well.
	 * <p>
	 * Does not clone listeners. That is, references to objects which register itself at this
	 * object won't be cloned.
	 * 
	 * @return A clone of this object.
	 */
	@Override
	public Object clone()
	{
		// The new instance has no listeners yet, so the setters below fire no events. The
		// stepLineNumber is not copied and stays 0.
		IfcSurfaceStyleShading ifcSurfaceStyleShading = new IfcSurfaceStyleShading();
		
		// Cloning of attributes	
		if(this.SurfaceColour != null) ifcSurfaceStyleShading.setSurfaceColour((IfcColourRgb) this.SurfaceColour.clone());
		if(this.Transparency != null) ifcSurfaceStyleShading.setTransparency((IfcNormalisedRatioMeasure) this.Transparency.clone());
		
		return ifcSurfaceStyleShading;
	}
	
	
	/**
	 * Returns a shallow copy of this object. 
	 * <p>
	 * The new instance is a shallow copy of this object. Attributes of this object aren't cloned. Hence the
	 * clone references to the same objects as this object.
	 * 
	 * @return A shallow copy of this object.
	 */
	@Override
	public Object shallowCopy()
	{
		IfcSurfaceStyleShading ifcSurfaceStyleShading = new IfcSurfaceStyleShading();
		
		// Copying of attribute references	
		if(this.SurfaceColour != null) ifcSurfaceStyleShading.setSurfaceColour(this.SurfaceColour);
		if(this.Transparency != null) ifcSurfaceStyleShading.setTransparency(this.Transparency);
		
		return ifcSurfaceStyleShading;
	}


	@Override
	public String toString() {
		// For example, this gives "#12 IfcSurfaceStyleShading".
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}


	/**
	 * 
	 * Returns class name (equivalent to original class name used in EXPRESS schema).
	 * 
	 * @return the original class name used in EXPRESS schema
	 */
	@Override
    public String getClassName() {
        String className = "IfcSurfaceStyleShading";
        return className;
    }
	
	//============================================================================================
	//                                 Instance attributes:
	//============================================================================================
	

    protected IfcColourRgb SurfaceColour; 
    protected IfcNormalisedRatioMeasure Transparency;

	protected int stepLineNumber;

}
