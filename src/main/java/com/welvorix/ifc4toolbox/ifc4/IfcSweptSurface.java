package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcSweptSurface extends IfcSurface  implements ClassInterface
{
	protected int stepLineNumber;
	/* 
	 * Attribut mit Namen SweptCurve in IAI Dokumentation
	 * Bereich: 0: IfcProfileDef
	 */
	protected IfcProfileDef SweptCurve;
	/* 
	 * Attribut mit Namen Position in IAI Dokumentation
	 * Bereich: 0: IfcAxis2Placement3D
	 */
	protected IfcAxis2Placement3D Position;
	
	
// Konstruktoren	
	
	public IfcSweptSurface()
	{
		super();
		
	}
	

	/**
	 * vollständiger Konstruktor
	 */
	public IfcSweptSurface(IfcProfileDef SweptCurve, IfcAxis2Placement3D Position)
	{
		super();
		this.SweptCurve = SweptCurve;
		this.Position = Position;
		
	}
	
	
	/**
	 * Setzt Instanzparameter des Objekts
	 * 
	 */
	public void setParameters(IfcProfileDef SweptCurve, IfcAxis2Placement3D Position)
	{
		// Unlike the single setters, this assigns both fields without firing a change event, so
		// listeners are not told.
		this.SweptCurve = SweptCurve;
		this.Position = Position;
		
	}
	
	
// Implementation von abstrakten Methoden, die in der abstract Superklasse definiert wurden
	
	/** 
	 * Implementiert, um die Parameterliste effizient zu initialisieren
	 */
	void initialize(ArrayList<CloneableObject> parameterList)
	{
		// The list order must match getNonInverseAttributeClasses(): index 0 is SweptCurve and index 1 is Position. A shorter
		// list throws IndexOutOfBoundsException, and an element of the wrong type throws
		// ClassCastException.
		SweptCurve = (IfcProfileDef)parameterList.get(0);
		Position = (IfcAxis2Placement3D)parameterList.get(1);
		
	}
	
	
	/** 
	 * Implementiert, um auf Anfrage die Instanz in eine Default-Form zu bringen, die zum Einlesen in den IFC-Parser geeignet ist.
	 * WICHTIG: Es muss als Erstes die Superklassenmethode gecallt werden!
	 */
	void destruct()
	{
		super.destruct();
		changeListeners = null;  // Listeners werden gelöscht
	}
	
	
	/** 
	 * Implementiert, um die Attributnamen verfügbar zu haben.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}
	
	
	/** 
	 * Implementiert, um Attributformaten verfügbar zu haben.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcProfileDef.class, IfcAxis2Placement3D.class};		
	}
	
	
	/**
	 * Implementiert, um redefinierte derived Attributetypen (nicht inverse) verfügbar zu haben.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> atts = new HashSet<String>();
		
		return atts;
	}
	
// Implementation von public Methoden, die im Interface ClassInterface gefordert werden
	
	/**
	 * Liefert eine vollständige Zeile im STEP-Format (wie sie in Dateien steht).
	 * 
	 */
	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine += "IFCSWEPTSURFACE(";
		
		// SweptCurve    --------------------
			if(getRedefinedDerivedAttributeTypes().contains("SweptCurve"))  // Prüfen, ob das Attribut derived ist
			{
				// The derived-attribute set is empty in this class, so this branch runs only in a
				// subclass that overrides it. With both attributes null and stepLineNumber 12, the
				// line reads "#12= IFCSWEPTSURFACE($,$);".
				stepLine += "*,";
			}
			else
			{
				if(SweptCurve != null)
				{
					stepLine += ((RootInterface)SweptCurve).getStepParameter(IfcProfileDef.class.isInterface()) +",";
				}
				else
				{
					stepLine += "$,";
				}
			}	

		// Position    --------------------
			if(getRedefinedDerivedAttributeTypes().contains("Position"))  // Prüfen, ob das Attribut derived ist
			{
				// Emits "*" for a derived attribute and "$" for a null one. Position is last, so
				// it closes the list with ");" instead of a comma.
				stepLine += "*);";
			}
			else
			{
				if(Position != null)
				{
					stepLine += ((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) +");";
				}
				else
				{
					stepLine += "$);";
				}
			}	
		return stepLine;
	}
	
	
	/**
	 * Liefert den STEP-Parameter, der zur Referenzierung der Zeile nötig ist.
	 * 
	 */
	public String getStepParameter(boolean forExternalSetup)
	{
		// forExternalSetup is ignored; the reference is always "#" plus the line number.
		String stepParameter = "#" + stepLineNumber;
		
		return stepParameter;
	}
	
	
	/** 
	 * Liefert die STEP-Line-Number der Zeile.
	 * 
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;		
	}
	
	
	/** 
	 * Setzt die STEP-Line-Number der Zeile (durch den Reader) nach dem Einlesen der Datei.
	 * 
	 */
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;	
	}
	
	
	/** 
	 * SweptCurve des aktuellen Objekts wird neu gesetzt
	 * 
	 * Bereich: 0: IfcProfileDef
	 */
	public void setSweptCurve(IfcProfileDef par)
	{
		SweptCurve = par;
		
		// The event fires after the assignment, so listeners read the new value.
		fireChangeEvent();
	}
	
	
	/** 
	 * SweptCurve des aktuellen Objekts wird geliefert.
	 * 
	 * Bereich: 0: IfcProfileDef
	 */
	public IfcProfileDef getSweptCurve()
	{
		return SweptCurve;
	}
	
	
	/** 
	 * Position des aktuellen Objekts wird neu gesetzt
	 * 
	 * Bereich: 0: IfcAxis2Placement3D
	 */
	public void setPosition(IfcAxis2Placement3D par)
	{
		Position = par;
		
		fireChangeEvent();
	}
	
	
	/** 
	 * Position des aktuellen Objekts wird geliefert.
	 * 
	 * Bereich: 0: IfcAxis2Placement3D
	 */
	public IfcAxis2Placement3D getPosition()
	{
		return Position;
	}
	
	
	/** 
	 * prüft, ob alle Pflichtattribute befüllt sind (Pflichtattribute sind alle, die im EXPRESS-Modell nicht als OPTIONAL deklariert sind).
	 * Der AttributeCheckReport enthält die Informationen dazu.
	 * 
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		// Initialisierung des AttributeCheckReport-Objekts
			AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
			
		// Prüfen der demanded Attribute.
			attributeCheckReport.addDemandedAttribute("SweptCurve",SweptCurve != null);

		return attributeCheckReport;
	}
	
	
// other methods
	
	/**
	 * Setzt die Attributliste für die Instanz.
	 */
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	

	/**
	 * Liefert die Attributliste für die Instanz.
	 */
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	
	/** 
	 * Diese Methode fügt dem aktuellen Objekt einen Listener hinzu, der informiert wird, wenn sich das Objekt ändert
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null)
		{
			// The set is created only on the first listener, and capacity 1 with load factor 1.0
			// keeps it small. Adding the same listener twice has no effect.
			changeListeners = new HashSet<ObjectChangeListener>(1,1.0f);  // Arraygrösse und Schwelle setzen
		}
		changeListeners.add(listener);
	}
	
	/** 
	 * Diese Methode entfernt dem aktuellen Objekt einen Listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null) return;
		changeListeners.remove(listener);
		// Resetting an empty set to null keeps null as the only "no listeners" state that
		// fireChangeEvent tests for.
		if(changeListeners.size() == 0)
		{
			changeListeners = null;
		}
	}
	
	/** 
	 * Diese Methode entfernt dem aktuellen Objekt alle Listener
	 */
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;  // Listeners löschen
	}
	
	/**
	 * Diese Methode informiert alle Listener, die für diese Instanz angemeldet sind.
	 */
	protected void fireChangeEvent()
	{
		if(changeListeners == null) return;
		// A listener that adds or removes listeners on this object during the callback changes the
		// set mid-iteration, which the HashSet iterator rejects with
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> i = changeListeners.iterator();
		while(i.hasNext())
		{
			ObjectChangeListener listener = i.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	
	/** 
	 * Implementiert, zum Klonen des Objekts.
	 */
	public abstract Object clone();

	/** 
	 * Implementiert, zum flachen Kopieren des Objekts (das bezieht sich nur auf Objekte, die direkte Attribute dieser Instanz sind).
	 */
	public abstract Object shallowCopy();

	
	/**
	 * Objektbezeichnung für Debuggzwecke
	 */
	public String toString()
	{
		// Before the reader sets a line number, this prints "#0".
		return "#" + getStepLineNumber() + " " +  getClass().getSimpleName();
	}
	
	
	/** 
	 * liefert den Namen der Klasse (wie sie im EXPRESS-Modell vorkommt).
	 */
	public String getClassName()
	{
		return "IfcSweptSurface";
	}
	
	
// Private Felder
	private static final String[] ATTRIBUTE_NAMES = {"IfcProfileDef","IfcAxis2Placement3D"};

	
	/**
	 * Gelistete Objekte, die eine Objektänderungsmeldung erhalten sollen, wenn sich diese Instanz ändert
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;	

	private ArrayList<CloneableObject> attributes = null;  // Liste der Attributwerte, aus der dieses Objekt erzeugt wurde
}
