/*
 * Models a telecom address entity and writes it as one line of a STEP exchange file. Fields are
 * filled either by the constructors and setParameters, which assign them without notifying anyone,
 * or by initialize from a positional attribute list. The single-attribute setters and the list
 * helpers instead notify every registered ObjectChangeListener after each change. getStepLine
 * writes all attributes, and getStepParameter returns the #number reference that other lines use
 * to point at this entity. Both rely on setStepLineNumber having been called first; otherwise they
 * print 0.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Entity made of the three IfcAddress attributes followed by six of its own. The index order 0 to
 * 8 must match across ATTRIBUTE_TYPE_NAMES, getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcTelecomAddress extends IfcAddress implements ClassInterface
{
//INSTANCE ATTRIBUTE MEMBER VARIABLES
protected LIST<IfcLabel> TelephoneNumbers;
/**
 * A null list attribute means unset and is written as $. An empty list, which the clear methods
 * leave behind, is a different state and is no longer written as $.
 */
protected LIST<IfcLabel> FacsimileNumbers;
protected IfcLabel PagerNumber;
protected LIST<IfcLabel> ElectronicMailAddresses;
protected IfcURIReference WWWHomePageURL;
protected LIST<IfcURIReference> MessagingIDs;


/**
 * STEP SPECIFIC MEMBER VARIABLES
 * REQUIRED FOR EXCHANGE
 */
protected int stepLineNumber;

//ATTRIBUTE META DATA;
private final static String[] ATTRIBUTE_TYPE_NAMES = { 
		"IfcAddressTypeEnum",
		"IfcText",
		"IfcLabel",
		"LIST<IfcLabel>",
		"LIST<IfcLabel>",
		"IfcLabel",
		"LIST<IfcLabel>",
		"IfcURIReference",
		"LIST<IfcURIReference>"
		};

/**
 * DEFAULT CONSTRUCTOR
 */
public IfcTelecomAddress()
	{
	super();
	attributeList = null;
	listeners = null;
	}

/**
 * CONSTRUCTOR
 */
public IfcTelecomAddress(	IfcAddressTypeEnum Purpose,
                                    IfcText Description,
                                    IfcLabel UserDefinedPurpose,
                                    LIST<IfcLabel> TelephoneNumbers,
                                    LIST<IfcLabel> FacsimileNumbers,
                                    IfcLabel PagerNumber,
                                    LIST<IfcLabel> ElectronicMailAddresses,
                                    IfcURIReference WWWHomePageURL,
                                    LIST<IfcURIReference> MessagingIDs)
	{
	super();

	// Fields are assigned directly and no change event fires. LIST arguments are stored by
	// reference, so later changes to the caller's lists show up in this object.
	this.Purpose=Purpose;
	this.Description=Description;
	this.UserDefinedPurpose=UserDefinedPurpose;
	this.TelephoneNumbers=TelephoneNumbers;
	this.FacsimileNumbers=FacsimileNumbers;
	this.PagerNumber=PagerNumber;
	this.ElectronicMailAddresses=ElectronicMailAddresses;
	this.WWWHomePageURL=WWWHomePageURL;
	this.MessagingIDs=MessagingIDs;

	attributeList = null;
	listeners = null;
	}

/**
 * CLASS SPECIFIC METHODS
 */

public void setParameters(	IfcAddressTypeEnum Purpose,
                                    IfcText Description,
                                    IfcLabel UserDefinedPurpose,
                                    LIST<IfcLabel> TelephoneNumbers,
                                    LIST<IfcLabel> FacsimileNumbers,
                                    IfcLabel PagerNumber,
                                    LIST<IfcLabel> ElectronicMailAddresses,
                                    IfcURIReference WWWHomePageURL,
                                    LIST<IfcURIReference> MessagingIDs)
	{
	// Unlike the single-attribute setters, this assigns all nine fields at once without firing a
	// change event. A null argument unsets the matching attribute.
	this.Purpose=Purpose;
	this.Description=Description;
	this.UserDefinedPurpose=UserDefinedPurpose;
	this.TelephoneNumbers=TelephoneNumbers;
	this.FacsimileNumbers=FacsimileNumbers;
	this.PagerNumber=PagerNumber;
	this.ElectronicMailAddresses=ElectronicMailAddresses;
	this.WWWHomePageURL=WWWHomePageURL;
	this.MessagingIDs=MessagingIDs;
	}

