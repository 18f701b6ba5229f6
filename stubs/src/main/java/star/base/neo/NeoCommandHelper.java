// Stand-in for STAR-CCM+: helpers for building the arguments of server commands.
package star.base.neo;

import java.util.Collection;
import java.util.Vector;

public class NeoCommandHelper {

    /** Puts the objects into the arguments under the tag (as their keys). */
    public static void addClientServerObjectsTo(NeoProperty args, String tag, Collection<? extends NeoJournableArgument> objects) {
        args.put(tag, new Vector<Object>(objects));
    }
}
