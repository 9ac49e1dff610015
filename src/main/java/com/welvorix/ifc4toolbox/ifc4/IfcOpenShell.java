package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

// generated STEP-code representation of class IfcOpenShell 
@SuppressWarnings("serial")
public class IfcOpenShell extends IfcConnectedFaceSet
    implements IfcShell, ClassInterface
{    
    @Override
    final void initialize (final ArrayList<CloneableObject> attrs)
    {
        // Index 0 must stay in step with attributeTypes and getNonInverseAttributeClasses(). The l_ prefixes are plain
        // statement labels with no effect on control flow.
        l_CfsFaces : this.CfsFaces = (SET<IfcFace>) attrs.get(0);
    }
    
    @Override
    final void destruct ()
    {
        // call supertype's method
        super.destruct ();
        
        // remove resources
        l_listeners: this.listeners = null;
    }

    private final static String[] attributeTypes = new String[]{"SET<IfcFace>"};
    
    @Override
    final String[] getNonInverseAttributeTypes()
    {
        return attributeTypes;
    }
    
    @Override
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class<?>[]{SET.class};
    }

    public IfcOpenShell ()
    {
        
    }
    
    public IfcOpenShell (final SET<IfcFace> CfsFaces)
    {
        this.CfsFaces = CfsFaces;
    }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes ()
    {
        final HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String> ();
        return redefinedDerivedAttributeTypes;
    }
    
    @Override
    public String getStepLine ()
    {
        // With stepLineNumber 12 and CfsFaces null this yields "#12= IFCOPENSHELL($);". Otherwise
        // the set's parameter text takes the place of the dollar sign.
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCOPENSHELL(");

        // startAttribute : CfsFaces
        if(getRedefinedDerivedAttributeTypes().contains("CfsFaces"))
        {            
            stepLine = stepLine.concat("*);");
        }
        else if(CfsFaces != null)
        {            
            
            // The flag passed as typedParameter reflects whether IfcFace is declared as a Java
            // interface, not anything about the set's contents.
            stepLine = stepLine.concat(((RootInterface) this.CfsFaces).getStepParameter(IfcFace.class.isInterface())+");");
        }
        else
        {
            stepLine = stepLine.concat("$);");
        }
        // endAttribute : CfsFaces
        
        return stepLine;
    }
    
    @Override
    public String getStepParameter(final boolean typedParameter)
    {
        return "#" + stepLineNumber;
    }
    
    protected int stepLineNumber;

    @Override
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(final int stepLineNumber)
    {
        this.stepLineNumber = stepLineNumber;
    }
    
    @Override
    final AttributeCheckReport checkDemandedAttributes ()
    {
        final AttributeCheckReport demandedAttributesReport = new AttributeCheckReport ();
        // CfsFaces is the only demanded attribute, and an empty set still counts as present.
        demandedAttributesReport.addDemandedAttribute("CfsFaces", this.CfsFaces != null);
        return demandedAttributesReport;
    }
    
    
    // begin attribute list methods
    private ArrayList<CloneableObject> attributes = null;
    
    @Override
    final void setStepParameter(final ArrayList<CloneableObject> attributes)
    {
        this.attributes = attributes;
    }
    
    @Override
    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributes;
    }
    // end attribute list methods
    
    
    
    // begin change listener concept
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Adds an object change listener. The listener is notified when this model
     * object changes.
     * 
     * @param listener
     *            object change listener.
     */
    @Override
    public void addObjectChangeListener(final ObjectChangeListener listener)
    {
        if(listeners == null)
        {
            // Capacity 1 with load factor 1.0 fits the usual single listener; a second add makes
            // the set grow.
            listeners = new HashSet<ObjectChangeListener>(1,1.0f);
        }
        
        listeners.add(listener);
    }
    
    /**
     * Removes an object change listener.
     * 
     * @param listener
     *            object change listener.
     */
    @Override
    public void removeObjectChangeListener(final ObjectChangeListener listener)
    {
        if(listeners == null)
            return;
        
        listeners.remove(listener);
        // Dropping the emptied set lets fireChangeEvent return at once; a later add recreates it.
        if(listeners.size() == 0)
        {
            listeners = null;
        }
    }
    
    
    @Override
    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }
    
    /**
     * Fires a change event, notifying all listeners.
     */
    protected void fireChangeEvent()
    {
        if(this.listeners == null)
            return;
        
        // Listeners must not add or remove listeners on this object from inside the callback,
        // since the HashSet iterator would then throw ConcurrentModificationException.
        for(ObjectChangeListener l : listeners)
        {
            l.ifcModelObjectChange(this);
        }
    }
    // end change listener concept
    
    
	public Object clone ()
    {
        // create a new instance of the class
        final IfcOpenShell newInstance = new IfcOpenShell ();
        
        // if any attribute values exist, clone them and set the attributes of the new instance
        l_CfsFaces : if(this.CfsFaces != null) newInstance.setCfsFaces((SET<IfcFace>) this.CfsFaces.clone());
        
        // Only CfsFaces is carried over; the copy keeps step line number 0 and has no attributes list or
        // listeners.
        return newInstance;
    }
    
    @Override
    public Object shallowCopy()
    {
        final IfcOpenShell newInstance = new IfcOpenShell ();
        
        // The copy holds the same SET instance, so face changes made through either object show in
        // both.
        l_CfsFaces: if(this.CfsFaces != null) newInstance.setCfsFaces(this.CfsFaces);
        
        return newInstance;
    }
    
    
    
    public String toString ()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName());
        return sb.toString();
    }
    
    /** 
     * Returns the class name of the EXPRESS entity represented by an instance 
     * of this class.
     */
    public String getClassName()
    {
        return "IfcOpenShell";
    }
}
