package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * The IfcStructuralAnalysisModel specifies a model for the analysis under the given assumption from
 * which the feasibility of the structural design can be judged. Structural Analysis could be ONLY a
 * LOCAL (e.g. single IfcPlate analysis), GLOBAL - although only supporting a single material (e.g.
 * steel) or OVERALL (e.g. IfcBuilding analysis for third party, with all materials, described by all
 * physical members). In fact OVERALL is representing the building. The IfcAnalysisModelTypeEnum
 * enumeration defines these three alternatives:
 * <ul>
 * <li>.LOCAL_ - A structural analysis, whereas the model contains a very limited number of finite
 * elements which can be seen as local. It forms only parts of a global or overall analysis model.</li>
 * <li>.GLOBAL_ - A structural analysis, whereas the mathematical model is based on a single uniform
 * material such as steel.</li>
 * <li>.OVERALL_ - A structural analysis, whereas the mathematical model is including all structural
 * members and their connections forming the whole building.</li>
 * </ul>
 * Commonly one holding object of the IfcStructuralAnalysisModel exists, which aggregates all
 * IfcStructuralLoadGroup and IfcStructuralResultGroup objects, presented in a single file. These
 * groups build the presentation of the loadings applied to the model and the results coming out of
 * the assumption made:
 * <ul>
 * <li>IfcStructuralLoadGroup - The loads applied to the considered model, have to be grouped into
 * load cases (temporal and permanent loads) and load combinations (using partial factors for ultimate
 * limit state - ULS and quasi-permanent factors for serviceability limit state - SLS) according to
 * national/regional standards and practices (as specified by the particular user view).</li>
 * <li>IfcStructuralResultGroup - The results coming from the analysis (that is the deformations,
 * linear section deflections, stresses and accelerations computed from the applied loads as well as
 * the derived bearing loads, reactions) are grouped into result groups for temporal and permanent
 * analysis.</li>
 * </ul>
 * 
 * @see IfcAnalysisModelTypeEnum
 * @see IfcAxis2Placement3D
 * @see IfcStructuralLoadGroup
 * @see IfcStructuralResultGroup
 * @see IfcObjectPlacement
 */
public class IfcStructuralAnalysisModel extends IfcSystem implements ClassInterface
{
	/**
	 * The order must match the constructor parameters, initialize(list), getNonInverseAttributeClasses() and the attribute order in
	 * getStepLine. Index 7 and index 8 are the two collection attributes.
	 */
	private static final String[] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcAnalysisModelTypeEnum", "IfcAxis2Placement3D", "SET<IfcStructuralLoadGroup>", "SET<IfcStructuralResultGroup>", "IfcObjectPlacement" };
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	protected int stepLineNumber;
	protected IfcAnalysisModelTypeEnum PredefinedType;
	protected IfcAxis2Placement3D OrientationOf2DPlane;
	protected SET<IfcStructuralLoadGroup> LoadedBy;
	protected SET<IfcStructuralResultGroup> HasResults;
	protected IfcObjectPlacement SharedPlacement;

	public IfcStructuralAnalysisModel()
	{
	}

