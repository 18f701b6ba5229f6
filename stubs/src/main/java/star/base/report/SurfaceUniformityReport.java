// Stand-in for STAR-CCM+: the uniformity index of a scalar over the parts.
package star.base.report;

import star.base.neo.ClientServerObjectKey;
import star.common.Boundary;
import star.common.FieldFunction;

public class SurfaceUniformityReport extends ScalarReport {

    public SurfaceUniformityReport(ClientServerObjectKey key) {
        super(key);
    }

    /** 1 - sum(Area * |f - avg|) / (2 * |avg| * sum(Area)), avg the area average of f. */
    public double getValue() {
        double average = getWeightedAverage("Area");
        double sumAreas = 0.0;
        double sumDeviations = 0.0;
        for (Boundary boundary : getBoundaries()) {
            Double area = FieldFunction.getBoundaryScalar(boundary, "Area");
            Double value = getScalarValueOn(boundary);
            if (area != null && value != null) {
                sumAreas += area;
                sumDeviations += area * Math.abs(value - average);
            }
        }
        double denominator = 2.0 * Math.abs(average) * sumAreas;
        return denominator == 0.0 ? 0.0 : 1.0 - sumDeviations / denominator;
    }
}
