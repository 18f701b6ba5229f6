/*
 * Client-side collection of boundaries that declares StarCadBoundary as its managed type and asks
 * for its journal symbol to be written inline.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadBoundaryManager
        extends ClientServerObjectManager<StarCadBoundary>
{
    public StarCadBoundaryManager(ClientServerObjectKey key) {
        super(key);
    }
    
    public boolean inlineJournalSymbol() {
        return true;
    }
    
    public Class<? extends ClientServerObject> getManagedType() {
        return StarCadBoundary.class;
    }
}
