/*
 * Tree node for a StarCadDesignReport. It shows the report's object icon and adds a delete badge
 * and tooltip when the report was deleted on the CAD side. Its context menu puts the
 * create-expression-report action ahead of the inherited actions.
 */
package star.starcad2.ui;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.util.Arrays;

import org.openide.util.ImageUtilities;
import org.openide.util.actions.SystemAction;

import star.common.ui.ObjectIconFactory;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.starcad2.StarCadDesignReport;

public class StarCadDesignReportNode extends StarCadDesignObjectNode
{
    public StarCadDesignReportNode (StarCadDesignReport report) throws IntrospectionException
    {
        super (report);
    }

    public StarCadDesignReport getDesignReport()
    {
        return (StarCadDesignReport)getBean();
    }

    /**
     * This tooltip field is separate from the same-named field in StarCadDesignParameterNode and
     * carries the response wording.
     */
    @StarField("This CAD response was deleted on CAD side but it is being used in expressions in ${Branding.STAR_CCM_PRODUCT_NAME}.")
    private static final String DELETED_ON_CAD_SIDE = Localizer.getField("DELETED_ON_CAD_SIDE");

    @Override
    protected Image getUndecoratedIcon(int type)
    {
        return ObjectIconFactory.getInstance().getObjectIconImage(getDesignReport());
    }

    @Override
    protected Image applyIconDecoration(Image image)
    {
       Image icon = image;

       // This node has only the delete badge; it has no modified badge as the parameter node does.
       if (getDesignReport().getIsDeletedOnCadSide()) 
       {
            Image badge = ImageUtilities.loadImage("star/starcad2/ui/icons/deleteBadge.png");
            if (badge != null) {
                icon = ImageUtilities.mergeImages(icon, badge, 8, 8);
                setShortDescription(DELETED_ON_CAD_SIDE);
            }
        }

        return super.applyIconDecoration(icon);
    }

    @Override
    protected SystemAction[] createActions()
    {
        // Prepends one action to the inherited list. With the inherited [customize, delete,
        // rename], copyOf grows a to length 4 with nulls in slots 1 to 3. The arraycopy then fills
        // slots 1 to 3, giving [createExpressionReport, customize, delete, rename].
        SystemAction[] aSuper = super.createActions();

        SystemAction[] a = { SystemAction.get(StarCadCreateExpressionReportAction.class) };
        
        a = Arrays.copyOf(a, a.length + aSuper.length);

        System.arraycopy(aSuper, 0, a, a.length-aSuper.length, aSuper.length);
        
        return a;
    }
}
