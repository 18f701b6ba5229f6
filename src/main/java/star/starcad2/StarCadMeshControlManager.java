/*
 * Collection of StarCadMeshControl objects that declares that class as its managed type and has
 * its journal symbol inlined.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadMeshControlManager extends ClientServerObjectManager<StarCadMeshControl>
{
  private static final String _thisClassNameTag = "StarCadMeshControlManager";

  public StarCadMeshControlManager(ClientServerObjectKey key)
  {
    super(key);
  }

  public boolean inlineJournalSymbol() {
    return true;
  }

  public Class<? extends ClientServerObject> getManagedType() {
    return StarCadMeshControl.class;
  }
}
