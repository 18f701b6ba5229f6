// Stand-in for STAR-CCM+: the field functions of the simulation, by name. A function that the code
// asks for is created once: a vector's component ("<vector>_<i>") or magnitude ("<vector>Magnitude")
// through its vector function, a coefficient function of its class, any other a primitive function.
package star.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.flow.PressureCoefficientFunction;
import star.flow.SkinFrictionCoefficientFunction;
import star.flow.TotalPressureCoefficientFunction;

public class FieldFunctionManager extends ClientServerObjectManager<FieldFunction> {

    private static final Pattern _componentName = Pattern.compile("(.+)_([0-2])");
    private static final String _magnitudeSuffix = "Magnitude";

    public FieldFunctionManager(ClientServerObjectKey key) {
        super(key);
    }

    public boolean hasFunction(String name) {
        return hasObject(name) != null;
    }

    public FieldFunction getFunction(String name) {
        FieldFunction function = hasObject(name);
        if (function != null) {
            return function;
        }
        Matcher component = _componentName.matcher(name);
        if (component.matches()) {
            return getPrimitiveFunction(component.group(1)).getComponentFunction(Integer.parseInt(component.group(2)));
        }
        if (name.endsWith(_magnitudeSuffix) && name.length() > _magnitudeSuffix.length()) {
            return getPrimitiveFunction(name.substring(0, name.length() - _magnitudeSuffix.length())).getMagnitudeFunction();
        }
        switch (name) {
            case "PressureCoefficient":
                return createObject(PressureCoefficientFunction.class, name);
            case "SkinFrictionCoefficient":
                return createObject(SkinFrictionCoefficientFunction.class, name);
            case "TotalPressureCoefficient":
                return createObject(TotalPressureCoefficientFunction.class, name);
            default:
                return createObject(PrimitiveFieldFunction.class, name);
        }
    }

    private PrimitiveFieldFunction getPrimitiveFunction(String name) {
        return (PrimitiveFieldFunction) getFunction(name);
    }

    /** Stand-in machinery: creates a function here, as a vector function does for its components. */
    <T extends FieldFunction> T createFunction(Class<T> type, String name) {
        return createObject(type, name);
    }
}
