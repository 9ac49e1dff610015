/*
 * Models a point connection whose two points are inherited from IfcConnectionPointGeometry and
 * adds three optional length offsets. Fields are filled either by initialize from a positional
 * attribute list or by the five-argument constructor, setParameters or the per-attribute setters.
 * getStepLine turns the fields back into one STEP record, and getStepParameter gives the "#n"
 * reference that a referencing entity's getStepLine embeds. Because this class redeclares
 * addObjectChangeListener and fireChangeEvent, the inherited point setters also notify the
 * listeners held here. clone deep-copies every non-null attribute, while shallowCopy shares them;
 * neither copies listeners or the line number.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC entity with five attributes in STEP order: the two points inherited from
 * IfcConnectionPointGeometry, then EccentricityInX, EccentricityInY and EccentricityInZ.
 * initialize reads them by position 0 to 4. The list must therefore hold at least five entries
 * of these types in this order, or get or the cast throws. getStepLine writes them in the same
 * order and uses '$' for a null one. With stepLineNumber 12 and nothing set, it yields "#12=
 * IFCCONNECTIONPOINTECCENTRICITY($,$,$,$,$);". getRedefinedDerivedAttributeTypes returns an empty
 * set here, so '*' appears only if a subclass adds names.
 */
public class IfcConnectionPointEccentricity	extends IfcConnectionPointGeometry	implements ClassInterface
{
				/**
				 * Only stored by setStepParameter and returned by getStepParameter; initialize
				 * works from its argument, not from this list.
				 */
				private 	ArrayList<CloneableObject>		attributeList		= null;
				/**
				 * Created lazily: null means no listeners. addObjectChangeListener allocates a
				 * HashSet of capacity 1 and load factor 1 on first use, and
				 * removeObjectChangeListener sets it back to null once the last one is removed, so
				 * fireChangeEvent can return on null. Adding the same listener object twice keeps
				 * one entry, so it is notified once per change. The superclass keeps its own set,
				 * but add and fire are both overridden here. Every listener added to an instance
				 * of this class lands in this set, and the inherited point setters reach it
				 * through the overridden fireChangeEvent. destruct and
				 * removeAllObjectChangeListeners drop the whole set.
				 */
				private		HashSet<ObjectChangeListener>	changeListeners		= null;
				/**
				 * Defaults to 0 and changes only through setStepLineNumber. getStepLine prefixes
				 * the record with it, getStepParameter returns it as "#n" for use inside other
				 * records, and toString shows it, so on a plain instance numbered 12 toString
				 * yields "#12 IfcConnectionPointEccentricity". It hides the field of the same name
				 * in IfcConnectionPointGeometry. Because getStepLine, getStepParameter,
				 * getStepLineNumber and setStepLineNumber are all redeclared here, each of them
				 * reads or writes this field. clone and shallowCopy build a new object through the
				 * no-argument constructor and never set it, so a copy reports 0 until
				 * setStepLineNumber is called on it.
				 */
				protected	int								stepLineNumber;
	/* ATTRIBUTES	*/	protected	IfcLengthMeasure						EccentricityInX;				// [0:1]
														/**
														 * The three eccentricities are optional: a null one
														 * is written as '$', and checkDemandedAttributes demands
														 * only PointOnRelatingElement.
														 */
														protected	IfcLengthMeasure						EccentricityInY;				// [0:1]
														/**
														 * The last attribute. initialize reads it from index
														 * 4, and getStepLine writes it with the closing ");"
														 * instead of a comma, or "*);" if a subclass lists
														 * it as redefined. For a value, getStepLine casts it
														 * to RootInterface and passes
														 * IfcLengthMeasure.class.isInterface(), a flag fixed
														 * by the declared type, so every eccentricity gets
														 * the same flag whatever its value. With only
														 * EccentricityInZ set and line number 12, the record
														 * reads "#12=
														 * IFCCONNECTIONPOINTECCENTRICITY($,$,$,$," followed
														 * by the value's parameter text and then ");". The
														 * setters accept any value, including null, and call
														 * fireChangeEvent each time.
														 */
														protected	IfcLengthMeasure						EccentricityInZ;				// [0:1]

