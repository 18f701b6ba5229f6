// Stand-in for STAR-CCM+: the magnitude of a vector field function.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class VectorMagnitudeFieldFunction extends FieldFunction {

    public VectorMagnitudeFieldFunction(ClientServerObjectKey key) {
        super(key);
    }

    private FieldFunction getVectorFunction() {
        return (FieldFunction) getClientServerObject("vectorFunction");
    }

    public Units getUnits() {
        return getVectorFunction().getUnits();
    }

    public Double getValueOn(Boundary boundary) {
        double[] v = getBoundaryVector(boundary, getVectorFunction().getPresentationName());
        return v == null ? null : Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }
}
