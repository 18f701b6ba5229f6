/*
 * Base type for reference geometry; ensureCcmpReferenceGeometry does nothing unless a subclass
 * overrides it.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.common.LocalCoordinateSystemManager;
import star.common.Simulation;

public abstract class StarCadReferenceGeometry
  extends StarCadObject
{
  public StarCadReferenceGeometry(ClientServerObjectKey key)
  {
    super(key);
  }
  
  public void ensureCcmpReferenceGeometry(Simulation simulation, LocalCoordinateSystemManager localCsysManager) {}
}
