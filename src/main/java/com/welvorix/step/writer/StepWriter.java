package com.welvorix.step.writer;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.STRING;
import com.welvorix.step.header.File_Description;
import com.welvorix.step.header.File_Name;
import com.welvorix.step.header.File_Schema;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes entity instances and a header as an ISO 10303-21 exchange structure, as a STEP file or
 * as the one <code>.ifc</code> entry of a zip file.
 */
public class StepWriter {

	private TreeMap<Integer, ClassInterface> entities;

	private File_Description fileDescription;

	private File_Name fileName;

	private File_Schema fileSchema;

	/**
	 * @param entities the entity instances by their entity instance names
	 * @param fileDescription the FILE_DESCRIPTION, or null for a plain one
	 * @param fileName the FILE_NAME, or null for a plain one with the current time stamp
	 * @param fileSchema the FILE_SCHEMA
	 */
	public StepWriter(TreeMap<Integer, ClassInterface> entities, File_Description fileDescription,
			File_Name fileName, File_Schema fileSchema) {
		this.entities = entities;
		this.fileDescription = fileDescription != null ? fileDescription : plainFile_Description();
		this.fileName = fileName != null ? fileName : plainFile_Name();
		this.fileSchema = fileSchema;
	}

	/**
	 * Writes the STEP file.
	 * @param file the file to be written
	 * @throws IOException where the file cannot be written
	 */
	public void writeStepfile(File file) throws IOException {
		try (OutputStream os = new FileOutputStream(file)) {
			writeStepfile(os);
		}
	}

	/**
	 * Writes the STEP file to the stream, which is flushed but left open.
	 * @param os the stream to be written to
	 * @throws IOException where the stream cannot be written
	 */
	public void writeStepfile(OutputStream os) throws IOException {
		Writer out = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
		out.write("ISO-10303-21;\nHEADER;\n");
		out.write(fileDescription.getStepLine() + "\n");
		out.write(fileName.getStepLine() + "\n");
		out.write(fileSchema.getStepLine() + "\n");
		out.write("ENDSEC;\nDATA;\n");
		for (ClassInterface entity : entities.values()) {
			out.write(entity.getStepLine() + "\n");
		}
		out.write("ENDSEC;\nEND-ISO-10303-21;\n");
		out.flush();
	}

	/**
	 * Writes the zip file; its entry is named after it, e.g. <code>house.ifc</code> in
	 * <code>house.zip</code>.
	 * @param file the file to be written
	 * @throws IOException where the file cannot be written
	 */
	public void writeZipFile(File file) throws IOException {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		try (OutputStream os = new FileOutputStream(file)) {
			writeZipFile(os, (dot > 0 ? name.substring(0, dot) : name) + ".ifc");
		}
	}

	/**
	 * Writes the STEP file to the URL: a <code>file:</code> URL to its file, any other to the
	 * output stream of its connection.
	 * @param url the URL to be written to
	 * @throws IOException where the URL cannot be written
	 */
	public void writeStepfile(URL url) throws IOException {
		writeToUrl(url, false);
	}

	/**
	 * Writes the zip file to the URL: a <code>file:</code> URL to its file, any other to the
	 * output stream of its connection.
	 * @param url the URL to be written to
	 * @throws IOException where the URL cannot be written
	 */
	public void writeZipFile(URL url) throws IOException {
		writeToUrl(url, true);
	}

	private void writeToUrl(URL url, boolean zip) throws IOException {
		if ("file".equals(url.getProtocol())) {
			try {
				File file = new File(url.toURI());
				if (zip) writeZipFile(file); else writeStepfile(file);
			} catch (URISyntaxException e) {
				throw new IOException("Not a file: " + url, e);
			}
			return;
		}
		URLConnection connection = url.openConnection();
		connection.setDoOutput(true);
		try (OutputStream os = connection.getOutputStream()) {
			if (zip) writeZipFile(os); else writeStepfile(os);
		}
		// An HTTP request is only sent when its response is asked for.
		if (connection instanceof HttpURLConnection) {
			int code = ((HttpURLConnection) connection).getResponseCode();
			if (code >= 400) throw new IOException("HTTP " + code + " writing " + url);
		}
	}

	/**
	 * Writes the zip file, with the entry <code>model.ifc</code>, to the stream, which is
	 * finished but left open.
	 * @param os the stream to be written to
	 * @throws IOException where the stream cannot be written
	 */
	public void writeZipFile(OutputStream os) throws IOException {
		writeZipFile(os, "model.ifc");
	}

	private void writeZipFile(OutputStream os, String entryName) throws IOException {
		ZipOutputStream zip = new ZipOutputStream(os);
		zip.putNextEntry(new ZipEntry(entryName));
		writeStepfile(zip);
		zip.closeEntry();
		zip.finish();
	}

	private static File_Description plainFile_Description() {
		File_Description description = new File_Description();
		LIST<STRING> texts = new LIST<STRING>();
		texts.add(new STRING(""));
		description.setdescription(texts);
		description.setimplementation_level(new STRING("2;1"));
		return description;
	}

	private static File_Name plainFile_Name() {
		File_Name name = new File_Name();
		name.setname(new STRING(""));
		name.settime_stamp(new STRING(
				LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))));
		LIST<STRING> author = new LIST<STRING>();
		author.add(new STRING(""));
		name.setauthor(author);
		LIST<STRING> organization = new LIST<STRING>();
		organization.add(new STRING(""));
		name.setorganization(organization);
		name.setpreprocessor_version(new STRING(""));
		name.setoriginating_system(new STRING(""));
		name.setauthorization(new STRING(""));
		return name;
	}
}
