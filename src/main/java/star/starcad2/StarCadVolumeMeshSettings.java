package star.starcad2;

import star.base.neo.ClientServerObjectKey;

//------------------------------------------------------------------------
//!
// \class StarCadVolumeMeshSettings
// \brief The StarCadVolumeMeshSettings class stores the Volume Mesh
// settings data.
//!
//------------------------------------------------------------------------

public class StarCadVolumeMeshSettings extends StarCadObject
{
	//----------------------------------------------------------------------
	// tags
	//----------------------------------------------------------------------

	private static final String _prismLayerThicknessTag = "prismLayerThickness";

	private static final String _prismLayerThicknessRatioTag = "prismLayerThicknessRatio";

	private static final String _prismLayerNumberTag = "prismLayerNumber";

	/**
	 * The tag is customType, which differs from the accessor's name.
	 */
	private static final String _customSettingsTypeTag = "customType";

	//----------------------------------------------------------------------
	// constructors
	//----------------------------------------------------------------------

	/**
	 * Constructor
	 */
	public StarCadVolumeMeshSettings (ClientServerObjectKey key)
	{
		super(key);
	}

	// public methods

	/**
	 * The prism layer specified thickness.
	 * \return A RelativeOrAbsoluteValue whose value is the thickness of
	 *  the prism layers.
	 */
	public RelativeOrAbsoluteValue getPrismLayerThickness ()
	{
		// The value may be relative or absolute, so callers must check which before treating it as
		// a length.
		return getRelativeOrAbsoluteValue(_prismLayerThicknessTag);
	}


	/**
	 * The prism layer number.
	 * \return The prism layer number.
	 */
	public int getPrismLayerNumber ()
	{
		// This is returned as stored. Zero or negative counts are not rejected here.
		return getInt(_prismLayerNumberTag);
	}


	/**
	 * The prism layer thickness ratio.
	 * \return A double whose value is the thickness ratio of the prism layers.
	 */
	public double getPrismLayerThicknessRatio ()
	{
		// The ratio is a plain double, unlike the thickness, which carries a relative or absolute
		// flag.
		return getDouble(_prismLayerThicknessRatioTag);
	}


	/**
	 * The type of custom settings (prism layers or other custom)
	 * \return An integer representing the custom settings type.
	 */
	public int getCustomSettingsType ()
	{
		return getInt(_customSettingsTypeTag);
	}

}