	public IfcStructuralAnalysisModel (IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcAnalysisModelTypeEnum PredefinedType, IfcAxis2Placement3D OrientationOf2DPlane, SET<IfcStructuralLoadGroup> LoadedBy, SET<IfcStructuralResultGroup> HasResults, IfcObjectPlacement SharedPlacement)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.PredefinedType = PredefinedType;
		this.OrientationOf2DPlane = OrientationOf2DPlane;
		this.LoadedBy = LoadedBy;
		this.HasResults = HasResults;
		this.SharedPlacement = SharedPlacement;
		// This adds this model to the inverse set of each referenced load and result group. Both
		// collections may be null.
		addInverseReferences();
	}
	
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcAnalysisModelTypeEnum PredefinedType, IfcAxis2Placement3D OrientationOf2DPlane, SET<IfcStructuralLoadGroup> LoadedBy, SET<IfcStructuralResultGroup> HasResults, IfcObjectPlacement SharedPlacement)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.PredefinedType = PredefinedType;
		this.OrientationOf2DPlane = OrientationOf2DPlane;
		// Groups from a previous LoadedBy or HasResults drop their inverse links before the new
		// links are added.
		removeLoadGroupInverses(this.LoadedBy);
		removeResultGroupInverses(this.HasResults);
		this.LoadedBy = LoadedBy;
		this.HasResults = HasResults;
		this.SharedPlacement = SharedPlacement;
		addInverseReferences();
	}
	
	/* Sets the attributes of this object by values stored in an array
	 * list. The parameter "list" has to contain the parameter values
	 * in a defined order, that has to correspond to the order of the
	 * attributes.
	 */
	final void initialize(ArrayList<CloneableObject> list)
	{		
		// The list must follow the attributeTypeNames order. A mismatched entry fails at its cast,
		// except at indexes 7 and 8, where the raw SET casts do not check element types.
		this.GlobalId = (IfcGloballyUniqueId)list.get(0);
		this.OwnerHistory = (IfcOwnerHistory)list.get(1);
		this.Name = (IfcLabel)list.get(2);
		this.Description = (IfcText)list.get(3);
		this.ObjectType = (IfcLabel)list.get(4);
		this.PredefinedType = (IfcAnalysisModelTypeEnum)list.get(5);
		this.OrientationOf2DPlane = (IfcAxis2Placement3D)list.get(6);
		this.LoadedBy = (SET)list.get(7);
		this.HasResults = (SET)list.get(8);
		this.SharedPlacement = (IfcObjectPlacement)list.get(9);
		addInverseReferences();
	}

	/* Removes the pointers in order to clear reference loops and to
	 * ensure a proper gc execution.
	 */
	final void destruct()
	{
		// The superclass releases its own references first. Then the own links and the listeners are
		// dropped so that no group or listener keeps this object reachable.
		super.destruct();
		removeLoadGroupInverses(LoadedBy);
		removeResultGroupInverses(HasResults);
		PredefinedType = null;
		OrientationOf2DPlane = null;
		LoadedBy = null;
		HasResults = null;
		SharedPlacement = null;
		changeListeners = null;
	}

	/*
	 * Adds this object to the inverse reference collection of the objects which are referenced by this object.
	 */
	private void addInverseReferences()
	{
		if (LoadedBy != null)
		{
			for (IfcStructuralLoadGroup obj : LoadedBy)
			{
				IfcStructuralLoadGroup objLeaf	= obj;
				// The inverse set is created lazily, on the first model that references this
				// group.
				if (objLeaf.LoadGroupFor_Inverse == null)
					objLeaf.LoadGroupFor_Inverse	= new SET();
				objLeaf.LoadGroupFor_Inverse.add(this);
			}
		}
		if (HasResults != null)
		{
			for (IfcStructuralResultGroup obj : HasResults)
			{
				IfcStructuralResultGroup objLeaf	= obj;
				if (objLeaf.ResultGroupFor_Inverse == null)
					objLeaf.ResultGroupFor_Inverse	= new SET();
				objLeaf.ResultGroupFor_Inverse.add(this);
			}
		}
	}


	/* Returns the IFC type names of the attributes of the IFC class.
	 * The order and the type names correspond to the attribute
	 * order of the attributeList.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return this.attributeTypeNames;
	}

	/* Returns the attribute types as classes in an array. The
	 * order of the classes corresponds to the order of attributes in the
	 * attribute array and order of type names.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		Class[] c = new Class[10];
		c[0] = IfcGloballyUniqueId.class;
		c[1] = IfcOwnerHistory.class;
		c[2] = IfcLabel.class;
		c[3] = IfcText.class;
		c[4] = IfcLabel.class;
		c[5] = IfcAnalysisModelTypeEnum.class;
		c[6] = IfcAxis2Placement3D.class;
		// Both collection attributes map to SET.class. Their element types appear only in
		// attributeTypeNames.
		c[7] = SET.class;
		c[8] = SET.class;
		c[9] = IfcObjectPlacement.class;
		
		return c;
	}

	/* Creates an array of the parameter names of the redefined derived attributes. */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty; it is rebuilt on every call and consulted once per attribute in
		// getStepLine.
		HashSet<String> hs = new HashSet<String> ();

		return(hs);
	}

	/* Returns this object in a format that is used in the STEP file for this IFC class. */
	public String getStepLine()
	{
		String s = "#" + stepLineNumber + "= ";
		s = s.concat("IFCSTRUCTURALANALYSISMODEL" + "(");

		// This set is always empty here, so "*" is never written by this class and each attribute
		// becomes either its value or "$" when null. With stepLineNumber 12 and all attributes
		// null, the line is "#12= IFCSTRUCTURALANALYSISMODEL($,$,$,$,$,$,$,$,$,$);".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			s = s.concat("*" + ",");
		else if (GlobalId != null)
			s = s.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			s = s.concat("*" + ",");
		else if (OwnerHistory != null)
			s = s.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			s = s.concat("*" + ",");
		else if (Name != null)
			s = s.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			s = s.concat("*" + ",");
		else if (Description != null)
			s = s.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			s = s.concat("*" + ",");
		else if (ObjectType != null)
			s = s.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			s = s.concat("*" + ",");
		else if (PredefinedType != null)
			s = s.concat(((RootInterface)PredefinedType).getStepParameter(IfcAnalysisModelTypeEnum.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("OrientationOf2DPlane"))
			s = s.concat("*" + ",");
		else if (OrientationOf2DPlane != null)
			s = s.concat(((RootInterface)OrientationOf2DPlane).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("LoadedBy"))
			s = s.concat("*" + ",");
		else if (LoadedBy != null)
			s = s.concat(((RootInterface)LoadedBy).getStepParameter(IfcStructuralLoadGroup.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		if (getRedefinedDerivedAttributeTypes().contains("HasResults"))
			s = s.concat("*" + ",");
		else if (HasResults != null)
			s = s.concat(((RootInterface)HasResults).getStepParameter(IfcStructuralResultGroup.class.isInterface()) + ",");
		else
			s = s.concat("$" + ",");

		// Only the last attribute closes the parameter list with ");". All the others end with
		// ",".
		if (getRedefinedDerivedAttributeTypes().contains("SharedPlacement"))
			s = s.concat("*" + ");");
		else if (SharedPlacement != null)
			s = s.concat(((RootInterface)SharedPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ");");
		else
			s = s.concat("$" + ");");

		return(s);
	}

	/* Returns the STEP parameter of this object as a unique identifier of this instance. */
	public String getStepParameter(boolean localref)
	{
		// localref is ignored, so the reference is always "#" plus the line number, for example
		// "#12". It is "#0" until setStepLineNumber(int) has set the number.
		return("#" + stepLineNumber);
	}

	/* Returns the line number of this object in the IFC file. */
	public int getStepLineNumber()
	{
		return(stepLineNumber);
	}

	/* Set the line number of this object in the IFC file. */
	final void setStepLineNumber(int number)
	{
		this.stepLineNumber = number;
	}

	/**
	* Set's the value of the attribute "PredefinedType".
	*/
	public void setPredefinedType(IfcAnalysisModelTypeEnum parameter)
	{
		this.PredefinedType = parameter;
		fireChangeEvent();
	}

	/**
	* Returns the value of the attribute "PredefinedType".
	*/
	public IfcAnalysisModelTypeEnum getPredefinedType()
	{
		return(this.PredefinedType);
	}

	/**
	* Set's the value of the attribute "OrientationOf2DPlane".
	*/
	public void setOrientationOf2DPlane(IfcAxis2Placement3D parameter)
	{
		this.OrientationOf2DPlane = parameter;
		fireChangeEvent();
	}

	/**
	* Returns the value of the attribute "OrientationOf2DPlane".
	*/
	public IfcAxis2Placement3D getOrientationOf2DPlane()
	{
		return(this.OrientationOf2DPlane);
	}

	/**
	* Set's all of the attribute "LoadedBy".
	*/
	public void setLoadedBy(SET<IfcStructuralLoadGroup> parameter)
	{
		// The old set's inverse links must be dropped before the field is reassigned, because
		// afterwards the old groups can no longer be reached from here and would keep pointing
		// back to this model.
		removeLoadGroupInverses(this.LoadedBy);
		this.LoadedBy = parameter;
		addLoadGroupInverses(this.LoadedBy);
		fireChangeEvent();
	}

	/**
	* Returns the value of the attribute "LoadedBy".
	*/
	public SET<IfcStructuralLoadGroup> getLoadedBy()
	{
		// This returns a new SET instance rather than the field itself. Callers must use the add
		// and remove methods so that inverse links and change events stay in step.
		if(this.LoadedBy!=null)
			return(new SET<IfcStructuralLoadGroup>(this.LoadedBy));
		else
			return(null);
	}

	/**
	* Adds a new object to the collection of attribute "LoadedBy".
	*/
	public void addLoadedBy(IfcStructuralLoadGroup parameter)
	{
		if(this.LoadedBy==null)
			this.LoadedBy = new SET<IfcStructuralLoadGroup>();
		// A null parameter is still passed to LoadedBy.add. Only the inverse step skips it.
		this.LoadedBy.add(parameter);
		addLoadGroupInverse(parameter);
		fireChangeEvent();
	}

	/**
	* Adds all the objects in the given collection to the collection of attribute "LoadedBy".
	*/
	public void addAllLoadedBy(Collection<IfcStructuralLoadGroup> parameter)
	{
		if(this.LoadedBy==null)
			this.LoadedBy = new SET<IfcStructuralLoadGroup>();
		this.LoadedBy.addAll(parameter);
		addLoadGroupInverses(parameter);
		fireChangeEvent();
	}

	/**
	* Clears all objects from the collection of attribute "LoadedBy".
	*/
	public void clearLoadedBy()
	{
		if( this.LoadedBy!=null )
		{
			// The inverse links are removed before clear(), because the cleared set can no longer
			// be iterated to find the groups that point back here.
			removeLoadGroupInverses(this.LoadedBy);
			this.LoadedBy.clear();
			fireChangeEvent();
		}
	}

	/**
	* Removes a certain object from the collection of attribute "LoadedBy".
	*/
	public void removeLoadedBy(IfcStructuralLoadGroup parameter)
	{
		if( this.LoadedBy!=null )
		{
			// The inverse link is removed even if the parameter was not in LoadedBy. When LoadedBy
			// is null, nothing happens and no change event fires.
			this.LoadedBy.remove(parameter);
			removeLoadGroupInverse(parameter);
			fireChangeEvent();
		}
	}

	/**
	* Removes the objects in the given collection from the collection of attribute "LoadedBy".
	*/
	public void removeAllLoadedBy(Collection<IfcStructuralLoadGroup> parameter)
	{
		if( this.LoadedBy!=null )
		{
			// Inverse removal runs over the given collection, not over what was actually removed.
			this.LoadedBy.removeAll(parameter);
			removeLoadGroupInverses(parameter);
			fireChangeEvent();
		}
	}

	/*
	 * Creates a reference to this object to the corresponding inverse references of the given objects.
	 */
	private void addLoadGroupInverse(IfcStructuralLoadGroup parameter)
	{
		if (parameter != null)
		{
			if (parameter.LoadGroupFor_Inverse == null)
				parameter.LoadGroupFor_Inverse = new SET();
			parameter.LoadGroupFor_Inverse.add(this);
		}
	}

	/*
	 * Creates a reference to this object to the corresponding inverse references of the given objects.
	 */
	private void addLoadGroupInverses(Collection<IfcStructuralLoadGroup> parameter)
	{
		if (parameter != null)
		{
			for (IfcStructuralLoadGroup obj : parameter)
				addLoadGroupInverse(obj);
		}
	}

	/*
	 * Removes a reference to this object from the corresponding inverse references of the given objects.
	 */
	private void removeLoadGroupInverse(IfcStructuralLoadGroup parameter)
	{
		if (parameter != null)
		{
			if (parameter.LoadGroupFor_Inverse != null)
				parameter.LoadGroupFor_Inverse.remove(this);
		}
	}

	/*
	 * Removes a reference to this object from the corresponding inverse references of the given objects.
	 */
	private void removeLoadGroupInverses(Collection<IfcStructuralLoadGroup> parameter)
	{
		if (parameter != null)
		{
			for (IfcStructuralLoadGroup obj : parameter)
				removeLoadGroupInverse(obj);
		}
	}

	/**
	* Set's all of the attribute "HasResults".
	*/
	public void setHasResults(SET<IfcStructuralResultGroup> parameter)
	{
		// The old set's inverse links must be dropped before the field is reassigned, because
		// afterwards the old result groups can no longer be reached from here and would keep
		// pointing back to this model.
		removeResultGroupInverses(this.HasResults);
		this.HasResults = parameter;
		addResultGroupInverses(this.HasResults);
		fireChangeEvent();
	}

	/**
	* Returns the value of the attribute "HasResults".
	*/
	public SET<IfcStructuralResultGroup> getHasResults()
	{
		// This returns a new SET instance rather than the field itself. Callers must use the add
		// and remove methods so that inverse links and change events stay in step.
		if(this.HasResults!=null)
			return(new SET<IfcStructuralResultGroup>(this.HasResults));
		else
			return(null);
	}

	/**
	* Adds a new object to the collection of attribute "HasResults".
	*/
	public void addHasResults(IfcStructuralResultGroup parameter)
	{
		if(this.HasResults==null)
			this.HasResults = new SET<IfcStructuralResultGroup>();
		// A null parameter is still passed to HasResults.add. Only the inverse step skips it.
		this.HasResults.add(parameter);
		addResultGroupInverse(parameter);
		fireChangeEvent();
	}

	/**
	* Adds all the objects in the given collection to the collection of attribute "HasResults".
	*/
	public void addAllHasResults(Collection<IfcStructuralResultGroup> parameter)
	{
		if(this.HasResults==null)
			this.HasResults = new SET<IfcStructuralResultGroup>();
		this.HasResults.addAll(parameter);
		addResultGroupInverses(parameter);
		fireChangeEvent();
	}

	/**
	* Clears all objects from the collection of attribute "HasResults".
	*/
	public void clearHasResults()
	{
		if( this.HasResults!=null )
		{
			// The inverse links are removed before clear(), because the cleared set can no longer
			// be iterated to find the groups that point back here.
			removeResultGroupInverses(this.HasResults);
			this.HasResults.clear();
			fireChangeEvent();
		}
	}

	/**
	* Removes a certain object from the collection of attribute "HasResults".
	*/
	public void removeHasResults(IfcStructuralResultGroup parameter)
	{
		if( this.HasResults!=null )
		{
			// The inverse link is removed even if the parameter was not in HasResults. When
			// HasResults is null, nothing happens and no change event fires.
			this.HasResults.remove(parameter);
			removeResultGroupInverse(parameter);
			fireChangeEvent();
		}
	}

	/**
	* Removes the objects in the given collection from the collection of attribute "HasResults".
	*/
	public void removeAllHasResults(Collection<IfcStructuralResultGroup> parameter)
	{
		if( this.HasResults!=null )
		{
			// Inverse removal runs over the given collection, not over what was actually removed.
			this.HasResults.removeAll(parameter);
			removeResultGroupInverses(parameter);
			fireChangeEvent();
		}
	}

	/*
	 * Creates a reference to this object to the corresponding inverse references of the given objects.
	 */
	private void addResultGroupInverse(IfcStructuralResultGroup parameter)
	{
		if (parameter != null)
		{
			if (parameter.ResultGroupFor_Inverse == null)
				parameter.ResultGroupFor_Inverse = new SET();
			parameter.ResultGroupFor_Inverse.add(this);
		}
	}

	/*
	 * Creates a reference to this object to the corresponding inverse references of the given objects.
	 */
	private void addResultGroupInverses(Collection<IfcStructuralResultGroup> parameter)
	{
		if (parameter != null)
		{
			for (IfcStructuralResultGroup obj : parameter)
				addResultGroupInverse(obj);
		}
	}

	/*
	 * Removes a reference to this object from the corresponding inverse references of the given objects.
	 */
	private void removeResultGroupInverse(IfcStructuralResultGroup parameter)
	{
		if (parameter != null)
		{
			if (parameter.ResultGroupFor_Inverse != null)
				parameter.ResultGroupFor_Inverse.remove(this);
		}
	}

	/*
	 * Removes a reference to this object from the corresponding inverse references of the given objects.
	 */
	private void removeResultGroupInverses(Collection<IfcStructuralResultGroup> parameter)
	{
		if (parameter != null)
		{
			for (IfcStructuralResultGroup obj : parameter)
				removeResultGroupInverse(obj);
		}
	}

	/**
	* Set's the value of the attribute "SharedPlacement".
	*/
	public void setSharedPlacement(IfcObjectPlacement parameter)
	{
		this.SharedPlacement = parameter;
		fireChangeEvent();
	}

	/**
	* Returns the value of the attribute "SharedPlacement".
	*/
	public IfcObjectPlacement getSharedPlacement()
	{
		return(this.SharedPlacement);
	}

	/* Returns a report object indicating the parameters and types
	 * that were demanded for this object but are not yet set.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport cr = new AttributeCheckReport();

		// Only GlobalId and PredefinedType are reported as demanded. All other attributes may stay
		// null.
		cr.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		cr.addDemandedAttribute("PredefinedType", (this.PredefinedType != null));

		return(cr);
	}

	/* Sets the list of parameters containing the attribute values
	 * that will be set during parsing. The order of the parameters
	 * and their types is corresponding to the order of the Parameter
	 * Set in the STEP file.
	 */
	final void setStepParameter(ArrayList<CloneableObject> list)
	{
		// This stays null until the parser supplies a list; getStepParameter() returns whatever was last set.
		this.attributeList = list;
	}

	/* Returns the list of parameters containing the attribute values
	 * that will be set during parsing.
	 */
	final ArrayList<CloneableObject> getStepParameter()
	{
		return(this.attributeList);
	}

	/* Adds a listener for changes of this object. */
	public void addObjectChangeListener(ObjectChangeListener ocl)
	{
		if (changeListeners == null)
			changeListeners	= new HashSet<ObjectChangeListener>(1, 1);
		changeListeners.add(ocl);
	}

	/* Removes a listener for changes of this object. Removal
	 * by reference identity.
	 */
	public void removeObjectChangeListener(ObjectChangeListener ocl)
	{
		if (changeListeners == null)
			return;
		changeListeners.remove(ocl);
		// The set is reset to null when it becomes empty, so fireChangeEvent returns early and no
		// empty set is kept.
		if (changeListeners.size() == 0)
			changeListeners	= null;
	}

	/**
	 * Removes all object change listeners for this object.
	 */
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
		
	}

	/* Notifies all registered change listeners that this object has changed. */
	protected void fireChangeEvent()
	{
		if (changeListeners == null)
			return;
		// Listeners must not add or remove listeners on this object from inside the callback,
		// because the HashSet is being iterated at that point.
		for (ObjectChangeListener ocl : changeListeners)
			ocl.ifcModelObjectChange(this);
	}

	/**
	* Returns a deep copy of this object. Please note that all
	* cloned attributes of the clone point to the same
	* reference of this object in this IFC project.
	*/
	public Object clone()
	{		
		IfcStructuralAnalysisModel clone = new IfcStructuralAnalysisModel();
		
		if(this.GlobalId!=null)
			clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory!=null)
			clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name!=null)
			clone.setName((IfcLabel)this.Name.clone());
		if(this.Description!=null)
			clone.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType!=null)
			clone.setObjectType((IfcLabel)this.ObjectType.clone());
		if(this.PredefinedType!=null)
			clone.setPredefinedType((IfcAnalysisModelTypeEnum)this.PredefinedType.clone());
		if(this.OrientationOf2DPlane!=null)
			clone.setOrientationOf2DPlane((IfcAxis2Placement3D)this.OrientationOf2DPlane.clone());
		// setLoadedBy and setHasResults register the clone in the inverse set of every group the
		// cloned SET holds. Those groups then refer back to both the original and the clone.
		if(this.LoadedBy!=null)
			clone.setLoadedBy((SET<IfcStructuralLoadGroup>)this.LoadedBy.clone());
		if(this.HasResults!=null)
			clone.setHasResults((SET<IfcStructuralResultGroup>)this.HasResults.clone());
		if(this.SharedPlacement!=null)
			clone.setSharedPlacement((IfcObjectPlacement)this.SharedPlacement.clone());

		return clone;
	}
	
	public Object shallowCopy()
	{
		IfcStructuralAnalysisModel clone = new IfcStructuralAnalysisModel();
		
		if(this.GlobalId!=null)
			clone.setGlobalId(this.GlobalId);
		if(this.OwnerHistory!=null)
			clone.setOwnerHistory(this.OwnerHistory);
		if(this.Name!=null)
			clone.setName(this.Name);
		if(this.Description!=null)
			clone.setDescription(this.Description);
		if(this.ObjectType!=null)
			clone.setObjectType(this.ObjectType);
		if(this.PredefinedType!=null)
			clone.setPredefinedType(this.PredefinedType);
		if(this.OrientationOf2DPlane!=null)
			clone.setOrientationOf2DPlane(this.OrientationOf2DPlane);
		// The copy is given the same SET instance, not a new one. Later add or remove calls on
		// either object change both, while only the caller's object fires its listeners.
		if(this.LoadedBy!=null)
			clone.setLoadedBy(this.LoadedBy);
		if(this.HasResults!=null)
			clone.setHasResults(this.HasResults);
		if(this.SharedPlacement!=null)
			clone.setSharedPlacement(this.SharedPlacement);

		return clone;
	}

	/*
	 * String representing the object.
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// For line number 12 this gives "#12 IfcStructuralAnalysisModel".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	/*
	 * Returns the IFC class name.
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	@Override
	public String getClassName()
	{
		return "IfcStructuralAnalysisModel";
	}

}
