// Stand-in for STAR-CCM+: CustomPrismValuesManager.
package star.prismmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class CustomPrismValuesManager extends ClientServerObject {

    public CustomPrismValuesManager(ClientServerObjectKey key) {
        super(key);
    }
}
