// Stand-in for STAR-CCM+: FeatureCurve.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class FeatureCurve extends GeometryObject {

    public FeatureCurve(ClientServerObjectKey key) {
        super(key);
    }
}
