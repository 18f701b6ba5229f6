// Stand-in for STAR-CCM+: the force coefficient of the parts.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.Vector3;

/**
 * Returns the force vector over 0.5 * density * velocity^2 * area, while STAR-CCM+ reports one
 * scalar coefficient along the report's direction.
 */
public class ForceCoefficientReport extends ForceAndMomentBaseReport {

    public ForceCoefficientReport(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getReferenceArea() {
        return getOrCreate("referenceArea", ScalarPhysicalQuantity.class);
    }

    public ScalarPhysicalQuantity getReferenceDensity() {
        return getOrCreate("referenceDensity", ScalarPhysicalQuantity.class);
    }

    public ScalarPhysicalQuantity getReferenceVelocity() {
        return getOrCreate("referenceVelocity", ScalarPhysicalQuantity.class);
    }

    /** force / (0.5 * refDensity * refVelocity^2 * refArea); zero when the reference values give no pressure. */
    protected Vector3 getValue(int forceOption) {
        double velocity = getReferenceVelocity().getRawValue();
        double dynamicForce = 0.5 * getReferenceDensity().getRawValue() * velocity * velocity * getReferenceArea().getRawValue();
        double[] force = getTotalForce(forceOption);
        if (dynamicForce == 0.0) {
            return new Vector3(0.0, 0.0, 0.0);
        }
        return new Vector3(force[0] / dynamicForce, force[1] / dynamicForce, force[2] / dynamicForce);
    }
}
