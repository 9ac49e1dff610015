/*
 * Holds the one attribute of the header entity FILE_SCHEMA, a list of SchemaName, and writes it as
 * a header line. The parser fills it through initialize, setschemaIdentifiers replaces the list
 * and notifies the listeners, and clone copies the list together with each name in it.
 */
package com.welvorix.step.header;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;

import java.util.ArrayList;

/**
 * The header entity FILE_SCHEMA: the names of the schemas the DATA section follows. The first
 * one chooses the object factory that reads the file.
 */
public class File_Schema extends InternalAccessClass {

	private static final String[] ATTRIBUTE_TYPES = { "LIST<SchemaName>" };

	protected LIST<SchemaName> schemaIdentifiers;

	public File_Schema() {
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters) {
		// Only the outer class is tested by this unchecked cast; the class of the list's elements
		// is not checked here.
		schemaIdentifiers = (LIST<SchemaName>) parameters.get(0);
	}

	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { LIST.class };
	}

	ArrayList<String> checkDemandedAttributes() {
		ArrayList<String> unset = new ArrayList<String>();
		demand(unset, "schemaIdentifiers", schemaIdentifiers);
		return unset;
	}

	public LIST<SchemaName> getschemaIdentifiers() {
		return schemaIdentifiers;
	}

	public void setschemaIdentifiers(LIST<SchemaName> schemaIdentifiers) {
		this.schemaIdentifiers = schemaIdentifiers;
		fireChangeEvent();
	}

	/**
	 * Returns e.g. <code>FILE_SCHEMA(('IFC4'));</code>.
	 */
	public String getStepLine() {
		// e.g. a list holding 'IFC2X3' gives FILE_SCHEMA(('IFC2X3')); and an empty list gives
		// FILE_SCHEMA(());.
		return "FILE_SCHEMA(" + parameter(schemaIdentifiers) + ");";
	}

	public String getClassName() {
		return "File_Schema";
	}

	@SuppressWarnings("unchecked")
	public Object clone() {
		File_Schema copy = new File_Schema();
		if (schemaIdentifiers != null) copy.schemaIdentifiers = (LIST<SchemaName>) schemaIdentifiers.clone();
		return copy;
	}
}
