/*
 * Base for responses read from a CAD model. It exposes report name, part name and source strings
 * stored under tags, and the context label for responses. createExpressionReports returns a new
 * empty vector here, so reports appear only where a subclass overrides it.
 */
package star.starcad2;

import java.util.Vector;

import star.annotation.Internal;
import star.base.neo.ClientServerObjectKey;
import star.base.report.ExpressionReport;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

/**
 * This object represents a response read from the CAD model
 * By default no expression reports are created for it
 */
@StarBean(display="CAD Response Object", hint="CAD Response Object")
public abstract class StarCadDesignReport extends StarCadDesignObject {
    
    /**
     * Keys for the three strings read by getReportName, getPartName and getSource.
     */
    private static final String REPORT_NAME = "ReportName";
    private static final String PART_NAME = "PartName";
    private static final String SOURCE = "Source";
    
    /**
     * Label returned by getContext, obtained from Localizer by field name.
     */
    @StarField("CAD Response") private static final String CONTEXT_NAME = Localizer.getField("CONTEXT_NAME");

    public StarCadDesignReport(ClientServerObjectKey k) {
        super(k);
    }
    
    @StarBeanProperty(display="Response Name",hint="CAD Response Name")
    public String getReportName() {
        return getString(REPORT_NAME);
    }
    
    @StarBeanProperty(display="Part Name",hint="CAD Part Name")
    public String getPartName() {
        return getString(PART_NAME);
    }
    
    @StarBeanProperty(display="Source",hint="CAD Response Value")
    public String getSource() {
        return getString(SOURCE);
    }
    
    @Internal
    public Vector<ExpressionReport> createExpressionReports() {
        // A new vector on each call, so a caller can fill it without affecting later calls.
        return new Vector<>();
    }
    
    @Override
    public String getContext() {
        return CONTEXT_NAME;
    }
    
}
