// Stand-in for STAR-CCM+: the tables of the simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class TableManager extends ClientServerObjectManager<SimulationObject> {

    public TableManager(ClientServerObjectKey key) {
        super(key);
    }

    public <T extends SimulationObject> T createInternal(Class<T> type) {
        return createObject(type, type.getSimpleName());
    }
}
