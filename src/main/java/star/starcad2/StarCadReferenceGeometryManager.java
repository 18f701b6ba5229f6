/*
 * Manager holding reference geometry objects. getReferenceGeometry looks one up by name and casts
 * the result to the base type. It also declares that journal symbols are inlined.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadReferenceGeometryManager extends ClientServerObjectManager<StarCadReferenceGeometry>
{
  public StarCadReferenceGeometryManager(ClientServerObjectKey key)
  {
    super(key);
  }
  
  public StarCadReferenceGeometry getReferenceGeometry(String name)
  {
    return (StarCadReferenceGeometry)getObject(name);
  }
  
  public boolean inlineJournalSymbol()
  {
    return true;
  }
  
  public Class<? extends ClientServerObject> getManagedType()
  {
    return StarCadReferenceGeometry.class;
  }
}
