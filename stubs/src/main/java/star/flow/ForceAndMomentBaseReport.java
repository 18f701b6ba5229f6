// Stand-in for STAR-CCM+: a report of the force on the parts (or of what follows from it), from the
// "PressureForce" and "ShearForce" that the simulation file gives the boundaries.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;
import star.common.Boundary;
import star.common.FieldFunction;
import star.common.Option;
import star.common.ScalarPhysicalQuantity;
import star.common.Vector3;

public abstract class ForceAndMomentBaseReport extends Report {

    /** The force options: shear only, pressure only, both (the default). */
    protected static final int SHEAR = 0;
    protected static final int PRESSURE = 1;
    protected static final int NET = 2;

    private static final String _selectedTag = "selected";

    public ForceAndMomentBaseReport(ClientServerObjectKey key) {
        super(key);
    }

    public Option getForceOption() {
        return getOrCreate("forceOption", Option.class);
    }

    public ScalarPhysicalQuantity getReferencePressure() {
        return getOrCreate("referencePressure", ScalarPhysicalQuantity.class);
    }

    /** The value for the selected force option. */
    public Vector3 getValue() {
        Option option = getForceOption();
        return getValue(option.getStoredValues().containsKey(_selectedTag) ? option.getInt(_selectedTag) : NET);
    }

    public Vector3 getPressureValue() {
        return getValue(PRESSURE);
    }

    public Vector3 getShearValue() {
        return getValue(SHEAR);
    }

    protected abstract Vector3 getValue(int forceOption);

    /** The boundary's force for the option; null when the boundary is given none. */
    protected static double[] getForce(Boundary boundary, int forceOption) {
        double[] pressure = forceOption == SHEAR ? null : FieldFunction.getBoundaryVector(boundary, "PressureForce");
        double[] shear = forceOption == PRESSURE ? null : FieldFunction.getBoundaryVector(boundary, "ShearForce");
        if (pressure == null || shear == null) {
            return pressure != null ? pressure : shear;
        }
        return new double[] {pressure[0] + shear[0], pressure[1] + shear[1], pressure[2] + shear[2]};
    }

    /** The sum of the boundaries' forces for the option. */
    protected double[] getTotalForce(int forceOption) {
        double[] total = new double[3];
        for (Boundary boundary : getBoundaries()) {
            double[] force = getForce(boundary, forceOption);
            for (int i = 0; force != null && i < 3; i++) {
                total[i] += force[i];
            }
        }
        return total;
    }
}
