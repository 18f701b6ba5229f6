// Stand-in for STAR-CCM+: the initial conditions of a physics continuum, each created on the first get(type).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class InitialConditionManager extends SimulationObject {

    public InitialConditionManager(ClientServerObjectKey key) {
        super(key);
    }
}
