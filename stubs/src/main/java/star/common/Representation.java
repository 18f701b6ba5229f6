// Stand-in for STAR-CCM+: Representation.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Representation extends SimulationObject {

    public Representation(ClientServerObjectKey key) {
        super(key);
    }
}
