// Stand-in for STAR-CCM+: an argument of a journaled method that is a vector of objects.
package star.base.neo;

import java.util.Collection;
import java.util.Vector;

public class NeoJournalObjectVectorArg implements NeoJournableArgument {

    private final Vector<NeoJournableArgument> _objects;

    public NeoJournalObjectVectorArg(Collection<? extends NeoJournableArgument> objects) {
        _objects = new Vector<>(objects);
    }

    public String getJournalArgument() {
        StringBuilder s = new StringBuilder("new NeoObjectVector(new Object[] {");
        for (int i = 0; i < _objects.size(); i++) {
            s.append(i > 0 ? ", " : "").append(_objects.get(i).getJournalArgument());
        }
        return s.append("})").toString();
    }
}
