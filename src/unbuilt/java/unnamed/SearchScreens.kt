/*
 * Builds the tender search screens in Jetpack Compose by driving the composer directly, plus a
 * helper that runs a request block as a coroutine tied to a request job. showTenderSearchScreen is
 * the entry point. It resolves a TenderSearchViewModel and collects its state flow. From that
 * state it shows either the filter panel with an apply button or one of the tab contents
 * (showTenderListScreen, showTenderList or showUnderDevelopment), and it can add a save-template
 * dialog. Each composable opens a restart group, builds a dirty bitmask of changed arguments to
 * decide whether to skip, emits layout nodes, and on exit registers a lambda that re-invokes it
 * with the same arguments. runInRequestScope is separate from the UI: it links a child job to the
 * request's execution job and to the caller's job, then awaits an async block.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement
import com.seltezo.control.domain.Tender
import com.seltezo.control.domain.TenderFilter
import kotlin.coroutines.coroutineContext

object SearchScreens {

    @JvmField
    val flags = BooleanArray(3)

    /**
     * Shows a centered column with a cached icon, a spacer and a gray message. It takes no data,
     * so only changed decides skipping. showTenderSearchScreen passes 0, which makes the second
     * shouldExecute argument false, so the body can be skipped when the composer allows it.
     */
    @JvmStatic
    fun showUnderDevelopment(changed: Int, composer: ComposerImpl) {
        composer.startRestartGroup(648064234)
        if (composer.shouldExecute(changed and 1, changed != 0)) {
            val modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.c, 24.0f)
            val horizontalAlignment = Alignments.centerHorizontally
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.center, horizontalAlignment, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val nodeConstructor = ComposeUiNodeCompanion.nodeConstructor
            composer.startReusableNode()
            // Creates a new layout node on first insertion and reuses the existing one on
            // recomposition. The setters that follow must run in this order before any child is
            // emitted, and composer.end(true) later closes this node.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy)
            Updater.set(composer, ComposeUiNodeCompanion.setResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            // The composite key hash is written only when the node is new or the stored value
            // differs from compoundKeyHash. This avoids a redundant update on every recomposition.
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(composer, ComposeUiNodeCompanion.setModifier, materialized)
            // The analytics icon is built once and cached
            var icon = AnalyticsIconCache.icon
            // The build below runs only while AnalyticsIconCache.icon is still null. Once it is
            // set, every call reuses the same ImageVector, so edits to the path only show up when
            // the cache is empty.
            if (icon == null) {
                val builder = ImageVectorBuilder("Filled.Analytics")
                val fill = SolidColorBrush(Colors.black)
                // The path first outlines a square whose corners are curves moving 2 units each,
                // then adds four closed subpaths as bars. For example, the first bar spans x 7 to
                // 9 and y 12 to 17, so it is 5 units tall. The last spans x 15 to 17 and y 7 to
                // 17, so it is 10 units tall.
                val path = ComposeHelpers.newPath(19.0f, 3.0f, 5.0f, 3.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(14.0f)
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineToRelative(14.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(21.0f, 5.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(9.0f, 17.0f)
                path.lineTo(7.0f, 17.0f)
                path.verticalLineToRelative(-5.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(5.0f)
                path.close()
                path.moveTo(13.0f, 17.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-3.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(3.0f)
                path.close()
                path.moveTo(13.0f, 12.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                path.moveTo(17.0f, 17.0f)
                path.horizontalLineToRelative(-2.0f)
                path.lineTo(15.0f, 7.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(10.0f)
                path.close()
                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                icon = builder.build()
                AnalyticsIconCache.icon = icon
            }
            val modifierCompanion = ModifierCompanion.INSTANCE
            // The icon is tinted with the accent color at 0.3 alpha and gets null as its content
            // description.
            IconComponent.icon(
                icon,
                null,
                androidx.compose.foundation.layout.c.k(modifierCompanion, 64.0f),
                Colors.withAlpha(0.3f, Palette.accent),
                composer,
                3504,
                0
            )
            SpacerComponent.spacer(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 16.0f))
            TextComponent.text(
                "\u0410\u043d\u0430\u043b\u0438\u0442\u0438\u043a\u0430 \u0440\u044b\u043d\u043a\u0430 \u0432 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u043a\u0435",
                null, Colors.gray, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
            )
            // Closes the column node opened by startReusableNode above. Every node start in this
            // file is matched by an end(true) in the same nesting order.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup yields null when there is nothing to restart. Otherwise the stored
        // lambda receives the original changed so the runtime can rerun this function on its own.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = IndexedRestartLambda(changed, 10)
        }
    }

    /**
     * Renders a vertically scrolling column with a bold header and two titled sections. Their
     * content comes from FilterContentLambda indices 0 and 1, each built from the current filter
     * and onFilterChange. The panel keeps no filter state itself; edits leave only through
     * onFilterChange.
     */
    @JvmStatic
    fun showFilterPanel(filter: TenderFilter, onFilterChange: ValueCallback, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(1627266960)
        // Identity decides change here. Each parameter adds 4 if its instance changed or 2 if not,
        // shifted three bits for the second one (32 or 16). With both unchanged and changed 0,
        // dirty is 2 or 16 = 18, and dirty and 0x13 equals 18, so the body can be skipped.
        val dirty = changed or (if (composer.changedInstance(filter)) 4 else 2) or
                (if (composer.changedInstance(onFilterChange)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The scroll state is remembered inside this group, so the scroll position survives
            // recomposition of the panel.
            val modifier = androidx.compose.foundation.layout.a.n(
                androidx.compose.foundation.layout.a.k(
                    Scrolling.verticalScroll(
                        androidx.compose.foundation.layout.c.c,
                        Scrolling.rememberScrollState(composer)
                    ), 16.0f
                ), 0.0f, 0.0f, 0.0f, 80.0f, 7
            )
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(SpacedArrangement(20.0f), Alignments.start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val nodeConstructor = ComposeUiNodeCompanion.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy)
            Updater.set(composer, ComposeUiNodeCompanion.setResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(composer, ComposeUiNodeCompanion.setModifier, materialized)
            val headerStyle = composer.consume(TypographyLocals.local).headerStyle
            TextComponent.text(
                "\u0424\u0438\u043b\u044c\u0442\u0440\u044b", null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0,
                headerStyle, composer, 196614, 0, 65502
            )
            // Flags 54 set both argument slots of showFilterSection to static: 54 and 0x13 is 18,
            // so the section body may skip. Its content lambda, however, is constructed from the
            // current filter on each pass of this panel.
            showFilterSection(
                "\u0417\u0430\u043a\u043e\u043d\u044b",
                ComposableLambdas.remember(1916968905, FilterContentLambda(filter, onFilterChange, 0), composer),
                composer,
                54
            )
            showFilterSection(
                "\u0426\u0435\u043d\u0430",
                ComposableLambdas.remember(1477255602, FilterContentLambda(filter, onFilterChange, 1), composer),
                composer,
                54
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SearchScreenLambda(filter, onFilterChange, changed, 3)
        }
    }

    /**
     * A column spacing its children 8 apart: a bold title in the theme's sectionTitleStyle, then
     * content. This method makes no changed calls of its own, so skipping depends entirely on the
     * flags the caller passes.
     */
    @JvmStatic
    fun showFilterSection(title: String, content: ComposableContent, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-2085389913)
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(SpacedArrangement(8.0f), Alignments.start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE)
            val nodeConstructor = ComposeUiNodeCompanion.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy)
            Updater.set(composer, ComposeUiNodeCompanion.setResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(composer, ComposeUiNodeCompanion.setModifier, materialized)
            val titleStyle = composer.consume(TypographyLocals.local).sectionTitleStyle
            TextComponent.text(title, null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            // content receives ColumnScopeInstance, giving it access to column-scoped modifiers.
            // Flags 54 mark its inputs as static.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, 54)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TitledContentLambda(title, content, changed, 2)
        }
    }

    /**
     * Shows an alert dialog. Its confirm and dismiss slots wrap onConfirm and onDismiss, and its
     * text slot is built from templateName and onNameChange; the title comes from a shared
     * singleton. onDismiss is also the dialog's first argument, so it is used both by the dismiss
     * button and by the dialog itself.
     */
    @JvmStatic
    fun showSaveTemplateDialog(
        templateName: String,
        onNameChange: ValueCallback,
        onDismiss: Action,
        onConfirm: Action,
        composer: ComposerImpl,
        changed: Int
    ) {
        composer.startRestartGroup(1043032958)
        // templateName uses changed, an equality check, while the three callbacks use
        // changedInstance, an identity check. When unchanged, the four parameters contribute 2,
        // 16, 128 and 1024, summing to 1170 = 0x492. With the force bit clear, that is exactly
        // what dirty and 0x493 must equal for the body to skip.
        val dirty = changed or (if (composer.changed(templateName)) 4 else 2) or
                (if (composer.changedInstance(onNameChange)) 32 else 16) or
                (if (composer.changedInstance(onDismiss)) 256 else 128) or
                (if (composer.changedInstance(onConfirm)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // Each slot lambda is remembered under its own key, so the two buttons and the text
            // keep separate cached wrappers.
            val confirmButton = ComposableLambdas.remember(872683062, ActionContentLambda(5, onConfirm), composer)
            val dismissButton = ComposableLambdas.remember(-450495884, ActionContentLambda(6, onDismiss), composer)
            val text = ComposableLambdas.remember(1859702993, SearchScreenLambda(templateName, 1, onNameChange), composer)
            // ((dirty shr 6) and 0xe) moves onDismiss's change bits from positions 7 to 9 down to
            // 1 to 3, the slot of alertDialog's first argument. For dirty = 1170, (1170 shr 6) is
            // 18, and 18 and 0xe is 2, meaning unchanged.
            DialogComponent.alertDialog(
                onDismiss,
                confirmButton,
                null,
                dismissButton,
                null,
                ComposableSingletons.dialogTitle,
                text,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                ((dirty shr 6) and 0xe) or 0x1b0c30,
                16276
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DialogRestartLambda(templateName, onNameChange, onDismiss, onConfirm, changed)
        }
    }

    /**
     * Shows an outlined text field with query and onQueryChange as its first two arguments, shared
     * placeholder and leading-icon content, and a shape with radius 12. The caller's modifier is
     * extended with then before being passed on.
     */
    @JvmStatic
    fun showSearchField(query: String, onQueryChange: ValueCallback, modifier: Modifier, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(1618049767)
        // modifier gets no changed check, so its bits come only from the caller.
        // showTenderListScreen passes 384, which sets bits 7 and 8. With query and callback
        // unchanged, dirty = 2 or 16 or 384 = 402, and 402 and 0x93 = 146, so the field can skip.
        val dirty = changed or (if (composer.changed(query)) 4 else 2) or
                (if (composer.changedInstance(onQueryChange)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val fieldModifier = modifier.then(androidx.compose.foundation.layout.c.a)
            val shape = RoundedShapes.of(12.0f)
            // (dirty and 0xe) and (dirty and 0x70) forward the change bits of query and
            // onQueryChange unshifted, because these occupy the same first two positions in
            // outlinedTextField.
            MaterialComponents.outlinedTextField(
                query,
                onQueryChange,
                fieldModifier,
                false,
                false,
                null,
                null,
                ComposableSingletons.searchPlaceholder,
                ComposableSingletons.searchLeadingIcon,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                shape,
                null,
                composer,
                (dirty and 0xe) or 0x6c00000 or (dirty and 0x70),
                12582912,
                6159992
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SearchFieldRestartLambda(query, onQueryChange, modifier, changed, 1)
        }
    }

    /**
     * Shows a lazy column of tenders for the given state and view model, with padding 16 on every
     * side and spacing 12 between items. Item content comes from TenderListBuilder index 1.
     */
    @JvmStatic
    fun showTenderList(state: TenderSearchState, viewModel: TenderSearchViewModel, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(669218958)
        var dirty: Int
        // A parameter is compared only when the caller left its three bits at 0. If the caller
        // already marked it same or different, that answer is kept. showTenderSearchScreen passes
        // 0, so both comparisons run.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
            val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
            val arrangement = SpacedArrangement(12.0f)
            // The builder is rebuilt on first composition, when the slot holds EMPTY, and whenever
            // the state or view model instance changes. Otherwise the cached builder goes to
            // lazyColumn again.
            val invalid = composer.changedInstance(state) or composer.changedInstance(viewModel)
            var content = composer.rememberedValue()
            if (invalid || content === ComposerDefaults.EMPTY) {
                content = TenderListBuilder(state, viewModel, 1)
                composer.updateRememberedValue(content)
            }
            LazyListComponent.lazyColumn(
                fillMaxSize, null, contentPadding, false, arrangement, null, null, false,
                content as ValueCallback, composer, 24966, 234
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TenderListRestartLambda(state, viewModel, changed, 1)
        }
    }

    /**
     * Wraps tender content in a card with corner radius 16; CardContentLambda receives the tender
     * and onClick. tender is compared with changed, by equality, so an equal but new Tender object
     * does not count as changed. onClick is compared by identity.
     */
    @JvmStatic
    fun showTenderItem(tender: Tender, onClick: Action, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1749055933)
        val dirty = (if (composer.changed(tender)) 4 else 2) or changed or
                (if (composer.changedInstance(onClick)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            MaterialComponents.card(
                androidx.compose.foundation.layout.c.a,
                RoundedShapes.of(16.0f),
                null,
                null,
                ComposableLambdas.remember(508092094, CardContentLambda(tender, 20, onClick), composer),
                composer,
                24582,
                12
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SearchScreenLambda(tender, onClick, changed)
        }
    }

    /**
     * Column used for tabs 0 and 1. It shows a search field only on tab 0, a progress bar while
     * loading, then either a centered empty message or the tender lazy column. Each optional part
     * has its own replace group with a distinct key, and an empty group is still opened when a
     * part is absent, so toggling one part replaces only that group.
     */
    @JvmStatic
    fun showTenderListScreen(state: TenderSearchState, viewModel: TenderSearchViewModel, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1840839879)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changedInstance(state)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
            val nodeConstructor = ComposeUiNodeCompanion.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
            Updater.set(composer, setMeasurePolicy, measurePolicy)
            val setLocals = ComposeUiNodeCompanion.setResolvedCompositionLocals
            Updater.set(composer, setLocals, localMap)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeCompanion.setModifier
            Updater.set(composer, setModifier, materialized)
            // tab and isLoading are read once here, so the decisions below share those values.
            val tab = state.tab
            val loading = state.isLoading
            val empty = ComposerDefaults.EMPTY
            if (tab == 0) {
                composer.startReplaceGroup(-1988956184)
                val query = state.filter.query
                val invalid = composer.changedInstance(viewModel)
                var onQueryChange = composer.rememberedValue()
                // The query callback is rebuilt only for a new view model instance. Keeping the
                // same object lets showSearchField treat onQueryChange as unchanged and skip.
                if (invalid || onQueryChange === empty) {
                    onQueryChange = QueryChangeLambda(18, viewModel)
                    composer.updateRememberedValue(onQueryChange)
                }
                showSearchField(
                    query,
                    onQueryChange as ValueCallback,
                    androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 16.0f),
                    composer,
                    384
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1988668845)
                composer.end(false)
            }
            // The progress bar sits above the list rather than replacing it.
            if (loading) {
                composer.startReplaceGroup(-1988627584)
                ProgressIndicators.linear(androidx.compose.foundation.layout.c.a, 0L, 0L, composer, 6)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1988547821)
                composer.end(false)
            }
            // The empty message requires an empty list and no loading. An empty list while loading
            // shows the progress bar followed by an empty lazy column. Tab 1 gets a different
            // message from every other tab.
            if (state.tenders.isEmpty() && !loading) {
                composer.startReplaceGroup(-1988484178)
                val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, setMeasurePolicy, boxPolicy)
                Updater.set(composer, setLocals, boxLocalMap)
                if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Updater.set(composer, setModifier, boxModifier)
                TextComponent.text(
                    if (state.tab == 1)
                        "\u0412 \u0438\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u043c \u043f\u043e\u043a\u0430 \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435\u0442"
                    else
                        "\u041d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e",
                    null, Colors.gray, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066
                )
                // The first end closes the box node and the second closes the replace group; the
                // order mirrors the starts above.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1988245230)
                val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                val arrangement = SpacedArrangement(12.0f)
                val invalid = composer.changedInstance(state) or composer.changedInstance(viewModel)
                var content = composer.rememberedValue()
                if (invalid || content === empty) {
                    // Uses the same caching rule as showTenderList, but this slot builds
                    // TenderListBuilder index 0.
                    content = TenderListBuilder(state, viewModel, 0)
                    composer.updateRememberedValue(content)
                }
                LazyListComponent.lazyColumn(
                    fillMaxSize, null, contentPadding, false, arrangement, null, null, false,
                    content as ValueCallback, composer, 24966, 234
                )
                composer.end(false)
            }
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TenderListRestartLambda(state, viewModel, changed, 0)
        }
    }

    /**
     * Entry screen. It resolves the view model, then builds a column with a top bar and a weighted
     * content box, followed by the save-template dialog outside that column. Every visible part is
     * chosen from uiState.value: showFilters swaps the tab content for the filter panel and apply
     * button, tab picks the content, and showSaveTemplateDialog adds the dialog.
     */
    @JvmStatic
    fun showTenderSearchScreen(onBack: Action, viewModel: TenderSearchViewModel, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(187003985)
        // viewModel always contributes 0x10, which marks it unchanged. Only onBack and the force
        // bit can make dirty and 0x13 differ from 18.
        val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or 0x10
        val restartViewModel: TenderSearchViewModel
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Defaults are resolved in their own group. When bit 0 of changed is set and defaults
            // are still valid, that group is skipped and the passed viewModel is kept. Otherwise a
            // view model is fetched for the current ViewModelStoreOwner.
            composer.startDefaults()
            var screenViewModel: TenderSearchViewModel
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                screenViewModel = viewModel
            } else {
                val owner = ViewModelOwnerLocal.current(composer)
                // Without an owner, Errors.illegalState is called with the message and the method
                // returns at once.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = ViewModelFactories.defaultFactory(owner, composer)
                // Creation extras are the owner's defaults only when the owner is a
                // DefaultFactoryOwner; otherwise they are empty.
                val extras = if (owner is DefaultFactoryOwner) owner.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                screenViewModel = ViewModels.get(TenderSearchViewModel::class, owner, factory, extras, composer)
            }
            composer.endDefaults()
            // uiState.value is read again at each decision below rather than cached in a local.
            val uiState = FlowStates.collectAsState(screenViewModel.state, composer)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
            val colorSchemeLocal = ColorSchemeLocal.local
            val screenModifier = androidx.compose.foundation.a.b(
                fillMaxSize,
                composer.consume(colorSchemeLocal).background,
                Shapes.rectangle
            )
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, screenModifier)
            val nodeConstructor = ComposeUiNodeCompanion.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
            Updater.set(composer, setMeasurePolicy, measurePolicy)
            val setLocals = ComposeUiNodeCompanion.setResolvedCompositionLocals
            Updater.set(composer, setLocals, localMap)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeCompanion.setModifier
            Updater.set(composer, setModifier, materialized)
            // The top bar's content lambda captures onBack, the resolved view model and uiState.
            // Its color is the color scheme's surface color.
            TopBarComponent.topAppBar(
                null,
                null,
                composer.consume(colorSchemeLocal).surface,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableLambdas.remember(-346028512, TopBarContentLambda(onBack, screenViewModel, uiState, 25), composer),
                composer,
                12607488,
                107
            )
            // The content box combines the column's weight modifier with fillMaxWidth, so it holds
            // both the main content and the bottom button box.
            val weighted = ColumnScopeInstance.weightModifier()
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c.a
            val contentModifier = weighted.then(fillMaxWidth)
            val topStart = Alignments.topStart
            val contentPolicy = BoxMeasurePolicies.boxMeasurePolicy(topStart, false)
            val contentKeyHash = composer.compoundKeyHash
            val contentLocalMap = composer.currentCompositionLocalMap()
            val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setMeasurePolicy, contentPolicy)
            Updater.set(composer, setLocals, contentLocalMap)
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), contentKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            Updater.set(composer, setModifier, contentMaterialized)
            val showFilters = uiState.value.showFilters
            val empty = ComposerDefaults.EMPTY
            // The filter panel and the tab content are mutually exclusive inside the same box.
            if (showFilters) {
                composer.startReplaceGroup(-1192581662)
                val filter = uiState.value.filter
                val invalid = composer.changedInstance(screenViewModel)
                var updateFilter = composer.rememberedValue()
                if (invalid || updateFilter === empty) {
                    // A bound reference to updateFilter is cached per view model instance.
                    // showFilterPanel therefore receives the same callback object across passes,
                    // which keeps its changedInstance check stable.
                    updateFilter = BoundFunctionReference(
                        1, screenViewModel, TenderSearchViewModel::class.java, "updateFilter",
                        "updateFilter(Lkotlin/jvm/functions/Function1;)V", 0, 0, 21
                    )
                    composer.updateRememberedValue(updateFilter)
                }
                showFilterPanel(filter, updateFilter as ValueCallback, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1192478587)
                val tab = uiState.value.tab
                // Tab dispatch: 0 and 1 show showTenderListScreen, 2 shows showTenderList, 3 shows
                // showUnderDevelopment, and any other value opens an empty group. Tabs 0 and 1 use
                // different group keys, so switching between them rebuilds the list screen instead
                // of reusing its slots.
                if (tab != 0) {
                    if (tab != 1) {
                        if (tab != 2) {
                            if (tab != 3) {
                                composer.startReplaceGroup(-1192255635)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(238633826)
                                showUnderDevelopment(0, composer)
                                composer.end(false)
                            }
                        } else {
                            composer.startReplaceGroup(238632268)
                            showTenderList(uiState.value, screenViewModel, composer, 0)
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(238630669)
                        showTenderListScreen(uiState.value, screenViewModel, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(238629069)
                    showTenderListScreen(uiState.value, screenViewModel, composer, 0)
                    composer.end(false)
                }
                composer.end(false)
            }
            // The apply button box is built from Alignments.bottomCenter with padding 16. It is
            // emitted after the filter panel in the same box, so it is laid over the panel.
            if (uiState.value.showFilters) {
                composer.startReplaceGroup(-1192158202)
                val bottomCenter = Alignments.bottomCenter
                val buttonBoxModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.b.a.a(ModifierCompanion.INSTANCE, bottomCenter),
                    16.0f
                )
                val buttonBoxPolicy = BoxMeasurePolicies.boxMeasurePolicy(topStart, false)
                val buttonBoxKeyHash = composer.compoundKeyHash
                val buttonBoxLocalMap = composer.currentCompositionLocalMap()
                val buttonBoxMaterialized = ModifierMaterializer.materialize(composer, buttonBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, setMeasurePolicy, buttonBoxPolicy)
                Updater.set(composer, setLocals, buttonBoxLocalMap)
                if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), buttonBoxKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(buttonBoxKeyHash, composer, buttonBoxKeyHash, setKeyHash)
                }
                Updater.set(composer, setModifier, buttonBoxMaterialized)
                val invalid = composer.changedInstance(screenViewModel)
                var onApply = composer.rememberedValue()
                // onApply wraps the view model in ViewModelActionLambda index 25 and is cached per
                // view model instance, like the other callbacks.
                if (invalid || onApply === empty) {
                    onApply = ViewModelActionLambda(25, screenViewModel)
                    composer.updateRememberedValue(onApply)
                }
                val applyAction = onApply as Action
                val buttonModifier = androidx.compose.foundation.layout.c.e(fillMaxWidth, 56.0f)
                val shape = RoundedShapes.of(16.0f)
                ButtonComponent.button(
                    applyAction,
                    buttonModifier,
                    false,
                    shape,
                    ButtonStyles.colors(Palette.accent, 0L, composer, 14),
                    null,
                    null,
                    null,
                    null,
                    ComposableSingletons.applyButtonContent,
                    composer,
                    805306416,
                    484
                )
                // end(true) closes the button box node, and end(false) closes its replace group.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1191351923)
                composer.end(false)
            }
            // These two ends close the content box and then the outer column. The dialog below is
            // therefore emitted after the column but still inside this restart group.
            composer.end(true)
            composer.end(true)
            if (uiState.value.showSaveTemplateDialog) {
                composer.startReplaceGroup(468235213)
                val templateName = uiState.value.templateName
                // The three dialog callbacks are cached in consecutive slots, each keyed on the
                // view model instance. The slot table relies on these rememberedValue reads always
                // happening in this order.
                val nameInvalid = composer.changedInstance(screenViewModel)
                var updateTemplateName = composer.rememberedValue()
                if (nameInvalid || updateTemplateName === empty) {
                    updateTemplateName = BoundFunctionReference(
                        1, screenViewModel, TenderSearchViewModel::class.java, "updateTemplateName",
                        "updateTemplateName(Ljava/lang/String;)V", 0, 0, 22
                    )
                    composer.updateRememberedValue(updateTemplateName)
                }
                val onNameChange = updateTemplateName as ValueCallback
                val hideInvalid = composer.changedInstance(screenViewModel)
                var hideDialog = composer.rememberedValue()
                if (hideInvalid || hideDialog === empty) {
                    hideDialog = BoundActionReference(
                        0, screenViewModel, TenderSearchViewModel::class.java, "hideSaveTemplateDialog",
                        "hideSaveTemplateDialog()V", 0, 0, 0
                    )
                    composer.updateRememberedValue(hideDialog)
                }
                val onDismiss = hideDialog as Action
                val saveInvalid = composer.changedInstance(screenViewModel)
                var saveTemplate = composer.rememberedValue()
                if (saveInvalid || saveTemplate === empty) {
                    saveTemplate = BoundActionReference(
                        0, screenViewModel, TenderSearchViewModel::class.java, "saveTemplate",
                        "saveTemplate()V", 0, 0, 1
                    )
                    composer.updateRememberedValue(saveTemplate)
                }
                showSaveTemplateDialog(templateName, onNameChange, onDismiss, saveTemplate as Action, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(468454321)
                composer.end(false)
            }
            // The resolved view model is kept for the restart lambda, so a restarted call receives
            // that instance. When the body is skipped, the passed viewModel is reused instead.
            restartViewModel = screenViewModel
        } else {
            composer.skipToGroupEnd()
            restartViewModel = viewModel
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = SearchScreenLambda(onBack, restartViewModel, changed, 5)
        }
    }

    /**
     * Runs SuspendBlock for the request in a coroutine whose job is a child of the request's
     * execution job, and returns the block's result. The context combines the scope's context,
     * that child job and CallContextElements.callElement, then adds a ParentContextElement holding
     * that combined context.
     */
    @JvmStatic
    suspend fun runInRequestScope(scope: EngineScope, request: RequestData): Any? {
        val parentJob = request.executionJob
        val job = ChildJob(parentJob)
        val context = scope.scopeContext.plus(job).plus(CallContextElements.callElement)
        // Cancel the child job together with the caller's job
        val callerJob = coroutineContext.get(Alignments.jobKey) as JobHandle?
        if (callerJob != null) {
            // With onCancelling and invokeImmediately both true, the handler runs as soon as the
            // caller's job starts cancelling, or immediately if it already has.
            val handle = callerJob.invokeOnCompletion(true, true, CancelChildHandler(job, 2))
            // The handle returned for the caller's handler is passed to the child's completion
            // through DisposeOnCompletion, tying its lifetime to the child job.
            job.onCompletion(DisposeOnCompletion(handle, 1))
        }
        val deferred = CoroutineBuilders.async(
            scope,
            context.plus(ParentContextElement(context)),
            SuspendBlock(scope, request, null, 8),
            2
        )
        // await suspends until the async block finishes and returns its value.
        return deferred.await()
    }
}
