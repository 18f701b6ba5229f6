// Stand-in for STAR-CCM+: the field function of the skin friction coefficient, with its reference values.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.FieldFunction;
import star.common.ScalarPhysicalQuantity;

public class SkinFrictionCoefficientFunction extends FieldFunction {

    public SkinFrictionCoefficientFunction(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getReferenceDensity() {
        return getOrCreate("referenceDensity", ScalarPhysicalQuantity.class);
    }

    public ScalarPhysicalQuantity getReferenceVelocity() {
        return getOrCreate("referenceVelocity", ScalarPhysicalQuantity.class);
    }
}
