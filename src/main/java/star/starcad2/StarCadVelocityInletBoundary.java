package star.starcad2;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.base.neo.NeoException;
import star.common.Boundary;
import star.common.ConstantScalarProfileMethod;
import star.common.ConstantVectorProfileMethod;
import star.common.Coordinate;
import star.common.CylindricalCoordinateSystem;
import star.common.InletBoundary;
import star.common.LabCoordinateSystem;
import star.common.Simulation;
import star.common.Units;
import star.flow.FlowDirectionOption;
import star.flow.InletVelocityOption;
import star.flow.VelocityMagnitudeProfile;
import star.flow.VelocityProfile;

//------------------------------------------------------------------------
//!
// \class StarCadVelocityInletBoundary
// \brief The StarCadVelocityInletBoundary class stores the velocity
//  inlet boundary data and sets up the matching cc+ inlet boundary.
//!
//------------------------------------------------------------------------

public class StarCadVelocityInletBoundary extends StarCadBoundaryType
{
	//----------------------------------------------------------------------------
	// Tags
	//----------------------------------------------------------------------------

	/** Tag for (int) type (0 - Velocity Magnitude, 1 - Constant Vector, 2 - Cylindrical). */
	private static final String _typeTag = "type";

	/** Tag for (VectorWithUnit) velocity (3 doubles + unit tag). */
	private static final String _velocityTag = "velocity";

	/** Tag for (VectorWithUnit) Cylindrical origin (3 doubles+ unit tag). */
	private static final String _cylindricalOriginTag = "cylindricalOrigin";

	/** Tag for (VectorWithUnit) Cylindrical axis (3 doubles + unit tag). */
	private static final String _cylindricalAxisTag = "cylindricalAxis";

	/** Tag for (coordinate system) */
	private static final String _coordinateSystemTag = "csys";

	//---------------------------------------------------------------------------
	// static data members
	//---------------------------------------------------------------------------

	/** Entry point for debug printing */
	private static ScPrinter _printer = new ScPrinter("velocity");

	//----------------------------------------------------------------------------
	// constructors
	//----------------------------------------------------------------------------

	/**
	 * Constructor
	 */
	public StarCadVelocityInletBoundary (ClientServerObjectKey key)
	{
		super(key);
	}


	// type

	/**
	 * The type of the velocity inlet.
	 * 0 - Velocity Magnitude
	 * 1 - Constant Vector
	 * 2 - Cylindrical
	 * \return An integer representing the type (See definition.)
	 */
	public int getType ()
	{
		// No range check is done here. Values other than 0, 1 and 2 are rejected only in
		// setupBoundaryParameters.
		return getInt(_typeTag);
	}

	// velocity

	/**
	 * The velocity value.
	 * \return A VectorWithUnit representing the velocity.
	 */
	public VectorWithUnit getVelocity ()
	{
		return getVectorWithUnit(_velocityTag);
	}

	/**
	 * The origin of the cylindrical coordinate system.
	 * \return A VectorWithUnit coordinate representing the origin.
	 */
	public VectorWithUnit getCylindricalOrigin ()
	{
		return getVectorWithUnit(_cylindricalOriginTag);
	}

	/**
	 * The axial direction of the cylindrical coordinate system.
	 * \return A VectorWithUnit coordinate representing the direction.
	 */
	public VectorWithUnit getCylindricalAxis ()
	{
		return getVectorWithUnit(_cylindricalAxisTag);
	}


	//--------------------------------------------------------------------
	//! Setup a cc+ inlet boundary from a StarCad boundary.
	//--------------------------------------------------------------------

	@Override
	public void setupBoundaryType (Boundary ccmpBoundary)
	{
		ccmpBoundary.setBoundaryType(InletBoundary.class);
	}


	/**
	 * Retrieve or null the cylindrical coordinate system.
	 * \return The cylindrical coordinate system or null if not found.
	 */
	private CylindricalCoordinateSystem hasCylindricalCoordinateSystem()
	{
		CylindricalCoordinateSystem csys = (CylindricalCoordinateSystem)
			getClientServerObject(_coordinateSystemTag);

		return csys;
	}


	/**
	 * Store the cylindrical coordinate system.
	 */
	private void setCylindricalCoordinateSystem(CylindricalCoordinateSystem csys)
	{
		set(_coordinateSystemTag, csys);
	}

	/**
	 * Retrieve a Cylindrical Coordinate system if one exists or create one
	 * in the Laboratory Coordinate System.
	 *
	 * @param simulation The Simulation to operate with and in.
	 * @return The Coordinate system.
	 */
	private CylindricalCoordinateSystem
	ensureCylindricalCoordinateSystem(Simulation simulation)
	{
		// An existing stored system is reused, so repeated setup does not create a new one each
		// time.
		CylindricalCoordinateSystem csys = hasCylindricalCoordinateSystem();

		if (csys == null) {

			// This assumes the simulation has a coordinate system named "Laboratory".
			LabCoordinateSystem labCoordinateSystem = (LabCoordinateSystem)
				 simulation.getCoordinateSystemManager().getObject("Laboratory");

			csys = (CylindricalCoordinateSystem)
				labCoordinateSystem.getLocalCoordinateSystemManager()
					.createLocalCoordinateSystem
						(CylindricalCoordinateSystem.class, "Cylindrical");

			// The new system is stored under the csys tag so later calls find it.
			setCylindricalCoordinateSystem(csys);
		}

		return csys;
	}


	//--------------------------------------------------------------------
	//! Setup cc+ boundary parameters
	//! (turbulence, temperature, passive scalar and velocity).
	//--------------------------------------------------------------------

