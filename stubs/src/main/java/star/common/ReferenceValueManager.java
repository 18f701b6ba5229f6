// Stand-in for STAR-CCM+: the reference values of a continuum, each created on the first get(type).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ReferenceValueManager extends SimulationObject {

    public ReferenceValueManager(ClientServerObjectKey key) {
        super(key);
    }
}
