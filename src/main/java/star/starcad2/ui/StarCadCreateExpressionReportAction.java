/*
 * For each StarCadDesignReport found in the action's lookup, asks the report to create expression
 * reports. When a report produces any, it queues a task that selects and expands the first new
 * expression report in the simulation tree.
 */
package star.starcad2.ui;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.report.ExpressionReport;
import star.coremodule.StarBeanNode;
import star.coremodule.actions.ActiveSimulationAction;
import star.locale.annotation.StarAction;
import star.starcad2.StarCadDesignReport;
import star.vis.EdtUtils;

@StarAction(display = "Create Expression Report")
public class StarCadCreateExpressionReportAction extends ActiveSimulationAction
{

    public void performAction()
    {
        // Get starcad design report
        Collection<StarCadDesignReport> reports = lookupObjects(StarCadDesignReport.class);

        // Each report is handled on its own, so selecting several reports can queue several
        // selection tasks.
        for (final StarCadDesignReport report : reports) {
            final Vector<ExpressionReport> expressionReports = report.createExpressionReports();

            if (!expressionReports.isEmpty())
            {
                // Selection is queued through EdtUtils.invokeLater rather than run inline, after
                // the reports have been created.
                EdtUtils.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        // Only the first created report is looked up. It is cast to
                        // ClientServerObject to find its node under the root process node.
                        StarBeanNode node = StarBeanNode.getNode(getRootProcessObject().getRootProcessNode(), (ClientServerObject) expressionReports.get(0));
                        node.getRootObjectView().selectAndExpandNode(node);
                    }
                });
            }
        }
    }
}
