/*
 * Supplies the body of each item in lazy lists and grids, with type choosing the kind of row:
 * organization chips, chat media tiles, warehouse document cards, document type rows, local search
 * hits or local files. Each call receives an item scope, an index into items, a composer and
 * change flags. It records whether the scope and index changed, skips when the composer allows it,
 * and otherwise reads the item at that index and draws it inside a replace group. Click handlers
 * are cached in remembered composer slots and rebuilt only when their inputs change, so the order
 * of those slots must stay fixed.
 */
package unnamed;

import android.content.Context;

import com.seltezo.control.domain.ChatMediaItem;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.LocalFile;
import com.seltezo.control.domain.LocalSearchHit;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.WarehouseDocument;

import java.util.List;

public final class ListItemContentLambda extends AbstractLambda implements ArrayFunction3 {
    /**
     * Second captured value, typed by type: a ValueHolder of ReportsScreenState for 0, a
     * ValueHolder for 1 and the default, a DocumentSource for 2, and a UnaryFunction for 3 and 4.
     */
    public final Object state;
    /**
     * Items looked up by the index argument; the element type must match type, or the cast in that
     * branch fails.
     */
    public final List items;
    /**
     * First captured value, also typed by type: a ReportViewModel for 0, a Context for 1, a
     * BinaryFunction for 2, an ActionCallback for 3 and a UnaryFunction for 4 and the default.
     */
    public final Object onOpen;
    /**
     * Selects the branch of invoke: 0 to 4 pick specific rows, and any other value falls through
     * to the local-file branch.
     */
    public final int type;

