/*
 * Tree node for a StarCadFaceManager that reports its children as visible and asks to be
 * auto-expanded.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectManagerNode;
import star.starcad2.StarCadFaceManager;

public class StarCadFaceManagerNode extends ClientServerObjectManagerNode
{
    private StarCadFaceManager _manager = null;

    public StarCadFaceManagerNode (StarCadFaceManager aStarCadFaceManager) throws IntrospectionException
    {
        super(aStarCadFaceManager);
        _manager = aStarCadFaceManager;
    }

    /**
     * Package-private accessor that casts the node's bean to StarCadFaceManager instead of reading
     * the _manager field.
     */
    StarCadFaceManager getStarCadFaceManager()
    {
        return (StarCadFaceManager)getBean();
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
