/*
 * Compose content for a drop-down menu and its item rows, plus a lazily built badge vector icon.
 * dropDownMenu drives two float animations, scale and alpha, from one boolean transition and hands
 * both to a remembered layer block on a surface that hosts the menu content. labelCard lays out
 * one row node with an item's icon and label under the LabelLarge text style; its modifier chain
 * receives onRemove, a ripple and the enabled flag. Both composables compare parameters into a
 * dirty mask, skip when nothing changed and register a restart block with the same arguments.
 */
package unnamed;

public abstract class DropDownComposables {
    // Lazily built "Filled.Badge" icon
    public static IconVector cachedBadge;

    public static final void dropDownMenu(TransitionTargetState expanded, MutableLayoutState onExpandedChanged, ScrollPosition items, Modifier modifier, Metadata content, ComposerScope composer, int changedFlags) {
        composer.startRestartGroup(-1289304092);
        // Each compared parameter gets its own bit pair: 4 when the composer reports a change, 2
        // when it does not (256/128, 2048/1024 and 16384/8192 for the later slots).
        // onExpandedChanged is not compared here, so its bits come only from changedFlags.
        int dirty = changedFlags | (composer.changed(expanded) ? 4 : 2) | (composer.changed(items) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(content) ? 16384 : 8192);
        // Skipping needs every slot unchanged: 2 + 16 + 128 + 1024 + 8192 = 9362, with bit 1
        // clear. A changed slot sets 4 instead of 2 (or 256 instead of 128, and so on), which
        // drops its bit from the masked sum. For example, a changed expanded yields 9360, and the
        // body recomposes.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CoroutineScopeRef pair = Transitions.updateTransition(expanded, "DropDownMenu", composer, (dirty & 0xe | 0x30) & 0x7e);
            composer.startReplaceableGroup(-1338768149);
            ParamContext typeConverter = TypeConverters.FLOAT;
            composer.startReplaceableGroup(-142660079);
            ValueSource pair2 = pair.currentState;
            ValueState aTargetState = pair.targetState;
            boolean aEnterState = (Boolean) pair2.current();
            composer.startReplaceableGroup(2092995144);
            float fullValue = 1.0F;
            // Scale runs from 0.8 when collapsed to 1.0 when expanded. The start value is read
            // from the transition's current state and the end value from its target state.
            float initialScale = aEnterState ? 1.0F : 0.8F;
            composer.endGroup(false);
            Float scaleFrom = initialScale;
            boolean bEnterState = (Boolean) aTargetState.getValue();
            composer.startReplaceableGroup(2092995144);
            float targetScale = bEnterState ? 1.0F : 0.8F;
            composer.endGroup(false);
            Float scaleTo = targetScale;
            StatePair state = pair.getSegment();
            composer.startReplaceableGroup(-952455731);
            Boolean collapsedValue = Boolean.FALSE;
            Boolean expandedValue = Boolean.TRUE;
            // The false-to-true segment, opening, uses tween(120, 0, STANDARD, 2); every other
            // segment, including closing, uses tween(1, 74, null, 4).
            AnimSpec enterTransition = state.isTransitioningTo(collapsedValue, expandedValue) ? AnimSpecs.tween(120, 0, MotionEasings.STANDARD, 2) : AnimSpecs.tween(1, 74, null, 4);
            composer.endGroup(false);
            AnimatedValue childTransition = Transitions.createAnimation(pair, scaleFrom, scaleTo, enterTransition, typeConverter, composer, 0);
            composer.endGroup(false);
            composer.endGroup(false);
            composer.startReplaceableGroup(-1338768149);
            composer.startReplaceableGroup(-142660079);
            boolean aEnterState2 = (Boolean) pair.currentState.current();
            composer.startReplaceableGroup(1546829492);
            // Alpha goes from 0 when collapsed to fullValue, 1.0, when expanded, read from the
            // same current and target states.
            float initialAlpha = aEnterState2 ? 1.0F : 0.0F;
            composer.endGroup(false);
            Float alphaFrom = initialAlpha;
            boolean bEnterState2 = (Boolean) aTargetState.getValue();
            composer.startReplaceableGroup(1546829492);
            float targetAlpha = !bEnterState2 ? 0.0F : fullValue;
            composer.endGroup(false);
            Float alphaTo = targetAlpha;
            StatePair transition = pair.getSegment();
            composer.startReplaceableGroup(-1498621383);
            // Whatever its name, this spec is passed to the alpha animation: tween(30, ...) while
            // opening and tween(75, ...) otherwise.
            AnimSpec offsetAnimationSpec = transition.isTransitioningTo(collapsedValue, expandedValue) ? AnimSpecs.tween(30, 0, null, 6) : AnimSpecs.tween(75, 0, null, 6);
            composer.endGroup(false);
            AnimatedValue transition2 = Transitions.createAnimation(pair, alphaFrom, alphaTo, offsetAnimationSpec, typeConverter, composer, 0);
            composer.endGroup(false);
            composer.endGroup(false);
            composer.startReplaceableGroup(1402453378);
            // The layer block is rebuilt only when either animated value object changes or nothing
            // is stored yet; otherwise the remembered instance is reused across recompositions.
            boolean transitionsChanged = composer.changed(childTransition) | composer.changed(transition2);
            Object objRememberedValue = composer.rememberedValue();
            if (transitionsChanged || objRememberedValue == ComposerConstants.EMPTY) {
                objRememberedValue = new RememberedLambda(onExpandedChanged, childTransition, transition2, 11);
                composer.updateRememberedValue(objRememberedValue);
            }
            ValueCallback layerBlock = (ValueCallback) objRememberedValue;
            composer.endGroup(false);
            // The layer block goes on an empty modifier for the surface, while the caller's
            // modifier, items and content travel into the surface's content lambda.
            SurfaceComposables.surface(androidx.compose.ui.graphics.a.a(ModifierCompanion.EMPTY, layerBlock), Shapes.resolve(3, composer), ColorSchemes.colorFor((ColorsHolder) composer.consume(ColorSchemes.LOCAL_COLORS), 35), 0L, 3.0F,
                    3.0F, null, ComposableLambda.create(composer, -1266256833, new MenuContentLambda(modifier, items, content, 6)), composer, 12804096, 72);
        }
        // A scope update comes back only when this call can be restarted. The restart block keeps
        // the original changedFlags, so the next run recomputes dirty from the same caller bits.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new DropDownMenuRestart(expanded, onExpandedChanged, items, modifier, content, changedFlags);
        }
    }

    public static final void labelCard(Function2 label, ActionCallback onRemove, Modifier modifier, Function2 icon, boolean enabled, ItemColors textStyle, LayoutScope contentPadding, Owner coordinateProvider, ComposerScope composer, int changedFlags) {
        composer.startRestartGroup(-1564716777);
        int dirty;
        // Each slot is compared only when changedFlags leaves its bits clear; otherwise the
        // caller's bits are taken as given. Pairs run from label at 4/2 up to coordinateProvider
        // at 67108864/33554432.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(label) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changedInstance(onRemove) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composer.changedInstance(icon) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            dirty |= composer.changed(textStyle) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            dirty |= composer.changed(contentPadding) ? 8388608 : 4194304;
        }
        // The nine "unchanged" bits sum to 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 +
        // 33554432 = 38347922. The body is skipped only on that exact value with bit 1 clear, and
        // only while the composer is skipping.
        if ((((100663296 & changedFlags) == 0 ? dirty | (composer.changed(coordinateProvider) ? 67108864 : 33554432) : dirty) & 38347923) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier2 = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.n(androidx.compose.foundation.a.d(modifier,
                    coordinateProvider, Ripples.create(true, 0.0F, 0L, composer, 6, 6), enabled, null, onRemove, 24).then(androidx.compose.foundation.layout.c.a),
                    112.0F, 280.0F, 8), contentPadding);
            VerticalAlignment verticalAlignment = AlignmentSpec.CENTER_VERTICALLY;
            composer.startReplaceableGroup(693286680);
            ColumnLayout measurePolicy = BoxLayoutHelper.rowMeasurePolicy(ReceiptScreens.START, verticalAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.compoundKeyHash;
            NodeHolder currentCompositionLocalMap = composer.currentCompositionLocalMap();
            ComposeBlocks.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeNodeSlots.CONSTRUCTOR;
            Metadata materializer = FilteredMetadata.materializerOf(modifier2);
            composer.startReusableNode();
            // While inserting, a fresh row node is created from the constructor; on recomposition
            // the existing node is reused and only its properties are set below.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MEASURE_POLICY, measurePolicy);
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_LOCAL_MAP, currentCompositionLocalMap);
            NodeSetterBlock setKeyHash = ComposeNodeSlots.SET_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                Builders.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            Builders.invokeMaterializer(0, materializer, new UpdaterScope(composer), composer, 2058660585);
            ComposeTextKt.provideTextStyle(LocalTypography.styleFor((ThemeTypography) composer.consume(LocalTypography.LOCAL), TypographyToken.LabelLarge), ComposableLambda.create(composer, 1065051884, new MenuItemContentLambda(icon, textStyle, enabled, label)), composer, 48);
            Builders.endNodeGroups(composer, false, true, false, false);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new MenuItemRestart(label, onRemove, modifier, icon, enabled, textStyle, contentPadding, coordinateProvider, changedFlags);
        }
    }

    /**
     * Returns cachedBadge once set; otherwise it traces the path, builds the icon and stores it
     * there.
     */
    public static final IconVector badgeIcon() {
        IconVector cached = DropDownComposables.cachedBadge;
        if (cached != null) {
            return cached;
        }
        IconBuilder builder = new IconBuilder("Filled.Badge");
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidFill fill = new SolidFill(ColorValues.DEFAULT);
        PathBuilder path = new PathBuilder(2);
        // Outer outline: a body with rounded corners from x 2 to 22 and y 7 to 22, with a tab from
        // x 9 to 15 that rises to y 2.
        path.moveTo(20.0F, 7.0F);
        path.horizontalLineToRelative(-5.0F);
        path.verticalLineTo(4.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.curveTo(9.9F, 2.0F, 9.0F, 2.9F, 9.0F, 4.0F);
        path.verticalLineToRelative(3.0F);
        path.horizontalLineTo(4.0F);
        path.curveTo(2.9F, 7.0F, 2.0F, 7.9F, 2.0F, 9.0F);
        path.verticalLineToRelative(11.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineTo(9.0F);
        path.curveTo(22.0F, 7.9F, 21.1F, 7.0F, 20.0F, 7.0F);
        path.close();
        // Circle of radius 1.5 centred at (9, 13.5), drawn as four quarter curves starting from
        // (9, 12).
        path.moveTo(9.0F, 12.0F);
        path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
        path.reflectiveCurveTo(9.83F, 15.0F, 9.0F, 15.0F);
        path.reflectiveCurveToRelative(-1.5F, -0.67F, -1.5F, -1.5F);
        path.reflectiveCurveTo(8.17F, 12.0F, 9.0F, 12.0F);
        path.close();
        // Shoulder shape: flat bottom at y 18 from x 6 to 12, with a curved top that peaks at y
        // 15.75.
        path.moveTo(12.0F, 18.0F);
        path.horizontalLineTo(6.0F);
        path.verticalLineToRelative(-0.75F);
        path.curveToRelative(0.0F, -1.0F, 2.0F, -1.5F, 3.0F, -1.5F);
        path.reflectiveCurveToRelative(3.0F, 0.5F, 3.0F, 1.5F);
        path.verticalLineTo(18.0F);
        path.close();
        // Three rectangles follow: a slot from x 11 to 13 and y 4 to 9 inside the tab, and two
        // bars from x 14 to 18 at y 15 to 16.5 and y 12 to 13.5.
        path.moveTo(13.0F, 9.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineTo(4.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineTo(9.0F);
        path.close();
        path.moveTo(18.0F, 16.5F);
        path.horizontalLineToRelative(-4.0F);
        path.verticalLineTo(15.0F);
        path.horizontalLineToRelative(4.0F);
        path.verticalLineTo(16.5F);
        path.close();
        path.moveTo(18.0F, 13.5F);
        path.horizontalLineToRelative(-4.0F);
        path.verticalLineTo(12.0F);
        path.horizontalLineToRelative(4.0F);
        path.verticalLineTo(13.5F);
        path.close();
        IconBuilder.addPath(builder, path.nodes, fill);
        return DropDownComposables.cachedBadge = builder.build();
    }
}
