/*
 * Performs one route-builder action chosen by the index given at construction, and always returns
 * Unit.INSTANCE. Depending on the index, run calls done on the builder, registers a named route
 * through RouteBuilder.simpleRoute, or registers a nested dash or auth route with a ConfigAction
 * carrying its own index. Several indexes share the same action, and any index without a case
 * falls to the default, which calls done.
 */
package unnamed;

public final class RouteRegistrar implements ActionCallback {
    /**
     * Selects the branch in run; only values 0 to 28 have their own cases.
     */
    public final int index;
    public final RouteBuilder builder;
    public RouteRegistrar(RouteBuilder builder, int i) {
        this.index = i;
        this.builder = builder;
    }

    @Override
    public final Object run() {
        int kind = this.index;
        Unit unit = Unit.INSTANCE;
        RouteBuilder target = this.builder;
        Object result;
        switch(kind) {
            case 0:
                target.done();
                result = unit;
                break;
            case 1:
                target.done();
                result = unit;
                break;
            case 2:
                target.done();
                result = unit;
                break;
            case 3:
                target.done();
                result = unit;
                break;
            case 4:
                target.done();
                result = unit;
                break;
            case 5:
                // Index 5 is the only case that registers dash, with its nested configuration
                // taken from ConfigAction index 11.
                target.route("dash", new ConfigAction(11));
                result = unit;
                break;
            case 6:
                target.done();
                result = unit;
                break;
            case 7:
                target.done();
                result = unit;
                break;
            case 8:
                RouteBuilder.simpleRoute(target, "add_product");
                result = unit;
                break;
            case 9:
                RouteBuilder.simpleRoute(target, "operations");
                result = unit;
                break;
            case 10:
                RouteBuilder.simpleRoute(target, "notifications");
                result = unit;
                break;
            case 11:
                RouteBuilder.simpleRoute(target, "tenders");
                result = unit;
                break;
            case 12:
                // Indexes 12 and 27 both register auth but pass different ConfigAction indexes, 14
                // and 16, so the nested configuration differs.
                target.route("auth", new ConfigAction(14));
                result = unit;
                break;
            case 13:
                // The organizations route is registered by both index 13 and index 26.
                RouteBuilder.simpleRoute(target, "organizations");
                result = unit;
                break;
            case 14:
                RouteBuilder.simpleRoute(target, "tasks");
                result = unit;
                break;
            case 15:
                RouteBuilder.simpleRoute(target, "products");
                result = unit;
                break;
            case 16:
                // The path carries a fixed 0 segment, as does shipment/0 below.
                RouteBuilder.simpleRoute(target, "receipt/0");
                result = unit;
                break;
            case 17:
                RouteBuilder.simpleRoute(target, "shipment/0");
                result = unit;
                break;
            case 18:
                RouteBuilder.simpleRoute(target, "analytics");
                result = unit;
                break;
            case 19:
                RouteBuilder.simpleRoute(target, "documents");
                result = unit;
                break;
            case 20:
                RouteBuilder.simpleRoute(target, "edm");
                result = unit;
                break;
            case 21:
                RouteBuilder.simpleRoute(target, "tax_calendar");
                result = unit;
                break;
            case 22:
                target.done();
                result = unit;
                break;
            case 23:
                RouteBuilder.simpleRoute(target, "edm_invoice_create");
                result = unit;
                break;
            case 24:
                target.done();
                result = unit;
                break;
            case 25:
                target.done();
                result = unit;
                break;
            case 26:
                RouteBuilder.simpleRoute(target, "organizations");
                result = unit;
                break;
            case 27:
                target.route("auth", new ConfigAction(16));
                result = unit;
                break;
            case 28:
                target.done();
                result = unit;
                break;
            default:
                // Any unlisted index, including a negative one, ends up calling done like the
                // plain cases.
                target.done();
                result = unit;
        }

        return result;
    }
}
