// Stand-in for STAR-CCM+: the mesh values of an object; get(Class) creates one on the first call, has(Class) finds it.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class MeshValueManager extends ClientServerObject {

    public MeshValueManager(ClientServerObjectKey key) {
        super(key);
    }
}
