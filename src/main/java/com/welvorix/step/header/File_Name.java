/*
 * Holds the seven attributes of the header entity FILE_NAME, each demanded, and writes them as one
 * header line. The parser hands initialize the parameters by position, each setter replaces one
 * attribute and then calls fireChangeEvent, and clone deep-copies every attribute that is set.
 * ATTRIBUTE_TYPES, getNonInverseAttributeClasses, initialize and getStepLine all follow the same
 * attribute order, so a change to one must be made in all four.
 */
package com.welvorix.step.header;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.STRING;

import java.util.ArrayList;

/**
 * The header entity FILE_NAME: the name of the file, when and by whom and with which system it
 * was made.
 */
public class File_Name extends InternalAccessClass {

	/**
	 * author and organization, the third and fourth attributes, are lists; the rest are single
	 * strings.
	 */
	private static final String[] ATTRIBUTE_TYPES = { "STRING", "STRING", "LIST<STRING>", "LIST<STRING>", "STRING",
			"STRING", "STRING" };

	protected STRING name;
	protected STRING time_stamp;
	protected LIST<STRING> author;
	protected LIST<STRING> organization;
	protected STRING preprocessor_version;
	protected STRING originating_system;
	protected STRING authorization;

	public File_Name() {
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters) {
		// Indices 0 to 6 map to the fields in line order; a parameter of another class throws
		// ClassCastException, and fewer than seven throw IndexOutOfBoundsException. The list casts
		// are unchecked, so their elements are not tested here.
		name = (STRING) parameters.get(0);
		time_stamp = (STRING) parameters.get(1);
		author = (LIST<STRING>) parameters.get(2);
		organization = (LIST<STRING>) parameters.get(3);
		preprocessor_version = (STRING) parameters.get(4);
		originating_system = (STRING) parameters.get(5);
		authorization = (STRING) parameters.get(6);
	}

	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, giving only LIST for the two aggregate attributes;
		// their element type is given by ATTRIBUTE_TYPES.
		return new Class<?>[] { STRING.class, STRING.class, LIST.class, LIST.class, STRING.class, STRING.class,
				STRING.class };
	}

	ArrayList<String> checkDemandedAttributes() {
		// Each null attribute adds its name in attribute order; e.g. a FILE_NAME with only name
		// and time_stamp set returns the other five names.
		ArrayList<String> unset = new ArrayList<String>();
		demand(unset, "name", name);
		demand(unset, "time_stamp", time_stamp);
		demand(unset, "author", author);
		demand(unset, "organization", organization);
		demand(unset, "preprocessor_version", preprocessor_version);
		demand(unset, "originating_system", originating_system);
		demand(unset, "authorization", authorization);
		return unset;
	}

	public STRING getname() {
		return name;
	}

	public void setname(STRING name) {
		// The given STRING itself is held, not a copy, so a later change made through that object
		// reaches this entity without a change event.
		this.name = name;
		fireChangeEvent();
	}

	public STRING gettime_stamp() {
		return time_stamp;
	}

	public void settime_stamp(STRING time_stamp) {
		this.time_stamp = time_stamp;
		fireChangeEvent();
	}

	public LIST<STRING> getauthor() {
		return author;
	}

	public void setauthor(LIST<STRING> author) {
		this.author = author;
		fireChangeEvent();
	}

	public LIST<STRING> getorganization() {
		return organization;
	}

	public void setorganization(LIST<STRING> organization) {
		this.organization = organization;
		fireChangeEvent();
	}

	public STRING getpreprocessor_version() {
		return preprocessor_version;
	}

	public void setpreprocessor_version(STRING preprocessor_version) {
		this.preprocessor_version = preprocessor_version;
		fireChangeEvent();
	}

	public STRING getoriginating_system() {
		return originating_system;
	}

	public void setoriginating_system(STRING originating_system) {
		this.originating_system = originating_system;
		fireChangeEvent();
	}

	public STRING getauthorization() {
		return authorization;
	}

	public void setauthorization(STRING authorization) {
		this.authorization = authorization;
		fireChangeEvent();
	}

	/**
	 * Returns e.g. <code>FILE_NAME('a.ifc','2024-01-31T12:00:00',(''),(''),'','','');</code>.
	 */
	public String getStepLine() {
		// An empty author or organization list is written ().
		return "FILE_NAME(" + parameter(name) + "," + parameter(time_stamp) + "," + parameter(author) + ","
				+ parameter(organization) + "," + parameter(preprocessor_version) + ","
				+ parameter(originating_system) + "," + parameter(authorization) + ");";
	}

	public String getClassName() {
		return "File_Name";
	}

	@SuppressWarnings("unchecked")
	public Object clone() {
		File_Name copy = new File_Name();
		if (name != null) copy.name = (STRING) name.clone();
		if (time_stamp != null) copy.time_stamp = (STRING) time_stamp.clone();
		if (author != null) copy.author = (LIST<STRING>) author.clone();
		if (organization != null) copy.organization = (LIST<STRING>) organization.clone();
		if (preprocessor_version != null) copy.preprocessor_version = (STRING) preprocessor_version.clone();
		if (originating_system != null) copy.originating_system = (STRING) originating_system.clone();
		if (authorization != null) copy.authorization = (STRING) authorization.clone();
		return copy;
	}
}
