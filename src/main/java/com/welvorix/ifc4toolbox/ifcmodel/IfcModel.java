package com.welvorix.ifc4toolbox.ifcmodel;

import com.welvorix.ifc4toolbox.ifc4.IfcProject;
import com.welvorix.ifc4toolbox.ifc4.IfcRoot;
import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.LIST;
import com.welvorix.step.guidcompressor.GuidCompressor;
import com.welvorix.step.header.File_Description;
import com.welvorix.step.header.File_Name;
import com.welvorix.step.header.File_Schema;
import com.welvorix.step.header.SchemaName;
import com.welvorix.step.model.StepModel;
import com.welvorix.step.parser.InternalAccessClassInterface;
import com.welvorix.step.parser.StepParser;
import com.welvorix.step.parser.URLFileCache;
import com.welvorix.step.parser.generated.StepParserTokenManager;
import com.welvorix.step.parser.util.ProgressEvent;
import com.welvorix.step.parser.util.StepParserProgressListener;
import com.welvorix.step.writer.StepWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

/**
 * 		<p>This class represents the internal ifc model.</p>
 * 		 <p>
 * 		A new instance of an <code>IfcModel</code> can be easily created with the following code:
 * 		</p>
 * 		<br><code>
 * 		StepModel model = new IfcModel(true);
 * 	    </code><br>
 * 	    <p>This creates a new <code>IfcModel</code> instance with the data type cache enabled, so the collection request become more
 * 	    performant. If the cache is not needed or not wanted, a new instance of an <code>IfcModel</code> can also be easily created with the following
 * 	    code:</p>
 * 		<br><code>
 * 		StepModel model = new IfcModel(false);
 * 	    </code><br>
 *	 	<p>If a StepParserProgressListener should be attached to the model for read/
 *	 	write information you can simple call</p>
 * 		<br><code>
 * 		model.addStepParserProgressListener(new TestStepParserProgressListener());
 *	    </code><br>
 *	    <p>Some model listeners can also be detached via either the remove-/removeAllStepParserProgressListener function.</p>
 *		<p>The initialisation of the <code>IfcObjectFactoryProvider</code>
 *		refers to the ifc-schema version specified in the <code>FILE_SCHEMA</code>-Header. Also, please apply this schema version
 *		information to the IfcApplication data when modifiying or creating new ifc instances. The method getFile_SchemaString of the <code>IfcModel</code>
 * 		can be used for this purpose.
 * 		</p>
 * 	 	<p>
 * 		Please have a look at the Java-Doc of the interface <code>StepModel</code> for further methods for the work with the model.
 * 		</p>
 */

public class IfcModel implements StepModel {

	/**
	 * This String defines the ifc-object definition.
	 */
	public static final String IFCOBJECT = "IFCOBJECT";

	/**
	 * The supported ifc-schemas
	 */
	public enum IfcSchema {
		IFC4, ;
	}

	/*
	 * A HashSet to store the StepParserProgressListeners
	 */
	private HashSet<StepParserProgressListener> progressListeners = null;

	/*
	 * A HashSet to store the StepModelListeners
	 */
	private HashSet<IfcModelListener>			modelListeners = null;

	/*
	 * A soft reference to the data type cache, which points to the hash map
	 * with the content of the cache
	 */
	private SoftReference<HashMap<Class<?>, HashSet<Object>>> typeCache = null;

	/*
	 * A map to store the entities
	 */
	private TreeMap<Integer, ClassInterface>		entities = null;

	/*
	 * A flag to check if the data type cache is enabled
	 */
	private boolean typeCacheEnabled = false;

	/*
	 * Some local variables for the file header
	 */
	private File_Name fileName = null;
	private File_Description fileDescription = null;
	private File_Schema fileSchema = null;

	/*
	 * The model's object factory provider.
	 */
	private IfcObjectFactoryProvider objectFactoryProvider =
						new IfcObjectFactoryProvider();

	/**
	 * Constructor for an <code>IfcModel</code>. Creates an object without the data type cache enabled.
	 */
	public IfcModel() {
		this(null, false);
	}

	/**
	 * * Constructor for an <code>IfcModel</code>.
	 * @param typeCacheEnabled Use a data type cache for performance improvements or not
	 */
	public IfcModel(boolean typeCacheEnabled) {
		this(null, typeCacheEnabled);
	}

	/**
	 * * Constructor for an <code>IfcModel</code>. Creates an object without the data type cache enabled.
	 * @param startSchema Sets the default schema version but this is to be overwritten
	 * after loading an IfcStepFile.
	 */
	public IfcModel(IfcSchema startSchema) {
		this(startSchema, false);
	}

