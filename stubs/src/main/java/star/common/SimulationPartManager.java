// Stand-in for STAR-CCM+: the parts of a simulation.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;

public class SimulationPartManager extends GeometryPartManager {

    public SimulationPartManager(ClientServerObjectKey key) {
        super(key);
    }

    public void removeParts(Collection<?> parts) {
        for (Object part : parts) {
            if (part instanceof GeometryPart) {
                removeObject((GeometryPart) part);
            }
        }
    }
}
