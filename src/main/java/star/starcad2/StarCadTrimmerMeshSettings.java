/*
 * Reads the default and boundary growth rates of the trimmer mesh as integers from the object's
 * stored values; this class has no setters for them.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadTrimmerMeshSettings extends StarCadObject {

	private static final String _defaultGrowthRateTag  = "defaultGrowthRate";
	private static final String _boundaryGrowthRateTag = "boundaryGrowthRate";

	public StarCadTrimmerMeshSettings(ClientServerObjectKey key) {
		super(key);
	}

	public int getDefaultGrowthRate() {
		return getInt(_defaultGrowthRateTag);
	}

	public int getBoundaryGrowthRate() {
		return getInt(_boundaryGrowthRateTag);
	}
}
