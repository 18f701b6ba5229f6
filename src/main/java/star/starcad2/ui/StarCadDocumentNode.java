/*
 * Tree node for a StarCadDocument. It shows a document icon badged by update state, offers update,
 * update-and-save and delete actions, and removes the document from its manager when destroyed. An
 * observer on the document's update-status observable refreshes the icon, display name and
 * children. A property listener refreshes the icon and display name on "mname" changes. Parameter
 * nodes below it call notifyParameterChange to refresh the icon. After destroy the _document field
 * is null, and both listeners check for that before using it.
 */
package star.starcad2.ui;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import org.openide.actions.DeleteAction;
import org.openide.util.ImageUtilities;
import org.openide.util.Utilities;
import org.openide.util.actions.SystemAction;

import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.base.neo.ui.ClientServerObjectNode;
import star.starcad2.StarCadDocument;

public class StarCadDocumentNode extends ClientServerObjectNode
{
    StarCadDocument _document = null;
    protected NeoObserver _updateStatusListener = new UpdateStatusListener();

    private DocumentNameChangeListener nameChangeListener = new DocumentNameChangeListener();


    public StarCadDocumentNode(StarCadDocument document) throws IntrospectionException
    {
        // The document is passed as both superclass arguments.
        super(document, document);
        _document = document;
        _document.getUpdateStatusObservable().addObserver(_updateStatusListener);
        // The node name is set only here. Later renames reach only the display name, through the
        // two listeners.
        super.setName(_document.getPresentationName());

        // PropertyChangeListener which listens to the name change event
        document.addPropertyChangeListener(nameChangeListener);
    }

    protected SystemAction [] createActions()
    {
        // The null entry places a separator between the edit action and the update and delete
        // actions.
        return new SystemAction [] {
                this.getEditAction(),
                null,
                SystemAction.get(UpdateModelAction.class),
                SystemAction.get(UpdateModelAndSaveAction.class),
                SystemAction.get(DeleteAction.class),
        };
    }

    public boolean canDestroy() {
        	return true;
    }

    public void destroy() throws IOException {

    	System.out.println("Attempting to delete " +
    			_document.getPresentationName());

    	// Removes the document through its manager, then clears the field so that listener
    	// callbacks arriving afterwards do nothing.
    	_document.getManager().removeDocument(_document);
    	_document = null;
    }

    public void notifyParameterChange()
    {
        // Called by StarCadDesignParameterNode's listener so that a parameter badge change also
        // re-decorates the document icon.
        fireIconChange();
    }

    @Override
    protected Image getUndecoratedIcon(int type) {
        return Utilities.loadImage("star/starcad2/ui/icons/document.png");
    }

    @Override
    protected Image applyIconDecoration(Image image) {
        Image icon = image;

        Image badge = null;
        // A failed update takes precedence over needs-update. Its badge is merged at (8, 6), while
        // the needs-update badge uses (8, 8).
        if (_document.isUpdateFailed()) {

            badge = getUpdateFailedBadge();

            if (badge != null) {
                icon = ImageUtilities.mergeImages(icon, badge, 8, 6);
            }
        } 
        else if (_document.needsUpdate()) {

            badge = getNeedsUpdateBadge();
            if (badge != null) {
                icon = ImageUtilities.mergeImages(icon, badge, 8, 8);
            }
        }

        return super.applyIconDecoration(icon);
    }

    public Image getNeedsUpdateBadge()
    {
        return ImageUtilities.loadImage("star/cadmodeler/icons/notuptodate.png");
    }

    public Image getUpdateFailedBadge()
    {
        return ImageUtilities.loadImage("star/coremodule/icons/errorBadge.png");
    }

    private class UpdateStatusListener extends NeoObserver {
        public void update(NeoSubject subject, Object arg) {

            if (_document != null) {
                fireIconChange();
                setDisplayName(_document.getPresentationName());

                // An update-status change also rebuilds the child nodes, not just the icon and
                // label.
                updateChildrenNodes();
            }
        }

    }

    private class DocumentNameChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Only "mname" events are acted on; every other property name is ignored.
            if (evt.getPropertyName().equals("mname") && _document != null)
            {
                fireIconChange();
                setDisplayName(_document.getPresentationName());
            }
        }   
    }

}