	/**
	 * * Constructor for an <code>IfcModel</code>.
	 * @param typeCacheEnabled Use a data type cache for performance improvements or not
 	 * @param startSchema Sets the default schema version but this is to be overwritten
 	 *  after loading an IfcStepFile.
	 */
	public IfcModel(IfcSchema startSchema, boolean typeCacheEnabled)	 {
		this.typeCacheEnabled = typeCacheEnabled;
		entities = new TreeMap<Integer, ClassInterface>();
		// With a null startSchema, fileSchema stays null until the first addObject (which falls
		// back to IFC4) or until a file is read.
		setFile_Schema(startSchema);
	}

	/**
	 *  Returns the current File_Name of the model.
	 */
	public File_Name getFile_Name() {
		return fileName;
	}

	/**
	 *  Sets the current File_Name of the model.
	 *	@param fileName The new File_Name.
	 */
	public void setFile_Name(File_Name fileName) {
		this.fileName = fileName;
	}

	/**
	 *  Returns the current File_Description of the model.
	 */
	public File_Description getFile_Description() {
		return fileDescription;
	}

	/**
	 *  Sets the current File_Description of the model.
	 *	@param fileDescription The new File_Description.
	 */
	public void setFile_Description(File_Description fileDescription) {
		this.fileDescription = fileDescription;
	}

	/**
	 *  Returns the current File_Schema of the model.
	 */
	public File_Schema getFile_Schema() {
		return fileSchema;
	}

	/**
	 *  Sets the current File_Schema of the model.
	 *	@param fileSchema The new File_Schema.
	 */
	public void setFile_Schema(File_Schema fileSchema) {
		this.fileSchema = fileSchema;
	}

	/**
	 *  Sets the File_Schema of the model.
	 *	@param ifcSchema The setting for the new File_Schema.
	 */
	public void setFile_Schema(IfcSchema ifcSchema) {
		// A null schema leaves the current fileSchema unchanged.
		if (ifcSchema != null) {
			this.fileSchema = new File_Schema();
			LIST tempList = new LIST();
			tempList.add(new SchemaName(ifcSchema.toString(), true));
			fileSchema.setschemaIdentifiers(tempList);
		}
	}

	/**
	 * Returns the first scheme's name of the current file scheme of the model.
	 */
	public String getFile_SchemaString() {

		if (fileSchema != null && fileSchema.getschemaIdentifiers() != null &&
			fileSchema.getschemaIdentifiers().size() > 0) {
			// Only the first identifier is used, even when the header lists several schemas.
			return fileSchema.getschemaIdentifiers().get(0).getDecodedValue();
		}

		else {
			throw new RuntimeException("No file scheme set for model!");
		}

	}

	/**
	 * Returns true if the data type cache is enabled
	 */
	public boolean isTypeCacheEnabled() {
		return typeCacheEnabled;
	}

	/**
	 * Sets the data type cache to enabled or disabled.
	 * @param enabled true to enable the data type cache
	 */
	public void setTypeCacheEnabled(boolean enabled) {
		typeCacheEnabled = enabled;
		// SoftReference.clear() drops the cached map. Enabling the cache again rebuilds it lazily
		// in getCollection.
		if (!enabled && typeCache != null) {
			typeCache.clear();
		}
	}

	/**
	 * Clears the cache map. If only single entries have to be removed
	 * or added you have to call the
	 * {@link #addIfcObject(ClassInterface)} or
	 * {@link #removeIfcObject(ClassInterface)} methods of the StepModel,
	 * respectively.
	 */
	public void clearTypeSetCache() {
		if (typeCache != null) {
			typeCache.clear();
		}
	}

	/**
	 * Adds an IfcModelListener
	 * @param listener The IfcModelListener to be added.
	 */
	public void addIfcModelListener(IfcModelListener listener) {
		if (modelListeners == null) {
			modelListeners = new HashSet<IfcModelListener>();
		}
		modelListeners.add(listener);
	}

	/**
	 * Removes an IfcModelListener
	 * @param listener The IfcModelListener to be removed.
	 */
	public void removeIfcModelListener(IfcModelListener listener) {
		if (modelListeners == null) return;
		modelListeners.remove(listener);
	}

	/**
	 * Removes all IfcModelListeners
	 */
	public void removeAllIfcModelListeners() {
		// Setting the set to null is enough, because notifyModelListeners returns early when there
		// are no listeners.
		modelListeners = null;
	}

