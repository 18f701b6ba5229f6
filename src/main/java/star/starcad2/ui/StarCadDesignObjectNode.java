/*
 * Base tree node for a StarCadDesignObject. It names itself from the object's presentation name,
 * writes renames back to the object, and deletes the object through its StarCadDocument. Two
 * listeners registered in the constructor keep the node current. A DeletedOnCadSide change
 * refreshes the icon, and a PresentationName change on the function provider copies the new name
 * into both the node name and the display name. Deletion is offered only once the object reports
 * that it was deleted on the CAD side.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import org.openide.actions.DeleteAction;
import org.openide.util.actions.SystemAction;

import star.base.neo.ui.ClientServerObjectNode;
import star.coremodule.actions.RenameObjectAction;
import star.coremodule.actions.SimulationCustomizeAction;
import star.starcad2.StarCadDesignObject;

public class StarCadDesignObjectNode extends ClientServerObjectNode
{
    private DeleteOnCadSideListener cadSideDeletePropChangeListener = new DeleteOnCadSideListener();
    private NameChangeListener nameChangeListener = new NameChangeListener();

    public StarCadDesignObjectNode (StarCadDesignObject designObject) throws IntrospectionException
    {
        super (designObject);
        super.setName(designObject.getPresentationName());
        designObject.addPropertyChangeListener("DeletedOnCadSide", cadSideDeletePropChangeListener);
        // The name listener is registered on the function provider, not on the design object
        // itself.
        designObject.getFunctionProvider().addPropertyChangeListener("PresentationName", nameChangeListener);
    }

    /**
     * The node can be destroyed only when the object reports it was deleted on the CAD side;
     * otherwise destroy is not offered.
     */
    public boolean canDestroy()
    {
        return getDesignObject().getIsDeletedOnCadSide();
    }

    public StarCadDesignObject getDesignObject()
    {
        return (StarCadDesignObject)getBean();
    }

    public void destroy() throws IOException
    {
        // Delegates removal to the object's owning StarCadDocument instead of removing the node
        // directly.
        getDesignObject().getStarCadDocument().deleteStarCadDesignObject(getDesignObject());
    }

    public boolean canRename()
    {
        return true;
    }

    /**
     * Writes the trimmed name to the design object's presentation name rather than to the node,
     * and ignores null. For example, "  Wing  " is stored as "Wing".
     */
    public void setName(String newName)
    {
        if (newName != null)
        {
            String value = newName.trim();
            if (value.equals(""))
            {
                // blank name: keep the current presentation name
                value = getDesignObject().getPresentationName();
                getDesignObject().setPresentationName(value);
            }
            else
            {
                getDesignObject().setPresentationName(value);
            }
        }
    }

    private void updateName()
    {
        String updatedName = getDesignObject().getPresentationName();
        // Calls super.setName because this class's own setName writes to the design object instead
        // of the node.
        super.setName(updatedName);
        setDisplayName(updatedName);
    }

    protected SystemAction[] createActions()
    {
        // Menu order is customize, delete, rename. StarCadDesignReportNode builds on this list and
        // puts its own action first.
        return new SystemAction[] { SystemAction.get(SimulationCustomizeAction.class), SystemAction.get(DeleteAction.class), SystemAction.get(RenameObjectAction.class) };
    }

    private class DeleteOnCadSideListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Only the icon is refreshed here, so icon decoration in subclasses can react to the
            // new deleted state.
            fireIconChange();
        }
    }

    private class NameChangeListener implements PropertyChangeListener
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            updateName();
        }
    }
}
