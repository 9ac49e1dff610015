package com.welvorix.step.parser;

import com.welvorix.step.core.BINARY;
import com.welvorix.step.core.BOOLEAN;
import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.LOGICAL;
import com.welvorix.step.core.NUMBER;
import com.welvorix.step.core.SET;
import com.welvorix.step.core.STRING;
import com.welvorix.step.header.File_Description;
import com.welvorix.step.header.File_Name;
import com.welvorix.step.header.File_Schema;
import com.welvorix.step.header.SchemaName;
import com.welvorix.step.parser.generated.ParseException;
import com.welvorix.step.parser.generated.StepParser.TypedParameter;
import com.welvorix.step.parser.generated.StepParserConstants;
import com.welvorix.step.parser.generated.StepParserTokenManager;
import com.welvorix.step.parser.generated.Token;
import com.welvorix.step.parser.generated.TokenMgrError;
import com.welvorix.step.parser.util.ProgressEvent;
import com.welvorix.step.parser.util.StepParserProgressListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a STEP file (ISO 10303-21) into the objects of its schema. The header gives the
 * schema by the first name in FILE_SCHEMA, and the provider the object factory and internal
 * access of that schema. Each parameter of an instance becomes the type that the instance's class
 * names for its position; once every instance exists, the references are resolved and each
 * object is initialized, which links its inverse attributes.
 * <p>An instance whose name the schema does not know is skipped, with a message to the progress
 * listeners, and references to it stay unset; so does a value that does not fit its type. A file
 * that breaks the syntax throws a {@link ParseException} that names the line.</p>
 */
public class StepParser {

	private final ObjectFactoryProviderInterface objectFactoryProvider;
	private final HashSet<StepParserProgressListener> progressListeners = new HashSet<StepParserProgressListener>();

	private Map<Integer, ClassInterface> entities = new LinkedHashMap<Integer, ClassInterface>();
	private File_Description fileDescription = null;
	private File_Name fileName = null;
	private File_Schema fileSchema = null;

	public StepParser(ObjectFactoryProviderInterface objectFactoryProvider) {
		this.objectFactoryProvider = objectFactoryProvider;
	}

	/**
	 * Adds a listener that hears the progress of reading, through the token manager's registry.
	 */
	public void addStepParserProgressListener(StepParserProgressListener listener) {
		progressListeners.add(listener);
		StepParserTokenManager.addStepParserProgressListener(listener);
	}

	/**
	 * Removes the listeners added to this parser, from it and from the token manager's registry.
	 */
	public void removeAllStepParserPogressListeners() {
		for (StepParserProgressListener listener : progressListeners) {
			StepParserTokenManager.removeStepParserProgressListener(listener);
		}
		progressListeners.clear();
	}

	public void readStepFile(File stepFile) throws IOException, ParseException {
		try (InputStream in = new FileInputStream(stepFile)) {
			read(in, stepFile.length());
		}
	}

	public void readStepFile(URLFileCache fileCache) throws IOException, ParseException {
		try (InputStream in = fileCache.getInputStream()) {
			read(in, fileCache.getSize());
		}
	}

	/**
	 * Reads the <code>.ifc</code> entry of the zip archive.
	 * @throws IOException where it cannot be read or holds no <code>.ifc</code> entry
	 */
	public void readZipFile(File zipFile) throws IOException, ParseException {
		try (ZipFile zip = new ZipFile(zipFile)) {
			ZipEntry entry = zip.stream().filter(URLFileCache::isStepEntry).findFirst()
					.orElseThrow(() -> new IOException("The zip archive holds no .ifc file: " + zipFile));
			try (InputStream in = zip.getInputStream(entry)) {
				read(in, entry.getSize());
			}
		}
	}

	/**
	 * Returns the objects read, by their entity instance names, in the order of the file.
	 */
	public Map<Integer, ClassInterface> getEntityInstanceNameMap() {
		return entities;
	}

	public File_Description getFile_Description() {
		return fileDescription;
	}

	public File_Name getFile_Name() {
		return fileName;
	}