	/*
	 * Internal function to notify the model listeners of a model event.
	 */
	private void notifyModelListeners(IfcModelEvent event) {
		if (modelListeners == null) return;
		// These event codes must match the types used by the add, remove and load methods: 0 and 1
		// for collections, 2 for a content change, 4 and 5 for single objects. Code 3 and any
		// other value are ignored.
		switch (event.getType()) {
			case 0 : // objects added
				for (IfcModelListener listener : modelListeners) {
					listener.modelObjectsAdded(event.getObjects());
				}
				return;

			case 1 : // objects removed
				for (IfcModelListener listener : modelListeners) {
					listener.modelObjectsRemoved(event.getObjects());
				}
				return;

			case 2 : // model content changed
				for (IfcModelListener listener : modelListeners) {
					listener.modelContentChanged();
				}
				return;

			case 4 : // single object added
				for (IfcModelListener listener : modelListeners) {
					listener.modelObjectAdded(event.getObject());
				}
				return;

			case 5 : // single object removed
				for (IfcModelListener listener : modelListeners) {
					listener.modelObjectRemoved(event.getObject());
				}
				return;

		default : return;
		}
	}

	/**
	 * Adds a StepParserProgressListener to the model.
	 * @param listener The StepParserProgressListener to be added to the model.
	 */
	@Override
	public void addStepParserProgressListener(StepParserProgressListener listener) {
		if (progressListeners == null) {
			// The initial capacity is small with a load factor of 1, because usually only one or
			// two progress listeners are registered.
			progressListeners = new HashSet<StepParserProgressListener>(2, 1f);
		}
		progressListeners.add(listener);
	}


	/**
	 * Removes a StepParserProgressListener from the model.
	 @param listener The registered listener
	 */
	@Override
	public void removeStepParserProgressListener(StepParserProgressListener listener) {
		if (progressListeners == null) return;
		progressListeners.remove(listener);
		// The set is reset to null when it becomes empty, so createParser and notifyProgress skip
		// listener work entirely.
		if (progressListeners.isEmpty()) progressListeners = null;
	}

	/**
	 * Removes all progress listeners added by {@link #addStepParserProgressListener(StepParserProgressListener)}
	*/
	@Override
	public void removeAllStepParserPogressListeners() {
		if (progressListeners == null) return;
		progressListeners = null;
	}

	/**
	 * @deprecated
	 * {@link #containsIfcObject(ClassInterface)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #containsObject(ClassInterface)} instead
	 */
	@Deprecated
	public boolean containsIfcObject(ClassInterface obj) {
		return containsObject(obj);
	}

	/**
	 * Tests if the model contains the specified object. More formally, returns true 
	 * if and only if the model contains at least one object o with o.equals(obj).
	 * 
	 * @param obj element whose presence in the model is to be tested.
 	 * @return true if the model contains the specified object.
	 */
	@Override
	public boolean containsObject(ClassInterface obj) {
		// This is a linear search over all values using equals.
		return entities.values().contains(obj);
	}

	/**
	 * @deprecated
	 * {@link #containsIfcObject(String)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #containsObject(String)} instead
	 */
	@Deprecated
	public boolean containsIfcObject(String guid) {
		return containsObject(guid);
	}

