// Stand-in for STAR-CCM+: a mesh continuum (meshing models and settings of its regions).
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.meshing.VolumeSourceManager;

public class MeshContinuum extends Continuum {

    private static final String _meshRegionByRegionTag = "meshRegionByRegion";

    public MeshContinuum(ClientServerObjectKey key) {
        super(key);
    }

    public VolumeSourceManager getVolumeSources() {
        return get(VolumeSourceManager.class);
    }

    public void setMeshRegionByRegion(boolean meshRegionByRegion) {
        set(_meshRegionByRegionTag, meshRegionByRegion);
    }
}
