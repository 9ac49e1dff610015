package com.welvorix.step.header;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.parser.InternalAccessClassInterface;
import com.welvorix.step.parser.InternalAccessInterface;

import java.util.ArrayList;

/**
 * Gives the parser the package-private hooks of the header entities. Every call casts modelClass
 * to a header entity and throws ClassCastException for any other object.
 */
public class InternalAccess implements InternalAccessInterface {

	public void initialize(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters) {
		((InternalAccessClass) modelClass).initialize(parameters);
	}

	public String[] getNonInverseAttributeTypes(InternalAccessClassInterface modelClass) {
		return ((InternalAccessClass) modelClass).getNonInverseAttributeTypes();
	}

	public Class<?>[] getNonInverseAttributeClasses(InternalAccessClassInterface modelClass) {
		return ((InternalAccessClass) modelClass).getNonInverseAttributeClasses();
	}

	public void setStepLineNumber(InternalAccessClassInterface modelClass, int stepLineNumber) {
		((InternalAccessClass) modelClass).setStepLineNumber(stepLineNumber);
	}

	public void setStepParameter(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters) {
		((InternalAccessClass) modelClass).setStepParameter(parameters);
	}

	public ArrayList<CloneableObject> getStepParameter(InternalAccessClassInterface modelClass) {
		return ((InternalAccessClass) modelClass).getStepParameter();
	}

	public void destruct(InternalAccessClassInterface modelClass) {
		((InternalAccessClass) modelClass).destruct();
	}

	/**
	 * Returns the names of the attributes of modelClass that are not set.
	 */
	public ArrayList<String> checkDemandedAttributes(InternalAccessClassInterface modelClass) {
		return ((InternalAccessClass) modelClass).checkDemandedAttributes();
	}
}
