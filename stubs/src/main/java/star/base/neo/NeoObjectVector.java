// Stand-in for STAR-CCM+: a vector of objects, as commands take them.
package star.base.neo;

import java.util.Arrays;
import java.util.Vector;

public class NeoObjectVector extends Vector<Object> {

    public NeoObjectVector(Object[] objects) {
        super(Arrays.asList(objects));
    }
}
