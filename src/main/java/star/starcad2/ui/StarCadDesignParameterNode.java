/*
 * Tree node for a StarCadDesignParameter that badges the parameter's icon according to its state.
 * A parameter deleted on the CAD side gets a delete badge and tooltip; otherwise a modified
 * parameter gets a not-up-to-date badge. A single listener, registered on both the parameter and
 * its function provider's quantity, refreshes this icon on any property change. It also tells a
 * grandparent StarCadDocumentNode to refresh its own icon.
 */
package star.starcad2.ui;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;

import star.common.ui.ObjectIconFactory;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.starcad2.StarCadDesignParameter;

public class StarCadDesignParameterNode extends StarCadDesignObjectNode
{
    StarCadDesignParameter _parameter = null;
    BadgeAddRemoveListener changeListener = new BadgeAddRemoveListener();

    public StarCadDesignParameterNode(StarCadDesignParameter  parameter) throws IntrospectionException
    {
        super (parameter);
        _parameter = parameter;
        // The listener is registered for all properties of the parameter and of its quantity, not
        // for one named property.
        _parameter.addPropertyChangeListener(changeListener);
        _parameter.getFunctionProvider().getQuantity().addPropertyChangeListener(changeListener);
    }

    class BadgeAddRemoveListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Update icon in properties panel
            fireIconChange();

            // update name in simulation tree.
            Node parent = StarCadDesignParameterNode.this.getParentNode();
            // The document node is expected two levels up, as parent then grandparent. A missing
            // parent gives null, and the instanceof test then skips the notify.
            Node node = parent == null ? null : parent.getParentNode();

            if (node instanceof StarCadDocumentNode) {
                StarCadDocumentNode scdoc = (StarCadDocumentNode)node;
                scdoc.notifyParameterChange();
            }
        }
    }

    /**
     * Tooltip text set when the delete badge is applied.
     */
    @StarField("This CAD parameter was deleted on CAD side but it is being used in expressions in ${Branding.STAR_CCM_PRODUCT_NAME}.")
    private static final String DELETED_ON_CAD_SIDE = Localizer.getField("DELETED_ON_CAD_SIDE");

    @Override
    protected Image getUndecoratedIcon(int type)
    {
        return ObjectIconFactory.getInstance().getObjectIconImage(_parameter);
    }

    @Override
    protected Image applyIconDecoration(Image image)
    {
       Image icon = image;
       Image badge = null;

       // The deleted state takes precedence: a parameter that is both deleted and modified shows
       // only the delete badge.
       if (_parameter.getIsDeletedOnCadSide()) {

            badge = getDeleteBadge();

            if (badge != null) {
                // The badge is merged onto the base icon at offset (8, 8).
                icon = ImageUtilities.mergeImages(icon, badge, 8, 8);
                setShortDescription(DELETED_ON_CAD_SIDE);
            }
        }
        else if(_parameter.isModified()) {

            badge = getNeedsUpdateBadge();

            if (badge != null) {
                icon = ImageUtilities.mergeImages(icon, badge, 8, 8);
            }
        }

        // The badged image still passes through the superclass decoration.
        return super.applyIconDecoration(icon);
    }

    private Image getDeleteBadge() {
       return ImageUtilities.loadImage("star/starcad2/ui/icons/deleteBadge.png");
    }

    public Image getNeedsUpdateBadge() {
        return ImageUtilities.loadImage("star/cadmodeler/icons/notuptodate.png");
    }

}
