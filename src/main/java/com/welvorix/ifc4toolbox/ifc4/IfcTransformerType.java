/*
 * Represents a transformer type as a STEP entity with ten attributes, two of them aggregates: a
 * SET of property set definitions and a LIST of representation maps. The constructor,
 * setParameters and initialize each assign the ten attributes and then call linkToInverses, which
 * adds this type to the inverse set of each property set in HasPropertySets; the representation
 * maps get no back reference. getStepLine writes an IFCTRANSFORMERTYPE line from each attribute's
 * own step parameter, and references to this type use the line number set through
 * setStepLineNumber. checkDemandedAttributes requires both GlobalId and PredefinedType.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 *   The type definition of a transformer.
 *   Besides the inherited type attributes it holds the PredefinedType of the transformer.
 */
public class IfcTransformerType extends com.welvorix.ifc4toolbox.ifc4.IfcEnergyConversionDeviceType implements com.welvorix.step.core.ClassInterface
{
	/**
	 * Positions here must match the constructor parameters, the indices read in initialize(ArrayList) and
	 * the classes returned by getNonInverseAttributeClasses(). Entries 5 and 6 are the only aggregates: a SET and a LIST.
	 * PredefinedType is tenth.
	 */
	final static private String[] attributeTypes = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcTransformerTypeEnum" };
	/**
	 * Raw attribute list stored by setStepParameter(ArrayList) and returned by getStepParameter().
	 * It is kept by reference, is null until set, and is independent of the typed fields.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by the first addObjectChangeListener call, and reset to null when the last
	 * listener is removed. Null means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * This stays 0 until setStepLineNumber(int) sets it, so an unnumbered instance is written and referenced as
	 * "#0".
	 */
	protected int stepLineNumber;
	/**
	 * Tenth serialized attribute, written as "$" when null. Unlike in IfcTransformer, it is
	 * demanded by checkDemandedAttributes, so a null value fails that check.
	 */
	protected com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum PredefinedType;
	
	/**
	 * Leaves all ten attributes null, the line number 0 and no inverses linked. clone and
	 * shallowCopy begin from this state.
	 */
	public IfcTransformerType(){}
	
	/**
	 * Assigns the ten attributes in attributeTypes order and links each property set to this type.
	 * The SET and LIST are stored as given, so elements the caller adds later appear here but
	 * receive no back reference.
	 */
	public IfcTransformerType(			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId pGloballyUniqueId , 
										com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory pOwnerHistory , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pName , 
										com.welvorix.ifc4toolbox.ifc4.IfcText pDescription , 
										com.welvorix.ifc4toolbox.ifc4.IfcIdentifier pApplicableOccurrence , 
										com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> pHasPropertySets , 
										com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap> pRepresentationMaps , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pTag , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pElementType , 
										com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum pPredefinedType ){
											this.GlobalId = pGloballyUniqueId;
											this.OwnerHistory = pOwnerHistory;
											this.Name = pName;
											this.Description = pDescription;
											this.ApplicableOccurrence = pApplicableOccurrence;
											this.HasPropertySets = pHasPropertySets;
											this.RepresentationMaps = pRepresentationMaps;
											this.Tag = pTag;
											this.ElementType = pElementType;
											this.PredefinedType = pPredefinedType;
	linkToInverses();}
	
	/**
	 * Replaces all ten attributes and links the property sets in the new SET. No change event
	 * fires, unlike setPredefinedType.
	 */
	public void setParameters(			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId pGloballyUniqueId , 
										com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory pOwnerHistory , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pName , 
										com.welvorix.ifc4toolbox.ifc4.IfcText pDescription , 
										com.welvorix.ifc4toolbox.ifc4.IfcIdentifier pApplicableOccurrence , 
										com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> pHasPropertySets , 
										com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap> pRepresentationMaps , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pTag , 
										com.welvorix.ifc4toolbox.ifc4.IfcLabel pElementType , 
										com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum pPredefinedType ){
											this.GlobalId = pGloballyUniqueId;
											this.OwnerHistory = pOwnerHistory;
											this.Name = pName;
											this.Description = pDescription;
											this.ApplicableOccurrence = pApplicableOccurrence;
											this.HasPropertySets = pHasPropertySets;
											this.RepresentationMaps = pRepresentationMaps;
											this.Tag = pTag;
											this.ElementType = pElementType;
											this.PredefinedType = pPredefinedType;
	linkToInverses();}
	
