// Stand-in for STAR-CCM+: the boundaries of a region.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class BoundaryManager extends ClientServerObjectManager<Boundary> {

    private static final String _defaultBoundaryTag = "defaultBoundary";

    public BoundaryManager(ClientServerObjectKey key) {
        super(key);
    }

    public Boundary createEmptyBoundary() {
        return createObject(Boundary.class, "Boundary");
    }

    <T extends Boundary> T createBoundary(Class<T> type, String name) {
        return createObject(type, name);
    }

    void createDefaultBoundary() {
        set(_defaultBoundaryTag, createObject(Boundary.class, "Default"));
    }

    public Boundary getDefaultBoundary() {
        return (Boundary) getClientServerObject(_defaultBoundaryTag);
    }

    public Collection<Boundary> getBoundaries() {
        return getObjects();
    }

    public Boundary getBoundary(String name) {
        return getObject(name);
    }

    public void remove(Boundary boundary) {
        removeObject(boundary);
    }

    public void deleteChildren(Collection<Boundary> boundaries) {
        for (Boundary boundary : boundaries) {
            removeObject(boundary);
        }
    }
}
