// Stand-in for STAR-CCM+: a group of geometry objects (parts, part surfaces) held elsewhere.
package star.common;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.meshing.MeshPart;

public class GeometryObjectGroup extends ObjectGroup<GeometryObject> {

    public GeometryObjectGroup(ClientServerObjectKey key) {
        super(key);
    }

    /** The part surfaces in the group and those of the mesh parts in it. */
    public Collection<PartSurface> getPartSurfaces() {
        Vector<PartSurface> surfaces = new Vector<>();
        for (GeometryObject object : getObjects()) {
            if (object instanceof PartSurface) {
                surfaces.add((PartSurface) object);
            } else if (object instanceof GeometryPart) {
                for (GeometryPart leaf : ((GeometryPart) object).getLeafParts()) {
                    if (leaf instanceof MeshPart) {
                        surfaces.addAll(((MeshPart) leaf).getPartSurfaces());
                    }
                }
            }
        }
        return surfaces;
    }
}
