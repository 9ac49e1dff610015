/*
 * Represents one transformer occurrence as a STEP entity that can be built by constructor, by
 * setParameters or from a parsed attribute list, and written back out as an IFCTRANSFORMER line.
 * All three build paths assign the nine attributes and then call linkToInverses, which registers
 * this object in the inverse set of its placement and, when the representation is a product
 * definition shape, in that shape's inverse set. Serialization relies on the step line number
 * given through setStepLineNumber, both for this object's own line and for every reference to it.
 * Change listeners are created lazily, and among the methods here only setPredefinedType notifies
 * them.
 */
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
 *   Transformers are used to model electrical transformers that both accept incoming, convert it to a different form and distribute the outgoing electrical flows.
 *      <h3>Attribute definition:</h3>
 *   IfcTransformerTypeEnum: Identifies the predefined types of a transformer from which the type required may be set.
 *
 */
public class IfcTransformer extends com.welvorix.ifc4toolbox.ifc4.IfcEnergyConversionDevice implements com.welvorix.step.core.ClassInterface
{
	/**
	 * Positions here must match the constructor parameters, the indices read in initialize(ArrayList) and
	 * the classes returned by getNonInverseAttributeClasses(). Reordering one without the others assigns values to the wrong
	 * attributes. The eight inherited attributes come first and PredefinedType is ninth.
	 */
	final static private String[] attributeTypes = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcTransformerTypeEnum" };
	/**
	 * Raw attribute list handed over by setStepParameter(ArrayList) and handed back by
	 * getStepParameter(). It is kept by reference, is null until set, and is separate from the
	 * typed fields that initialize fills.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by addObjectChangeListener, and null when there are no listeners.
	 * removeObjectChangeListener returns it to null once the last listener is removed, so every
	 * reader must check for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * This stays 0 until setStepLineNumber(int) sets it, so an unnumbered instance is written and referenced as
	 * "#0".
	 */
	protected int stepLineNumber;
	/**
	 * Ninth and last serialized attribute. When null it is written as "$", and
	 * checkDemandedAttributes does not flag it.
	 */
	protected com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum PredefinedType;
	
	/**
	 * Leaves every attribute null and the line number 0, and links no inverses. clone and
	 * shallowCopy start from this state and then fill attributes through setters.
	 */
	public IfcTransformer(){}
	
	/**
	 * Assigns all nine attributes in attributeTypes order, then links inverses so the placement
	 * and representation refer back to this object from the moment it is built. Null arguments are
	 * stored as null and skipped by the linking.
	 */
	public IfcTransformer(			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId pGloballyUniqueId , 
										com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory pOwnerHistory , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pName , 
										com.welvorix.ifc4toolbox.ifc4.IfcText pDescription , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pObjectType , 
										com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement pObjectPlacement , 
										com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation pRepresentation , 
										com.welvorix.ifc4toolbox.ifc4.IfcIdentifier pTag , 
										com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum pPredefinedType ){
											this.GlobalId = pGloballyUniqueId;
											this.OwnerHistory = pOwnerHistory;
											this.Name = pName;
											this.Description = pDescription;
											this.ObjectType = pObjectType;
											this.ObjectPlacement = pObjectPlacement;
											this.Representation = pRepresentation;
											this.Tag = pTag;
											this.PredefinedType = pPredefinedType;
	linkToInverses();}
	
	/**
	 * Overwrites all nine attributes at once and links inverses for the given placement and
	 * representation. Unlike setPredefinedType, no change event fires here.
	 */
	public void setParameters(			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId pGloballyUniqueId , 
										com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory pOwnerHistory , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pName , 
										com.welvorix.ifc4toolbox.ifc4.IfcText pDescription , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pObjectType , 
										com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement pObjectPlacement , 
										com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation pRepresentation , 
										com.welvorix.ifc4toolbox.ifc4.IfcIdentifier pTag , 
										com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum pPredefinedType ){
											this.GlobalId = pGloballyUniqueId;
											this.OwnerHistory = pOwnerHistory;
											this.Name = pName;
											this.Description = pDescription;
											this.ObjectType = pObjectType;
											this.ObjectPlacement = pObjectPlacement;
											this.Representation = pRepresentation;
											this.Tag = pTag;
											this.PredefinedType = pPredefinedType;
	linkToInverses();}
	
