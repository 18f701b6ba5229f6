/*
 * Manages a collection of StarCadPart objects: getManagedType names StarCadPart as the managed
 * class, and inlineJournalSymbol always returns true.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadPartManager extends ClientServerObjectManager<StarCadPart>
{
    private static final String _thisClassNameTag = "StarCadPartManager";

    public StarCadPartManager(ClientServerObjectKey cckey)
    {
        super(cckey);
    }

    public boolean inlineJournalSymbol() {
        return true;
    }

    public Class<? extends ClientServerObject> getManagedType() {
        return StarCadPart.class;
    }
}
