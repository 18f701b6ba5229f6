/*
 * Tree node for a StarCadBodyManager that reports its children as visible and asks to be
 * auto-expanded.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectManagerNode;
import star.starcad2.StarCadBodyManager;

public class StarCadBodyManagerNode extends ClientServerObjectManagerNode
{
    private StarCadBodyManager _manager = null;

    public StarCadBodyManagerNode (StarCadBodyManager aStarCadBodyManager) throws IntrospectionException
    {
        super(aStarCadBodyManager);
        _manager = aStarCadBodyManager;
    }

    /**
     * Package-private accessor that casts the node's bean to StarCadBodyManager instead of reading
     * the _manager field.
     */
    StarCadBodyManager getStarCadBodyManager()
    {
        return (StarCadBodyManager)getBean();
    }

    public boolean childVisible()
    {
        return true;
    }

    public boolean autoExpand()
    {
        return true;
    }
}
