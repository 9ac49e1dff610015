/*
 * Checks that StepWriter writes a header and the entity lines, sorted by instance number, to a
 * file, a stream, a zip file, a file URL and an HTTP URL. writer builds the writer from a TreeMap
 * of Line entities, each printing a fixed line, plus either full header objects or only the
 * schema. unzip reads back the single entry of a written zip and checks its name. The HTTP test
 * runs a local HttpServer that stores the request body and answers 200 or 403 depending on the
 * path.
 */
package com.welvorix.step.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;
import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.STRING;
import com.welvorix.step.header.File_Description;
import com.welvorix.step.header.File_Name;
import com.welvorix.step.header.File_Schema;
import com.welvorix.step.header.SchemaName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StepWriterTest {

	@TempDir
	Path dir;

	/** A test entity that writes a fixed line. */
	private static class Line implements ClassInterface {
		private final int number;

		Line(int number) {
			this.number = number;
		}

		public String getStepLine() {
			// The number is printed with a trailing point, so #10 gives IFCLINE(10.).
			return "#" + number + "= IFCLINE(" + number + ".);";
		}

		public int getStepLineNumber() {
			return number;
		}

		public String getStepParameter(boolean typedParameter) {
			return "#" + number;
		}

		/**
		 * A new Line with the same number, not the same object.
		 */
		public Object clone() {
			return new Line(number);
		}

		public void addObjectChangeListener(ObjectChangeListener listener) {
		}

		public void removeObjectChangeListener(ObjectChangeListener listener) {
		}

		public void removeAllObjectChangeListeners() {
		}

		public String getClassName() {
			return "IfcLine";
		}
	}

	/**
	 * It starts with the ENDSEC that closes the header, so it follows FILE_SCHEMA directly. #10
	 * comes after #2, so the order is numeric, not textual.
	 */
	private static final String DATA = "ENDSEC;\nDATA;\n#1= IFCLINE(1.);\n#2= IFCLINE(2.);\n#10= IFCLINE(10.);\n"
			+ "ENDSEC;\nEND-ISO-10303-21;\n";

	private static StepWriter writer(boolean withHeader) {
		TreeMap<Integer, ClassInterface> entities = new TreeMap<Integer, ClassInterface>();
		// Inserted as 10, 2, 1; the expected output lists 1, 2, 10.
		for (int n : new int[] {10, 2, 1}) entities.put(n, new Line(n));
		File_Schema schema = new File_Schema();
		LIST<SchemaName> names = new LIST<SchemaName>();
		names.add(new SchemaName("IFC4", true));
		schema.setschemaIdentifiers(names);
		// Without header objects, description and name are null, and the writer must supply
		// defaults.
		if (!withHeader) return new StepWriter(entities, null, null, schema);
		File_Description description = new File_Description();
		LIST<STRING> texts = new LIST<STRING>();
		texts.add(new STRING("ViewDefinition [CoordinationView]", true));
		description.setdescription(texts);
		description.setimplementation_level(new STRING("2;1", true));
		File_Name name = new File_Name();
		name.setname(new STRING("house", true));
		name.settime_stamp(new STRING("2026-12-17T10:00:00", true));
		// Author and organization reuse the description list, so FULL repeats that text in both
		// fields.
		name.setauthor(texts);
		name.setorganization(texts);
		name.setpreprocessor_version(new STRING("p", true));
		name.setoriginating_system(new STRING("o", true));
		name.setauthorization(new STRING("a", true));
		return new StepWriter(entities, description, name, schema);
	}

	private static final String FULL = "ISO-10303-21;\nHEADER;\n"
			+ "FILE_DESCRIPTION(('ViewDefinition [CoordinationView]'),'2;1');\n"
			+ "FILE_NAME('house','2026-12-17T10:00:00',('ViewDefinition [CoordinationView]'),"
			+ "('ViewDefinition [CoordinationView]'),'p','o','a');\n"
			+ "FILE_SCHEMA(('IFC4'));\n" + DATA;

	/** Returns the one entry of the zip, checking its name. */
	private static String unzip(InputStream in, String entryName) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(in)) {
			ZipEntry entry = zip.getNextEntry();
			assertEquals(entryName, entry.getName());
			String text = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
			// A second entry would fail here, so the zip must hold exactly one.
			assertNull(zip.getNextEntry());
			return text;
		}
	}

	@Test
	void writesHeaderAndLinesInInstanceNameOrder() throws IOException {
		File file = dir.resolve("house.ifc").toFile();
		writer(true).writeStepfile(file);
		assertEquals(FULL, Files.readString(file.toPath()));
	}

	@Test
	void missingDescriptionAndNameGetPlainOnes() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writer(false).writeStepfile(out);
		String text = out.toString(StandardCharsets.UTF_8);
		// Defaults are an empty description with level '2;1', and empty FILE_NAME fields except
		// the time stamp.
		assertEquals("ISO-10303-21;\nHEADER;\nFILE_DESCRIPTION((''),'2;1');\n"
				+ "FILE_NAME('','TIME',(''),(''),'','','');\nFILE_SCHEMA(('IFC4'));\n" + DATA,
				text.replaceFirst("'\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d'", "'TIME'"));
	}

	@Test
	void zipHoldsOneIfcEntryNamedAfterTheFile() throws IOException {
		File zip = dir.resolve("house.zip").toFile();
		writer(true).writeZipFile(zip);
		// The entry takes the zip's base name with .ifc.
		assertEquals(FULL, unzip(Files.newInputStream(zip.toPath()), "house.ifc"));
	}

	@Test
	void fileUrlIsWrittenToItsFile() throws IOException {
		// toURI encodes the space as %20, yet the entry is named a b.ifc, so the URL path is
		// decoded.
		File zip = dir.resolve("a b.zip").toFile();
		writer(true).writeZipFile(zip.toURI().toURL());
		assertEquals(FULL, unzip(Files.newInputStream(zip.toPath()), "a b.ifc"));
	}

	@Test
	void httpUrlGetsTheZipAndFailsOnAnErrorStatus() throws IOException {
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		// Port 0 lets the system choose a free port, read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().transferTo(received);
			// The length -1 sends the status with no response body.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 403, -1);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			writer(true).writeZipFile(new URL(base + "/ok"));
			// For an HTTP URL the entry is named model.ifc rather than after the path.
			assertEquals(FULL, unzip(new ByteArrayInputStream(received.toByteArray()), "model.ifc"));
			// The 403 answer for /denied must surface as an IOException.
			assertThrows(IOException.class, () -> writer(true).writeZipFile(new URL(base + "/denied")));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
