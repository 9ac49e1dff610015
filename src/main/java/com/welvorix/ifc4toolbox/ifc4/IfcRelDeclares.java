/*
 * Models a relationship that ties one context to a set of definitions and keeps the inverse sets
 * on both sides in step with it. The full constructor, setParameters and initialize register this
 * object through updateInverses, in IfcContext.Declares_Inverse and in the HasContext_Inverse of
 * each definition; the setters and the add, remove and clear accessors relink or unlink it and
 * then notify any registered ObjectChangeListener. getStepLine writes the six attributes in the
 * same order that initialize reads them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Relationship that declares a set of definitions (IfcDefinitionSelect) within
 * a relating context (IfcContext).
 */
public class IfcRelDeclares extends IfcRelationship implements ClassInterface {
	 
	/**
	 * These are type names, not attribute names. Their order matches indexes 0 to 5 in
	 * initialize(ArrayList) and getNonInverseAttributeClasses().
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcContext", "SET<IfcDefinitionSelect>"};

    /**
     * Raw parameter list handed in through setStepParameter(ArrayList); this class only stores it
     * and returns it.
     */
    private ArrayList<CloneableObject> objects = null;    
    /**
     * Stays null while no listener is registered, which lets fireChangeEvent return at once.
     */
    private HashSet<ObjectChangeListener> listeners = null; 
	protected int stepLineNumber;	// the attribute holding the step file line number
	protected IfcContext RelatingContext;	// IfcContext
	protected SET<IfcDefinitionSelect> RelatedDefinitions;	// SET of IfcDefinitionSelect

	/**
	 * Leaves every attribute null and creates no inverse links; initialize or the setters must
	 * fill the object afterwards.
	 */
	public IfcRelDeclares() {    	
    }  
    
    /**
     * Assigns all six attributes directly, without firing a change event, then links this object
     * into the inverse sets of the context and of each definition.
     */
    public IfcRelDeclares(IfcGloballyUniqueId GlobalId,	// IfcGloballyUniqueId
IfcOwnerHistory OwnerHistory,	// IfcOwnerHistory (optional)
IfcLabel Name,	// IfcLabel (optional)
IfcText Description,	// IfcText (optional)
IfcContext RelatingContext,	// IfcContext
SET<IfcDefinitionSelect> RelatedDefinitions) {	// SET of IfcDefinitionSelect
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingContext = RelatingContext;
		this.RelatedDefinitions = RelatedDefinitions;
		  
        updateInverses();
	}
	
