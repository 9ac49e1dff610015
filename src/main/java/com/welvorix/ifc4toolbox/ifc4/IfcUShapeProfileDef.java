/*
 * Models a U-shaped profile entity with ten attributes: the first three are the inherited
 * ProfileType, ProfileName and Position, followed by seven dimension values. Values come in
 * through the constructor or setParameters, or through initialize from a parsed list whose
 * positions match attributeNames and getNonInverseAttributeClasses. They go out as one STEP
 * instance line from getStepLine, and other entities refer to this one as "#n" through
 * getStepParameter. Only the per-attribute setters notify the lazily created listener set; bulk
 * assignment is silent. clone copies each attribute value, while shallowCopy shares the same value
 * objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
* Parameterized U-shaped profile defined by depth, flange width, web thickness, flange thickness,
* fillet radius, edge radius and flange slope.
*/

public class IfcUShapeProfileDef extends IfcParameterizedProfileDef implements ClassInterface {
    /**
     * Holds the STEP type names of the attributes in file order, not the attribute names. Index i
     * here must match index i in getNonInverseAttributeClasses and initialize.
     */
    private static final String[] attributeNames = 
    	{
    	 "IfcProfileTypeEnum", 
    	 "IfcLabel", 
    	 "IfcAxis2Placement2D", 
    	 "IfcPositiveLengthMeasure", 
    	 "IfcPositiveLengthMeasure", 
    	 "IfcPositiveLengthMeasure", 
    	 "IfcPositiveLengthMeasure", 
    	 "IfcNonNegativeLengthMeasure", 
    	 "IfcNonNegativeLengthMeasure", 
    	 "IfcPlaneAngleMeasure", 
    	}; 
    /**
     * Instance number written as "#n" both in getStepLine and when other entities refer to this
     * one. It stays 0 until setStepLineNumber is called, and neither clone nor shallowCopy copies
     * it.
     */
    protected int stepLineNumber; 
    protected IfcPositiveLengthMeasure Depth; 
    protected IfcPositiveLengthMeasure FlangeWidth; 
    protected IfcPositiveLengthMeasure WebThickness; 
    protected IfcPositiveLengthMeasure FlangeThickness; 
    protected IfcNonNegativeLengthMeasure FilletRadius; 
    protected IfcNonNegativeLengthMeasure EdgeRadius; 
    protected IfcPlaneAngleMeasure FlangeSlope; 
    /**
     * Raw parsed attributes kept by setStepParameter and handed back unchanged by
     * getStepParameter; initialize takes its list as an argument instead of reading this field.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Null means no listeners, which lets fireChangeEvent return at once; the set is created on
     * the first add and dropped again when it becomes empty.
     */
    private HashSet<ObjectChangeListener> listeners = null;    
     
    
public IfcUShapeProfileDef() { }
/**
 * ProfileType, ProfileName and Position are fields of the superclass. The arguments are stored as
 * given, nulls included, and no change event is fired.
 */
public IfcUShapeProfileDef(IfcProfileTypeEnum ProfileType, IfcLabel ProfileName, IfcAxis2Placement2D Position, IfcPositiveLengthMeasure Depth, IfcPositiveLengthMeasure FlangeWidth, IfcPositiveLengthMeasure WebThickness, IfcPositiveLengthMeasure FlangeThickness, IfcNonNegativeLengthMeasure FilletRadius, IfcNonNegativeLengthMeasure EdgeRadius, IfcPlaneAngleMeasure FlangeSlope) { 
    this.ProfileType = ProfileType;
    this.ProfileName = ProfileName;
    this.Position = Position;
    this.Depth = Depth;
    this.FlangeWidth = FlangeWidth;
    this.WebThickness = WebThickness;
    this.FlangeThickness = FlangeThickness;
    this.FilletRadius = FilletRadius;
    this.EdgeRadius = EdgeRadius;
    this.FlangeSlope = FlangeSlope;
} 
/**
 * Replaces all ten attributes at once and, unlike the single setters, fires no change event even
 * when listeners are registered.
 */
public void setParameters(IfcProfileTypeEnum ProfileType, IfcLabel ProfileName, IfcAxis2Placement2D Position, IfcPositiveLengthMeasure Depth, IfcPositiveLengthMeasure FlangeWidth, IfcPositiveLengthMeasure WebThickness, IfcPositiveLengthMeasure FlangeThickness, IfcNonNegativeLengthMeasure FilletRadius, IfcNonNegativeLengthMeasure EdgeRadius, IfcPlaneAngleMeasure FlangeSlope) { 
    this.ProfileType = ProfileType;
    this.ProfileName = ProfileName;
    this.Position = Position;
    this.Depth = Depth;
    this.FlangeWidth = FlangeWidth;
    this.WebThickness = WebThickness;
    this.FlangeThickness = FlangeThickness;
    this.FilletRadius = FilletRadius;
    this.EdgeRadius = EdgeRadius;
    this.FlangeSlope = FlangeSlope;
} 

/**
 * Reads by position, so the list needs at least ten elements (otherwise IndexOutOfBoundsException)
 * and each element must fit its cast (otherwise ClassCastException). A null element leaves that
 * attribute unset, and getStepLine then writes it as "$".
 */
final void initialize(ArrayList<CloneableObject> attributeList) {
    ProfileType = (IfcProfileTypeEnum)attributeList.get(0);
    ProfileName = (IfcLabel)attributeList.get(1);
    Position = (IfcAxis2Placement2D)attributeList.get(2);
    Depth = (IfcPositiveLengthMeasure)attributeList.get(3);
    FlangeWidth = (IfcPositiveLengthMeasure)attributeList.get(4);
    WebThickness = (IfcPositiveLengthMeasure)attributeList.get(5);
    FlangeThickness = (IfcPositiveLengthMeasure)attributeList.get(6);
    FilletRadius = (IfcNonNegativeLengthMeasure)attributeList.get(7);
    EdgeRadius = (IfcNonNegativeLengthMeasure)attributeList.get(8);
    FlangeSlope = (IfcPlaneAngleMeasure)attributeList.get(9);
}
/**
 * The superclass cleanup runs first, then the listeners are dropped; the attribute fields
 * themselves are left as they are.
 */
final void destruct() {
    super.destruct();
    listeners = null;
}
/**
 * Returns the shared static array itself rather than a copy.
 */
final String[] getNonInverseAttributeTypes() { return attributeNames; } 
/**
 * A new array is built on every call, in the same order that initialize uses for its casts.
 */
final Class<?>[] getNonInverseAttributeClasses() {
    return new Class[]{
    	                           IfcProfileTypeEnum.class, 
    	                           IfcLabel.class, 
    	                           IfcAxis2Placement2D.class, 
    	                           IfcPositiveLengthMeasure.class, 
    	                           IfcPositiveLengthMeasure.class, 
    	                           IfcPositiveLengthMeasure.class, 
    	                           IfcPositiveLengthMeasure.class, 
    	                           IfcNonNegativeLengthMeasure.class, 
    	                           IfcNonNegativeLengthMeasure.class, 
    	                           IfcPlaneAngleMeasure.class, 
    	                                }; 
} 
/**
 * Always empty here, so none of the contains checks in getStepLine succeed and no "*" is written;
 * the method is protected and not final, so a subclass can return names to switch them on.
 */
protected HashSet<String> getRedefinedDerivedAttributeTypes() {
 
    final HashSet<String> redefinedDerivedAttributeTypes = new HashSet<>(); 
    return redefinedDerivedAttributeTypes;
}
// Writes "*" for redefined derived attributes and "$" for unset ones
public String getStepLine() {

    // Example: with stepLineNumber 42 and all attributes null, the result is "#42=
    // IFCUSHAPEPROFILEDEF($,$,$,$,$,$,$,$,$,$);". A set Depth replaces only the fourth "$" with
    // its own parameter text.
    String stepLine = "#" + stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCUSHAPEPROFILEDEF(");
    // The boolean passed is whether the declared attribute type is an interface; shown enum values
    // use true to wrap themselves in their type name, e.g. IFCUNITENUM(.X.). A new redefined set
    // is built for each of the ten checks.
    if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) stepLine = stepLine.concat("*,");
    else stepLine = ((ProfileType==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("ProfileName")) stepLine = stepLine.concat("*,");
    else stepLine = ((ProfileName==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("Position")) stepLine = stepLine.concat("*,");
    else stepLine = ((Position==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement2D.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("Depth")) stepLine = stepLine.concat("*,");
    else stepLine = ((Depth==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)Depth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("FlangeWidth")) stepLine = stepLine.concat("*,");
    else stepLine = ((FlangeWidth==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)FlangeWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("WebThickness")) stepLine = stepLine.concat("*,");
    else stepLine = ((WebThickness==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)WebThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("FlangeThickness")) stepLine = stepLine.concat("*,");
    else stepLine = ((FlangeThickness==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)FlangeThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("FilletRadius")) stepLine = stepLine.concat("*,");
    else stepLine = ((FilletRadius==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)FilletRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface())+","));
    if (getRedefinedDerivedAttributeTypes().contains("EdgeRadius")) stepLine = stepLine.concat("*,");
    else stepLine = ((EdgeRadius==null)?stepLine.concat("$,"):stepLine.concat(((RootInterface)EdgeRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface())+","));
    // The last attribute closes the list with ");" instead of a trailing comma.
    if (getRedefinedDerivedAttributeTypes().contains("FlangeSlope")) stepLine = stepLine.concat("*);");
    else stepLine = ((FlangeSlope==null)?stepLine.concat("$);"):stepLine.concat(((RootInterface)FlangeSlope).getStepParameter(IfcPlaneAngleMeasure.class.isInterface())+");"));
    return stepLine;
}
/**
 * The flag is ignored, because an entity is always referenced by its instance number and never
 * written inline.
 */
public String getStepParameter(boolean typeThis) {return "#" + stepLineNumber;}
public int getStepLineNumber() { return stepLineNumber; }
/**
 * Package-private, so only code in this package can assign the number that getStepLine and
 * references use.
 */
final void setStepLineNumber(int stepLineNumber) { this.stepLineNumber = stepLineNumber; } 
    
/**
 * Fires after the assignment, so listeners see the new value. Null is accepted and is written
 * later as "$".
 */
public void setDepth(IfcPositiveLengthMeasure Depth) {
        this.Depth = Depth;
		
	    fireChangeEvent();
		
    }
/**
 * Returns the stored object itself, so changing it in place bypasses fireChangeEvent.
 */
public IfcPositiveLengthMeasure getDepth() { 
        return(Depth);
    }
public void setFlangeWidth(IfcPositiveLengthMeasure FlangeWidth) {
        this.FlangeWidth = FlangeWidth;
		
	    fireChangeEvent();
		
    }
public IfcPositiveLengthMeasure getFlangeWidth() { 
        return(FlangeWidth);
    }
public void setWebThickness(IfcPositiveLengthMeasure WebThickness) {
        this.WebThickness = WebThickness;
		
	    fireChangeEvent();
		
    }
public IfcPositiveLengthMeasure getWebThickness() { 
        return(WebThickness);
    }
public void setFlangeThickness(IfcPositiveLengthMeasure FlangeThickness) {
        this.FlangeThickness = FlangeThickness;
		
	    fireChangeEvent();
		
    }
public IfcPositiveLengthMeasure getFlangeThickness() { 
        return(FlangeThickness);
    }
public void setFilletRadius(IfcNonNegativeLengthMeasure FilletRadius) {
        this.FilletRadius = FilletRadius;
		
	    fireChangeEvent();
		
    }
public IfcNonNegativeLengthMeasure getFilletRadius() { 
        return(FilletRadius);
    }
public void setEdgeRadius(IfcNonNegativeLengthMeasure EdgeRadius) {
        this.EdgeRadius = EdgeRadius;
		
	    fireChangeEvent();
		
    }
public IfcNonNegativeLengthMeasure getEdgeRadius() { 
        return(EdgeRadius);
    }
public void setFlangeSlope(IfcPlaneAngleMeasure FlangeSlope) {
        this.FlangeSlope = FlangeSlope;
		
	    fireChangeEvent();
		
    }
public IfcPlaneAngleMeasure getFlangeSlope() { 
        return(FlangeSlope);
    }
/**
 * Only ProfileType, Depth, FlangeWidth, WebThickness and FlangeThickness are demanded.
 * ProfileName, Position, FilletRadius, EdgeRadius and FlangeSlope may stay null without being
 * reported.
 */
final AttributeCheckReport checkDemandedAttributes() { 
	    
	    final AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

        attributeCheckReport.addDemandedAttribute("ProfileType", (ProfileType!=null));
        attributeCheckReport.addDemandedAttribute("Depth", (Depth!=null));
        attributeCheckReport.addDemandedAttribute("FlangeWidth", (FlangeWidth!=null));
        attributeCheckReport.addDemandedAttribute("WebThickness", (WebThickness!=null));
        attributeCheckReport.addDemandedAttribute("FlangeThickness", (FlangeThickness!=null));
        return attributeCheckReport;
} 
final void setStepParameter(ArrayList<CloneableObject> attributeList) { this.attributeList = attributeList; } 
final ArrayList<CloneableObject> getStepParameter() { return attributeList; } 
/**
 * An initial capacity of 1 with load factor 1.0 keeps the usual single-listener case small; adding
 * the same listener twice keeps one entry.
 */
public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if (listeners==null) listeners = new java.util.HashSet<>(1,1.0F);
		listeners.add(objectChangeListener);
}
        
/**
 * Setting the field back to null once the set is empty returns the object to its no-listener
 * state, so fireChangeEvent can return early.
 */
public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
        if (listeners==null) return;
		listeners.remove(objectChangeListener);
		if (listeners.size()==0) listeners=null;
}
public void removeAllObjectChangeListeners() {
		listeners = null;
}
/**
 * Listeners are called in HashSet order, which is unspecified. A callback must not add or remove
 * listeners, because the iterator would then throw ConcurrentModificationException.
 */
