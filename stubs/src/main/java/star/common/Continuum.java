// Stand-in for STAR-CCM+: a continuum: the models enabled for its regions, their reference values.
// The host's model selection rules are not rebuilt: no model is required or optional, and the
// models to enable by default are the ones enabled.
package star.common;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;

public class Continuum extends SimulationObject {

    private static final String _regionsTag = "regions";

    public Continuum(ClientServerObjectKey key) {
        super(key);
    }

    public ModelManager getModelManager() {
        return get(ModelManager.class);
    }

    public ReferenceValueManager getReferenceValues() {
        return get(ReferenceValueManager.class);
    }

    public <T extends Model> T enable(Class<T> type) {
        return getModelManager().enable(type);
    }

    public void disableModel(Model model) {
        getModelManager().removeObject(model);
    }

    /** The enabled models by category (their package). */
    public NeoProperty getDefaultModelsToEnable() {
        NeoProperty models = new NeoProperty();
        for (Model model : getModelManager().getObjects()) {
            String category = model.getClass().getPackage().getName();
            Vector<Object> names = models.getVector(category);
            names.add(model.getClass().getName());
            models.put(category, names);
        }
        return models;
    }

    public NeoProperty getRequiredModels() {
        return new NeoProperty();
    }

    public NeoProperty getOptionalModels() {
        return new NeoProperty();
    }

    /** The enabled models: class name to presentation name. */
    public NeoProperty getEnabledModels() {
        NeoProperty models = new NeoProperty();
        for (Model model : getModelManager().getObjects()) {
            models.put(model.getClass().getName(), model.getPresentationName());
        }
        return models;
    }

    public Vector<Region> getRegions() {
        return getStoredValues().getObjectVector(_regionsTag, getObjectRegistry());
    }

    public void add(Region region) {
        Vector<Region> regions = getRegions();
        if (!regions.contains(region)) {
            regions.add(region);
            set(_regionsTag, regions);
        }
    }

    public void erase(Region region) {
        Vector<Region> regions = getRegions();
        regions.remove(region);
        set(_regionsTag, regions);
    }
}
