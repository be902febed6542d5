/*
 * Packs twelve different two-argument composable calls into one class, with variant choosing which
 * call invoke makes. Each instance keeps a target, an argument and a changed value. invoke treats
 * its first parameter as the composer and passes target and argument to the helper that variant
 * picks. Most branches hand the helper updateChangedFlags(changed | 1), while the three
 * item-provider branches pass changed as a plain int argument.
 */
package unnamed;

import java.util.Arrays;

public final class ComposeLambda2 extends AbstractLambda implements BinaryFunction {

    /**
     * Values 0 to 10 have their own cases; any other value, including negatives, renders target as
     * SlotContent.
     */
    public final int variant;

    /**
     * Holds either flags forwarded through updateChangedFlags or, for variants 5, 6 and 7, the int
     * passed first to the provider call.
     */
    public final int changed;

    public final Object target;

    public final Object argument;

    /**
     * Always builds a grid-item instance, because variant is fixed at 6.
     */
    public ComposeLambda2(int changed, GridItemProvider provider, Object argument) {
        super(2);
        this.variant = 6;
        this.target = provider;
        this.changed = changed;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    ModifiedContent.layout((Modifier3) this.target, (BinaryFunction) this.argument, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    ((ComposableBlock) this.target).invoke(this.argument, composer, ComposeUtils.updateChangedFlags(this.changed) | 1);
                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    LocalValue[] values = (LocalValue[]) this.target;
                    // The helper gets a fresh copy of the stored array, so writes to its slots do
                    // not reach the array held here.
                    LocalProviders.provideAll(Arrays.copyOf(values, values.length), (BinaryFunction) this.argument, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    LocalProviders.provide((LocalValue) this.target, (BinaryFunction) this.argument, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    ScopedContent.display((ContentScope) this.target, (ComposableBlock) this.argument, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    ((LazyItemProvider) this.target).provideItem(this.changed, this.argument, composer, ComposeUtils.updateChangedFlags(1));
                    return UnitResult.INSTANCE;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) obj;
                    // When the low two bits of the incoming int equal 2 (for example 6, since 6 &
                    // 3 is 2) and the composer reports skipping, the group is skipped; otherwise
                    // the grid item renders with flags 0.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ((GridItemProvider) this.target).gridItem(this.changed, this.argument, composer, 0);
                    }
                    return UnitResult.INSTANCE;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    ((PagerItemProvider) this.target).pageItem(this.changed, this.argument, composer, ComposeUtils.updateChangedFlags(1));
                    return UnitResult.INSTANCE;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    // Variants 8 and 9 pass argument before target, the reverse of the other
                    // branches.
                    ContentWrapper.wrap((BinaryFunction) this.argument, (ComposableBlock) this.target, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    DualContent.compose((BinaryFunction) this.argument, (BinaryFunction) this.target, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    ThemedContent.apply((ThemeValues) this.target, (BinaryFunction) this.argument, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) obj;
                    ((Number) obj2).intValue();
                    ((SlotContent) this.target).render(this.argument, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
        }
    }

    /**
     * Stores first as argument and second as target, so in variants 8 and 9 the first lambda
     * becomes the first helper argument.
     */
    public ComposeLambda2(BinaryFunction first, BinaryFunction second, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.argument = first;
        this.target = second;
        this.changed = changed;
    }

    /**
     * Same field layout as the first constructor, but the caller chooses the variant.
     */
    public ComposeLambda2(GridItemProvider provider, int changed, Object argument, int mask, int variant) {
        super(2);
        this.variant = variant;
        this.target = provider;
        this.changed = changed;
        this.argument = argument;
    }

    /**
     * Target and argument are stored as given and must match the casts the chosen variant
     * performs, or invoke fails with a ClassCastException.
     */
    public ComposeLambda2(Object target, Object argument, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }
}
