// Stand-in for STAR-CCM+: the number of prism layers.
package star.prismmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.IntegerValue;

public class NumPrismLayers extends ClientServerObject {

    public NumPrismLayers(ClientServerObjectKey key) {
        super(key);
    }

    public IntegerValue getNumLayersValue() {
        return get(IntegerValue.class);
    }

    public void setNumLayers(int numLayers) {
        getNumLayersValue().getQuantity().setValue(numLayers);
    }
}
