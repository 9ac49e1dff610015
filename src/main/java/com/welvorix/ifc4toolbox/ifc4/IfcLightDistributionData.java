package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * The lighting distribution data defines the
 * luminous intensity distributed over a set of angles. The main plane angle
 * specifies a plane angle starting with 0. and usually leading up to 90. or
 * 180. (or -90.) degrees. The secondary planes give a plane angle as the axis
 * along which a set of luminous intensity values will be provided.
 * 
 * */
public class IfcLightDistributionData extends InternalAccessClass implements ClassInterface
{
    /* Attributes */
    private static final String[] attributeTypes = new String[] { "IfcPlaneAngleMeasure", "LIST<IfcPlaneAngleMeasure>", "LIST<IfcLuminousIntensityDistributionMeasure>" };
    /**
     * Set only through setStepParameter and returned by getStepParameter. initialize takes its
     * own list argument and does not read this field.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Created on the first addObjectChangeListener call and reset to null once empty, so null
     * means no listener is registered.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Written as "#n" by getStepLine, getStepParameter and toString. A new object starts at 0
     * until setStepLineNumber is called.
     */
    protected int                             stepLineNumber;

    /** Main plane angle of the distribution, the context will define the meaning of the angle. */
    protected IfcPlaneAngleMeasure MainPlaneAngle;
    /** A set of secondary plane angle for which the angular distribution is given in sequence, the direction defines the main angle, usually mirrored in 90., 180. and 270.(-90) degrees. */
    protected LIST<IfcPlaneAngleMeasure> SecondaryPlaneAngle;
    /** The lighting intensity distribution (expressed in cd/klm) for the angular sequence provided by the secondary plane angles. */
    protected LIST<IfcLuminousIntensityDistributionMeasure> LuminousIntensity;
    
    public IfcLightDistributionData()
    { }

    /**
     * Assigns the fields directly, so no change event is fired.
     */
    public IfcLightDistributionData ( IfcPlaneAngleMeasure MainPlaneAngleParam, LIST<IfcPlaneAngleMeasure> SecondaryPlaneAngleParam, LIST<IfcLuminousIntensityDistributionMeasure> LuminousIntensityParam )
    {
		MainPlaneAngle = MainPlaneAngleParam;
		SecondaryPlaneAngle = SecondaryPlaneAngleParam;
		LuminousIntensity = LuminousIntensityParam;
    }

    /**
     * Unlike the single-attribute setters, this replaces all three attributes without firing a
     * change event.
     */
    public void setParameters( IfcPlaneAngleMeasure MainPlaneAngleParam, LIST<IfcPlaneAngleMeasure> SecondaryPlaneAngleParam, LIST<IfcLuminousIntensityDistributionMeasure> LuminousIntensityParam )
    {
		MainPlaneAngle = MainPlaneAngleParam;
		SecondaryPlaneAngle = SecondaryPlaneAngleParam;
		LuminousIntensity = LuminousIntensityParam;
    }

    /**
     * The order must match attributeTypes and getNonInverseAttributeClasses: index 0 is the main angle, 1
     * the secondary angles and 2 the intensities. A list shorter than three, or a value of the
     * wrong type, fails here.
     */
    final void initialize( ArrayList<CloneableObject> attr )
    {
        int i = 0;
        this.MainPlaneAngle=(IfcPlaneAngleMeasure)attr.get(i++);
        this.SecondaryPlaneAngle=(LIST)attr.get(i++);
        this.LuminousIntensity=(LIST)attr.get(i++);
    }

    final void destruct()
    {
        listeners = null;
    }

    final String[] getNonInverseAttributeTypes()
    {
        return attributeTypes;
    }

