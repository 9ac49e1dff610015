/*
 * Runs StepParser against the small TEST schema of TestSchema and checks the resulting instance
 * map, decoded values, references, inverse lists, header objects and progress events. The STEP
 * text comes from a temporary file, a zip file, or a zip stream loaded into URLFileCache. Every
 * parser is built through parser(), which registers the events list as a progress listener.
 * clearRegistry removes all listeners after each test through the static method on
 * StepParserTokenManager, so listeners do not carry over into the next test. The error cases check
 * that each ParseException message names the failing line or the refused schema.
 */
package com.welvorix.step.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvorix.step.core.LIST;
import com.welvorix.step.core.SET;
import com.welvorix.step.core.STRING;
import com.welvorix.step.header.SchemaName;
import com.welvorix.step.parser.TestSchema.Entity;
import com.welvorix.step.parser.generated.ParseException;
import com.welvorix.step.parser.generated.StepParserTokenManager;
import com.welvorix.step.parser.util.ProgressEvent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StepParserTest {

	static final String HEADER = "ISO-10303-21;\nHEADER;\nFILE_DESCRIPTION(('ViewDefinition [CoordinationView]'),'2;1');\n"
			+ "FILE_NAME('t.ifc','2024-01-31T12:00:00',('Ann'),('Org'),'pre','sys','');\nFILE_SCHEMA(('TEST'));\nENDSEC;\n";

	static final String FILE = HEADER + "DATA;\n/* a comment */\n"
			+ "#1=THING('It''s \\X2\\00FC\\X0\\',2.5,.B.,LABEL('x'),((1,2),(3)),#3,(#3,#2));\n"
			+ "#2=THING('',1.E-05,$,#3,(),$,());\n"
			+ "#3=POINT((0.,-0.5,1));\n"
			+ "#4=UNKNOWN(1);\n"
			+ "#5=THING('a',3,*,$,((2.)),#4,(#4,#6));\n"
			+ "#6=POINT((1.),2);\n"
			+ "ENDSEC;\nEND-ISO-10303-21;\n";

	@TempDir
	File dir;

	final List<ProgressEvent> events = new ArrayList<ProgressEvent>();

	@AfterEach
	void clearRegistry() {
		StepParserTokenManager.removeAllStepParserPogressListeners();
	}

	StepParser parser() {
		StepParser parser = new StepParser(new TestSchema());
		// events::add collects every event, so tests can check the messages and the final percent.
		parser.addStepParserProgressListener(events::add);
		return parser;
	}

	File write(String name, String content) throws IOException {
		File file = new File(dir, name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	void readsValuesReferencesInversesAndHeader() throws Exception {
		StepParser parser = parser();
		parser.readStepFile(write("t.ifc", FILE));

		// #4 and #6 are dropped instead of stopping the parse.
		assertEquals("[1, 2, 3, 5]", parser.getEntityInstanceNameMap().keySet().toString());
		Entity e1 = (Entity) parser.getEntityInstanceNameMap().get(1);
		Entity e2 = (Entity) parser.getEntityInstanceNameMap().get(2);
		Entity e3 = (Entity) parser.getEntityInstanceNameMap().get(3);
		// getValue keeps the text as written, with the doubled apostrophe and the escape, while
		// getDecodedValue resolves both.
		assertEquals("It''s \\X2\\00FC\\X0\\", ((STRING) e1.get(0)).getValue());
		assertEquals("It's \u00fc", ((STRING) e1.get(0)).getDecodedValue());
		assertEquals(2.5, ((TestSchema.Length) e1.get(1)).getValue());
		// The enumeration value is stored without its dots.
		assertEquals("B", ((TestSchema.Kind) e1.get(2)).getValue());
		// LABEL('x') is a typed parameter and is built as a Label through getInstance to fill the
		// Value attribute.
		assertEquals("x", ((TestSchema.Label) e1.get(3)).getDecodedValue());
		assertEquals("((1,2),(3))", ((LIST<?>) e1.get(4)).getStepParameter(false));
		// #3 is defined after #1, yet the forward reference resolves to the very object read for
		// #3.
		assertSame(e3, e1.get(5));
		// The SET keeps the order written in the file, #3 before #2.
		assertEquals(List.of(e3, e2), new ArrayList<Object>((SET<?>) e1.get(6)));
		assertEquals(1.E-05, ((TestSchema.Length) e2.get(1)).getValue());
		assertSame(e3, e2.get(3));
		// The integer 1 in the POINT list becomes a Length and prints as 1.
		assertEquals("(0.,-0.5,1.)", ((LIST<?>) e3.get(0)).getStepParameter(false));
		assertEquals(3, e3.getStepLineNumber());
		// Only direct Entity parameters count in initialize, so #1 appears once although it also
		// holds #3 inside its SET. #5 is absent because its own references point at dropped
		// instances.
		assertEquals(List.of(e1, e2), e3.usedBy);

		assertEquals("FILE_DESCRIPTION(('ViewDefinition [CoordinationView]'),'2;1');",
				parser.getFile_Description().getStepLine());
		assertEquals("Ann", parser.getFile_Name().getauthor().get(0).getDecodedValue());
		assertEquals("TEST", ((SchemaName) parser.getFile_Schema().getschemaIdentifiers().get(0)).getDecodedValue());
		assertEquals(100, events.get(events.size() - 1).getPercent());
	}

	@Test
	void skipsUnknownAndMisfitInstancesAndReadsNumbersSensibly() throws Exception {
		StepParser parser = parser();
		parser.readStepFile(write("t.ifc", FILE));

		Entity e5 = (Entity) parser.getEntityInstanceNameMap().get(5);
		// The integer 3 given for a LENGTH attribute is read as the double 3.0.
		assertEquals(3.0, ((TestSchema.Length) e5.get(1)).getValue());
		// The * for attribute 2 reads as null.
		assertNull(e5.get(2));
		// The 2. inside a LIST<LIST<INTEGER>> is read as the integer 2.
		assertEquals("((2))", ((LIST<?>) e5.get(4)).getStepParameter(false));
		// A reference to a dropped instance becomes null, and a SET holding only such references
		// ends up empty.
		assertNull(e5.get(5));
		assertTrue(((SET<?>) e5.get(6)).isEmpty());
		// The skip messages give the type name and the file line of each dropped instance.
		assertTrue(events.stream().anyMatch(e -> e.getMessage().contains("UNKNOWN at line 12")));
		assertTrue(events.stream().anyMatch(e -> e.getMessage().contains("POINT at line 14")));
	}

	@Test
	void readsZippedFileThroughFileAndStream() throws Exception {
		File zip = new File(dir, "t.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// An empty entry comes before the model, so the readers have to look past the first
			// entry.
			out.putNextEntry(new ZipEntry("readme.txt"));
			out.putNextEntry(new ZipEntry("model.ifc"));
			out.write(FILE.getBytes(StandardCharsets.US_ASCII));
		}
		StepParser fromFile = parser();
		fromFile.readZipFile(zip);
		URLFileCache cache = new URLFileCache();
		// The cache is filled from the zip bytes, and the parser then reads the STEP text out of
		// it.
		cache.loadZipFile(new ByteArrayInputStream(Files.readAllBytes(zip.toPath())));
		StepParser fromStream = parser();
		fromStream.readStepFile(cache);

		for (StepParser parser : List.of(fromFile, fromStream)) {
			// Both routes give the same four instances as the plain file.
			assertEquals(4, parser.getEntityInstanceNameMap().size());
			Entity e3 = (Entity) parser.getEntityInstanceNameMap().get(3);
			assertEquals("(0.,-0.5,1.)", ((LIST<?>) e3.get(0)).getStepParameter(false));
		}
	}

	@Test
	void brokenSyntaxNamesTheLine() throws Exception {
		File missingComma = write("a.ifc", HEADER + "DATA;\n#1=POINT((1.) 2.);\nENDSEC;\nEND-ISO-10303-21;\n");
		File strayCharacter = write("b.ifc", HEADER + "DATA;\n#1=POINT((1.));\n#2=POINT(@);\nENDSEC;\nEND-ISO-10303-21;\n");
		assertTrue(assertThrows(ParseException.class, () -> parser().readStepFile(missingComma)).getMessage()
				.contains("line 8"));
		assertTrue(assertThrows(ParseException.class, () -> parser().readStepFile(strayCharacter)).getMessage()
				.contains("line 9"));
	}

	@Test
	void unsupportedSchemaIsRefused() throws Exception {
		// With OTHER, TestSchema returns no factory, and the parser refuses the file naming that
		// schema.
		File file = write("a.ifc", FILE.replace("('TEST')", "('OTHER')"));
		assertTrue(assertThrows(ParseException.class, () -> parser().readStepFile(file)).getMessage()
				.contains("OTHER"));
	}

	@Test
	void removingListenersClearsThemFromTheRegistry() throws Exception {
		StepParser parser = parser();
		// events stays empty, so the instance method also removes the listener added in parser().
		parser.removeAllStepParserPogressListeners();
		parser.readStepFile(write("t.ifc", FILE));
		assertTrue(events.isEmpty());
	}
}
