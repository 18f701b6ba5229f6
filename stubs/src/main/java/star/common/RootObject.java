// Stand-in for STAR-CCM+: the root of an object tree.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class RootObject extends ClientServerObject {

    public RootObject(ClientServerObjectKey key) {
        super(key);
    }

    /** Batch runs have no GUI. */
    public static boolean isHeadless() {
        return true;
    }
}
