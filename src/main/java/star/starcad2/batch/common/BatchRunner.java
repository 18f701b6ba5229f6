/*
 * A simulation object created from a client-server key that always reports its class name as
 * ambiguous.
 */
package star.starcad2.batch.common;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class BatchRunner extends SimulationObject
{
    public BatchRunner(ClientServerObjectKey key)
    {
        super(key);
    }

    public boolean hasAmbiguousClassName()
    {
        return true;
    }
}
