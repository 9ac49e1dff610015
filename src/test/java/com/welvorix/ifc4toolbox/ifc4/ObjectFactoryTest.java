/*
 * Tests ObjectFactory.getInstance. A name in any letter case yields an instance of the matching
 * entity, type or enum class. Abstract entities, selects, unknown names and the InternalAccess
 * helper yield null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ObjectFactoryTest {

	@Test
	void makesANewObjectForANameInAnyCase() {
		ObjectFactory factory = new ObjectFactory();
		assertInstanceOf(IfcWall.class, factory.getInstance("IFCWALL"));
		// Each call makes a new object, so one caller's changes never reach another's instance.
		assertNotSame(factory.getInstance("IFCWALL"), factory.getInstance("IFCWALL"));
		assertInstanceOf(IfcLabel.class, factory.getInstance("ifcLabel"));
		assertEquals(IfcWallTypeEnum.class, factory.getInstance("IFCWALLTYPEENUM").getClass());
	}

	@Test
	void givesNullForAbstractClassesSelectsAndUnknownNames() {
		ObjectFactory factory = new ObjectFactory();
		// IFCROOT is named as abstract in the test name, so no instance is made for it.
		assertNull(factory.getInstance("IFCROOT"));
		assertNull(factory.getInstance("IFCVALUE"));
		assertNull(factory.getInstance("IFCNOSUCHTHING"));
		assertNull(factory.getInstance("INTERNALACCESS"));
	}
}
