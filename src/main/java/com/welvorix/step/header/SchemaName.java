package com.welvorix.step.header;

import com.welvorix.step.core.STRING;

/**
 * The name of a schema in FILE_SCHEMA, e.g. <code>'IFC4'</code>.
 */
public class SchemaName extends STRING {

	public SchemaName() {
	}

	public SchemaName(SchemaName value) {
		super(value);
	}

	/**
	 * @param value the name as it stands in a STEP file between the quotes
	 */
	public SchemaName(String value) {
		super(value);
	}

	/**
	 * @param value the name
	 * @param encode true if value is plain text that is to be encoded
	 */
	public SchemaName(String value, boolean encode) {
		super(value, encode);
	}

	public Object clone() {
		return new SchemaName(this);
	}
}
