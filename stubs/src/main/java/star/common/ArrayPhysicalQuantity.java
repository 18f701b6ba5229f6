// Stand-in for STAR-CCM+: an array of values with units.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;

public class ArrayPhysicalQuantity extends SimulationObject {

    private static final String _arrayTag = "array";

    public ArrayPhysicalQuantity(ClientServerObjectKey key) {
        super(key);
    }

    public void setArray(DoubleVector array) {
        set(_arrayTag, array);
    }
}
