// Stand-in for STAR-CCM+: the mesh values of an object; get(Class) creates one on the first call.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class MeshValueManager extends ClientServerObject {

    public MeshValueManager(ClientServerObjectKey key) {
        super(key);
    }

    /** The one of that type if it exists, else null. */
    public <T extends ClientServerObject> T has(Class<T> type) {
        ClientServerObject object = getClientServerObject(type.getSimpleName());
        return type.isInstance(object) ? type.cast(object) : null;
    }
}
