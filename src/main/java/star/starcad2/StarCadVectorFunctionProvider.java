/*
 * Supplies a vector-valued function whose quantity is held as a client-server object under the
 * "Quantity" key. Reads and writes of the quantity input go through that quantity object, and the
 * reported field-function type is always Vector.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.common.FieldFunctionTypeOption;
import star.common.VectorPhysicalQuantity;
import star.common.VectorPhysicalQuantityInput;
import star.locale.annotation.StarBean;

@StarBean(display="Vector Design Report",
        hint="Vector Design Report",
        visualId="ParameterVectorIcon")
public class StarCadVectorFunctionProvider extends StarCadFunctionProvider
{
    private static final String QUANTITY = "Quantity";
    private static final String QUANTITY_INPUT_TAG = "QuantityInput";

    //-----------------------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------------------

    public StarCadVectorFunctionProvider(ClientServerObjectKey key)
    {
        super(key);
    }

    @Override
    public VectorPhysicalQuantity getQuantity()
    {
        return (VectorPhysicalQuantity) getClientServerObject(QUANTITY);
    }

    public VectorPhysicalQuantityInput getQuantityInput()
    {
        return getQuantity().getInput();
    }

    public void setQuantityInput(VectorPhysicalQuantityInput v)
    {
        getQuantity().setInput(v);
        // Fired after the input has been stored, so listeners that react to this tag read the new
        // value.
        firePropertyChange(QUANTITY_INPUT_TAG);
    }

    @Override
    public FieldFunctionTypeOption.Type getTypeAsEnum()
    {
            return FieldFunctionTypeOption.Vector;
    }
}
