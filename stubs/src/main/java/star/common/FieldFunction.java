// Stand-in for STAR-CCM+: a field function. Its values on a boundary are the field values that the
// simulation file gives the boundary (the boundary's "fieldValues": field name -> number or [x, y, z]).
package star.common;

import java.util.List;

import star.base.neo.ClientServerObjectKey;

public class FieldFunction extends SimulationObject {

    private static final String _fieldValuesTag = "fieldValues";
    private static final String _unitsTag = "units";

    public FieldFunction(ClientServerObjectKey key) {
        super(key);
    }

    /** The prefix of a reference to a function of that type in an expression. */
    public static String getTypePrefix(FieldFunctionTypeOption.Type type) {
        return type == FieldFunctionTypeOption.Vector ? "$$" : "$";
    }

    /** Stand-in machinery: the units of the function's values, as the simulation file gives them; dimensionless ("") when none. */
    public Units getUnits() {
        Units units = (Units) getClientServerObject(_unitsTag);
        return units != null ? units : Simulation.getInstance(this).getUnitsManager().hasUnits("");
    }

    /** Stand-in machinery: the function's value on the boundary; null when none is given. */
    public Double getValueOn(Boundary boundary) {
        return getBoundaryScalar(boundary, getPresentationName());
    }

    /** Stand-in machinery: the number that the boundary is given for the field; null when none is given. */
    public static Double getBoundaryScalar(Boundary boundary, String field) {
        Object value = boundary.getNeoProperty(_fieldValuesTag).get(field);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    /** Stand-in machinery: the 3-vector that the boundary is given for the field; null when none is given. */
    public static double[] getBoundaryVector(Boundary boundary, String field) {
        Object value = boundary.getNeoProperty(_fieldValuesTag).get(field);
        if (!(value instanceof List) || ((List<?>) value).size() != 3) {
            return null;
        }
        double[] vector = new double[3];
        for (int i = 0; i < 3; i++) {
            vector[i] = ((Number) ((List<?>) value).get(i)).doubleValue();
        }
        return vector;
    }
}
