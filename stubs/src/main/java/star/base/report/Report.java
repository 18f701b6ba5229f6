// Stand-in for STAR-CCM+: a report over parts (boundaries). Its value is computed from the field
// values that the simulation file gives the boundaries; a boundary without a field adds nothing.
package star.base.report;

import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Boundary;
import star.common.FieldFunction;
import star.common.ObjectGroup;
import star.common.SimulationObject;

public class Report extends SimulationObject {

    public Report(ClientServerObjectKey key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    public ObjectGroup<ClientServerObject> getParts() {
        return getOrCreate("parts", ObjectGroup.class);
    }

    /** The boundaries among the parts. */
    protected Vector<Boundary> getBoundaries() {
        return getParts().getObjectsOf(Boundary.class);
    }

    /** The sum of the field over the boundaries that are given it. */
    protected double sum(String field) {
        double sum = 0.0;
        for (Boundary boundary : getBoundaries()) {
            Double value = FieldFunction.getBoundaryScalar(boundary, field);
            if (value != null) {
                sum += value;
            }
        }
        return sum;
    }
}
