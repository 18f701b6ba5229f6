// Stand-in for STAR-CCM+: the field function that a scalar displayer shows.
package star.vis;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.FieldFunction;

public class ScalarDisplayQuantity extends ClientServerObject {

    public ScalarDisplayQuantity(ClientServerObjectKey key) {
        super(key);
    }

    public void setFieldFunction(FieldFunction function) {
        set("fieldFunction", function);
    }
}
