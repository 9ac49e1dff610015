package com.welvorix.step.model;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.parser.URLFileCache;
import com.welvorix.step.parser.util.StepParserProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * A model of STEP entity instances: it reads them from STEP and zip files, holds them under their
 * entity instance names, lets them be queried, added and removed, and writes them back.
 */
public interface StepModel {

	/**
	 * Adds a listener that hears the progress of reading a file.
	 * @param listener the listener to be added
	 */
	void addStepParserProgressListener(StepParserProgressListener listener);

	/**
	 * Removes a listener added by {@link #addStepParserProgressListener(StepParserProgressListener)}.
	 * @param listener the listener to be removed
	 */
	void removeStepParserProgressListener(StepParserProgressListener listener);

	/**
	 * Removes all listeners added by {@link #addStepParserProgressListener(StepParserProgressListener)}.
	 */
	void removeAllStepParserPogressListeners();

	/**
	 * Tests if the model holds an object o with o.equals(obj).
	 * @param obj the object looked for
	 * @return true if the model holds the object
	 */
	boolean containsObject(ClassInterface obj);

	/**
	 * Tests if the model holds an object with the globally unique id.
	 * @param guid the globally unique id looked for
	 * @return true if the model holds an object with that id
	 */
	boolean containsObject(String guid);

	/**
	 * Returns the objects with the globally unique ids.
	 * @param guids the globally unique ids looked for
	 * @return a map from each id to its object, or to null where the model holds none
	 */
	HashMap<String, ? extends ClassInterface> getObjectsByIDs(Collection<String> guids);

	/**
	 * Returns the object with the globally unique id.
	 * @param globalID the globally unique id looked for
	 * @return the object, or null where the model holds none
	 */
	ClassInterface getObjectByID(String globalID);

	/**
	 * Returns the object with the entity instance name (the number after '#').
	 * @param stepLineNumber the entity instance name
	 * @return the object, or null where the model holds none
	 */
	ClassInterface getObjectByEntityInstanceName(int stepLineNumber);

	/**
	 * Returns a new map of all objects of the model, sorted by their entity instance names.
	 */
	TreeMap<Integer, ClassInterface> getObjectsSortedByEntityInstanceName();

	/**
	 * Adds the objects to the model, each under a new entity instance name.
	 * @param objs the objects to be added
	 */
	void addObjects(Collection<ClassInterface> objs);

	/**
	 * Adds the object to the model under a new entity instance name.
	 * @param obj the object to be added
	 */
	void addObject(ClassInterface obj);

	/**
	 * Removes all objects from the model; the model can be filled again.
	 */
	void clearModel();

	/**
	 * Removes the object from the model.
	 * @param obj the object to be removed
	 */
	void removeObject(ClassInterface obj);

	/**
	 * Removes the objects from the model.
	 * @param objs the objects to be removed
	 */
	void removeObjects(Collection<ClassInterface> objs);

	/**
	 * Returns the number of objects in the model.
	 */
	int getNumberOfElements();

	/**
	 * Returns all objects of the model.
	 */
	Collection<ClassInterface> getObjects();

	/**
	 * Reads a zip file holding a STEP file; its objects replace the model's.
	 * @param zipFile the zip file
	 * @throws Exception where the file cannot be read or parsed
	 */
	void readZipFile(File zipFile) throws Exception;

	/**
	 * Reads a zip file holding a STEP file; its objects replace the model's.
	 * @param zipFile the URL of the zip file
	 * @throws Exception where the file cannot be read or parsed
	 */
	void readZipFile(URL zipFile) throws Exception;

	/**
	 * Reads a zip file holding a STEP file; its objects replace the model's.
	 * @param zipFile the stream of the zip file
	 * @throws Exception where the stream cannot be read or parsed
	 */
	void readZipFile(InputStream zipFile) throws Exception;

	/**
	 * Reads a STEP file; its objects replace the model's.
	 * @param fileCache the cache holding the STEP file
	 * @throws Exception where the file cannot be parsed
	 */
	void readStepFile(URLFileCache fileCache) throws Exception;

	/**
	 * Reads a STEP file; its objects replace the model's.
	 * @param stepFile the URL of the STEP file
	 * @throws Exception where the file cannot be read or parsed
	 */
	void readStepFile(URL stepFile) throws Exception;

	/**
	 * Reads a STEP file; its objects replace the model's.
	 * @param stepFile the STEP file
	 * @throws Exception where the file cannot be read or parsed
	 */
	void readStepFile(File stepFile) throws Exception;

	/**
	 * Reads a STEP file; its objects replace the model's.
	 * @param stepFile the stream of the STEP file
	 * @throws Exception where the stream cannot be read or parsed
	 */
	void readStepFile(InputStream stepFile) throws Exception;

	/**
	 * Writes the model as a STEP file in a zip file.
	 * @param zipFile the zip file
	 * @throws IOException where the file cannot be written
	 */
	void writeZipFile(File zipFile) throws IOException;

	/**
	 * Writes the model as a STEP file in a zip file.
	 * @param zipURLFile the URL of the zip file
	 * @throws IOException where the URL cannot be written
	 */
	void writeZipFile(URL zipURLFile) throws IOException;

	/**
	 * Writes the model as a STEP file in a zip file.
	 * @param os the stream the zip file is written to
	 * @throws IOException where the stream cannot be written
	 */
	void writeZipFile(OutputStream os) throws IOException;

	/**
	 * Writes the model as a STEP file.
	 * @param stepFile the STEP file
	 * @throws IOException where the file cannot be written
	 */
	void writeStepFile(File stepFile) throws IOException;

	/**
	 * Writes the model to the URL as an uncompressed STEP file.
	 * @param stepURLFile the URL of the file
	 * @throws IOException where the URL cannot be written
	 */
	void writeStepFile(URL stepURLFile) throws IOException;

	/**
	 * Writes the model as a STEP file.
	 * @param os the stream the STEP file is written to
	 * @throws IOException where the stream cannot be written
	 */
	void writeStepFile(OutputStream os) throws IOException;
}
