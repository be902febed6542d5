/*
 * Holds a fixed set of shared callback instances, each tagged with an ordinal, whose run() returns
 * a default value picked by that ordinal through one switch. The twenty-eight public constants
 * cover ordinals 0 to 27, and all of them pass 0 as the first constructor argument. Some ordinals
 * yield a new object on every call, some a shared singleton, some a Boolean constant and several
 * null, so callers cannot assume a non-null or fresh result.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class DefaultValueFactory extends AbstractLambda implements ActionCallback {
    public static final DefaultValueFactory FACTORY_0;
    public static final DefaultValueFactory FACTORY_1 = new DefaultValueFactory(0, 1);
    public static final DefaultValueFactory FACTORY_2 = new DefaultValueFactory(0, 2);
    public static final DefaultValueFactory FACTORY_3 = new DefaultValueFactory(0, 3);
    public static final DefaultValueFactory FACTORY_4;
    public static final DefaultValueFactory FACTORY_5 = new DefaultValueFactory(0, 5);
    public static final DefaultValueFactory FACTORY_6 = new DefaultValueFactory(0, 6);
    public static final DefaultValueFactory FACTORY_7 = new DefaultValueFactory(0, 7);
    public static final DefaultValueFactory FACTORY_8 = new DefaultValueFactory(0, 8);
    public static final DefaultValueFactory FACTORY_9 = new DefaultValueFactory(0, 9);
    /**
     * Selects the branch of run() and is fixed at construction, so each instance always returns
     * the same kind of value.
     */
    public final int ordinal;
    public static final DefaultValueFactory FACTORY_10;
    public static final DefaultValueFactory FACTORY_11;
    public static final DefaultValueFactory FACTORY_12 = new DefaultValueFactory(0, 12);
    public static final DefaultValueFactory FACTORY_13;
    public static final DefaultValueFactory FACTORY_14;
    public static final DefaultValueFactory FACTORY_15 = new DefaultValueFactory(0, 15);
    public static final DefaultValueFactory FACTORY_16 = new DefaultValueFactory(0, 16);
    public static final DefaultValueFactory FACTORY_17;
    public static final DefaultValueFactory FACTORY_18;
    public static final DefaultValueFactory FACTORY_19;
    public static final DefaultValueFactory FACTORY_20;
    public static final DefaultValueFactory FACTORY_21;
    public static final DefaultValueFactory FACTORY_22 = new DefaultValueFactory(0, 22);
    public static final DefaultValueFactory FACTORY_23 = new DefaultValueFactory(0, 23);
    public static final DefaultValueFactory FACTORY_24 = new DefaultValueFactory(0, 24);
    public static final DefaultValueFactory FACTORY_25 = new DefaultValueFactory(0, 25);
    public static final DefaultValueFactory FACTORY_26 = new DefaultValueFactory(0, 26);
    public static final DefaultValueFactory FACTORY_27;

    static {
        // Static field initializers and this block run in source order during class
        // initialization, so every constant is assigned before code outside the class can read it.
        FACTORY_0 = new DefaultValueFactory(0, 0);
        FACTORY_4 = new DefaultValueFactory(0, 4);
        FACTORY_10 = new DefaultValueFactory(0, 10);
        FACTORY_11 = new DefaultValueFactory(0, 11);
        FACTORY_13 = new DefaultValueFactory(0, 13);
        FACTORY_14 = new DefaultValueFactory(0, 14);
        FACTORY_17 = new DefaultValueFactory(0, 17);
        FACTORY_18 = new DefaultValueFactory(0, 18);
        FACTORY_19 = new DefaultValueFactory(0, 19);
        FACTORY_20 = new DefaultValueFactory(0, 20);
        FACTORY_21 = new DefaultValueFactory(0, 21);
        FACTORY_27 = new DefaultValueFactory(0, 27);
    }

    /**
     * The first argument goes unchanged to AbstractLambda. Any ordinal is accepted, and values
     * without a matching case, such as 29 or -1, fall to the default branch.
     */
    public DefaultValueFactory(int i, int ordinal) {
        super(i);
        this.ordinal = ordinal;
    }

    // Produces the default value selected by this instance's ordinal.
    @Override // unnamed.ActionCallback
    public final Object run() {
        v05 unit;
        StateHolderImpl stateHolderImpl;
        ThemeTypography themeTypography;
        switch (this.ordinal) {
            // Cases 0 and 10 each build a new ClientHolder around a new HttpClientBuilder, so two
            // calls never share a client builder.
            case 0:
                return new ClientHolder(new HttpClientBuilder());
            // Ordinals 1, 4, 7, 8, 13, 14 and 17 to 19 return null.
            case 1:
                return null;
            case 2:
                return NullValue.INSTANCE;
            case 3:
                return Boolean.FALSE;
            case 4:
                return null;
            case 5:
                return Boolean.TRUE;
            case 6:
                return new SettingsListener(3);
            case 7:
            case 8:
                return null;
            // Returns a new random UUID on every call, so this default is never stable between
            // calls.
            case 9:
                return UUID.randomUUID();
            case 10:
                HttpClientBuilder builder = new HttpClientBuilder();
                return new ClientHolder(builder);
            case 11:
                return new ObjectHolder();
            case 12:
                return new PathMeasureWrapper(new PathMeasure());
            case 13:
            case 14:
                return null;
            case 15:
                return EmptyHolder.INSTANCE;
            case 16:
                return new OrderedMapHolder(new LinkedHashMap<>());
            case 17:
            case 18:
            case 19:
                return null;
            case 20:
                return new GenericHolder();
            case 21:
                return new j61(0.0f);
            case 22:
                return EmptyProvider.INSTANCE;
            case 23:
                return EmptyLogger.INSTANCE;
            case 24:
                // The builder is started before it is returned, so callers receive it already
                // started.
                ScopeBuilder scopeBuilder = new ScopeBuilder(xr4.Q);
                scopeBuilder.start();
                return scopeBuilder;
            case 25:
                themeTypography = new ThemeTypography();
                return themeTypography;
            // Ordinals 26 and 28 both return the same v05.a value. Ordinal 28 has no constant in
            // this class and is reached only by constructing an instance with that ordinal.
            case 26:
                unit = v05.a;
                return unit;
            case 27:
                stateHolderImpl = new StateHolderImpl();
                return stateHolderImpl;
            case 28:
                unit = v05.a;
                return unit;
            // Any other ordinal, including negative ones, gets a fresh SettingsSyncState(0, 0).
            default:
                return new SettingsSyncState(0, 0);
        }
    }
}
