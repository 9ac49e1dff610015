/*
 * Models a box-shaped solid with four attributes in STEP order: the inherited Position, then
 * XLength, YLength and ZLength. A reader fills the fields by passing a positional list to
 * initialize, and getStepLine writes them back in the same order. Indices 0 to 3 must agree across
 * attributeNames, getNonInverseAttributeClasses, initialize and getStepLine. The length setters
 * notify registered listeners, and clone and shallowCopy build new instances attribute by
 * attribute.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("serial")
public class IfcBlock extends IfcCsgPrimitive3D implements ClassInterface {
  // attribute type names in STEP order
  private final static String attributeNames[] = new String[]{"IfcAxis2Placement3D", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure"};
  
  // cache handling
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Null until a listener is added and set back to null when the last one is removed;
   * fireChangeEvent treats null as having no listeners.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  // persisted handling
  protected int stepLineNumber;
  
  /**
   * Positions 1 to 3 in the STEP attribute order, after Position at index 0.
   */
  protected IfcPositiveLengthMeasure XLength;
  protected IfcPositiveLengthMeasure YLength;
  protected IfcPositiveLengthMeasure ZLength;
  
  /**
   * Default Ctor
   */
  public IfcBlock() { }
  
  /**
   * Ctor with all parameter
   */
  public IfcBlock(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure XLength, IfcPositiveLengthMeasure YLength, IfcPositiveLengthMeasure ZLength) 
			{
  			// Direct assignment, so no change event fires.
  			this.Position=Position;
				this.XLength=XLength;
				this.YLength=YLength;
				this.ZLength=ZLength;
			}
  
  /**
	 * Function setParameters
	 * Set all attributes at once, in STEP order
	 * @return void
	 */
  public void setParameters(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure XLength, IfcPositiveLengthMeasure YLength, IfcPositiveLengthMeasure ZLength) 	{
  	// Bypasses the setters, so no listener is notified of these changes.
  	this.Position=Position;
		this.XLength=XLength;
		this.YLength=YLength;
		this.ZLength=ZLength;
	}
  
	/**
	 * Function initialize
	 * Fill the Entity object with right content (order)
	 * @return void
	 */
	@Override
  final void initialize(ArrayList<CloneableObject> attributes) {
		// BEGIN super-attributes
		this.Position = (IfcAxis2Placement3D)attributes.get(0);
		// END super-attributes
		XLength = (IfcPositiveLengthMeasure)attributes.get(1);
		// A list with fewer than four entries throws IndexOutOfBoundsException, and a wrongly
		// typed entry throws ClassCastException.
		YLength = (IfcPositiveLengthMeasure)attributes.get(2);
		ZLength = (IfcPositiveLengthMeasure)attributes.get(3);
  }
  
  /**
   * Function destruct
   * Reset cache variables to prepare further data
   */
	@Override
  final void destruct() {
    // The superclass state is cleared before the listeners; the cached attributes list stays.
    super.destruct();
		listeners = null;
  }
  
	@Override
  final String[] getNonInverseAttributeTypes() {
    // The static array is shared by all instances, so callers must not change it.
    return attributeNames;
  }

	@Override
  final Class<?>[] getNonInverseAttributeClasses() {
    // Must stay index-aligned with attributeNames and with initialize.
    return new Class<?>[]{IfcAxis2Placement3D.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class};
  }
  
  @Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // Always empty here, so no attribute is written as "*" in getStepLine.
    return new HashSet<String>();
  }
  
	@Override
  public String getStepLine() {
    // With stepLineNumber 7 and nothing set, the result is "#7= IFCBLOCK($,$,$,$);".
    String str = "#"+stepLineNumber+"= ";
    str += "IFCBLOCK(";
    // BEGIN super attributes
			if( getRedefinedDerivedAttributeTypes().contains( "Position" ) ) {
				str += "*,";
			} else {
				if( Position!=null ) {
					str += ((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface())+",";
				} else {
					str += "$,";
				}
			}
		// END super attributes
    if( getRedefinedDerivedAttributeTypes().contains( "XLength" ) ) {
      str += "*,";
    } else {
      if( XLength!=null ) {
        str += ((RootInterface)XLength).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
      } else {
        str += "$,";
      }
    }
    if( getRedefinedDerivedAttributeTypes().contains( "YLength" ) ) {
      str += "*,";
    } else {
      if( YLength!=null ) {
        str += ((RootInterface)YLength).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
      } else {
        str += "$,";
      }
    }
    if( getRedefinedDerivedAttributeTypes().contains( "ZLength" ) ) {
      // ZLength is written last, so it takes no trailing comma.
      str += "*";
    } else {
      if( ZLength!=null ) {
        str += ((RootInterface)ZLength).getStepParameter(IfcPositiveLengthMeasure.class.isInterface());
      } else {
        str += "$";
      }
    }
    str += ");";
    return str;
  }
  
	@Override
	public String getStepParameter(boolean typeOfThis) {
		// References to this block are written as "#" plus its line number, for example "#7".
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
  
  
  public void setXLength( IfcPositiveLengthMeasure XLength ) {
    this.XLength = XLength;
		// Listeners are notified after the new value is stored.
		fireChangeEvent();
  }
  public IfcPositiveLengthMeasure getXLength() {
    return XLength;
  }
  public void setYLength( IfcPositiveLengthMeasure YLength ) {
    this.YLength = YLength;
		fireChangeEvent();
  }
  public IfcPositiveLengthMeasure getYLength() {
    return YLength;
  }
  public void setZLength( IfcPositiveLengthMeasure ZLength ) {
    this.ZLength = ZLength;
		fireChangeEvent();
  }
  public IfcPositiveLengthMeasure getZLength() {
    return ZLength;
  }
  
  @Override
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport checkReport = new AttributeCheckReport();
		// All four attributes are required, so any null one shows up in the report.
		checkReport.addDemandedAttribute("Position", Position!=null);
    checkReport.addDemandedAttribute("XLength", XLength!=null);
    checkReport.addDemandedAttribute("YLength", YLength!=null);
    checkReport.addDemandedAttribute("ZLength", ZLength!=null);
    return checkReport;
  }
  
	@Override
  final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Stores the reference only; the fields are filled by initialize.
		this.attributes = attributes;
  }
  
	@Override
  final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
  }

	// ChangeListener management
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(listeners==null) {
			// A small set sized for a single listener.
			listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		}
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(listeners==null)
			return;
		listeners.remove(listener);
		// Dropping the empty set restores the null state that means no listeners.
		if(listeners.size()==0)
			listeners = null;
	}
	

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	

	@Override
	protected void fireChangeEvent(){
		if(listeners==null)
			return;
		for(ObjectChangeListener listener : listeners){
			// Listeners must not change this object's listener set during the callback, because
			// the loop is iterating it.
			listener.ifcModelObjectChange(this);
		}
	}
	// ChangeListener management END
	
	@Override
  public Object clone() {
    // Each non-null attribute is cloned into a new object; stepLineNumber is not copied, and the
    // new object's setter events reach no listeners.
    IfcBlock res = new IfcBlock();
		if( Position!=null )
			res.setPosition( (IfcAxis2Placement3D) Position.clone() );
    if( XLength!=null )
      res.setXLength( (IfcPositiveLengthMeasure) XLength.clone() );
    if( YLength!=null )
      res.setYLength( (IfcPositiveLengthMeasure) YLength.clone() );
    if( ZLength!=null )
      res.setZLength( (IfcPositiveLengthMeasure) ZLength.clone() );
    return res;
  }
  
	@Override
  public Object shallowCopy() {
    // Attribute objects are shared with the original rather than cloned.
    IfcBlock res = new IfcBlock();
		if( Position!=null )
			res.setPosition( Position );
    if( XLength!=null )
      res.setXLength( XLength );
    if( YLength!=null )
      res.setYLength( YLength );
    if( ZLength!=null )
      res.setZLength( ZLength );
    return res;
  }
  
	@Override
  public String toString() {
    // Built from the runtime class name, so a subclass prints its own name, for example "#7
    // IfcBlock" for this class.
    return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
  }
  
  
  // to use type in class
	@Override
  public String getClassName() {
		return "IfcBlock";
	}
  
}
