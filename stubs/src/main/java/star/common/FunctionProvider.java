// Stand-in for STAR-CCM+: an object that provides a function to expressions.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public abstract class FunctionProvider extends NamedObject {

    public FunctionProvider(ClientServerObjectKey key) {
        super(key);
    }

    public abstract FieldFunctionTypeOption.Type getTypeAsEnum();
}
