// Stand-in for STAR-CCM+: the volume sources of a mesh continuum.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class VolumeSourceManager extends ClientServerObjectManager<VolumeSource> {

    public VolumeSourceManager(ClientServerObjectKey key) {
        super(key);
    }

    public VolumeSource createVolumeSource() {
        return createObject(VolumeSource.class, "Volumetric Control");
    }

    public void remove(VolumeSource volumeSource) {
        removeObject(volumeSource);
    }
}
