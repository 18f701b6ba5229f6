// Stand-in for STAR-CCM+: a vector of doubles.
package star.base.neo;

import java.util.Collection;
import java.util.Vector;

public class DoubleVector extends Vector<Double> {

    public DoubleVector() {
    }

    public DoubleVector(double[] values) {
        for (double v : values) {
            add(v);
        }
    }

    public DoubleVector(Collection<? extends Number> values) {
        for (Number v : values) {
            add(v.doubleValue());
        }
    }

    public double getComponent(int i) {
        return get(i);
    }

    public void setComponent(int i, double value) {
        set(i, value);
    }

    /** The components, each printed with the given format, as "[a, b, c]". */
    public String sprintf(String format) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < size(); i++) {
            s.append(i > 0 ? ", " : "").append(String.format(format, get(i)));
        }
        return s.append(']').toString();
    }
}
