// Stand-in for STAR-CCM+: the type of a boundary (wall, inlet, ...).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class BoundaryType extends SimulationObject {

    public BoundaryType(ClientServerObjectKey key) {
        super(key);
    }

    public String toString() {
        return getPresentationName();
    }
}
