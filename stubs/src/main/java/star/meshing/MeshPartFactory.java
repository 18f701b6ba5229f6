// Stand-in for STAR-CCM+: creates simple shape parts in a part manager.
package star.meshing;

import standin.ObjectRegistry;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.GeometryPart;
import star.common.GeometryPartManager;

public class MeshPartFactory extends ClientServerObject {

    public MeshPartFactory(ClientServerObjectKey key) {
        super(key);
    }

    public SimpleBlockPart createNewBlockPart(GeometryPartManager manager) {
        return createPart(SimpleBlockPart.class, "Block", manager);
    }

    public SimpleSpherePart createNewSpherePart(GeometryPartManager manager) {
        return createPart(SimpleSpherePart.class, "Sphere", manager);
    }

    private static <T extends GeometryPart> T createPart(Class<T> type, String name, GeometryPartManager manager) {
        T part = ObjectRegistry.getSingleton().create(type, manager);
        part.setPresentationName(name);
        manager.addObject(part);
        return part;
    }
}
