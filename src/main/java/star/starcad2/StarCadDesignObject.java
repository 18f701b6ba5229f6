/*
 * Base for CAD parameters and responses that hands its name to a function provider supplied by
 * each subclass. Reading and renaming go through getFunctionProvider. journalChild writes the
 * provider as getFunctionProvider() on this object's journal symbol. A stored flag records
 * deletion on the CAD side.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.Renameable;
import star.locale.annotation.StarBean;

/**
 * This object is a base class for all objects working with the CAD
 * Parent of StarCadDesignParameter and StarCadDesignReport
 */
@StarBean(display="Design Object", hint="CAD Clients Design Object", visualId="AnalysisReportNodeIcon")
public abstract class StarCadDesignObject extends StarCadObject implements Renameable {
    
    public static final String DELETED_ON_CAD_SIDE = "DeletedOnCadSide";
    
    
    public StarCadDesignObject(ClientServerObjectKey k) {
        super(k);
    }
    
    /**
     * Reads the boxed Boolean stored under the DELETED_ON_CAD_SIDE key.
     */
    public Boolean getIsDeletedOnCadSide() {
        return getBoolean(DELETED_ON_CAD_SIDE);
    }
    
    public abstract StarCadFunctionProvider getFunctionProvider();
    
    public abstract String getContext();
    
    @Override
    public String journalChild(ClientServerObject cso) {
        // When cso is not the provider, this prefix is discarded and the superclass result
        // replaces it.
        String j = this.asJournalSymbol() + ".";
        if (cso == this.getFunctionProvider()) {
            j = j + "getFunctionProvider()";
        } else {
            j = super.journalChild(cso);
        }
        return j;
    }

    @Override
    public String getPresentationName() {
        // Needs getFunctionProvider to return an object, since the name lives only on the
        // provider.
        return getFunctionProvider().getPresentationName();
    }
    
    public boolean canRename() {
        return true;
    }
    
    @Override
    public void setPresentationName(String s) {
        getFunctionProvider().setPresentationName(s);
    }
}
