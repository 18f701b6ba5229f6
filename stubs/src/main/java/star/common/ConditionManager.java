// Stand-in for STAR-CCM+: the conditions (options) of a region, boundary or interface, each created on the first get(type).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ConditionManager extends SimulationObject {

    public ConditionManager(ClientServerObjectKey key) {
        super(key);
    }
}
