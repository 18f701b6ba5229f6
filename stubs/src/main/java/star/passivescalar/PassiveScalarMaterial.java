// Stand-in for STAR-CCM+: PassiveScalarMaterial.
package star.passivescalar;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class PassiveScalarMaterial extends SimulationObject {

    public PassiveScalarMaterial(ClientServerObjectKey key) {
        super(key);
    }
}
