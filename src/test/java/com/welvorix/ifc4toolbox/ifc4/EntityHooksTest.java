/*
 * Tests the hooks that InternalAccess reaches on an IfcWall. initialize fills the attributes from
 * a list given in STEP order. checkDemandedAttributes names only the required attributes still
 * unset. destruct detaches the change listeners, so a later setter call reaches none of them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvorix.step.core.CloneableObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class EntityHooksTest {

	private final InternalAccess access = new InternalAccess();

	@Test
	void initializeFillsTheAttributesInStepOrder() {
		IfcWall wall = new IfcWall();
		// The list holds the wall's nine attributes in order. Each null is written as $ and the
		// enum value is written between dots, as the expected line shows.
		access.initialize(wall, new ArrayList<CloneableObject>(Arrays.asList(new IfcGloballyUniqueId("2O2Fr$t4X7Zf8NOew3FLOH"),
				null, new IfcLabel("Wall"), null, null, null, null, null, new IfcWallTypeEnum("SHEAR"))));
		// Sets the number that the written line starts with, here #12=.
		access.setStepLineNumber(wall, 12);
		assertEquals("#12= IFCWALL('2O2Fr$t4X7Zf8NOew3FLOH',$,'Wall',$,$,$,$,$,.SHEAR.);", wall.getStepLine());
	}

	@Test
	void checkDemandedAttributesReportsOnlyUnsetOnes() {
		IfcWall wall = new IfcWall();
		// A new wall has only GlobalId unset among its demanded attributes. Once it is set, the
		// report is empty.
		assertEquals(List.of("GlobalId"), access.checkDemandedAttributes(wall).getUnsetDemandedAttributes());
		wall.setGlobalId(new IfcGloballyUniqueId("2O2Fr$t4X7Zf8NOew3FLOH"));
		assertTrue(access.checkDemandedAttributes(wall).getUnsetDemandedAttributes().isEmpty());
	}

	@Test
	void destructDropsTheListeners() {
		IfcWall wall = new IfcWall();
		List<Object> changed = new ArrayList<Object>();
		wall.addObjectChangeListener(changed::add);
		// After destruct the listener added above is no longer called, so the setName below leaves
		// the list empty.
		access.destruct(wall);
		wall.setName(new IfcLabel("Wall"));
		assertTrue(changed.isEmpty());
	}
}
