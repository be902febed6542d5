/*
 * Maps a ShipmentState to a modified copy for one product, chosen by kind, through
 * ShipmentState.copyWithDefaults. Kind 0 copies the state with a message built around the product
 * name. Any other kind fills the id, name, price and quantity text from the product and sets
 * he1.K. The two branches pass different trailing int values to copyWithDefaults.
 */
package unnamed;

import com.seltezo.control.domain.Product;

public final class ProductUpdateAction implements ValueCallback
{
    public final int kind;
    public final Product product;

    public ProductUpdateAction(Product product, int type)
    {
        this.kind = type;
        this.product = product;
    }

    @Override
    public final Object invoke(final Object object)
    {
        final Product finalProduct = this.product;
        final ShipmentState state = (ShipmentState) object;

        switch(kind)
        {
            case 0:
                // Only the message position and the trailing int differ from the null, false and
                // other defaults passed here.
                return ShipmentState.copyWithDefaults(state, null, null, null, null, null, null, null, null, null, null,
                                                      null, null, null, null, null, null, null, null, null, null, false, false, false,
                                                      TextConcat.concat("\u0422\u043e\u0432\u0430\u0440 '", finalProduct.getName(),
                                                                        "' \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d \u0438 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u043e\u0442\u0433\u0440\u0443\u0436\u0435\u043d"),
                                                      false, false, null, 125829119);
            default:
            {
                String id = finalProduct.getId();
                String name = finalProduct.getName();
                // The sell price is turned into text with String.valueOf, with no rounding or
                // formatting.
                String price = String.valueOf(finalProduct.getSellPrice());
                // Positive stock is truncated to an int, so 2.7 becomes "2" and 0.5 becomes "0".
                // Zero, negative or NaN stock becomes "1".
                String stock = finalProduct.getStock() > 0.0F ? String.valueOf((int) finalProduct.getStock()) : "1";
                // he1.K goes in the fourth position and id in the eighth. Name, stock and price
                // fill positions fifteen to seventeen after state.
                return ShipmentState.copyWithDefaults(state, null, null, null, he1.K, null, null, null, id,
                                                      null, null, null, null, null, null,
                                                      name, stock, price, null, null, null, false, false, false, null, false, false, null, 125714295);
            }
        }
    }
}
