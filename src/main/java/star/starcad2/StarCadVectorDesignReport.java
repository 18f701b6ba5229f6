/*
 * Presents a vector-valued CAD response whose data all comes from a vector function provider
 * stored on this object. The bean getters for type, value and dimensions each read through that
 * provider. createExpressionReports expands the vector into three scalar expression reports in the
 * simulation, one per component, each with the provider's dimensions and units.
 */
package star.starcad2;

import java.util.Vector;

import star.annotation.Internal;
import star.base.neo.ClientServerObjectKey;
import star.base.report.ExpressionReport;
import star.common.Dimensions;
import star.common.FieldFunctionTypeOption;
import star.common.Simulation;
import star.common.VectorPhysicalQuantity;
import star.common.VectorPhysicalQuantityInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display="Vector CAD Response",
        hint="Vector CAD Response Object",
        visualId="StarCadVectorReportIcon")
public class StarCadVectorDesignReport extends StarCadDesignReport
{

    /**
     * Key under which the function provider is stored as a client-server object.
     */
    private static final String FUNCTION_PROVIDER = "FunctionProvider";

    //-----------------------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------------------

    public StarCadVectorDesignReport(ClientServerObjectKey key)
    {
        super(key);
    }

    //-----------------------------------------------------------------------------
    // StarBeanProperty related methods
    //-----------------------------------------------------------------------------

    @Override
    public StarCadVectorFunctionProvider getFunctionProvider()
    {
            // The cast requires the object stored under this key to be a vector provider; anything
            // else throws ClassCastException.
            return (StarCadVectorFunctionProvider) getClientServerObject(FUNCTION_PROVIDER);
    }

    @StarBeanProperty(display="Type",
            hint="Vector CAD Response",
            readOnly=true)
    public FieldFunctionTypeOption.Type getTypeAsEnum()
    {
            return getFunctionProvider().getTypeAsEnum();
    }

    @StarBeanProperty(display="Value",
            hint="Vector Quantity Value")
    public VectorPhysicalQuantityInput getQuantityInput()
    {
        return getFunctionProvider().getQuantityInput();
    }

    public VectorPhysicalQuantity getQuantity()
    {
        return getFunctionProvider().getQuantity();
    }

    @StarBeanProperty(display="Dimensions",
            hint="Physical Dimensions")
    public Dimensions getDimensions()
    {
        // Dimensions come from the units of the provider's quantity, not from a separate stored
        // value.
        return getFunctionProvider().getQuantity().getUnits()
                .getDimensions();
    }

    /**
     * Localized text placed before this report's presentation name when naming each generated
     * component report.
     */
    @StarField("Expression Report - ")
    private static final String PREFIX = Localizer.getField("PREFIX");

    //----------------------------------------------------------------------
    // methods

    @Internal
    @Override
    public Vector<ExpressionReport> createExpressionReports()
    {
        Simulation simulation = Simulation.getInstance(this);

        // Each call creates a separate report in the simulation's report manager, so every call of
        // this method adds three new reports.
        ExpressionReport expressionReportX =
                (ExpressionReport) simulation.getReportManager().createReport(ExpressionReport.class);
        ExpressionReport expressionReportY =
                (ExpressionReport) simulation.getReportManager().createReport(ExpressionReport.class);
        ExpressionReport expressionReportZ =
                (ExpressionReport) simulation.getReportManager().createReport(ExpressionReport.class);

        Vector<ExpressionReport> expressionReportVector = new Vector<>();
        expressionReportVector.add(expressionReportX);
        expressionReportVector.add(expressionReportY);
        expressionReportVector.add(expressionReportZ);

        // use custom names for each expression report
        int index = 0;
        for (ExpressionReport expressionReport : expressionReportVector) {
            // The post-increment makes the definition use the 0-based index while the name set on
            // the next line uses the already-incremented 1-based index. For example, with provider
            // name P and report name R, the first pass gives definition "$${P}[0]" and name PREFIX
            // + "R 1", and the third gives "$${P}[2]" and PREFIX + "R 3".
            expressionReport.setDefinition("$${" + getFunctionProvider().getPresentationName() + "}[" + Integer.toString((index++)) + "]");
            expressionReport.setDimensions(getFunctionProvider().getDimensions());
            expressionReport.setPresentationName(PREFIX +getPresentationName() + " " + Integer.toString(index));
            // Each component report takes the units of the provider's vector quantity, matching
            // the dimensions set above.
            expressionReport.setUnits(getFunctionProvider().getQuantity().getUnits());
        }

        return expressionReportVector;
    }
}
