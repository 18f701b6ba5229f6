// Stand-in for STAR-CCM+: a vector value given by a method, in a coordinate system.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class VectorProfile extends Profile {

    private static final String _coordinateSystemTag = "coordinateSystem";

    public VectorProfile(ClientServerObjectKey key) {
        super(key);
    }

    protected Class<? extends ProfileMethod> getDefaultMethodClass() {
        return ConstantVectorProfileMethod.class;
    }

    public void setCoordinateSystem(CoordinateSystem coordinateSystem) {
        set(_coordinateSystemTag, coordinateSystem);
    }
}
