// Stand-in for STAR-CCM+: PartsMeshContinuum.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.MeshContinuum;

public class PartsMeshContinuum extends MeshContinuum {

    public PartsMeshContinuum(ClientServerObjectKey key) {
        super(key);
    }
}
