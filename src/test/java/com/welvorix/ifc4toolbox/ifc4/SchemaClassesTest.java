/*
 * Tests generated IFC4 classes beyond plain attributes. It covers the default project that
 * IfcModel builds for its minimum requirements, inverse sets that constructors and setters keep in
 * step with forward references, and derived attributes written as *.
 */
package com.welvorix.ifc4toolbox.ifc4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvorix.ifc4toolbox.ifcmodel.IfcModel;
import com.welvorix.step.core.SET;

import org.junit.jupiter.api.Test;

class SchemaClassesTest {

	@Test
	void minimumRequirementsBuildTheDefaultProject() {
		IfcModel model = new IfcModel(IfcModel.IfcSchema.IFC4);
		// Builds the default project. The test expects three units, all IfcSIUnit, and a geometric
		// representation context as the first context.
		model.checkAndSetMinimumRequirements();
		IfcProject project = model.getIfcProject();
		SET<IfcUnit> units = project.getUnitsInContext().getUnits();
		assertEquals(3, units.size());
		assertTrue(units.stream().allMatch(unit -> unit instanceof IfcSIUnit));
		assertTrue(project.getRepresentationContexts().iterator().next() instanceof IfcGeometricRepresentationContext);
	}

	@Test
	void doorInAStoreyIsFoundThroughTheInverses() {
		IfcDoor door = new IfcDoor();
		IfcBuildingStorey storey = new IfcBuildingStorey();
		SET<IfcProduct> elements = new SET<>();
		elements.add(door);
		// The constructor alone puts the relation into both the door's and the storey's inverse
		// sets, with no setter called.
		IfcRelContainedInSpatialStructure containment =
				new IfcRelContainedInSpatialStructure(null, null, null, null, elements, storey);
		assertEquals(storey, door.getContainedInStructure_Inverse().iterator().next().getRelatingStructure());
		assertTrue(storey.getContainsElements_Inverse().contains(containment));
	}

	@Test
	void changingTheRelatingProductMovesTheInverse() {
		IfcDoor door = new IfcDoor();
		IfcDoorType doorType = new IfcDoorType();
		IfcRelAssignsToProduct assignment = new IfcRelAssignsToProduct(null, null, null, null, null, null, door);
		// Replacing the relating product takes the relation out of the door's inverse set and puts
		// it into the door type's.
		assignment.setRelatingProduct(doorType);
		assertTrue(door.getReferencedBy_Inverse().isEmpty());
		assertEquals(assignment, doorType.getReferencedBy_Inverse().iterator().next());
	}

	@Test
	void siUnitWritesItsDerivedDimensionsAsStar() {
		IfcSIUnit metre = new IfcSIUnit(null, new IfcUnitEnum(IfcUnitEnum.IfcUnitEnum_internal.LENGTHUNIT), null,
				new IfcSIUnitName(IfcSIUnitName.IfcSIUnitName_internal.METRE));
		metre.setStepLineNumber(7);
		// The first attribute, passed as null, is derived and written as * rather than $. It is
		// also not reported as an unset demanded attribute.
		assertEquals("#7= IFCSIUNIT(*,.LENGTHUNIT.,$,.METRE.);", metre.getStepLine());
		assertTrue(metre.checkDemandedAttributes().getUnsetDemandedAttributes().isEmpty());
	}
}
