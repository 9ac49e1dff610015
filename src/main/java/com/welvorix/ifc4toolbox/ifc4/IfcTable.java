/*
 * Holds one table record, made of a label plus ordered lists of rows and columns, and writes it
 * out as a STEP line. Values arrive through the constructors and setParameters, which only assign,
 * or through initialize, which casts a positional value list. The public setters and the add,
 * remove and clear helpers notify each registered ObjectChangeListener after a change. getStepLine
 * writes the three fields in attribute order, using "$" for a null field and "*" for a field named
 * in getRedefinedDerivedAttributeTypes. Other records refer to this one only through its step line
 * number.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class IfcTable extends InternalAccessClass
  implements IfcMetricValueSelect, IfcObjectReferenceSelect, ClassInterface
{

  /**
   * Type names of the three non-inverse attributes, in the same order as the fields and as the
   * positions read by initialize.
   */
  private static final String[] attributeNames = {"IfcLabel", "LIST<IfcTableRow>", "LIST<IfcTableColumn>"};

  /**
   * Raw values kept by setStepParameter and handed back unchanged by getStepParameter();
   * initialize takes its own list argument instead.
   */
  private ArrayList<CloneableObject> attributeValues = null;
  /**
   * Stays null while no listener is registered: it is created on the first add and set back to
   * null when the last one is removed.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;

  /**
   * Stays 0 until setStepLineNumber is called, so an unnumbered table is written and shown as
   * "#0".
   */
  protected int stepLineNumber;

  protected IfcLabel Name;
  protected LIST<IfcTableRow> Rows;
  protected LIST<IfcTableColumn> Columns;

  /**
   * Empty constructor
   */
  public IfcTable() { }
  public IfcTable( IfcLabel pName, LIST<IfcTableRow> pRows, LIST<IfcTableColumn> pColumns )
  {
      Name = pName;
      Rows = pRows;
      Columns = pColumns;
  }

  public void setParameters( IfcLabel pName, LIST<IfcTableRow> pRows, LIST<IfcTableColumn> pColumns )
  {
      Name = pName;
      Rows = pRows;
      Columns = pColumns;
  }

  final void initialize( ArrayList<CloneableObject> values )
  {
      // Positions 0, 1 and 2 must follow the order in attributeNames and getNonInverseAttributeClasses; the
      // casts are unchecked.
      Name = (IfcLabel) (values.get(0));
      Rows = (LIST<IfcTableRow>) (values.get(1));
      Columns = (LIST<IfcTableColumn>) (values.get(2));
  }

  final void destruct()
  {
      // Drops the listeners only; the attribute fields keep their values.
      changeListeners = null;
  }

  final String[] getNonInverseAttributeTypes()
  {
      return attributeNames;
  }

  final Class<?>[] getNonInverseAttributeClasses()
  {
      // Both lists report the raw LIST.class, because the element type is not kept at run time.
      return new Class<?>[]{ IfcLabel.class, LIST.class, LIST.class };
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
      // Returns a new empty set on each call, so no attribute is written as "*" unless a subclass
      // overrides this.
      return new HashSet<String>();
  }

  public String getStepLine()
  {
      // With stepLineNumber 12 and all three fields null, the result is "#12= IFCTABLE($,$,$);".
      String string = ("#" + stepLineNumber + "= ") + "IFCTABLE(";
    if( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
    {
      string += "*,";
    }
    else
    {
      // The flag handed on as typedParameter is whether the declared type is an interface.
      if( Name != null ) string += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else               string += "$,";
    }
    if( getRedefinedDerivedAttributeTypes().contains( "Rows" ) )
    {
      string += "*,";
    }
    else
    {
      if( Rows != null ) string += ((RootInterface) Rows).getStepParameter(IfcTableRow.class.isInterface()) + ",";
      else               string += "$,";
    }
    if( getRedefinedDerivedAttributeTypes().contains( "Columns" ) )
    {
      // The last attribute closes the record with ");" instead of a comma.
      string += "*);";
    }
    else
    {
      if( Columns != null ) string += ((RootInterface) Columns).getStepParameter(IfcTableColumn.class.isInterface()) + ");";
      else                  string += "$);";
    }
    return string;
  }

  public String getStepParameter( boolean typedParameter )
  {
    // Other records refer to this table only by its line reference, so typedParameter has no effect here.
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }


  final void setStepLineNumber( int line )
  {
    stepLineNumber = line;
  }


  /** IfcLabel */
  public void setName( IfcLabel pName )
  {
    Name = pName;
    fireChangeEvent();
  }

  public IfcLabel getName()
  {
    return Name;
  }

  /** LIST<IfcTableRow> */
  public void setRows( LIST<IfcTableRow> pRows )
  {
    Rows = pRows;
    fireChangeEvent();
  }

  public LIST<IfcTableRow> getRows()
  {
    if( Rows != null )
    {
      // Returns a new LIST built from Rows rather than the field itself, so adding to the result
      // fires no change event.
      return new LIST<IfcTableRow>(Rows);
    }
    return null;
  }

  public void addRows( IfcTableRow pRows )
  {
      // Creates the list on first use, so rows can be added to a table that had none.
      if ( Rows == null ) Rows = new LIST<IfcTableRow>();
      Rows.add( pRows );
      fireChangeEvent();
  }

  public void addAllRows( Collection<IfcTableRow> pRows )
  {
      if ( Rows == null ) Rows = new LIST<IfcTableRow>();
      Rows.addAll(pRows);
      fireChangeEvent();
  }

  public void clearRows()
  {
      // On a null list nothing happens and no event fires; otherwise the event fires even when the
      // list was already empty.
      if ( Rows != null )
      {
          Rows.clear();
          fireChangeEvent();
      }
  }

  public void removeRows( IfcTableRow pRows )
  {
      if ( Rows != null )
      {
          // The event fires even when pRows was not in the list.
          Rows.remove(pRows);
          fireChangeEvent();
      }
  }

  public void removeAllRows( Collection<IfcTableRow> pRows )
  {
      if ( Rows != null )
      {
          Rows.removeAll(pRows);
          fireChangeEvent();
      }
  }


  /** LIST<IfcTableColumn> */
  public void setColumns( LIST<IfcTableColumn> pColumns )
  {
    Columns = pColumns;
    fireChangeEvent();
  }

  public LIST<IfcTableColumn> getColumns()
  {
    if( Columns != null )
    {
      // Same rule as getRows: the caller gets a new LIST, not the field.
      return new LIST<IfcTableColumn>(Columns);
    }
    return null;
  }

  public void addColumns( IfcTableColumn pColumns )
  {
      // Same lazy creation as addRows.
      if ( Columns == null ) Columns = new LIST<IfcTableColumn>();
      Columns.add( pColumns );
      fireChangeEvent();
  }

  public void addAllColumns( Collection<IfcTableColumn> pColumns )
  {
      if ( Columns == null ) Columns = new LIST<IfcTableColumn>();
      Columns.addAll(pColumns);
      fireChangeEvent();
  }

  public void clearColumns()
  {
      if ( Columns != null )
      {
          Columns.clear();
          fireChangeEvent();
      }
  }

  public void removeColumns( IfcTableColumn pColumns )
  {
      if ( Columns != null )
      {
          Columns.remove(pColumns);
          fireChangeEvent();
      }
  }

  public void removeAllColumns( Collection<IfcTableColumn> pColumns )
  {
      if ( Columns != null )
      {
          Columns.removeAll(pColumns);
          fireChangeEvent();
      }
  }


  /**
   * No attribute is checked, so the report is always empty.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();
    return report;
  }

  final void setStepParameter( ArrayList<CloneableObject> values )
  {
      attributeValues = values;
  }

  final ArrayList<CloneableObject> getStepParameter()
  {
      return attributeValues;
  }

  public void addObjectChangeListener( ObjectChangeListener listener )
  {
      // Capacity 1 and load factor 1 keep the set small for the usual case of a single listener.
      if ( changeListeners == null ) changeListeners = new HashSet<ObjectChangeListener>( 1, 1 );
      changeListeners.add( listener );
  }

  public void removeObjectChangeListener( ObjectChangeListener listener )
  {
      if ( changeListeners == null ) return;
      changeListeners.remove( listener );
      // Resetting to null lets fireChangeEvent return at once when no listener remains.
      if ( changeListeners.size() == 0 ) changeListeners = null;
  }

  public void removeAllObjectChangeListeners()
  {
      changeListeners = null;
  }

  protected void fireChangeEvent()
  {
      if ( changeListeners == null ) return;
      // Listeners are called in HashSet order, which has no defined sequence.
      Iterator<ObjectChangeListener> it = changeListeners.iterator();
      while ( it.hasNext() ) it.next().ifcModelObjectChange( this );
  }

  public Object clone()
  {
      // The copy has no listeners, so its setters fire nothing; the step line number is not copied
      // and stays 0.
      IfcTable copy = new IfcTable();
      if ( Name != null ) copy.setName((IfcLabel) Name.clone());
      if ( Rows != null ) copy.setRows((LIST<IfcTableRow>) Rows.clone());
      if ( Columns != null ) copy.setColumns((LIST<IfcTableColumn>) Columns.clone());
      return copy;
  }

  public Object shallowCopy()
  {
      IfcTable copy = new IfcTable();
      // The copy shares the same label and list objects, so addRows on the copy also changes this
      // table's rows.
      if ( Name != null ) copy.setName(Name);
      if ( Rows != null ) copy.setRows(Rows);
      if ( Columns != null ) copy.setColumns(Columns);
      return copy;
  }

  public String toString()
  {
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName()
  {
    return "IfcTable";
  }
}
