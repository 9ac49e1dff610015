/*
 * Implements the parser's schema hooks for the tests. getInstance builds an object for each type
 * name, and the InternalAccess methods read and store the attribute types, parameters and instance
 * number on the generic Entity. Only the schema name TEST yields this factory and access; any
 * other name gets null. The header goes to the library's header classes. initialize stores parsed
 * parameters in Entity.values and records the referring entity in usedBy of each directly
 * referenced Entity.
 */
package com.welvorix.step.parser;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;
import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

import java.util.ArrayList;

/**
 * A tiny schema TEST for the parser tests: the entities THING and POINT, the defined types
 * LABEL and LENGTH, the enumeration KIND and the select Value.
 */
class TestSchema implements ObjectFactoryProviderInterface, ObjectFactoryInterface, InternalAccessInterface {

	/**
	 * Marker for the select; Label and Entity both implement it, so either can fill a Value
	 * attribute.
	 */
	interface Value extends RootInterface, CloneableObject {
	}

	static class Label extends STRING implements Value, TypeInterface {
	}

	static class Length extends DOUBLE implements TypeInterface {
	}

	static class Kind extends ENUM {
		String value;

		public Object getValue() { return value; }
		public void setValue(Object value) { this.value = (String) value; }
		public void setValue(String value) {
			// The String setter accepts only A and B and throws for any other literal.
			if (!value.equals("A") && !value.equals("B")) throw new IllegalArgumentException(value);
			this.value = value;
		}
		/**
		 * clone returns the same object, so copies share the value.
		 */
		public Object clone() { return this; }
		public String getStepParameter(boolean typed) { return "." + value + "."; }
	}

	/** An entity with the given attribute types; its inverse lists the entities referring to it. */
	static class Entity implements ClassInterface, InternalAccessClassInterface, Value {
		/**
		 * Attribute type names in attribute order, parallel to classes by index.
		 */
		final String[] types;
		final Class<?>[] classes;
		/**
		 * The list handed to setStepParameter and returned by getStepParameter.
		 */
		ArrayList<CloneableObject> held;
		/**
		 * Parameters from initialize; null until it runs, so get fails before then.
		 */
		ArrayList<CloneableObject> values;
		/**
		 * The instance name set through setStepLineNumber and printed by getStepParameter as
		 * #number.
		 */
		int number;
		final ArrayList<Entity> usedBy = new ArrayList<Entity>();

		Entity(String[] types, Class<?>[] classes) {
			this.types = types;
			this.classes = classes;
		}

		Object get(int i) { return values.get(i); }

		public String getStepLine() { return null; }
		public int getStepLineNumber() { return number; }
		public void addObjectChangeListener(ObjectChangeListener l) { }
		public void removeObjectChangeListener(ObjectChangeListener l) { }
		public void removeAllObjectChangeListeners() { }
		public String getClassName() { return "Entity"; }
		public String getStepParameter(boolean typed) { return "#" + number; }
		public Object clone() { return this; }
	}

	public CloneableObject getInstance(String name) {
		switch (name) {
		case "THING":
			// Seven attributes, matching the seven parameters of each THING line in the test data.
			return new Entity(new String[] { "STRING", "LENGTH", "KIND", "Value", "LIST<LIST<INTEGER>>", "Entity", "SET<Entity>" },
					new Class<?>[] { STRING.class, Length.class, Kind.class, Value.class, LIST.class, Entity.class, SET.class });
		case "POINT":
			// Only one attribute, so a POINT with two parameters does not fit.
			return new Entity(new String[] { "LIST<LENGTH>" }, new Class<?>[] { LIST.class });
		case "LABEL":
			return new Label();
		case "LENGTH":
			return new Length();
		case "KIND":
			return new Kind();
		// Unknown names such as UNKNOWN get null.
		default:
			return null;
		}
	}

	public ObjectFactoryInterface getObjectFactory(String schemaName) {
		// Null for any other schema name leads the parser to refuse the file.
		return schemaName.equals("TEST") ? this : null;
	}

	public InternalAccessInterface getInternalAccess(String schemaName) {
		return schemaName.equals("TEST") ? this : null;
	}

	public ObjectFactoryInterface getHeaderObjectFactory() {
		// A fresh header factory is built on each call.
		return new com.welvorix.step.header.ObjectFactory();
	}

	public InternalAccessInterface getHeaderInternalAccess() {
		return new com.welvorix.step.header.InternalAccess();
	}

	public void initialize(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters) {
		Entity entity = (Entity) modelClass;
		entity.values = parameters;
		for (Object p : parameters) {
			// References held inside a LIST or SET are not recorded.
			if (p instanceof Entity) ((Entity) p).usedBy.add(entity);
		}
	}

	public String[] getNonInverseAttributeTypes(InternalAccessClassInterface modelClass) {
		return ((Entity) modelClass).types;
	}

	public Class<?>[] getNonInverseAttributeClasses(InternalAccessClassInterface modelClass) {
		return ((Entity) modelClass).classes;
	}

	public void setStepLineNumber(InternalAccessClassInterface modelClass, int stepLineNumber) {
		((Entity) modelClass).number = stepLineNumber;
	}

	public void setStepParameter(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters) {
		((Entity) modelClass).held = parameters;
	}

	public ArrayList<CloneableObject> getStepParameter(InternalAccessClassInterface modelClass) {
		return ((Entity) modelClass).held;
	}

	public void destruct(InternalAccessClassInterface modelClass) {
	}

	public Object checkDemandedAttributes(InternalAccessClassInterface modelClass) {
		return null;
	}
}
