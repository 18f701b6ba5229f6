// Stand-in for STAR-CCM+: the prism layer thickness ratio.
package star.prismmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PrismLayerThicknessRatio extends ClientServerObject {

    private static final String _thicknessRatioTag = "thicknessRatio";

    public PrismLayerThicknessRatio(ClientServerObjectKey key) {
        super(key);
    }

    public void setThicknessRatio(double thicknessRatio) {
        set(_thicknessRatioTag, thicknessRatio);
    }
}
