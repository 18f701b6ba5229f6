// Stand-in for STAR-CCM+: the feature curves of a region.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class FeatureCurveManager extends ClientServerObjectManager<FeatureCurve> {

    public FeatureCurveManager(ClientServerObjectKey key) {
        super(key);
    }

    FeatureCurve createFeatureCurve(String name) {
        return createObject(FeatureCurve.class, name);
    }
}
