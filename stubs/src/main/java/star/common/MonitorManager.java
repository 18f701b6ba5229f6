// Stand-in for STAR-CCM+: the monitors of the simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class MonitorManager extends ClientServerObjectManager<SimulationObject> {

    public MonitorManager(ClientServerObjectKey key) {
        super(key);
    }

    public SimulationObject getMonitor(String name) {
        return getObject(name);
    }
}
