// Stand-in for STAR-CCM+: a part with part surfaces; each part surface holds the CAD patch ids
// it covers.
package star.meshing;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.IntVector;
import star.base.neo.NeoProperty;
import star.common.CoordinateSystem;
import star.common.GeometryPart;
import star.common.ObjectGroup;
import star.common.PartContact;
import star.common.PartSurface;

public class MeshPart extends GeometryPart {

    private static final String _patchesTag = "patches";
    private static final String _partContactsTag = "partContacts";
    private static final String _coordinateSystemTag = "coordinateSystem";
    private static final String _doNotRetessellateTag = "doNotRetessellate";

    public MeshPart(ClientServerObjectKey key) {
        super(key);
    }

    public PartSurfaceManager getPartSurfaceManager() {
        return get(PartSurfaceManager.class);
    }

    public Collection<PartSurface> getPartSurfaces() {
        return getPartSurfaceManager().getObjects();
    }

    public Vector<Integer> getPartSurfacePatches(PartSurface surface) {
        return surface.getIntVector(_patchesTag);
    }

    /** Moves the given patches of the surface to a new surface of the same boundary. */
    public NeoProperty splitPartSurfaceByPatch(PartSurface surface, Vector<Integer> patches, String name) {
        IntVector kept = new IntVector();
        IntVector moved = new IntVector();
        for (Integer patch : getPartSurfacePatches(surface)) {
            (patches.contains(patch) ? moved : kept).add(patch);
        }
        NeoProperty result = new NeoProperty();
        if (!moved.isEmpty()) {
            PartSurface newSurface = getPartSurfaceManager().createPartSurface(name);
            surface.set(_patchesTag, kept);
            newSurface.set(_patchesTag, moved);
            newSurface.setBoundary(surface.hasBoundary());
            result.put("NewPartSurface", newSurface);
        }
        return result;
    }

    /** Merges the surfaces into the first of them. */
    public void combinePartSurfaces(Collection<PartSurface> surfaces) {
        PartSurface combined = null;
        IntVector patches = new IntVector();
        for (PartSurface surface : surfaces) {
            patches.addAll(getPartSurfacePatches(surface));
            if (combined == null) {
                combined = surface;
            } else {
                surface.setBoundary(null);
                getPartSurfaceManager().removeObject(surface);
            }
        }
        if (combined != null) {
            combined.set(_patchesTag, patches);
        }
    }

    @SuppressWarnings("unchecked")
    public ObjectGroup<PartContact> getPartContactGroup() {
        return getOrCreate(_partContactsTag, ObjectGroup.class);
    }

    public void setCoordinateSystem(CoordinateSystem coordinateSystem) {
        set(_coordinateSystemTag, coordinateSystem);
    }

    public void setDoNotRetessellate(boolean doNotRetessellate) {
        set(_doNotRetessellateTag, doNotRetessellate);
    }

    /** The shape is not tessellated here: its corners, origin and radius are what it holds. */
    public void rebuildSimpleShapePart() {
    }
}
