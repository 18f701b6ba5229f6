/*
 * Generic manager whose managed type is the ClientServerObject base class, so it is not tied to a
 * single StarCad object type.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadObjectManager extends ClientServerObjectManager<ClientServerObject> {

    public StarCadObjectManager(ClientServerObjectKey objKey) { super(objKey); }

    public Class<? extends ClientServerObject> getManagedType() { return ClientServerObject.class; }
}