	@Override
	public void setupBoundaryParameters (Boundary ccmpBoundary,
		StarCadContinuum scContinuum)
	{
		// The type is set before turbulence, temperature, scalar and inlet option setup, so all of
		// these act on an inlet boundary.
		setupBoundaryType(ccmpBoundary);

		super.setupTurbulence(ccmpBoundary, scContinuum);
		super.setupTemperature(ccmpBoundary, scContinuum);
		super.setupPassiveScalar(ccmpBoundary, scContinuum);

		// These units come from the velocity's unit tag. They are used for the magnitude and
		// cylindrical cases.
		final Units ccmpUnits = ScUnitsManager.getUnits(getVelocity().getUnit());

		((InletVelocityOption)
			ccmpBoundary.getConditions().get(InletVelocityOption.class))
				.setSelected(1);

		// The magnitude profile is fetched for every type but is written only in case 0.
		VelocityMagnitudeProfile velocityMagnitudeProfile =
			(VelocityMagnitudeProfile) ccmpBoundary.getValues().get(VelocityMagnitudeProfile.class);

		// Any value other than 0, 1 or 2 throws. By then the turbulence, temperature, scalar and
		// inlet option steps have already changed the boundary.
		switch (getType()) {
		case 0 : // Velocity Magnitude

			((FlowDirectionOption)
				ccmpBoundary.getConditions().get(FlowDirectionOption.class)).setSelected(0);

			// Only element 0 is used as the magnitude; the other components are only printed. A
			// velocity of (5, 0, 0) gives a magnitude of 5 in the velocity's unit.
			_printer.print("StarCadVeloctiyInletBoundary setting velocity to " +
				getVelocity().getValue().elementAt(0));
			_printer.print("Full vector available is " + (getVelocity().getValue()));

			((ConstantScalarProfileMethod) velocityMagnitudeProfile.
				getMethod()).getQuantity().setValue(getVelocity().getValue().elementAt(0));
			((ConstantScalarProfileMethod) velocityMagnitudeProfile.
				getMethod()).getQuantity().setUnits(ccmpUnits);

			break;

		// All three components are read, so a velocity with fewer than three elements makes
		// elementAt throw.
		case 1 : // Constant Vector

			Vector<Double>	velocityValue = getVelocity().getValue();

			Simulation simulation = ccmpBoundary.getSimulation();

			((InletVelocityOption)
				ccmpBoundary.getConditions().get(InletVelocityOption.class))
					.setSelected(0);

			// The profile's coordinate system is not set here, so the components are taken in
			// whichever system it already uses.
			VelocityProfile velocityProfile =
				(VelocityProfile) ccmpBoundary.getValues().get(VelocityProfile.class);

			Units	units =	ScUnitsManager.getUnits(getVelocity().getUnit());

			// Set velocity in cartesian coordinates

			((ConstantVectorProfileMethod) velocityProfile.
				getMethod(ConstantVectorProfileMethod.class)).getQuantity()
					.setUnits(units);
			((ConstantVectorProfileMethod) velocityProfile.
				getMethod(ConstantVectorProfileMethod.class)).getQuantity()
					.setComponents(getVelocity().getValue().elementAt(0),
						getVelocity().getValue().elementAt(1),
						getVelocity().getValue().elementAt(2));
			break;

		case 2 : // Cylindrical

			Vector<Double> axis = getCylindricalAxis().getValue();

			Vector<Double> origin = getCylindricalOrigin().getValue();

			String originUnit = getCylindricalOrigin().getUnit();

			// Switch cases share one scope. simulation and units were declared in case 1, so here
			// they are only assigned.
			simulation = ccmpBoundary.getSimulation();

			CylindricalCoordinateSystem cylindricalCoordinateSystem =
				ensureCylindricalCoordinateSystem(simulation);

			cylindricalCoordinateSystem.setBasis0(new DoubleVector(axis));
			Vector<Double> zAxis = cylindricalCoordinateSystem.getBasis2();
			cylindricalCoordinateSystem.setBasis0(new DoubleVector(zAxis));

			Coordinate coordinate = cylindricalCoordinateSystem.getOrigin();
			// The origin unit is looked up by name and applied to all three coordinates.
			units = simulation.getUnitsManager().getObject(originUnit);
			coordinate.setCoordinate(units, units, units, new DoubleVector(origin));

			((InletVelocityOption)
				ccmpBoundary.getConditions().get(InletVelocityOption.class))
					.setSelected(0);

			velocityProfile =
				(VelocityProfile) ccmpBoundary.getValues().get(VelocityProfile.class);

			// The profile is bound to the cylindrical system so the components set below are read
			// in that system.
			velocityProfile.setCoordinateSystem(cylindricalCoordinateSystem);

			// Set velocity in Cylindrical coordinates

			((ConstantVectorProfileMethod) velocityProfile.
				getMethod(ConstantVectorProfileMethod.class)).getQuantity()
					.setUnits(ccmpUnits);
			((ConstantVectorProfileMethod) velocityProfile.
				getMethod(ConstantVectorProfileMethod.class)).getQuantity()
					.setComponents(getVelocity().getValue().elementAt(0),
						getVelocity().getValue().elementAt(1),
						getVelocity().getValue().elementAt(2));
			// Like case 1, this needs at least three velocity components.
			break;

		default :

			throw new NeoException("Bad type for Velocity Inlet Boundary.  Must be 0, 1, 2: Found "+ getType());
		}
	}
}