	public File_Schema getFile_Schema() {
		return fileSchema;
	}

	/**
	 * Drops what was read (the objects stay intact) and the listeners.
	 */
	public void destruct() {
		removeAllStepParserPogressListeners();
		entities = null;
		fileDescription = null;
		fileName = null;
		fileSchema = null;
	}

	private void read(InputStream in, long size) throws IOException, ParseException {
		entities = new LinkedHashMap<Integer, ClassInterface>();
		fileDescription = null;
		fileName = null;
		fileSchema = null;
		CountingInputStream counter = new CountingInputStream(in);
		com.welvorix.step.parser.generated.StepParser parser = new com.welvorix.step.parser.generated.StepParser(
				new BufferedReader(new InputStreamReader(counter, StandardCharsets.UTF_8), 1 << 16));
		Reading reading = new Reading(counter, size);
		parser.setInstanceHandler(reading);
		try {
			parser.exchangeFile();
		} catch (TokenMgrError e) {
			throw new ParseException(e.getMessage());
		}
		reading.finish();
	}

	/**
	 * The state of one read: the schema's factory and access, the instances that wait for
	 * forward references, and the progress.
	 */
	private class Reading implements com.welvorix.step.parser.generated.StepParser.InstanceHandler {

		private final CountingInputStream counter;
		private final long size;
		private int percent = 0;
		private final ObjectFactoryInterface headerFactory = objectFactoryProvider.getHeaderObjectFactory();
		private final InternalAccessInterface headerAccess = objectFactoryProvider.getHeaderInternalAccess();
		private ObjectFactoryInterface factory = null;
		private InternalAccessInterface access = null;
		/** Names of the instances that were skipped, so references to them stay unset. */
		private final HashSet<Integer> skipped = new HashSet<Integer>();
		/** Instances whose parameters hold forward references. */
		private final ArrayList<InternalAccessClassInterface> pending = new ArrayList<InternalAccessClassInterface>();
		private boolean forward;

		Reading(CountingInputStream counter, long size) {
			this.counter = counter;
			this.size = size;
		}

		public void headerInstance(Token name, ArrayList<Object> parameters) {
			CloneableObject object = headerFactory.getInstance(name.image);
			if (!(object instanceof InternalAccessClassInterface)) {
				message("Unknown header entity " + name.image + " at line " + name.beginLine + " skipped");
				return;
			}
			ArrayList<CloneableObject> values = convertParameters(object, headerAccess, headerFactory, name, parameters);
			if (values == null) return;
			headerAccess.initialize((InternalAccessClassInterface) object, values);
			if (object instanceof File_Description) fileDescription = (File_Description) object;
			else if (object instanceof File_Name) fileName = (File_Name) object;
			else if (object instanceof File_Schema) fileSchema = (File_Schema) object;
		}

		public void dataSection(Token data) throws ParseException {
			if (factory != null) return;
			if (fileSchema == null || fileSchema.getschemaIdentifiers() == null
					|| fileSchema.getschemaIdentifiers().isEmpty()) {
				throw new ParseException("No FILE_SCHEMA before the data section at line " + data.beginLine);
			}
			String schemaName = fileSchema.getschemaIdentifiers().get(0).getDecodedValue();
			factory = objectFactoryProvider.getObjectFactory(schemaName);
			access = objectFactoryProvider.getInternalAccess(schemaName);
			if (factory == null || access == null) {
				throw new ParseException("The schema " + schemaName + " is not supported (line " + data.beginLine + ")");
			}
		}

		public void dataInstance(Token instanceName, Token name, ArrayList<Object> parameters) throws ParseException {
			Integer number = instanceNumber(instanceName);
			CloneableObject object = factory.getInstance(name.image);
			if (!(object instanceof ClassInterface && object instanceof InternalAccessClassInterface)) {
				skip(number, "Unknown entity " + name.image + " at line " + name.beginLine + " skipped");
				return;
			}
			forward = false;
			ArrayList<CloneableObject> values = convertParameters(object, access, factory, name, parameters);
			if (values == null) {
				skipped.add(number);
				return;
			}
			InternalAccessClassInterface instance = (InternalAccessClassInterface) object;
			access.setStepParameter(instance, values);
			if (forward) pending.add(instance);
			entities.put(number, (ClassInterface) object);
			progress();
		}

