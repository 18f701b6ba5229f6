/*
 * Checks the tree nodes and actions of the StarCad objects against the example simulation in a
 * headless process. It covers the document node's name and badges, the update actions and document
 * deletion, renaming and deleting a design parameter node, and the action that makes an expression
 * report from a design report. Each test reads the simulation again and activates a new process
 * object, so changes do not carry over between tests.
 */
package star.starcad2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;

import org.junit.Before;
import org.junit.Test;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

import standin.Journal;
import standin.SimFile;
import star.base.report.ExpressionReport;
import star.common.Simulation;
import star.coremodule.RootProcessObject;
import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.starcad2.StarCadDesignParameterDouble;
import star.starcad2.StarCadDocument;
import star.starcad2.StarCadDocumentManager;
import star.starcad2.StarCadScalarDesignReport;

public class TreeNodesTest {

  private Simulation _simulation;
  private RootProcessObject _process;
  private StarCadDocument _document;
  private String _badge;

  @Before
  public void showTheExample() {
    // Lets the AWT parts used by nodes and actions run without a display; it must be set before
    // AWT first reads the property.
    System.setProperty("java.awt.headless", "true");
    _simulation = SimFile.read("stubs/example/duct.sim");
    _process = new SimulationProcessObject(_simulation);
    _process.activate();
    _document = _simulation.get(StarCadDocumentManager.class).getDocument("duct.prt");
  }

  /**
   * Fetches the node the process's tree shows for a bean, so the selection and the actions work on
   * that node.
   */
  private Node node(Object bean) {
    return StarBeanNode.getNode(_process.getRootProcessNode(), bean);
  }

  private StarCadDesignParameterDouble length() {
    return (StarCadDesignParameterDouble) _document.getStarCadDesignParameters().getParameter("Length");
  }

  /** The document node, noting the badge it puts on its icon. */
  private class BadgedDocumentNode extends StarCadDocumentNode {
    BadgedDocumentNode(StarCadDocument document) throws IntrospectionException {
      super(document);
    }

    /**
     * Records which badge the icon asked for, then returns the real badge.
     */
    public Image getNeedsUpdateBadge() {
      _badge = "needs update";
      return super.getNeedsUpdateBadge();
    }

    public Image getUpdateFailedBadge() {
      _badge = "update failed";
      return super.getUpdateFailedBadge();
    }
  }

  /**
   * Resets the record and builds the 16x16 icon so the node picks its badge. It returns which
   * badge method was called, or "none" when the icon had no badge.
   */
  private String badge(Node node) {
    _badge = "none";
    node.getIcon(BeanInfo.ICON_COLOR_16x16);
    return _badge;
  }

  @Test
  public void documentNodeShowsTheModelNameAndItsBadges() throws Exception {
    Node node = new BadgedDocumentNode(_document);
    assertEquals("duct.prt", node.getDisplayName());
    _document.setModelName("duct2.prt");
    assertEquals("duct2.prt", node.getDisplayName());

    assertEquals("none", badge(node));
    // A changed parameter value leaves the model needing an update. Once the update is marked
    // failed, the failed badge takes the place of the needs-update badge.
    length().set("paramValue", 1200.0);
    assertEquals("needs update", badge(node));
    _document.setUpdateFailed(true);
    assertEquals("update failed", badge(node));
  }

  @Test
  public void documentActionsRunTheDocumentsMethods() throws Exception {
    // Actions act on the root view's selected nodes, so the document node is selected first.
    _process.getRootObjectView().setSelectedNodes(node(_document));
    UpdateModelAction update = SystemAction.get(UpdateModelAction.class);
    assertFalse("nothing to update", update.isEnabled());

    length().set("paramValue", 1200.0);
    assertTrue(update.isEnabled());
    update.performAction();
    // The action records its call in the journal as updateModel on the document looked up by model
    // name.
    assertTrue(Journal.getLastLine().endsWith(".getDocument(\"duct.prt\").updateModel();"));
    assertFalse(_document.needsUpdate());
    SystemAction.get(UpdateModelAndSaveAction.class).performAction();
    assertTrue(Journal.getLastLine().endsWith(".updateModelAndSave();"));

    // Destroying the document node removes the document from its manager.
    node(_document).destroy();
    assertTrue(_simulation.get(StarCadDocumentManager.class).isEmpty());
  }

  @Test
  public void designObjectNodeRenamesAndIsDeletableOnlyWhenDeletedOnCadSide() throws Exception {
    StarCadDesignParameterDouble length = length();
    Node node = node(length);
    // A blank name is ignored, and the display name stays Length.
    node.setName("   ");
    assertEquals("Length", node.getDisplayName());
    node.setName("Duct length");
    assertEquals("Duct length", node.getDisplayName());
    // The rename also reaches the presentation name of the parameter's function provider.
    assertEquals("Duct length", length.getFunctionProvider().getPresentationName());
    new StarCadDesignParameterNode(length);
    length.set("paramValue", 1200.0);

    assertFalse(node.canDestroy());
    length.set("DeletedOnCadSide", true);
    node.getIcon(BeanInfo.ICON_COLOR_16x16);
    assertTrue(node.getShortDescription().startsWith("This CAD parameter was deleted on CAD side"));
    // Only after DeletedOnCadSide is set can the node be destroyed, and destroying it removes the
    // parameter under its new name.
    assertTrue(node.canDestroy());
    node.destroy();
    assertNull(_document.getStarCadDesignParameters().hasObject("Duct length"));
  }

  @Test
  public void createExpressionReportActionCreatesTheReportAndSelectsIt() throws Exception {
    StarCadScalarDesignReport volume = (StarCadScalarDesignReport) _document.hasStarCadDesignReports().getDesignReport("Volume");
    _process.getRootObjectView().setSelectedNodes(node(volume));
    // The action selects the new report later on the event queue. Waiting on an empty task lets
    // everything queued before it run first.
    SystemAction.get(StarCadCreateExpressionReportAction.class).performAction();
    EventQueue.invokeAndWait(() -> { });

    assertEquals("Expression Report - Volume", _process.getRootObjectView().getSelectedNodes()[0].getDisplayName());
    ExpressionReport report = (ExpressionReport) _simulation.getReportManager().getObject("Expression Report - Volume");
    // The definition names the design report inside ${...}, and the report takes volume units,
    // m^3, with a volume dimension of 1.
    assertEquals("${Volume}", report.getString("definition"));
    assertEquals("m^3", report.getUnits().getPresentationName());
    assertEquals(1, report.getNeoProperty("dimensions").getInt("volume"));
  }
}
