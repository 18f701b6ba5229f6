// Stand-in for STAR-CCM+: a field function of a solved or derived field, scalar or vector.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class PrimitiveFieldFunction extends FieldFunction {

    public PrimitiveFieldFunction(ClientServerObjectKey key) {
        super(key);
    }

    /** The function of one component of this vector function ("<name>_<index>"), created once. */
    public VectorComponentFieldFunction getComponentFunction(int index) {
        FieldFunctionManager manager = Simulation.getInstance(this).getFieldFunctionManager();
        String name = getPresentationName() + "_" + index;
        VectorComponentFieldFunction function = (VectorComponentFieldFunction) manager.hasObject(name);
        if (function == null) {
            function = manager.createFunction(VectorComponentFieldFunction.class, name);
            function.set("vectorFunction", this);
            function.set("componentIndex", index);
        }
        return function;
    }

    /** The function of the magnitude of this vector function ("<name>Magnitude"), created once. */
    public VectorMagnitudeFieldFunction getMagnitudeFunction() {
        FieldFunctionManager manager = Simulation.getInstance(this).getFieldFunctionManager();
        String name = getPresentationName() + "Magnitude";
        VectorMagnitudeFieldFunction function = (VectorMagnitudeFieldFunction) manager.hasObject(name);
        if (function == null) {
            function = manager.createFunction(VectorMagnitudeFieldFunction.class, name);
            function.set("vectorFunction", this);
        }
        return function;
    }
}
