package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IFC SCHEMA:<br>
 * IfcMagneticFluxMeasure = DOUBLE;
 * @see com.welvorix.ifc4toolbox.ifc4
 */
@SuppressWarnings("serial")
public class IfcMagneticFluxMeasure
	extends DOUBLE
	implements IfcDerivedMeasureValue, TypeInterface
{
	/**
	 * Creates a new IfcMagneticFluxMeasure object.
	 */
	public IfcMagneticFluxMeasure() {
		super();
	}

	/**
	 * Creates a new IfcMagneticFluxMeasure object by deep-copying
	 * another IfcMagneticFluxMeasure.
	 * @param other IfcMagneticFluxMeasure object used as source for deep-copy.
	 */
	public IfcMagneticFluxMeasure( final IfcMagneticFluxMeasure other ) {
		super( other );
	}

	/**
	 * Creates a new IfcMagneticFluxMeasure object.
	 * @param value Initial data value.
	 */
	public IfcMagneticFluxMeasure( final double value ) {
		super( value );
	}

	/**
	 * Creates a new IfcMagneticFluxMeasure object.
	 * @param value Initial data value.
	 */
	public IfcMagneticFluxMeasure( final Number value ) {
		super( value );
	}

	/**
	 * @param value Instance of DOUBLE.
	 * @throws ClassCastException If the provided value is of an incompatible type.
	 */
	public void setValue( final Object value ) {
		super.setValue( (DOUBLE) value );
	}

	/**
	 * Creates and returns a deep copy of the IfcMagneticFluxMeasure instance.
	 * Pure function.
	 * @return A deep copy of this instance.
	 */
	@Override
	public Object clone() {
		final IfcMagneticFluxMeasure clone = new IfcMagneticFluxMeasure();
		// The copy made by DOUBLE is passed as Object so the overload below casts it to DOUBLE; a
		// copy of any other type would throw ClassCastException.
		clone.setValue( super.clone() );
		return clone;
	}

	/**
	 * @return The IFC class name of this type.
	 */
	public String getClassName() {
		return "IfcMagneticFluxMeasure";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getStepParameter( final boolean asSubParameter ) {
		if ( asSubParameter ) {
			// As a sub-parameter the number is wrapped in the type name so a reader knows which
			// measure it is; value text v becomes IFCMAGNETICFLUXMEASURE(v).
			return "IFCMAGNETICFLUXMEASURE(" + super.getStepParameter( false ) + ")";
		}
		else {
			return super.getStepParameter( false );
		}
	}
}
