/*
 * Read-only accessors for surface mesh settings: growth ratio, curvature length scale, edges per
 * circle, an absolute-size flag, a triangle size and a custom-size flag. Each getter reads one
 * tagged property through the StarCadObject getters.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadSurfaceMeshSettings extends StarCadObject {

	private static final String _mergeToleranceTag      =  "mergeTolerance";
	private static final String _modelScaleFactorTag    =  "modelScaleFactor";
	private static final String _curvatureLengthScaleTag=  "curveSize";
	private static final String _growthRatioTag         =  "growthRatio";
	private static final String _edgesCircleTag         =  "edgesCircle";
	private static final String _useAbsoluteValueTag    =  "useAbsoluteValue";
	private static final String _triangleSizeTag        =  "triSize";
	private static final String _meshSizeTag            =  "meshSize";
	private static final String _customizeSurfaceSizeTag=  "customSize";
	
	public StarCadSurfaceMeshSettings(ClientServerObjectKey key) {
		super(key);
	}
	

	public double getGrowthRatio() {
		return getDouble(_growthRatioTag);
	}
	
	/**
	 * Reads the "curveSize" key.
	 */
	public double getCurvatureLengthScale() {
		return getDouble(_curvatureLengthScaleTag);
	}
	
	public int getEdgeCircle() {
		return getInt(_edgesCircleTag);
	}
	
	/**
	 * Reads the "useAbsoluteValue" key.
	 */
	public boolean getUseAbsoluteSize() {
		return getBoolean(_useAbsoluteValueTag);
	}
	
	/**
	 * Reads the "triSize" key as a RelativeOrAbsoluteValue.
	 */
	public RelativeOrAbsoluteValue getTriangleSize() {
		return getRelativeOrAbsoluteValue(_triangleSizeTag);
	}
	
	/**
	 * Reads the "customSize" key.
	 */
	public boolean getUseCustomSurfaceSize() {
		return getBoolean(_customizeSurfaceSizeTag);
	}
}
