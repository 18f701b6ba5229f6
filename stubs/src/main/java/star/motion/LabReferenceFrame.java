// Stand-in for STAR-CCM+: LabReferenceFrame.
package star.motion;

import star.base.neo.ClientServerObjectKey;

public class LabReferenceFrame extends ReferenceFrameBase {

    public LabReferenceFrame(ClientServerObjectKey key) {
        super(key);
    }
}
