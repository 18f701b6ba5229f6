/*
 * Tree node for a StarCadBoundaryManager that reports its children as visible and asks to be
 * auto-expanded.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectManagerNode;
import star.starcad2.StarCadBoundaryManager;

public class StarCadBoundaryManagerNode extends ClientServerObjectManagerNode
{
    private StarCadBoundaryManager _manager = null;

    public StarCadBoundaryManagerNode (StarCadBoundaryManager aStarCadBoundaryManager) throws IntrospectionException
    {
        super(aStarCadBoundaryManager);
        _manager = aStarCadBoundaryManager;
    }

    /**
     * Package-private accessor that casts the node's bean to StarCadBoundaryManager instead of
     * reading the _manager field.
     */
    StarCadBoundaryManager getStarCadBoundaryManager()
    {
        return (StarCadBoundaryManager)getBean();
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