/**
 * Reads the attributes by position, so the list must hold at least nine entries in
 * ATTRIBUTE_TYPE_NAMES order. A shorter list throws IndexOutOfBoundsException, and an entry of the
 * wrong class throws ClassCastException. The LIST casts are unchecked, so wrong element types go
 * unnoticed until an element is used as its declared type.
 */
final void initialize( ArrayList<CloneableObject> list)
	{
	this.Purpose=(IfcAddressTypeEnum)list.get(0);
	this.Description=(IfcText)list.get(1);
	this.UserDefinedPurpose=(IfcLabel)list.get(2);
	this.TelephoneNumbers=(LIST<IfcLabel>)list.get(3);
	this.FacsimileNumbers=(LIST<IfcLabel>)list.get(4);
	this.PagerNumber=(IfcLabel)list.get(5);
	this.ElectronicMailAddresses=(LIST<IfcLabel>)list.get(6);
	this.WWWHomePageURL=(IfcURIReference)list.get(7);
	this.MessagingIDs=(LIST<IfcURIReference>)list.get(8);
	}

final void destruct()
	{
	// Parent cleanup runs first, then the listener set is dropped so later changes deliver no
	// events.
	super.destruct();
	listeners = null;
	}

/**
 * Returns the shared static array itself, so writing into it changes the names reported by every
 * instance.
 */
final String[] getNonInverseAttributeTypes() { return ATTRIBUTE_TYPE_NAMES; }

final Class<?>[] getNonInverseAttributeClasses()
	{
	// A new array is built on each call. All four list attributes report LIST.class because
	// generic element types are erased at runtime; the element type appears only in
	// ATTRIBUTE_TYPE_NAMES at the same index.
	Class<?>[] result = 
		{
		IfcAddressTypeEnum.class,
             IfcText.class,
             IfcLabel.class,
             LIST.class,
             LIST.class,
             IfcLabel.class,
             LIST.class,
             IfcURIReference.class,
             LIST.class
		};
	return result;
	}

/**
 * An empty set means no attribute is written as *. A subclass that overrides this with attribute
 * names makes getStepLine print * in place of those values.
 */
protected HashSet<String> getRedefinedDerivedAttributeTypes() { return new HashSet<String>(); }

