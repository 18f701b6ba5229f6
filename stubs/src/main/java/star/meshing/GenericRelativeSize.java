// Stand-in for STAR-CCM+: a relative size, as a percentage of the base size.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class GenericRelativeSize extends ClientServerObject {

    private static final String _percentageTag = "percentage";

    public GenericRelativeSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setPercentage(double percentage) {
        set(_percentageTag, percentage);
    }
}
