/*
 * Wraps a RemoteCcmpProxySettings object as a client-server tree node. The node's name comes from
 * the object's presentation name.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.starcad2.RemoteCcmpProxySettings;

public class RemoteCcmpProxySettingsNode extends ClientServerObjectNode
{
    RemoteCcmpProxySettings _remoteCcmpProxySettings = null;

    public RemoteCcmpProxySettingsNode(RemoteCcmpProxySettings remoteCcmpProxySettings) throws IntrospectionException
    {
        super(remoteCcmpProxySettings);
        _remoteCcmpProxySettings = remoteCcmpProxySettings;
        // The name is read once, during construction, and nothing in this class refreshes it
        // afterwards.
        super.setName(_remoteCcmpProxySettings.getPresentationName());
    }
}
