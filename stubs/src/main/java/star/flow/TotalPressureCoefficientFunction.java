// Stand-in for STAR-CCM+: the field function of the total pressure coefficient, with its reference values.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.FieldFunction;
import star.common.ScalarPhysicalQuantity;

public class TotalPressureCoefficientFunction extends FieldFunction {

    public TotalPressureCoefficientFunction(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getReferenceDensity() {
        return getOrCreate("referenceDensity", ScalarPhysicalQuantity.class);
    }

    public ScalarPhysicalQuantity getReferenceVelocity() {
        return getOrCreate("referenceVelocity", ScalarPhysicalQuantity.class);
    }
}
