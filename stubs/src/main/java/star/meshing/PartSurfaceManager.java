// Stand-in for STAR-CCM+: the part surfaces of a part.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.common.PartSurface;

public class PartSurfaceManager extends ClientServerObjectManager<PartSurface> {

    public PartSurfaceManager(ClientServerObjectKey key) {
        super(key);
    }

    public PartSurface getPartSurface(String name) {
        return getObject(name);
    }

    PartSurface createPartSurface(String name) {
        return createObject(PartSurface.class, name);
    }
}
