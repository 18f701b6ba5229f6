// Stand-in for STAR-CCM+: a report of an expression. Expressions are not evaluated by the stand-in.
package star.base.report;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;
import star.common.Dimensions;

public class ExpressionReport extends ScalarReport {

    public ExpressionReport(ClientServerObjectKey key) {
        super(key);
    }

    public void setDefinition(String definition) {
        set("definition", definition);
    }

    public void setDimensions(Dimensions dimensions) {
        set("dimensions", dimensions.copyOfExponents());
    }

    public double getValue() {
        // Always throws here, where STAR-CCM+ returns the expression's value.
        throw new NeoException("The stand-in does not evaluate expressions: " + getString("definition"));
    }
}