	//	CONSTRUCTOR
				public	IfcConnectionPointEccentricity()																																						{ 																																																																																} 
				/**
				 * Arguments follow the STEP order that initialize and getStepLine use, so passing
				 * two values of the same type in swapped positions compiles but writes each in the
				 * other's place. The constructor and setParameters assign the five fields
				 * directly, without fireChangeEvent. After construction no listener exists yet,
				 * but setParameters on an instance with listeners changes all five attributes
				 * without notifying them, unlike the per-attribute setters. Nulls are accepted for
				 * all five, and only checkDemandedAttributes later reports a null
				 * PointOnRelatingElement. The no-argument constructor leaves every attribute null,
				 * which is the state clone and shallowCopy start from before they copy non-null
				 * values.
				 */
				public	IfcConnectionPointEccentricity(IfcPointOrVertexPoint PointOnRelatingElement,IfcPointOrVertexPoint PointOnRelatedElement,IfcLengthMeasure EccentricityInX,IfcLengthMeasure EccentricityInY,IfcLengthMeasure EccentricityInZ)						{ this.PointOnRelatingElement = PointOnRelatingElement;this.PointOnRelatedElement = PointOnRelatedElement;this.EccentricityInX = EccentricityInX;this.EccentricityInY = EccentricityInY;this.EccentricityInZ = EccentricityInZ;															} 