		public void complexInstance(Token instanceName) throws ParseException {
			Integer number = instanceNumber(instanceName);
			skip(number, "Complex entity instance " + instanceName.image + " at line " + instanceName.beginLine
					+ " skipped");
		}

		/**
		 * Resolves the forward references, then numbers and initializes every instance in the
		 * order of the file.
		 */
		void finish() throws ParseException {
			for (InternalAccessClassInterface instance : pending) {
				ArrayList<CloneableObject> values = access.getStepParameter(instance);
				for (int i = 0; i < values.size(); i++) {
					values.set(i, (CloneableObject) resolve(values.get(i)));
				}
			}
			for (Map.Entry<Integer, ClassInterface> entry : entities.entrySet()) {
				InternalAccessClassInterface instance = (InternalAccessClassInterface) entry.getValue();
				access.setStepLineNumber(instance, entry.getKey());
				try {
					access.initialize(instance, access.getStepParameter(instance));
				} catch (RuntimeException e) {
					ParseException pe = new ParseException("#" + entry.getKey() + " cannot be initialized: " + e);
					pe.initCause(e);
					throw pe;
				}
				access.setStepParameter(instance, null);
			}
			StepParserTokenManager.fireProgressEvent(new ProgressEvent(100, "File read"));
		}

		/**
		 * Returns the number of a new instance, which no instance before it has.
		 */
		private Integer instanceNumber(Token instanceName) throws ParseException {
			Integer number;
			try {
				number = Integer.valueOf(instanceName.image.substring(1));
			} catch (NumberFormatException e) {
				throw new ParseException("Instance name " + instanceName.image + " out of range at line "
						+ instanceName.beginLine);
			}
			if (entities.containsKey(number) || skipped.contains(number)) {
				throw new ParseException(instanceName.image + " is defined twice, at line " + instanceName.beginLine);
			}
			return number;
		}

		private void skip(Integer number, String message) {
			skipped.add(number);
			message(message);
		}

		private void message(String message) {
			StepParserTokenManager.fireProgressEvent(new ProgressEvent(percent, message));
		}

		private void progress() {
			if (size <= 0) return;
			int p = (int) Math.min(99, counter.count * 100 / size);
			if (p > percent) {
				percent = p;
				StepParserTokenManager.fireProgressEvent(new ProgressEvent(p, "Reading file"));
			}
		}

		/**
		 * Returns the parameters made into the types that the object's class names, or null where
		 * their number does not fit.
		 */
		private ArrayList<CloneableObject> convertParameters(CloneableObject object, InternalAccessInterface access,
				ObjectFactoryInterface factory, Token name, ArrayList<Object> parameters) {
			InternalAccessClassInterface instance = (InternalAccessClassInterface) object;
			String[] types = access.getNonInverseAttributeTypes(instance);
			Class<?>[] classes = access.getNonInverseAttributeClasses(instance);
			if (types.length != parameters.size()) {
				message(name.image + " at line " + name.beginLine + " has " + parameters.size() + " parameters instead of "
						+ types.length + "; skipped");
				return null;
			}
			ArrayList<CloneableObject> values = new ArrayList<CloneableObject>(types.length);
			for (int i = 0; i < types.length; i++) {
				values.add(convert(parameters.get(i), types[i], classes[i], factory, name.beginLine));
			}
			return values;
		}

