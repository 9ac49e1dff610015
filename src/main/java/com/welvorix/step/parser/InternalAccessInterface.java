package com.welvorix.step.parser;

import com.welvorix.step.core.CloneableObject;

import java.util.ArrayList;

/**
 * Gives the parser, which lives outside a schema's package, the package-private hooks of that
 * schema's entity classes.
 */
public interface InternalAccessInterface {

	/** Sets the attributes of modelClass from the parameters in attribute order and links its inverses. */
	void initialize(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters);

	/** Returns the type names of the explicit attributes, e.g. <code>IfcLabel</code>, <code>LIST&lt;IfcLengthMeasure&gt;</code>. */
	String[] getNonInverseAttributeTypes(InternalAccessClassInterface modelClass);

	/** Returns the classes of the explicit attributes, in the same order. */
	Class<?>[] getNonInverseAttributeClasses(InternalAccessClassInterface modelClass);

	void setStepLineNumber(InternalAccessClassInterface modelClass, int stepLineNumber);

	/** Holds the raw parameters until every instance of the file exists. */
	void setStepParameter(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters);

	ArrayList<CloneableObject> getStepParameter(InternalAccessClassInterface modelClass);

	/** Drops the listeners of modelClass. */
	void destruct(InternalAccessClassInterface modelClass);

	/** Returns the schema's report on the demanded attributes of modelClass. */
	Object checkDemandedAttributes(InternalAccessClassInterface modelClass);
}
