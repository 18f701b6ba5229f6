// Stand-in for STAR-CCM+: a relative minimum surface size, as a percentage of the base size.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class RelativeMinimumSize extends ClientServerObject {

    private static final String _percentageTag = "percentage";

    public RelativeMinimumSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setPercentage(double percentage) {
        set(_percentageTag, percentage);
    }
}
