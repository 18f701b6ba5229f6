// Stand-in for STAR-CCM+: the surface remesher of a mesh operation.
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObject;

public class ResurfacerAutoMesher extends ClientServerObject {

    private static final String _doAlignedMeshingTag = "doAlignedMeshing";

    public ResurfacerAutoMesher(ClientServerObjectKey key) {
        super(key);
    }

    public void setDoAlignedMeshing(boolean doAlignedMeshing) {
        set(_doAlignedMeshingTag, doAlignedMeshing);
    }
}
