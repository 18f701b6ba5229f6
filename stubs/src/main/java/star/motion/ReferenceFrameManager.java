// Stand-in for STAR-CCM+: the reference frames of a simulation.
package star.motion;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ReferenceFrameManager extends ClientServerObjectManager<ReferenceFrameBase> {

    public ReferenceFrameManager(ClientServerObjectKey key) {
        super(key);
    }

    public ReferenceFrameBase createReferenceFrame(Class<? extends ReferenceFrameBase> type, String name) {
        return createObject(type, name);
    }

    /** The first reference frame of the named class, or null. */
    public ReferenceFrameBase hasObjectOfClass(String className) {
        for (ReferenceFrameBase frame : getObjects()) {
            if (frame.getClass().getName().equals(className)) {
                return frame;
            }
        }
        return null;
    }
}
