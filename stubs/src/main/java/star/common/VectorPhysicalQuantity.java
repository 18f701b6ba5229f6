// Stand-in for STAR-CCM+: a vector value with units.
package star.common;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;

public class VectorPhysicalQuantity extends CompiledValueFunction {

    private static final String _valueTag = "value";
    private static final String _inputTag = "input";

    public VectorPhysicalQuantity(ClientServerObjectKey key) {
        super(key);
    }

    public void setConstant(Vector<Double> value) {
        DoubleVector v = new DoubleVector();
        v.addAll(value);
        set(_valueTag, v);
    }

    public void setVector(DoubleVector value) {
        setConstant(value);
    }

    public void setComponents(double x, double y, double z) {
        setConstant(new DoubleVector(new double[] {x, y, z}));
    }

    public VectorPhysicalQuantityInput getInput() {
        return getOrCreate(_inputTag, VectorPhysicalQuantityInput.class);
    }

    public void setInput(VectorPhysicalQuantityInput input) {
        set(_inputTag, input);
    }
}
