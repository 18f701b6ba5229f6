// Stand-in for STAR-CCM+: PartRepresentation.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Representation;

public class PartRepresentation extends Representation {

    public PartRepresentation(ClientServerObjectKey key) {
        super(key);
    }
}
