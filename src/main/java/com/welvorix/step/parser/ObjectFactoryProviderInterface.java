package com.welvorix.step.parser;

/**
 * Gives the parser the object factory and internal access of a schema, chosen by the schema's
 * name in FILE_SCHEMA, and those of the file header.
 */
public interface ObjectFactoryProviderInterface {

	/** Returns the schema's object factory, or null where the schema is not supported. */
	ObjectFactoryInterface getObjectFactory(String schemaName);

	/** Returns the schema's internal access, or null where the schema is not supported. */
	InternalAccessInterface getInternalAccess(String schemaName);

	ObjectFactoryInterface getHeaderObjectFactory();

	InternalAccessInterface getHeaderInternalAccess();
}