    public ListItemContentLambda(List list, Object obj, Object obj2, int i) {
        // Passes 4, the number of arguments invoke takes.
        super(4);
        this.type = i;
        this.items = list;
        this.onOpen = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0: {
                ListItemScope itemScope = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                ComposerScope composer = (ComposerScope) obj3;
                int flags = ((Number) obj4).intValue();
                ReportViewModel reportViewModel = (ReportViewModel) this.onOpen;
                // Bits 2 and 4 record whether the scope is unchanged or changed; the composer is
                // asked only when the caller left both clear, so an answer the caller supplied is
                // kept.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                // Does the same for the index, using 16 for unchanged and 32 for changed.
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // Skips only when the flags under mask 147 read exactly 146 (bits 2, 16 and 128
                // set, bit 1 clear) and the composer reports skipping; scope unchanged (2), index
                // unchanged (16) plus 128 gives 146.
                if ((flags & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Organization organization = (Organization) this.items.get(index);
                    // The fixed key gives this item's output its own group, which the endGroup on
                    // the same path closes.
                    composer.startReplaceGroup(1582462081);
                    int id = organization.getId();
                    // An organization is selected only when the state holds a non-null id equal to
                    // its own, so a null id leaves every chip unselected.
                    Integer selectedId = ((ReportsScreenState) ((ValueHolder) this.state).getValue()).selectedOrganizationId;
                    boolean selected = selectedId != null && id == selectedId.intValue();
                    boolean changed = composer.changedInstance(reportViewModel) | composer.changed(organization);
                    Object onClick = composer.rememberedValue();
                    // The handler is rebuilt when the view model instance or the organization
                    // changed, or when the slot is still empty on first composition; otherwise the
                    // cached one is reused.
                    if (changed || onClick == emptyMarker) {
                        onClick = new ItemClickLambda(reportViewModel, 0, organization);
                        composer.updateRememberedValue(onClick);
                    }
                    // The selected icon is passed only for the selected chip, and the chip label
                    // is a remembered lambda built from this organization.
                    ButtonComposable.selectableChip(selected, (ActionCallback) onClick, ComposableLambdas.remember(-1972211498, new ChipLabelLambda(0, organization), composer), null, false, selected ? ChipIcons.selectedIcon : null, Shapes.defaultShape, null, null, null, null, composer, 384, 3928);
                    composer.endGroup(false);
                }
                return unit;
            }
            case 1: {
                GridItemScope itemScope = (GridItemScope) obj;
                int index = ((Number) obj2).intValue();
                ComposerScope composer = (ComposerScope) obj3;
                int flags = ((Number) obj4).intValue();
                Context context = (Context) this.onOpen;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if ((flags & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatMediaItem item = (ChatMediaItem) this.items.get(index);
                    composer.startReplaceGroup(25166950);
                    // Falls back to the raw file path when resolve returns null, so path holds the
                    // resolved value whenever there is one.
                    String path = FileUrls.resolve(item.getFilePath());
                    if (path == null) {
                        path = item.getFilePath();
                    }
                    // Only a file type equal to image takes the image branch; every other type
                    // gets a generic document tile.
                    boolean isImage = Equality.areEqual(item.getFileType(), "image");
                    EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
                    if (isImage) {
                        // The image and file branches use different group keys, so an item that
                        // switches between them has its content replaced rather than sharing slots
                        // with the other branch.
                        composer.startReplaceGroup(25242682);
                        UiModifier clipped = ClipModifiers.clip(androidx.compose.foundation.layout.a.d(modifierRoot), Shapes.rounded(8.0f));
                        boolean pathChanged = composer.changed(path);
                        Object onClick = composer.rememberedValue();
                        // The media click handler depends only on path, so it is rebuilt only when
                        // the path changes or on first use.
                        if (pathChanged || onClick == emptyMarker) {
                            onClick = new MediaClickLambda(path, (ValueHolder) this.state, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        RemoteImage.show(path, androidx.compose.foundation.a.e(clipped, false, null, (ActionCallback) onClick, 7), ImageScales.defaultScale, composer, 1572912);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(25742588);
                        UiModifier filled = androidx.compose.foundation.layout.a.d(modifierRoot);
                        boolean pathChanged = composer.changed(path);
                        // The item scope counts as changed if the caller says so or the composer reports a change.
                        boolean scopeChanged = (((flags & 14) ^ 6) > 4 && composer.changed(itemScope)) || (flags & 6) == 4;
                        // Worked case for the scope test: if flags & 14 is 4, then 4 ^ 6 is 2,
                        // which is not above 4, so the composer is not asked and (flags & 6) == 4
                        // marks the scope changed; with 2, both tests fail.
                        boolean changed = scopeChanged | pathChanged | composer.changedInstance(context);
                        Object onClick = composer.rememberedValue();
                        // The tile's handler captures the scope, path and context, so a change in
                        // any of them rebuilds it.
                        if (changed || onClick == emptyMarker) {
                            onClick = new ItemClickLambda(itemScope, path, context);
                            composer.updateRememberedValue(onClick);
                        }
                        FileTile.draw(androidx.compose.foundation.a.e(filled, false, null, (ActionCallback) onClick, 7), null, null, null, null, AppIcons.document, composer, 196608, 30);
                        composer.endGroup(false);
                    }
                    // Closes the outer group opened before the branch, after each branch has
                    // closed its own inner group.
                    composer.endGroup(false);
                }
                return unit;
            }
            case 2: {
                ListItemScope itemScope = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                ComposerScope composer = (ComposerScope) obj3;
                int flags = ((Number) obj4).intValue();
                BinaryFunction onDocumentClick = (BinaryFunction) this.onOpen;
                DocumentSource documentSource = (DocumentSource) this.state;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if ((flags & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    WarehouseDocument warehouseDocument = (WarehouseDocument) this.items.get(index);
                    composer.startReplaceGroup(659172307);
                    // This branch keeps three remembered slots in fixed order: open, first
                    // document action, second document action; each is rebuilt only when its own
                    // inputs change.
                    boolean openChanged = composer.changed(warehouseDocument) | composer.changed(onDocumentClick);
                    Object openAction = composer.rememberedValue();
                    if (openChanged || openAction == emptyMarker) {
                        openAction = new ItemClickLambda(warehouseDocument, 5, onDocumentClick);
                        composer.updateRememberedValue(openAction);
                    }
                    ActionCallback actionCallback = (ActionCallback) openAction;
                    // The two document actions differ only in their last argument, 0 or 1, and
                    // share the same inputs, so they are rebuilt together.
                    boolean firstChanged = composer.changedInstance(documentSource) | composer.changed(warehouseDocument);
                    Object firstAction = composer.rememberedValue();
                    if (firstChanged || firstAction == emptyMarker) {
                        firstAction = new DocumentActionLambda(documentSource, warehouseDocument, 0);
                        composer.updateRememberedValue(firstAction);
                    }
                    ActionCallback actionCallback2 = (ActionCallback) firstAction;
                    boolean secondChanged = composer.changedInstance(documentSource) | composer.changed(warehouseDocument);
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == emptyMarker) {
                        secondAction = new DocumentActionLambda(documentSource, warehouseDocument, 1);
                        composer.updateRememberedValue(secondAction);
                    }
                    WarehouseComposables.renderDocumentCard(warehouseDocument, actionCallback, actionCallback2, (ActionCallback) secondAction, composer, 0);
                    composer.endGroup(false);
                }
                return unit;
            }
            case 3: {
                ListItemScope itemScope = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                ComposerScope composer = (ComposerScope) obj3;
                int flags = ((Number) obj4).intValue();
                UnaryFunction onSelect = (UnaryFunction) this.state;
                ActionCallback onDone = (ActionCallback) this.onOpen;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if ((flags & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EdmDocumentType documentType = (EdmDocumentType) this.items.get(index);
                    composer.startReplaceGroup(-2042004124);
                    // The row handler is rebuilt when the document type, the completion callback
                    // or the selection callback changes.
                    boolean changed = composer.changed(documentType) | composer.changed(onDone) | composer.changed(onSelect);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyMarker) {
                        onClick = new SelectItemLambda(documentType, onDone, onSelect, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    DocumentTypeRow.render(documentType, (ActionCallback) onClick, composer, 0);
                    composer.endGroup(false);
                }
                return unit;
            }
            case 4: {
                ListItemScope itemScope = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                ComposerScope composer = (ComposerScope) obj3;
                int flags = ((Number) obj4).intValue();
                UnaryFunction onSelect = (UnaryFunction) this.state;
                UnaryFunction onHitClick = (UnaryFunction) this.onOpen;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if ((flags & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LocalSearchHit hit = (LocalSearchHit) this.items.get(index);
                    composer.startReplaceGroup(-834730652);
                    // Search hits follow the same rule: the handler is rebuilt when the hit or
                    // either callback changes.
                    boolean changed = composer.changed(hit) | composer.changed(onHitClick) | composer.changed(onSelect);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyMarker) {
                        onClick = new SelectItemLambda(hit, onHitClick, onSelect);
                        composer.updateRememberedValue(onClick);
                    }
                    LocalFileComposables.searchHitRow(hit, (ActionCallback) onClick, composer, 0);
                    composer.endGroup(false);
                }
                return unit;
            }
            // Handles every type other than 0 to 4 by drawing local file rows.
            default: {
                ListItemScope itemScope = (ListItemScope) obj;
                int index = ((Number) obj2).intValue();
                ComposerScope composer = (ComposerScope) obj3;
                int flags = ((Number) obj4).intValue();
                UnaryFunction onFileClick = (UnaryFunction) this.onOpen;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                if ((flags & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LocalFile file = (LocalFile) this.items.get(index);
                    composer.startReplaceGroup(584505206);
                    // First slot holds the open handler, keyed on the click callback and the file.
                    boolean openChanged = composer.changed(onFileClick) | composer.changed(file);
                    Object openAction = composer.rememberedValue();
                    if (openChanged || openAction == emptyMarker) {
                        openAction = new ItemClickLambda(onFileClick, 10, file);
                        composer.updateRememberedValue(openAction);
                    }
                    ActionCallback actionCallback = (ActionCallback) openAction;
                    // The second slot is keyed only on the file; the ValueHolder in state is
                    // captured but not compared, so a new holder on its own does not rebuild the
                    // handler.
                    boolean fileChanged = composer.changed(file);
                    Object secondAction = composer.rememberedValue();
                    if (fileChanged || secondAction == emptyMarker) {
                        secondAction = new ItemClickLambda(file, 11, (ValueHolder) this.state);
                        composer.updateRememberedValue(secondAction);
                    }
                    LocalFileComposables.fileRow(file, actionCallback, (ActionCallback) secondAction, composer, 0);
                    composer.endGroup(false);
                }
                return unit;
            }
        }
    }
}
