// Stand-in for STAR-CCM+: a scalar value with units.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantity extends CompiledValueFunction {

    private static final String _valueTag = "value";
    private static final String _inputTag = "input";

    public ScalarPhysicalQuantity(ClientServerObjectKey key) {
        super(key);
    }

    public void setValue(double value) {
        set(_valueTag, value);
    }

    public double getRawValue() {
        return getDouble(_valueTag);
    }

    public ScalarPhysicalQuantityInput getInput() {
        return getOrCreate(_inputTag, ScalarPhysicalQuantityInput.class);
    }

    public void setInput(ScalarPhysicalQuantityInput input) {
        set(_inputTag, input);
    }
}
