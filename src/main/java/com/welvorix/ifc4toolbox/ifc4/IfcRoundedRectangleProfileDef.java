/*
 * Holds the six attributes of a rounded rectangle profile and writes them as one STEP instance
 * line. Five of them are fields inherited from the parent class; only RoundingRadius is declared
 * here. Values come either from the constructors and setParameters or from a parsed list through
 * initialize, and that list's index order must match typeNames and getNonInverseAttributeClasses.
 * getStepLine writes the attributes in that same order, with $ for a null value. Within this class
 * only setRoundingRadius notifies change listeners; the constructors, setParameters and initialize
 * assign fields directly without notifying anyone.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcRoundedRectangleProfileDef extends IfcRectangleProfileDef implements ClassInterface 
{

    /**
     * Index order here must match initialize and getNonInverseAttributeClasses, entry for entry. All
     * three lists change together.
     */
    private static final String[] typeNames = 
    {
        "IfcProfileTypeEnum", 
        "IfcLabel", 
        "IfcAxis2Placement2D", 
        "IfcPositiveLengthMeasure", 
        "IfcPositiveLengthMeasure", 
        "IfcPositiveLengthMeasure"
    };

    /**
     * attributes keeps the raw list handed to setStepParameter(ArrayList) until getStepParameter()
     * returns it. listeners is created on the first add and reset to null when the last listener
     * is removed, so null means there are no listeners.
     */
    private ArrayList<CloneableObject> attributes = null;
    private HashSet<ObjectChangeListener> listeners = null;

    // unique step line number of instance
    protected int stepLineNumber;

    // attributes
    protected IfcPositiveLengthMeasure RoundingRadius;

    // constructors
    public IfcRoundedRectangleProfileDef() 
    {
        super();
    }

    /**
     * Nothing is validated here, so null arguments are accepted and later written as $. No change
     * event fires, because no listener can be registered yet.
     */
    public IfcRoundedRectangleProfileDef
    (
        IfcProfileTypeEnum ProfileType,
        IfcLabel ProfileName,
        IfcAxis2Placement2D Position,
        IfcPositiveLengthMeasure XDim,
        IfcPositiveLengthMeasure YDim,
        IfcPositiveLengthMeasure RoundingRadius
    ) 
    {
        this.ProfileType = ProfileType; 
        this.ProfileName = ProfileName; 
        this.Position = Position; 
        this.XDim = XDim; 
        this.YDim = YDim; 
        this.RoundingRadius = RoundingRadius;
    }

    /**
     * Replaces all six attributes at once without firing a change event, unlike setRoundingRadius.
     */
    public void setParameters
    (
        IfcProfileTypeEnum ProfileType,
        IfcLabel ProfileName,
        IfcAxis2Placement2D Position,
        IfcPositiveLengthMeasure XDim,
        IfcPositiveLengthMeasure YDim,
        IfcPositiveLengthMeasure RoundingRadius
    ) 
    {
        this.ProfileType = ProfileType; 
        this.ProfileName = ProfileName; 
        this.Position = Position; 
        this.XDim = XDim; 
        this.YDim = YDim; 
        this.RoundingRadius = RoundingRadius;
    }

    /**
     * Expects at least six entries in typeNames order, for example index 2 is the position and
     * index 5 is the rounding radius. Fewer entries throw IndexOutOfBoundsException, and an entry
     * of the wrong type throws ClassCastException.
     */
    final void initialize(ArrayList<CloneableObject> attributes) 
    {
        ProfileType = (IfcProfileTypeEnum) attributes.get(0);
        ProfileName = (IfcLabel) attributes.get(1);
        Position = (IfcAxis2Placement2D) attributes.get(2);
        XDim = (IfcPositiveLengthMeasure) attributes.get(3);
        YDim = (IfcPositiveLengthMeasure) attributes.get(4);
        RoundingRadius = (IfcPositiveLengthMeasure) attributes.get(5);
    }

    /**
     * The parent is cleaned up first, and then listeners are dropped so that later
     * setRoundingRadius calls notify no one. The attribute fields are left as they are.
     */
    final void destruct() 
    {
        super.destruct();
        listeners = null;
    }

    final String[] getNonInverseAttributeTypes() 
    {
        return typeNames;
    }

    final Class<?>[] getNonInverseAttributeClasses() 
    {
        // A new array is built on each call, so a caller may change it freely.
        // getNonInverseAttributeTypes returns the shared static typeNames array, and changing that
        // array affects every instance.
        Class<?>[] types = 
        {
            IfcProfileTypeEnum.class, 
            IfcLabel.class, 
            IfcAxis2Placement2D.class, 
            IfcPositiveLengthMeasure.class, 
            IfcPositiveLengthMeasure.class, 
            IfcPositiveLengthMeasure.class
        };
        return types;
    }

    protected HashSet<String> getRedefinedDerivedAttributeTypes() 
    {
        // The set is always empty, so every contains check in getStepLine is false and no
        // attribute is ever written as *.
        HashSet<String> keyWords = new HashSet<String>();
        
        return keyWords;
    }

    public String getStepLine() 
    {
        // With stepLineNumber 12 this starts as "#12= IFCROUNDEDRECTANGLEPROFILEDEF(".
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat( "IFCROUNDEDRECTANGLEPROFILEDEF(" );

        // ProfileType
        if ( getRedefinedDerivedAttributeTypes().contains( "ProfileType" ) ) { 
            stepLine = stepLine.concat( "*," );
        } else {
            if ( this.ProfileType != null ) {
                // The keyword flag is true only when the declared attribute type is an interface,
                // so values held through an interface type are written with their own type keyword
                // and the others are written bare.
                stepLine = stepLine.concat( ((RootInterface) this.ProfileType).getStepParameter( IfcProfileTypeEnum.class.isInterface() ) + "," );
            } else {
                stepLine = stepLine.concat( "$," );
            }
        }

        // ProfileName
        if ( getRedefinedDerivedAttributeTypes().contains( "ProfileName" ) ) { 
            stepLine = stepLine.concat( "*," );
        } else {
            if ( this.ProfileName != null ) {
                stepLine = stepLine.concat( ((RootInterface) this.ProfileName).getStepParameter( IfcLabel.class.isInterface() ) + "," );
            } else {
                stepLine = stepLine.concat( "$," );
         }
        }

        // Position
        if ( getRedefinedDerivedAttributeTypes().contains( "Position" ) ) { 
            stepLine = stepLine.concat( "*," );
        } else {
            if ( this.Position != null ) {
                stepLine = stepLine.concat( ((RootInterface) this.Position).getStepParameter( IfcAxis2Placement2D.class.isInterface() ) + "," );
            } else {
                stepLine = stepLine.concat( "$," );
         }
        }

        // XDim
        if ( getRedefinedDerivedAttributeTypes().contains( "XDim" ) ) { 
            stepLine = stepLine.concat( "*," );
        } else {
            if ( this.XDim != null ) {
                stepLine = stepLine.concat( ((RootInterface) this.XDim).getStepParameter( IfcPositiveLengthMeasure.class.isInterface() ) + "," );
            } else {
                stepLine = stepLine.concat( "$," );
         }
        }

        // YDim
        if ( getRedefinedDerivedAttributeTypes().contains( "YDim" ) ) { 
            stepLine = stepLine.concat( "*," );
        } else {
            if ( this.YDim != null ) {
                stepLine = stepLine.concat( ((RootInterface) this.YDim).getStepParameter( IfcPositiveLengthMeasure.class.isInterface() ) + "," );
            } else {
                stepLine = stepLine.concat( "$," );
         }
        }

        // RoundingRadius
        if ( getRedefinedDerivedAttributeTypes().contains( "RoundingRadius" ) ) { 
            // The last attribute closes the line with ");" instead of ",", so a null radius ends
            // the line as "$);".
            stepLine = stepLine.concat( "*);" );
        } else {
            if ( this.RoundingRadius != null ) {
                stepLine = stepLine.concat( ((RootInterface) this.RoundingRadius).getStepParameter( IfcPositiveLengthMeasure.class.isInterface() ) + ");" );
            } else {
                stepLine = stepLine.concat( "$);" );
         }
        }

        return stepLine;
    }

    public String getStepParameter(boolean writeKeyword) 
    {
        // writeKeyword is ignored: an entity is always referenced by its line number, for example
        // "#12".
        String stepParameter = "#" + stepLineNumber;
        return stepParameter;
    }

    public int getStepLineNumber() 
    {
        return stepLineNumber;
    }

    /**
     * The default is 0, so a line written before a number is assigned starts with "#0=".
     */
    final void setStepLineNumber(int n) 
    {
        stepLineNumber = n;
    }

    /**
     * The field is updated before listeners run, so they see the new radius.
     */
    public void setRoundingRadius(IfcPositiveLengthMeasure RoundingRadius) {
        this.RoundingRadius = RoundingRadius;
        fireChangeEvent();
    }

    public IfcPositiveLengthMeasure getRoundingRadius() {
        return RoundingRadius;
    }

    final AttributeCheckReport checkDemandedAttributes() 
    {
        // ProfileName and Position are not checked, so they are optional. Each demanded attribute
        // is recorded as present (true) or missing (false).
        AttributeCheckReport report = new AttributeCheckReport();

        // ProfileType
        report.addDemandedAttribute("ProfileType", ProfileType != null);
        // XDim
        report.addDemandedAttribute("XDim", XDim != null);
        // YDim
        report.addDemandedAttribute("YDim", YDim != null);
        // RoundingRadius
        report.addDemandedAttribute("RoundingRadius", RoundingRadius != null);

        return report;
    }

    final void setStepParameter(ArrayList<CloneableObject> attributes) 
    {
        // Stores the caller's list reference as it is, without copying or parsing it.
        this.attributes = attributes;
    }

    final ArrayList<CloneableObject> getStepParameter() 
    {
        return attributes;
    }

    public void addObjectChangeListener(ObjectChangeListener listener) 
    {
        // An initial capacity of 1 and a load factor of 1.0 keep the set small for a single
        // listener. Adding the same listener twice still results in one notification.
        if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
        listeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener) 
    {
        if (listeners == null) return;
        listeners.remove(listener);
        // An empty set is replaced by null so that fireChangeEvent returns at its null check.
        if (listeners.size() == 0) listeners = null;
    }

    public void removeAllObjectChangeListeners() 
    {
        listeners = null;
    }

    protected void fireChangeEvent() 
    {
        if ( listeners == null ) return;
        // The live set is iterated, so a listener that adds or removes listeners from inside its
        // callback ends the loop with ConcurrentModificationException.
        Iterator<ObjectChangeListener> it = listeners.iterator();
        while (it.hasNext()) 
        {
            ObjectChangeListener listener = it.next();
            listener.ifcModelObjectChange(this);
        }
    }

    public Object clone() 
    {
        // Deep copy: each non-null attribute is cloned. stepLineNumber and listeners are not
        // copied, so the copy has line number 0 and no listeners.
        IfcRoundedRectangleProfileDef clone = new IfcRoundedRectangleProfileDef();

        if ( this.ProfileType != null ) {
            clone.setProfileType((IfcProfileTypeEnum) this.ProfileType.clone());
        }
        if ( this.ProfileName != null ) {
            clone.setProfileName((IfcLabel) this.ProfileName.clone());
        }
        if ( this.Position != null ) {
            clone.setPosition((IfcAxis2Placement2D) this.Position.clone());
        }
        if ( this.XDim != null ) {
            clone.setXDim((IfcPositiveLengthMeasure) this.XDim.clone());
        }
        if ( this.YDim != null ) {
            clone.setYDim((IfcPositiveLengthMeasure) this.YDim.clone());
        }
        if ( this.RoundingRadius != null ) {
            clone.setRoundingRadius((IfcPositiveLengthMeasure) this.RoundingRadius.clone());
        }

        return clone;
    }

    public Object shallowCopy() 
    {
        // The copy shares the same attribute objects, so a change to one of them shows through
        // both instances.
        IfcRoundedRectangleProfileDef clone = new IfcRoundedRectangleProfileDef();

        if ( this.ProfileType != null )
            clone.setProfileType(this.ProfileType);
        if ( this.ProfileName != null )
            clone.setProfileName(this.ProfileName);
        if ( this.Position != null )
            clone.setPosition(this.Position);
        if ( this.XDim != null )
            clone.setXDim(this.XDim);
        if ( this.YDim != null )
            clone.setYDim(this.YDim);
        if ( this.RoundingRadius != null )
            clone.setRoundingRadius(this.RoundingRadius);

        return clone; 
    }

    public String toString() {
        // For example "#12 IfcRoundedRectangleProfileDef". getSimpleName reports the runtime
        // class, while getClassName always returns this class's name.
        return ( "#" + getStepLineNumber() + " " +  getClass().getSimpleName() );

    }

    public String getClassName() 
    {
        return "IfcRoundedRectangleProfileDef";
    }
}