	/**
	 *
	 * Tests if the model contains a StepObject identified
	 * with its GloballyUniqueId.
	 * 
	 * @param guid the GloballyUniqueId to identifies the searched StepObject
	 * @return true if and only if the model contains a StepObject with the specified GloballyUniqueId.
	 */
	@Override
	public boolean containsObject(String guid) {

		Collection<?> checkEntities;
		// With the cache enabled, only the cached IfcRoot set is scanned. Without it, every entity
		// is checked. Either way the lookup is linear in the number of candidates.
		if (typeCacheEnabled) {
			checkEntities = getCollection(IfcRoot.class);
		}
		else {
			checkEntities = entities.values();
		}
		for (Object obj : checkEntities) {
			if (obj instanceof IfcRoot) {
				if (((IfcRoot)obj).getGlobalId().getDecodedValue().equals(guid)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @deprecated
	 * {@link #getIfcObjectsByIDs(Collection)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #getObjectsByIDs(Collection)} instead
	 */
	@Deprecated
	public HashMap<String, IfcRoot> getIfcObjectsByIDs(Collection<String> guids) {
		return getObjectsByIDs(guids);
	}

	/**
	 *
	 * Retrieves all StepObjects from the model identified
	 * with its GloballyUniqueIds. If the model contains a StepObject with the specified GloballyUniqueId
	 * then that StepObject becomes the value of the map.
	 * 
	 * @param guids the GloballyUniqueIds to identify the StepObjects
	 * @return a map containing the StepObjects indexed by its GloballyUniqueIds. If the model contains a StepObject with the specified GloballyUniqueId
	 * then that StepObject becomes the value of the map, otherwise the value is null.
	 */
	@Override
	public HashMap<String, IfcRoot> getObjectsByIDs(Collection<String> guids) {

		Collection<?> checkEntities;
		if (typeCacheEnabled) {
			checkEntities = getCollection(IfcRoot.class);
		}
		else {
			checkEntities = entities.values();
		}

		HashMap<String, IfcRoot> guid2Object = new HashMap<String, IfcRoot>();

		for (Object obj : checkEntities) {
			if (obj instanceof IfcRoot) {
				// If several objects share a GlobalId, the one iterated last wins.
				if (guids.contains(((IfcRoot)obj).getGlobalId().getDecodedValue())) {
					guid2Object.put(((IfcRoot)obj).getGlobalId().getDecodedValue(), (IfcRoot)obj);
				}
			}
		}

		// GloballyUniqueIds without a matching object are mapped to null
		for (String guid : guids) {
			if (!guid2Object.containsKey(guid)) {
				guid2Object.put(guid, null);
			}
		}

		return guid2Object;
	}

	/**
	 * @deprecated
	 * {@link #getIfcObjectByID(String)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #getObjectByID(String)} instead
	 */
	@Deprecated
	public IfcRoot getIfcObjectByID(String globalID) {
		return getObjectByID(globalID);
	}

	/**
	 *
	 * Retrieves a StepObject from the model identified
	 * with its GloballyUniqueId.
	 * 
	 * @param globalID the GloballyUniqueId to identifies the searched StepObject
	 * @return the StepObject identified by globalID
	 */
	@Override
	public IfcRoot getObjectByID(String globalID) {
		Collection<?> checkEntities;
		if (typeCacheEnabled) {
			checkEntities = getCollection(IfcRoot.class);
		}
		else {
			checkEntities = entities.values();
		}
		for (Object obj : checkEntities) {
			if (obj instanceof IfcRoot) {
				if (((IfcRoot)obj).getGlobalId().getDecodedValue().equals(globalID)) {
					return (IfcRoot)obj;
				}
			}
		}
		return null;
	}

	/**
	 * @deprecated
	 * {@link #getIfcObjectByEntityInstanceName(int)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #getObjectByEntityInstanceName(int)} instead
	 */
	@Deprecated
	public ClassInterface getIfcObjectByEntityInstanceName(int stepID) {
		return getObjectByEntityInstanceName(stepID);
	}

	/**
	 * Returns the StepObject referenced by the specified step entity instance name.
	 * @param stepLineNumber the entity instance name used for referencing.
	 * @return the referenced StepObject or null if no entity could be found.
	 */
	@Override
	public ClassInterface getObjectByEntityInstanceName(int stepLineNumber) {
		// This is a direct key lookup and returns null for unknown numbers.
		return entities.get(stepLineNumber);
	}

	/**
	 * @deprecated
	 * {@link #getIfcObjectsSortedByEntityInstanceName()} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #getObjectsSortedByEntityInstanceName()} instead
	 */
	@Deprecated
	public TreeMap<Integer, ClassInterface>
		getIfcObjectsSortedByEntityInstanceName() {
		return getObjectsSortedByEntityInstanceName();
	}

	/**
	 * Returns a  map of all instances in the model sorted by the respective
	 * entity instance name.
	 * @return a map with the model's StepObject's sorted by the entity instance name.
	 */
	@Override
	public TreeMap<Integer, ClassInterface> getObjectsSortedByEntityInstanceName() {
		// This returns a copy, so callers may change the map without touching the model.
		// getObjects, by contrast, returns the live values view.
		return new TreeMap<Integer, ClassInterface>(entities);
	}

	/*
	 * Helper to add the elements to the data type cache
	 */
	private void updateTypeCache(ClassInterface obj, boolean add) {
		if (!typeCacheEnabled) return;
		if (typeCache == null) return;
		HashMap<Class<?>, HashSet<Object>> cache = typeCache.get();
		if (cache == null) return;
		// The object's class and all its superclasses and interfaces are collected. A cached query
		// by any supertype (e.g. IfcRoot) must see the object added or removed.
		HashSet<Class<?>> upd = new HashSet<Class<?>>();
		upd.add(obj.getClass());
		addSuperTypes(obj.getClass(), upd);
		// Only type sets already built by getCollection are updated. Types not queried yet are
		// skipped, and getCollection builds them later from entities, so they pick up this change
		// anyway.
		OUTER:
		for (Class<?> c : upd) {
			HashSet<Object> entry = cache.get(c);
			if (entry == null) continue OUTER;
			if (add) entry.add(obj);
			else entry.remove(obj);
		}
	}

	/*
	 * Helper to collect the super-classes/-interfaces of a type.
	 */
	private void addSuperTypes(Class<?> t, HashSet<Class<?>> clsSet) {
		while (true) {
			for (Class<?> c : t.getInterfaces()) {
				// The contains check stops the recursion from visiting an interface twice when
				// several types share it. Object itself is never added.
				if (!clsSet.contains(c)) {
					clsSet.add(c);
					addSuperTypes(c, clsSet);
				}
			}
			Class<?> cSup = t.getSuperclass();
			if ((cSup == null) || (cSup == Object.class)) break;
			clsSet.add(cSup);
			t = cSup;
		}
	}

	/*
	 * Returns last element from the entities map.
	 */
	private int getLastStepLineNumber() {
		if (entities.isEmpty()) return 0;
		return entities.lastKey();
	}

	/**
	 * @deprecated
	 * {@link #addIfcObjects(Collection)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #addObjects(Collection)} instead
	 */
	@Deprecated
	public void addIfcObjects(Collection<ClassInterface> objs) {
		addObjects(objs);
	}

	/**
	 * Adds the elements of the collection to the model. ClassInterfaces
	 * that are modified or newly added to the model have to be added with
	 * this method to ensure a valid data type cache. Adding elements to
	 * the model this way will do an update on the context references and
	 * creates a new StepLineNumber for the instances.
	 * @param objs the objects to be added to the model.
	 */
	@Override
	public void addObjects(Collection<ClassInterface> objs) {
		for (ClassInterface ci : objs) {
			// The schema must be set before getFile_SchemaString(), which throws when no schema
			// identifier exists. A model built without a start schema falls back to IFC4 here.
			ensureSchemaSet();
			// An object added again leaves its old number, so it is not held (and written) twice.
			if (entities.get(ci.getStepLineNumber()) == ci) entities.remove(ci.getStepLineNumber());
			// A new entity instance name is one past the highest existing key. For example, keys
			// {3, 7} give 8, and an empty model gives 1. Gaps left by removals below the maximum
			// are never reused.
			int steplineNumber = getLastStepLineNumber() + 1;
			objectFactoryProvider.getInternalAccess(
						getFile_SchemaString()).setStepLineNumber(
									(InternalAccessClassInterface)ci, steplineNumber);
			entities.put(steplineNumber, ci);
			if (typeCacheEnabled) updateTypeCache(ci, true);
		}
		// Listeners are notified once for the whole collection with event type 0, after all
		// objects are numbered and stored.
		notifyModelListeners(new IfcModelEvent(0, objs));

	}

	/**
	 * @deprecated
	 * {@link #addIfcObject(ClassInterface)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #addObject(ClassInterface)} instead
	 */
	@Deprecated
	public void addIfcObject(ClassInterface obj) {
		addObject(obj);
	}

	/**
	 * Adds the element to the model. ClassInterfaces
	 * that are modified or newly added to the model have to be added with
	 * this method to ensure a valid data type cache. Adding elements to
	 * the model this way will do an update on the context references and
	 * creates a new StepLineNumber for the instances.
	 * @param obj the object to be added to the model.
	 */
	@Override
	public void addObject(ClassInterface obj) {

		ensureSchemaSet();
		// This uses the same numbering as addObjects: highest key + 1, or 1 for an empty model.
		// An object added again leaves its old number, so it is not held (and written) twice.
		if (entities.get(obj.getStepLineNumber()) == obj) entities.remove(obj.getStepLineNumber());
		int steplineNumber = getLastStepLineNumber() + 1;
		objectFactoryProvider.getInternalAccess(
								getFile_SchemaString()).setStepLineNumber(
															(InternalAccessClassInterface)obj, steplineNumber);
		entities.put(steplineNumber, obj);
		if (typeCacheEnabled) updateTypeCache(obj, true);
		// Event type 4 is the single-object variant, which calls modelObjectAdded.
		notifyModelListeners(new IfcModelEvent(4, obj));
	}

	/*
	 * Sets the internal schema to IFC4 if no schema is set
	 */
	private void ensureSchemaSet() {
		if (fileSchema == null) {
			setFile_Schema(IfcSchema.IFC4);
		}
	}

	/**
	 * Clears the model containing all elements and loose all caches.
	 */
	@Override
	public void clearModel() {
		for (ClassInterface ci : entities.values()) {
			objectFactoryProvider.getInternalAccess(
						getFile_SchemaString()).destruct((InternalAccessClassInterface)ci);
		}
		if (typeCache != null) {
			typeCache.clear();
		}
		entities = new TreeMap<Integer, ClassInterface>();
		notifyModelListeners(new IfcModelEvent(2));
	}

	/**
	 * @deprecated
	 * {@link #removeIfcObject(ClassInterface)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #removeObject(ClassInterface)} instead
	 */
	@Deprecated
	public void removeIfcObject(ClassInterface obj) {
		removeObject(obj);
	}

	/**
	 * Removes the specified obj instance from the model.
	 * @param obj the instance to be removed from the model.
	 */
	@Override
	public void removeObject(ClassInterface obj) {
		// The object is found by its current entity instance name. An object whose number does not
		// match a key in this model is not removed from the entity map, but listeners are still
		// notified.
		entities.remove(obj.getStepLineNumber());
		if (typeCacheEnabled) updateTypeCache(obj, false);
		notifyModelListeners(new IfcModelEvent(5, obj));
	}

	/**
	 * @deprecated
	 * {@link #removeIfcObjects(Collection)} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #removeObjects(Collection)} instead
	 */
	@Deprecated
	public void removeIfcObjects(Collection<ClassInterface> objs) {
		removeObjects(objs);
	}

	/**
	 * Removes the specified objs instance from the model.
	 * @param objs the instances to be removed from the model.
	 */
	@Override
	public void removeObjects(Collection<ClassInterface> objs) {
		for (ClassInterface obj : objs) {
			// Listeners get one type 1 event after the whole loop, not one event per object.
			entities.remove(obj.getStepLineNumber());
			if (typeCacheEnabled) updateTypeCache(obj, false);
		}
		notifyModelListeners(new IfcModelEvent(1, objs));
	}

	/**
	 * Returns the number of elements in this model.
	 */
	@Override
	public int getNumberOfElements() {
		return entities.size();
	}

	/**
	 * <p>Returns a collection of elements with the type specified by
	 * clazz. If a data type cache is enabled then all
	 * subclasses of elements are added to an internal cache to provide
	 * subsequent calls to this method with better performance.</p>
	 * <p>The collection returned by this method is not read only!</p>
	 */
	@SuppressWarnings("unchecked")
	public <T> Collection<T> getCollection(Class<T> clsRef) {
		HashMap<Class<?>, HashSet<Object>> cache = null;
		if (typeCacheEnabled) {
			// The SoftReference may have been cleared by the garbage collector, or by clear() in
			// setTypeCacheEnabled, clearTypeSetCache or clearModel. In that case a fresh empty map
			// is created and every type set is rebuilt on demand.
			if ((typeCache == null) || (typeCache.get() == null)) {
				cache = new HashMap<Class<?>, HashSet<Object>>();
				typeCache = new SoftReference<HashMap<Class<?>, HashSet<Object>>>(cache);
			}
			if ((cache = typeCache.get()) != null) {
				if (cache.get(clsRef) != null) {
					// A clone of the cached set is returned, so callers may modify the result
					// without corrupting the cache.
					return
						(Collection<T>)((HashSet)cache.get(clsRef)).clone();
				}
			}
		}
		@SuppressWarnings("rawtypes")
		HashSet result = new HashSet();
		// This is a full scan of all entities. With the cache enabled, the result is stored so the
		// next call for clsRef skips the scan.
		for (Object o : entities.values())
			if (clsRef.isInstance(o)) result.add(o);
		if (typeCacheEnabled) cache.put(clsRef, result);
		return (Collection<T>)result.clone();
	}

	/**
	 * @deprecated
	 * {@link #getIfcObjects()} is deprecated and
	 * will be removed in future versions. Use
	 * {@link #getObjects()} instead
	 */
	@Deprecated
	public Collection<ClassInterface> getIfcObjects() {
		return getObjects();
	}

	/**
	 * Returns a collection of all elements in this model.
	 */
	@Override
	public Collection<ClassInterface> getObjects() {
		// This is a live view of the entity map: removals through it change the model but bypass
		// the type cache and the listeners.
		return entities.values();
	}

	/*
	 * Creates a new parser instance
	 */
	private StepParser createParser() {
		// A read that failed left its listeners in the token manager's static registry.
		StepParserTokenManager.removeAllStepParserPogressListeners();
		StepParser parser = new StepParser(objectFactoryProvider);
		if (progressListeners != null) {
			for (StepParserProgressListener progressListener :
							progressListeners) {
				parser.addStepParserProgressListener(progressListener);
			}
		}
		return parser;
	}

	/*
	 * loads the parsed step- or zip-file into the model.
	 */
	private void loadParsedModel(StepParser p) {
		// The parsed entities replace the model wholesale. The header is taken from the file too,
		// so a schema given at construction is overwritten.
		entities = new TreeMap<Integer, ClassInterface>(p.getEntityInstanceNameMap());
		fileDescription = p.getFile_Description();
		fileName = p.getFile_Name();
		fileSchema = p.getFile_Schema();
		clearTypeSetCache();
		// Listeners are detached from the parser and from the token manager's static registry
		// after parsing. Otherwise these would keep referencing the listeners after the parser is
		// discarded.
		p.removeAllStepParserPogressListeners();
		p.destruct();
		StepParserTokenManager.removeAllStepParserPogressListeners();
		// Listeners get a final progress event before the content-changed notification.
		notifyProgress(new ProgressEvent(0, " "));
		notifyModelListeners(new IfcModelEvent(2));
	}

	/**
	 * Read a compressed zip-file
	 @param zipFile zip-file
	 @throws Exception the appropriate exception
	 */
	@Override
	public void readZipFile(File zipFile) throws Exception	{
		StepParser p = createParser();
		p.readZipFile(zipFile);
		loadParsedModel(p);
	}

	/**
	 * Read a compressed zip-file
	 @param zipFile URL for zip file
	 @throws Exception  the appropriate exception
	 */
	@Override
	public void readZipFile(URL zipFile) throws Exception	{
		URLFileCache cache = new URLFileCache();
		// The zip data is first loaded into a URLFileCache, and the parser then reads from that
		// cache rather than from the URL directly.
		cache.loadZipFile(zipFile);
		StepParser p = createParser();
		p.readStepFile(cache);
		loadParsedModel(p);
	}

	/**
	 * Read a compressed zip-file
	 @param zipFile InputStream for zipfile
	 @throws Exception  the appropriate exception
	 */
	@Override
	public void readZipFile(InputStream zipFile) throws Exception {
		URLFileCache cache = new URLFileCache();
		// The stream is fully loaded into the cache before parsing starts.
		cache.loadZipFile(zipFile);
		StepParser p = createParser();
		p.readStepFile(cache);
		loadParsedModel(p);
	}

	/**
	 * Reads a stepstream is not encoded as ZIP files.
	 * <p>Note: At the end of parsing all progress listeners are removed from the StepParser.
	 * @param fileCache URLFileCache for the step file
	 @throws Exception  the appropriate exception
	 */
	@Override
	public void readStepFile(URLFileCache fileCache) throws Exception {
		StepParser p = createParser();
		p.readStepFile(fileCache);
		loadParsedModel(p);
	}

	/**
	 * Reads a stepstream is not encoded as ZIP files.
	 * @param stepFile URL for the step file
	 @throws Exception  the appropriate exception
	 */
	@Override
	public void readStepFile(URL stepFile) throws Exception {
		URLFileCache cache = new URLFileCache();
		cache.loadStepFile(stepFile);
		StepParser p = createParser();
		p.readStepFile(cache);
		loadParsedModel(p);
	}

	/**
	 * Reads a stepstream is not encoded as ZIP files.
	 * @param stepFile Stepfile
	 @throws Exception  the appropriate exception
	 */
	@Override
	public void readStepFile(File stepFile) throws Exception {
		StepParser p = createParser();
		p.readStepFile(stepFile);
		loadParsedModel(p);
	}

	/**
	 * Reads a stepstream is not encoded as ZIP files.
	 * @param stepFile InputStream for step file
	 @throws Exception  the appropriate exception
	 */
	@Override
	public void readStepFile(InputStream stepFile) throws Exception {
		URLFileCache cache = new URLFileCache();
		// The stream is fully loaded into the cache before parsing starts.
		cache.loadStepFile(stepFile);
		StepParser p = createParser();
		p.readStepFile(cache);
		loadParsedModel(p);
	}

	/**
	 * Write compressed zip-file for the coded information in instances of objects.
     * Before export the minimum requirements of the model are checked and set.
	 @param zipFile zip-file
	 @throws IOException the appropriate exception
	 */
	@Override
	public void writeZipFile(File zipFile) throws IOException {
		// The requirements are checked and set before the writer is built, so the writer receives
		// the completed header fields.
		checkAndSetMinimumRequirements();
		StepWriter wr = new StepWriter(entities, fileDescription,
								fileName, fileSchema);
		wr.writeZipFile(zipFile);
	}

	/**
	 * Write compressed zip-file for the coded information in instances of objects.
     * Before export the minimum requirements of the model are checked and set.
	 @param zipURLFile URL for the zip-file
	 @throws IOException the appropriate exception
	 */
	@Override
	public void writeZipFile(URL zipURLFile) throws IOException {
		checkAndSetMinimumRequirements();
		StepWriter wr = new StepWriter(entities, fileDescription,
								fileName, fileSchema);
		wr.writeZipFile(zipURLFile);
	}

	/**
	 * Write compressed zip-file for the coded information in instances of objects.
     * Before export the minimum requirements of the model are checked and set.
	 @param os OutputStream for zipFile
	 @throws IOException the appropriate exception
	 */
	@Override
	public void writeZipFile(OutputStream os) throws IOException {
		checkAndSetMinimumRequirements();
		StepWriter wr = new StepWriter(entities, fileDescription,
										fileName, fileSchema);
		wr.writeZipFile(os);
	}

	/**
	 * Write an uncompressed step file for the coded information in instances of objects.
     * Before export the minimum requirements of the model are checked and set.
	 @param stepFile File for the output
	 @throws IOException the appropriate exception
	 */
	@Override
	public void writeStepFile(File stepFile) throws IOException {
		checkAndSetMinimumRequirements();
		StepWriter wr = new StepWriter(entities, fileDescription,
										fileName, fileSchema);
		wr.writeStepfile(stepFile);
	}

	/**
	 * Write an uncompressed step file for the coded information in instances of objects.
     * Before export the minimum requirements of the model are checked and set.
	 @param stepURLFile URL for the output
	 @throws IOException the appropriate exception
	 */
	@Override
	public void writeStepFile(URL stepURLFile) throws IOException {
		checkAndSetMinimumRequirements();
		StepWriter wr = new StepWriter(entities, fileDescription,
								fileName, fileSchema);
		wr.writeStepfile(stepURLFile);
	}

	/**
	 * Write an uncompressed step file for the coded information in instances of objects.
     * Before export the minimum requirements of the model are checked and set.
	 @param os OutputStream for the output
	 @throws IOException the appropriate exception
	 */
	@Override
	public void writeStepFile(OutputStream os) throws IOException {
		checkAndSetMinimumRequirements();
		StepWriter wr =
			new StepWriter(entities, fileDescription,
							fileName, fileSchema);
		wr.writeStepfile(os);
	}

	/*
	 * Helper to notify the registered progress listeners
	 * of an event.
	 */
	private void notifyProgress(ProgressEvent pEvent) {
		if (progressListeners == null) return;
		for (StepParserProgressListener progressListener :
										progressListeners) {
			progressListener.progressActionPerformed(pEvent);
		}
	}

	/**
	 * Returns the ifc-project's instance. If no project is found in the model,
	 * then null will be returned.
	 *
	 * @return project IfcProject
	 */
	public IfcProject getIfcProject() throws IllegalArgumentException {
		// With the cache disabled, every call scans all entities.
		Collection<IfcProject> projects = getCollection(IfcProject.class);
		if (projects  == null  || projects.size() < 1) {
			return null;
		}
		else {
			// A model with several IfcProject instances causes an exception here rather than an
			// arbitrary choice. A model with none returns null.
			if (projects.size() > 1) {
				throw new IllegalArgumentException("More than one IfcProject detected!");
			}
			else {
				return projects.iterator().next();
			}
		}
	}

	/**
	 * Creates a new, globally unique id.
	 *
	 * @return new, globally unique id (like 04XrjPVOjCwxJoYcH39j1p)
	 */
	public String getNewGlobalUniqueId() {
		return GuidCompressor.getNewIfcGloballyUniqueId();
	}

	/**
	 * Checks if minimum requirements are fulfilled and set them if necessary.
	 */
	public void checkAndSetMinimumRequirements() {

		// Writing requires at least one schema identifier. Only the first one is checked.
		if (fileSchema == null || fileSchema.getschemaIdentifiers() == null ||
				fileSchema.getschemaIdentifiers().size() < 1) {
			throw new RuntimeException("IFC scheme not set or unsuported IFC scheme set!");
		}

		String schemaName = fileSchema.getschemaIdentifiers().get(0).getDecodedValue();
		// The comparison is a case-insensitive prefix test, the same rule IfcObjectFactoryProvider
		// uses. For example, "IFC4X3" passes and "IFC2X3" throws.
		if (!schemaName.toUpperCase().startsWith("IFC4")) {
			throw new RuntimeException("IFC scheme not set or unsuported IFC scheme set!");
		}

		// The IFC4 minimum requirements may set missing header or model data on this instance
		// before the writer reads it.
		MinRequirementsIfc4.checkAndSetMinimumRequirements(this);

	}
}
