// Stand-in for STAR-CCM+: DynamicViscosityProperty.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.material.MaterialProperty;

public class DynamicViscosityProperty extends MaterialProperty {

    public DynamicViscosityProperty(ClientServerObjectKey key) {
        super(key);
    }
}
