// Stand-in for STAR-CCM+: a vector of ints.
package star.base.neo;

import java.util.Vector;

public class IntVector extends Vector<Integer> {

    public IntVector() {
    }
}
