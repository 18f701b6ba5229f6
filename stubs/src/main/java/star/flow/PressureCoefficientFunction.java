// Stand-in for STAR-CCM+: the field function of the pressure coefficient, with its reference values.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.FieldFunction;
import star.common.ScalarPhysicalQuantity;

public class PressureCoefficientFunction extends FieldFunction {

    public PressureCoefficientFunction(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getReferenceDensity() {
        return getOrCreate("referenceDensity", ScalarPhysicalQuantity.class);
    }

    public ScalarPhysicalQuantity getReferencePressure() {
        return getOrCreate("referencePressure", ScalarPhysicalQuantity.class);
    }

    public ScalarPhysicalQuantity getReferenceVelocity() {
        return getOrCreate("referenceVelocity", ScalarPhysicalQuantity.class);
    }
}
