// Stand-in for STAR-CCM+: a simulation as the GUI shows it.
package star.coremodule;

import star.common.Simulation;

public class SimulationProcessObject extends RootProcessObject {

    public SimulationProcessObject(Simulation simulation) {
        super(simulation);
    }
}
