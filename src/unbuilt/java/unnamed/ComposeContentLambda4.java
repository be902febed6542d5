package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.AccountingTask;
import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.LocalSearchHit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One class serves several composable bodies, chosen by kind. Kinds 0 to 10 have their own
 * branches, and any other value goes to the default branch. target is cast to a different type in
 * each branch, so a kind paired with the wrong object type throws ClassCastException on the first
 * render.
 */
public final class ComposeContentLambda4 implements ComposableContent {
    public final int kind;
    public final Object target;

    /**
     * i must be a kind handled below, and obj must be of the type that kind casts target to.
     */
    public ComposeContentLambda4(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This is the body for kind 10. It shows a button whose remembered action calls refresh on the
     * ReportViewModel held in target.
     */
    private final Object refreshSection(Object obj, Object obj2, Object obj3) {
        ReportViewModel vm = (ReportViewModel) this.target;
        ComposerScope composerScope = (ComposerScope) obj2;
        int i = (Integer) obj3;
        // flags holds the caller's change bits. The second argument is false only when the 16 bit
        // is set and the 1 bit is clear: 16 & 17 = 16 gives false, while 17 and 0 both give true.
        // When shouldExecute returns false, the group is skipped and the content emitted on the
        // last pass stays in place.
        if (!composerScope.shouldExecute(i & 1, (i & 17) != 16)) {
            composerScope.skipToGroupEnd();
        } else {
            boolean invalid = composerScope.changed(vm);
            Object remembered = composerScope.rememberedValue();
            // The action is rebuilt when vm changes or nothing is stored yet, so the button always
            // calls refresh on the current view model. Otherwise the same instance is reused
            // across passes, and the button sees an unchanged callback.
            if (invalid || remembered == ComposerConstants.EMPTY) {
                ViewModelAction action = new ViewModelAction(0, vm, ReportViewModel.class, "refresh", "refresh()V", 0, 0, 22);
                composerScope.updateRememberedValue(action);
                remembered = action;
            }
            ButtonRow.button((ActionCallback) ((FunctionReference2) remembered), null, false, null, null, ColorTokens.buttonContent, composerScope, 196608, 30);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object renderContent(Object obj, Object obj2, Object obj3) {
        // The first argument, obj, is never read in any body. Only the composer and the flags are
        // used.
        ArrangementSpec topArrangement = ReceiptScreens.Top;
        EmptyMarker empty = ComposerConstants.EMPTY;
        ModifierCompanion baseModifier = ModifierCompanion.Default;
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.kind) {
            case 0: {
                ActionCallback onClick = (ActionCallback) captured;
                ComposerScope composer = (ComposerScope) obj2;
                // Kind 0 ignores the flags and never skips. It always emits the surface with the
                // current primary color.
                SurfaceHelper.surface(onClick, null, null, ((ColorsHolder) composer.consume(LocalContentColor.Current)).primary, 0L, null, null, WorkManagerSetup.surfaceContent, composer, 12582912, 118);
                return unit;
            }
            case 1: {
                ChatContact contact = (ChatContact) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    // Counts above 99 are capped: 100 or 250 shows "99+", and 99 shows "99".
                    // Values of 99 or less, including zero or negative ones, are printed as they
                    // are.
                    boolean overflow = contact.getUnreadCount() > 99;
                    String unreadText;
                    if (overflow) {
                        unreadText = "99+";
                    } else {
                        unreadText = String.valueOf(contact.getUnreadCount());
                    }
                    ComposeTextKt.text(unreadText, null, 0L, FontSizes.sized(11), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return unit;
            }
            case 2: {
                DocumentState uiState = (DocumentState) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    boolean invalid = composer.changed(uiState);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only for a new uiState or an empty slot, so refresh
                    // always goes to the current state object.
                    if (invalid || remembered == empty) {
                        DocumentActionTask action = new DocumentActionTask(0, uiState, DocumentState.class, "refresh", "refresh()V", 0, 0, 29);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    ButtonRow.button((ActionCallback) ((FunctionReference2) remembered), null, false, null, null, SyncActions.buttonContent, composer, 196608, 30);
                }
                return unit;
            }
            case 3: {
                InvoiceCreateState formData = (InvoiceCreateState) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    if (formData.isInnLookupLoading) {
                        // The two branches use different group keys, so a change in the loading
                        // flag swaps the indicator and the icon instead of reusing one's slots for
                        // the other.
                        composer.startReplaceableGroup(1218229953);
                        CircularProgress.indicator(androidx.compose.foundation.layout.c.k(baseModifier, 16.0f), 0L, 2.0f, 0L, 0, composer, 390, 26);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1218334361);
                        ComposableSurface.surface(ListIcon.icon(), null, androidx.compose.foundation.layout.c.k(baseModifier, 18.0f), 0L, composer, 432, 8);
                        composer.endGroup(false);
                    }
                }
                return unit;
            }
            case 4: {
                LocalSearchHit hit = (LocalSearchHit) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padding = androidx.compose.foundation.layout.a.k(baseModifier, 12.0f);
                    VerticalAlignment centerVertically = AlignmentSpec.CenterVertically;
                    ColumnLayout rowPolicy = BoxLayoutHelper.rowLayout(ReceiptScreens.SpaceBetween, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    NodeHolder locals = composer.currentNodeHolder();
                    Modifier materialized = ComposeUtils2.composeWithGroup(composer, padding);
                    Function0 factory = ComposeNodeSlots.Constructor;
                    // When inserting, a new node is created from the factory; otherwise the
                    // existing node is reused. The setters run in a fixed order: measure policy,
                    // locals, key hash, modifier. Every startReusableNode must be closed by one
                    // endGroup(true). This body opens two nodes, the row and the text column, and
                    // closes both at the end.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = ComposeNodeSlots.SetMeasurePolicy;
                    ComposeNodeSetter.set(composer, setPolicy, rowPolicy);
                    NodeSetter setLocals = ComposeNodeSlots.SetLocals;
                    ComposeNodeSetter.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSlots.SetKeyHash;
                    // The key hash is written only on a fresh insert or when the stored value
                    // differs from the current compoundKeyHash. On an unchanged pass the write is
                    // skipped.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Builders.apply(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeSlots.SetModifier;
                    ComposeNodeSetter.set(composer, setModifier, materialized);
                    ComposableSurface.surface(hit.isFolder() ? FolderIcons.folder() : DocumentIcons.document(), null, null, ((ColorsHolder) composer.consume(LocalContentColor.Current)).primary, composer, 48, 4);
                    if (1.0f > 0.0) {
                        // Weight 1 with fill set gives the text column all the width the icon
                        // leaves in the row.
                        Modifier weighted = androidx.compose.foundation.layout.a.m(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 12.0f, 0.0f, 2);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout2.columnPolicy(topArrangement, AlignmentSpec.Start, composer, 0);
                        int columnKeyHash = composer.compoundKeyHash;
                        NodeHolder columnLocals = composer.currentNodeHolder();
                        Modifier columnModifier = ComposeUtils2.composeWithGroup(composer, weighted);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(composer, setPolicy, columnPolicy);
                        ComposeNodeSetter.set(composer, setLocals, columnLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                            Builders.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ComposeNodeSetter.set(composer, setModifier, columnModifier);
                        ComposeTextKt.text(hit.getName(), null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                        String path;
                        // A folder shows its path alone. Only files get the label appended.
                        if (hit.isFolder()) {
                            path = hit.getPath();
                        } else {
                            // Join the path and the "file" label, skipping blank parts.
                            Iterable parts = CollectionUtils.listOf(new String[]{hit.getPath(), "файл"});
                            ArrayList nonBlank = new ArrayList<>();
                            for (Object part : parts) {
                                if (!StringUtils.isBlank((String) part)) {
                                    nonBlank.add(part);
                                }
                            }
                            // For example, "Reports/Q1" gives "Reports/Q1 · файл", and a blank
                            // path gives just "файл" with no leading separator.
                            path = ArraysKt.joinToString(nonBlank, " · ", null, null, null, 62);
                        }
                        TextStyle captionStyle = ((ThemeTypography) composer.consume(LocalTypography.local)).captionStyle;
                        ComposeTextKt.text(path, null, ((ColorsHolder) composer.consume(LocalContentColor.Current)).secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                        // This closes the text column opened above, and the next call closes the
                        // row. Dropping either call leaves the composer's groups unbalanced.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        Check.fail(Builders.format("invalid weight ", 1.0f, "; must be greater than zero"));
                        return null;
                    }
                }
                return unit;
            }
            case 5: {
                ProgressController progressController = (ProgressController) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // A progress value of exactly 1 uses the shared chat icon. Every other value
                    // uses the outlined icon built below.
                    if (progressController.progress() == 1) {
                        icon = ChatIcons.chat();
                    } else {
                        icon = ChatIconCache.chat;
                        if (icon == null) {
                            // Build the outlined chat icon once and cache it.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Chat");
                            int fillType = FlagConstants.NONE;
                            SolidBrush brush = new SolidBrush(ColorHolder.DefaultColor);
                            PathBuilder path = new PathBuilder(2);
                            path.moveTo(4.0f, 4.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.verticalLineToRelative(12.0f);
                            path.lineTo(5.17f, 16.0f);
                            path.lineTo(4.0f, 17.17f);
                            path.lineTo(4.0f, 4.0f);
                            // The relative move is added straight to the node list. The current
                            // point is (4, 4) after the previous lineTo, so this starts the outer
                            // outline at (4, 2), and the previous subpath ends without a close()
                            // call.
                            MoveToRelative move = new MoveToRelative(0.0f, -2.0f);
                            ArrayList nodes = path.nodes;
                            nodes.add(move);
                            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            path.lineTo(2.0f, 22.0f);
                            path.lineToRelative(4.0f, -4.0f);
                            path.horizontalLineToRelative(14.0f);
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.lineTo(22.0f, 4.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.lineTo(4.0f, 2.0f);
                            path.close();
                            path.moveTo(6.0f, 12.0f);
                            path.horizontalLineToRelative(8.0f);
                            path.verticalLineToRelative(2.0f);
                            path.lineTo(6.0f, 14.0f);
                            path.verticalLineToRelative(-2.0f);
                            path.close();
                            path.moveTo(6.0f, 9.0f);
                            path.horizontalLineToRelative(12.0f);
                            path.verticalLineToRelative(2.0f);
                            path.lineTo(6.0f, 11.0f);
                            path.lineTo(6.0f, 9.0f);
                            path.close();
                            path.moveTo(6.0f, 6.0f);
                            path.horizontalLineToRelative(12.0f);
                            path.verticalLineToRelative(2.0f);
                            path.lineTo(6.0f, 8.0f);
                            path.lineTo(6.0f, 6.0f);
                            path.close();
                            ImageVectorBuilder.addPath(builder, nodes, brush);
                            icon = builder.build();
                            ChatIconCache.chat = icon;
                        }
                    }
                    ComposableSurface.surface(icon, "Чат", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 6: {
                HistoryViewModel vm = (HistoryViewModel) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    boolean invalid = composer.changed(vm);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only for a new vm or an empty slot, so clearAll always
                    // goes to the current view model.
                    if (invalid || remembered == empty) {
                        remembered = new ViewModelStateTask(0, vm, HistoryViewModel.class, "clearAll", "clearAll()V", 0, 0, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRow.button((ActionCallback) ((FunctionReference2) remembered), null, false, null, null, ClearActions.buttonContent, composer, 196608, 30);
                }
                return unit;
            }
            case 7: {
                DeadlineItem item = (DeadlineItem) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padding = androidx.compose.foundation.layout.a.k(baseModifier, 16.0f);
                    VerticalAlignment top = AlignmentSpec.Top;
                    ColumnLayout rowPolicy = Builders.spacedRowLayout(16.0f, top, composer, 54);
                    int keyHash = composer.compoundKeyHash;
                    NodeHolder locals = composer.currentNodeHolder();
                    Modifier materialized = ComposeUtils2.composeWithGroup(composer, padding);
                    Function0 factory = ComposeNodeSlots.Constructor;
                    // This body opens three nodes: the outer row, the text column and the header
                    // row. Each is closed by one of the three endGroup(true) calls at the end of
                    // the block.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = ComposeNodeSlots.SetMeasurePolicy;
                    ComposeNodeSetter.set(composer, setPolicy, rowPolicy);
                    NodeSetter setLocals = ComposeNodeSlots.SetLocals;
                    ComposeNodeSetter.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSlots.SetKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Builders.apply(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeSlots.SetModifier;
                    ComposeNodeSetter.set(composer, setModifier, materialized);
                    TopProduct iconAndTint;
                    // item.kind is switched on as a String, so a null kind throws
                    // NullPointerException here. Any value other than the three listed falls to
                    // the default icon with the primary tint.
                    switch (item.kind) {
                        case "task_deadline": {
                            // Each branch uses its own group key, so when kind changes between
                            // passes the previous branch's slots are replaced, not reused.
                            composer.startReplaceableGroup(-1338059663);
                            composer.endGroup(false);
                            ImageVector timer = TimerIcons.cachedTimer;
                            if (timer == null) {
                                // Build the filled timer icon once and cache it.
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Timer");
                                int fillType = FlagConstants.NONE;
                                long fillColor = ColorHolder.DefaultColor;
                                SolidBrush barBrush = new SolidBrush(fillColor);
                                ArrayList barNodes = new ArrayList<>(32);
                                barNodes.add(new PathMoveTo(9.0f, 1.0f));
                                barNodes.add(new PathRelativeHorizontalTo(6.0f));
                                barNodes.add(new PathRelativeVerticalTo(2.0f));
                                barNodes.add(new PathRelativeHorizontalTo(-6.0f));
                                barNodes.add(PathClose.INSTANCE);
                                ImageVectorBuilder.addPath(builder, barNodes, barBrush);
                                SolidBrush dialBrush = new SolidBrush(fillColor);
                                PathBuilder path = new PathBuilder(2);
                                path.moveTo(19.03f, 7.39f);
                                path.lineToRelative(1.42f, -1.42f);
                                path.curveToRelative(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f);
                                path.lineToRelative(-1.42f, 1.42f);
                                path.curveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f);
                                path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                                path.curveToRelative(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f);
                                path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f);
                                path.curveTo(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f);
                                path.close();
                                path.moveTo(13.0f, 14.0f);
                                path.horizontalLineToRelative(-2.0f);
                                path.verticalLineTo(8.0f);
                                path.horizontalLineToRelative(2.0f);
                                path.verticalLineTo(14.0f);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.nodes, dialBrush);
                                timer = builder.build();
                                TimerIcons.cachedTimer = timer;
                            }
                            long warningColor = ColorFactory.colorOf(4294626325L);
                            iconAndTint = new TopProduct(timer, new ColorHolder(warningColor));
                            break;
                        }
                        case "chat": {
                            composer.startReplaceableGroup(-1338064864);
                            ImageVector chatIcon = ChatIcons.chat();
                            long primary = ((ColorsHolder) composer.consume(LocalContentColor.Current)).primary;
                            iconAndTint = new TopProduct(chatIcon, new ColorHolder(primary));
                            composer.endGroup(false);
                            break;
                        }
                        case "tax_alert": {
                            composer.startReplaceableGroup(-1338062095);
                            composer.endGroup(false);
                            ImageVector alert = TaxAlertIcons.alert();
                            long alertColor = ColorFactory.colorOf(4293870660L);
                            iconAndTint = new TopProduct(alert, new ColorHolder(alertColor));
                            break;
                        }
                        default: {
                            composer.startReplaceableGroup(-1338057568);
                            ImageVector defaultIcon = DefaultIcons.icon();
                            long primary = ((ColorsHolder) composer.consume(LocalContentColor.Current)).primary;
                            iconAndTint = new TopProduct(defaultIcon, new ColorHolder(primary));
                            composer.endGroup(false);
                            break;
                        }
                    }
                    // The icon is emitted before the column opens, so it is the row's first child
                    // and aligns to the row's top.
                    ComposableSurface.surface((ImageVector) iconAndTint.first, null, null, ((ColorHolder) iconAndTint.second).value, composer, 48, 4);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout2.columnPolicy(new SpacingArrangement(4.0f), AlignmentSpec.Start, composer, 6);
                    int columnKeyHash = composer.compoundKeyHash;
                    NodeHolder columnLocals = composer.currentNodeHolder();
                    Modifier columnModifier = ComposeUtils2.composeWithGroup(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(composer, setPolicy, columnPolicy);
                    ComposeNodeSetter.set(composer, setLocals, columnLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        Builders.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composer, setModifier, columnModifier);
                    FillElement fillElement = androidx.compose.foundation.layout.c.a;
                    ColumnLayout headerPolicy = BoxLayoutHelper.rowLayout(ReceiptScreens.Start, top, composer, 6);
                    int headerKeyHash = composer.compoundKeyHash;
                    NodeHolder headerLocals = composer.currentNodeHolder();
                    Modifier headerModifier = ComposeUtils2.composeWithGroup(composer, fillElement);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(composer, setPolicy, headerPolicy);
                    ComposeNodeSetter.set(composer, setLocals, headerLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                        Builders.apply(headerKeyHash, composer, headerKeyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composer, setModifier, headerModifier);
                    String title = item.title;
                    TextStyle titleStyle = ((ThemeTypography) composer.consume(LocalTypography.local)).titleStyle;
                    ComposeTextKt.text(title, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502);
                    long timestamp = item.timestamp;
                    // The pattern has day, month and 24-hour time but no year, so items in
                    // different years can look the same. It uses the device's default locale and
                    // time zone. The timestamp is read as milliseconds since the epoch, and a new
                    // formatter is built on every pass.
                    String date = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(new Date(timestamp));
                    TextStyle dateStyle = ((ThemeTypography) composer.consume(LocalTypography.local)).dateStyle;
                    ComposeTextKt.text(date, null, ((ColorsHolder) composer.consume(LocalContentColor.Current)).muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 65530);
                    // This closes the header row, so the subtitle below sits in the column under
                    // the title and date, not beside them.
                    composer.endGroup(true);
                    ComposeTextKt.text(item.subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer.consume(LocalTypography.local)).subtitleStyle, composer, 0, 0, 65534);
                    // This closes the text column; the next call closes the outer row.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                return unit;
            }
            case 8: {
                WarehouseSummary summary = (WarehouseSummary) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padding = androidx.compose.foundation.layout.a.k(baseModifier, 20.0f);
                    SpacingArrangement spacing = new SpacingArrangement(10.0f);
                    HorizontalAlignment start = AlignmentSpec.Start;
                    ColumnMeasurePolicy columnPolicy = ColumnLayout2.columnPolicy(spacing, start, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    NodeHolder locals = composer.currentNodeHolder();
                    Modifier materialized = ComposeUtils2.composeWithGroup(composer, padding);
                    Function0 factory = ComposeNodeSlots.Constructor;
                    // This body nests three nodes: the padded column, the header row inside it,
                    // and the label column inside that row.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = ComposeNodeSlots.SetMeasurePolicy;
                    ComposeNodeSetter.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = ComposeNodeSlots.SetLocals;
                    ComposeNodeSetter.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSlots.SetKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Builders.apply(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeSlots.SetModifier;
                    ComposeNodeSetter.set(composer, setModifier, materialized);
                    FillElement fillElement = androidx.compose.foundation.layout.c.a;
                    VerticalAlignment centerVertically = AlignmentSpec.CenterVertically;
                    ColumnLayout rowPolicy = BoxLayoutHelper.rowLayout(ReceiptScreens.Start, centerVertically, composer, 54);
                    int rowKeyHash = composer.compoundKeyHash;
                    NodeHolder rowLocals = composer.currentNodeHolder();
                    Modifier rowModifier = ComposeUtils2.composeWithGroup(composer, fillElement);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(composer, setPolicy, rowPolicy);
                    ComposeNodeSetter.set(composer, setLocals, rowLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        Builders.apply(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composer, setModifier, rowModifier);
                    ColumnMeasurePolicy innerPolicy = ColumnLayout2.columnPolicy(topArrangement, start, composer, 0);
                    int innerKeyHash = composer.compoundKeyHash;
                    NodeHolder innerLocals = composer.currentNodeHolder();
                    Modifier innerModifier = ComposeUtils2.composeWithGroup(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(composer, setPolicy, innerPolicy);
                    ComposeNodeSetter.set(composer, setLocals, innerLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(innerKeyHash))) {
                        Builders.apply(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composer, setModifier, innerModifier);
                    TextStyle valueStyle = ((ThemeTypography) composer.consume(LocalTypography.local)).valueStyle;
                    ComposeTextKt.text("Склад", null, ((ColorsHolder) composer.consume(LocalContentColor.Current)).tertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 6, 0, 65530);
                    // The count text is summary.name with the unit suffix appended. By Java string
                    // concatenation, a null name prints as "null" in front of the suffix.
                    String positions = summary.name + " поз.";
                    TextStyle captionStyle = ((ThemeTypography) composer.consume(LocalTypography.local)).captionStyle;
                    ComposeTextKt.text(positions, null, ColorHolder.withAlpha(0.8f, ((ColorsHolder) composer.consume(LocalContentColor.Current)).tertiary), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                    // This closes the label column, so the wallet icon becomes the row's next
                    // child after the labels.
                    composer.endGroup(true);
                    ImageVector walletIcon = KeyEventHelper.cachedAccountBalance;
                    if (walletIcon == null) {
                        // Build the filled wallet icon once and cache it.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.AccountBalanceWallet");
                        int fillType = FlagConstants.NONE;
                        SolidBrush brush = new SolidBrush(ColorHolder.DefaultColor);
                        PathBuilder path = new PathBuilder(2);
                        path.moveTo(21.0f, 18.0f);
                        path.verticalLineToRelative(1.0f);
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                        path.lineTo(5.0f, 21.0f);
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        path.lineTo(3.0f, 5.0f);
                        path.curveToRelative(0.0f, -1.1f, 0.89f, -2.0f, 2.0f, -2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        path.verticalLineToRelative(1.0f);
                        path.horizontalLineToRelative(-9.0f);
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(8.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(9.0f);
                        path.close();
                        path.moveTo(12.0f, 16.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.lineTo(22.0f, 8.0f);
                        path.lineTo(12.0f, 8.0f);
                        path.verticalLineToRelative(8.0f);
                        path.close();
                        path.moveTo(16.0f, 13.5f);
                        path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        path.reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f);
                        path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                        path.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, brush);
                        walletIcon = builder.build();
                        KeyEventHelper.cachedAccountBalance = walletIcon;
                    }
                    long tint = ((ColorsHolder) composer.consume(LocalContentColor.Current)).tertiary;
                    ComposableSurface.surface(walletIcon, null, androidx.compose.foundation.layout.c.k(baseModifier, 32.0f), tint, composer, 432, 0);
                    // This closes the header row, so the totals below are children of the outer
                    // column.
                    composer.endGroup(true);
                    // With VAT, the rows are the subtotal, the rate and amount, a divider, and
                    // then the total with its flag set to true. Without VAT, only the total row is
                    // shown. Separate group keys keep the two layouts in separate slots.
                    if (summary.hasVat) {
                        composer.startReplaceableGroup(656932366);
                        MetricRows.metric("Сумма без НДС", summary.subtotal, false, composer, 6, 4);
                        // The label is built from the rate placed between the two fixed pieces.
                        MetricRows.metric(TextFormat.surround(summary.vatRate, "НДС (", "%)"), summary.vatAmount, false, composer, 0, 4);
                        Dividers.divider(null, 0.0f, ColorHolder.withAlpha(0.2f, ((ColorsHolder) composer.consume(LocalContentColor.Current)).tertiary), composer, 0, 3);
                        MetricRows.metric("Итого с НДС", summary.total, true, composer, 390, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(657271816);
                        MetricRows.metric("Общая стоимость", summary.total, true, composer, 390, 0);
                        composer.endGroup(false);
                    }
                    // This closes the outer padded column opened at the top of this body.
                    composer.endGroup(true);
                }
                return unit;
            }
            case 9: {
                Context context = (Context) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padding = androidx.compose.foundation.layout.a.k(baseModifier, 4.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout2.columnPolicy(topArrangement, AlignmentSpec.Start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    NodeHolder locals = composer.currentNodeHolder();
                    Modifier materialized = ComposeUtils2.composeWithGroup(composer, padding);
                    Function0 factory = ComposeNodeSlots.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(composer, ComposeNodeSlots.SetMeasurePolicy, columnPolicy);
                    ComposeNodeSetter.set(composer, ComposeNodeSlots.SetLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSlots.SetKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Builders.apply(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composer, ComposeNodeSlots.SetModifier, materialized);
                    ImageVector termsIcon = DocumentIcons.document();
                    // Remembered values are read in call order, so the terms action and the
                    // privacy action occupy two consecutive slots. Both blocks must run on every
                    // pass and stay in this order, or each would read the other's stored action.
                    boolean termsInvalid = composer.changed(context);
                    Object termsAction = composer.rememberedValue();
                    if (termsInvalid || termsAction == empty) {
                        termsAction = new ContextAction(context, 2);
                        composer.updateRememberedValue(termsAction);
                    }
                    SubscriptionScreenComponents.InfoRow(termsIcon, "Условия использования", null, false, (ActionCallback) termsAction, composer, 48, 12);
                    Dividers.line(androidx.compose.foundation.layout.a.m(baseModifier, 16.0f, 0.0f, 2), 0.5f, 0L, composer, 54, 4);
                    ImageVector privacyIcon = PrivacyIcons.cachedPrivacyTip;
                    if (privacyIcon == null) {
                        // Build the filled privacy icon once and cache it.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PrivacyTip");
                        int fillType = FlagConstants.NONE;
                        SolidBrush brush = new SolidBrush(ColorHolder.DefaultColor);
                        PathBuilder path = new PathBuilder(2);
                        path.moveTo(12.0f, 1.0f);
                        path.lineTo(3.0f, 5.0f);
                        path.verticalLineToRelative(6.0f);
                        path.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        path.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        path.verticalLineTo(5.0f);
                        path.lineTo(12.0f, 1.0f);
                        path.lineTo(12.0f, 1.0f);
                        path.close();
                        path.moveTo(11.0f, 7.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineTo(7.0f);
                        path.close();
                        path.moveTo(11.0f, 11.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineTo(11.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, brush);
                        privacyIcon = builder.build();
                        PrivacyIcons.cachedPrivacyTip = privacyIcon;
                    }
                    // This is keyed on the same context as the terms action, so a new context
                    // rebuilds both actions.
                    boolean privacyInvalid = composer.changed(context);
                    Object privacyAction = composer.rememberedValue();
                    if (privacyInvalid || privacyAction == empty) {
                        privacyAction = new ContextAction(context, 3);
                        composer.updateRememberedValue(privacyAction);
                    }
                    SubscriptionScreenComponents.InfoRow(privacyIcon, "Конфиденциальность", null, false, (ActionCallback) privacyAction, composer, 48, 12);
                    composer.endGroup(true);
                }
                return unit;
            }
            case 10:
                return refreshSection(obj, obj2, obj3);
            // Kinds outside 0 to 10, including negative values, end up here and cast target to
            // AccountingTask.
            default: {
                AccountingTask task = (AccountingTask) captured;
                ComposerScope composer = (ComposerScope) obj2;
                int flags = (Integer) obj3;
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    // areEqual is null-safe, so a null status or any status other than "completed"
                    // counts as not completed and shows the longer label.
                    boolean completed = Intrinsics.areEqual(task.getStatus(), "completed");
                    String text = completed ? "В работу" : "Взять в работу";
                    ComposeTextKt.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
        }
    }
}
