/*
 * Builds button color sets, elevation values and a remembered loading brush for composable UI
 * code, plus a helper that packs a rectangle's size into a long. Each method that takes a
 * ComposerScope opens a group with a fixed key and closes it before returning, so each call needs
 * an active scope. The color methods read the ColorsHolder from the scope and start from the light
 * or dark base set. That base set is cached on the holder, so it is built once per holder.
 * rememberLoadingBrush keeps its brush in the scope's slot storage between runs.
 */
package unnamed;

public abstract class ButtonDefaults
{
    public static u60 buttonColors(final long containerColor, long contentColor, ComposerScope composerScope, final int changed, int mask)
    {
        composerScope.beginGroup(-1589582123);
        // When bit value 2 is set in mask, the passed contentColor is ignored and replaced by a
        // value derived from containerColor through the scope. Otherwise contentColor is used as
        // given.
        final long finalContentColor = (mask & 2) != 0
                                       ? lh0.b(containerColor, composerScope) : contentColor;
        final long disabledContainerColor = gh0.i;
        final long disabledContentColor = gh0.b(0.38f, finalContentColor);
        final u60 buttonColors = lightButtonColors((ColorsHolder) composerScope.readLocal(lh0.a)).a(containerColor, finalContentColor, disabledContainerColor, disabledContentColor);
        composerScope.endGroup(false);
        return buttonColors;
    }

    public static v60 defaultElevationOutline(final int changed, ComposerScope composerScope)
    {
        composerScope.beginGroup(-574898487);
        // Only the low bit of changed varies the result: set gives 0 and clear gives 1 as the
        // first argument, while the other five arguments stay fixed.
        final v60 elevation = new v60(((changed & 1) != 0) ? 0 : 1, 0, 0, 1, 6, 0);
        composerScope.endGroup(false);
        return elevation;
    }

    public static u60 contentColorDefault(long containerColor, ComposerScope composerScope, final int changed)
    {
        composerScope.beginGroup(139558303);
        // This method always derives the content color from containerColor, as buttonColors does
        // when bit 2 of mask is set. The base set comes from darkButtonColors instead of
        // lightButtonColors.
        final long finalContentColor = lh0.b(containerColor, composerScope);
        final long disabledContainerColor = gh0.i;
        final long disabledContentColor = gh0.b(0.38f, finalContentColor);
        final u60 buttonColors = darkButtonColors((ColorsHolder) composerScope.readLocal(lh0.a)).a(containerColor, finalContentColor, disabledContainerColor, disabledContentColor);
        composerScope.endGroup(false);
        return buttonColors;
    }

    public static v60 defaultElevation(ComposerScope composerScope)
    {
        composerScope.beginGroup(1154241939);
        final v60 buttonElevation = new v60(1.0f, 1.0f, 1.0f, 3.0f, 8.0f, 1.0f);
        composerScope.endGroup(false);
        return buttonElevation;
    }


    public static u60 lightButtonColors(ColorsHolder cholder)
    {
        // A null field means the set has not been built for this holder yet. Every later call
        // returns the same cached object.
        u60 buttonColors = cholder.lightButtonColors;
        if(buttonColors == null)
        {
            // The assignment stores the new set on the holder and returns it in one step. The
            // third color passes a 0.38f variant of the base color through ColorBlend.over
            // together with lh0.f(cholder, 0.0f).
            return cholder.lightButtonColors = new u60(lh0.c(cholder, 44), lh0.a(cholder, lh0.c(cholder, 44)),
                                                   ColorBlend.over(gh0.b(0.38f, lh0.c(cholder, 44)), lh0.f(cholder, 0.0f)), gh0.b(0.38f, lh0.a(cholder, lh0.c(cholder, 44))));
        }
        return buttonColors;
    }

    public static u60 darkButtonColors(ColorsHolder cholder)
    {
        // This uses the same lazy caching as lightButtonColors, with argument 35 and 1.0f in place
        // of 44 and 0.0f. The result is kept in a separate field, so the light and dark sets never
        // overwrite each other.
        u60 buttonColors = cholder.darkButtonColors;
        if(buttonColors == null)
        {
            return cholder.darkButtonColors = new u60(lh0.c(cholder, 35), lh0.a(cholder, lh0.c(cholder, 35)),
                                                   ColorBlend.over(gh0.b(0.38f, lh0.c(cholder, 35)), lh0.f(cholder, 1.0f)), gh0.b(0.38f, lh0.a(cholder, lh0.c(cholder, 35))));
        }
        return buttonColors;
    }

    public static LoadingBrush rememberLoadingBrush(int mask, ComposerScope cscope)
    {
        cscope.beginGroup(-392936593);
        cscope.beginGroup(-31426386);
        // Reading the color inside its own group keeps that lookup apart from the slot read that
        // follows.
        long color = lh0.d(25, cscope);
        cscope.endGroup(false);
        cscope.beginGroup(-31425948);
        final boolean changed = cscope.hasChanged(color);
        Object node = cscope.readSlot();
        // The brush is rebuilt when hasChanged reports the color as changed or the slot still
        // holds ComposerConstants.EMPTY, as on the first run. writeSlot stores the new brush so
        // the next run can reuse it.
        if(changed || node == ComposerConstants.EMPTY)
        {
            node = LoadingBrushes.create(1.0F, color);
            cscope.writeSlot(node);
        }
        final LoadingBrush loadingBrush = (LoadingBrush) node;
        cscope.endGroup(false);
        // Two endGroup calls close the inner group opened at 86 and the outer group opened at 82.
        // The color group was already closed at 85.
        cscope.endGroup(false);
        return loadingBrush;
    }

    public static v60 zeroElevation(ComposerScope cscope)
    {
        cscope.beginGroup(-97678773);
        final v60 animateElevation = new v60(
          0.0F,
          0.0F,
          0.0F,
          0.0F,
          6.0F,
          0.0F
        );
        cscope.endGroup(false);
        return animateElevation;
    }

    // Packs width into the high 32 bits and height into the low 32 bits.
    public static final long sizeToLong(Bounds bounds)
    {
        // Inverted bounds give a negative width or height. Its sign bit is carried into the packed
        // value unchanged.
        final float width = bounds.right - bounds.left;
        final float height = bounds.bottom - bounds.top;
        // The mask stops a negative height's int bits from sign-extending into the width half. For
        // example, with left 2 and right 10 the width is 8.0f, whose raw bits 0x41000000 fill the
        // high 32 bits.
        return ((long) Float.floatToRawIntBits(width) << 32 | ((long) Float.floatToRawIntBits(height)) & 4294967295L);
    }
}
