// Stand-in for STAR-CCM+: the models enabled in a continuum.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoException;

public class ModelManager extends ClientServerObjectManager<Model> {

    public ModelManager(ClientServerObjectKey key) {
        super(key);
    }

    /** The enabled model of the given class, or null. */
    public <T extends Model> T hasModel(Class<T> type) {
        for (Model model : getObjects()) {
            if (model.getClass() == type) {
                return type.cast(model);
            }
        }
        return null;
    }

    public <T extends Model> T getModel(Class<T> type) {
        T model = hasModel(type);
        if (model == null) {
            throw new NeoException("Model " + type.getSimpleName() + " is not enabled in " + getParent().getPresentationName());
        }
        return model;
    }

    <T extends Model> T enable(Class<T> type) {
        T model = hasModel(type);
        return model != null ? model : createObject(type, null);
    }
}
