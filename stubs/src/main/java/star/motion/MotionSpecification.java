// Stand-in for STAR-CCM+: the motion of a region, given by its reference frame.
package star.motion;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class MotionSpecification extends SimulationObject {

    private static final String _referenceFrameTag = "referenceFrame";

    public MotionSpecification(ClientServerObjectKey key) {
        super(key);
    }

    public ReferenceFrameBase getReferenceFrame() {
        return (ReferenceFrameBase) getClientServerObject(_referenceFrameTag);
    }

    public void setReferenceFrame(ReferenceFrameBase referenceFrame) {
        set(_referenceFrameTag, referenceFrame);
    }
}
