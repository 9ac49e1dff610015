/*
 * Models a connection at a point between a relating and a related element, each given as an
 * IfcPointOrVertexPoint. Values arrive through initialize from a positional list, through the
 * constructor or setParameters, or through the two setters, which alone call fireChangeEvent.
 * getStepLine serializes the pair, and getStepParameter supplies the "#n" that references it. A
 * listener set created on demand receives every single-attribute change, and
 * checkDemandedAttributes reports only on the relating point. IfcConnectionPointEccentricity
 * extends this class and redeclares the parsing, listener and line-number members, so its
 * instances run those copies rather than these.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC entity with two attributes in STEP order: PointOnRelatingElement, required, and
 * PointOnRelatedElement, optional. initialize casts entries 0 and 1, so a shorter list throws
 * IndexOutOfBoundsException and a wrong type throws ClassCastException. getStepLine writes '$' for
 * a null point; with stepLineNumber 3 and nothing set it yields "#3=
 * IFCCONNECTIONPOINTGEOMETRY($,$);". The parser-side methods are neither private nor final here,
 * so IfcConnectionPointEccentricity overrides them to read five attributes instead of two.
 */
public class IfcConnectionPointGeometry		extends IfcConnectionGeometry		implements ClassInterface
{
				/**
				 * Only stored and returned by setStepParameter and getStepParameter.
				 */
				private 	ArrayList<CloneableObject>		attributeList		= null;
				/**
				 * Null until addObjectChangeListener first runs, then a HashSet with initial
				 * capacity 1 and load factor 1. Removing the last listener resets it to null, and
				 * destruct and removeAllObjectChangeListeners clear it outright. fireChangeEvent
				 * returns at once on null, so setters on an object without listeners do no extra
				 * work. A listener equal to one already held is stored once and called once per
				 * change, and the order in which several listeners are called follows the HashSet,
				 * not the order in which they were added. In IfcConnectionPointEccentricity
				 * instances this field stays null, because the subclass overrides every method
				 * that fills it.
				 */
				private		HashSet<ObjectChangeListener>	changeListeners		= null;
				protected	int								stepLineNumber;
	/* ATTRIBUTES	*/	protected	IfcPointOrVertexPoint					PointOnRelatingElement;			// [1:1]
														/**
														 * Optional: checkDemandedAttributes reports only
														 * PointOnRelatingElement when it is null. clone
														 * deep-copies each non-null point, and shallowCopy
														 * shares it.
														 */
														protected	IfcPointOrVertexPoint					PointOnRelatedElement;			// [0:1]

	//	CONSTRUCTOR
				public	IfcConnectionPointGeometry()																																															{ 																																	} 
				/**
				 * Parameters follow the STEP order used by initialize and getStepLine: index 0 and
				 * the first record slot hold the relating point, and index 1 and the second slot
				 * hold the related one. Like setParameters, it assigns the fields directly and
				 * does not call fireChangeEvent. No listener can be registered before the
				 * constructor runs, but setParameters on a live object changes both points without
				 * notifying listeners, unlike the two single-point setters. Null is accepted for
				 * either point and later written as '$', and checkDemandedAttributes flags only a
				 * null relating point. The line number stays 0 until setStepLineNumber is called.
				 */
				public	IfcConnectionPointGeometry(IfcPointOrVertexPoint PointOnRelatingElement,IfcPointOrVertexPoint PointOnRelatedElement)																							{ this.PointOnRelatingElement = PointOnRelatingElement;this.PointOnRelatedElement = PointOnRelatedElement;															} 

