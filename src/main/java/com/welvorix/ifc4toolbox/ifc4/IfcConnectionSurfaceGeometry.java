/*
 * Models a connection along a surface between a relating and a related element, each held as an
 * IfcSurfaceOrFaceSurface. Fields are filled by initialize from a positional list, by the
 * constructor or setParameters, or by the two per-surface setters, and only those setters call
 * fireChangeEvent. getStepLine writes the pair back as one record, getStepParameter gives the "#n"
 * that other records use to point here, and checkDemandedAttributes reports whether the relating
 * surface is present. Listeners live in a set created on demand. clone deep-copies both surfaces
 * and shallowCopy shares them; neither copy carries listeners or the line number.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC entity with two attributes in STEP order: SurfaceOnRelatingElement, required, and
 * SurfaceOnRelatedElement, optional. initialize casts entries 0 and 1, so a shorter list throws
 * IndexOutOfBoundsException and a wrong type throws ClassCastException. getStepLine writes '$' for
 * a null surface; with stepLineNumber 4 and nothing set it yields "#4=
 * IFCCONNECTIONSURFACEGEOMETRY($,$);". The parser-side methods here are final, so a subclass
 * cannot change how attributes are read or written.
 */
public class IfcConnectionSurfaceGeometry	extends IfcConnectionGeometry		implements ClassInterface
{
				/**
				 * Only stored and returned by setStepParameter and getStepParameter; initialize
				 * does not consult it.
				 */
				private 	ArrayList<CloneableObject>		attributeList		= null;
				/**
				 * Lazily created: addObjectChangeListener makes a HashSet of capacity 1 and load
				 * factor 1 on first use, removeObjectChangeListener nulls it again when the set
				 * empties, and removeAllObjectChangeListeners and destruct drop it.
				 * fireChangeEvent checks for null first, then passes this object to the
				 * ifcModelObjectChange method of each listener. A listener added twice is called
				 * once, because the HashSet holds it once. Removing a listener that was never
				 * added, or removing while the set is null, does nothing. A fresh clone or
				 * shallowCopy starts with no listeners, so the setter calls inside those methods
				 * notify nobody.
				 */
				private		HashSet<ObjectChangeListener>	changeListeners		= null;
				protected	int								stepLineNumber;
	/* ATTRIBUTES	*/	protected	IfcSurfaceOrFaceSurface					SurfaceOnRelatingElement;		// [1:1]
														/**
														 * Optional: checkDemandedAttributes flags only a null
														 * SurfaceOnRelatingElement. clone deep-copies each
														 * non-null surface through its clone method, and
														 * shallowCopy shares the same objects.
														 */
														protected	IfcSurfaceOrFaceSurface					SurfaceOnRelatedElement;		// [0:1]

	//	CONSTRUCTOR
				public	IfcConnectionSurfaceGeometry()																																															{ 																																	} 
				/**
				 * Parameter order matches the STEP order: the first goes to index 0 of initialize
				 * and the first slot of getStepLine, and the second goes to index 1 and the
				 * closing slot. Both fields are assigned directly without fireChangeEvent, and
				 * setParameters below does the same. Replacing both surfaces through setParameters
				 * therefore notifies no listener, whereas setSurfaceOnRelatingElement and
				 * setSurfaceOnRelatedElement each notify once. Either argument may be null and is
				 * then written as '$'. With both set, getStepLine emits each surface's
				 * getStepParameter text, passing IfcSurfaceOrFaceSurface.class.isInterface() as
				 * the flag.
				 */
				public	IfcConnectionSurfaceGeometry(IfcSurfaceOrFaceSurface SurfaceOnRelatingElement,IfcSurfaceOrFaceSurface SurfaceOnRelatedElement)																						{ this.SurfaceOnRelatingElement = SurfaceOnRelatingElement;this.SurfaceOnRelatedElement = SurfaceOnRelatedElement;														} 

