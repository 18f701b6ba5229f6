/*
 * Keeps design reports in a ClientServerObjectManager, finds them by name through getDesignReport,
 * and writes journal lines that fetch a child through that method.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.locale.annotation.StarBean;

/**
 * Simply a list of design report objects
 */
@StarBean(display="CAD Responses", hint="CAD reponses from CAD Clients model")
public class StarCadDesignReportManager extends ClientServerObjectManager<StarCadDesignReport> {
    
    public StarCadDesignReportManager(ClientServerObjectKey k) {
        super(k);
    }
    
    public StarCadDesignReport getDesignReport(String name) {
        return (StarCadDesignReport) getObject(name);
    }
    
    @Override
    public String journalChild(ClientServerObject cso) {
        // StarCadDesignReport is abstract, so every child's class differs from it and each line is
        // wrapped by the child's getTypeCast.
        String j = this.asJournalSymbol() + ".getDesignReport(" + cso.getAsStringArg() + ")";
        if (cso.getClass() != StarCadDesignReport.class) {
            j = cso.getTypeCast(j);
        }
        return j;
    }
    
    public Class<? extends ClientServerObject> getManagedType() {
        return StarCadDesignReport.class;
    }
    
}
