// Stand-in for STAR-CCM+: the units of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class UnitsManager extends ClientServerObjectManager<Units> {

    public UnitsManager(ClientServerObjectKey key) {
        super(key);
    }

    public Units hasUnits(String name) {
        return hasObject(name);
    }

    public Units getUnits(String name) {
        return getObject(name);
    }

    public UserUnits createUnits() {
        return createObject(UserUnits.class, "Units");
    }
}
