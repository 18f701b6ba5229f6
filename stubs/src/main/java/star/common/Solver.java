// Stand-in for STAR-CCM+: a solver of the simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Solver extends SimulationObject {

    public Solver(ClientServerObjectKey key) {
        super(key);
    }
}
