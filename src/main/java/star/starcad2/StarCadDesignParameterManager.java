/*
 * Holds design parameters in a ClientServerObjectManager, finds them by name through getParameter,
 * and writes journal lines that fetch a child through that same method.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.locale.annotation.StarBean;

/**
 * This object manages a list of CAD parameters
 */
@StarBean(display="CAD Parameters", hint="CAD parameters for CAD Clients model")
public class StarCadDesignParameterManager extends ClientServerObjectManager<StarCadDesignParameter> {
    
    private static final String _thisClassNameTag = "StarCadDesignParameterManager";
    
    public StarCadDesignParameterManager(ClientServerObjectKey k) {
        super(k);
    }
    
    public StarCadDesignParameter getParameter(String name) {
        // getObject's result is cast to StarCadDesignParameter.
        return (StarCadDesignParameter) getObject(name);
    }
    
    @Override
    public String journalChild(ClientServerObject child) {
        // For example, a child's argument string is placed inside "getParameter(...)" on this
        // manager's symbol. StarCadDesignParameter is abstract, so no child's runtime class can
        // equal it, and every line passes through the child's getTypeCast.
        String j = this.asJournalSymbol() + ".getParameter(" + child.getAsStringArg() + ")";
        if (child.getClass() != StarCadDesignParameter.class) {
            j = child.getTypeCast(j);
        }
        return j;
    }

    public Class<? extends ClientServerObject> getManagedType() {
        return StarCadDesignParameter.class;
    }
    
}
