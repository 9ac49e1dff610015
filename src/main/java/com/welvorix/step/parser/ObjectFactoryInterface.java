package com.welvorix.step.parser;

import com.welvorix.step.core.CloneableObject;

/**
 * Makes the objects of one schema from the names that stand in a STEP file.
 */
public interface ObjectFactoryInterface {

	/**
	 * Returns a new, empty object for a name as it stands in a STEP file (e.g. IFCWALL or
	 * IFCLABEL, in any case), or null where the schema has no such name.
	 */
	CloneableObject getInstance(String name);
}
