/*
 * Models a library description record with six attributes, writes it as one STEP data line, and
 * notifies registered listeners when a single-attribute setter changes a value. The order in
 * getNonInverseAttributeClasses matches the indices that initialize reads and the order in which
 * getStepLine writes. The two inverse sets are not filled by this class: IfcLibraryReference adds
 * itself to HasLibraryReferences_Inverse directly when it points at this object. clone and
 * shallowCopy rebuild the attributes through the setters and leave the step number, listeners and
 * inverse sets at their defaults.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcLibraryInformation extends IfcExternalInformation implements IfcLibrarySelect, ClassInterface
{
	/**
	 * Holds each attribute's type name, in the same order as getNonInverseAttributeClasses and the indices
	 * read in initialize.
	 */
	private static final String[] attributeNames = new String[] {"IfcLabel", "IfcLabel", "IfcActorSelect", "IfcDateTime", "IfcURIReference", "IfcText"};
	/**
	 * Raw attribute list stored by setStepParameter and returned as the same reference by
	 * getStepParameter; initialize does not read this field.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	/**
	 * Entity number written as #n by getStepLine and by references from other entities; it is zero
	 * until setStepLineNumber is called, and clones start at zero as well.
	 */
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcLabel Version;
	protected IfcActorSelect Publisher;
	protected IfcDateTime VersionDate;
	protected IfcURIReference Location;
	protected IfcText Description;
	/**
	 * Both inverse sets start null, so their getters return null rather than an empty set;
	 * destruct sets them back to null.
	 */
	protected SET<IfcRelAssociatesLibrary> LibraryInfoForObjects_Inverse;//inverse
	protected SET<IfcLibraryReference> HasLibraryReferences_Inverse;//inverse

	public IfcLibraryInformation()
	{
	}

	public IfcLibraryInformation(IfcLabel Name, IfcLabel Version, IfcActorSelect Publisher, IfcDateTime VersionDate, IfcURIReference Location, IfcText Description)
	{
		this.Name = Name;
		this.Version = Version;
		this.Publisher = Publisher;
		this.VersionDate = VersionDate;
		this.Location = Location;
		this.Description = Description;
	}

	/**
	 * Assigns all six attributes without firing a change event, unlike the single-attribute
	 * setters.
	 */
	public void setParameters(IfcLabel Name, IfcLabel Version, IfcActorSelect Publisher, IfcDateTime VersionDate, IfcURIReference Location, IfcText Description)
	{
		this.Name = Name;
		this.Version = Version;
		this.Publisher = Publisher;
		this.VersionDate = VersionDate;
		this.Location = Location;
		this.Description = Description;
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributeList)
	{
		// Casts positions 0 to 5. A list shorter than six throws IndexOutOfBoundsException and an
		// entry of another type throws ClassCastException. A null entry leaves that attribute
		// null, which getStepLine then writes as $.
		Name = (IfcLabel)attributeList.get(0);
		Version = (IfcLabel)attributeList.get(1);
		Publisher = (IfcActorSelect)attributeList.get(2);
		VersionDate = (IfcDateTime)attributeList.get(3);
		Location = (IfcURIReference)attributeList.get(4);
		Description = (IfcText)attributeList.get(5);
	}

	@Override
	final void destruct()
	{
		// Runs the superclass teardown first, then drops the listeners so fireChangeEvent returns
		// at once, and clears both inverse sets.
		super.destruct();
		listeners = null;
		LibraryInfoForObjects_Inverse = null;
		HasLibraryReferences_Inverse = null;
	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call; its order must stay aligned with attributeNames and the
		// indices in initialize.
		return new Class<?>[] {
			IfcLabel.class,
			IfcLabel.class,
			IfcActorSelect.class,
			IfcDateTime.class,
			IfcURIReference.class,
			IfcText.class
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// An empty set means no attribute counts as redefined, so getStepLine never takes its *
		// branches for this type.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine()
	{
		// Example: with stepLineNumber 12, Name set and the rest null, the result is #12=
		// IFCLIBRARYINFORMATION(n,$,$,$,$,$); where n is whatever Name.getStepParameter returns.
		// The last attribute gets no trailing comma.
		String StepLine = "#" + stepLineNumber + "= ";
		// Each value is asked for its parameter with a flag that is true only when the declared
		// attribute class is a Java interface; for an enum value such as
		// IfcLightDistributionCurveEnum, true yields the form wrapped in its type name.
		StepLine += "IFCLIBRARYINFORMATION(";

		//Name;
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			StepLine += "*,";
		else if(Name != null)
			StepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Version;
		if(getRedefinedDerivedAttributeTypes().contains("Version"))
			StepLine += "*,";
		else if(Version != null)
			StepLine += ((RootInterface)Version).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Publisher;
		if(getRedefinedDerivedAttributeTypes().contains("Publisher"))
			StepLine += "*,";
		else if(Publisher != null)
			StepLine += ((RootInterface)Publisher).getStepParameter(IfcActorSelect.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//VersionDate;
		if(getRedefinedDerivedAttributeTypes().contains("VersionDate"))
			StepLine += "*,";
		else if(VersionDate != null)
			StepLine += ((RootInterface)VersionDate).getStepParameter(IfcDateTime.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Location;
		if(getRedefinedDerivedAttributeTypes().contains("Location"))
			StepLine += "*,";
		else if(Location != null)
			StepLine += ((RootInterface)Location).getStepParameter(IfcURIReference.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Description;
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			StepLine += "*";
		else if(Description != null)
			StepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface());
		else
			StepLine += "$";

		StepLine += ");";

		return StepLine;
	}

	@Override
	public String getStepParameter(boolean isType)
	{
		// Other entities refer to this one by #n only, so the flag is ignored.
		String StepLine = "#" + stepLineNumber;
		return StepLine;
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public SET<IfcRelAssociatesLibrary> getLibraryInfoForObjects_Inverse()
	{
		// Returns a new SET built from the stored inverse set, or null while no reference has
		// registered itself.
		if(LibraryInfoForObjects_Inverse != null)
			return new SET<IfcRelAssociatesLibrary>(LibraryInfoForObjects_Inverse);
		else
			return null;
	}

	public SET<IfcLibraryReference> getHasLibraryReferences_Inverse()
	{
		if(HasLibraryReferences_Inverse != null)
			return new SET<IfcLibraryReference>(HasLibraryReferences_Inverse);
		else
			return null;
	}

	public void setName(IfcLabel Name)
	{
		this.Name = Name;
		// Every single-attribute setter stores the value first and then fires the event, so
		// listeners see the new value; null is accepted and stored as is.
		fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return Name;
	}

	public void setVersion(IfcLabel Version)
	{
		this.Version = Version;
		fireChangeEvent();
	}

	public IfcLabel getVersion()
	{
		return Version;
	}

	public void setPublisher(IfcActorSelect Publisher)
	{
		this.Publisher = Publisher;
		fireChangeEvent();
	}

	public IfcActorSelect getPublisher()
	{
		return Publisher;
	}

	public void setVersionDate(IfcDateTime VersionDate)
	{
		this.VersionDate = VersionDate;
		fireChangeEvent();
	}

	public IfcDateTime getVersionDate()
	{
		return VersionDate;
	}

	public void setLocation(IfcURIReference Location)
	{
		this.Location = Location;
		fireChangeEvent();
	}

	public IfcURIReference getLocation()
	{
		return Location;
	}

	public void setDescription(IfcText Description)
	{
		this.Description = Description;
		fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return Description;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only Name is reported as demanded; the other five may stay null.
		AttributeCheckReport CHECK = new AttributeCheckReport();
		//demanded attributes
		CHECK.addDemandedAttribute("Name", Name != null);

		return CHECK;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> list)
	{
		// Keeps the given list reference without copying or reading it.
		attributeList = list;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	/**
	 * Null means no listeners. Adding a listener creates the set, and removing the last one sets
	 * it back to null, which lets fireChangeEvent return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			return;

		listeners.remove(listener);

		if(listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;

		// Calls each listener with this object, in HashSet order. The loop walks the live set, so
		// a listener that adds or removes listeners on this object during the call can cause a
		// ConcurrentModificationException.
		for(ObjectChangeListener listener : listeners)
			listener.ifcModelObjectChange(this);

	}

	public Object clone()
	{
		try
		{
			// Each non-null attribute is cloned and passed through its setter. The new object has
			// no listeners, so those events reach no one. The step number, attributeList and
			// inverse sets are not carried over.
			IfcLibraryInformation clone = new IfcLibraryInformation();
			if(Name != null)
				clone.setName((IfcLabel)Name.clone());
			if(Version != null)
				clone.setVersion((IfcLabel)Version.clone());
			if(Publisher != null)
				clone.setPublisher((IfcActorSelect)Publisher.clone());
			if(VersionDate != null)
				clone.setVersionDate((IfcDateTime)VersionDate.clone());
			if(Location != null)
				clone.setLocation((IfcURIReference)Location.clone());
			if(Description != null)
				clone.setDescription((IfcText)Description.clone());
			return clone;
		}
		catch(Throwable t)
		{
			// The throw keyword only satisfies the compiler; sneakyThrow always throws before it
			// returns.
			throw sneakyThrow(t);
		}
	}

	// passes checked exceptions from the attribute clones on unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		// The cast to T is erased at runtime, so the original Throwable is thrown unchanged.
		throw (T)t;
	}

	public Object shallowCopy()
	{
		// Shares the same attribute objects instead of cloning them, so a change made inside a
		// shared value object shows in both.
		IfcLibraryInformation clone = new IfcLibraryInformation();
		if(Name != null)
			clone.setName(Name);
		if(Version != null)
			clone.setVersion(Version);
		if(Publisher != null)
			clone.setPublisher(Publisher);
		if(VersionDate != null)
			clone.setVersionDate(VersionDate);
		if(Location != null)
			clone.setLocation(Location);
		if(Description != null)
			clone.setDescription(Description);
		return clone;
	}

	public String toString()
	{
		// Gives, for example, #12 IfcLibraryInformation; getSimpleName follows the runtime class.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		return "IfcLibraryInformation";
	}
};
