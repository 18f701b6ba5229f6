/*
 * Read-only view of a shape used by a volumetric control: a box flag, a radius, and minimum and
 * maximum points, each with units. The shape also links back to its owning
 * StarCadVolumetricControl.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadShape extends StarCadObject {

	private static final String _volcontrolTag  =  "volcontrol";
	private static final String _isBoxTag       =  "isBox";
	private static final String _ptMinTag       =  "ptMin";
	private static final String _ptMaxTag       =  "ptMax";
	private static final String _radiusTag      =  "radius";
	
	public StarCadShape(ClientServerObjectKey key) {
		super(key);
	}
	
	/**
	 * The returned object is cast to StarCadVolumetricControl, so a differently typed object under
	 * "volcontrol" throws ClassCastException.
	 */
	public StarCadVolumetricControl getStarCadVolumetricControl() {
		return (StarCadVolumetricControl) getClientServerObject(_volcontrolTag);
	}
	
	public boolean getIsBox() {
		return getBoolean(_isBoxTag);
	}
	
	public ValueWithUnit getRadius() {
		return getValueWithUnit(_radiusTag);
	}
	
	public VectorWithUnit getPointMin() {
		return getVectorWithUnit(_ptMinTag);
	}
	
	public VectorWithUnit getPointMax() {
		return getVectorWithUnit(_ptMaxTag);
	}
}
