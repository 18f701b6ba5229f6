/*
 * Holds the StarCadContinuum objects in a ClientServerObjectManager; it reports that class as its
 * managed type and has its journal symbol inlined.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

/**
 * Manages the StarCadContinuum objects
 */
public class StarCadContinuumManager extends ClientServerObjectManager<StarCadContinuum> {
    
    private static final String _thisClassNameTag = "StarCadContinuumManager";
    
    public StarCadContinuumManager(ClientServerObjectKey k) {
        super(k);
    }
    
    /**
     * Always true; inlineJournalSymbol is called by the ClientServerObjectManager base.
     */
    public boolean inlineJournalSymbol() {
        return true;
    }
    
    public Class<? extends ClientServerObject> getManagedType() {
        return StarCadContinuum.class;
    }

}
