package com.welvorix.step.parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Holds the content of a STEP file in memory, loaded from a URL or a stream (plain or zipped),
 * for the {@link StepParser} to read.
 */
public class URLFileCache {

	private byte[] content = null;

	/**
	 * Loads the STEP file at the URL.
	 * @throws IOException where it cannot be read
	 */
	public void loadStepFile(URL stepFile) throws IOException {
		try (InputStream in = stepFile.openStream()) {
			loadStepFile(in);
		}
	}

	/**
	 * Loads the STEP file from the stream, read to its end and left open.
	 * @throws IOException where it cannot be read
	 */
	public void loadStepFile(InputStream stepFile) throws IOException {
		content = stepFile.readAllBytes();
	}

	/**
	 * Loads the <code>.ifc</code> entry of the zip archive at the URL.
	 * @throws IOException where it cannot be read or holds no <code>.ifc</code> entry
	 */
	public void loadZipFile(URL zipFile) throws IOException {
		try (InputStream in = zipFile.openStream()) {
			loadZipFile(in);
		}
	}

	/**
	 * Loads the <code>.ifc</code> entry of the zip archive read from the stream, which is left open.
	 * @throws IOException where it cannot be read or holds no <code>.ifc</code> entry
	 */
	public void loadZipFile(InputStream zipFile) throws IOException {
		ZipInputStream zip = new ZipInputStream(zipFile);
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			if (isStepEntry(entry)) {
				content = zip.readAllBytes();
				return;
			}
		}
		throw new IOException("The zip archive holds no .ifc file");
	}

	static boolean isStepEntry(ZipEntry entry) {
		return !entry.isDirectory() && entry.getName().toLowerCase(Locale.ROOT).endsWith(".ifc");
	}

	InputStream getInputStream() {
		if (content == null) throw new IllegalStateException("No file loaded");
		return new ByteArrayInputStream(content);
	}

	long getSize() {
		return content == null ? 0 : content.length;
	}
}
