// Stand-in for STAR-CCM+: a value with units (the base of the physical quantities).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class CompiledValueFunction extends SimulationObject {

    private static final String _unitsTag = "units";

    public CompiledValueFunction(ClientServerObjectKey key) {
        super(key);
    }

    public Units getUnits() {
        return (Units) getClientServerObject(_unitsTag);
    }

    public void setUnits(Units units) {
        set(_unitsTag, units);
    }
}