	/**
	* Sets the attributes from the given list of attribute values, in declaration order.
	*/
	//Deserialization
	@Override
	final void initialize( final ArrayList<CloneableObject> pAttr ) {
		// Needs at least ten entries in attributeTypes order. The casts to SET and LIST at indices
		// 5 and 6 only check the raw aggregate class, so a collection with wrong element types is
		// accepted here. It then fails with ClassCastException when an element is used, first in
		// the loop of linkToInverses.
		this.GlobalId =  (IfcGloballyUniqueId) pAttr.get( 0 );
		this.OwnerHistory =  (IfcOwnerHistory) pAttr.get( 1 );
		this.Name =  (IfcLabel) pAttr.get( 2 );
		this.Description =  (IfcText) pAttr.get( 3 );
		this.ApplicableOccurrence =  (IfcIdentifier) pAttr.get( 4 );
		this.HasPropertySets =  (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>) pAttr.get( 5 );
		this.RepresentationMaps =  (com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>) pAttr.get( 6 );
		this.Tag =  (IfcLabel) pAttr.get( 7 );
		this.ElementType =  (IfcLabel) pAttr.get( 8 );
		this.PredefinedType =  (IfcTransformerTypeEnum) pAttr.get( 9 );
	linkToInverses();
	}
	
	/**
	* Resets this object and drops all change listeners.
	*/
	@Override
	final void destruct() {
		// The listener set is private to this class and is not reached by the parent's reset, so
		// it is cleared here after super.destruct().
		super.destruct();
		this.listeners = null;
	}
	
	//Object Integrity
	private void linkToInverses() {
		//Inverses and ObjectIntegrity
			if ( this.HasPropertySets  != null ) {
				// Every element of the set receives the back reference, and an empty set links
				// nothing. A null element would raise NullPointerException at the check below.
				for( com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition ih_HasPropertySets: this.HasPropertySets ){
			// Each property set's inverse set is created on first use, because one that no type
			// has referenced yet holds null here.
			if ( ih_HasPropertySets.DefinesType_Inverse == null ) {
				ih_HasPropertySets.DefinesType_Inverse = new com.welvorix.step.core.SET();
			}
			ih_HasPropertySets.DefinesType_Inverse.add( this );
				}
			}
	}
	
	/**
	 * Hands out the shared static array itself, so writing into the result alters it for every
	 * instance.
	 */
	@Override
	final String[] getNonInverseAttributeTypes(){
		return attributeTypes;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		// Indices 5 and 6 hold the raw SET and LIST classes. The element types survive only as
		// text in attributeTypes: "SET<IfcPropertySetDefinition>" and
		// "LIST<IfcRepresentationMap>".
		return new Class<?>[]{ com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum.class };
	}
	
	/**
	 * A new empty set on every call means no attribute of this type is ever written as "*".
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
		// Example: with line number 7 and all ten attributes null, the result is "#7=
		// IFCTRANSFORMERTYPE($,$,$,$,$,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat( "IFCTRANSFORMERTYPE(" );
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
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ApplicableOccurrence" )  ) {
			line = line.concat( "*," );
		} else if ( this.ApplicableOccurrence  != null ) {
			line = line.concat( ((RootInterface)this.ApplicableOccurrence).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		// The SET writes itself through its own getStepParameter. The flag passed is whether the
		// element class IfcPropertySetDefinition is an interface, not whether SET is.
		if ( this.getRedefinedDerivedAttributeTypes().contains( "HasPropertySets" )  ) {
			line = line.concat( "*," );
		} else if ( this.HasPropertySets  != null ) {
			line = line.concat( ((RootInterface)this.HasPropertySets).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "RepresentationMaps" )  ) {
			line = line.concat( "*," );
		} else if ( this.RepresentationMaps  != null ) {
			line = line.concat( ((RootInterface)this.RepresentationMaps).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "Tag" )  ) {
			line = line.concat( "*," );
		} else if ( this.Tag  != null ) {
			line = line.concat( ((RootInterface)this.Tag).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		if ( this.getRedefinedDerivedAttributeTypes().contains( "ElementType" )  ) {
			line = line.concat( "*," );
		} else if ( this.ElementType  != null ) {
			line = line.concat( ((RootInterface)this.ElementType).getStepParameter( com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface() ) + "," );
		} else {
			line = line.concat( "$," );
		}
		// PredefinedType is last, so each of its branches closes the list with ");" instead of
		// ",".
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
	// The flag is ignored; references to this type are always its line number, for example "#7".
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
		// The number is stored unchecked, and it is what both getStepLine and getStepParameter
		// write.
		this.stepLineNumber = pLineNumber;
	}
	
	/**
	* Sets the predefined type and notifies the change listeners.
	*/
	public void setPredefinedType( final com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum pPredefinedType ) {
		// Listeners run after the assignment, so they see the new value.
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
	 * Worked case: an instance from the no-argument constructor fails both checks until GlobalId
	 * and PredefinedType are set.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		final AttributeCheckReport checkReport;
		checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute( "GlobalId", (this.GlobalId != null) );
		checkReport.addDemandedAttribute( "PredefinedType", (this.PredefinedType != null) );
		return checkReport;
	}
	
