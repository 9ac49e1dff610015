/*
 * Holds a fill area style entity, with a label, a set of fill styles and a boolean flag, and
 * writes it out as one STEP line. Values arrive through the constructor, setParameters, the
 * positional initialize(ArrayList) or per-attribute methods, and only the per-attribute methods
 * notify ObjectChangeListeners. getStepLine writes the three fields with the entity's own
 * stepLineNumber, while getStepParameter gives only the "#n" reference that other lines use. The
 * listener set is created on first registration and dropped when it empties, so fireChangeEvent
 * costs a single null check when nobody listens.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Attribute order is Name, FillStyles, ModelorDraughting. attributeTypes, getNonInverseAttributeClasses(), initialize(ArrayList) and
 * getStepLine all depend on this same order and must stay aligned.
 */
public class IfcFillAreaStyle
extends IfcPresentationStyle
implements IfcPresentationStyleSelect, ClassInterface
{

	private static final String[] attributeTypes = new String[]{
		"IfcLabel",
		"SET<IfcFillStyleSelect>",
		"IfcBoolean"
	};

	/**
	 * Raw parameter list stored by setStepParameter(ArrayList) and returned as is by
	 * getStepParameter(); initialize(ArrayList) takes its own argument and does not read it.
	 */
	private ArrayList<CloneableObject> values = null;
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected SET<IfcFillStyleSelect> FillStyles;
	protected IfcBoolean ModelorDraughting;

	public IfcFillAreaStyle() {}

	public IfcFillAreaStyle(
		IfcLabel Name,
		SET<IfcFillStyleSelect> FillStyles,
		IfcBoolean ModelorDraughting
	)
	{
		this.Name = Name;

		this.FillStyles = FillStyles;
		this.ModelorDraughting = ModelorDraughting;
	}

	public void setParameters(
		IfcLabel Name,
		SET<IfcFillStyleSelect> FillStyles,
		IfcBoolean ModelorDraughting
	)
	{
		this.Name = Name;

		this.FillStyles = FillStyles;
		this.ModelorDraughting = ModelorDraughting;
	}

	@Override
	final void initialize(ArrayList<CloneableObject> parameterValues) {
		// Starts at -1 so the pre-increments read positions 0, 1 and 2 in order; a list with fewer
		// than three entries throws IndexOutOfBoundsException, and an entry of the wrong class
		// throws ClassCastException.
		int i = -1;
		Name = (IfcLabel)parameterValues.get(++i);
		FillStyles = (SET<IfcFillStyleSelect>)parameterValues.get(++i);
		ModelorDraughting = (IfcBoolean)parameterValues.get(++i);
	}

	@Override
	final void destruct() {
		super.destruct();
		listeners = null;
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{
			IfcLabel.class,
			SET.class,
			IfcBoolean.class
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedTypes = null;
		

		// Builds a new empty set on each call, so none of the contains checks in getStepLine match
		// and each attribute is written as its value or as $.
		return redefinedTypes = new HashSet<>();
	}

	@Override
	public String getStepLine() {
		// Example: stepLineNumber 12 with all three fields null gives "#12=
		// IFCFILLAREASTYLE($,$,$);", and only the last attribute closes with ");".
		String line = "#" + stepLineNumber + "= ";

		line += "IFCFILLAREASTYLE(";

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			line += "*,";
		else if (Name != null)
			line += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("FillStyles"))
			line += "*,";
		else if (FillStyles != null)
			line += ((RootInterface)FillStyles).getStepParameter(IfcFillStyleSelect.class.isInterface()) + ",";
		else
			line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("ModelorDraughting"))
			line += "*);";
		else if (ModelorDraughting != null)
			line += ((RootInterface)ModelorDraughting).getStepParameter(IfcBoolean.class.isInterface()) + ");";
		else
			line += "$);";

		return line;
	}

	@Override
	public String getStepParameter(boolean isInterface) {
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setFillStyles(SET<IfcFillStyleSelect> FillStyles) {
		this.FillStyles = FillStyles;
		fireChangeEvent();
	}

	public SET<IfcFillStyleSelect> getFillStyles() {
    	// Wraps the stored set in a new SET instead of returning the field, and returns null
    	// rather than an empty set when none was assigned.
    	if (FillStyles != null)
    		return new SET<>(FillStyles);
		return null;
	}

	public void addFillStyles(IfcFillStyleSelect FillStyle) {
		// Creates the set lazily; the event fires after every call, whether or not the element was
		// already present.
		if (FillStyles == null)
			FillStyles = new SET<>();
		FillStyles.add(FillStyle);
		fireChangeEvent();
	}

	public void addAllFillStyles(Collection<IfcFillStyleSelect> FillStyles) {
		if (this.FillStyles == null)
			this.FillStyles = new SET<>();
		this.FillStyles.addAll(FillStyles);
		fireChangeEvent();
	}

	public void clearFillStyles() {
		// With no set, does nothing and fires no event, so the field stays null rather than
		// becoming an empty set.
		if (FillStyles != null) {
			FillStyles.clear();
			fireChangeEvent();
		}
	}

	public void removeFillStyles(IfcFillStyleSelect FillStyle) {
		if (FillStyles != null) {
			// Fires the event even when FillStyle was not in the set.
			FillStyles.remove(FillStyle);
			fireChangeEvent();
		}
	}

	public void removeAllFillStyles(Collection<IfcFillStyleSelect> FillStyles) {
		if (this.FillStyles != null) {
			this.FillStyles.removeAll(FillStyles);
			fireChangeEvent();
		}
	}


	public void setModelorDraughting(IfcBoolean ModelorDraughting) {
		this.ModelorDraughting = ModelorDraughting;
		fireChangeEvent();
	}

	public IfcBoolean getModelorDraughting() {
		return ModelorDraughting;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only FillStyles is demanded; a non-null but empty set still counts as present.
		report.addDemandedAttribute("FillStyles", FillStyles != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> values) {
		this.values = values;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return values;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<>(1, 1.0f);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

    @Override
	protected void fireChangeEvent() {
		if (listeners == null) return;
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// The setters fire events only on the new instance, which has no listeners yet, and
		// stepLineNumber is not copied, so the copy starts at 0.
		IfcFillAreaStyle newInstance = new IfcFillAreaStyle();
		if (Name != null)
			newInstance.setName((IfcLabel)Name.clone());

		if (FillStyles != null)
			newInstance.setFillStyles((SET<IfcFillStyleSelect>)FillStyles.clone());

		if (ModelorDraughting != null)
			newInstance.setModelorDraughting((IfcBoolean)ModelorDraughting.clone());

		return newInstance;
	}

	@Override
	public Object shallowCopy() {
		IfcFillAreaStyle newInstance = new IfcFillAreaStyle();
		if (Name != null)
			newInstance.setName(Name);

		// Passes the same SET object, so later add or remove calls on either instance change both.
		if (FillStyles != null)
			newInstance.setFillStyles(FillStyles);

		if (ModelorDraughting != null)
			newInstance.setModelorDraughting(ModelorDraughting);

		return newInstance;
	}

	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

    @Override
	public String getClassName() {
		return "IfcFillAreaStyle";
	}

}
