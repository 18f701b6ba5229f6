// Stand-in for STAR-CCM+: helpers for the arguments of server commands.
package star.common;

import java.util.List;
import java.util.Vector;

import star.base.neo.NeoProperty;

public class StarCommandHelper {

    /** Puts the regions (as references) under "regions". */
    public static void addRegionsTo(NeoProperty args, List<? extends Region> regions) {
        args.put("regions", new Vector<Region>(regions));
    }
}