		/**
		 * Makes one parameter into a value of the named type, or null where it is unset or does
		 * not fit.
		 * @param valueClass the class of the value, or null where only the type name is known
		 */
		private CloneableObject convert(Object parameter, String type, Class<?> valueClass,
				ObjectFactoryInterface factory, int line) {
			CloneableObject value = null;
			if (parameter instanceof Token) {
				Token token = (Token) parameter;
				switch (token.kind) {
				case StepParserConstants.UNSET:
				case StepParserConstants.DERIVED:
					return null;
				case StepParserConstants.INSTANCE_NAME:
					return reference(token, valueClass, line);
				default:
					value = newValue(type, factory);
					if (value != null && !setValue(value, token)) value = null;
				}
			} else if (parameter instanceof TypedParameter) {
				TypedParameter typed = (TypedParameter) parameter;
				value = newValue(typed.name.image, factory);
				if (value != null && typed.value instanceof Token) {
					if (!setValue(value, (Token) typed.value)) value = null;
				} else if (value instanceof Collection && typed.value instanceof ArrayList) {
					fillDefinedList(value, (ArrayList<?>) typed.value, factory, line);
				} else {
					value = null;
				}
			} else if (type.endsWith(">")) {
				String elementType = type.substring(type.indexOf('<') + 1, type.length() - 1);
				Collection<CloneableObject> aggregate = type.startsWith("SET") || type.startsWith("BAG")
						? new SET<CloneableObject>() : new LIST<CloneableObject>();
				for (Object element : (ArrayList<?>) parameter) {
					CloneableObject v = convert(element, elementType, null, factory, line);
					if (v != null) aggregate.add(v);
				}
				value = (CloneableObject) aggregate;
			} else {
				value = newValue(type, factory);
				if (value instanceof Collection) fillDefinedList(value, (ArrayList<?>) parameter, factory, line);
				else value = null;
			}
			if (value == null || (valueClass != null && !valueClass.isInstance(value))) {
				message("A value at line " + line + " does not fit " + type + "; left unset");
				return null;
			}
			return value;
		}

		/**
		 * Fills a defined type that is a list or a set, e.g. a compound plane angle, with elements of the
		 * class its aggregate is declared with.
		 */
		@SuppressWarnings("unchecked")
		private void fillDefinedList(CloneableObject list, ArrayList<?> elements, ObjectFactoryInterface factory, int line) {
			Type superType = list.getClass().getGenericSuperclass();
			Type elementType = superType instanceof ParameterizedType
					? ((ParameterizedType) superType).getActualTypeArguments()[0] : null;
			String elementName = elementType instanceof Class ? ((Class<?>) elementType).getSimpleName() : "";
			for (Object element : elements) {
				CloneableObject v = convert(element, elementName, null, factory, line);
				if (v != null) ((Collection<CloneableObject>) list).add(v);
			}
		}

		private CloneableObject reference(Token token, Class<?> valueClass, int line) {
			Integer number = Integer.valueOf(token.image.substring(1));
			ClassInterface target = entities.get(number);
			if (target != null) return fits(target, number, valueClass, line);
			if (skipped.contains(number)) return null;
			forward = true;
			return new ForwardReference(number, valueClass, line);
		}

		private CloneableObject fits(ClassInterface target, Integer number, Class<?> valueClass, int line) {
			if (valueClass == null || valueClass.isInstance(target)) return target;
			message("#" + number + " at line " + line + " is not a " + valueClass.getSimpleName()
					+ "; left unset");
			return null;
		}

		/**
		 * Replaces the forward references in a value with their objects, dropping those that
		 * are not in the file from aggregates.
		 */
		private Object resolve(Object value) {
			if (value instanceof ForwardReference) {
				ForwardReference reference = (ForwardReference) value;
				ClassInterface target = entities.get(reference.number);
				if (target == null) {
					if (!skipped.contains(reference.number)) {
						message("#" + reference.number + " at line " + reference.line + " is not in the file; left unset");
					}
					return null;
				}
				return fits(target, reference.number, reference.valueClass, reference.line);
			} else if (value instanceof LIST) {
				LIST<?> list = (LIST<?>) value;
				ArrayList<Object> elements = new ArrayList<Object>(list);
				list.clear();
				addResolved(list, elements);
			} else if (value instanceof SET) {
				// a set is built anew, as resolving changes the hash codes of its elements
				SET<?> set = (SET<?>) value;
				ArrayList<Object> elements = new ArrayList<Object>(set);
				set.clear();
				addResolved(set, elements);
			}
			return value;
		}