	//	SETTER
				public			void				setParameters(IfcSurfaceOrFaceSurface SurfaceOnRelatingElement,IfcSurfaceOrFaceSurface SurfaceOnRelatedElement)																						{ this.SurfaceOnRelatingElement = SurfaceOnRelatingElement;this.SurfaceOnRelatedElement = SurfaceOnRelatedElement;														}
	/* PARSER BACK INTERFACE	*/	final			void				initialize(ArrayList<CloneableObject> attributes)																															
																																															{ SurfaceOnRelatingElement = (IfcSurfaceOrFaceSurface)attributes.get(0);SurfaceOnRelatedElement = (IfcSurfaceOrFaceSurface)attributes.get(1);}	final			void				destruct()																																						{ super.destruct();changeListeners = null;}	final			String[]			getNonInverseAttributeTypes()																																			{ return ATTRIBUTE_TYPES;}																	final			Class<?>[] 			getNonInverseAttributeClasses()																																			{ return new Class[]{IfcSurfaceOrFaceSurface.class,IfcSurfaceOrFaceSurface.class};}	protected		HashSet<String>		getRedefinedDerivedAttributeTypes()																																				{ HashSet<String> redefs; redefs = new HashSet<String>();                                                                                                                                        return redefs;}		private static	final			String[]			ATTRIBUTE_TYPES		= new String[] {"IfcSurfaceOrFaceSurface","IfcSurfaceOrFaceSurface"};
	// '*' marks a redefined derived attribute, '$' an unset one
																																																public			String				getStepLine()																																		{ String str;str = "#"+stepLineNumber+"= ";str+="IFCCONNECTIONSURFACEGEOMETRY(";if(getRedefinedDerivedAttributeTypes().contains("SurfaceOnRelatingElement"))str+="*,";else if(SurfaceOnRelatingElement!=null)str+=((RootInterface)SurfaceOnRelatingElement).getStepParameter(IfcSurfaceOrFaceSurface.class.isInterface())+",";else str+="$,";if(getRedefinedDerivedAttributeTypes().contains("SurfaceOnRelatedElement"))str+="*);";else if(SurfaceOnRelatedElement!=null)str+=((RootInterface)SurfaceOnRelatedElement).getStepParameter(IfcSurfaceOrFaceSurface.class.isInterface())+");";else str+="$);";return str;}
	/* PARSER INTERFACE	*/	public			String				getStepParameter(boolean typedParameter)																																				{ return "#" + stepLineNumber;}
	/* ROOT INTERFACE	*/	public			int					getStepLineNumber()																																							{ return stepLineNumber;}																	final			void				setStepLineNumber(int number)																																				{ stepLineNumber = number;}
	/* MODEL OPERATIONS	*/		public			void				setSurfaceOnRelatingElement(IfcSurfaceOrFaceSurface surfaceonrelatingelement)																											{ SurfaceOnRelatingElement = surfaceonrelatingelement;fireChangeEvent();}															public			IfcSurfaceOrFaceSurface			getSurfaceOnRelatingElement()																																				{ return SurfaceOnRelatingElement;}							public			void				setSurfaceOnRelatedElement(IfcSurfaceOrFaceSurface surfaceonrelatedelement)																												{ SurfaceOnRelatedElement = surfaceonrelatedelement;fireChangeEvent();}																public			IfcSurfaceOrFaceSurface			getSurfaceOnRelatedElement()																																				{ return SurfaceOnRelatedElement;}							final			AttributeCheckReport			checkDemandedAttributes()																																			{ AttributeCheckReport check;check=new AttributeCheckReport();check.addDemandedAttribute("SurfaceOnRelatingElement",SurfaceOnRelatingElement!=null);return check;}
	/* TECHNICAL OPERATIONS	*/	final			void				setStepParameter(ArrayList<CloneableObject> attributeList)																																	{ this.attributeList = attributeList;}																final			ArrayList<CloneableObject>		getStepParameter()																																							{ return attributeList;}
	/* EVENT HANDLING */		public			void				addObjectChangeListener(ObjectChangeListener listener)																																		
																																															{ if( changeListeners == null )																																																					{ changeListeners = new HashSet<ObjectChangeListener>(1, 1);																																																																																				}changeListeners.add(listener);}						public			void				removeObjectChangeListener(ObjectChangeListener listener)																																					{ if( changeListeners == null )return;																																																																										changeListeners.remove(listener);if( changeListeners.size() == 0 )																								changeListeners = null;}																					public			void				removeAllObjectChangeListeners()																																							{ changeListeners = null;}							protected		void				fireChangeEvent()																																											{ if( changeListeners == null )return;																																																																										for(  ObjectChangeListener listener: changeListeners )																																											{ ObjectChangeListener listener_;listener_ = listener;listener_.ifcModelObjectChange(this);}}						public			Object				clone()																																											{ try{IfcConnectionSurfaceGeometry geometry;geometry = new IfcConnectionSurfaceGeometry();if( SurfaceOnRelatingElement != null )											{geometry.setSurfaceOnRelatingElement((IfcSurfaceOrFaceSurface)SurfaceOnRelatingElement.clone());}																if( SurfaceOnRelatedElement != null )											{geometry.setSurfaceOnRelatedElement((IfcSurfaceOrFaceSurface)SurfaceOnRelatedElement.clone());}																		return geometry;}catch( Throwable t ){throw t;}																																						}																				public			Object				shallowCopy()																																											{ IfcConnectionSurfaceGeometry geometry;geometry = new IfcConnectionSurfaceGeometry();if( SurfaceOnRelatingElement != null )											{geometry.setSurfaceOnRelatingElement(SurfaceOnRelatingElement);}																			if( SurfaceOnRelatedElement != null )											{geometry.setSurfaceOnRelatedElement(SurfaceOnRelatedElement);}																						return geometry;}																				public			String				toString()																																											{ return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName(); }																				public			String				getClassName()																																											{ return "IfcConnectionSurfaceGeometry";}
}
