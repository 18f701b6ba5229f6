package star.starcad2;

import java.util.Iterator;
import java.util.Vector;

import star.base.neo.NeoProperty;
import star.common.Continuum;
import star.common.Model;

public class scUtility
{
  /**
   * Disable a given StarModel in a Continuum.
   *
   * @param continuum the Continuum corresponding to a model to disable
   * @param aClass    class of the StarModel to disable
   */
  public static <T extends Model> void disableModel(Continuum continuum, Class<T> aClass)
  {
    // hasModel yields null when the model is not enabled, and then nothing is disabled.
    T model = continuum.getModelManager().hasModel(aClass);
    if (model != null) continuum.disableModel(model);
  }


  /**
   * Disable all Models in the Continuum.
   *
   * @param continuum - continuum to disable all Models
   */
  public static void disableAllModels(Continuum continuum)
  {
    // Each model is disabled by its class. disableModel looks the model up again and skips it if
    // it is already gone.
    Vector<Model> enabledModels = continuum.getModelManager().getObjectsOf(Model.class);
    for (Model model : enabledModels)
      disableModel(continuum, model.getClass());
  }

  /**
   * Determine whether a model is listed in a required or optional model NeoProperty.
   *
   * @param p         The required or optional model NeoProperty
   * @param modelName name of model being queried.
   * @return true if found, false otherwise
   */
  private static boolean hasModel(NeoProperty p, String modelName)
  {
    // Each key is a category naming a vector of model names. The match uses exact, case-sensitive
    // equals. An empty property gives false.
    Iterator it = p.getKeys().iterator();
    while (it.hasNext())
    {
      String category = (String) it.next();
      Vector<String> options = p.getVector(category);
      for (String model : options)
        if (model.equals(modelName)) return true;
    }
    return false;
  }

  /**
   * Determine whether we can enable the requested model.  Model must be either in the Required or Optional NeoProperty
   *
   * @param continuum - continuum to check for modelName.
   * @param modelName - name of model to enable.
   * @return true if the model is required or optional, false otherwise
   */
  private static boolean canEnable(Continuum continuum, String modelName)
  {
    // Fetch available models...
    NeoProperty requiredModels = continuum.getRequiredModels();
    NeoProperty optionalModels = continuum.getOptionalModels();

    // If model is listed in Required models...
    if (hasModel(requiredModels, modelName)) return true;

    // If model is listed in Optional models...
    if (hasModel(optionalModels, modelName)) return true;

    return false;
  }

  /**
   * Enable a simulation model requested in a Continuum.
   *
   * @param continuum - Continuum to enable model.
   * @param aClass    - class of the model to enable.
   */
  public static <T extends Model> void enableModel(Continuum continuum, Class<T> aClass)
  {
    continuum.enable(aClass);
  }

}
