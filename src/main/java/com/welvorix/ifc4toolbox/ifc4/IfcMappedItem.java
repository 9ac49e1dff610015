/*
 * Models a mapped item that pairs a representation map with a transformation operator, and keeps
 * the map's MapUsage_Inverse set pointing back at the items that use it. Attributes are set in
 * four ways: by the two-argument constructor, by setParameters, by the setters, or by initialize,
 * which reads them by position from the parsed STEP attribute list. The argument constructor,
 * setParameters, initialize and setMappingSource all register this item in the source map's
 * inverse set, and only the two setters notify ObjectChangeListeners. getStepLine writes both
 * attributes back out as one STEP record.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMappedItem 
	extends IfcRepresentationItem
	implements ClassInterface
{
	//Private content
		private final static String[] ATTRIBUTE_TYPES =
		{

			"IfcRepresentationMap",
			"IfcCartesianTransformationOperator",

			

		};
		private ArrayList<CloneableObject> attributeList = null;  //List containing the latest attribute referenced (step parsing)
		private HashSet<ObjectChangeListener> listeners = null;
		/**
		 * The number after # in this item's record, which other records use through
		 * getStepParameter to refer to it.
		 */
		protected int stepLineNumber;

		protected IfcRepresentationMap MappingSource ;
		protected IfcCartesianTransformationOperator MappingTarget ;

		
		
	//Constructors
		public IfcMappedItem()
		{
			
		}
		
		public IfcMappedItem(IfcRepresentationMap MappingSource,IfcCartesianTransformationOperator MappingTarget)
		{
			this.MappingSource = MappingSource;
			this.MappingTarget = MappingTarget;

			updateInverse();
		}
		
		/**
		 * Unlike setMappingSource, this fires no change event and does not take this item out of
		 * an earlier source's inverse set.
		 */
		public void setParameters(IfcRepresentationMap MappingSource,IfcCartesianTransformationOperator MappingTarget)
		{
			this.MappingSource = MappingSource;
			this.MappingTarget = MappingTarget;

			updateInverse();
		}

		/**
		 * Reads the entries in ATTRIBUTE_TYPES order, so a list with fewer than two entries throws
		 * IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException.
		 */
		@Override
		final void initialize(ArrayList<CloneableObject> attributeList)
		{
			MappingSource = (IfcRepresentationMap) attributeList.get(0);
			MappingTarget = (IfcCartesianTransformationOperator) attributeList.get(1);


			updateInverse();
		}
		
		@Override
		final void destruct()
		{
			super.destruct();
			listeners = null;
		}
		
		private void updateInverse()
		{
			// A null source has no set to register in, so nothing is done.
			if(MappingSource!=null)
			{
				if(MappingSource.MapUsage_Inverse == null)
				{
					MappingSource.MapUsage_Inverse = new SET<>();
				}
				MappingSource.MapUsage_Inverse.add(this);
			}	
			
			
		}
		@Override
		final String[] getNonInverseAttributeTypes()
		{
			return ATTRIBUTE_TYPES;
		}
		@Override
		final Class<?>[] getNonInverseAttributeClasses() 
		{
			// The order must match ATTRIBUTE_TYPES and the indices read in initialize.
			return new Class<?>[]
			{

					IfcRepresentationMap.class,
					IfcCartesianTransformationOperator.class,


		
			};
		}
		

		
		@Override
		protected HashSet<String> getRedefinedDerivedAttributeTypes()
		{
			return new HashSet<String>();
		}
		
		/**
		 * Each attribute is written as $ when null, as * when getRedefinedDerivedAttributeTypes
		 * names it (that set is empty for this class), or as the value's own parameter text. The
		 * last attribute closes with ");" instead of a comma, so with both attributes null and
		 * step line number 12 the result is "#12= IFCMAPPEDITEM($,$);".
		 */
		@Override
		public String getStepLine()
		{
			String LineString = "";
			LineString = "#"+stepLineNumber+"= ";
			LineString += "IFCMAPPEDITEM"+"(";

			if(getRedefinedDerivedAttributeTypes().contains("MappingSource"))
			{
				LineString += "*,";
			}
			else
			{
				//Process MappingSource
				if(MappingSource == null)
				{
					LineString += "$";
					LineString += ",";
				}
				else
				{
					// The typed flag comes from whether the declared attribute type is an
					// interface, not from the runtime class of the value.
					LineString += ((RootInterface) MappingSource).getStepParameter(IfcRepresentationMap.class.isInterface());
					LineString += ",";
				}
			}
			if(getRedefinedDerivedAttributeTypes().contains("MappingTarget"))
			{
				LineString += "*";
				LineString += ");";
			}
			else
			{
				//Process MappingTarget
				if(MappingTarget == null)
				{
					LineString += "$";
					LineString += ");";
				}
				else
				{
					LineString += ((RootInterface) MappingTarget).getStepParameter(IfcCartesianTransformationOperator.class.isInterface());
					LineString += ");";
				}
			}
			return LineString;
		}

		/**
		 * Other records refer to this item only by its number, so typed is ignored; step line
		 * number 12 gives "#12".
		 */
		@Override		
		public String getStepParameter(boolean typed)
		{
			return "#"+stepLineNumber;
		}
	
		@Override
		public int getStepLineNumber() {

			return stepLineNumber;
		}
		
		@Override
		final void setStepLineNumber(int stepLineNumber) {

			this.stepLineNumber = stepLineNumber;
		}
		
		//Public methods
		public void setMappingSource(IfcRepresentationMap MappingSource)
		{
			//remove old
			if(this.MappingSource != null && this.MappingSource.MapUsage_Inverse != null)
			{
				// The item is detached from the old source before the reference is replaced, so
				// the old map stops listing it; passing null therefore only detaches it.
				this.MappingSource.MapUsage_Inverse.remove(this);
			}
			
			//Set new	
			this.MappingSource = MappingSource;

			
			if(this.MappingSource != null)
			{
				if(this.MappingSource.MapUsage_Inverse == null)
				{
					this.MappingSource.MapUsage_Inverse = new SET<>();
				}
				this.MappingSource.MapUsage_Inverse.add(this);
			}	
			this.fireChangeEvent();
		}
		
		public IfcRepresentationMap getMappingSource()
		{
			return MappingSource;
		}
		
		/**
		 * No inverse set is kept on the transformation operator, so only the reference and the
		 * event are needed.
		 */
		public void setMappingTarget(IfcCartesianTransformationOperator MappingTarget)
		{
			this.MappingTarget = MappingTarget;

			this.fireChangeEvent();
		}
		
		public IfcCartesianTransformationOperator getMappingTarget()
		{
			return MappingTarget;
		}
		
		@Override
		final AttributeCheckReport checkDemandedAttributes() 
		{
			AttributeCheckReport ret = new AttributeCheckReport();

			// Each entry counts as satisfied only when the attribute is non-null, and both are
			// demanded.
			ret.addDemandedAttribute("MappingSource", MappingSource != null);
			ret.addDemandedAttribute("MappingTarget", MappingTarget != null);

			return ret;
		}


		
		
		//Attribute list methods (For parsing)

		@Override
		final void setStepParameter(ArrayList<CloneableObject> list) {
			attributeList = list;
			
		}
		@Override
		final ArrayList<CloneableObject> getStepParameter()
		{
			return attributeList;
		}
		
		
		
		//Model object change listener pattern methods
		@Override
		public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
		{
			if(this.listeners == null)
			{
				// The set is created only on first registration, with capacity 1 and load factor
				// 1, which suits a single listener.
				listeners = new HashSet<ObjectChangeListener>(1,1);
			}
			this.listeners.add(objectChangeListener);
		}
		@Override
		public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
		{
			if(listeners == null)
			{
				return;
			}
			
			listeners.remove(objectChangeListener);
			
			// Setting the emptied set back to null restores the state that fireChangeEvent and
			// addObjectChangeListener treat as having no listeners.
			if(listeners.size() == 0)
			{
				listeners = null;
			}
		}
		@Override
		public void removeAllObjectChangeListeners()
		{
			listeners = null;
		}		
		@Override
		protected void fireChangeEvent()
		{
			if(listeners == null)
			{
				return;
			}
			// A callback must not add or remove listeners on this item, because changing the
			// HashSet during this loop can throw ConcurrentModificationException.
			for (ObjectChangeListener objectChangeListener : listeners) 
			{
				objectChangeListener.ifcModelObjectChange(this);
			}
		}
		
		/**
		 * Makes a deep copy: both attributes are cloned and passed through the setters, so the
		 * copy registers in the cloned source's inverse set. The step line number stays 0 and no
		 * listeners are carried over.
		 */
		@Override
		public Object clone() 
		{
			IfcMappedItem ret = new IfcMappedItem();

			
			if(MappingSource != null)
			{
				ret.setMappingSource( (IfcRepresentationMap) MappingSource.clone() );
			}
			
			if(MappingTarget != null)
			{
				ret.setMappingTarget( (IfcCartesianTransformationOperator) MappingTarget.clone() );
			}

			return ret;
		}
		
		/**
		 * The copy refers to the same attribute objects, so setMappingSource adds it to the
		 * original source's inverse set next to this item.
		 */
		@Override
		public Object shallowCopy() 
		{
			IfcMappedItem ret = new IfcMappedItem();

			
			if(MappingSource != null)
			{
				ret.setMappingSource(MappingSource );
			}
			
			if(MappingTarget != null)
			{
				ret.setMappingTarget(MappingTarget );
			}

			return ret;
		}
		
		
		@Override
		public String toString()
		{
			// For step line number 12 this gives "#12 IfcMappedItem".
			return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
		}

		@Override
		public String getClassName() 
		{
			return "IfcMappedItem";
		}
}