	//	SETTER
				public			void								setParameters(IfcPointOrVertexPoint PointOnRelatingElement,IfcPointOrVertexPoint PointOnRelatedElement,IfcLengthMeasure EccentricityInX,IfcLengthMeasure EccentricityInY,IfcLengthMeasure EccentricityInZ)		{ this.PointOnRelatingElement = PointOnRelatingElement;this.PointOnRelatedElement = PointOnRelatedElement;this.EccentricityInX = EccentricityInX;this.EccentricityInY = EccentricityInY;this.EccentricityInZ = EccentricityInZ;															}
	/* PARSER BACK INTERFACE	*/		final			void								initialize(ArrayList<CloneableObject> attributes)																				
																																										{ PointOnRelatingElement = (IfcPointOrVertexPoint)attributes.get(0);PointOnRelatedElement = (IfcPointOrVertexPoint)attributes.get(1);EccentricityInX = (IfcLengthMeasure)attributes.get(2);EccentricityInY = (IfcLengthMeasure)attributes.get(3);EccentricityInZ = (IfcLengthMeasure)attributes.get(4);}	final			void								destruct()																																{ super.destruct();changeListeners = null;}	final			String[]							getNonInverseAttributeTypes()																													{ return ATTRIBUTE_TYPES;}																					final			Class<?>[] 							getNonInverseAttributeClasses()																													{ return new Class[]{IfcPointOrVertexPoint.class,IfcPointOrVertexPoint.class,IfcLengthMeasure.class,IfcLengthMeasure.class,IfcLengthMeasure.class};}						protected		HashSet<String>						getRedefinedDerivedAttributeTypes()																										{ HashSet<String> redefs; redefs = new HashSet<String>();                                                return redefs;}		private static	final			String[]							ATTRIBUTE_TYPES		= new String[] {"IfcPointOrVertexPoint","IfcPointOrVertexPoint","IfcLengthMeasure","IfcLengthMeasure","IfcLengthMeasure"};
	// '*' marks a redefined derived attribute, '$' an unset one
																																								public			String								getStepLine()																										{ String str;str = "#"+stepLineNumber+"= ";str+="IFCCONNECTIONPOINTECCENTRICITY(";if(getRedefinedDerivedAttributeTypes().contains("PointOnRelatingElement"))str+="*,";else if(PointOnRelatingElement!=null)str+=((RootInterface)PointOnRelatingElement).getStepParameter(IfcPointOrVertexPoint.class.isInterface())+",";else str+="$,";if(getRedefinedDerivedAttributeTypes().contains("PointOnRelatedElement"))str+="*,";else if(PointOnRelatedElement!=null)str+=((RootInterface)PointOnRelatedElement).getStepParameter(IfcPointOrVertexPoint.class.isInterface())+",";else str+="$,";if(getRedefinedDerivedAttributeTypes().contains("EccentricityInX"))str+="*,";else if(EccentricityInX!=null)str+=((RootInterface)EccentricityInX).getStepParameter(IfcLengthMeasure.class.isInterface())+",";else str+="$,";if(getRedefinedDerivedAttributeTypes().contains("EccentricityInY"))str+="*,";else if(EccentricityInY!=null)str+=((RootInterface)EccentricityInY).getStepParameter(IfcLengthMeasure.class.isInterface())+",";else str+="$,";if(getRedefinedDerivedAttributeTypes().contains("EccentricityInZ"))str+="*);";else if(EccentricityInZ!=null)str+=((RootInterface)EccentricityInZ).getStepParameter(IfcLengthMeasure.class.isInterface())+");";else str+="$);";return str;}
	/* PARSER INTERFACE	*/	public			String								getStepParameter(boolean typedParameter)																																{ return "#" + stepLineNumber;}
	/* ROOT INTERFACE	*/	public			int									getStepLineNumber()																																		{ return stepLineNumber;}																					final			void								setStepLineNumber(int number)																														{ stepLineNumber = number;}
	/* MODEL OPERATIONS	*/		public			void								setEccentricityInX(IfcLengthMeasure eccentricityinx)																												{ EccentricityInX = eccentricityinx;fireChangeEvent();}																						public			IfcLengthMeasure				getEccentricityInX()																																	{ return EccentricityInX;}							public			void								setEccentricityInY(IfcLengthMeasure eccentricityiny)																												{ EccentricityInY = eccentricityiny;fireChangeEvent();}																						public			IfcLengthMeasure				getEccentricityInY()																																	{ return EccentricityInY;}							public			void								setEccentricityInZ(IfcLengthMeasure eccentricityinz)																												{ EccentricityInZ = eccentricityinz;fireChangeEvent();}																						public			IfcLengthMeasure				getEccentricityInZ()																																	{ return EccentricityInZ;}							final			AttributeCheckReport					checkDemandedAttributes()																														{ AttributeCheckReport check;check=new AttributeCheckReport();check.addDemandedAttribute("PointOnRelatingElement",PointOnRelatingElement!=null);return check;}
	/* TECHNICAL OPERATIONS	*/	final			void								setStepParameter(ArrayList<CloneableObject> attributeList)																											{ this.attributeList = attributeList;}														final			ArrayList<CloneableObject>				getStepParameter()																																	{ return attributeList;}
	/* EVENT HANDLING */		public			void								addObjectChangeListener(ObjectChangeListener listener)																												
																																										{ if( changeListeners == null )																																														{ changeListeners = new HashSet<ObjectChangeListener>(1, 1);																																																																		}changeListeners.add(listener);}						public			void								removeObjectChangeListener(ObjectChangeListener listener)																											{ if( changeListeners == null )return;																																																																changeListeners.remove(listener);if( changeListeners.size() == 0 )																		changeListeners = null;}																			public			void								removeAllObjectChangeListeners()																													{ changeListeners = null;}							protected		void								fireChangeEvent()																																	{ if( changeListeners == null )return;																																																																for(  ObjectChangeListener listener: changeListeners )																																								{ ObjectChangeListener listener_;listener_ = listener;listener_.ifcModelObjectChange(this);}}						public			Object								clone()																																	{ try{IfcConnectionPointEccentricity clone;clone = new IfcConnectionPointEccentricity();if( PointOnRelatingElement != null )											{clone.setPointOnRelatingElement((IfcPointOrVertexPoint)PointOnRelatingElement.clone());}																			if( PointOnRelatedElement != null )											{clone.setPointOnRelatedElement((IfcPointOrVertexPoint)PointOnRelatedElement.clone());}																			if( EccentricityInX != null )											{clone.setEccentricityInX((IfcLengthMeasure)EccentricityInX.clone());}																							if( EccentricityInY != null )											{clone.setEccentricityInY((IfcLengthMeasure)EccentricityInY.clone());}																							if( EccentricityInZ != null )											{clone.setEccentricityInZ((IfcLengthMeasure)EccentricityInZ.clone());}																							return clone;}catch( Throwable t ){throw t;}																											}																		public			Object								shallowCopy()																																	{ IfcConnectionPointEccentricity copy;copy = new IfcConnectionPointEccentricity();if( PointOnRelatingElement != null )											{copy.setPointOnRelatingElement(PointOnRelatingElement);}																						if( PointOnRelatedElement != null )											{copy.setPointOnRelatedElement(PointOnRelatedElement);}																							if( EccentricityInX != null )											{copy.setEccentricityInX(EccentricityInX);}																										if( EccentricityInY != null )											{copy.setEccentricityInY(EccentricityInY);}																										if( EccentricityInZ != null )											{copy.setEccentricityInZ(EccentricityInZ);}																										return copy;}																	public			String								toString()																																		{ return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName(); }																		public			String								getClassName()																																		{ return "IfcConnectionPointEccentricity";}
}
