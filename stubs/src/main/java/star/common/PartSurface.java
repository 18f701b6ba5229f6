// Stand-in for STAR-CCM+: a surface of a part; it belongs to at most one boundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class PartSurface extends GeometryObject {

    private static final String _boundaryTag = "boundary";

    public PartSurface(ClientServerObjectKey key) {
        super(key);
    }

    /** The part whose part surface manager holds this surface. */
    public GeometryPart getPart() {
        return (GeometryPart) getParent().getParent();
    }

    public Boundary hasBoundary() {
        return (Boundary) getClientServerObject(_boundaryTag);
    }

    /** Moves the surface to the given boundary's part surfaces (none when null). */
    public void setBoundary(Boundary boundary) {
        Boundary old = hasBoundary();
        set(_boundaryTag, boundary);
        if (old != null && old != boundary) {
            old.getPartSurfaceGroup().removeObject(this);
        }
        if (boundary != null) {
            boundary.getPartSurfaceGroup().addObject(this);
        }
    }
}
