// Stand-in for STAR-CCM+: one component of a vector field function.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class VectorComponentFieldFunction extends FieldFunction {

    public VectorComponentFieldFunction(ClientServerObjectKey key) {
        super(key);
    }

    private FieldFunction getVectorFunction() {
        return (FieldFunction) getClientServerObject("vectorFunction");
    }

    public Units getUnits() {
        return getVectorFunction().getUnits();
    }

    public Double getValueOn(Boundary boundary) {
        double[] vector = getBoundaryVector(boundary, getVectorFunction().getPresentationName());
        return vector == null ? null : vector[getInt("componentIndex")];
    }
}
