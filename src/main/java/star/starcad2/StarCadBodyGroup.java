/*
 * A body manager that adds nothing; all behavior comes from StarCadBodyManager.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadBodyGroup extends StarCadBodyManager
{
    public StarCadBodyGroup(ClientServerObjectKey key) {
        super(key);
    }
}