protected void fireChangeEvent() {
        if (listeners==null) return;
		java.util.Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while (iterator.hasNext()) iterator.next().ifcModelObjectChange(this);
}
/**
 * The new entity has no listeners, so its setter calls fire nothing. Its instance number stays 0,
 * and only non-null attributes are copied, each through its own clone.
 */
public Object clone() {
    
    IfcUShapeProfileDef newEntity = new IfcUShapeProfileDef();
    
    if (ProfileType!= null) newEntity.setProfileType((IfcProfileTypeEnum)ProfileType.clone());
    if (ProfileName!= null) newEntity.setProfileName((IfcLabel)ProfileName.clone());
    if (Position!= null) newEntity.setPosition((IfcAxis2Placement2D)Position.clone());
    if (Depth!= null) newEntity.setDepth((IfcPositiveLengthMeasure)Depth.clone());
    if (FlangeWidth!= null) newEntity.setFlangeWidth((IfcPositiveLengthMeasure)FlangeWidth.clone());
    if (WebThickness!= null) newEntity.setWebThickness((IfcPositiveLengthMeasure)WebThickness.clone());
    if (FlangeThickness!= null) newEntity.setFlangeThickness((IfcPositiveLengthMeasure)FlangeThickness.clone());
    if (FilletRadius!= null) newEntity.setFilletRadius((IfcNonNegativeLengthMeasure)FilletRadius.clone());
    if (EdgeRadius!= null) newEntity.setEdgeRadius((IfcNonNegativeLengthMeasure)EdgeRadius.clone());
    if (FlangeSlope!= null) newEntity.setFlangeSlope((IfcPlaneAngleMeasure)FlangeSlope.clone());
	return newEntity;
}
/**
 * Both entities hold the same value objects, so changing one of those values in place shows in
 * both.
 */
