// Stand-in for STAR-CCM+: the mesh conditions (options) of an object; get(Class) creates one on the first call, has(Class) finds it.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class MeshConditionManager extends ClientServerObject {

    public MeshConditionManager(ClientServerObjectKey key) {
        super(key);
    }
}
