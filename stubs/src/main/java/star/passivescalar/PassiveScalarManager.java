// Stand-in for STAR-CCM+: the passive scalars of a continuum.
package star.passivescalar;

import java.util.Collection;
import java.util.Vector;

import standin.ObjectRegistry;
import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class PassiveScalarManager extends SimulationObject {

    private static final String _materialsTag = "materials";

    public PassiveScalarManager(ClientServerObjectKey key) {
        super(key);
    }

    public Collection<PassiveScalarMaterial> getPassiveScalarMaterials() {
        return getStoredValues().getObjectVector(_materialsTag, getObjectRegistry());
    }

    public PassiveScalarMaterial createPassiveScalarMaterial(Class<? extends PassiveScalarMaterial> type) {
        PassiveScalarMaterial material = ObjectRegistry.getSingleton().create(type, this);
        Vector<PassiveScalarMaterial> materials = new Vector<>(getPassiveScalarMaterials());
        materials.add(material);
        set(_materialsTag, materials);
        return material;
    }
}
