/*
 * Composable bodies for one Product, chosen by index. Index 0 shows the name and 1 a stock, unit
 * and price line. Index 2 shows a stock badge colored by the stock's sign, 3 a lock toggle's icon
 * and label, and any other index a delete icon. Every branch reads an int flags value from the
 * second argument, then renders or calls skipContent when shouldCompose declines. Branches that
 * pick a color open a group with its own key around the theme read and close it before rendering.
 */
package unnamed;

import com.seltezo.control.domain.Product;

import java.util.Arrays;

public final class ProductContent implements yr1 {
    public final int index;
    public final Product product;

    public ProductContent(Product product, int i) {
        this.index = i;
        this.product = product;
    }

    @Override // unnamed.yr1
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        gx2 companion = gx2.a;
        v05 unit = v05.a;
        Product product = this.product;
        switch (i) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldCompose receives bit 0 of the flags and whether the low two bits differ
                // from 2. Flags 2 give (0, false); flags 3 give (1, true).
                if (composerScope.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeTextKt.renderText(product.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                } else {
                    composerScope.skipContent();
                }
                return unit;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composerScope2.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    float stock = product.getStock();
                    String unit2 = product.getUnit();
                    Long l = product.getSellPrice();
                    // A sell price of zero or below falls back to getPrice. With sellPrice 0 and
                    // price 150, the line ends "• 150 ₽".
                    if (l.longValue() <= 0) {
                        l = null;
                    }
                    // The float stock is concatenated in Java's float form, so stock 3.5 with unit
                    // "kg" and sell price 200 reads "Остаток: 3.5 kg • 200 ₽".
                    ComposeTextKt.renderText("Остаток: " + stock + " " + unit2 + " • " + (l != null ? l.longValue() : product.getPrice()) + " ₽", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope2, 0, 0, 131070);
                } else {
                    composerScope2.skipContent();
                }
                return unit;
            case 2:
                ComposerScope composerScope3 = (ComposerScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composerScope3.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Whole stock prints as an int and fractional stock with two decimals in the
                    // default locale: 4.0 gives "4 шт", and 2.5 gives "2.50 шт" or "2,50 шт". A
                    // NaN stock fails the remainder test and takes the format branch.
                    String valueOf = String.valueOf(product.getStock() % 1.0f == 0.0f ? Integer.valueOf((int) product.getStock()) : String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(product.getStock())}, 1)));
                    String str = valueOf + " шт";
                    jx2 l2 = androidx.compose.foundation.layout.a.l(companion, 8.0f, 2.0f);
                    ot4 textStyle = ((ThemeTypography) composerScope3.read(iz4.a)).labelStyle;
                    mp1 fontWeight = mp1.Q;
                    long c;
                    // Positive stock uses a fixed ARGB value, negative stock uses errorColor and
                    // zero uses neutralColor. NaN fails both comparisons and also gets
                    // neutralColor.
                    if (product.getStock() > 0.0f) {
                        composerScope3.beginGroup(-1759104294);
                        composerScope3.end(false);
                        c = ColorUtils.fromArgb(4281236786L);
                    } else if (product.getStock() < 0.0f) {
                        composerScope3.beginGroup(-1759100434);
                        c = ((ColorsHolder) composerScope3.read(lh0.a)).errorColor;
                        composerScope3.end(false);
                    } else {
                        composerScope3.beginGroup(-1759097607);
                        c = ((ColorsHolder) composerScope3.read(lh0.a)).neutralColor;
                        composerScope3.end(false);
                    }
                    ComposeTextKt.renderText(str, l2, c, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composerScope3, 196656, 0, 65496);
                } else {
                    composerScope3.skipContent();
                }
                return unit;
            case 3:
                ComposerScope composerScope4 = (ComposerScope) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composerScope4.shouldCompose(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // isLocked is read three times to pick the icon, the label (unlock text when
                    // locked, lock text otherwise) and the color, accentColor or secondaryColor.
                    a42 a = product.isLocked() ? CloseFolderIconProvider.get() : ArgumentChecks.get();
                    String str2 = product.isLocked() ? "Разблокировать" : "Заблокировать";
                    long j;
                    if (product.isLocked()) {
                        composerScope4.beginGroup(-1030901590);
                        j = ((ColorsHolder) composerScope4.read(lh0.a)).accentColor;
                    } else {
                        composerScope4.beginGroup(-1030900342);
                        j = ((ColorsHolder) composerScope4.read(lh0.a)).secondaryColor;
                    }
                    // A single end call closes whichever of the two groups was begun.
                    composerScope4.end(false);
                    ComposableSurface.render(a, str2, null, j, composerScope4, 0, 4);
                } else {
                    composerScope4.skipContent();
                }
                return unit;
            default:
                ComposerScope composerScope5 = (ComposerScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composerScope5.shouldCompose(intValue5 & 1, (intValue5 & 3) != 2)) {
                    a42 a2 = AddIconProvider.get();
                    long j2;
                    // The delete icon is colored secondaryColor for a locked product and
                    // errorColor otherwise.
                    if (product.isLocked()) {
                        composerScope5.beginGroup(-1324764511);
                        j2 = ((ColorsHolder) composerScope5.read(lh0.a)).secondaryColor;
                    } else {
                        composerScope5.beginGroup(-1324763265);
                        j2 = ((ColorsHolder) composerScope5.read(lh0.a)).errorColor;
                    }
                    composerScope5.end(false);
                    ComposableSurface.render(a2, "Удалить", androidx.compose.foundation.layout.c.k(companion, 20.0f), j2, composerScope5, 432, 0);
                } else {
                    composerScope5.skipContent();
                }
                return unit;
        }
    }
}
