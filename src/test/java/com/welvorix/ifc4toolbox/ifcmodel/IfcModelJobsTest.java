/*
 * Exercises IfcModel against examples/sample.ifc. It reads from file, URL, stream and
 * URLFileCache, writes STEP and zip files and reads them back, and checks numbering, listeners,
 * type-cache lookups, inverse upkeep, cloning and the header. sample reads the file into a fresh
 * model. assertIsSample compares every written object line with the file's data lines in order, so
 * the numbers asserted here (21 objects, 9 IfcRoot, walls at #18, door at #20) follow from that
 * file's content.
 */
package com.welvorix.ifc4toolbox.ifcmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvorix.ifc4toolbox.ifc4.IfcBuildingStorey;
import com.welvorix.ifc4toolbox.ifc4.IfcCartesianPoint;
import com.welvorix.ifc4toolbox.ifc4.IfcCrewResourceType;
import com.welvorix.ifc4toolbox.ifc4.IfcDoor;
import com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId;
import com.welvorix.ifc4toolbox.ifc4.IfcIdentifier;
import com.welvorix.ifc4toolbox.ifc4.IfcLabel;
import com.welvorix.ifc4toolbox.ifc4.IfcLengthMeasure;
import com.welvorix.ifc4toolbox.ifc4.IfcLocalPlacement;
import com.welvorix.ifc4toolbox.ifc4.IfcMaterialProfile;
import com.welvorix.ifc4toolbox.ifc4.IfcMaterialProfileSet;
import com.welvorix.ifc4toolbox.ifc4.IfcProduct;
import com.welvorix.ifc4toolbox.ifc4.IfcProject;
import com.welvorix.ifc4toolbox.ifc4.IfcPropertySet;
import com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition;
import com.welvorix.ifc4toolbox.ifc4.IfcPropertySingleValue;
import com.welvorix.ifc4toolbox.ifc4.IfcRelContainedInSpatialStructure;
import com.welvorix.ifc4toolbox.ifc4.IfcRelSpaceBoundary2ndLevel;
import com.welvorix.ifc4toolbox.ifc4.IfcRoot;
import com.welvorix.ifc4toolbox.ifc4.IfcSpatialElement;
import com.welvorix.ifc4toolbox.ifc4.IfcWall;
import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;
import com.welvorix.step.core.STRING;
import com.welvorix.step.header.File_Description;
import com.welvorix.step.parser.URLFileCache;
import com.welvorix.step.parser.util.ProgressEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class IfcModelJobsTest {

	private static final File SAMPLE = new File("examples/sample.ifc");

	/**
	 * JUnit fills this with a new temporary folder for each test and removes it afterwards.
	 */
	@TempDir
	Path dir;

	private static IfcModel sample(boolean typeCacheEnabled) throws Exception {
		IfcModel model = new IfcModel(typeCacheEnabled);
		model.readStepFile(SAMPLE);
		return model;
	}

	/**
	 * A single coordinate of 0.0 is enough to build a point that refers to no other object.
	 */
	private static IfcCartesianPoint point() {
		LIST<IfcLengthMeasure> xyz = new LIST<IfcLengthMeasure>();
		xyz.add(new IfcLengthMeasure(0.0));
		return new IfcCartesianPoint(xyz);
	}

	/**
	 * Only lines starting with # are kept, which are the data-section entries. The model must give
	 * its objects in file order and write each line exactly as it was read.
	 */
	private static void assertIsSample(IfcModel model) throws Exception {
		List<String> lines = new ArrayList<String>();
		for (ClassInterface ci : model.getObjects()) lines.add(ci.getStepLine());
		List<String> fileLines = new ArrayList<String>(Files.readAllLines(SAMPLE.toPath(), StandardCharsets.UTF_8));
		fileLines.removeIf(line -> !line.startsWith("#"));
		assertEquals(fileLines, lines);
	}

	@Test
	void readsTheSampleFromFileUrlStreamAndCache() throws Exception {
		IfcModel model = new IfcModel();
		// The same model reads the sample four times. Each assertion sees exactly the file's
		// lines, so every read replaces the earlier content instead of adding to it.
		model.readStepFile(SAMPLE);
		assertIsSample(model);
		model.readStepFile(SAMPLE.toURI().toURL());
		assertIsSample(model);
		try (InputStream in = new FileInputStream(SAMPLE)) {
			model.readStepFile(in);
		}
		assertIsSample(model);
		URLFileCache cache = new URLFileCache();
		// The cache loads the file first, and the model then reads from the cache.
		cache.loadStepFile(SAMPLE.toURI().toURL());
		model.readStepFile(cache);
		assertIsSample(model);
		// Line #5 wraps a set in a typed parameter and refers forward to #3 and #4, which appear
		// later in the data. Reading must resolve those references and write the typed set back
		// unchanged.
		String typedSet = "#5= IFCRELDEFINESBYPROPERTIES('1hqIFTRjfV6AWq_bMtnZwV',$,$,$,(#1),IFCPROPERTYSETDEFINITIONSET((#3,#4)));";
		model.readStepFile(new ByteArrayInputStream(("ISO-10303-21;HEADER;FILE_SCHEMA(('IFC4'));ENDSEC;DATA;\n"
				+ "#1= IFCWALL('1hqIFTRjfV6AWq_bMtnZwQ',$,'Wand A',$,$,$,$,$,$);\n" + typedSet + "\n"
				+ "#2= IFCPROPERTYSINGLEVALUE('Width',$,IFCLENGTHMEASURE(0.365),$);\n"
				+ "#3= IFCPROPERTYSET('1hqIFTRjfV6AWq_bMtnZwU',$,'Pset_WallCommon',$,(#2));\n"
				+ "#4= IFCPROPERTYSET('1hqIFTRjfV6AWq_bMtnZwX',$,'Pset_Other',$,(#2));\nENDSEC;END-ISO-10303-21;\n")
				.getBytes(StandardCharsets.UTF_8)));
		assertEquals(typedSet, model.getObjectByEntityInstanceName(5).getStepLine());
	}

	@Test
	void zipsWrittenToFileUrlAndStreamReadBack() throws Exception {
		IfcModel model = sample(false);
		File toFile = dir.resolve("file.ifczip").toFile();
		File toUrl = dir.resolve("url.ifczip").toFile();
		ByteArrayOutputStream toStream = new ByteArrayOutputStream();
		// Each write target is read back through a different path: the file via its URL, the
		// URL-written file as a File, and the stream's bytes as a stream.
		model.writeZipFile(toFile);
		model.writeZipFile(toUrl.toURI().toURL());
		model.writeZipFile(toStream);

		IfcModel read = new IfcModel();
		read.readZipFile(toFile.toURI().toURL());
		assertIsSample(read);
		read.readZipFile(toUrl);
		assertIsSample(read);
		read.readZipFile(new ByteArrayInputStream(toStream.toByteArray()));
		assertIsSample(read);
	}

	@Test
	void stepFileToAUrlIsWrittenAsAStepFile() throws Exception {
		File file = dir.resolve("model.ifc").toFile();
		// Writing to a file URL produces a plain STEP file that readStepFile(File) accepts.
		sample(false).writeStepFile(file.toURI().toURL());
		IfcModel read = new IfcModel();
		read.readStepFile(file);
		assertIsSample(read);
	}

	@Test
	void addedObjectsAreNumberedAfterTheHighestAndRemovedByTheirNumber() throws Exception {
		IfcModel model = sample(false);
		ClassInterface door = model.getObjectByEntityInstanceName(20);
		model.removeObject(door);
		// The highest remaining number is 21, so the gap left by removing #20 is not reused and
		// the point gets 22.
		IfcCartesianPoint point = point();
		model.addObject(point);
		assertEquals(22, point.getStepLineNumber());
		List<ClassInterface> points = List.of(point(), point());
		// A batch continues from the highest number, giving 23 and 24 in list order.
		model.addObjects(points);
		assertEquals(List.of(23, 24), Arrays.asList(points.get(0).getStepLineNumber(), points.get(1).getStepLineNumber()));
		// Adding an object already in the model gives it a new number, 25, and frees 22. The test
		// also expects the object count not to grow.
		model.addObject(point);
		assertEquals(25, point.getStepLineNumber());
		assertNull(model.getObjectByEntityInstanceName(22));
		model.removeObjects(points);
		// The 20 sample objects left after removing the door, plus the one point, make 21.
		assertEquals(21, model.getNumberOfElements());
		assertFalse(model.containsObject(door));
		assertTrue(model.containsObject(point));
	}

	@Test
	void setterTellsTheObjectChangeListeners() throws Exception {
		IfcWall wall = (IfcWall) sample(false).getObjectByEntityInstanceName(18);
		List<ClassInterface> changed = new ArrayList<ClassInterface>();
		ObjectChangeListener listener = changed::add;
		wall.addObjectChangeListener(listener);
		wall.setName(new IfcLabel("East Wall", true));
		// After removal, the second setName is not heard, so the wall appears once.
		wall.removeObjectChangeListener(listener);
		wall.setName(new IfcLabel("West Wall", true));
		assertEquals(List.of(wall), changed);
		IfcPropertySingleValue property = new IfcPropertySingleValue();
		// Two listeners each remove themselves while being told of a change. The test expects both
		// to hear the single setName, so removing a listener inside its own callback must not make
		// the other one miss the call.
		for (int i = 0; i < 2; i++) {
			property.addObjectChangeListener(new ObjectChangeListener() {
				public void ifcModelObjectChange(ClassInterface changedObject) {
					changed.add(changedObject);
					property.removeObjectChangeListener(this);
				}
			});
		}
		property.setName(new IfcIdentifier("Width", true));
		assertEquals(List.of(wall, property, property), changed);
	}

	@Test
	void progressListenerHearsItsOwnReadsOnly() throws Exception {
		List<ProgressEvent> events = new ArrayList<ProgressEvent>();
		IfcModel model = new IfcModel();
		model.addStepParserProgressListener(events::add);
		model.readStepFile(SAMPLE);
		// the parser's last event is 100, then the model sends its final one
		assertEquals(100, events.get(events.size() - 2).getPercent());
		// The data line is cut off, so reading it must throw.
		byte[] broken = "ISO-10303-21;HEADER;FILE_SCHEMA(('IFC4'));ENDSEC;DATA;#1=IFCWALL(;".getBytes(StandardCharsets.UTF_8);
		assertThrows(Exception.class, () -> model.readStepFile(new ByteArrayInputStream(broken)));
		int heard = events.size();
		// A second model reading the sample must not reach this listener, so the event count stays
		// as it was.
		new IfcModel().readStepFile(SAMPLE);
		assertEquals(heard, events.size());
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void findsObjectsWithAndWithoutTheTypeCache(boolean typeCacheEnabled) throws Exception {
		IfcModel model = sample(typeCacheEnabled);
		// The sample holds 9 IfcRoot objects. The same counts are expected whether the type cache
		// is on or off.
		assertEquals(9, model.getCollection(IfcRoot.class).size());
		String guid = model.getNewGlobalUniqueId();
		IfcWall wall = new IfcWall(new IfcGloballyUniqueId(guid), null, null, null, null, null, null, null, null);
		model.addObject(wall);
		assertTrue(model.getCollection(IfcRoot.class).contains(wall));
		// A wall added after reading is found by its GUID through getObjectByID and
		// containsObject.
		assertSame(wall, model.getObjectByID(guid));
		assertTrue(model.containsObject(guid));
		// Each ID asked for becomes a key. An unknown ID maps to null rather than being left out.
		HashMap<String, IfcRoot> found = model.getObjectsByIDs(List.of(guid, "unknown"));
		assertSame(wall, found.get(guid));
		assertTrue(found.containsKey("unknown") && found.get("unknown") == null);

		model.removeObject(wall);
		assertFalse(model.getCollection(IfcRoot.class).contains(wall));
		assertFalse(model.containsObject(guid));
		// After the added wall is removed, the sample's own two walls remain.
		assertEquals(2, model.getCollection(IfcWall.class).size());
	}

	@Test
	void readingAnotherFileRenewsTheTypeCache() throws Exception {
		IfcModel model = sample(true);
		assertEquals("Sample House", model.getIfcProject().getName().getDecodedValue());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An empty IFC4 model writes its default project to memory. Reading that into the cached
		// model must replace the cached project, as the changed name shows.
		new IfcModel(IfcModel.IfcSchema.IFC4).writeStepFile(out);
		model.readStepFile(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("Default Project", model.getIfcProject().getName().getDecodedValue());
	}

	@Test
	void entityInstanceNamesAreSortedAndAMapCopy() throws Exception {
		IfcModel model = sample(false);
		// The keys run from 1 to 21.
		assertEquals(List.of(1, 21), List.of(model.getObjectsSortedByEntityInstanceName().firstKey(),
				model.getObjectsSortedByEntityInstanceName().lastKey()));
		// Clearing the returned map leaves the model's 21 objects in place, so the map is a copy.
		model.getObjectsSortedByEntityInstanceName().clear();
		assertEquals(21, model.getNumberOfElements());
	}

	@Test
	void secondProjectIsRefused() throws Exception {
		IfcModel model = sample(false);
		// With a second IfcProject in the model, getIfcProject throws IllegalArgumentException.
		model.addObject(new IfcProject());
		assertThrows(IllegalArgumentException.class, model::getIfcProject);
	}

	@Test
	void aggregateChangesKeepTheInverseInStep() throws Exception {
		IfcModel model = sample(false);
		IfcRelContainedInSpatialStructure containment =
				(IfcRelContainedInSpatialStructure) model.getObjectByEntityInstanceName(21);
		IfcDoor door = (IfcDoor) model.getObjectByEntityInstanceName(20);
		// Removing the door from #21 empties the door's inverse set. The line is then written with
		// the two remaining elements and the structure #15.
		containment.removeRelatedElements(door);
		assertTrue(door.getContainedInStructure_Inverse().isEmpty());
		assertTrue(containment.getStepLine().contains("(#18,#19),#15"));
		IfcWall wall = new IfcWall();
		containment.addRelatedElements(wall);
		assertEquals(containment, wall.getContainedInStructure_Inverse().iterator().next());
	}

	@Test
	void setParametersMovesTheInverses() throws Exception {
		IfcModel model = sample(false);
		IfcRelContainedInSpatialStructure containment =
				(IfcRelContainedInSpatialStructure) model.getObjectByEntityInstanceName(21);
		IfcDoor door = (IfcDoor) model.getObjectByEntityInstanceName(20);
		IfcSpatialElement storey = containment.getRelatingStructure();
		IfcWall wall = new IfcWall();
		SET<IfcProduct> walls = new SET<IfcProduct>();
		walls.add(wall);
		// setParameters replaces every attribute at once. The old related elements and old
		// structure lose the relation from their inverse sets, and the new wall gains it.
		containment.setParameters(null, null, null, null, walls, new IfcBuildingStorey());
		assertFalse(door.getContainedInStructure_Inverse().contains(containment));
		assertFalse(storey.getContainsElements_Inverse().contains(containment));
		assertSame(containment, wall.getContainedInStructure_Inverse().iterator().next());
		IfcLocalPlacement placement = new IfcLocalPlacement();
		IfcLocalPlacement moved = new IfcLocalPlacement();
		wall.setParameters(null, null, null, null, null, placement, null);
		// The second call moves the wall from the first placement's inverse set to the second's.
		wall.setParameters(null, null, null, null, null, moved, null);
		assertFalse(placement.getPlacesObject_Inverse().contains(wall));
		assertSame(wall, moved.getPlacesObject_Inverse().iterator().next());
		IfcPropertySet propertySet = new IfcPropertySet();
		SET<IfcPropertySetDefinition> propertySets = new SET<IfcPropertySetDefinition>();
		propertySets.add(propertySet);
		IfcCrewResourceType crewType = new IfcCrewResourceType();
		// The set passed at the sixth place puts the crew type into the property set's DefinesType
		// inverse.
		crewType.setParameters(null, null, null, null, null, propertySets, null, null, null);
		assertSame(crewType, propertySet.getDefinesType_Inverse().iterator().next());
	}

	@Test
	void cloneCopiesTheAttributesAndShallowCopySharesThem() throws Exception {
		IfcWall wall = (IfcWall) sample(false).getObjectByEntityInstanceName(18);
		// clone gives the copy its own attribute objects, while shallowCopy shares the same ones.
		IfcWall clone = (IfcWall) wall.clone();
		IfcWall copy = (IfcWall) wall.shallowCopy();
		assertNotSame(wall.getName(), clone.getName());
		assertNotSame(wall.getOwnerHistory(), clone.getOwnerHistory());
		assertEquals("North Wall", clone.getName().getDecodedValue());
		assertSame(wall.getName(), copy.getName());
		assertSame(wall.getOwnerHistory(), copy.getOwnerHistory());
		IfcRelSpaceBoundary2ndLevel boundary = new IfcRelSpaceBoundary2ndLevel();
		IfcRelSpaceBoundary2ndLevel other = new IfcRelSpaceBoundary2ndLevel();
		boundary.setCorrespondingBoundary(other);
		// The two boundaries refer to each other. The clone gets a new partner whose back
		// reference points to the clone, not to the original.
		other.setCorrespondingBoundary(boundary);
		IfcRelSpaceBoundary2ndLevel boundaryClone = (IfcRelSpaceBoundary2ndLevel) boundary.clone();
		assertNotSame(other, boundaryClone.getCorrespondingBoundary());
		assertSame(boundaryClone, boundaryClone.getCorrespondingBoundary().getCorrespondingBoundary());
		IfcMaterialProfile profile = new IfcMaterialProfile();
		LIST<IfcMaterialProfile> profiles = new LIST<IfcMaterialProfile>();
		profiles.add(profile);
		IfcMaterialProfileSet profileSet = new IfcMaterialProfileSet();
		profileSet.setMaterialProfiles(profiles);
		// shallowCopy leaves the profile's inverse pointing at the original set.
		profileSet.shallowCopy();
		assertSame(profileSet, profile.getToMaterialProfileSet_Inverse());
	}

	@Test
	void headerIsReadAndWrittenBack() throws Exception {
		IfcModel model = sample(false);
		assertEquals("sample.ifc", model.getFile_Name().getname().getDecodedValue());
		assertEquals("IFC4", model.getFile_SchemaString());
		File_Description description = new File_Description();
		LIST<STRING> texts = new LIST<STRING>();
		texts.add(new STRING("ViewDefinition [ReferenceView]", true));
		description.setdescription(texts);
		description.setimplementation_level(new STRING("2;1", true));
		// The new description replaces the sample's. The written FILE_NAME still carries the name,
		// timestamp and author read from the file.
		model.setFile_Description(description);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		model.writeStepFile(out);
		String written = out.toString(StandardCharsets.UTF_8);
		assertTrue(written.contains("FILE_DESCRIPTION(('ViewDefinition [ReferenceView]'),'2;1');"), written);
		assertTrue(written.contains("FILE_NAME('sample.ifc','2026-12-17T10:00:00',('Example Author')"), written);
	}

	@Test
	void modelWithoutASchemaHasNoSchemaString() {
		// A model made without a schema throws when asked for its schema string.
		assertThrows(RuntimeException.class, () -> new IfcModel().getFile_SchemaString());
	}
}
