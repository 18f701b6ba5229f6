// Stand-in for STAR-CCM+: the values (profiles, ...) of a region, boundary or interface, each created on the first get(type).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ValueManager extends SimulationObject {

    public ValueManager(ClientServerObjectKey key) {
        super(key);
    }
}
