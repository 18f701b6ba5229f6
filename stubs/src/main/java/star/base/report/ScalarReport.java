// Stand-in for STAR-CCM+: a report of one value, mostly of a scalar field function.
package star.base.report;

import star.base.neo.ClientServerObjectKey;
import star.common.Boundary;
import star.common.FieldFunction;
import star.common.Units;

public abstract class ScalarReport extends Report {

    private static final String _scalarTag = "scalar";
    private static final String _unitsTag = "units";

    public ScalarReport(ClientServerObjectKey key) {
        super(key);
    }

    public abstract double getValue();

    public void setScalar(FieldFunction function) {
        set(_scalarTag, function);
    }

    protected FieldFunction getScalar() {
        return (FieldFunction) getClientServerObject(_scalarTag);
    }

    /** The units set, else those of the scalar function (null when none). */
    public Units getUnits() {
        Units units = (Units) getClientServerObject(_unitsTag);
        if (units == null && getScalar() != null) {
            units = getScalar().getUnits();
        }
        return units;
    }

    public void setUnits(Units units) {
        set(_unitsTag, units);
    }

    /** The scalar function's value on the boundary; null when none is given (or no scalar is set). */
    protected Double getScalarValueOn(Boundary boundary) {
        FieldFunction scalar = getScalar();
        return scalar == null ? null : scalar.getValueOn(boundary);
    }

    /** sum(w * f) / sum(w) over the boundaries given both the weight field w and the scalar f. */
    protected double getWeightedAverage(String weightField) {
        double sumWeights = 0.0;
        double sumWeighted = 0.0;
        for (Boundary boundary : getBoundaries()) {
            Double weight = FieldFunction.getBoundaryScalar(boundary, weightField);
            Double value = getScalarValueOn(boundary);
            if (weight != null && value != null) {
                sumWeights += weight;
                sumWeighted += weight * value;
            }
        }
        return sumWeights == 0.0 ? 0.0 : sumWeighted / sumWeights;
    }
}
