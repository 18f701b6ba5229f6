// Stand-in for STAR-CCM+: the batch run that updates the parts of a simulation before it runs;
// each module registers a provider that updates its parts.
package star.common;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public class StarBatchMdxRun {

    public interface PartUpdateProvider {
        boolean updateParts(Vector<String> errorMessages);
    }

    private static final List<PartUpdateProvider> _providers = new CopyOnWriteArrayList<>();

    public static void registerUpdateProvider(PartUpdateProvider provider) {
        _providers.add(provider);
    }

    /** Stand-in machinery: forgets the providers of the simulation loaded before. */
    public static void clearUpdateProviders() {
        _providers.clear();
    }

    /** Updates the parts through every registered provider; false when one of them failed. */
    public static boolean updateParts(Vector<String> errorMessages) {
        boolean status = true;
        for (PartUpdateProvider provider : _providers) {
            status &= provider.updateParts(errorMessages);
        }
        return status;
    }
}
