/*
 * Holds the two attributes of the header entity FILE_DESCRIPTION and writes them as one header
 * line. The parser fills it through initialize, which casts the parameters by position, while the
 * setters replace one attribute and then notify the listeners. checkDemandedAttributes reports the
 * attributes still null, and clone copies each set attribute deeply.
 */
package com.welvorix.step.header;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.STRING;

import java.util.ArrayList;

/**
 * The header entity FILE_DESCRIPTION: what the file holds (e.g. the view definition) and the
 * implementation level of ISO 10303-21 it follows.
 */
public class File_Description extends InternalAccessClass {

	/**
	 * The order here must match the order in which initialize reads the parameters and getStepLine
	 * writes them.
	 */
	private static final String[] ATTRIBUTE_TYPES = { "LIST<STRING>", "STRING" };

	protected LIST<STRING> description;
	protected STRING implementation_level;

	public File_Description() {
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters) {
		// Index 0 must be the description list and index 1 the level; a parameter of another class
		// throws ClassCastException, and fewer than two parameters throw
		// IndexOutOfBoundsException.
		description = (LIST<STRING>) parameters.get(0);
		implementation_level = (STRING) parameters.get(1);
	}

	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { LIST.class, STRING.class };
	}

	ArrayList<String> checkDemandedAttributes() {
		ArrayList<String> unset = new ArrayList<String>();
		demand(unset, "description", description);
		demand(unset, "implementation_level", implementation_level);
		return unset;
	}

	public LIST<STRING> getdescription() {
		return description;
	}

	public void setdescription(LIST<STRING> description) {
		this.description = description;
		fireChangeEvent();
	}

	public STRING getimplementation_level() {
		return implementation_level;
	}

	public void setimplementation_level(STRING implementation_level) {
		this.implementation_level = implementation_level;
		fireChangeEvent();
	}

	/**
	 * Returns e.g. <code>FILE_DESCRIPTION(('ViewDefinition [CoordinationView]'),'2;1');</code>.
	 */
	public String getStepLine() {
		return "FILE_DESCRIPTION(" + parameter(description) + "," + parameter(implementation_level) + ");";
	}

	public String getClassName() {
		return "File_Description";
	}

	@SuppressWarnings("unchecked")
	public Object clone() {
		File_Description copy = new File_Description();
		// Null attributes stay null in the copy; the listeners, the held parameters and the step
		// line number are not copied.
		if (description != null) copy.description = (LIST<STRING>) description.clone();
		if (implementation_level != null) copy.implementation_level = (STRING) implementation_level.clone();
		return copy;
	}
}
