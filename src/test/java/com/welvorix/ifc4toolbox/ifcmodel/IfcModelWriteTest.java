/*
 * Round-trip tests for IfcModel writing. Models built in memory are written to a STEP file, a byte
 * stream or a zip and read into a new model. assertSameLines compares the object count and each
 * object's line, found by its entity instance number. Further tests cover the default project of
 * an empty IFC4 model, refusal of a non-IFC4 schema on write, listener events for add, remove and
 * load, and reuse after clearModel.
 */
package com.welvorix.ifc4toolbox.ifcmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvorix.ifc4toolbox.ifc4.IfcCartesianPoint;
import com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId;
import com.welvorix.ifc4toolbox.ifc4.IfcLabel;
import com.welvorix.ifc4toolbox.ifc4.IfcLengthMeasure;
import com.welvorix.ifc4toolbox.ifc4.IfcWall;
import com.welvorix.ifc4toolbox.ifc4.IfcWallTypeEnum;
import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.LIST;
import com.welvorix.step.header.File_Schema;
import com.welvorix.step.header.SchemaName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IfcModelWriteTest {

	@TempDir
	Path dir;

	private static IfcCartesianPoint point() {
		LIST<IfcLengthMeasure> xyz = new LIST<IfcLengthMeasure>();
		xyz.add(new IfcLengthMeasure(1.5));
		xyz.add(new IfcLengthMeasure(-2.0));
		return new IfcCartesianPoint(xyz);
	}

	private static IfcWall wall() {
		// The label holds quotes and a non-ASCII letter, so the round trip checks both how the
		// text is written and how it is decoded on reading.
		return new IfcWall(new IfcGloballyUniqueId("2O2Fr$t4X7Zf8NOew3FLOH"), null,
				new IfcLabel("Wand 'A' \u00e4", true), null, null, null, null, null, new IfcWallTypeEnum("SHEAR"));
	}

	/**
	 * Objects are matched by number, so reading must keep the numbers that were written.
	 */
	private static void assertSameLines(IfcModel expected, IfcModel actual) {
		assertEquals(expected.getNumberOfElements(), actual.getNumberOfElements());
		for (ClassInterface ci : expected.getObjects()) {
			assertEquals(ci.getStepLine(),
					actual.getObjectByEntityInstanceName(ci.getStepLineNumber()).getStepLine());
		}
	}

	@Test
	void writtenModelReadsBackTheSame() throws Exception {
		IfcModel model = new IfcModel();
		model.addObject(point());
		model.addObject(wall());
		File file = dir.resolve("model.ifc").toFile();
		model.writeStepFile(file);

		IfcModel read = new IfcModel();
		read.readStepFile(file);
		assertSameLines(model, read);
		IfcWall wall = (IfcWall) read.getObjectByID("2O2Fr$t4X7Zf8NOew3FLOH");
		assertEquals("Wand 'A' \u00e4", wall.getName().getDecodedValue());
		// Exactly one wall is found after reading, so the read made no duplicates.
		assertEquals(1, read.getCollection(IfcWall.class).size());
	}

	@Test
	void emptyModelGetsTheDefaultProject() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// This model has the IFC4 schema and no objects. The written file still holds a project
		// named "Default Project" and the schema name.
		new IfcModel(IfcModel.IfcSchema.IFC4).writeStepFile(out);

		IfcModel read = new IfcModel();
		read.readStepFile(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("Default Project", read.getIfcProject().getName().getDecodedValue());
		assertEquals("IFC4", read.getFile_SchemaString());
	}

	@Test
	void zipReadsBackTheSame() throws Exception {
		IfcModel model = new IfcModel();
		model.addObject(wall());
		File zip = dir.resolve("model.zip").toFile();
		model.writeZipFile(zip);

		IfcModel read = new IfcModel();
		read.readZipFile(zip);
		assertSameLines(model, read);
	}

	@Test
	void otherSchemaIsRefused() {
		IfcModel model = new IfcModel();
		File_Schema schema = new File_Schema();
		LIST<SchemaName> names = new LIST<SchemaName>();
		names.add(new SchemaName("IFC2X3", true));
		schema.setschemaIdentifiers(names);
		// With IFC2X3 as the only schema name, writeStepFile throws.
		model.setFile_Schema(schema);
		assertThrows(RuntimeException.class, () -> model.writeStepFile(new ByteArrayOutputStream()));
	}

	@Test
	void listenersHearAddRemoveAndLoad() throws Exception {
		// A file holding only the default project, used later as the source for the load event.
		File empty = dir.resolve("empty.ifc").toFile();
		new IfcModel(IfcModel.IfcSchema.IFC4).writeStepFile(empty);
		List<String> heard = new ArrayList<String>();
		IfcModel model = new IfcModel(IfcModel.IfcSchema.IFC4);
		model.addIfcModelListener(new IfcModelListener() {
			public void modelObjectsAdded(Collection<ClassInterface> objects) { heard.add("added " + objects.size()); }
			public void modelObjectsRemoved(Collection<ClassInterface> objects) { heard.add("removed " + objects.size()); }
			public void modelContentChanged() { heard.add("changed"); }
			public void modelObjectAdded(ClassInterface object) { heard.add("added " + object.getClassName()); }
			public void modelObjectRemoved(ClassInterface object) { heard.add("removed " + object.getClassName()); }
		});
		IfcWall wall = wall();
		model.addObject(wall);
		List<ClassInterface> points = List.of(point(), point());
		model.addObjects(points);
		model.removeObject(wall);
		model.removeObjects(points);
		model.readStepFile(empty);
		// A single add or remove reports the object's class name, and a batch reports its count.
		// Reading a file reports only a content change, with no add events.
		assertEquals(List.of("added " + wall.getClassName(), "added 2", "removed " + wall.getClassName(),
				"removed 2", "changed"), heard);
	}

	@Test
	void clearedModelCanBeFilledAgain() throws Exception {
		IfcModel model = new IfcModel();
		model.addObject(point());
		model.clearModel();
		assertEquals(0, model.getNumberOfElements());

		IfcCartesianPoint point = point();
		model.addObject(point);
		// After clearModel, numbering starts again at 1.
		assertEquals(1, point.getStepLineNumber());
		model.writeStepFile(new ByteArrayOutputStream());
		// Only a point was added, yet the test expects a project to exist once the model has been
		// written.
		assertNotNull(model.getIfcProject());
	}
}