public Object shallowCopy() {
    
    IfcUShapeProfileDef newEntity = new IfcUShapeProfileDef();
    
    if (ProfileType!= null) newEntity.setProfileType(ProfileType);
    if (ProfileName!= null) newEntity.setProfileName(ProfileName);
    if (Position!= null) newEntity.setPosition(Position);
    if (Depth!= null) newEntity.setDepth(Depth);
    if (FlangeWidth!= null) newEntity.setFlangeWidth(FlangeWidth);
    if (WebThickness!= null) newEntity.setWebThickness(WebThickness);
    if (FlangeThickness!= null) newEntity.setFlangeThickness(FlangeThickness);
    if (FilletRadius!= null) newEntity.setFilletRadius(FilletRadius);
    if (EdgeRadius!= null) newEntity.setEdgeRadius(EdgeRadius);
    if (FlangeSlope!= null) newEntity.setFlangeSlope(FlangeSlope);
	return newEntity;
}

/**
 * Example: "#42 IfcUShapeProfileDef"; getSimpleName uses the runtime class, so a subclass prints
 * its own name.
 */
public String toString() {
    return ("#" + getStepLineNumber()+" "+getClass().getSimpleName());
}
/**
 * A fixed string that, unlike toString, does not change for subclasses.
 */
public String getClassName() {return "IfcUShapeProfileDef"; }
}
