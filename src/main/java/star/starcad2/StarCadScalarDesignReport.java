/*
 * Presents a scalar CAD response as a bean. Its type, value, quantity and dimensions are all read
 * from one scalar function provider stored under a tag. createExpressionReports creates a single
 * expression report that references this object by presentation name. That report copies
 * dimensions and units from the provider, takes a localized prefix plus the provider's name, and
 * is returned in a one-element vector.
 */
package star.starcad2;

import java.util.Vector;

import star.annotation.Internal;
import star.base.neo.ClientServerObjectKey;
import star.base.report.ExpressionReport;
import star.common.Dimensions;
import star.common.FieldFunctionTypeOption;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Simulation;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "Scalar CAD Response", hint = "Scalar CAD Response Object", visualId = "StarCadScalarReportIcon")
public class StarCadScalarDesignReport extends StarCadDesignReport {
    private final static String FUNCTION_PROVIDER = "FunctionProvider";

    public StarCadScalarDesignReport(ClientServerObjectKey clientServerObjectKey) {
        super(clientServerObjectKey);
    }

    @Override
    public StarCadScalarFunctionProvider getFunctionProvider() {
        // The cast throws ClassCastException if the stored object is not a scalar function
        // provider.
        return (StarCadScalarFunctionProvider) getClientServerObject(FUNCTION_PROVIDER);
    }

    @StarBeanProperty(display = "Type", hint = "Scalar CAD Response", readOnly = true)
    public FieldFunctionTypeOption.Type getTypeAsEnum() {
        return getFunctionProvider().getTypeAsEnum();
    }

    @StarBeanProperty(display = "Value", hint = "Scalar Quantity Value")
    public ScalarPhysicalQuantityInput getQuantityInput() {
        return getFunctionProvider().getQuantityInput();
    }

    public ScalarPhysicalQuantity getQuantity() {
        return getFunctionProvider().getQuantity();
    }

    @StarBeanProperty(display = "Dimensions", hint = "Physical Dimensions")
    public Dimensions getDimensions() {
        // Dimensions here are derived from the quantity's units, while the expression report below
        // takes them from the provider directly.
        return getFunctionProvider().getQuantity().getUnits().getDimensions();
    }

    @StarField("Expression Report - ")
    private final static String PREFIX = Localizer.getField("PREFIX");

    @Internal
    @Override
    public Vector<ExpressionReport> createExpressionReports() {
        // The report is created in the simulation that owns this object.
        Simulation sim = Simulation.getInstance(this);
        ExpressionReport r = (ExpressionReport) sim.getReportManager().createReport(ExpressionReport.class);
        // The definition wraps this object's presentation name, so a response named Mass yields
        // ${Mass}.
        r.setDefinition("${" + getPresentationName() + "}");
        r.setDimensions(getFunctionProvider().getDimensions());
        r.setUnits(getFunctionProvider().getQuantity().getUnits());
        r.setPresentationName(PREFIX + getFunctionProvider().getPresentationName());
        Vector<ExpressionReport> ers = new Vector<ExpressionReport>();
        ers.add(r);
        return ers;
    }
}
