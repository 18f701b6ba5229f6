// Stand-in for STAR-CCM+: a custom mesh control on the volume of its (shape) parts.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

public class VolumeCustomMeshControl extends CustomMeshControl {

    public VolumeCustomMeshControl(ClientServerObjectKey key) {
        super(key);
    }
}
