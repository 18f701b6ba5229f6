// Stand-in for STAR-CCM+: LabCoordinateSystem.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class LabCoordinateSystem extends CartesianCoordinateSystem {

    public LabCoordinateSystem(ClientServerObjectKey key) {
        super(key);
    }
}
