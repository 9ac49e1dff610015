/*
 * Checks generated entity classes by listing the source folder and turning each file name into an
 * upper-case type name. ObjectFactory then makes an instance for each name, and only
 * InternalAccessClass objects are tested. For each entity, check first writes the line with every
 * attribute null. That line tells how many attributes are written and which places are derived and
 * shown as *. check then fills each simple-typed attribute with a value from valueOf and compares
 * the written line with one built from each value's own STEP parameter. Faults are collected
 * rather than thrown, so one run lists every failing class.
 */
package com.welvorix.ifc4toolbox.ifc4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welvorix.step.core.BINARY;
import com.welvorix.step.core.BOOLEAN;
import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.LOGICAL;
import com.welvorix.step.core.NUMBER;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.STRING;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Every concrete entity class that the ObjectFactory makes, with each attribute of a simple
 * type set to a value of its own: the line it writes must show each value at its own place.
 */
class EveryEntityRoundTripTest {

	private final ObjectFactory factory = new ObjectFactory();
	private final InternalAccess access = new InternalAccess();

	@Test
	void simpleAttributesAreReadAndWrittenAtTheSamePlace() {
		List<String> faults = new ArrayList<String>();
		int checked = 0;
		// The path is relative to the working directory, so the test relies on being run from the
		// project root. Sorting keeps the order of reported faults stable.
		String[] files = new File("src/main/java/com/welvorix/ifc4toolbox/ifc4").list();
		Arrays.sort(files);
		for (String file : files) {
			// IfcWall.java becomes IFCWALL, the form of name the factory is asked for.
			String name = file.replace(".java", "").toUpperCase();
			CloneableObject object = factory.getInstance(name);
			// Names the factory maps to null or to a non-entity object, such as a defined type,
			// are skipped and not counted.
			if (!(object instanceof InternalAccessClass)) continue;
			InternalAccessClass entity = (InternalAccessClass) object;
			String fault;
			try {
				fault = check(name, entity);
			} catch (RuntimeException e) {
				fault = e.toString();
			}
			if (fault != null) faults.add(name + ": " + fault);
			checked++;
		}
		assertEquals(List.of(), faults, checked + " classes checked");
	}

	private String check(String name, InternalAccessClass entity) {
		String[] types = access.getNonInverseAttributeTypes(entity);
		Class<?>[] classes = access.getNonInverseAttributeClasses(entity);
		// types and classes are read as parallel arrays indexed by attribute position, so their
		// lengths must agree before either is indexed.
		if (types.length != classes.length) return "types and classes differ in number";
		ArrayList<CloneableObject> empty = new ArrayList<CloneableObject>();
		// One null per attribute gives initialize a list of full length.
		for (int i = 0; i < types.length; i++) empty.add(null);
		access.setStepLineNumber(entity, 1);
		access.initialize(entity, empty);
		String prefix = "#1= " + name + "(";
		String emptyLine = ((ClassInterface) entity).getStepLine();
		if (!emptyLine.startsWith(prefix) || !emptyLine.endsWith(");")) return "line " + emptyLine;
		// The limit -1 keeps trailing empty entries, so a body of "$,$,*" gives three entries. An
		// entity with no attributes writes an empty body that splits into one empty string, which
		// is why the count check below is skipped when types is empty.
		String[] derived = emptyLine.substring(prefix.length(), emptyLine.length() - 2).split(",", -1);
		if (types.length > 0 && derived.length != types.length) return "writes " + derived.length + " of " + types.length + " attributes";

		ArrayList<CloneableObject> values = new ArrayList<CloneableObject>();
		List<String> expected = new ArrayList<String>();
		for (int i = 0; i < types.length; i++) {
			CloneableObject value = valueOf(classes[i], i);
			// Only where a simple value was built, the declared type name must lead the factory to
			// the same class as the attribute class. Otherwise the attribute is reported by index.
			if (value != null && factory.getInstance(types[i]).getClass() != classes[i]) {
				return "attribute " + i + " is " + types[i] + " but " + classes[i].getSimpleName();
			}
			values.add(value);
			// A place written as * in the empty line stays * whatever is set. Every other place
			// expects the value's STEP parameter, or $ where no simple value was built.
			expected.add(derived[i].equals("*") ? "*" : value == null ? "$" : ((RootInterface) value).getStepParameter(false));
		}
		access.initialize(entity, values);
		String line = ((ClassInterface) entity).getStepLine();
		String wanted = prefix + String.join(",", expected) + ");";
		return line.equals(wanted) ? null : "wrote " + line + " for " + wanted;
	}

	/** A value of its own for attribute i where its class is a simple type, else null. */
	private CloneableObject valueOf(Class<?> type, int i) {
		// The instance is made by the class's simple name. An unknown name gives null, and null or
		// any object matching none of the branches below makes the method return null.
		CloneableObject value = factory.getInstance(type.getSimpleName());
		// The first matching branch wins, and each value depends on i. For i = 4 this gives "v4",
		// 4.5, 5, true (4 % 2 is 0) and the logical "F" (4 % 3 is 1).
		if (value instanceof STRING) ((STRING) value).setValue(new STRING("v" + i));
		else if (value instanceof DOUBLE) ((DOUBLE) value).setValue(new DOUBLE(i + 0.5));
		else if (value instanceof INTEGER) ((INTEGER) value).setValue(new INTEGER(i + 1));
		else if (value instanceof NUMBER) ((NUMBER) value).setValue(new NUMBER(i + 1));
		else if (value instanceof BOOLEAN) ((BOOLEAN) value).setValue(new BOOLEAN(i % 2 == 0));
		else if (value instanceof LOGICAL) ((LOGICAL) value).setValue(new LOGICAL(new String[] {"T", "F", "U"}[i % 3]));
		else if (value instanceof BINARY) ((BINARY) value).setValue(new BINARY(i));
		else if (value instanceof ENUM) {
			// The constant is chosen by i modulo the number of constants, so neighbouring enum
			// attributes get different values where the enum has more than one constant.
			Object[] constants = enumConstants(value);
			((ENUM) value).setValue(constants[i % constants.length]);
		}
		else return null;
		return value;
	}

	/**
	 * Looks through the classes declared inside the ENUM subclass and returns the constants of one
	 * that is an enum. It throws if there is none.
	 */
	private static Object[] enumConstants(Object value) {
		for (Class<?> inner : value.getClass().getDeclaredClasses()) {
			if (inner.isEnum()) return inner.getEnumConstants();
		}
		throw new IllegalStateException("no constants in " + value.getClass());
	}
}