	//	SETTER
				public			void				setParameters(IfcPointOrVertexPoint PointOnRelatingElement,IfcPointOrVertexPoint PointOnRelatedElement)																							{ this.PointOnRelatingElement = PointOnRelatingElement;this.PointOnRelatedElement = PointOnRelatedElement;															}
	/* PARSER BACK INTERFACE	*/					void				initialize(ArrayList<CloneableObject> attributes)																															
																																															{ PointOnRelatingElement = (IfcPointOrVertexPoint)attributes.get(0);PointOnRelatedElement = (IfcPointOrVertexPoint)attributes.get(1);}				void				destruct()																																						{ super.destruct();changeListeners = null;}				String[]			getNonInverseAttributeTypes()																																			{ return ATTRIBUTE_TYPES;}																				Class<?>[] 			getNonInverseAttributeClasses()																																			{ return new Class[]{IfcPointOrVertexPoint.class,IfcPointOrVertexPoint.class};}	protected		HashSet<String>		getRedefinedDerivedAttributeTypes()																																				{ HashSet<String> redefs; redefs = new HashSet<String>();                                                                                                                                        return redefs;}		private static	final			String[]			ATTRIBUTE_TYPES		= new String[] {"IfcPointOrVertexPoint","IfcPointOrVertexPoint"};
	// '*' marks a redefined derived attribute, '$' an unset one
																																																	public			String				getStepLine()																																		{ String str;str = "#"+stepLineNumber+"= ";str+="IFCCONNECTIONPOINTGEOMETRY(";if(getRedefinedDerivedAttributeTypes().contains("PointOnRelatingElement"))str+="*,";else if(PointOnRelatingElement!=null)str+=((RootInterface)PointOnRelatingElement).getStepParameter(IfcPointOrVertexPoint.class.isInterface())+",";else str+="$,";if(getRedefinedDerivedAttributeTypes().contains("PointOnRelatedElement"))str+="*);";else if(PointOnRelatedElement!=null)str+=((RootInterface)PointOnRelatedElement).getStepParameter(IfcPointOrVertexPoint.class.isInterface())+");";else str+="$);";return str;}
	/* PARSER INTERFACE	*/	public			String				getStepParameter(boolean typedParameter)																																				{ return "#" + stepLineNumber;}
	/* ROOT INTERFACE	*/	public			int					getStepLineNumber()																																							{ return stepLineNumber;}																				void				setStepLineNumber(int number)																																				{ stepLineNumber = number;}
	/* MODEL OPERATIONS	*/		public			void				setPointOnRelatingElement(IfcPointOrVertexPoint pointonrelatingelement)																													{ PointOnRelatingElement = pointonrelatingelement;fireChangeEvent();}																public			IfcPointOrVertexPoint			getPointOnRelatingElement()																																					{ return PointOnRelatingElement;}							public			void				setPointOnRelatedElement(IfcPointOrVertexPoint pointonrelatedelement)																													{ PointOnRelatedElement = pointonrelatedelement;fireChangeEvent();}																public			IfcPointOrVertexPoint			getPointOnRelatedElement()																																					{ return PointOnRelatedElement;}										AttributeCheckReport			checkDemandedAttributes()																																			{ AttributeCheckReport check;check=new AttributeCheckReport();check.addDemandedAttribute("PointOnRelatingElement",PointOnRelatingElement!=null);return check;}
	/* TECHNICAL OPERATIONS	*/				void				setStepParameter(ArrayList<CloneableObject> attributeList)																																	{ this.attributeList = attributeList;}																			ArrayList<CloneableObject>		getStepParameter()																																							{ return attributeList;}
	/* EVENT HANDLING */		public			void				addObjectChangeListener(ObjectChangeListener listener)																																		
																																															{ if( changeListeners == null )																																																					{ changeListeners = new HashSet<ObjectChangeListener>(1, 1);																																																																																				}changeListeners.add(listener);}						public			void				removeObjectChangeListener(ObjectChangeListener listener)																																					{ if( changeListeners == null )return;																																																																										changeListeners.remove(listener);if( changeListeners.size() == 0 )																								changeListeners = null;}																					public			void				removeAllObjectChangeListeners()																																							{ changeListeners = null;}							protected		void				fireChangeEvent()																																											{ if( changeListeners == null )return;																																																																										for(  ObjectChangeListener listener: changeListeners )																																											{ ObjectChangeListener listener_;listener_ = listener;listener_.ifcModelObjectChange(this);}}						public			Object				clone()																																											{ try{IfcConnectionPointGeometry geometry;geometry = new IfcConnectionPointGeometry();if( PointOnRelatingElement != null )											{geometry.setPointOnRelatingElement((IfcPointOrVertexPoint)PointOnRelatingElement.clone());}																		if( PointOnRelatedElement != null )											{geometry.setPointOnRelatedElement((IfcPointOrVertexPoint)PointOnRelatedElement.clone());}																				return geometry;}catch( Throwable t ){throw t;}																																						}																				public			Object				shallowCopy()																																											{ IfcConnectionPointGeometry geometry;geometry = new IfcConnectionPointGeometry();if( PointOnRelatingElement != null )											{geometry.setPointOnRelatingElement(PointOnRelatingElement);}																					if( PointOnRelatedElement != null )											{geometry.setPointOnRelatedElement(PointOnRelatedElement);}																								return geometry;}																						public			String				toString()																																											{ return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName(); }																				public			String				getClassName()																																											{ return "IfcConnectionPointGeometry";}
}