	@Override
	final void setStepParameter( ArrayList<CloneableObject> pAttr ) {
	// Keeps the caller's list by reference rather than a copy.
	this.attributes = pAttr;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
	return this.attributes;
	}
	
	@Override
	public void addObjectChangeListener( final ObjectChangeListener pListener ) {
	// Sized for one listener with load factor 1.0. Adding the same listener twice keeps a single
	// entry.
	if ( this.listeners == null ) this.listeners = new HashSet<ObjectChangeListener>( 1, 1.0f );
	this.listeners.add( pListener );
	}
	
	@Override
	public void removeObjectChangeListener( final ObjectChangeListener pListener ) {
	if ( this.listeners == null ) return;
	this.listeners.remove( pListener );
	// Going back to null once empty keeps null as the only "no listeners" state that
	// fireChangeEvent tests.
	if ( this.listeners.size() == 0 ) this.listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
	this.listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
	// Listeners must not add or remove listeners on this object while being notified, because the
	// loop walks the live HashSet and its iterator would throw ConcurrentModificationException.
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
		// The SET and LIST are replaced by their own clone() results through setHasPropertySets
		// and setRepresentationMaps. How deep those copies go is decided by SET and LIST. Line
		// number, listeners and raw list are not copied.
		IfcTransformerType obj = new IfcTransformerType();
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
		if( this.ApplicableOccurrence != null ){
			obj.setApplicableOccurrence( (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.ApplicableOccurrence.clone() );
		}
		if( this.HasPropertySets != null ){
			obj.setHasPropertySets( (com.welvorix.step.core.SET)this.HasPropertySets.clone() );
		}
		if( this.RepresentationMaps != null ){
			obj.setRepresentationMaps( (com.welvorix.step.core.LIST)this.RepresentationMaps.clone() );
		}
		if( this.Tag != null ){
			obj.setTag( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Tag.clone() );
		}
		if( this.ElementType != null ){
			obj.setElementType( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.ElementType.clone() );
		}
		if( this.PredefinedType != null ){
			obj.setPredefinedType( (com.welvorix.ifc4toolbox.ifc4.IfcTransformerTypeEnum)this.PredefinedType.clone() );
		}
		return obj;
	}
	
	@Override
	public Object shallowCopy(){
		// The copy shares the same SET and LIST objects, so a property set added through either
		// instance appears in both.
		IfcTransformerType obj = new IfcTransformerType();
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
		if( this.ApplicableOccurrence != null ){
			obj.setApplicableOccurrence( this.ApplicableOccurrence );
		}
		if( this.HasPropertySets != null ){
			obj.setHasPropertySets( this.HasPropertySets );
		}
		if( this.RepresentationMaps != null ){
			obj.setRepresentationMaps( this.RepresentationMaps );
		}
		if( this.Tag != null ){
			obj.setTag( this.Tag );
		}
		if( this.ElementType != null ){
			obj.setElementType( this.ElementType );
		}
		if( this.PredefinedType != null ){
			obj.setPredefinedType( this.PredefinedType );
		}
		return obj;
	}
	
	@Override
	public String toString(){
		// Built from the runtime class name and the line number, for example "#7
		// IfcTransformerType". getClassName returns a fixed string instead.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName(){
		return "IfcTransformerType";
	}
}
