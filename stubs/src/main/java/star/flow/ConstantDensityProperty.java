// Stand-in for STAR-CCM+: ConstantDensityProperty.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.material.MaterialProperty;

public class ConstantDensityProperty extends MaterialProperty {

    public ConstantDensityProperty(ClientServerObjectKey key) {
        super(key);
    }
}