    /**
     * This array runs parallel to attributeTypes. Both lists appear only as LIST.class, so their
     * element types are recorded only in attributeTypes.
     */
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class<?>[] { IfcPlaneAngleMeasure.class, LIST.class, LIST.class, };
    }

    /**
     * A new empty set is built on every call, so getStepLine never writes "*" for this entity.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        return new HashSet<String>();
    }

    /**
     * Returns a complete step line of this object.
     * 
     * @return String a formatted step line according to ISO10303 SPF.
     * */
    public String getStepLine()
    {
        // prefix with object number and =
        String stepLine = "#" + this.stepLineNumber + "= ";

        // Each attribute is written as "*" if redefined, as its value if set, or as "$" if null.
        // With nothing set and step number 12, the result is "#12=
        // IFCLIGHTDISTRIBUTIONDATA($,$,$);".
        stepLine += "IFCLIGHTDISTRIBUTIONDATA" + '(';

        if (getRedefinedDerivedAttributeTypes().contains("MainPlaneAngle"))
        {
            stepLine = stepLine + "*,";
        }
        else
            if (MainPlaneAngle != null)
            {
                RootInterface objectParam = (RootInterface) MainPlaneAngle;
                // The flag passed is whether the declared type is an interface. For the enum type
                // shown, true yields the type-wrapped form.
                stepLine = stepLine + objectParam.getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ',';
            }
            else
                stepLine = stepLine + "$,";

        if (getRedefinedDerivedAttributeTypes().contains("SecondaryPlaneAngle"))
        {
            stepLine = stepLine + "*,";
        }
        else
            if (SecondaryPlaneAngle != null)
            {
                RootInterface objectParam = (RootInterface) SecondaryPlaneAngle;
                // The list is written with the flag of its element type.
                stepLine = stepLine + objectParam.getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ',';
            }
            else
                stepLine = stepLine + "$,";

        if (getRedefinedDerivedAttributeTypes().contains("LuminousIntensity"))
        {
            // The last attribute closes the line with ");" instead of ",".
            stepLine = stepLine + "*);";
        }
        else
            if (LuminousIntensity != null)
            {
                RootInterface objectParam = (RootInterface) LuminousIntensity;
                stepLine = stepLine + objectParam.getStepParameter(IfcLuminousIntensityDistributionMeasure.class.isInterface()) + ");";
            }
            else
                stepLine = stepLine + "$);";

        return stepLine;
    }

    public String getStepParameter(boolean typedParameter)
    {
        // Entity instances are always referenced by number, so typedParameter has no effect here.
        return "#" + this.stepLineNumber;
    }

    public int getStepLineNumber()
    {
        return this.stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber)
    {
        this.stepLineNumber = stepLineNumber;
    }

    /*
     * Sets
     * a value for attribute MainPlaneAngle.
     * @param valueParam the value for this attribute
     */
    public void setMainPlaneAngle( IfcPlaneAngleMeasure valueParam )
    {
        this.MainPlaneAngle = valueParam;
        // The event fires even when the new value is null or equal to the old one.
        fireChangeEvent();
    }
    
    /**
     * gets the value of attribute MainPlaneAngle;
     * Main plane angle of the distribution, the context will define the meaning of the angle.
     * 
     * @return value value for this attribute
     */
    public IfcPlaneAngleMeasure getMainPlaneAngle()
    {
        return MainPlaneAngle;
    }
    
    /*
     * Sets
     * a list value for attribute SecondaryPlaneAngle.
     * @param valueParam the value for this attribute
     */
    public void setSecondaryPlaneAngle( LIST<IfcPlaneAngleMeasure> valueParam )
    {
        this.SecondaryPlaneAngle = valueParam;
        fireChangeEvent();
    }

    /**
     * gets the List of values of attribute SecondaryPlaneAngle;
     * A set of secondary plane angle for which the angular distribution is given in sequence, the direction defines the main angle, usually mirrored in 90., 180. and 270.(-90) degrees.
     * 
     * @return list list of values for this attribute
     */
    public LIST<IfcPlaneAngleMeasure> getSecondaryPlaneAngle()
    {
        if (this.SecondaryPlaneAngle != null)
        {
            // Returns a new LIST object rather than the stored one, so adding to or removing from
            // the result neither changes this attribute nor fires an event.
            return new LIST<IfcPlaneAngleMeasure>(this.SecondaryPlaneAngle);
        }
        else
            return null;
    }
    
    /**
     * adds (appends) a value to the list of
     * attribute SecondaryPlaneAngle;
     * @param valueParam the value which to append to the antecendent list of values for this attribute
     */
    public void addSecondaryPlaneAngle( IfcPlaneAngleMeasure valueParam )
    {
        // A null list is created on first add, so adding works after the list is set to null.
        if (this.SecondaryPlaneAngle == null)
            this.SecondaryPlaneAngle = new LIST<IfcPlaneAngleMeasure>();
        SecondaryPlaneAngle.add(valueParam);
        fireChangeEvent();
    }

    /**
     * adds (appends) all value of the collection to the list of
     * attribute SecondaryPlaneAngle;
     * @param collectionParam the values which to append to the antecendent list of values for this attribute
     */
    public void addAllSecondaryPlaneAngle( Collection<IfcPlaneAngleMeasure> collectionParam )
    {
        if (this.SecondaryPlaneAngle == null)
            this.SecondaryPlaneAngle = new LIST<IfcPlaneAngleMeasure>();
        // The list is created even for an empty collection. That turns "$" into an empty list in
        // the step line, and checkDemandedAttributes then counts the attribute as present.
        SecondaryPlaneAngle.addAll(collectionParam);
        fireChangeEvent();
    }

    /**
     * removes all values belonging to
     * attribute SecondaryPlaneAngle;
     */
    public void clearSecondaryPlaneAngle()
    {
        if (this.SecondaryPlaneAngle != null )
        {
            // Keeps an empty list rather than null, so the attribute still counts as set. No event
            // fires if the list was already null.
            this.SecondaryPlaneAngle.clear();
            fireChangeEvent();
        }
    }

    /**
     * removes specific value from the list of values of attribute SecondaryPlaneAngle;
     * @param valueParam the value to be removed from the list of values for this attribute
     **/
    public void removeSecondaryPlaneAngle( IfcPlaneAngleMeasure valueParam )
    {
        if (this.SecondaryPlaneAngle != null )
        {
            SecondaryPlaneAngle.remove(valueParam);
            // Fires whenever the list exists, even if the value was not in it.
            fireChangeEvent();
        }
    }

    /**
     * removes all values of the collection from the list of values of attribute SecondaryPlaneAngle;
     * @param collectionParam the collection of values to be removed from the list of values for this attribute
     **/
    public void removeAllSecondaryPlaneAngle( Collection<IfcPlaneAngleMeasure> collectionParam )
    {
        if (this.SecondaryPlaneAngle != null )
        {
            SecondaryPlaneAngle.removeAll(collectionParam);
            fireChangeEvent();
        }
    }
    
    /*
     * Sets
     * a list value for attribute LuminousIntensity.
     * @param valueParam the value for this attribute
     */
    public void setLuminousIntensity( LIST<IfcLuminousIntensityDistributionMeasure> valueParam )
    {
        this.LuminousIntensity = valueParam;
        fireChangeEvent();
    }

    /**
     * gets the List of values of attribute LuminousIntensity;
     * The lighting intensity distribution (expressed in cd/klm) for the angular sequence provided by the secondary plane angles.
     * 
     * @return list list of values for this attribute
     */
    public LIST<IfcLuminousIntensityDistributionMeasure> getLuminousIntensity()
    {
        if (this.LuminousIntensity != null)
        {
            // Same rule as getSecondaryPlaneAngle: the result is a separate LIST object.
            return new LIST<IfcLuminousIntensityDistributionMeasure>(this.LuminousIntensity);
        }
        else
            return null;
    }
    
    /**
     * adds (appends) a value to the list of
     * attribute LuminousIntensity;
     * @param valueParam the value which to append to the antecendent list of values for this attribute
     */
    public void addLuminousIntensity( IfcLuminousIntensityDistributionMeasure valueParam )
    {
        if (this.LuminousIntensity == null)
            this.LuminousIntensity = new LIST<IfcLuminousIntensityDistributionMeasure>();
        LuminousIntensity.add(valueParam);
        fireChangeEvent();
    }

    /**
     * adds (appends) all value of the collection to the list of
     * attribute LuminousIntensity;
     * @param collectionParam the values which to append to the antecendent list of values for this attribute
     */
    public void addAllLuminousIntensity( Collection<IfcLuminousIntensityDistributionMeasure> collectionParam )
    {
        if (this.LuminousIntensity == null)
            this.LuminousIntensity = new LIST<IfcLuminousIntensityDistributionMeasure>();
        LuminousIntensity.addAll(collectionParam);
        fireChangeEvent();
    }

    /**
     * removes all values belonging to
     * attribute LuminousIntensity;
     */
    public void clearLuminousIntensity()
    {
        if (this.LuminousIntensity != null )
        {
            this.LuminousIntensity.clear();
            fireChangeEvent();
        }
    }

    /**
     * removes specific value from the list of values of attribute LuminousIntensity;
     * @param valueParam the value to be removed from the list of values for this attribute
     **/
    public void removeLuminousIntensity( IfcLuminousIntensityDistributionMeasure valueParam )
    {
        if (this.LuminousIntensity != null )
        {
            LuminousIntensity.remove(valueParam);
            fireChangeEvent();
        }
    }

    /**
     * removes all values of the collection from the list of values of attribute LuminousIntensity;
     * @param collectionParam the collection of values to be removed from the list of values for this attribute
     **/
    public void removeAllLuminousIntensity( Collection<IfcLuminousIntensityDistributionMeasure> collectionParam )
    {
        if (this.LuminousIntensity != null )
        {
            LuminousIntensity.removeAll(collectionParam);
            fireChangeEvent();
        }
    }
    
    /* auxiliaries */

    final AttributeCheckReport checkDemandedAttributes()
    {
        // All three attributes are required. Only null fails, so an empty list passes.
        AttributeCheckReport report = new AttributeCheckReport();

        report.addDemandedAttribute( "MainPlaneAngle", MainPlaneAngle != null  );
        report.addDemandedAttribute( "SecondaryPlaneAngle", SecondaryPlaneAngle != null  );
        report.addDemandedAttribute( "LuminousIntensity", LuminousIntensity != null  );

        return report;
    }

    final void setStepParameter( ArrayList<CloneableObject> attr )
    {
        this.attributeList = attr;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributeList;
    }

    /* change listeners */

    public void addObjectChangeListener(ObjectChangeListener l) {
        // Capacity 1 with load factor 1.0 suits the usual single listener. Registering the same
        // listener twice has no effect.
        if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, (float) 1.0);

        listeners.add(l);
    }

    public void removeObjectChangeListener(ObjectChangeListener l) {
        if (listeners == null) return;

        listeners.remove(l);
        // Dropping the empty set lets fireChangeEvent return early.
        if (listeners.size() == 0) listeners = null;
    }

    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    protected void fireChangeEvent() {
        if (listeners == null) return;

        // The order of notification is unspecified. Adding or removing a listener inside the
        // callback can throw ConcurrentModificationException.
        for (final ObjectChangeListener l : listeners) {
            l.ifcModelObjectChange(this);
        }
    }

	/** Returns a deep copy (clone) of this object. The cloned object is a deep copy of this object and of the objects referenced by it.*/
	public Object clone()
	{
	  	// The copy starts with step number 0, no listeners and no attribute list. Its setters fire
	  	// events to nobody.
	  	IfcLightDistributionData obj = new IfcLightDistributionData();

    	if (MainPlaneAngle != null)
    		obj.setMainPlaneAngle((IfcPlaneAngleMeasure)MainPlaneAngle.clone());
    	if (SecondaryPlaneAngle != null)
    		obj.setSecondaryPlaneAngle((LIST)SecondaryPlaneAngle.clone());
    	if (LuminousIntensity != null)
    		obj.setLuminousIntensity((LIST)LuminousIntensity.clone());
   	
    	return obj;
	}
	
	/** creates a shallow copy of this object . Attributes not clones but references copied.*/
	public Object shallowCopy()
	{
    	// Both objects hold the same LIST instances afterwards, so an add on one changes the other
    	// without notifying its listeners.
    	IfcLightDistributionData obj = new IfcLightDistributionData();

    	if (MainPlaneAngle != null) obj.setMainPlaneAngle(MainPlaneAngle);
    	if (SecondaryPlaneAngle != null) obj.setSecondaryPlaneAngle(SecondaryPlaneAngle);
    	if (LuminousIntensity != null) obj.setLuminousIntensity(LuminousIntensity);
    	
    	return obj;
	}

	/** Returns the step number and name of this class as a string for example #12345 IfcLightDistributionData*/    
	public String toString()
	{
  		// Uses the runtime class, so a subclass shows its own name, whereas getClassName stays
  		// fixed.
  		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  	}
	
	public String getClassName()
	{
  		return "IfcLightDistributionData";
 	}
}
