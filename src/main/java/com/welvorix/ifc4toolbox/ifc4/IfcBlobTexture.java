/*
 * Models a textured surface whose image is carried as raw data: five inherited texture attributes
 * plus RasterFormat and RasterCode, seven attributes in all, read and written by fixed position. A
 * reader fills the fields by passing a positional list to initialize, and getStepLine writes them
 * back in the same order as one STEP entity line. Indices 0 to 6 must agree across attributeNames,
 * getNonInverseAttributeClasses, initialize and getStepLine. Only the RasterFormat and RasterCode
 * setters notify registered listeners. clone and shallowCopy build a new instance attribute by
 * attribute.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Java class for IfcBlobTexture IFC4
 * Representation of IfcBlobTexture implementation as object oriented java class
 *
 */
@SuppressWarnings("serial")
public class IfcBlobTexture
// BEGIN inheritance
	extends IfcSurfaceTexture
// END inheritance
	implements ClassInterface {
  // attribute type names in STEP order
  private final static String attributeNames[] = new String[]{"IfcBoolean", "IfcBoolean", "IfcIdentifier", "IfcCartesianTransformationOperator2D", "LIST<IfcIdentifier>", "IfcIdentifier", "IfcBinary"};
  
  // cache handling
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Created only when the first listener is added and reset to null when the last one leaves, so
   * null means there are no listeners and fireChangeEvent returns at once.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  // persisted handling
  protected int stepLineNumber;
  
  /**
   * Positions 5 and 6 in the STEP attribute order, after the five attributes held by the
   * superclass.
   */
  protected IfcIdentifier RasterFormat;
  protected IfcBinary RasterCode;
  
  /**
   * Default Ctor
   */
  public IfcBlobTexture() { }
  
  /**
   * Ctor with all parameter
   */
  public IfcBlobTexture(IfcBoolean RepeatS, IfcBoolean RepeatT, IfcIdentifier Mode, IfcCartesianTransformationOperator2D TextureTransform, LIST<IfcIdentifier> Parameter, IfcIdentifier RasterFormat, IfcBinary RasterCode) 
			{
  			// Fields are assigned directly, so no change event fires; the listener set is still
  			// null here in any case.
  			this.RepeatS=RepeatS;
  			this.RepeatT=RepeatT;
  			this.Mode=Mode;
  			this.TextureTransform=TextureTransform;
  			this.Parameter=Parameter;
				this.RasterFormat=RasterFormat;
				this.RasterCode=RasterCode;
			}
  
  /**
	 * Function setParameters
	 * Set all attributes at once, in STEP order
	 * @return void
	 */
  public void setParameters(IfcBoolean RepeatS, IfcBoolean RepeatT, IfcIdentifier Mode, IfcCartesianTransformationOperator2D TextureTransform, LIST<IfcIdentifier> Parameter, IfcIdentifier RasterFormat, IfcBinary RasterCode) 	{
  	// Assigns the fields directly without calling fireChangeEvent, so listeners are not told about
  	// these changes, unlike with setRasterFormat and setRasterCode.
  	this.RepeatS=RepeatS;
		this.RepeatT=RepeatT;
		this.Mode=Mode;
		this.TextureTransform=TextureTransform;
		this.Parameter=Parameter;
		this.RasterFormat=RasterFormat;
		this.RasterCode=RasterCode;
	}
  
	/**
	 * Function initialize
	 * Fill the Entity object with right content (order)
	 * @return void
	 */
	@SuppressWarnings("unchecked")
	@Override
  final void initialize(ArrayList<CloneableObject> attributes) {
		// BEGIN super-attributes
		this.RepeatS = (IfcBoolean)attributes.get(0);
		// Each index must match attributeNames; a list with fewer than seven entries throws
		// IndexOutOfBoundsException, and an entry of another type throws ClassCastException.
		this.RepeatT = (IfcBoolean)attributes.get(1);
		this.Mode = (IfcIdentifier)attributes.get(2);
		this.TextureTransform = (IfcCartesianTransformationOperator2D)attributes.get(3);
		// Raw cast to LIST; the unchecked warning it raises is suppressed by the annotation on
		// this method.
		this.Parameter = (LIST)attributes.get(4);
		// END super-attributes
		RasterFormat = (IfcIdentifier)attributes.get(5);
		RasterCode = (IfcBinary)attributes.get(6);
  }
  
  /**
   * Function destruct
   * Reset cache variables to prepare further data
   */
	@Override
  final void destruct() {
    // The superclass clears its own state first; the cached attributes list is left in place here.
    super.destruct();
		listeners = null;
  }
  
	@Override
  final String[] getNonInverseAttributeTypes() {
    // Returns the shared static array itself, so any change a caller makes to it is seen by every
    // instance.
    return attributeNames;
  }

	@Override
  final Class<?>[] getNonInverseAttributeClasses() {
    // Must stay index-aligned with attributeNames and with the indices read in initialize.
    return new Class<?>[]{IfcBoolean.class, IfcBoolean.class, IfcIdentifier.class, IfcCartesianTransformationOperator2D.class, LIST.class, IfcIdentifier.class, IfcBinary.class};
  }
  
  @Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    // A fresh empty set on each call, so every contains check in getStepLine is false here and no
    // attribute is written as "*".
    return new HashSet<String>();
  }
  
	@Override
  public String getStepLine() {
    // With stepLineNumber 12 and all attributes null, the result is "#12=
    // IFCBLOBTEXTURE($,$,$,$,$,$,$);", where "$" marks an unset value.
    String str = "#"+stepLineNumber+"= ";
    str += "IFCBLOBTEXTURE(";
    // BEGIN super attributes
			if( getRedefinedDerivedAttributeTypes().contains( "RepeatS" ) ) {
				str += "*,";
			} else {
				if( RepeatS!=null ) {
					// A set attribute is written through its own getStepParameter, which is passed
					// whether the declared type is an interface.
					str += ((RootInterface)RepeatS).getStepParameter(IfcBoolean.class.isInterface())+",";
				} else {
					str += "$,";
				}
			}
			if( getRedefinedDerivedAttributeTypes().contains( "RepeatT" ) ) {
				str += "*,";
			} else {
				if( RepeatT!=null ) {
					str += ((RootInterface)RepeatT).getStepParameter(IfcBoolean.class.isInterface())+",";
				} else {
					str += "$,";
				}
			}
			if( getRedefinedDerivedAttributeTypes().contains( "Mode" ) ) {
				str += "*,";
			} else {
				if( Mode!=null ) {
					str += ((RootInterface)Mode).getStepParameter(IfcIdentifier.class.isInterface())+",";
				} else {
					str += "$,";
				}
			}
			if( getRedefinedDerivedAttributeTypes().contains( "TextureTransform" ) ) {
				str += "*,";
			} else {
				if( TextureTransform!=null ) {
					str += ((RootInterface)TextureTransform).getStepParameter(IfcCartesianTransformationOperator2D.class.isInterface())+",";
				} else {
					str += "$,";
				}
			}
			if( getRedefinedDerivedAttributeTypes().contains( "Parameter" ) ) {
				str += "*,";
			} else {
				if( Parameter!=null ) {
					// The whole list is written in one call, with the element type IfcIdentifier
					// used for the interface check.
					str += ((RootInterface)Parameter).getStepParameter(IfcIdentifier.class.isInterface())+",";
				} else {
					str += "$,";
				}
			}
		// END super attributes
    if( getRedefinedDerivedAttributeTypes().contains( "RasterFormat" ) ) {
      str += "*,";
    } else {
      if( RasterFormat!=null ) {
        str += ((RootInterface)RasterFormat).getStepParameter(IfcIdentifier.class.isInterface())+",";
      } else {
        str += "$,";
      }
    }
    if( getRedefinedDerivedAttributeTypes().contains( "RasterCode" ) ) {
      // RasterCode is the last attribute, so it takes no trailing comma.
      str += "*";
    } else {
      if( RasterCode!=null ) {
        str += ((RootInterface)RasterCode).getStepParameter(IfcBinary.class.isInterface());
      } else {
        str += "$";
      }
    }
    str += ");";
    return str;
  }
  
	@Override
	public String getStepParameter(boolean typeOfThis) {
		// Other entities refer to this one by its line number alone, for example "#12", whatever
		// typeOfThis is.
		return "#"+stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
  final void setStepLineNumber(int stepLineNumber) {
    // The same number is used by getStepLine, getStepParameter and toString.
    this.stepLineNumber = stepLineNumber;
  }
  
  
  public void setRasterFormat( IfcIdentifier RasterFormat ) {
    this.RasterFormat = RasterFormat;
		// The event fires after the assignment, so listeners read the new value.
		fireChangeEvent();
  }
  public IfcIdentifier getRasterFormat() {
    return RasterFormat;
  }
  public void setRasterCode( IfcBinary RasterCode ) {
    this.RasterCode = RasterCode;
		fireChangeEvent();
  }
  public IfcBinary getRasterCode() {
    return RasterCode;
  }
  
  @Override
  final AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport checkReport = new AttributeCheckReport();
		// Only these four are required; Mode, TextureTransform and Parameter may be null and are
		// then written as "$".
		checkReport.addDemandedAttribute("RepeatS", RepeatS!=null);
		checkReport.addDemandedAttribute("RepeatT", RepeatT!=null);
    checkReport.addDemandedAttribute("RasterFormat", RasterFormat!=null);
    checkReport.addDemandedAttribute("RasterCode", RasterCode!=null);
    return checkReport;
  }
  
	@Override
  final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the list reference as given; initialize is what copies its entries into the
		// fields.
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
			// Capacity 1 with load factor 1.0 keeps the set small for the usual single listener.
			listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		}
		// Adding the same listener twice keeps one entry, so it is notified once.
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(listeners==null)
			return;
		listeners.remove(listener);
		// Restores the null state so that fireChangeEvent returns at once again.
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
			// A listener must not add or remove listeners on this object during the callback,
			// because the set is being iterated.
			listener.ifcModelObjectChange(this);
		}
	}
	// ChangeListener management END
	
	@Override
  public Object clone() {
    // Deep copy: each non-null attribute is cloned and set on a new object, which has no
    // listeners, so the setter events reach no one; stepLineNumber is not copied and stays 0.
    IfcBlobTexture res = new IfcBlobTexture();
		if( RepeatS!=null )
			res.setRepeatS( (IfcBoolean) RepeatS.clone() );
		if( RepeatT!=null )
			res.setRepeatT( (IfcBoolean) RepeatT.clone() );
		if( Mode!=null )
			res.setMode( (IfcIdentifier) Mode.clone() );
		if( TextureTransform!=null )
			res.setTextureTransform( (IfcCartesianTransformationOperator2D) TextureTransform.clone() );
		if( Parameter!=null )
			res.setParameter( (LIST) Parameter.clone() );
    if( RasterFormat!=null )
      res.setRasterFormat( (IfcIdentifier) RasterFormat.clone() );
    if( RasterCode!=null )
      res.setRasterCode( (IfcBinary) RasterCode.clone() );
    return res;
  }
  
	@Override
  public Object shallowCopy() {
    // The copy shares the same attribute objects, so changing one of them in place affects both
    // instances.
    IfcBlobTexture res = new IfcBlobTexture();
		if( RepeatS!=null )
			res.setRepeatS( RepeatS );
		if( RepeatT!=null )
			res.setRepeatT( RepeatT );
		if( Mode!=null )
			res.setMode( Mode );
		if( TextureTransform!=null )
			res.setTextureTransform( TextureTransform );
		if( Parameter!=null )
			res.setParameter( Parameter );
    if( RasterFormat!=null )
      res.setRasterFormat( RasterFormat );
    if( RasterCode!=null )
      res.setRasterCode( RasterCode );
    return res;
  }
  
	@Override
  public String toString() {
    // For example "#12 IfcBlobTexture"; getSimpleName gives the runtime class, so a subclass shows
    // its own name here, whereas getClassName returns a fixed string.
    return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
  }
  
  
  // to use type in class
	@Override
  public String getClassName() {
		return "IfcBlobTexture";
	}
  
}
