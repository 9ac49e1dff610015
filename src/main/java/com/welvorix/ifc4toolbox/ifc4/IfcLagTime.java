package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * STEP entity IFCLAGTIME: three attributes inherited from IfcSchedulingTime plus LagValue and
 * DurationType, written in that order.
 */
public class IfcLagTime    extends IfcSchedulingTime
      implements ClassInterface {
      
  // Attributes
  protected int stepLineNumber;
  /**
   * checkDemandedAttributes() reports LagValue and DurationType as demanded, but neither constructor nor setParameters
   * rejects null.
   */
  protected IfcTimeOrRatioSelect LagValue;	 // IfcTimeOrRatioSelect
  protected IfcTaskDurationEnum DurationType;	 // IfcTaskDurationEnum

           
  // -- Constructors

  public IfcLagTime() {
      super();
  }
           
  /**
   * Constructor with parameters
   */
  public IfcLagTime(IfcLabel Name, IfcDataOriginEnum DataOrigin, IfcLabel UserDefinedDataOrigin, IfcTimeOrRatioSelect LagValue, IfcTaskDurationEnum DurationType) {
      // Fields are assigned directly, so no change event fires during construction.
      super();
      this.Name = Name;  // IfcLabel
      this.DataOrigin = DataOrigin;  // IfcDataOriginEnum
      this.UserDefinedDataOrigin = UserDefinedDataOrigin;  // IfcLabel
      this.LagValue = LagValue;  // IfcTimeOrRatioSelect
      this.DurationType = DurationType;  // IfcTaskDurationEnum
  }
     
  // -- Set Parameters
  // Parameters must be entered in the same order as they are defined.

  public void setParameters(IfcLabel Name, IfcDataOriginEnum DataOrigin, IfcLabel UserDefinedDataOrigin, IfcTimeOrRatioSelect LagValue, IfcTaskDurationEnum DurationType) {
      // Plain assignments notify no listeners; setLagValue and setDurationType are the paths that
      // fire change events.
      this.Name = Name;  // IfcLabel
      this.DataOrigin = DataOrigin;  // IfcDataOriginEnum
      this.UserDefinedDataOrigin = UserDefinedDataOrigin;  // IfcLabel
      this.LagValue = LagValue;  // IfcTimeOrRatioSelect
      this.DurationType = DurationType;  // IfcTaskDurationEnum
  }

  /**
   * Indexes 0 to 4 must follow the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses(). A shorter list throws
   * IndexOutOfBoundsException, and a wrong element type throws ClassCastException.
   */
  final void initialize(ArrayList<CloneableObject> Parameters) /* Initialize attributes */ {
      this.Name = (IfcLabel) Parameters.get(0);  // IfcLabel
      this.DataOrigin = (IfcDataOriginEnum) Parameters.get(1);  // IfcDataOriginEnum
      this.UserDefinedDataOrigin = (IfcLabel) Parameters.get(2);  // IfcLabel
      this.LagValue = (IfcTimeOrRatioSelect) Parameters.get(3);  // IfcTimeOrRatioSelect
      this.DurationType = (IfcTaskDurationEnum) Parameters.get(4);  // IfcTaskDurationEnum
  }
           
  /**
   * Dropping the listener set after the superclass dispose makes any later fireChangeEvent return
   * at once.
   */
  final void destruct() /* Dispose objects */ {
      super.destruct();
      listeners = null;  
  }
   
    /**
     * Holds the type of each attribute in declaration order, not the attribute name, so IfcLabel
     * appears twice. getNonInverseAttributeTypes() returns this shared array, so a caller that changes it changes it for
     * every instance.
     */
    private static final String[] ATTRIBUTE_NAMES = {"IfcLabel","IfcDataOriginEnum","IfcLabel","IfcTimeOrRatioSelect","IfcTaskDurationEnum"};
    
    final String[] getNonInverseAttributeTypes() /* Get attribute names */ {
        return ATTRIBUTE_NAMES;
    }
         
    final Class<?>[] getNonInverseAttributeClasses() /* Get attribute data types */ {
        return new Class<?>[] { IfcLabel.class,IfcDataOriginEnum.class,IfcLabel.class,IfcTimeOrRatioSelect.class,IfcTaskDurationEnum.class};
    }
   
    /**
     * Always empty, so no attribute of this class is ever written as "*".
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>(); 
        
        return redefinedDerivedAttributeTypes;
    }
         
    @Override
    public String getStepLine() /* Get STEP line */ {
           
        String line = "#" + stepLineNumber + "= ";
        // A null attribute is written as "$", and the last one closes with ");" instead of ",".
        // With stepLineNumber 12 and every attribute null the line is "#12=
        // IFCLAGTIME($,$,$,$,$);".
        line = line.concat("IFCLAGTIME("); 
  		    
  		// Name : IfcLabel
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
            line = line.concat("*" + ",");
        else if(Name != null)
            line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// DataOrigin : IfcDataOriginEnum
        if(getRedefinedDerivedAttributeTypes().contains("DataOrigin"))
            line = line.concat("*" + ",");
        else if(DataOrigin != null)
            line = line.concat(((RootInterface) DataOrigin).getStepParameter(IfcDataOriginEnum.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// UserDefinedDataOrigin : IfcLabel
        if(getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin"))
            line = line.concat("*" + ",");
        else if(UserDefinedDataOrigin != null)
            line = line.concat(((RootInterface) UserDefinedDataOrigin).getStepParameter(IfcLabel.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// LagValue : IfcTimeOrRatioSelect
        if(getRedefinedDerivedAttributeTypes().contains("LagValue"))
            line = line.concat("*" + ",");
        else if(LagValue != null)
            line = line.concat(((RootInterface) LagValue).getStepParameter(IfcTimeOrRatioSelect.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// DurationType : IfcTaskDurationEnum
        if(getRedefinedDerivedAttributeTypes().contains("DurationType"))
            line = line.concat("*" + ");");
        else if(DurationType != null)
            line = line.concat(((RootInterface) DurationType).getStepParameter(IfcTaskDurationEnum.class.isInterface()) + ");");
        else
            line = line.concat("$" + ");");
           
        return line;
    }
         
    /**
     * Always a reference "#n". An instance whose number was never set yields "#0".
     */
    public String getStepParameter(boolean embedded /*Not used here */) {
    	return "#" + stepLineNumber;
    }
       
    public int getStepLineNumber() {
    	return stepLineNumber;
    }
         
    /**
     * Sets the number used by getStepLine, getStepParameter and toString.
     */
    final void setStepLineNumber(int n) {
    	stepLineNumber = n;
	}

    /** Changes the value of LagValue attribute of this IfcLagTime.
     * @param LagValue IfcTimeOrRatioSelect
     */
    public void setLagValue(IfcTimeOrRatioSelect LagValue) {
        this.LagValue = LagValue;
        // The event fires after the assignment, so listeners see the new value.
        fireChangeEvent();
    }
      
    /** Returns the value of LagValue attribute of this IfcLagTime.
     * @return IfcTimeOrRatioSelect
     */
    public IfcTimeOrRatioSelect getLagValue() {
        return this.LagValue;
    }
          
    /** Changes the value of DurationType attribute of this IfcLagTime.
     * @param DurationType IfcTaskDurationEnum
     */
    public void setDurationType(IfcTaskDurationEnum DurationType) {
        this.DurationType = DurationType;
        fireChangeEvent();
    }
      
    /** Returns the value of DurationType attribute of this IfcLagTime.
     * @return IfcTaskDurationEnum
     */
    public IfcTaskDurationEnum getDurationType() {
        return this.DurationType;
    }
                   
    /**
     * Check demanded attributes
     * @return AttributeCheckReport
     */
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport rep = new AttributeCheckReport();
        rep.addDemandedAttribute("LagValue", LagValue != null);
        rep.addDemandedAttribute("DurationType", DurationType != null);
        return rep;
    }
           
    // -- Attributes for temporary persistence
           
  	private ArrayList<CloneableObject>  attributes = null;
           
    /**
     * Keeps the caller's list itself, and getStepParameter() hands back that same reference.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributes) {
       this.attributes = attributes;
    }
           
    final ArrayList<CloneableObject> getStepParameter() {
       return attributes;
    }
           
    // -- Change Listeners

    private HashSet<ObjectChangeListener> listeners = null;
           
    public void addObjectChangeListener(ObjectChangeListener newListener) {
        // The set is created lazily with room for one entry before resizing. Adding the same
        // listener twice has no effect.
        if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
              listeners.add(newListener);
    }
         
    public void removeObjectChangeListener(ObjectChangeListener listenerToRemove) {
        if(listeners == null) return;
       listeners.remove(listenerToRemove);
       // An empty set is released so fireChangeEvent can return early.
       if(listeners.size()==0) listeners = null; 
    }
       
    public void removeAllObjectChangeListeners(){
        listeners = null;
    }
         
      
    /**
     * Order of notification is unspecified. A listener that adds or removes listeners on this
     * object during the callback makes the HashSet iterator throw ConcurrentModificationException.
     */
    protected void fireChangeEvent() {
        if(listeners == null) return;
        // Propagate the change event to all listeners.
        for(ObjectChangeListener listener : listeners){
           listener.ifcModelObjectChange(this);
        }
    }
           
    /**
     * Deep copy of the five attributes. The copy keeps stepLineNumber 0 and has no listeners or
     * stored attribute list, so its setter events reach no one.
     */
    public Object clone() {
        try {
        IfcLagTime newInstance = new IfcLagTime();
        if(Name != null)
              newInstance.setName( (IfcLabel) Name.clone());
        if(DataOrigin != null)
              newInstance.setDataOrigin( (IfcDataOriginEnum) DataOrigin.clone());
        if(UserDefinedDataOrigin != null)
              newInstance.setUserDefinedDataOrigin( (IfcLabel) UserDefinedDataOrigin.clone());
        if(LagValue != null)
              newInstance.setLagValue( (IfcTimeOrRatioSelect) LagValue.clone());
        if(DurationType != null)
              newInstance.setDurationType( (IfcTaskDurationEnum) DurationType.clone());
              return newInstance;
        } catch (Throwable thrown) {
            // Any Throwable from an attribute clone is rethrown unchanged, including checked ones.
            throw sneakyThrow(thrown);
        }
    }
      
         
    /**
     * The copy shares the attribute objects themselves, so a change made inside one is seen
     * through both.
     */
    public Object shallowCopy() {
        IfcLagTime newInstance = new IfcLagTime();
        if(Name != null)
              newInstance.setName(Name);
        if(DataOrigin != null)
              newInstance.setDataOrigin(DataOrigin);
        if(UserDefinedDataOrigin != null)
              newInstance.setUserDefinedDataOrigin(UserDefinedDataOrigin);
        if(LagValue != null)
              newInstance.setLagValue(LagValue);
        if(DurationType != null)
              newInstance.setDurationType(DurationType);
              return newInstance;
    }
   
    public String toString() {
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }
    
        @Override
        public String getClassName() {
            return "IfcLagTime";
        }

    // Rethrows any exception from attribute cloning without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked exceptions escape without being declared.
        // This method never returns normally.
        throw (T) thrown;
    }
         
}
