// Stand-in for STAR-CCM+: InternalInterface.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class InternalInterface extends Interface {

    public InternalInterface(ClientServerObjectKey key) {
        super(key);
    }
}
