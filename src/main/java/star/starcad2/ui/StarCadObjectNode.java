package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.starcad2.StarCadObject;

public class StarCadObjectNode extends ClientServerObjectNode
{
    StarCadObject _hello = null;
    
    public StarCadObjectNode(StarCadObject hello) throws IntrospectionException 
    {
        super (hello);
        _hello = hello;
    }
}
