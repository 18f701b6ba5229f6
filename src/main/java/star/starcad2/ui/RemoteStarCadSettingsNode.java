/*
 * Shows a RemoteStarCadSettings object as a tree node named after its presentation name and drawn
 * with a fixed settings icon.
 */
package star.starcad2.ui;

import java.awt.Image;
import java.beans.IntrospectionException;

import org.openide.util.Utilities;

import star.base.neo.ui.ClientServerObjectNode;
import star.starcad2.RemoteStarCadSettings;

public class RemoteStarCadSettingsNode extends ClientServerObjectNode
{
    RemoteStarCadSettings _remoteCadSettings = null;

    public RemoteStarCadSettingsNode(RemoteStarCadSettings remoteCadSettings) throws IntrospectionException
    {
        // The settings object is passed as both superclass arguments.
        super(remoteCadSettings, remoteCadSettings);
        _remoteCadSettings = remoteCadSettings;
        super.setName(_remoteCadSettings.getPresentationName());
    }

    public boolean autoExpand()
    {
        // Returns false, whereas the manager nodes in this package return true.
        return false;
    }

    @Override
    protected Image getUndecoratedIcon(int type)
    {
        // The icon path is fixed, so the icon type argument has no effect.
        return Utilities.loadImage("star/starcad2/ui/icons/remoteCadClientSettings.png");
    }
}