		@SuppressWarnings("unchecked")
		private void addResolved(Collection<?> aggregate, ArrayList<Object> elements) {
			for (Object element : elements) {
				Object resolved = resolve(element);
				if (resolved != null) ((Collection<Object>) aggregate).add(resolved);
			}
		}
	}

	/**
	 * Makes an empty value of the named type: by the schema's factory, else a STEP base type.
	 */
	private static CloneableObject newValue(String type, ObjectFactoryInterface factory) {
		CloneableObject value = factory.getInstance(type);
		if (value != null) return value;
		switch (type) {
		case "STRING":
			return new STRING();
		case "INTEGER":
			return new INTEGER();
		case "REAL":
		case "DOUBLE":
			return new DOUBLE();
		case "NUMBER":
			return new NUMBER();
		case "BOOLEAN":
			return new BOOLEAN();
		case "LOGICAL":
			return new LOGICAL();
		case "BINARY":
			return new BINARY();
		default:
			return null;
		}
	}

	/**
	 * Gives a value, by its STEP base type, the simple parameter read. An integer is read into a
	 * real and a real, rounded, into an integer. Returns false where the parameter does not fit.
	 */
	private static boolean setValue(CloneableObject value, Token token) {
		String image = token.image;
		try {
			switch (token.kind) {
			case StepParserConstants.INTEGER:
			case StepParserConstants.REAL:
				boolean integer = token.kind == StepParserConstants.INTEGER;
				if (value instanceof DOUBLE) {
					((DOUBLE) value).setValue(new DOUBLE(Double.parseDouble(image)));
				} else if (value instanceof INTEGER) {
					((INTEGER) value).setValue(new INTEGER(
							integer ? Integer.parseInt(image) : Math.toIntExact(Math.round(Double.parseDouble(image)))));
				} else if (value instanceof NUMBER) {
					((NUMBER) value).setValue(integer ? new NUMBER(Integer.parseInt(image))
							: new NUMBER(Double.parseDouble(image)));
				} else {
					return false;
				}
				return true;
			case StepParserConstants.STRING:
				if (!(value instanceof STRING)) return false;
				String text = image.substring(1, image.length() - 1);
				// line breaks within a string are not part of it
				if (text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0) text = text.replace("\r", "").replace("\n", "");
				((STRING) value).setValue(new STRING(text));
				return true;
			case StepParserConstants.ENUMERATION:
				String constant = image.substring(1, image.length() - 1);
				if (value instanceof ENUM) {
					((ENUM) value).setValue(constant);
				} else if (value instanceof LOGICAL) {
					((LOGICAL) value).setValue(new LOGICAL(constant));
				} else if (value instanceof BOOLEAN && (constant.equals("T") || constant.equals("F"))) {
					((BOOLEAN) value).setValue(new BOOLEAN(constant.equals("T")));
				} else {
					return false;
				}
				return true;
			case StepParserConstants.BINARY:
				if (!(value instanceof BINARY)) return false;
				((BINARY) value).setValue(new BINARY(image.substring(1, image.length() - 1)));
				return true;
			default:
				return false;
			}
		} catch (RuntimeException e) {
			// a number out of range, or a constant the enumeration does not have
			return false;
		}
	}

	/**
	 * A reference to an instance further down the file, replaced by it once every instance
	 * exists.
	 */
	private static final class ForwardReference implements CloneableObject {

		final Integer number;
		final Class<?> valueClass;
		final int line;

		ForwardReference(Integer number, Class<?> valueClass, int line) {
			this.number = number;
			this.valueClass = valueClass;
			this.line = line;
		}

		public Object clone() {
			return this;
		}
	}

	/**
	 * Counts the bytes read, for the progress in percent.
	 */
	private static final class CountingInputStream extends FilterInputStream {

		long count = 0;

		CountingInputStream(InputStream in) {
			super(in);
		}

		public int read() throws IOException {
			int b = super.read();
			if (b >= 0) count++;
			return b;
		}

		public int read(byte[] b, int off, int len) throws IOException {
			int n = super.read(b, off, len);
			if (n > 0) count += n;
			return n;
		}
	}
}
