/*
 * Tree node for a StarCadObjectManager that reports its children as visible and asks to be
 * auto-expanded.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectManagerNode;
import star.starcad2.StarCadObjectManager;

public class StarCadObjectManagerNode extends ClientServerObjectManagerNode
{
    private StarCadObjectManager _manager = null;

    public StarCadObjectManagerNode (StarCadObjectManager aStarCadObjectManager) throws IntrospectionException
    {
        super(aStarCadObjectManager);
        _manager = aStarCadObjectManager;
    }

    /**
     * Package-private accessor that casts the node's bean to StarCadObjectManager instead of
     * reading the _manager field.
     */
    StarCadObjectManager getStarCadObjectManager()
    {
        return (StarCadObjectManager)getBean();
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
