// Stand-in for STAR-CCM+: a physics continuum: models, material, reference and initial values of its regions.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class PhysicsContinuum extends Continuum {

    public PhysicsContinuum(ClientServerObjectKey key) {
        super(key);
    }

    public InitialConditionManager getInitialConditions() {
        return get(InitialConditionManager.class);
    }
}