	/**
	* Sets the attributes from the given list of attribute values, in declaration order.
	*/
	//Deserialization
	@Override
	final void initialize( final ArrayList<CloneableObject> pAttr ) {
		// The list must hold at least nine entries in attributeTypes order. A shorter list raises
		// IndexOutOfBoundsException, and an entry of the wrong type raises ClassCastException;
		// either one stops assignment partway, leaving earlier fields set and linkToInverses not
		// run. Null entries leave the matching attribute null.
		this.GlobalId =  (IfcGloballyUniqueId) pAttr.get( 0 );
		this.OwnerHistory =  (IfcOwnerHistory) pAttr.get( 1 );
		this.Name =  (IfcLabel) pAttr.get( 2 );
		this.Description =  (IfcText) pAttr.get( 3 );
		this.ObjectType =  (IfcLabel) pAttr.get( 4 );
		this.ObjectPlacement =  (IfcObjectPlacement) pAttr.get( 5 );
		this.Representation =  (IfcProductRepresentation) pAttr.get( 6 );
		this.Tag =  (IfcIdentifier) pAttr.get( 7 );
		this.PredefinedType =  (IfcTransformerTypeEnum) pAttr.get( 8 );
	linkToInverses();
	}
	
	/**
	* Resets this object and drops all change listeners.
	*/
	@Override
	final void destruct() {
		// The listener set is private to this class, so the parent's reset cannot clear it; it is
		// nulled here after super.destruct().
		super.destruct();
		this.listeners = null;
	}
	
