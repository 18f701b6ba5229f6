// Stand-in for STAR-CCM+: the meshers of an automated mesh operation, chosen by class name.
package star.meshing;

import java.util.List;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class AutoMesherManager extends ClientServerObject {

    private static final String _mesherNamesTag = "mesherNames";

    public AutoMesherManager(ClientServerObjectKey key) {
        super(key);
    }

    public void setMeshersByNames(List<String> names) {
        set(_mesherNamesTag, new Vector<String>(names));
    }

    /** The mesher of that class when its class name is among the chosen ones, else null. */
    public <T extends ClientServerObject> T hasMesher(Class<T> type) {
        return getStoredValues().getVector(_mesherNamesTag).contains(type.getName()) ? get(type) : null;
    }
}
