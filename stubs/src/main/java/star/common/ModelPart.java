// Stand-in for STAR-CCM+: a part of the physics model (region, boundary, interface) with its conditions and values.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ModelPart extends SimulationObject {

    public ModelPart(ClientServerObjectKey key) {
        super(key);
    }

    public ConditionManager getConditions() {
        return get(ConditionManager.class);
    }

    public ValueManager getValues() {
        return get(ValueManager.class);
    }
}
