// Stand-in for STAR-CCM+: ReferenceFrameBase.
package star.motion;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class ReferenceFrameBase extends SimulationObject {

    public ReferenceFrameBase(ClientServerObjectKey key) {
        super(key);
    }
}