	/**
	 * Overwrites all six attributes and calls updateInverses, which only adds links. The old
	 * context and definitions keep this object in their inverse sets unless it is removed
	 * separately.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,	// IfcGloballyUniqueId
IfcOwnerHistory OwnerHistory,	// IfcOwnerHistory (optional)
IfcLabel Name,	// IfcLabel (optional)
IfcText Description,	// IfcText (optional)
IfcContext RelatingContext,	// IfcContext
SET<IfcDefinitionSelect> RelatedDefinitions) {	// SET of IfcDefinitionSelect
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingContext = RelatingContext;
		this.RelatedDefinitions = RelatedDefinitions;
		  
        updateInverses();
	}
	
    /*
     * assigns the given parameters to the attributes of the object
     */
    final void initialize(ArrayList<CloneableObject> attributes) {    	
    	// Needs at least six entries in attributes; a shorter list throws
    	// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException
    	// here. The cast at index 5 is unchecked, so bad elements inside the set only fail when
    	// the set is iterated.
    	this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);	// IfcGloballyUniqueId
this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);	// IfcOwnerHistory
this.Name = (IfcLabel) attributes.get(2);	// IfcLabel
this.Description = (IfcText) attributes.get(3);	// IfcText
this.RelatingContext = (IfcContext) attributes.get(4);	// IfcContext
this.RelatedDefinitions = (SET<IfcDefinitionSelect>) attributes.get(5);	// SET<IfcDefinitionSelect>
    	
       	updateInverses();
    } 	

    /* 
     * sets all references to this object to null
     */
    final void destruct() {
    	// The inverse sets are cleaned only after the superclass step, and each removal is guarded
    	// against a null context, a null inverse set or a null definition set.
    	super.destruct(); // call super method
    	
    	// remove this relationship from the inverse sets of the context and the definitions
    	if (RelatingContext != null) {
    		if (RelatingContext.Declares_Inverse != null) {
    			RelatingContext.Declares_Inverse.remove(this);
    		}
    	}
    	// Reuses the accessor helper, so a definition that is neither an IfcObjectDefinition nor
    	// an IfcPropertyDefinition is skipped.
    	unlinkDefinitions(RelatedDefinitions);
    	
    	// Listeners are dropped after super.destruct(), so no later change reaches them.
    	listeners = null; // remove all change listeners    	
	}     

    /*
     * initializes the bidirectional relationships with the help of the inverse references
     */
    private void updateInverses() {
    	// initialize inverse one to many references
    	if (RelatingContext != null) {
    		// Inverse sets are created lazily, so the first relationship to reach a context
    		// allocates its Declares_Inverse.
    		if (RelatingContext.Declares_Inverse == null) {
    			RelatingContext.Declares_Inverse = new SET<IfcRelDeclares>();
    		}
    		RelatingContext.Declares_Inverse.add(this);
    	} 
    	// A definition of any other type, including null, gets no back-reference.
    	if (RelatedDefinitions != null) {
    		for (IfcDefinitionSelect elem : RelatedDefinitions) {
    			if (elem instanceof IfcObjectDefinition) {
    				if (((IfcObjectDefinition) elem).HasContext_Inverse == null) {
    					((IfcObjectDefinition) elem).HasContext_Inverse = new SET<IfcRelDeclares>();
    				}
    				((IfcObjectDefinition) elem).HasContext_Inverse.add(this);
    			} else if (elem instanceof IfcPropertyDefinition) {
    				if (((IfcPropertyDefinition) elem).HasContext_Inverse == null) {
    					((IfcPropertyDefinition) elem).HasContext_Inverse = new SET<IfcRelDeclares>();
    				}
    				((IfcPropertyDefinition) elem).HasContext_Inverse.add(this);
    			} 
    		}    		
    	}    	 	   	
    }
    
	/*
     * returns the attribute names
     */
    final String[] getNonInverseAttributeTypes() {
    	// Returns the shared static array itself, so a caller that writes into it changes the
    	// result for every instance.
    	return attributeNames;
    }
	
    /*
     * returns the attribute class types
     */
    final Class<?>[] getNonInverseAttributeClasses() {
    	// SET.class is the raw class; the element type IfcDefinitionSelect is not kept at runtime.
    	return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcContext.class, SET.class};
    }	
	
	/*
     * returns the redefined derived attribute names
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    	// Returns a new empty set, so the "*" branches in getStepLine are never taken unless a
    	// subclass overrides this method.
    	return new HashSet<String>();
    }
    
    public String getStepLine() {
    	// Example: with stepLineNumber 12 and every attribute null, the result is "#12=
    	// IFCRELDECLARES($,$,$,$,$,$);".
    	String sl = "#" + stepLineNumber + "= ";	
		sl = sl.concat("IFCRELDECLARES(");
		// Each attribute follows the same three-way rule: "*" if redefined as derived, the value's
		// own step parameter if set, otherwise "$".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			sl = sl.concat("*,");
		} else if (GlobalId != null) {
			sl = sl.concat((((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			sl = sl.concat("*,");
		} else if (OwnerHistory != null) {
			sl = sl.concat((((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			sl = sl.concat("*,");
		} else if (Name != null) {
			sl = sl.concat((((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			sl = sl.concat("*,");
		} else if (Description != null) {
			sl = sl.concat((((RootInterface) Description).getStepParameter(IfcText.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RelatingContext")) {
			sl = sl.concat("*,");
		} else if (RelatingContext != null) {
			sl = sl.concat((((RootInterface) RelatingContext).getStepParameter(IfcContext.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RelatedDefinitions")) {
			sl = sl.concat("*);");
		} else if (RelatedDefinitions != null) {
			// The last attribute closes the entity with ");" instead of a trailing comma.
			sl = sl.concat((((RootInterface) RelatedDefinitions).getStepParameter(IfcDefinitionSelect.class.isInterface())) + ");");
		} else {
			sl = sl.concat("$);");
		}
		return sl;
    }
    
	/**
	 * localref is ignored; a reference is always "#" followed by the line number.
	 */
	public String getStepParameter(boolean localref) {
    	return ("#" + stepLineNumber);		
	}
	public int getStepLineNumber() {
		return stepLineNumber;
	}	
	
	final void setStepLineNumber(int value) {
		stepLineNumber = value;		
	}	
	/**
	 * Only GlobalId, RelatingContext and RelatedDefinitions are checked. An empty but non-null
	 * definition set counts as present.
	 */
	final AttributeCheckReport checkDemandedAttributes() {	
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("RelatingContext", RelatingContext != null);
		report.addDemandedAttribute("RelatedDefinitions", RelatedDefinitions != null);
		return report;		
	}

	final void setStepParameter(ArrayList<CloneableObject> objects) {
		this.objects = objects;		
	} 
	
    final ArrayList<CloneableObject> getStepParameter() {
        return objects;
    }	
    
    public void addObjectChangeListener(ObjectChangeListener listener) {
    	// create HashSet if necessary
    	if (listeners == null) {
    		// Initial capacity 1 and load factor 1, because a single listener is the common case.
    		listeners = new HashSet<ObjectChangeListener>(1,1);
    	}
    	listeners.add(listener);    	
    }
    
    public void removeObjectChangeListener(ObjectChangeListener listener) { 
    	if (listeners == null) {
    		return; // there are no registered listeners.
    	}
    	listeners.remove(listener);
    	// clean up HashSet
    	if (listeners.size() == 0) {
    		listeners = null;
    	}
    }
    
    public void removeAllObjectChangeListeners() {    	
    	listeners = null; // removes all change listeners    	
    }
    
    /*
     * method to be invoked when the object changed
     */
    protected void fireChangeEvent() {
		// if there are no registered listeners return immediately
		if (listeners == null)
			return;
		
		// iterate through all listeners and notify them sequentially
		Object listener = null;
		// A listener that adds or removes listeners on this object during its callback changes the
		// HashSet while it is being iterated, and the iterator then throws
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while (i.hasNext()) {
			listener = i.next();
			((ObjectChangeListener) listener).ifcModelObjectChange(this);
		}
	}        
	
	
	//////////////////////////////////////////////////////////////////////////////
	// ACCESSOR METHODS
	//////////////////////////////////////////////////////////////////////////////
	
	// IfcContext
	public void setRelatingContext(IfcContext value) {
		// The old context is unlinked before the new one is assigned. Passing the current context
		// again removes it and adds it back, leaving one entry.
		if (RelatingContext != null) {
    		if (RelatingContext.Declares_Inverse != null) {
    			RelatingContext.Declares_Inverse.remove(this);
    		}
    	}
    	RelatingContext = value;
		if (RelatingContext != null) {
    		if (RelatingContext.Declares_Inverse == null) {
    			RelatingContext.Declares_Inverse = new SET<IfcRelDeclares>();
    		}
    		RelatingContext.Declares_Inverse.add(this);
    	} 
        // fire the change event
        fireChangeEvent();

	}
	
	public IfcContext getRelatingContext() {
		return RelatingContext;
	}
	
	// SET of IfcDefinitionSelect
	public void setRelatedDefinitions(SET<IfcDefinitionSelect> value) {
		// Unlink, assign, link must stay in this order. Reversing it would strip the
		// back-references of the new definitions whenever they overlap with the old ones.
		unlinkDefinitions(RelatedDefinitions);
		RelatedDefinitions = value;
		linkDefinitions(RelatedDefinitions);
		// fire the change event
        fireChangeEvent();
	}
	
	public SET<IfcDefinitionSelect> getRelatedDefinitions() {
		if (RelatedDefinitions != null) {
			// Returns a new SET rather than the field, so links stay consistent only if changes go
			// through the add, remove and clear accessors.
			return new SET<IfcDefinitionSelect>(RelatedDefinitions);
		} else {
			return null;
		}
	}
	
	public void addRelatedDefinitions(IfcDefinitionSelect value) {
		// The set is created on first use, so adding to an object whose definitions are null
		// works.
		if (RelatedDefinitions == null) {
			RelatedDefinitions = new SET<IfcDefinitionSelect>();
		}
		RelatedDefinitions.add(value);
		// A null value may still be added to the set, but linkDefinition ignores it.
		linkDefinition(value);
		// fire the change event
        fireChangeEvent();
	}
	
	public void addAllRelatedDefinitions(Collection<IfcDefinitionSelect> value) {
		if (RelatedDefinitions == null) {
			RelatedDefinitions = new SET<IfcDefinitionSelect>();
		}
		RelatedDefinitions.addAll(value);
		// value must not be null: addAll on the line above would fail first, and the null guard in
		// linkDefinitions is never reached from here.
		linkDefinitions(value);
		// fire the change event
        fireChangeEvent();
	}
	
	public void clearRelatedDefinitions() {
		if (RelatedDefinitions != null) {
			// Definitions are unlinked before clear(), because clearing first would leave nothing
			// to iterate.
			unlinkDefinitions(RelatedDefinitions);
			RelatedDefinitions.clear();
			// fire the change event
	        fireChangeEvent();
		}
	}
	
	public void removeRelatedDefinitions(IfcDefinitionSelect value) {
		if (RelatedDefinitions != null) {
			// If RelatedDefinitions is null, no event is fired at all. Otherwise the event fires
			// even when value was not in the set.
			RelatedDefinitions.remove(value);
			unlinkDefinition(value);
			// fire the change event
	        fireChangeEvent();
		}
	}
	
	public void removeAllRelatedDefinitions(Collection<IfcDefinitionSelect> value) {
		if (RelatedDefinitions != null) {
			RelatedDefinitions.removeAll(value);
			unlinkDefinitions(value);
			// fire the change event
			fireChangeEvent();
		}
	}
	
	private void linkDefinition( IfcDefinitionSelect value) {
		if (value != null) {
			// Only these two definition kinds carry a HasContext_Inverse; any other kind is left
			// unlinked.
			if (value instanceof IfcObjectDefinition) {
				if (((IfcObjectDefinition) value).HasContext_Inverse == null) {
					((IfcObjectDefinition) value).HasContext_Inverse = new SET<IfcRelDeclares>();
				}
				((IfcObjectDefinition) value).HasContext_Inverse.add(this);
			} else if (value instanceof IfcPropertyDefinition) {
				if (((IfcPropertyDefinition) value).HasContext_Inverse == null) {
					((IfcPropertyDefinition) value).HasContext_Inverse = new SET<IfcRelDeclares>();
				}
				((IfcPropertyDefinition) value).HasContext_Inverse.add(this);
			}
		}
	}
	
	private void linkDefinitions(Collection<IfcDefinitionSelect> value) {
		if (value != null) {
			for (IfcDefinitionSelect elem : value) {
				linkDefinition(elem);
			}
		}		
	}
	
	private void unlinkDefinition(IfcDefinitionSelect value) {
		if (value != null) {
			if (value instanceof IfcObjectDefinition) {
				if (((IfcObjectDefinition) value).HasContext_Inverse != null) {
					((IfcObjectDefinition) value).HasContext_Inverse.remove(this);
				}
			} else if (value instanceof IfcPropertyDefinition) {
				if (((IfcPropertyDefinition) value).HasContext_Inverse != null) {
					((IfcPropertyDefinition) value).HasContext_Inverse.remove(this);
				}
			}
		}
	}
	
	private void unlinkDefinitions(Collection<IfcDefinitionSelect> value) {
		if (value != null) {
			for (IfcDefinitionSelect elem : value) {
				unlinkDefinition(elem);
			}
		}		
	}
	
	public Object clone() {
		// The copy is built through the setters, so it registers itself in the inverse sets of the
		// cloned context and definitions. stepLineNumber is not copied and stays 0.
		IfcRelDeclares copy = new IfcRelDeclares();
		if (GlobalId != null) {copy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());}
		if (OwnerHistory != null) {copy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());}
		if (Name != null) {copy.setName((IfcLabel) Name.clone());}
		if (Description != null) {copy.setDescription((IfcText) Description.clone());}
		if (RelatingContext != null) {copy.setRelatingContext((IfcContext) RelatingContext.clone());}
		// The copy's definitions are unlinked and relinked exactly as in setRelatedDefinitions.
		if (RelatedDefinitions != null) {copy.setRelatedDefinitions((SET<IfcDefinitionSelect>) RelatedDefinitions.clone());}
		return copy;		
	}

	public Object shallowCopy() {
		IfcRelDeclares copy = new IfcRelDeclares();
		// The copy refers to the same attribute objects as this instance.
		if (GlobalId != null) {copy.setGlobalId(GlobalId);}
		if (OwnerHistory != null) {copy.setOwnerHistory(OwnerHistory);}
		if (Name != null) {copy.setName(Name);}
		if (Description != null) {copy.setDescription(Description);}
		// The same context then lists both this object and the copy in Declares_Inverse.
		if (RelatingContext != null) {copy.setRelatingContext(RelatingContext);}
		// Both objects then hold the same SET instance, so adding or removing through either one
		// changes the other's definitions without relinking the other.
		if (RelatedDefinitions != null) {copy.setRelatedDefinitions(RelatedDefinitions);}
		return copy;		
	}

	public String toString() {
		// Example: stepLineNumber 12 gives "#12 IfcRelDeclares". The runtime simple name is used,
		// so a subclass shows its own name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}
	
	public String getClassName() {	
		// Returns a fixed literal, so unlike toString it does not follow the runtime class.
		return "IfcRelDeclares";
	}
}
