// Stand-in for STAR-CCM+: the program's output; each subclass created receives what is printed.
package star.base.neo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NeoSystemOut {

    private static final List<NeoSystemOut> _outputs = new CopyOnWriteArrayList<>();

    protected NeoSystemOut() {
        _outputs.add(this);
    }

    public abstract void printlnSpecialized(String stream, Object message);

    public static void println(Object message) {
        if (_outputs.isEmpty()) {
            System.out.println(message);
        }
        for (NeoSystemOut out : _outputs) {
            out.printlnSpecialized("out", message);
        }
    }
}
