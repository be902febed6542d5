/*
 * Renders one of two small composable pieces for a Tender, chosen by the index fixed at
 * construction. Index 0 shows the tender's law as a semi-bold accent label. Any other index shows
 * a star icon reflecting whether the tender is a favourite. invoke takes the composer and the
 * change flags, then either emits its content or skips to the group end. The outlined star vector
 * is built once and held in IconCache.starBorder for later calls.
 */
package unnamed;

import com.seltezo.control.domain.Tender;

public final class TenderDetailContent implements BinaryFunction {
    public final int index;
    public final Tender tender;

    public TenderDetailContent(Tender tender, int i) {
        this.index = i;
        this.tender = tender;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VectorIcon icon;
        switch (this.index) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int intValue = ((Number) obj2).intValue();
                int i = intValue & 1;
                // (intValue & 3) != 2 is false only when bit 1 is set and bit 0 is clear. intValue
                // 2 gives false, while 0, 1 and 3 give true; a false result sends control to
                // skipToGroupEnd.
                if (composerScope.shouldExecute(i, (intValue & 3) != 2)) {
                    // Law text drawn with labelSmall typography in the ACCENT colour at SEMI_BOLD
                    // weight, using a modifier built from 8 and 4.
                    ComposeTextKt.text(this.tender.getLaw(), androidx.compose.foundation.layout.a.l(ModifierCompanion.INSTANCE, 8.0f, 4.0f), BrandColors.ACCENT, 0L, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).labelSmall, composerScope, 197040, 0, 65496);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                int i2 = intValue2 & 1;
                if (composerScope2.shouldExecute(i2, (intValue2 & 3) != 2)) {
                    // Favourite tenders get the filled star from FilledStarIcon. Others get the
                    // outlined star, which is constructed only on first use.
                    if (this.tender.isFavorite()) {
                        icon = FilledStarIcon.vector();
                    } else {
                        icon = IconCache.starBorder;
                        // build the outlined star icon once and cache it
                        if (icon == null) {
                            // Later calls find the cached vector and skip this construction; the
                            // cache is a static field shared by every instance.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.StarBorder");
                            int fillType = FlagConstants.NONE;
                            SolidBrush brush = new SolidBrush(Palette.BLACK);
                            VectorPathBuilder pathBuilder = new VectorPathBuilder(2);
                            // The first subpath traces the outer star outline with a mix of
                            // absolute and relative segments, returning to its start before it is
                            // closed.
                            pathBuilder.moveTo(22.0f, 9.24f);
                            pathBuilder.lineToRelative(-7.19f, -0.62f);
                            pathBuilder.lineTo(12.0f, 2.0f);
                            pathBuilder.lineTo(9.19f, 8.63f);
                            pathBuilder.lineTo(2.0f, 9.24f);
                            pathBuilder.lineToRelative(5.46f, 4.73f);
                            pathBuilder.lineTo(5.82f, 21.0f);
                            pathBuilder.lineTo(12.0f, 17.27f);
                            pathBuilder.lineTo(18.18f, 21.0f);
                            pathBuilder.lineToRelative(-1.63f, -7.03f);
                            pathBuilder.lineTo(22.0f, 9.24f);
                            pathBuilder.close();
                            // The second closed subpath traces the smaller inner contour, starting
                            // at the lower middle point of the star.
                            pathBuilder.moveTo(12.0f, 15.4f);
                            pathBuilder.lineToRelative(-3.76f, 2.27f);
                            pathBuilder.lineToRelative(1.0f, -4.28f);
                            pathBuilder.lineToRelative(-3.32f, -2.88f);
                            pathBuilder.lineToRelative(4.38f, -0.38f);
                            pathBuilder.lineTo(12.0f, 6.1f);
                            pathBuilder.lineToRelative(1.71f, 4.04f);
                            pathBuilder.lineToRelative(4.38f, 0.38f);
                            pathBuilder.lineToRelative(-3.32f, 2.88f);
                            pathBuilder.lineToRelative(1.0f, 4.28f);
                            pathBuilder.lineTo(12.0f, 15.4f);
                            pathBuilder.close();
                            // Both subpaths are added as one path, painted with the black solid
                            // brush, before the vector is built and stored.
                            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brush);
                            icon = builder.build();
                            IconCache.starBorder = icon;
                        }
                    }
                    // The tint follows favourite status: a fixed ARGB colour for favourites and
                    // gray otherwise. Icon and tint are both recomputed on every composition, so a
                    // change to isFavorite shows on the next pass.
                    ComposableSurface.icon(icon, null, null, this.tender.isFavorite() ? ColorFactory.fromArgb(4294286859L) : Palette.GRAY, composerScope2, 48, 4);
                } else {
                    composerScope2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
