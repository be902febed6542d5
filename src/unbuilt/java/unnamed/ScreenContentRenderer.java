/*
 * Emits one of several small, fixed pieces of Compose UI, selected by an index set at
 * construction: mostly single Russian button labels, plus a few icon-and-text groups. render casts
 * its three untyped arguments to a scope, a composer and an integer change mask, then switches on
 * screenIndex. Each case asks the composer whether to emit, and then either emits text, icons and
 * spacers through it or calls skipToGroupEnd. Cases 0, 5 and 23 open a layout node, configure it,
 * emit children into it and close it with end(true). The lightbulb vector for case 5 is cached in
 * a static field shared by all instances.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

/**
 * Implements ComposableContent, and its only state is the index, so two instances with the same
 * index draw the same content apart from theme values read from the composer at render time.
 */
public final class ScreenContentRenderer implements ComposableContent {

    /**
     * Chooses the branch in render on every call. Values 0 to 28 pick dedicated content, and any
     * other value, negative ones included, falls to the default label. Being final, it cannot
     * change after construction.
     */
    public final int screenIndex;

    /**
     * Stores the index without a range check, because render handles out-of-range values through
     * the default branch instead of rejecting them.
     */
    public ScreenContentRenderer(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Draws the content for screenIndex into the given composer and returns Unit. Cases 0, 5 and
     * 23 need a ComposeScope and all other cases an ActionScope; every case also needs a
     * ComposerScope and a non-null Integer. A wrong type throws ClassCastException, and a null
     * flags value throws NullPointerException on unboxing, before anything is emitted.
     */
    @Override
    public final Object render(Object scope, Object composer, Object flags) {
        // Read once before the switch; the branches that build modifiers start from this instance,
        // and branches that need no modifier ignore it.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Fixed return value. No branch returns early, so every path reaches the single return at
        // the end of the method.
        Unit unit = Unit.INSTANCE;
        // Every case has the same skeleton: cast the arguments, null-check the scope, test the
        // change mask, then either emit or skip. Only the emitted body differs between cases.
        switch (screenIndex) {
            case 0:
                ComposeScope composeScope = (ComposeScope) scope;
                ComposerScope composerScope = (ComposerScope) composer;
                // Unboxes the flags argument, so a null Integer fails here with
                // NullPointerException.
                int changed = (Integer) flags;
                // Called only for its side effect, and the Class result is discarded: on a null
                // scope getClass throws NullPointerException, so a missing scope fails here rather
                // than later.
                composeScope.getClass();
                // Content is emitted when this returns true and skipped otherwise. The second
                // argument is false only when bit 0 is clear and bit 4 is set. For changed = 16,
                // 16 & 17 is 16, giving false; for 17 or 0 it is true. Bit 0 alone is passed as
                // the first argument.
                if (composerScope.shouldSkip(changed & 1, (changed & 17) != 16)) {
                    Modifier modifier2 = androidx.compose.foundation.layout.a.k(modifier, 24.0f);
                    HorizontalAlignment horizontalAlignment = AlignmentConstants.CENTER_HORIZONTALLY;
                    // Column policy with top arrangement and horizontally centered children. It is
                    // built before the node opens so it can be applied right after startNode.
                    MeasurePolicy measurePolicy = ColumnHelper.columnMeasurePolicy(Arrangement.TOP, horizontalAlignment, composerScope, 48);
                    // The key hash, the locals and the materialized modifier are all read before
                    // startNode and written onto the node just after it.
                    int keyHash = composerScope.compoundKeyHash;
                    NodeHolder nodeHolder = composerScope.currentLocals();
                    // The result of materialize against this composer is the value that
                    // SET_MODIFIER receives below.
                    Modifier modifier3 = ProducerUtilsKt.materialize(composerScope, modifier2);
                    ComposeUiHolder.COMPANION.getClass();
                    DefaultValueFactory defaultValueFactory = ComposeUiNode.CONSTRUCTOR;
                    // Opens the node that the four Updater.set calls and the icon, spacer and
                    // texts below belong to. The matching end(true) closes it.
                    composerScope.startNode();
                    // On first composition a new node is built with the CONSTRUCTOR factory; on
                    // recomposition the existing node is reused. The setters below therefore run
                    // on both paths to keep the node current.
                    if (composerScope.inserting) {
                        composerScope.createNode(defaultValueFactory);
                    } else {
                        composerScope.useNode();
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash, then
                    // modifier. Cases 5 and 23 use the same order.
                    Updater.set(composerScope, ComposeUiNode.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composerScope, ComposeUiNode.SET_RESOLVED_LOCALS, nodeHolder);
                    SetContentFunction setContentFunction = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only when the node is new or when the remembered
                    // value differs from keyHash, so an unchanged hash on recomposition causes no
                    // write.
                    if (composerScope.inserting || !Objects2.areEqual(composerScope.rememberedValue(), keyHash)) {
                        Builders.applyKeyHash(keyHash, composerScope, keyHash, setContentFunction);
                    }
                    Updater.set(composerScope, ComposeUiNode.SET_MODIFIER, modifier3);
                    // The children are emitted inside the column opened above, in the order icon,
                    // spacer, title, description.
                    ImageVector icon = IconsProvider.organizationsIcon();
                    Modifier modifier4 = androidx.compose.foundation.layout.c.k(modifier, 48.0f);
                    // This gray serves as the icon tint and as the description text color, so the
                    // two match.
                    long tint = ColorHolder.GRAY;
                    // Draws the icon with a null second argument; the modifier built just above
                    // goes to this icon only, not to the column.
                    ComposableSurface.icon(icon, null, modifier4, tint, composerScope, 3504, 0);
                    SpacerComposable.spacer(composerScope, androidx.compose.foundation.layout.c.e(modifier, 12.0f));
                    // Title "Нет организаций" (no organizations) in semi-bold. The other style
                    // arguments are left as 0, null or false.
                    ComposeTextKt.text("Нет организаций", null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 196608, 0, 131038);
                    // Description asking the user to create an organization in the profile. Its
                    // color comes from tint, and its style is the bodySmall entry of the
                    // typography read from the composer, so it follows theme changes.
                    ComposeTextKt.text("Создайте организацию в профиле, чтобы видеть аналитику склада и задач.", null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).bodySmall, composerScope, 384, 0, 65530);
                    // Closes the column node. It sits inside the emit branch because the skip
                    // branch never opens a node.
                    composerScope.end(true);
                    break;
                } else {
                    // Nothing is emitted on this path; the composer is told to move to the end of
                    // the current group.
                    composerScope.skipToGroupEnd();
                    break;
                }

            // A plain label case: it takes an ActionScope and emits one text, "Отмена" (cancel).
            // Cases 9, 19, 24 and 26 and the default emit the same text.
            case 1:
                ActionScope actionScope = (ActionScope) scope;
                ComposerScope composerScope2 = (ComposerScope) composer;
                int changed2 = (Integer) flags;
                actionScope.getClass();
                if (composerScope2.shouldSkip(changed2 & 1, (changed2 & 17) != 16)) {
                    // Plain label cases differ only in the string. Passing null as the style
                    // argument means no typography is read from the composer, unlike cases 14 and
                    // 17.
                    ComposeTextKt.text("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope2, 6, 0, 131070);
                    break;
                } else {
                    composerScope2.skipToGroupEnd();
                    break;
                }

            // "Сохранить" (save) label.
            case 2:
                ActionScope actionScope2 = (ActionScope) scope;
                ComposerScope composerScope3 = (ComposerScope) composer;
                int changed3 = (Integer) flags;
                actionScope2.getClass();
                if (composerScope3.shouldSkip(changed3 & 1, (changed3 & 17) != 16)) {
                    ComposeTextKt.text("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope3, 6, 0, 131070);
                    break;
                } else {
                    composerScope3.skipToGroupEnd();
                    break;
                }

            // "Повторить" (retry) label.
            case 3:
                ActionScope actionScope3 = (ActionScope) scope;
                ComposerScope composerScope4 = (ComposerScope) composer;
                int changed4 = (Integer) flags;
                actionScope3.getClass();
                if (composerScope4.shouldSkip(changed4 & 1, (changed4 & 17) != 16)) {
                    ComposeTextKt.text("Повторить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope4, 6, 0, 131070);
                    break;
                } else {
                    composerScope4.skipToGroupEnd();
                    break;
                }

            // Details icon, spacer and the "Подробнее" (more) label, emitted straight into the
            // caller's scope without a node of its own, so there is no end(true) here, unlike case
            // 0.
            case 4:
                ActionScope actionScope4 = (ActionScope) scope;
                ComposerScope composerScope5 = (ComposerScope) composer;
                int changed5 = (Integer) flags;
                actionScope4.getClass();
                if (composerScope5.shouldSkip(changed5 & 1, (changed5 & 17) != 16)) {
                    ImageVector detailsIcon = DetailsIcon.icon();
                    Modifier modifier5 = androidx.compose.foundation.layout.c.k(modifier, 16.0f);
                    // Passes 0L as the color argument, whereas cases 0, 5 and 23 pass an explicit
                    // tint.
                    ComposableSurface.icon(detailsIcon, null, modifier5, 0L, composerScope5, 432, 8);
                    SpacerComposable.spacer(composerScope5, androidx.compose.foundation.layout.c.o(modifier, 4.0f));
                    // The label's style is labelMedium from the typography read out of the
                    // composer.
                    ComposeTextKt.text("Подробнее", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope5.consume(LocalTypography.LOCAL)).labelMedium, composerScope5, 6, 0, 65534);
                    break;
                } else {
                    composerScope5.skipToGroupEnd();
                    break;
                }

            // Builds a row node holding a primary-colored lightbulb icon, a spacer and a hint to
            // use the share button.
            case 5:
                ComposeScope composeScope2 = (ComposeScope) scope;
                ComposerScope composerScope6 = (ComposerScope) composer;
                int changed6 = (Integer) flags;
                composeScope2.getClass();
                if (composerScope6.shouldSkip(changed6 & 1, (changed6 & 17) != 16)) {
                    Modifier modifier6 = androidx.compose.foundation.layout.a.k(modifier, 16.0f);
                    VerticalAlignment verticalAlignment = AlignmentConstants.CENTER_VERTICALLY;
                    // A row policy with start arrangement and vertically centered children takes
                    // the place of the column policy used in cases 0 and 23; the node setup that
                    // follows is otherwise the same.
                    RowMeasurePolicy rowMeasurePolicy = RowHelper.rowMeasurePolicy(Arrangement.START, verticalAlignment, composerScope6, 48);
                    int keyHash2 = composerScope6.compoundKeyHash;
                    NodeHolder nodeHolder2 = composerScope6.currentLocals();
                    Modifier modifier7 = ProducerUtilsKt.materialize(composerScope6, modifier6);
                    ComposeUiHolder.COMPANION.getClass();
                    DefaultValueFactory defaultValueFactory2 = ComposeUiNode.CONSTRUCTOR;
                    composerScope6.startNode();
                    if (composerScope6.inserting) {
                        composerScope6.createNode(defaultValueFactory2);
                    } else {
                        composerScope6.useNode();
                    }
                    Updater.set(composerScope6, ComposeUiNode.SET_MEASURE_POLICY, rowMeasurePolicy);
                    Updater.set(composerScope6, ComposeUiNode.SET_RESOLVED_LOCALS, nodeHolder2);
                    SetContentFunction setContentFunction2 = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                    if (composerScope6.inserting || !Objects2.areEqual(composerScope6.rememberedValue(), keyHash2)) {
                        Builders.applyKeyHash(keyHash2, composerScope6, keyHash2, setContentFunction2);
                    }
                    // The modifier is set last, after the key hash, as in the other two node
                    // cases.
                    Updater.set(composerScope6, ComposeUiNode.SET_MODIFIER, modifier7);
                    // The lightbulb icon is built on first use and cached afterwards.
                    ImageVector lightbulb = IconCache.lightbulb;
                    // Only a render that finds the cache empty builds the vector. Later renders
                    // from any instance reuse the stored one, because the field is static.
                    if (lightbulb == null) {
                        // The builder collects a single path filled with a black SolidBrush.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Lightbulb");
                        int fillType = FlagConstants.DEFAULT_FILL_TYPE;
                        SolidBrush solidBrush = new SolidBrush(ColorHolder.BLACK);
                        // The first subpath traces the bulb's base. From (9,21) the relative curve
                        // ends at (10,22), the line of 4 reaches (14,22), the next curve ends at
                        // (15,21), then up 1 to (15,20), across to (9,20) and down 1 back to
                        // (9,21) before close.
                        PathBuilder pathBuilder = PathStart.begin(9.0f, 21.0f);
                        pathBuilder.curveToRelative(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f);
                        pathBuilder.verticalLineToRelative(-1.0f);
                        pathBuilder.lineTo(9.0f, 20.0f);
                        pathBuilder.verticalLineToRelative(1.0f);
                        pathBuilder.close();
                        // The second subpath traces the glass. From (12,2) the absolute curve ends
                        // at (5,9), the relative curve at (8,14.7), and the line drops to (8,17).
                        pathBuilder.moveTo(12.0f, 2.0f);
                        pathBuilder.curveTo(8.1f, 2.0f, 5.0f, 5.1f, 5.0f, 9.0f);
                        pathBuilder.curveToRelative(0.0f, 2.4f, 1.2f, 4.5f, 3.0f, 5.7f);
                        pathBuilder.lineTo(8.0f, 17.0f);
                        pathBuilder.curveToRelative(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f);
                        // From (9,18) the line of 6 reaches (15,18). The curve ends at (16,17),
                        // the path rises 2.3 to (16,14.7), then curves to (19,9) and back to
                        // (12,2), mirroring the left side about x = 12.
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.curveToRelative(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f);
                        pathBuilder.verticalLineToRelative(-2.3f);
                        pathBuilder.curveToRelative(1.8f, -1.3f, 3.0f, -3.4f, 3.0f, -5.7f);
                        pathBuilder.curveToRelative(0.0f, -3.9f, -3.1f, -7.0f, -7.0f, -7.0f);
                        pathBuilder.close();
                        // Both subpaths are added as one path, because pathBuilder.nodes holds
                        // every command from begin through the last close.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush);
                        lightbulb = imageVectorBuilder.build();
                        // The cache is written only after build returns, so if building throws,
                        // the field stays null and the next render tries again.
                        IconCache.lightbulb = lightbulb;
                    }
                    // The tint is the primary color from the theme colors read from the composer
                    // on each render, so the bulb follows the current theme while its shape stays
                    // cached.
                    long value = ((ColorsHolder) composerScope6.consume(LocalColors.LOCAL)).primary;
                    ComposableSurface.icon(lightbulb, null, null, value, composerScope6, 48, 4);
                    SpacerComposable.spacer(composerScope6, androidx.compose.foundation.layout.c.o(modifier, 12.0f));
                    // Hint to press "Поделиться" (share) at the top to send the summary by email
                    // or messenger, styled with bodySmall.
                    ComposeTextKt.text("Нажмите «Поделиться» вверху, чтобы отправить сводку по email или в мессенджер.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope6.consume(LocalTypography.LOCAL)).bodySmall, composerScope6, 6, 0, 65534);
                    // Closes the row node opened above.
                    composerScope6.end(true);
                    break;
                } else {
                    composerScope6.skipToGroupEnd();
                    break;
                }

            // "Закрыть" (close) label; case 22 emits the same.
            case 6:
                ActionScope actionScope5 = (ActionScope) scope;
                ComposerScope composerScope7 = (ComposerScope) composer;
                int changed7 = (Integer) flags;
                actionScope5.getClass();
                if (composerScope7.shouldSkip(changed7 & 1, (changed7 & 17) != 16)) {
                    ComposeTextKt.text("Закрыть", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope7, 6, 0, 131070);
                    break;
                } else {
                    composerScope7.skipToGroupEnd();
                    break;
                }

            // "Обновить" (refresh) label.
            case 7:
                ActionScope actionScope6 = (ActionScope) scope;
                ComposerScope composerScope8 = (ComposerScope) composer;
                int changed8 = (Integer) flags;
                actionScope6.getClass();
                if (composerScope8.shouldSkip(changed8 & 1, (changed8 & 17) != 16)) {
                    ComposeTextKt.text("Обновить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope8, 6, 0, 131070);
                    break;
                } else {
                    composerScope8.skipToGroupEnd();
                    break;
                }

            // "Скачать и удалить" (download and delete) label.
            case 8:
                ActionScope actionScope7 = (ActionScope) scope;
                ComposerScope composerScope9 = (ComposerScope) composer;
                int changed9 = (Integer) flags;
                actionScope7.getClass();
                if (composerScope9.shouldSkip(changed9 & 1, (changed9 & 17) != 16)) {
                    ComposeTextKt.text("Скачать и удалить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope9, 6, 0, 131070);
                    break;
                } else {
                    composerScope9.skipToGroupEnd();
                    break;
                }

            // "Отмена" label, identical in output to case 1.
            case 9:
                ActionScope actionScope8 = (ActionScope) scope;
                ComposerScope composerScope10 = (ComposerScope) composer;
                int changed10 = (Integer) flags;
                actionScope8.getClass();
                if (composerScope10.shouldSkip(changed10 & 1, (changed10 & 17) != 16)) {
                    ComposeTextKt.text("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope10, 6, 0, 131070);
                    break;
                } else {
                    composerScope10.skipToGroupEnd();
                    break;
                }

            // "Позже" (later) label.
            case 10:
                ActionScope actionScope9 = (ActionScope) scope;
                ComposerScope composerScope11 = (ComposerScope) composer;
                int changed11 = (Integer) flags;
                actionScope9.getClass();
                if (composerScope11.shouldSkip(changed11 & 1, (changed11 & 17) != 16)) {
                    ComposeTextKt.text("Позже", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope11, 6, 0, 131070);
                    break;
                } else {
                    composerScope11.skipToGroupEnd();
                    break;
                }

            // "OK" label; cases 11 and 12 emit identical content.
            case 11:
                ActionScope actionScope10 = (ActionScope) scope;
                ComposerScope composerScope12 = (ComposerScope) composer;
                int changed12 = (Integer) flags;
                actionScope10.getClass();
                if (composerScope12.shouldSkip(changed12 & 1, (changed12 & 17) != 16)) {
                    ComposeTextKt.text("OK", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope12, 6, 0, 131070);
                    break;
                } else {
                    composerScope12.skipToGroupEnd();
                    break;
                }

            case 12:
                ActionScope actionScope11 = (ActionScope) scope;
                ComposerScope composerScope13 = (ComposerScope) composer;
                int changed13 = (Integer) flags;
                actionScope11.getClass();
                if (composerScope13.shouldSkip(changed13 & 1, (changed13 & 17) != 16)) {
                    ComposeTextKt.text("OK", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope13, 6, 0, 131070);
                    break;
                } else {
                    composerScope13.skipToGroupEnd();
                    break;
                }

            // "Вернуться ко входу" (back to sign-in) label.
            case 13:
                ActionScope actionScope12 = (ActionScope) scope;
                ComposerScope composerScope14 = (ComposerScope) composer;
                int changed14 = (Integer) flags;
                actionScope12.getClass();
                if (composerScope14.shouldSkip(changed14 & 1, (changed14 & 17) != 16)) {
                    ComposeTextKt.text("Вернуться ко входу", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope14, 6, 0, 131070);
                    break;
                } else {
                    composerScope14.skipToGroupEnd();
                    break;
                }

            // "Забыли пароль?" (forgot password) label. Unlike the plain labels, it reads
            // labelSmall from the composer's typography and passes it as the style.
            case 14:
                ActionScope actionScope13 = (ActionScope) scope;
                ComposerScope composerScope15 = (ComposerScope) composer;
                int changed15 = (Integer) flags;
                actionScope13.getClass();
                if (composerScope15.shouldSkip(changed15 & 1, (changed15 & 17) != 16)) {
                    ComposeTextKt.text("Забыли пароль?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope15.consume(LocalTypography.LOCAL)).labelSmall, composerScope15, 6, 0, 65534);
                    break;
                } else {
                    composerScope15.skipToGroupEnd();
                    break;
                }

            // "Отправить код" (send code) label.
            case 15:
                ActionScope actionScope14 = (ActionScope) scope;
                ComposerScope composerScope16 = (ComposerScope) composer;
                int changed16 = (Integer) flags;
                actionScope14.getClass();
                if (composerScope16.shouldSkip(changed16 & 1, (changed16 & 17) != 16)) {
                    ComposeTextKt.text("Отправить код", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope16, 6, 0, 131070);
                    break;
                } else {
                    composerScope16.skipToGroupEnd();
                    break;
                }

            // "Проверить код" (check code) label.
            case 16:
                ActionScope actionScope15 = (ActionScope) scope;
                ComposerScope composerScope17 = (ComposerScope) composer;
                int changed17 = (Integer) flags;
                actionScope15.getClass();
                if (composerScope17.shouldSkip(changed17 & 1, (changed17 & 17) != 16)) {
                    ComposeTextKt.text("Проверить код", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope17, 6, 0, 131070);
                    break;
                } else {
                    composerScope17.skipToGroupEnd();
                    break;
                }

            // "Отправить снова" (send again) label, styled with labelSmall like case 14.
            case 17:
                ActionScope actionScope16 = (ActionScope) scope;
                ComposerScope composerScope18 = (ComposerScope) composer;
                int changed18 = (Integer) flags;
                actionScope16.getClass();
                if (composerScope18.shouldSkip(changed18 & 1, (changed18 & 17) != 16)) {
                    ComposeTextKt.text("Отправить снова", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope18.consume(LocalTypography.LOCAL)).labelSmall, composerScope18, 6, 0, 65534);
                    break;
                } else {
                    composerScope18.skipToGroupEnd();
                    break;
                }

            // "Удалить" (delete) label drawn in the theme's error color; case 25 emits the same.
            case 18:
                ActionScope actionScope17 = (ActionScope) scope;
                ComposerScope composerScope19 = (ComposerScope) composer;
                int changed19 = (Integer) flags;
                actionScope17.getClass();
                if (composerScope19.shouldSkip(changed19 & 1, (changed19 & 17) != 16)) {
                    // The error color is read on every render, so it tracks theme changes. It goes
                    // in the third text argument, where plain labels pass 0L.
                    long value2 = ((ColorsHolder) composerScope19.consume(LocalColors.LOCAL)).error;
                    ComposeTextKt.text("Удалить", null, value2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope19, 6, 0, 131066);
                    break;
                } else {
                    composerScope19.skipToGroupEnd();
                    break;
                }

            case 19:
                ActionScope actionScope18 = (ActionScope) scope;
                ComposerScope composerScope20 = (ComposerScope) composer;
                int changed20 = (Integer) flags;
                actionScope18.getClass();
                if (composerScope20.shouldSkip(changed20 & 1, (changed20 & 17) != 16)) {
                    ComposeTextKt.text("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope20, 6, 0, 131070);
                    break;
                } else {
                    composerScope20.skipToGroupEnd();
                    break;
                }

            // Invite icon, spacer and "Добавить сотрудником на фирму" (add as employee to the
            // firm), emitted directly into the caller's scope with no node of its own.
            case 20:
                ActionScope actionScope19 = (ActionScope) scope;
                ComposerScope composerScope21 = (ComposerScope) composer;
                int changed21 = (Integer) flags;
                actionScope19.getClass();
                if (composerScope21.shouldSkip(changed21 & 1, (changed21 & 17) != 16)) {
                    ImageVector inviteIcon = InviteShare.icon();
                    ComposableSurface.icon(inviteIcon, null, null, 0L, composerScope21, 48, 12);
                    SpacerComposable.spacer(composerScope21, androidx.compose.foundation.layout.c.o(modifier, 8.0f));
                    ComposeTextKt.text("Добавить сотрудником на фирму", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope21, 6, 0, 131070);
                    break;
                } else {
                    composerScope21.skipToGroupEnd();
                    break;
                }

            // Same shape as case 20, with a delete icon and "Удалить переписку" (delete
            // conversation).
            case 21:
                ActionScope actionScope20 = (ActionScope) scope;
                ComposerScope composerScope22 = (ComposerScope) composer;
                int changed22 = (Integer) flags;
                actionScope20.getClass();
                if (composerScope22.shouldSkip(changed22 & 1, (changed22 & 17) != 16)) {
                    ImageVector deleteIcon = DeleteIconProvider.icon();
                    ComposableSurface.icon(deleteIcon, null, null, 0L, composerScope22, 48, 12);
                    SpacerComposable.spacer(composerScope22, androidx.compose.foundation.layout.c.o(modifier, 8.0f));
                    ComposeTextKt.text("Удалить переписку", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope22, 6, 0, 131070);
                    break;
                } else {
                    composerScope22.skipToGroupEnd();
                    break;
                }

            // "Закрыть" label, the same as case 6.
            case 22:
                ActionScope actionScope21 = (ActionScope) scope;
                ComposerScope composerScope23 = (ComposerScope) composer;
                int changed23 = (Integer) flags;
                actionScope21.getClass();
                if (composerScope23.shouldSkip(changed23 & 1, (changed23 & 17) != 16)) {
                    ComposeTextKt.text("Закрыть", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope23, 6, 0, 131070);
                    break;
                } else {
                    composerScope23.skipToGroupEnd();
                    break;
                }

            // Builds a centered column holding a primary-colored file icon over a "Файл" (file)
            // caption.
            case 23:
                ComposeScope composeScope3 = (ComposeScope) scope;
                ComposerScope composerScope24 = (ComposerScope) composer;
                int changed24 = (Integer) flags;
                composeScope3.getClass();
                if (composerScope24.shouldSkip(changed24 & 1, (changed24 & 17) != 16)) {
                    // The column's only modifier is the FillElement held in c.c; it is
                    // materialized as-is below, with nothing added to it.
                    FillElement fillElement = androidx.compose.foundation.layout.c.c;
                    HorizontalAlignment horizontalAlignment2 = AlignmentConstants.CENTER_HORIZONTALLY;
                    // Center arrangement here, where case 0 uses top; the children stay
                    // horizontally centered.
                    MeasurePolicy measurePolicy2 = ColumnHelper.columnMeasurePolicy(Arrangement.CENTER, horizontalAlignment2, composerScope24, 54);
                    int keyHash3 = composerScope24.compoundKeyHash;
                    NodeHolder nodeHolder3 = composerScope24.currentLocals();
                    Modifier modifier8 = ProducerUtilsKt.materialize(composerScope24, fillElement);
                    ComposeUiHolder.COMPANION.getClass();
                    DefaultValueFactory defaultValueFactory3 = ComposeUiNode.CONSTRUCTOR;
                    composerScope24.startNode();
                    if (composerScope24.inserting) {
                        composerScope24.createNode(defaultValueFactory3);
                    } else {
                        composerScope24.useNode();
                    }
                    Updater.set(composerScope24, ComposeUiNode.SET_MEASURE_POLICY, measurePolicy2);
                    Updater.set(composerScope24, ComposeUiNode.SET_RESOLVED_LOCALS, nodeHolder3);
                    SetContentFunction setContentFunction3 = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                    if (composerScope24.inserting || !Objects2.areEqual(composerScope24.rememberedValue(), keyHash3)) {
                        Builders.applyKeyHash(keyHash3, composerScope24, keyHash3, setContentFunction3);
                    }
                    Updater.set(composerScope24, ComposeUiNode.SET_MODIFIER, modifier8);
                    // No spacer separates the icon from the caption, unlike cases 0 and 5.
                    ImageVector fileIcon = ImageSource.fileIcon();
                    long value3 = ((ColorsHolder) composerScope24.consume(LocalColors.LOCAL)).primary;
                    ComposableSurface.icon(fileIcon, null, null, value3, composerScope24, 48, 4);
                    ComposeTextKt.text("Файл", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope24.consume(LocalTypography.LOCAL)).labelSmall, composerScope24, 6, 0, 65534);
                    // Closes the column node.
                    composerScope24.end(true);
                    break;
                } else {
                    composerScope24.skipToGroupEnd();
                    break;
                }

            // "Отмена" label.
            case 24:
                ActionScope actionScope22 = (ActionScope) scope;
                ComposerScope composerScope25 = (ComposerScope) composer;
                int changed25 = (Integer) flags;
                actionScope22.getClass();
                if (composerScope25.shouldSkip(changed25 & 1, (changed25 & 17) != 16)) {
                    ComposeTextKt.text("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope25, 6, 0, 131070);
                    break;
                } else {
                    composerScope25.skipToGroupEnd();
                    break;
                }

            // "Удалить" in the error color, identical to case 18.
            case 25:
                ActionScope actionScope23 = (ActionScope) scope;
                ComposerScope composerScope26 = (ComposerScope) composer;
                int changed26 = (Integer) flags;
                actionScope23.getClass();
                if (composerScope26.shouldSkip(changed26 & 1, (changed26 & 17) != 16)) {
                    long value4 = ((ColorsHolder) composerScope26.consume(LocalColors.LOCAL)).error;
                    ComposeTextKt.text("Удалить", null, value4, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope26, 6, 0, 131066);
                    break;
                } else {
                    composerScope26.skipToGroupEnd();
                    break;
                }

            // "Отмена" label.
            case 26:
                ActionScope actionScope24 = (ActionScope) scope;
                ComposerScope composerScope27 = (ComposerScope) composer;
                int changed27 = (Integer) flags;
                actionScope24.getClass();
                if (composerScope27.shouldSkip(changed27 & 1, (changed27 & 17) != 16)) {
                    ComposeTextKt.text("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope27, 6, 0, 131070);
                    break;
                } else {
                    composerScope27.skipToGroupEnd();
                    break;
                }

            // "У всех" (for everyone) label.
            case 27:
                ActionScope actionScope25 = (ActionScope) scope;
                ComposerScope composerScope28 = (ComposerScope) composer;
                int changed28 = (Integer) flags;
                actionScope25.getClass();
                if (composerScope28.shouldSkip(changed28 & 1, (changed28 & 17) != 16)) {
                    ComposeTextKt.text("У всех", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope28, 6, 0, 131070);
                    break;
                } else {
                    composerScope28.skipToGroupEnd();
                    break;
                }

            // "У меня" (for me) label.
            case 28:
                ActionScope actionScope26 = (ActionScope) scope;
                ComposerScope composerScope29 = (ComposerScope) composer;
                int changed29 = (Integer) flags;
                actionScope26.getClass();
                if (composerScope29.shouldSkip(changed29 & 1, (changed29 & 17) != 16)) {
                    ComposeTextKt.text("У меня", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope29, 6, 0, 131070);
                    break;
                } else {
                    composerScope29.skipToGroupEnd();
                    break;
                }

            // Catches every index outside 0 to 28, including negatives, and emits the "Отмена"
            // label, so an out-of-range index still draws content instead of throwing.
            default:
                ActionScope actionScope27 = (ActionScope) scope;
                ComposerScope composerScope30 = (ComposerScope) composer;
                int changed30 = (Integer) flags;
                actionScope27.getClass();
                if (composerScope30.shouldSkip(changed30 & 1, (changed30 & 17) != 16)) {
                    ComposeTextKt.text("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope30, 6, 0, 131070);
                    break;
                } else {
                    composerScope30.skipToGroupEnd();
                    break;
                }
        }
        // Every branch ends in break and reaches this line. The Unit result carries no data.
        return unit;
    }
}
