package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.common.Boundary;
import star.common.SymmetryBoundary;

//------------------------------------------------------------------------
//!
// \class StarCadSymmetryPlaneBoundary
// \brief The StarCadSymmetryPlaneBoundary class sets up a symmetry plane
//  boundary.
//------------------------------------------------------------------------

public class StarCadSymmetryPlaneBoundary extends StarCadBoundaryType
{
	//--------------------------------------------------------------------
	// constructors
	//--------------------------------------------------------------------

	/**
	 * Constructor
	 */
	public StarCadSymmetryPlaneBoundary (ClientServerObjectKey key)
	{
		super(key);
	}


	//--------------------------------------------------------------------
	//! Setup a cc+ symmetry boundary from a StarCad symmetry boundary.
	//--------------------------------------------------------------------

	@Override
	public void setupBoundaryType (Boundary ccmpBoundary)
	{
		// Symmetry needs no values, so setting the boundary type is the whole setup.
		ccmpBoundary.setBoundaryType(SymmetryBoundary.class);
	}


	//--------------------------------------------------------------------
	//! Setup a cc+ symmetry boundary from a StarCad symmetry boundary.
	//--------------------------------------------------------------------

	@Override
	public void setupBoundaryParameters (Boundary ccmpBoundary,
		StarCadContinuum scContinuum)
	{
		// The continuum is ignored. Unlike the inlet, no turbulence, temperature or scalar values
		// are applied here.
		setupBoundaryType(ccmpBoundary);
	}

}