public String getStepLine()
	{
	// Example with stepLineNumber 12 and every attribute null: the result is #12=
	// IFCTELECOMADDRESS($,$,$,$,$,$,$,$,$); with eight "$," parts and a final "$);".
	String result = "#" + stepLineNumber + "= ";
	result = result.concat( "IFCTELECOMADDRESS(");
	
	// Each attribute goes through three checks. A name in the redefined set gives *, a null field
	// gives $, and otherwise the value's own getStepParameter text is used, passing whether the
	// declared type is an interface as localScope. The redefined set is rebuilt for every check.
	if( getRedefinedDerivedAttributeTypes().contains( "Purpose" ) )	{ result=result.concat( "*," ); }
	else if( Purpose != null )	{ result=result.concat( ((RootInterface)Purpose).getStepParameter(IfcAddressTypeEnum.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	if( getRedefinedDerivedAttributeTypes().contains( "Description" ) )	{ result=result.concat( "*," ); }
	else if( Description != null )	{ result=result.concat( ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	if( getRedefinedDerivedAttributeTypes().contains( "UserDefinedPurpose" ) )	{ result=result.concat( "*," ); }
	else if( UserDefinedPurpose != null )	{ result=result.concat( ((RootInterface)UserDefinedPurpose).getStepParameter(IfcLabel.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	if( getRedefinedDerivedAttributeTypes().contains( "TelephoneNumbers" ) )	{ result=result.concat( "*," ); }
	else if( TelephoneNumbers != null )	{ result=result.concat( ((RootInterface)TelephoneNumbers).getStepParameter(IfcLabel.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	if( getRedefinedDerivedAttributeTypes().contains( "FacsimileNumbers" ) )	{ result=result.concat( "*," ); }
	else if( FacsimileNumbers != null )	{ result=result.concat( ((RootInterface)FacsimileNumbers).getStepParameter(IfcLabel.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	if( getRedefinedDerivedAttributeTypes().contains( "PagerNumber" ) )	{ result=result.concat( "*," ); }
	else if( PagerNumber != null )	{ result=result.concat( ((RootInterface)PagerNumber).getStepParameter(IfcLabel.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	if( getRedefinedDerivedAttributeTypes().contains( "ElectronicMailAddresses" ) )	{ result=result.concat( "*," ); }
	else if( ElectronicMailAddresses != null )	{ result=result.concat( ((RootInterface)ElectronicMailAddresses).getStepParameter(IfcLabel.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	if( getRedefinedDerivedAttributeTypes().contains( "WWWHomePageURL" ) )	{ result=result.concat( "*," ); }
	else if( WWWHomePageURL != null )	{ result=result.concat( ((RootInterface)WWWHomePageURL).getStepParameter(IfcURIReference.class.isInterface()) + "," ); }
	else	{ result=result.concat( "$,"); }
	
	// The last attribute closes the parameter list with ); instead of a trailing comma.
	if( getRedefinedDerivedAttributeTypes().contains( "MessagingIDs" ) )	{ result=result.concat( "*);" ); }
	else if( MessagingIDs != null )	{ result=result.concat( ((RootInterface)MessagingIDs).getStepParameter(IfcURIReference.class.isInterface()) + ");" ); }
	else	{ result=result.concat( "$);"); }
	
	return result;
	}

public String getStepParameter(boolean localScope)
	{
	// localScope is ignored, so an entity is always referenced by its line number, such as #12,
	// and never written inline.
	return "#" + stepLineNumber;
	}

public int getStepLineNumber() { return stepLineNumber; }

final void setStepLineNumber(int stepLineNumber) { this.stepLineNumber = stepLineNumber; }


/**
 * Replaces the list reference and fires a change event even when the new list is null or the same
 * object.
 */
public void setTelephoneNumbers(LIST<IfcLabel> TelephoneNumbers){ this.TelephoneNumbers=TelephoneNumbers; fireChangeEvent(); }

public LIST<IfcLabel> getTelephoneNumbers()
	{
	if( TelephoneNumbers != null )
	   {
		// Returns a new LIST built from the field rather than the field itself, so adding to or
		// removing from the result does not change this object. Null means the attribute is unset.
		return new LIST<IfcLabel>(TelephoneNumbers);
	   }
	return null;
	}

public void addTelephoneNumbers(IfcLabel TelephoneNumbers)
	{
	if(this.TelephoneNumbers==null)
	   {
		// The list is created on the first add, so callers need not set an empty list beforehand.
		this.TelephoneNumbers = new LIST<IfcLabel>();
	   }
	this.TelephoneNumbers.add(TelephoneNumbers);
	fireChangeEvent();
	}

public void addAllTelephoneNumbers(Collection<IfcLabel> TelephoneNumbers)
	{
	if(this.TelephoneNumbers==null)
	   {
		this.TelephoneNumbers = new LIST<IfcLabel>();
	   }
	this.TelephoneNumbers.addAll(TelephoneNumbers);
	fireChangeEvent();
	}

public void clearTelephoneNumbers()
	{
	// When the list is null, nothing happens and no event fires. Otherwise the list is emptied but
	// kept, so getStepLine no longer writes $ for it.
	if(TelephoneNumbers != null)
	   {
		this.TelephoneNumbers.clear();
		fireChangeEvent();
	   }
	}

public void removeTelephoneNumbers(IfcLabel TelephoneNumbers)
	{
	if(this.TelephoneNumbers != null)
	   {
		this.TelephoneNumbers.remove(TelephoneNumbers);
		// The event fires even when the element was not in the list.
		fireChangeEvent();
	   }
	}

public void removeAllTelephoneNumbers(Collection<IfcLabel> TelephoneNumbers)
	{
	if(this.TelephoneNumbers != null)
	   {
		this.TelephoneNumbers.removeAll(TelephoneNumbers);
		fireChangeEvent();
	   }
	}

/**
 * The facsimile, e-mail and messaging-ID lists follow the same set, get, add, clear and remove
 * rules as the telephone numbers above.
 */
public void setFacsimileNumbers(LIST<IfcLabel> FacsimileNumbers){ this.FacsimileNumbers=FacsimileNumbers; fireChangeEvent(); }

public LIST<IfcLabel> getFacsimileNumbers()
	{
	if( FacsimileNumbers != null )
	   {
		return new LIST<IfcLabel>(FacsimileNumbers);
	   }
	return null;
	}

public void addFacsimileNumbers(IfcLabel FacsimileNumbers)
	{
	if(this.FacsimileNumbers==null)
	   {
		this.FacsimileNumbers = new LIST<IfcLabel>();
	   }
	this.FacsimileNumbers.add(FacsimileNumbers);
	fireChangeEvent();
	}

public void addAllFacsimileNumbers(Collection<IfcLabel> FacsimileNumbers)
	{
	if(this.FacsimileNumbers==null)
	   {
		this.FacsimileNumbers = new LIST<IfcLabel>();
	   }
	this.FacsimileNumbers.addAll(FacsimileNumbers);
	fireChangeEvent();
	}

public void clearFacsimileNumbers()
	{
	if(FacsimileNumbers != null)
	   {
		this.FacsimileNumbers.clear();
		fireChangeEvent();
	   }
	}

public void removeFacsimileNumbers(IfcLabel FacsimileNumbers)
	{
	if(this.FacsimileNumbers != null)
	   {
		this.FacsimileNumbers.remove(FacsimileNumbers);
		fireChangeEvent();
	   }
	}

public void removeAllFacsimileNumbers(Collection<IfcLabel> FacsimileNumbers)
	{
	if(this.FacsimileNumbers != null)
	   {
		this.FacsimileNumbers.removeAll(FacsimileNumbers);
		fireChangeEvent();
	   }
	}

public void setPagerNumber(IfcLabel PagerNumber){ this.PagerNumber=PagerNumber; fireChangeEvent(); }

/**
 * Single-valued attributes are returned as the field itself, with no new object built as the list
 * getters do.
 */
public IfcLabel getPagerNumber() { return PagerNumber; }


public void setElectronicMailAddresses(LIST<IfcLabel> ElectronicMailAddresses){ this.ElectronicMailAddresses=ElectronicMailAddresses; fireChangeEvent(); }

public LIST<IfcLabel> getElectronicMailAddresses()
	{
	if( ElectronicMailAddresses != null )
	   {
		return new LIST<IfcLabel>(ElectronicMailAddresses);
	   }
	return null;
	}

public void addElectronicMailAddresses(IfcLabel ElectronicMailAddresses)
	{
	if(this.ElectronicMailAddresses==null)
	   {
		this.ElectronicMailAddresses = new LIST<IfcLabel>();
	   }
	this.ElectronicMailAddresses.add(ElectronicMailAddresses);
	fireChangeEvent();
	}

public void addAllElectronicMailAddresses(Collection<IfcLabel> ElectronicMailAddresses)
	{
	if(this.ElectronicMailAddresses==null)
	   {
		this.ElectronicMailAddresses = new LIST<IfcLabel>();
	   }
	this.ElectronicMailAddresses.addAll(ElectronicMailAddresses);
	fireChangeEvent();
	}

public void clearElectronicMailAddresses()
	{
	if(ElectronicMailAddresses != null)
	   {
		this.ElectronicMailAddresses.clear();
		fireChangeEvent();
	   }
	}

public void removeElectronicMailAddresses(IfcLabel ElectronicMailAddresses)
	{
	if(this.ElectronicMailAddresses != null)
	   {
		this.ElectronicMailAddresses.remove(ElectronicMailAddresses);
		fireChangeEvent();
	   }
	}

public void removeAllElectronicMailAddresses(Collection<IfcLabel> ElectronicMailAddresses)
	{
	if(this.ElectronicMailAddresses != null)
	   {
		this.ElectronicMailAddresses.removeAll(ElectronicMailAddresses);
		fireChangeEvent();
	   }
	}

public void setWWWHomePageURL(IfcURIReference WWWHomePageURL){ this.WWWHomePageURL=WWWHomePageURL; fireChangeEvent(); }

public IfcURIReference getWWWHomePageURL() { return WWWHomePageURL; }


public void setMessagingIDs(LIST<IfcURIReference> MessagingIDs){ this.MessagingIDs=MessagingIDs; fireChangeEvent(); }

public LIST<IfcURIReference> getMessagingIDs()
	{
	if( MessagingIDs != null )
	   {
		return new LIST<IfcURIReference>(MessagingIDs);
	   }
	return null;
	}

public void addMessagingIDs(IfcURIReference MessagingIDs)
	{
	if(this.MessagingIDs==null)
	   {
		this.MessagingIDs = new LIST<IfcURIReference>();
	   }
	this.MessagingIDs.add(MessagingIDs);
	fireChangeEvent();
	}

public void addAllMessagingIDs(Collection<IfcURIReference> MessagingIDs)
	{
	if(this.MessagingIDs==null)
	   {
		this.MessagingIDs = new LIST<IfcURIReference>();
	   }
	this.MessagingIDs.addAll(MessagingIDs);
	fireChangeEvent();
	}

public void clearMessagingIDs()
	{
	if(MessagingIDs != null)
	   {
		this.MessagingIDs.clear();
		fireChangeEvent();
	   }
	}

public void removeMessagingIDs(IfcURIReference MessagingIDs)
	{
	if(this.MessagingIDs != null)
	   {
		this.MessagingIDs.remove(MessagingIDs);
		fireChangeEvent();
	   }
	}

public void removeAllMessagingIDs(Collection<IfcURIReference> MessagingIDs)
	{
	if(this.MessagingIDs != null)
	   {
		this.MessagingIDs.removeAll(MessagingIDs);
		fireChangeEvent();
	   }
	}

final AttributeCheckReport checkDemandedAttributes() { return new AttributeCheckReport(); }

/**
 * OBJECT TYPE SPECIFIC MEMBER METHODS
 */
private ArrayList<CloneableObject> attributeList = null;
/**
 * Stores the positional attribute list as given. It is separate from the boolean getStepParameter
 * overload, which returns the #number reference.
 */
final void setStepParameter( ArrayList<CloneableObject> attributeList ) { this.attributeList = attributeList; }
final ArrayList<CloneableObject> getStepParameter() { return attributeList; }

/**
 * LISTENER AND EVENT HANDLER METHODS
 */

private HashSet<ObjectChangeListener> listeners = null;
public void addObjectChangeListener( ObjectChangeListener l )
	{
	// The set is created only on first registration, with room for one entry. A listener added
	// twice is kept once because it is a HashSet.
	if(listeners==null) listeners = new HashSet<ObjectChangeListener>(1, 1);
	this.listeners.add(l);
	}
public void removeObjectChangeListener( ObjectChangeListener l )
	{
	if(listeners==null) return;
	listeners.remove(l);
	// Dropping the emptied set lets fireChangeEvent return at once through its null check.
	if(listeners.size()==0) { listeners = null; }
	}
public void removeAllObjectChangeListeners() { listeners=null; }
protected void fireChangeEvent()
	{
	// Listeners are called in HashSet iteration order, which is unspecified. A callback must not
	// add or remove listeners on this object while the set is being iterated.
	if(listeners==null) return;
	Iterator<ObjectChangeListener> iterator = listeners.iterator();
	while(iterator.hasNext())
	   {
		ObjectChangeListener listener = iterator.next();
		listener.ifcModelObjectChange(this);
	   }
	}

public Object clone()
	{
	IfcTelecomAddress copy = new IfcTelecomAddress();
	if(Purpose != null) copy.setPurpose((IfcAddressTypeEnum)Purpose.clone());
	if(Description != null) copy.setDescription((IfcText)Description.clone());
	if(UserDefinedPurpose != null) copy.setUserDefinedPurpose((IfcLabel)UserDefinedPurpose.clone());
	if(TelephoneNumbers != null) copy.setTelephoneNumbers((LIST<IfcLabel>)TelephoneNumbers.clone());
	if(FacsimileNumbers != null) copy.setFacsimileNumbers((LIST<IfcLabel>)FacsimileNumbers.clone());
	if(PagerNumber != null) copy.setPagerNumber((IfcLabel)PagerNumber.clone());
	if(ElectronicMailAddresses != null) copy.setElectronicMailAddresses((LIST<IfcLabel>)ElectronicMailAddresses.clone());
	if(WWWHomePageURL != null) copy.setWWWHomePageURL((IfcURIReference)WWWHomePageURL.clone());
	if(MessagingIDs != null) copy.setMessagingIDs((LIST<IfcURIReference>)MessagingIDs.clone());
	return copy;
	}
public Object shallowCopy()
	{
	// Copies references only, so the copy and the original share the same LIST objects. For
	// example, addTelephoneNumbers on one also changes the other's list.
	IfcTelecomAddress copy = new IfcTelecomAddress();
	if(Purpose != null) copy.setPurpose(Purpose);
	if(Description != null) copy.setDescription(Description);
	if(UserDefinedPurpose != null) copy.setUserDefinedPurpose(UserDefinedPurpose);
	if(TelephoneNumbers != null) copy.setTelephoneNumbers(TelephoneNumbers);
	if(FacsimileNumbers != null) copy.setFacsimileNumbers(FacsimileNumbers);
	if(PagerNumber != null) copy.setPagerNumber(PagerNumber);
	if(ElectronicMailAddresses != null) copy.setElectronicMailAddresses(ElectronicMailAddresses);
	if(WWWHomePageURL != null) copy.setWWWHomePageURL(WWWHomePageURL);
	if(MessagingIDs != null) copy.setMessagingIDs(MessagingIDs);
	return copy;
	}

/**
 * getSimpleName makes a subclass show its own name here, while getClassName always returns the
 * fixed entity name.
 */
public String toString() { return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName(); }
public String getClassName() { return "IfcTelecomAddress"; }
}
