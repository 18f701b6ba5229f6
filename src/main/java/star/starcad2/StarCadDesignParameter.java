package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

/**
 * This abstract class represents a parameter imported from CAD
 * The value is handled by the function provider of the subclasses
 * Things like name and part name are handled by this class
 */
@StarBean(display="CAD Parameter Object", hint="CAD Clients CAD Parameter Object", visualId="userDesignParameterGenericIcon")
public abstract class StarCadDesignParameter extends StarCadDesignObject {
    
    private static final String PARAM_NAME = "ParamName";
    private static final String PART_NAME = "PartName";
    
    /**
     * A localized label that getContext returns for every parameter subclass.
     */
    @StarField("CAD Parameter") private static final String CONTEXT_NAME = Localizer.getField("CONTEXT_NAME");

    public StarCadDesignParameter(ClientServerObjectKey k) {
        super(k);
    }
    
    @StarBeanProperty(display="Parameter Name",hint="CAD Clients Parameter Name")
    public String getParamName() {
        return getString(PARAM_NAME);
    }
    
    @StarBeanProperty(display="Part Name",hint="CAD Clients Part Name")
    public String getPartName() {
        return getString(PART_NAME);
    }
    
    /**
     * The base answer is always false. The numeric subclasses override it to compare CAD values
     * with the last update.
     */
    public boolean isModified() {
        return false;
    }
    
    @Override
    public String getContext() {
        return CONTEXT_NAME;
    }
}
