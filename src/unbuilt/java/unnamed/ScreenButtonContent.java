/*
 * Supplies the content of several Compose buttons from one class. The index chooses the button,
 * and isAdmin switches what that button draws. In most cases isAdmin true shows a small circular
 * progress indicator, either in place of the label or icon or ahead of the label, while false
 * shows the normal content. In case 4, isAdmin only chooses between two label texts beside a
 * people icon. Each branch reads the composer and change mask from its second and third arguments,
 * ignores the first, skips all drawing when nothing must be redone, and returns Unit.
 */
package unnamed;

public final class ScreenButtonContent implements ComposableContent {
    /**
     * Selects the button. Values 0 to 6 have their own case, and any other value uses the default
     * branch.
     */
    public final int index;
    /**
     * Read on every invoke. In cases 0, 1, 2, 3, 5, 6 and the default, true draws a progress
     * indicator.
     */
    public final boolean isAdmin;

    public ScreenButtonContent(int i, boolean z) {
        this.index = i;
        this.isAdmin = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                ComposerScope composer = (ComposerScope) obj2;
                int $changed = ((Number) obj3).intValue();
                // Bit 0 of $changed is passed on, and ($changed & 0x11) != 16 tells whether the
                // body must run. For $changed = 16 that test is false, so a skipping composer
                // jumps to the group end and draws nothing.
                if (!composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                } else if (this.isAdmin) {
                    // Each branch opens a replace group under its own key and closes it before
                    // returning. This lets the composer tell the two branches apart when isAdmin
                    // flips. Every startReplaceGroup here is paired with an endReplaceGroup.
                    composer.startReplaceGroup(-395236892);
                    // Draws the indicator at size 18 through the layout helper, with other
                    // parameters left at their defaults.
                    CircularProgress.show(androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 18.0f), 0L, 0.0f, 0L, 0, composer, 6, 30);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-395234587);
                    ComposeTextKt.text("Добавить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    composer.endReplaceGroup(false);
                }
                return Unit.INSTANCE;
            case 1:
                ComposerScope composer2 = (ComposerScope) obj2;
                int $changed2 = ((Number) obj3).intValue();
                if (!composer2.shouldExecute($changed2 & 1, ($changed2 & 0x11) != 16)) {
                    composer2.skipToGroupEnd();
                } else if (this.isAdmin) {
                    composer2.startReplaceGroup(-1196137998);
                    // Repeats case 0's layout with different group keys and a different label.
                    CircularProgress.show(androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 18.0f), 0L, 0.0f, 0L, 0, composer2, 6, 30);
                    composer2.endReplaceGroup(false);
                } else {
                    composer2.startReplaceGroup(-1196135820);
                    ComposeTextKt.text("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    composer2.endReplaceGroup(false);
                }
                return Unit.INSTANCE;
            case 2:
                ComposerScope composer3 = (ComposerScope) obj2;
                int $changed3 = ((Number) obj3).intValue();
                if (!composer3.shouldExecute($changed3 & 1, ($changed3 & 0x11) != 16)) {
                    composer3.skipToGroupEnd();
                } else if (this.isAdmin) {
                    // Repeats case 1's layout and label under its own group keys.
                    composer3.startReplaceGroup(2124771038);
                    CircularProgress.show(androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 18.0f), 0L, 0.0f, 0L, 0, composer3, 6, 30);
                    composer3.endReplaceGroup(false);
                } else {
                    composer3.startReplaceGroup(2124773216);
                    ComposeTextKt.text("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                    composer3.endReplaceGroup(false);
                }
                return Unit.INSTANCE;
            case 3:
                ComposerScope composer4 = (ComposerScope) obj2;
                int $changed4 = ((Number) obj3).intValue();
                if (!composer4.shouldExecute($changed4 & 1, ($changed4 & 0x11) != 16)) {
                    composer4.skipToGroupEnd();
                } else {
                    // Only the leading graphic depends on isAdmin here; the spacer and the label
                    // are drawn in both states.
                    if (this.isAdmin) {
                        composer4.startReplaceGroup(-168915971);
                        CircularProgress.show(androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 18.0f), 0L, 0.0f, 0L, 0, composer4, 6, 30);
                        composer4.endReplaceGroup(false);
                    } else {
                        composer4.startReplaceGroup(-168831961);
                        // The camera icon is drawn in place of the indicator when isAdmin is
                        // false.
                        ComposableSurface.draw(PhotoCameraIcon.getPhotoCamera(), null, null, 0L, composer4, 48, 12);
                        composer4.endReplaceGroup(false);
                    }
                    SpacerComposable.show(composer4, androidx.compose.foundation.layout.c.o(Modifier.INSTANCE, 8.0f));
                    ComposeTextKt.text("Сканировать фото реквизитов", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                ComposerScope composer5 = (ComposerScope) obj2;
                int $changed5 = ((Number) obj3).intValue();
                if (!composer5.shouldExecute($changed5 & 1, ($changed5 & 0x11) != 16)) {
                    composer5.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // The "Filled.People" icon is built once and cached
                    ImageVector cachedIcon = ParseUtils.sharedHelper;
                    if (cachedIcon == null) {
                        // Builds four closed sub-paths, the first starting at the create point and
                        // the others at a moveTo, filled with solid black.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.People");
                        int fillType = VectorDefaults.defaultFillType;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        PathBuilder path = InlineHelpers.create(16.0f, 11.0f);
                        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        path.reflectiveCurveTo(17.66f, 5.0f, 16.0f, 5.0f);
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path.close();
                        path.moveTo(8.0f, 11.0f);
                        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        path.reflectiveCurveTo(9.66f, 5.0f, 8.0f, 5.0f);
                        path.curveTo(6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f);
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path.close();
                        path.moveTo(8.0f, 13.0f);
                        path.curveToRelative(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f);
                        path.lineTo(1.0f, 19.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.5f);
                        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
                        path.close();
                        path.moveTo(16.0f, 13.0f);
                        path.curveToRelative(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f);
                        path.curveToRelative(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f);
                        path.lineTo(17.0f, 19.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.verticalLineToRelative(-2.5f);
                        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
                        path.close();
                        // All four sub-paths go into the builder as one node list with a single
                        // fill.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        ParseUtils.sharedHelper = icon;
                    } else {
                        icon = cachedIcon;
                    }
                    // The icon is drawn at size 16, followed by an 8-unit spacer before the label.
                    ComposableSurface.draw(icon, null, androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 16.0f), 0L, composer5, 432, 8);
                    SpacerComposable.show(composer5, androidx.compose.foundation.layout.c.o(Modifier.INSTANCE, 8.0f));
                    // Here isAdmin only chooses the label text; no indicator is drawn.
                    ComposeTextKt.text(this.isAdmin ? "Управление сотрудниками" : "Список сотрудников", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                ComposerScope composer6 = (ComposerScope) obj2;
                int $changed6 = ((Number) obj3).intValue();
                if (!composer6.shouldExecute($changed6 & 1, ($changed6 & 0x11) != 16)) {
                    composer6.skipToGroupEnd();
                } else if (this.isAdmin) {
                    composer6.startReplaceGroup(-761000398);
                    // This indicator passes 2.0f as its third argument, unlike cases 0 to 3.
                    CircularProgress.show(androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 18.0f), 0L, 2.0f, 0L, 0, composer6, 390, 26);
                    composer6.endReplaceGroup(false);
                } else {
                    composer6.startReplaceGroup(-760997472);
                    ComposeTextKt.text("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                    composer6.endReplaceGroup(false);
                }
                return Unit.INSTANCE;
            case 6:
                ComposerScope composer7 = (ComposerScope) obj2;
                int $changed7 = ((Number) obj3).intValue();
                if (!composer7.shouldExecute($changed7 & 1, ($changed7 & 0x11) != 16)) {
                    composer7.skipToGroupEnd();
                } else {
                    boolean z = this.isAdmin;
                    // When isAdmin is true, the indicator is followed by an 8-unit spacer. The
                    // label after the if is drawn in both states.
                    if (z) {
                        composer7.startReplaceGroup(-362833045);
                        CircularProgress.show(androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 16.0f), 0L, 2.0f, 0L, 0, composer7, 390, 26);
                        SpacerComposable.show(composer7, androidx.compose.foundation.layout.c.o(Modifier.INSTANCE, 8.0f));
                        composer7.endReplaceGroup(false);
                    } else {
                        // The empty group still opens and closes under its own key, so both
                        // branches leave a group in the same slot.
                        composer7.startReplaceGroup(-362671597);
                        composer7.endReplaceGroup(false);
                    }
                    ComposeTextKt.text("Обновить статус", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                ComposerScope composer8 = (ComposerScope) obj2;
                int $changed8 = ((Number) obj3).intValue();
                if (!composer8.shouldExecute($changed8 & 1, ($changed8 & 0x11) != 16)) {
                    composer8.skipToGroupEnd();
                } else {
                    if (this.isAdmin) {
                        composer8.startReplaceGroup(-295577492);
                        // The default branch tints the indicator with the accent color, which it
                        // reads from LocalAppColors through composer.consume.
                        CircularProgress.show(androidx.compose.foundation.layout.c.k(Modifier.INSTANCE, 18.0f), ((ColorsHolder) composer8.consume(LocalAppColors.local)).accent, 2.0f, 0L, 0, composer8, 390, 24);
                        SpacerComposable.show(composer8, androidx.compose.foundation.layout.c.o(Modifier.INSTANCE, 8.0f));
                        composer8.endReplaceGroup(false);
                    } else {
                        composer8.startReplaceGroup(-295267089);
                        composer8.endReplaceGroup(false);
                    }
                    // The label is drawn whether or not the indicator is shown.
                    ComposeTextKt.text("Оформить PRO", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
