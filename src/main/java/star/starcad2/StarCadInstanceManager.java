/*
 * Collection of StarCadInstance objects that declares that type as its managed type and has its
 * journal symbol inlined.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadInstanceManager extends ClientServerObjectManager<StarCadInstance>
{
  public StarCadInstanceManager(ClientServerObjectKey key)
  {
    super(key);
  }

  public boolean inlineJournalSymbol()
  {
    return true;
  }

  public Class<? extends ClientServerObject> getManagedType()
  {
    return StarCadInstance.class;
  }
}
