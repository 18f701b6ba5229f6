/*
 * Scalar function provider that keeps a scalar physical quantity under a tag. It exposes the
 * quantity's input for reading and replacing, and reports the scalar field-function type.
 */
package star.starcad2;

import star.annotation.Internal;
import star.base.neo.ClientServerObjectKey;
import star.common.FieldFunctionTypeOption;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;

@Internal
@StarBean(display = "Scalar Design Report", hint = "Scalar Design Report", visualId = "ParameterScalarIcon")
public class StarCadScalarFunctionProvider extends StarCadFunctionProvider {
    private final static String QUANTITY = "Quantity";
    /**
     * This tag names the property in the change notification sent when the input is replaced.
     */
    private final static String QUANTITY_INPUT_TAG = "QuantityInput";

    public StarCadScalarFunctionProvider(ClientServerObjectKey clientServerObjectKey) {
        super(clientServerObjectKey);
    }

    @Override
    public ScalarPhysicalQuantity getQuantity() {
        return (ScalarPhysicalQuantity) getClientServerObject(QUANTITY);
    }

    public ScalarPhysicalQuantityInput getQuantityInput() {
        return getQuantity().getInput();
    }

    public void setQuantityInput(ScalarPhysicalQuantityInput quantityInput) {
        getQuantity().setInput(quantityInput);
        // The notification is fired only after the new input is set, so listeners read the updated
        // value.
        firePropertyChange(QUANTITY_INPUT_TAG);
    }

    @Override
    public FieldFunctionTypeOption.Type getTypeAsEnum() {
        return FieldFunctionTypeOption.Scalar;
    }
}
