// Stand-in for STAR-CCM+: a tensor given by its principal axes and the values along them.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class PrincipalTensorProfileMethod extends ProfileMethod {

    public PrincipalTensorProfileMethod(ClientServerObjectKey key) {
        super(key);
    }

    public VectorProfile getXAxis() {
        return getOrCreate("xAxis", VectorProfile.class);
    }

    public VectorProfile getYAxis() {
        return getOrCreate("yAxis", VectorProfile.class);
    }

    /** The value along principal axis i (0, 1, 2). */
    public ScalarProfile getProfile(int i) {
        return getOrCreate("profile" + i, ScalarProfile.class);
    }
}
