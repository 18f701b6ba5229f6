// Stand-in for STAR-CCM+: the part surfaces of a boundary; adding or removing one sets the
// surface's boundary.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class BoundaryPartSurfaceGroup extends ObjectGroup<PartSurface> {

    public BoundaryPartSurfaceGroup(ClientServerObjectKey key) {
        super(key);
    }

    private Boundary getBoundary() {
        return (Boundary) getParent();
    }

    public void add(PartSurface surface) {
        surface.setBoundary(getBoundary());
    }

    public void addObjects(Collection<? extends PartSurface> surfaces) {
        for (PartSurface surface : surfaces) {
            surface.setBoundary(getBoundary());
        }
    }

    public void removeObject(ClientServerObject object) {
        super.removeObject(object);
        if (object instanceof PartSurface && ((PartSurface) object).hasBoundary() == getBoundary()) {
            ((PartSurface) object).setBoundary(null);
        }
    }
}
