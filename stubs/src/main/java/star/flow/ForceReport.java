// Stand-in for STAR-CCM+: the force on the parts.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Vector3;

public class ForceReport extends ForceAndMomentBaseReport {

    public ForceReport(ClientServerObjectKey key) {
        super(key);
    }

    /** The sum of the boundaries' forces. */
    protected Vector3 getValue(int forceOption) {
        double[] force = getTotalForce(forceOption);
        return new Vector3(force[0], force[1], force[2]);
    }
}
