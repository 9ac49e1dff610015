package com.welvorix.step.header;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.parser.ObjectFactoryInterface;

import java.util.Locale;

/**
 * Makes the header entities FILE_DESCRIPTION, FILE_NAME and FILE_SCHEMA, and the type
 * SCHEMANAME, from their names in a STEP file.
 */
public class ObjectFactory implements ObjectFactoryInterface {

	public CloneableObject getInstance(String name) {
		switch (name.toUpperCase(Locale.ROOT)) {
		case "FILE_DESCRIPTION":
			return new File_Description();
		case "FILE_NAME":
			return new File_Name();
		case "FILE_SCHEMA":
			return new File_Schema();
		case "SCHEMANAME":
			return new SchemaName();
		default:
			return null;
		}
	}
}
