/*
 * Context action that asks the selected StarCadDocument to update its model from CAD, running the
 * update inside a SimulationLockOperation. It is disabled when the lookup holds a document that
 * does not need an update.
 */
package star.starcad2.ui;

import star.coremodule.RootProcessObject;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.ActiveSimulationAction;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarOperation;
import star.starcad2.StarCadDocument;

@StarAction(display = "Update Model")
public class UpdateModelAction extends ActiveSimulationAction
{
    public void performAction() 
    {
        // The lookup may return null. The operation is still created and executed, and its
        // performAction then skips the update.
        StarCadDocument doc = lookupObject(StarCadDocument.class);

        UpdateModelOperation op = new UpdateModelOperation(getSimulationProcessObject(), doc);
        op.execute();
    }

    @StarOperation(title="Updating geometry from CAD")
    private class UpdateModelOperation extends SimulationLockOperation {
        private StarCadDocument _doc;

        public UpdateModelOperation (SimulationProcessObject simDataObj,
                StarCadDocument doc) 
        {
            super(simDataObj);
            _doc = doc;
        }

        protected void performAction() 
        {
            // The null check here is what makes a missing document a no-op.
            if (_doc != null) {
                _doc.updateModel();
            }
        }
    }

    @Override
    protected boolean shouldEnable(RootProcessObject rpo)
    {
        StarCadDocument doc = lookupObject(StarCadDocument.class);

        // Only an existing, up-to-date document forces the action off. With no document, or one
        // that needs an update, the superclass rules decide.
        if (doc != null && !doc.needsUpdate())
        {
            return false;
        }
        else
        {
            return super.shouldEnable(rpo);
        }
    }
}
