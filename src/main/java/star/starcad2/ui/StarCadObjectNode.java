/*
 * Wraps a StarCadObject as a plain client-server tree node and keeps it in _starCadObject, adding
 * no name, icon or actions of its own.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.starcad2.StarCadObject;

public class StarCadObjectNode extends ClientServerObjectNode
{
    StarCadObject _starCadObject = null;
    
    public StarCadObjectNode(StarCadObject starCadObject) throws IntrospectionException 
    {
        super (starCadObject);
        _starCadObject = starCadObject;
    }
}
