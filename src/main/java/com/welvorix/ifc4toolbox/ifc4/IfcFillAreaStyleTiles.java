/*
 * Models a tile-based fill style as three attributes: an ordered list of vectors, a set of styled
 * items and a positive ratio used as the scale. A reader can fill the fields positionally through
 * initialize, and code can set them through the constructor, setParameters or the per-attribute
 * setters and add/remove helpers. getStepLine writes all three fields as one STEP instance line,
 * which other lines reference as "#n". Each single-attribute change notifies the registered
 * ObjectChangeListeners, but bulk assignment through the constructor, setParameters or initialize
 * does not.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcFillAreaStyleTiles extends IfcGeometricRepresentationItem implements IfcFillStyleSelect, ClassInterface {
	/**
	 * Type names in attribute order. Index i here matches index i in getNonInverseAttributeClasses and
	 * initialize.
	 */
	private static final String[] attributeNames = { "LIST<IfcVector>", "SET<IfcStyledItem>",
			"IfcPositiveRatioMeasure" };
	/**
	 * Raw attribute values kept by setStepParameter and returned by getStepParameter; no other
	 * method in this class reads them.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed or on destruct, so null means no listeners.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Number used for this object's "#n" reference; it defaults to 0 and neither clone nor
	 * shallowCopy copies it.
	 */
	protected int stepLineNumber;
	protected LIST<IfcVector> TilingPattern;
	protected SET<IfcStyledItem> Tiles;
	protected IfcPositiveRatioMeasure TilingScale;

	public IfcFillAreaStyleTiles() {
	}

	public IfcFillAreaStyleTiles(LIST<IfcVector> TilingPattern, SET<IfcStyledItem> Tiles,
			IfcPositiveRatioMeasure TilingScale) {
		this.TilingPattern = TilingPattern;
		this.Tiles = Tiles;
		this.TilingScale = TilingScale;
	}

	/**
	 * Assigns all three fields at once without calling fireChangeEvent, unlike the
	 * single-attribute setters.
	 */
	public void setParameters(LIST<IfcVector> TilingPattern, SET<IfcStyledItem> Tiles,
			IfcPositiveRatioMeasure TilingScale) {
		this.TilingPattern = TilingPattern;
		this.Tiles = Tiles;
		this.TilingScale = TilingScale;
	}

	/**
	 * Needs at least three values in attribute order; a shorter list throws
	 * IndexOutOfBoundsException and a value of the wrong type throws ClassCastException. No change
	 * event is fired.
	 */
	final void initialize(ArrayList<CloneableObject> attributeValueList) {
		TilingPattern = (LIST<IfcVector>) attributeValueList.get(0);
		Tiles = (SET<IfcStyledItem>) attributeValueList.get(1);
		TilingScale = (IfcPositiveRatioMeasure) attributeValueList.get(2);
	}

	/**
	 * Runs the superclass cleanup first and then drops the listener set.
	 */
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * The collection attributes are given as the raw LIST and SET classes because generic element
	 * types are erased at run time.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { LIST.class, SET.class, IfcPositiveRatioMeasure.class };
	}

	/**
	 * Builds a new empty set on every call, so as written here no attribute is emitted as "*".
	 * getStepLine calls it once per attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Each attribute becomes "*" if it is redefined-derived, "$" if it is null, or its own step
	 * parameter otherwise. Commas separate the attributes, and the last one ends with ");". For
	 * example, with stepLineNumber 5 and all fields null, the result is "#5=
	 * IFCFILLAREASTYLETILES($,$,$);".
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCFILLAREASTYLETILES(");

		if (getRedefinedDerivedAttributeTypes().contains("TilingPattern")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (TilingPattern != null) {
				stepLine = stepLine
						.concat(((RootInterface) TilingPattern).getStepParameter(IfcVector.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tiles")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Tiles != null) {
				stepLine = stepLine
						.concat(((RootInterface) Tiles).getStepParameter(IfcStyledItem.class.isInterface()) + ",");
			} else {
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("TilingScale")) {
			stepLine = stepLine.concat("*);");
		} else {
			if (TilingScale != null) {
				stepLine = stepLine.concat(
						((RootInterface) TilingScale).getStepParameter(IfcPositiveRatioMeasure.class.isInterface())
								+ ");");
			} else {
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
	}

	/**
	 * Ignores the embedded flag and always returns the "#n" reference, never the full line.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int localStepLineNumber) {
		stepLineNumber = localStepLineNumber;
	}

	public void setTilingPattern(LIST<IfcVector> localTilingPattern) {
		TilingPattern = localTilingPattern;
		fireChangeEvent();
	}

	/**
	 * Returns a new LIST built from the field, so adding to or removing from the result leaves
	 * this object unchanged. It returns null when no list is set.
	 */
	public LIST<IfcVector> getTilingPattern() {
		if (TilingPattern != null) {
			return new LIST<IfcVector>(TilingPattern);
		} else
			return null;
	}

	/**
	 * Creates the list on first use, so adding to an unset pattern works and the attribute then
	 * counts as present.
	 */
	public void addTilingPattern(IfcVector localTilingPattern) {
		if (TilingPattern == null) {
			TilingPattern = new LIST<IfcVector>();
		}
		TilingPattern.add(localTilingPattern);
		fireChangeEvent();
	}

	public void addAllTilingPattern(Collection<IfcVector> localTilingPattern) {
		if (TilingPattern == null) {
			TilingPattern = new LIST<IfcVector>();
		}
		TilingPattern.addAll(localTilingPattern);
		fireChangeEvent();
	}

	/**
	 * Does nothing and fires nothing when the list is null. An existing empty list still fires an
	 * event.
	 */
	public void clearTilingPattern() {
		if (TilingPattern != null) {
			TilingPattern.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Fires a change event whenever the list exists, even if the element was not in it.
	 */
	public void removeTilingPattern(IfcVector localTilingPattern) {
		if (TilingPattern != null) {
			TilingPattern.remove(localTilingPattern);
			fireChangeEvent();
		}
	}

	public void removeAllTilingPattern(Collection<IfcVector> localTilingPattern) {
		if (TilingPattern != null) {
			TilingPattern.removeAll(localTilingPattern);
			fireChangeEvent();
		}
	}

	public void setTiles(SET<IfcStyledItem> localTiles) {
		Tiles = localTiles;
		fireChangeEvent();
	}

	/**
	 * Like getTilingPattern, returns a copy of the set or null.
	 */
	public SET<IfcStyledItem> getTiles() {
		if (Tiles != null) {
			return new SET<IfcStyledItem>(Tiles);
		} else
			return null;
	}

	public void addTiles(IfcStyledItem localTiles) {
		if (Tiles == null) {
			Tiles = new SET<IfcStyledItem>();
		}
		Tiles.add(localTiles);
		fireChangeEvent();
	}

	public void addAllTiles(Collection<IfcStyledItem> localTiles) {
		if (Tiles == null) {
			Tiles = new SET<IfcStyledItem>();
		}
		Tiles.addAll(localTiles);
		fireChangeEvent();
	}

	public void clearTiles() {
		if (Tiles != null) {
			Tiles.clear();
			fireChangeEvent();
		}
	}

	public void removeTiles(IfcStyledItem localTiles) {
		if (Tiles != null) {
			Tiles.remove(localTiles);
			fireChangeEvent();
		}
	}

	public void removeAllTiles(Collection<IfcStyledItem> localTiles) {
		if (Tiles != null) {
			Tiles.removeAll(localTiles);
			fireChangeEvent();
		}
	}

	public void setTilingScale(IfcPositiveRatioMeasure localTilingScale) {
		TilingScale = localTilingScale;
		fireChangeEvent();
	}

	/**
	 * Returns the field itself rather than a copy, unlike the two collection getters.
	 */
	public IfcPositiveRatioMeasure getTilingScale() {
		return TilingScale;
	}

	/**
	 * All three attributes are marked demanded, so each is reported as missing while its field is
	 * null. An empty list or set still counts as present.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("TilingPattern", TilingPattern != null);
		acr.addDemandedAttribute("Tiles", Tiles != null);
		acr.addDemandedAttribute("TilingScale", TilingScale != null);
		return acr;
	}

	final void setStepParameter(ArrayList<CloneableObject> list) {
		attributeList = list;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * Starts with a one-slot set. Adding a listener that is already registered leaves it
	 * registered once.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		changeListeners.add(listener);
	}

	/**
	 * Drops the set once it is empty, which keeps the null check in fireChangeEvent as the
	 * no-listener test.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	 * Iterates the live set directly, so a listener must not add or remove listeners on this
	 * object from inside ifcModelObjectChange.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		for (ObjectChangeListener listener : changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Copies each non-null attribute through its clone and its setter. The setter events go
	 * nowhere because the new object has no listeners yet.
	 */
	public Object clone() {
		IfcFillAreaStyleTiles newObject = new IfcFillAreaStyleTiles();
		if (TilingPattern != null) {
			newObject.setTilingPattern((LIST<IfcVector>) TilingPattern.clone());
		}
		if (Tiles != null) {
			newObject.setTiles((SET<IfcStyledItem>) Tiles.clone());
		}
		if (TilingScale != null) {
			newObject.setTilingScale((IfcPositiveRatioMeasure) TilingScale.clone());
		}
		return newObject;
	}

	/**
	 * Gives the copy the same list and set objects, so add and remove calls on one object show up
	 * in the other.
	 */
	public Object shallowCopy() {
		IfcFillAreaStyleTiles newObject = new IfcFillAreaStyleTiles();
		if (TilingPattern != null) {
			newObject.setTilingPattern(TilingPattern);
		}
		if (Tiles != null) {
			newObject.setTiles(Tiles);
		}
		if (TilingScale != null) {
			newObject.setTilingScale(TilingScale);
		}
		return newObject;
	}

	/**
	 * For example, line number 12 gives "#12 IfcFillAreaStyleTiles".
	 */
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcFillAreaStyleTiles";
	}
}
