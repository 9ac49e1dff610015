/*
 * Holds one edge-curve record as four attributes: two IfcVertex values (EdgeStart and EdgeEnd,
 * declared in IfcEdge), an IfcCurve and an IfcBoolean. The attributes are filled by the
 * constructor, by setParameters or by initialize from a positional list, and getStepLine writes
 * them back as one STEP instance line. Other objects are written as references produced by their
 * own getStepParameter. Setting EdgeGeometry or SameSense through its setter notifies registered
 * listeners, while the bulk setters notify no one. clone copies each attribute deeply and
 * shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcEdgeCurve
    extends IfcEdge
    implements IfcCurveOrEdgeCurve, ClassInterface
{
    /**
     * The static array is returned as is by getNonInverseAttributeTypes, so every instance hands
     * out the same array object.
     */
    private static final String[] attributeTypeNames = {
        "IfcVertex",
        "IfcVertex",
        "IfcCurve",
        "IfcBoolean"};

    /**
     * Holds whatever list setStepParameter received; getStepParameter() returns that same list,
     * and null until it has been set.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Stays null while no listener is registered; addObjectChangeListener creates it on first use
     * and removeObjectChangeListener resets it to null once it is empty.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Used as this object's identity "#n" in getStepLine, getStepParameter and toString; it is 0
     * until setStepLineNumber is called.
     */
    protected int stepLineNumber;

    protected IfcCurve EdgeGeometry;
    protected IfcBoolean SameSense;

    public IfcEdgeCurve()
    {
        super();
    }

    public IfcEdgeCurve(IfcVertex _EdgeStart, IfcVertex _EdgeEnd,
           IfcCurve _EdgeGeometry, IfcBoolean _SameSense)
    {
        super();
        this.EdgeStart = _EdgeStart;
        this.EdgeEnd = _EdgeEnd;
        this.EdgeGeometry = _EdgeGeometry;
        this.SameSense = _SameSense;
    }

    /**
     * Unlike setEdgeGeometry and setSameSense, this assigns all four fields without calling
     * fireChangeEvent.
     */
    public void setParameters(IfcVertex _EdgeStart, IfcVertex _EdgeEnd,
           IfcCurve _EdgeGeometry, IfcBoolean _SameSense)
    {
        this.EdgeStart = _EdgeStart;
        this.EdgeEnd = _EdgeEnd;
        this.EdgeGeometry = _EdgeGeometry;
        this.SameSense = _SameSense;
    }

    /**
     * Positions are fixed: 0 EdgeStart, 1 EdgeEnd, 2 EdgeGeometry, 3 SameSense, matching
     * attributeTypeNames, getNonInverseAttributeClasses and the STEP output order. A shorter list or a wrong
     * type at any index throws. No change event is fired.
     */
    final void initialize(ArrayList<CloneableObject> attributes)
    {
        this.EdgeStart = (IfcVertex)attributes.get(0);
        this.EdgeEnd = (IfcVertex)attributes.get(1);
        this.EdgeGeometry = (IfcCurve)attributes.get(2);
        this.SameSense = (IfcBoolean)attributes.get(3);
    }

    final void destruct()
    {
        // Once listeners is null, later setter calls on this object notify nobody.
        super.destruct();
        this.listeners = null;
    }

    final String[] getNonInverseAttributeTypes()
    {
        return attributeTypeNames;
    }

    final Class<?>[] getNonInverseAttributeClasses()
    {
        // A new array is built on each call, so callers may change it without affecting other
        // calls.
        Class<?>[] attributeClasses = {
            IfcVertex.class,
            IfcVertex.class,
            IfcCurve.class,
            IfcBoolean.class};
        return attributeClasses;
    }

    // No attributes of this entity are redefined as derived
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        return new HashSet<String>();
    }

    public String getStepLine()
    {
        // Example: with stepLineNumber 12 and all four attributes null, the result is "#12=
        // IFCEDGECURVE($,$,$,$);".
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine + "IFCEDGECURVE(";

        // getRedefinedDerivedAttributeTypes returns a new empty set here, so the "*" branches
        // apply only if a subclass overrides it.
        if (getRedefinedDerivedAttributeTypes().contains("EdgeStart"))
        {
            stepLine = stepLine + "*,";
        }
        else
        {
            if (this.EdgeStart != null)
            {
                // The flag comes from the declared attribute type, not from the runtime class of
                // the stored value.
                boolean isInterface = IfcVertex.class.isInterface();
                // The value must implement RootInterface or the cast throws ClassCastException.
                Object stepObj = ((RootInterface)this.EdgeStart).getStepParameter(isInterface);
                stepLine = stepLine + stepObj + ",";
            }
            else
            {
                stepLine = stepLine + "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("EdgeEnd"))
        {
            stepLine = stepLine + "*,";
        }
        else
        {
            if (this.EdgeEnd != null)
            {
                boolean isInterface = IfcVertex.class.isInterface();
                Object stepObj = ((RootInterface)this.EdgeEnd).getStepParameter(isInterface);
                stepLine = stepLine + stepObj + ",";
            }
            else
            {
                stepLine = stepLine + "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("EdgeGeometry"))
        {
            stepLine = stepLine + "*,";
        }
        else
        {
            if (this.EdgeGeometry != null)
            {
                boolean isInterface = IfcCurve.class.isInterface();
                Object stepObj = ((RootInterface)this.EdgeGeometry).getStepParameter(isInterface);
                stepLine = stepLine + stepObj + ",";
            }
            else
            {
                stepLine = stepLine + "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("SameSense"))
        {
            // The last attribute closes the line with ");" instead of a trailing comma.
            stepLine = stepLine + "*" + ");";
        }
        else
        {
            if (this.SameSense != null)
            {
                boolean isInterface = IfcBoolean.class.isInterface();
                Object stepObj = ((RootInterface)this.SameSense).getStepParameter(isInterface);
                stepLine = stepLine + stepObj + ");";
            }
            else
            {
                stepLine = stepLine + "$" + ");";
            }
        }
        return stepLine;
    }

    /**
     * Gives the reference form "#n" used when another entity's STEP line points to this one;
     * typeIsInterface is not used here.
     */
    public String getStepParameter(boolean typeIsInterface)
    {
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

    public void setEdgeGeometry(IfcCurve _EdgeGeometry)
    {
        this.EdgeGeometry = _EdgeGeometry;
        // The event fires after the assignment, so listeners read the new value.
        fireChangeEvent();
    }
    public IfcCurve getEdgeGeometry()
    {
        return this.EdgeGeometry;
    }
    public void setSameSense(IfcBoolean _SameSense)
    {
        this.SameSense = _SameSense;
        fireChangeEvent();
    }
    public IfcBoolean getSameSense()
    {
        return this.SameSense;
    }

    final AttributeCheckReport checkDemandedAttributes()
    {
        // Each of the four attributes is reported as present only when it is non-null.
        AttributeCheckReport acr = new AttributeCheckReport();
        acr.addDemandedAttribute("EdgeStart", (this.EdgeStart != null));
        acr.addDemandedAttribute("EdgeEnd", (this.EdgeEnd != null));
        acr.addDemandedAttribute("EdgeGeometry", (this.EdgeGeometry != null));
        acr.addDemandedAttribute("SameSense", (this.SameSense != null));
        return acr;
    }

    final void setStepParameter(ArrayList<CloneableObject> _attributeList)
    {
        this.attributeList = _attributeList;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return this.attributeList;
    }

    public void addObjectChangeListener(ObjectChangeListener listener)
    {
        if (this.listeners == null)
        {
            // Capacity 1 with load factor 1.0 keeps the set small for the usual case of a single
            // listener.
            listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
        }
        this.listeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if (this.listeners == null) return;
        this.listeners.remove(listener);
        if (this.listeners.size() == 0)
        {
            this.listeners = null;
        }
    }

    public void removeAllObjectChangeListeners()
    {
        this.listeners = null;
    }

    protected void fireChangeEvent()
    {
        if (this.listeners == null) return;
        // The set is iterated directly, so a listener that adds or removes listeners during its
        // callback causes a ConcurrentModificationException; HashSet gives no fixed call order.
        for (Iterator<ObjectChangeListener> iterator=this.listeners.iterator(); iterator.hasNext();)
        {
            ObjectChangeListener currentListener = iterator.next();
            currentListener.ifcModelObjectChange(this);
        }
    }

    public Object clone()
    {
        // The copy gets no listeners and keeps stepLineNumber 0, so the setter calls below fire
        // events to nobody.
        IfcEdgeCurve cloned=new IfcEdgeCurve();

        if (this.EdgeStart != null)
        {
            // Each non-null attribute is cloned, giving a deep copy; null attributes stay null.
            cloned.setEdgeStart((IfcVertex)(this.EdgeStart.clone()));
        }

        if (this.EdgeEnd != null)
        {
            cloned.setEdgeEnd((IfcVertex)(this.EdgeEnd.clone()));
        }

        if (this.EdgeGeometry != null)
        {
            cloned.setEdgeGeometry((IfcCurve)(this.EdgeGeometry.clone()));
        }

        if (this.SameSense != null)
        {
            cloned.setSameSense((IfcBoolean)(this.SameSense.clone()));
        }

        return cloned;
    }

    public Object shallowCopy()
    {
        // Same as clone except that the copy refers to the very same attribute objects.
        IfcEdgeCurve cloned=new IfcEdgeCurve();

        if (this.EdgeStart != null)
        {
            cloned.setEdgeStart(this.EdgeStart);
        }

        if (this.EdgeEnd != null)
        {
            cloned.setEdgeEnd(this.EdgeEnd);
        }

        if (this.EdgeGeometry != null)
        {
            cloned.setEdgeGeometry(this.EdgeGeometry);
        }

        if (this.SameSense != null)
        {
            cloned.setSameSense(this.SameSense);
        }

        return cloned;
    }

    public String toString()
    {
        // Example: stepLineNumber 12 gives "#12 IfcEdgeCurve"; for a subclass, getSimpleName gives
        // the subclass name.
        String stringRep = "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
        return stringRep;
    }

    public String getClassName()
    {
        // Returns this fixed name even for subclasses, unlike toString.
        return "IfcEdgeCurve";
    }
}