	//Object Integrity
	private void linkToInverses() {
		//Inverses and ObjectIntegrity
			if ( this.ObjectPlacement != null ) {
			// The inverse set is created on first use, because a placement that no object has
			// referenced yet holds null here.
			if ( this.ObjectPlacement.PlacesObject_Inverse == null ) {
				this.ObjectPlacement.PlacesObject_Inverse = new com.welvorix.step.core.SET();
			}
			// Adds this transformer to the placement's inverse set so the placement can reach it.
			this.ObjectPlacement.PlacesObject_Inverse.add( this );
			}
			// Only a representation that is an IfcProductDefinitionShape gets a back reference;
			// any other IfcProductRepresentation is left untouched.
			if ( this.Representation  != null && this.Representation instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape ) {
			if ( ((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null ) {
				((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new com.welvorix.step.core.SET();
			}
			((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add( this );
			}
	}
	
	/**
	 * Returns the shared static array itself, not a copy, so a caller that writes into it changes
	 * the attribute types reported by every instance.
	 */
	@Override
	final String[] getNonInverseAttributeTypes(){
		return attributeTypes;
	}
	
	/**
	 * Builds a fresh array on every call, in the same order as attributeTypes and initialize.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[]{ com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum.class };
	}
	
	/**
	 * Always returns a new empty set, so getStepLine never writes "*" for any attribute. The set
	 * is rebuilt on each of the nine lookups there.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		final HashSet<String> set;
		set = new HashSet<String>();
		return set;
	}
	
	/**
	* Get this object as a step line.
	* A step line is a string representation of this object with parameter values that refer to objects.
	* 
	* e.g. #123= IFCWALL( ... );
	*/
	@Override
	public String getStepLine(){
		// The line number is read directly, so an instance never given one starts with "#0= ".
		// Example: with line number 12 and every attribute null, the result is "#12=
		// IFCTRANSFORMER($,$,$,$,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat( "IFCTRANSFORMER(" );
		// Each attribute follows the same three-way rule: "*" when listed as redefined derived,
		// the referenced object's own step parameter when set, and "$" when null. The flag passed
		// on is whether the declared attribute class is an interface.
		if ( this.getRedefinedDerivedAttributeTypes().contains( "GlobalId" )  ) {
			line = line.concat( "*," );
		} else if ( this.GlobalId  != null ) {
			line = line.concat( ((RootInterface)this.GlobalId).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" )  ) {
			line = line.concat( "*," );
		} else if ( this.OwnerHistory  != null ) {
			line = line.concat( ((RootInterface)this.OwnerHistory).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Name" )  ) {
			line = line.concat( "*," );
		} else if ( this.Name  != null ) {
			line = line.concat( ((RootInterface)this.Name).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Description" )  ) {
			line = line.concat( "*," );
		} else if ( this.Description  != null ) {
			line = line.concat( ((RootInterface)this.Description).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ObjectType" )  ) {
			line = line.concat( "*," );
		} else if ( this.ObjectType  != null ) {
			line = line.concat( ((RootInterface)this.ObjectType).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ObjectPlacement" )  ) {
			line = line.concat( "*," );
		} else if ( this.ObjectPlacement  != null ) {
			line = line.concat( ((RootInterface)this.ObjectPlacement).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Representation" )  ) {
			line = line.concat( "*," );
		} else if ( this.Representation  != null ) {
			line = line.concat( ((RootInterface)this.Representation).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Tag" )  ) {
			line = line.concat( "*," );
		} else if ( this.Tag  != null ) {
			line = line.concat( ((RootInterface)this.Tag).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		// The last attribute closes the parameter list, so its three branches end in ");" rather
		// than ",". Any attribute added after it must move this closing text.
		if ( this.getRedefinedDerivedAttributeTypes().contains( "PredefinedType" )  ) {
			line = line.concat( "*);" );
		} else if ( this.PredefinedType  != null ) {
			line = line.concat( ((RootInterface)this.PredefinedType).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum.class.isInterface() ) + ");" );
		} else {
			line = line.concat( "$);" );
		}
		return line;
	}
	
	/**
	* Get the step parameter of this class.
	* This instance is referenced by its step line number, e.g. #234
	*/
	@Override
	public String getStepParameter( final boolean pIsInterface ){
	// The flag is ignored, because a transformer is always referenced by its line number; for
	// example, number 12 gives "#12". This is the text that getStepLine-style code writes when
	// another entity refers to this one.
	return "#" + this.stepLineNumber;}
	
	/**
	* Get the step line number
	*/
	@Override
	public int getStepLineNumber(){
		return this.stepLineNumber;
	}
	
	//Serialization
	/**
	* Set the step line number
	*/
	@Override
	final void setStepLineNumber( final int pLineNumber ){
		// The value is not checked for range or uniqueness, and both getStepLine and
		// getStepParameter use it as given.
		this.stepLineNumber = pLineNumber;
	}
	
	/**
	* Sets the predefined type and notifies the change listeners.
	*/
	public void setPredefinedType( final com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum pPredefinedType ) {
		// The listeners are notified after the field is updated, so they read the new value.
		this.PredefinedType = pPredefinedType;
		this.fireChangeEvent();
	}
	
	/**
	* Returns the predefined type.
	*/
	public com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}
	
	/**
	 * Only GlobalId is demanded, so a transformer without a PredefinedType passes this check,
	 * unlike IfcTransformerType.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		final AttributeCheckReport checkReport;
		checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute( "GlobalId", (this.GlobalId != null) );
		return checkReport;
	}
	
	@Override
	final void setStepParameter( ArrayList<CloneableObject> pAttr ) {
	// Stores the list by reference, so later changes to the caller's list show through
	// getStepParameter().
	this.attributes = pAttr;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
	return this.attributes;
	}
	
	@Override
	public void addObjectChangeListener( final ObjectChangeListener pListener ) {
	// A capacity of 1 with load factor 1.0 sizes the set for a single listener. A listener added
	// twice is kept once, since a HashSet holds no equal duplicates.
	if ( this.listeners == null ) this.listeners = new HashSet<ObjectChangeListener>( 1, 1.0f );
	this.listeners.add( pListener );
	}
	
	@Override
	public void removeObjectChangeListener( final ObjectChangeListener pListener ) {
	if ( this.listeners == null ) return;
	this.listeners.remove( pListener );
	// Setting the emptied set back to null keeps the rule that null means no listeners.
	if ( this.listeners.size() == 0 ) this.listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
	this.listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
	// Iterates the live set, so a listener must not add or remove listeners on this object inside
	// ifcModelObjectChange; otherwise the HashSet iterator throws ConcurrentModificationException.
	// Notification follows HashSet order, not the order of registration.
	if ( this.listeners == null ) return;
	final Iterator<ObjectChangeListener> i = this.listeners.iterator();
	ObjectChangeListener currentListener;
	while ( i.hasNext() ) {
	currentListener = i.next();
	currentListener.ifcModelObjectChange( this );
	}
	}
	
	@Override
	public Object clone(){
		// Each non-null attribute is replaced by its own clone() and passed through the setters,
		// while null attributes are skipped and stay null. The copy starts with line number 0, no
		// listeners and no raw attribute list.
		IfcTransformer obj = new IfcTransformer();
		if( this.GlobalId != null ){
			obj.setGlobalId( (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)this.GlobalId.clone() );
		}
		if( this.OwnerHistory != null ){
			obj.setOwnerHistory( (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)this.OwnerHistory.clone() );
		}
		if( this.Name != null ){
			obj.setName( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Name.clone() );
		}
		if( this.Description != null ){
			obj.setDescription( (com.welvorix.ifc4toolbox.ifc4.IfcText)this.Description.clone() );
		}
		if( this.ObjectType != null ){
			obj.setObjectType( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.ObjectType.clone() );
		}
		if( this.ObjectPlacement != null ){
			obj.setObjectPlacement( (com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)this.ObjectPlacement.clone() );
		}
		if( this.Representation != null ){
			obj.setRepresentation( (com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)this.Representation.clone() );
		}
		if( this.Tag != null ){
			obj.setTag( (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.Tag.clone() );
		}
		if( this.PredefinedType != null ){
			obj.setPredefinedType( (com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum)this.PredefinedType.clone() );
		}
		return obj;
	}
	
	@Override
	public Object shallowCopy(){
		// Like clone, except that the copy shares every attribute object with this one, so a
		// change made inside an attribute object shows in both. Line number, listeners and raw
		// attribute list are not carried over.
		IfcTransformer obj = new IfcTransformer();
		if( this.GlobalId != null ){
			obj.setGlobalId( this.GlobalId );
		}
		if( this.OwnerHistory != null ){
			obj.setOwnerHistory( this.OwnerHistory );
		}
		if( this.Name != null ){
			obj.setName( this.Name );
		}
		if( this.Description != null ){
			obj.setDescription( this.Description );
		}
		if( this.ObjectType != null ){
			obj.setObjectType( this.ObjectType );
		}
		if( this.ObjectPlacement != null ){
			obj.setObjectPlacement( this.ObjectPlacement );
		}
		if( this.Representation != null ){
			obj.setRepresentation( this.Representation );
		}
		if( this.Tag != null ){
			obj.setTag( this.Tag );
		}
		if( this.PredefinedType != null ){
			obj.setPredefinedType( this.PredefinedType );
		}
		return obj;
	}
	
	@Override
	public String toString(){
		// Uses the runtime class name, so a subclass prints its own name; here the result is, for
		// example, "#12 IfcTransformer". getClassName instead returns a fixed string.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName(){
		return "IfcTransformer";
	}
}
