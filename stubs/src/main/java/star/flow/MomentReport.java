// Stand-in for STAR-CCM+: the moment of the force on the parts about an origin, along an axis.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.common.Boundary;
import star.common.FieldFunction;
import star.common.Vector3;
import star.common.VectorPhysicalQuantity;

public class MomentReport extends ForceAndMomentBaseReport {

    public MomentReport(ClientServerObjectKey key) {
        super(key);
    }

    public VectorPhysicalQuantity getOrigin() {
        return getOrCreate("origin", VectorPhysicalQuantity.class);
    }

    public VectorPhysicalQuantity getDirection() {
        return getOrCreate("direction", VectorPhysicalQuantity.class);
    }

    /**
     * M = sum((Centroid - origin) x force) over the boundaries given both; projected on the direction
     * ((M . d) d, d normalized) when a direction is set.
     */
    protected Vector3 getValue(int forceOption) {
        double[] origin = components(getOrigin());
        double[] moment = new double[3];
        for (Boundary boundary : getBoundaries()) {
            double[] centroid = FieldFunction.getBoundaryVector(boundary, "Centroid");
            double[] force = getForce(boundary, forceOption);
            if (centroid != null && force != null) {
                double[] r = {centroid[0] - origin[0], centroid[1] - origin[1], centroid[2] - origin[2]};
                moment[0] += r[1] * force[2] - r[2] * force[1];
                moment[1] += r[2] * force[0] - r[0] * force[2];
                moment[2] += r[0] * force[1] - r[1] * force[0];
            }
        }
        double[] d = components(getDirection());
        double length = Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
        if (length == 0.0) {
            return new Vector3(moment[0], moment[1], moment[2]);
        }
        double along = (moment[0] * d[0] + moment[1] * d[1] + moment[2] * d[2]) / (length * length);
        return new Vector3(along * d[0], along * d[1], along * d[2]);
    }

    /** The quantity's three components (as VectorPhysicalQuantity stores them); zeros when unset. */
    private static double[] components(VectorPhysicalQuantity quantity) {
        double[] v = new double[3];
        DoubleVector set = quantity.getDoubleVector("value");
        for (int i = 0; i < 3 && i < set.size(); i++) {
            v[i] = set.get(i);
        }
        return v;
    }
}
