/*
 * A part manager subtype that adds nothing beyond its constructor.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadPartGroup extends StarCadPartManager
{
    public StarCadPartGroup(ClientServerObjectKey cckey)
    {
        super(cckey);
    }
}
