// Stand-in for STAR-CCM+: CylindricalCoordinateSystem.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class CylindricalCoordinateSystem extends CartesianCoordinateSystem {

    public CylindricalCoordinateSystem(ClientServerObjectKey key) {
        super(key);
    }
}
