package com.welvorix.ifc4toolbox.ifcmodel;

import com.welvorix.ifc4toolbox.ifc4.InternalAccess;
import com.welvorix.ifc4toolbox.ifc4.ObjectFactory;
import com.welvorix.step.parser.InternalAccessInterface;
import com.welvorix.step.parser.ObjectFactoryInterface;
import com.welvorix.step.parser.ObjectFactoryProviderInterface;

/**
 * 		<p>This class provides the schemas specific object factories and internal accesses.</p>
 * 	 	<p>
 * 		Please have a look at the Java-Docs of the interface <code>ObjectFactoryProviderInterface</code>
 * 		for further methods to create object factories or internal access objects.
 * 		</p>
 */

public class IfcObjectFactoryProvider implements ObjectFactoryProviderInterface{

	/**
	 * Each factory and internal access is created on first request and then reused for the life of
	 * this provider. Each IfcModel owns one provider, so its parsers and its own calls share the
	 * same instances.
	 */
	private ObjectFactoryInterface objectFactoryIfc4 = null;
	private ObjectFactoryInterface headerObjectFactory = null;
	private InternalAccessInterface internalAccessIfc4 = null;
	private InternalAccessInterface headerInternalAccess = null;

	/**
	 * Retrieves the model's object factory depending on the scheme
	 * @param schemaName String
	 * @return ObjectFactoryInterface
	 */
	@Override
	public ObjectFactoryInterface getObjectFactory(String schemaName) {
		// The match is a case-insensitive prefix test, so any schema name beginning with "IFC4"
		// selects the IFC4 factory. Any other name returns null.
		if (schemaName.toUpperCase().startsWith("IFC4")) {
			return getObjectFactoryIfc4();
		}
		return null;
	}

	/**
	 * Retrieves the model's internal access depending on the scheme
	 * @param schemaName
	 * @return InternalAccessInterface
	 */
	@Override
	public InternalAccessInterface getInternalAccess(String schemaName) {
		// This uses the same prefix rule as getObjectFactory. IfcModel calls this with
		// getFile_SchemaString(), so it gets null unless the model's first schema name starts with
		// IFC4.
		if (schemaName.toUpperCase().startsWith("IFC4")) {
			return getInternalAccess();
		}
		return null;
	}

	/**
	 * Creates if necessary and returns the model's IFC4 object factory.
	 * @return ObjectFactoryInterface
	 */
	public ObjectFactoryInterface getObjectFactoryIfc4() {
		if (objectFactoryIfc4 == null) {
			objectFactoryIfc4 = new ObjectFactory();
		}
		return objectFactoryIfc4;
	}

	/**
	 * Creates if necessary and returns the model's IFC4 internal access.
	 * @return InternalAccessInterface
	 */
	public InternalAccessInterface getInternalAccess() {
		if (internalAccessIfc4 == null) {
			internalAccessIfc4 = new InternalAccess();
		}
		return internalAccessIfc4;
	}

	/**
	 * Returns the model's non IFC specific object factory.
	 * @return ObjectFactoryInterface
	 */
	@Override
	public ObjectFactoryInterface getHeaderObjectFactory() {
		if (headerObjectFactory == null) {
			// Header entities (FILE_NAME, FILE_DESCRIPTION, FILE_SCHEMA) do not depend on the IFC
			// schema, so one header factory serves every schema name.
			headerObjectFactory = new com.welvorix.step.header.ObjectFactory();
		}
		return headerObjectFactory;
	}

	/**
	 * Returns the model's non IFC specific internal access.
	 * @return InternalAccessInterface
	 */
	public InternalAccessInterface getHeaderInternalAccess() {
		if (headerInternalAccess == null) {
			headerInternalAccess = new com.welvorix.step.header.InternalAccess();
		}
		return headerInternalAccess;
	}

}
