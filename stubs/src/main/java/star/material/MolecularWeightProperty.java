// Stand-in for STAR-CCM+: MolecularWeightProperty.
package star.material;

import star.base.neo.ClientServerObjectKey;

public class MolecularWeightProperty extends MaterialProperty {

    public MolecularWeightProperty(ClientServerObjectKey key) {
        super(key);
    }
}
