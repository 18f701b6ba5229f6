// Stand-in for STAR-CCM+: a displayer showing a scalar field on parts.
package star.vis;

import star.base.neo.ClientServerObjectKey;

public class ScalarDisplayer extends Displayer {

    public ScalarDisplayer(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarDisplayQuantity getScalarDisplayQuantity() {
        return get(ScalarDisplayQuantity.class);
    }
}
