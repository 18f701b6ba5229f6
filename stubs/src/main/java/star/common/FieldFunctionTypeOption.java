// Stand-in for STAR-CCM+: the type of a field function.
package star.common;

public class FieldFunctionTypeOption {

    public enum Type { SCALAR, VECTOR }

    public static final Type Scalar = Type.SCALAR;
    public static final Type Vector = Type.VECTOR;
}
