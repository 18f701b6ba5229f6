/*
 * Container for region objects. It declares regions as its managed type and inlines journal
 * symbols, adding no lookup helpers of its own.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadRegionManager
  extends ClientServerObjectManager<StarCadRegion>
{
  private static final String _thisClassNameTag = "StarCadRegionManager";
  
  public StarCadRegionManager(ClientServerObjectKey clientServerObjectKey)
  {
    super(clientServerObjectKey);
  }
  
  public boolean inlineJournalSymbol()
  {
    return true;
  }
  
  public Class<? extends ClientServerObject> getManagedType()
  {
    return StarCadRegion.class;
  }
}
