// Stand-in for the STAR-CCM+ GUI's part with the CAD model: it loads a simulation, creates the nodes
// the simulation tree would show, prints each node (name, display name, icon, badge, actions), then
// selects nodes, runs the actions on them and prints what they did. Headless: nothing is drawn.
//
//   java standin.SimulationTreeExample [sim file]
package standin;

import java.awt.EventQueue;
import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;

import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

import star.common.Simulation;
import star.coremodule.RootProcessObject;
import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.starcad2.StarCadDesignParameterDouble;
import star.starcad2.StarCadDocument;
import star.starcad2.StarCadDocumentManager;
import star.starcad2.StarCadScalarDesignReport;
import star.starcad2.ui.StarCadCreateExpressionReportAction;
import star.starcad2.ui.StarCadDesignParameterNode;
import star.starcad2.ui.StarCadDocumentNode;
import star.starcad2.ui.UpdateModelAction;
import star.starcad2.ui.UpdateModelAndSaveAction;

public class SimulationTreeExample {

    public static void main(String[] argv) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Simulation simulation = SimFile.read(argv.length > 0 ? argv[0] : "stubs/example/duct.sim");
        RootProcessObject process = new SimulationProcessObject(simulation);
        process.activate();
        StarCadDocument document = simulation.get(StarCadDocumentManager.class).getObjects().iterator().next();

        System.out.println("== Simulation tree");
        print(StarBeanNode.getNode(process.getRootProcessNode(), simulation.get(StarCadDocumentManager.class)), "");

        System.out.println("== Badges after the CAD parameter Length changed");
        StarCadDesignParameterDouble length = (StarCadDesignParameterDouble) document.getStarCadDesignParameters().getParameter("Length");
        length.set("paramValue", 1200.0);
        System.out.println("document: " + badge(new BadgedDocumentNode(document)));
        System.out.println("parameter Length: " + badge(new BadgedParameterNode(length)));
        document.setUpdateFailed(true);
        System.out.println("document after a failed update: " + badge(new BadgedDocumentNode(document)));
        document.setUpdateFailed(false);

        System.out.println("== Update Model on the selected document");
        StarCadDocumentNode documentNode = (StarCadDocumentNode) StarBeanNode.getNode(process.getRootProcessNode(), document);
        process.getRootObjectView().setSelectedNodes(documentNode);
        run(SystemAction.get(UpdateModelAction.class));
        System.out.println("document needs update: " + document.needsUpdate());
        run(SystemAction.get(UpdateModelAction.class));
        run(SystemAction.get(UpdateModelAndSaveAction.class));

        System.out.println("== Create Expression Report on the selected design report");
        StarCadScalarDesignReport volume = (StarCadScalarDesignReport) document.hasStarCadDesignReports().getDesignReport("Volume");
        Node reportNode = StarBeanNode.getNode(documentNode, volume);
        process.getRootObjectView().setSelectedNodes(reportNode);
        run(SystemAction.get(StarCadCreateExpressionReportAction.class));
        EventQueue.invokeAndWait(() -> { });
        System.out.println("selected: " + process.getRootObjectView().getSelectedNodes()[0].getDisplayName());

        System.out.println("== Rename and delete a design object");
        reportNode.setName("Duct volume");
        System.out.println("renamed: " + reportNode.getDisplayName() + " (function provider " + volume.getFunctionProvider().getPresentationName() + ")");
        System.out.println("can delete: " + reportNode.canDestroy());
        volume.set("DeletedOnCadSide", true);
        reportNode.getIcon(BeanInfo.ICON_COLOR_16x16);
        System.out.println("deleted on CAD side: " + reportNode.getShortDescription() + "; can delete: " + reportNode.canDestroy());
        reportNode.destroy();
        System.out.println("design reports left: " + document.hasStarCadDesignReports().size());

        System.out.println("== Delete the document");
        documentNode.destroy();
        System.out.println("documents left: " + simulation.get(StarCadDocumentManager.class).size());
        System.exit(0);
    }

    private static void print(Node node, String indent) {
        StringBuilder actions = new StringBuilder();
        for (javax.swing.Action action : node.getActions(false)) {
            actions.append(action == null ? " |" : " [" + action.getValue(javax.swing.Action.NAME) + "]");
        }
        System.out.println(indent + node.getName() + " (" + node.getDisplayName() + ")"
            + (node.getIcon(BeanInfo.ICON_COLOR_16x16) != null ? " icon" : " no icon")
            + " " + node.getClass().getSimpleName() + actions);
        for (Node child : node.getChildren().getNodes()) {
            print(child, indent + "  ");
        }
    }

    private static void run(SystemAction action) {
        System.out.println(action.getName() + (action.isEnabled() ? ": run" : ": disabled"));
        if (action.isEnabled()) {
            ((org.openide.util.actions.CallableSystemAction) action).performAction();
        }
    }

    // the badge a node puts on its icon, noted when the node asks for it
    private static String _badge;

    private static String badge(Node node) {
        _badge = "none";
        node.getIcon(BeanInfo.ICON_COLOR_16x16);
        return _badge;
    }

    private static class BadgedDocumentNode extends StarCadDocumentNode {
        BadgedDocumentNode(StarCadDocument document) throws IntrospectionException {
            super(document);
        }

        public Image getNeedsUpdateBadge() {
            _badge = "needs update";
            return super.getNeedsUpdateBadge();
        }

        public Image getUpdateFailedBadge() {
            _badge = "update failed";
            return super.getUpdateFailedBadge();
        }
    }

    private static class BadgedParameterNode extends StarCadDesignParameterNode {
        BadgedParameterNode(StarCadDesignParameterDouble parameter) throws IntrospectionException {
            super(parameter);
        }

        public Image getNeedsUpdateBadge() {
            _badge = "needs update";
            return super.getNeedsUpdateBadge();
        }
    }
}
