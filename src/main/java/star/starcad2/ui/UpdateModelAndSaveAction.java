/*
 * Context action that asks the selected StarCadDocument to update its model from CAD and save the
 * CAD file, inside a SimulationLockOperation. Unlike UpdateModelAction, it does not override
 * shouldEnable, so its enablement follows the superclass rules alone.
 */
package star.starcad2.ui;

import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.ActiveSimulationAction;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarOperation;
import star.starcad2.StarCadDocument;

@StarAction(display = "Update Model and Save the CAD File")
public class UpdateModelAndSaveAction extends ActiveSimulationAction
{
    public void performAction() 
    {
        // The lookup may return null. The operation still runs, and its performAction then does
        // nothing.
        StarCadDocument doc = lookupObject(StarCadDocument.class);

        UpdateModelAndSaveOperation op = new UpdateModelAndSaveOperation(getSimulationProcessObject(), doc);
        op.execute();
    }

    @StarOperation(title="Updating geometry from CAD")
    private class UpdateModelAndSaveOperation extends SimulationLockOperation {
        private StarCadDocument _doc;

        public UpdateModelAndSaveOperation (SimulationProcessObject simDataObj,
                                            StarCadDocument doc)
        {
            super(simDataObj);
            _doc = doc;
        }

        protected void performAction()
        {
            if (_doc != null) {
                // Runs under the same operation title as the plain model update, although it also
                // saves the CAD file.
                _doc.updateModelAndSave();
            }
        }
    }
}
