// Stand-in for STAR-CCM+: the surface remeshing model of a mesh continuum.
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class ResurfacerMeshingModel extends Model {

    private static final String _doAlignedMeshingTag = "doAlignedMeshing";

    public ResurfacerMeshingModel(ClientServerObjectKey key) {
        super(key);
    }

    public void setDoAlignedMeshing(boolean doAlignedMeshing) {
        set(_doAlignedMeshingTag, doAlignedMeshing);
    }
}
