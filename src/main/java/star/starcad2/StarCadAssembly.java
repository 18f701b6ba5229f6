/*
 * Client-side view of a CAD assembly whose child list puts its instance manager, fetched under the
 * instances key, ahead of the children the base class reports.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class StarCadAssembly extends StarCadObject
{
    public StarCadAssembly (ClientServerObjectKey key) {
        super(key);
    }
    
    public boolean isEmpty() {
    	return false;
    }

    private static final String _instancesTag = "instances";
    
    public StarCadInstanceManager getStarCadInstances() {
        return (StarCadInstanceManager) getClientServerObject(_instancesTag);
    }
    
    public Collection<Object> getChildren() {
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(0, this.getStarCadInstances());
        return keys;
    }
    
    
}
