/*
 * Compose screens for warehouse documents and personal folders, plus parsing of font-family XML
 * resources. renderWarehouseScreen obtains two view models and collects their UI state. It keeps
 * screen state in remembered slots: the current view, the folder dialog flag and folder, and a
 * pending PIN action. These delegates go to the top bar, content and body lambdas, which can read
 * and change them. When that state asks for it, the screen overlays a folder dialog or
 * renderPinDialog. renderDocumentCard and renderSearchBar draw a single card and a text field.
 * parseFontFamily builds either a provider request, using readCertificates, or a list of font
 * entries, and uses skipElement to pass over subtrees it does not read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.WarehouseDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class WarehouseComposables {
    public static final String[] SUPPORTED_MIME_TYPES = {
        "application/pdf",
        "image/*",
        "text/plain",
        "text/csv",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/rtf",
        "application/vnd.oasis.opendocument.text"
    };

    /**
     * Draws one document as a card. The type label and status label are computed here and passed
     * with the three callbacks into the card content.
     */
    public static final void renderDocumentCard(final WarehouseDocument document, final ActionCallback onClick, final ActionCallback onEdit, final ActionCallback onDelete, ComposerScope composer, final int $changed) {
        String statusText;
        String docType;
        composer.startRestartGroup(52052416);
        // Each argument adds one of two flag values depending on whether the composer saw it
        // change. shouldExecute uses the combined flags to decide whether the body runs or the
        // group is skipped.
        int $dirty = $changed | (composer.changed(document) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changedInstance(onEdit) ? 256 : 128) | (composer.changedInstance(onDelete) ? 2048 : 1024);
        if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // Only the exact docType "receipt" gets the first label; any other value gets the
            // second.
            if (o82.a(document.getDocType(), "receipt")) {
                docType = "\u041f\u0440\u0438\u0445\u043e\u0434";
            } else {
                docType = "\u0420\u0430\u0441\u0445\u043e\u0434";
            }
            // Known status codes get a display label, anything else is shown as is
            String status = document.getStatus();
            // Dispatches on the string's hash, then equals. Each hash test is paired with an
            // equals check, so a colliding string still falls through to its raw text. Example:
            // "draft" fails the first hash test and reaches the test paired with equals("draft");
            // "archived" matches no pair and is shown unchanged. The status must be non-null
            // because hashCode is called on it.
            int statusHash = status.hashCode();
            if (statusHash != -982450881) {
                if (statusHash != 95844769) {
                    if (statusHash == 476588369 && status.equals("cancelled")) {
                        statusText = "\u041e\u0442\u043c\u0435\u043d\u0451\u043d";
                    } else {
                        statusText = document.getStatus();
                    }
                } else if (status.equals("draft")) {
                    statusText = "\u0427\u0435\u0440\u043d\u043e\u0432\u0438\u043a";
                } else {
                    statusText = document.getStatus();
                }
            } else if (status.equals("posted")) {
                statusText = "\u041f\u0440\u043e\u0432\u0435\u0434\u0451\u043d";
            } else {
                statusText = document.getStatus();
            }
            UiModifier fill = androidx.compose.foundation.layout.c.a;
            // Only draft documents get the modifier built with onClick. Posted, cancelled and any
            // other status keep the plain companion modifier.
            boolean isDraft = o82.a(document.getStatus(), "draft");
            UiModifier companion = Modifier2.INSTANCE;
            CounterpartyField.card(fill.then(isDraft ? androidx.compose.foundation.a.e(companion, false, null, onClick, 7) : companion), null, null, null, w93.f(918104613, new ComposeContentBlock(document, docType, statusText, onClick, onEdit, onDelete), composer), composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a block holding the same four arguments and $changed.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda3(document, onClick, onEdit, onDelete, $changed, 6);
        }
    }

    /**
     * Lays out the documents and folders screen and overlays the folder dialog and the PIN dialog
     * when their state is set.
     */
    public static final void renderWarehouseScreen(final ActionCallback onBack, final ActionCallback onRefresh, final ActionCallback onSearch, final SelectionCallback onSelect, DocumentSource2 warehouseViewModel, FolderBrowserViewModel folderViewModel, ComposerScope composer, final int $changed) {
        composer.startRestartGroup(-55594665);
        // The two view-model parameters are not change-checked; a fixed flag value stands in for
        // them.
        int $dirty2 = $changed | (composer.changedInstance(onBack) ? 4 : 2) | (composer.changedInstance(onRefresh) ? 32 : 16) | (composer.changedInstance(onSearch) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024) | 73728;
        if (composer.shouldExecute($dirty2 & 1, ($dirty2 & 74899) != 74898)) {
            composer.startDefaults();
            // If the caller set the defaults bit and defaults are still valid, the passed view
            // models are kept. Otherwise both are looked up from the current ViewModelStoreOwner,
            // replacing whatever was passed in.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                s65 current2 = ViewModelStoreOwnerProvider.current(composer);
                // Without an owner, IllegalStates.fail is called; if it returns, this function
                // returns at once.
                if (current2 == null) {
                    IllegalStates.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelKey key = ViewModelFactoryProvider.creationKey(current2, composer);
                cu0 creationExtras = current2 instanceof kw1 ? ((kw1) current2).d() : au0.b;
                warehouseViewModel = (DocumentSource2) FinancialReportUiKt.createViewModel(sw3.a(DocumentSource2.class), current2, key, creationExtras, composer);
                s65 current3 = ViewModelStoreOwnerProvider.current(composer);
                if (current3 == null) {
                    IllegalStates.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelKey key2 = ViewModelFactoryProvider.creationKey(current3, composer);
                cu0 defaultCreationExtras = current3 instanceof kw1 ? ((kw1) current3).d() : au0.b;
                folderViewModel = (FolderBrowserViewModel) FinancialReportUiKt.createViewModel(sw3.a(FolderBrowserViewModel.class), current3, key2, defaultCreationExtras, composer);
            }
            composer.endDefaults();
            b03 documentsState = ComposeStateKt.collectAsState(warehouseViewModel.uiState, composer);
            b03 folderState = ComposeStateKt.collectAsState(folderViewModel.uiState, composer);
            // Remembered slots are read in call order, so each rememberedValue and
            // updateRememberedValue pair must keep its position. The EMPTY marker means the slot
            // has no value yet, and the initial state is stored then.
            Object rememberedValue2 = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (rememberedValue2 == empty) {
                // The current view starts as "warehouse"; topBarTitle treats "folders" as the
                // folder view.
                rememberedValue2 = ComposeStateKt.mutableStateOf("warehouse");
                composer.updateRememberedValue(rememberedValue2);
            }
            b03 currentView$delegate = (b03) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            String pinFolderName = null;
            if (rememberedValue3 == empty) {
                // A non-null LocalFolder here opens the folder dialog for that folder, with its
                // name prefilled.
                rememberedValue3 = ComposeStateKt.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            b03 folderForPin$delegate = (b03) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // This dialog flag and folderForPin together decide whether the folder dialog is
                // drawn.
                rememberedValue4 = ComposeStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue4);
            }
            b03 showCreateFolderDialog$delegate = (b03) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // Holds a PIN dialog type string; null means no PIN dialog is shown.
                rememberedValue5 = ComposeStateKt.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue5);
            }
            b03 pendingPinAction$delegate = (b03) rememberedValue5;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = EffectKt.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedValue6);
            }
            ht0 scope = (ht0) rememberedValue6;
            RequestPermissionContract contract = new RequestPermissionContract(1);
            boolean folderViewModelChanged = composer.changedInstance(folderViewModel);
            Object rememberedValue7 = composer.rememberedValue();
            // The result handler is rebuilt whenever folderViewModel changes, so it holds the
            // current view model.
            if (folderViewModelChanged || rememberedValue7 == empty) {
                rememberedValue7 = new PermissionResultHandler(folderViewModel, 2);
                composer.updateRememberedValue(rememberedValue7);
            }
            PermissionRequester requestPin = PermissionComposables.rememberPermissionRequester(contract, (ValueCallback) rememberedValue7, composer, 0);
            // In the folders view with an open folder, the title is that folder's name. In the
            // folders view with no open folder, it is the folders label. Any other view gets the
            // documents label. Example: view "warehouse" gives the documents label even when a
            // folder is open.
            String topBarTitle = (!o82.a((String) currentView$delegate.getValue(), "folders") || ((UiState2) folderState.getValue()).currentFolder == null) ? o82.a((String) currentView$delegate.getValue(), "folders") ? "\u041c\u043e\u0438 \u043f\u0430\u043f\u043a\u0438" : "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b" : ((UiState2) folderState.getValue()).currentFolder.getName();
            j34.b(null, w93.f(-1227257325, new ComposableContentLambda(topBarTitle, folderState, folderViewModel, onBack, currentView$delegate, pendingPinAction$delegate), composer), null, null, w93.f(-43639760, new FolderListContent(folderState, currentView$delegate, onRefresh, onSearch, showCreateFolderDialog$delegate, folderForPin$delegate, requestPin), composer), 0, 0L, 0L, null, w93.f(-1796769176, new AuthFlowContent(documentsState, onSelect, warehouseViewModel, folderViewModel, scope, context, currentView$delegate, folderState, showCreateFolderDialog$delegate, folderForPin$delegate, pendingPinAction$delegate), composer), composer, 805330992, 493);
            LocalFolder aForPin = (LocalFolder) folderForPin$delegate.getValue();
            // The dialog is skipped only when the flag is false and no folder is set. The two
            // replace groups use different keys, so each branch keeps its own slot layout.
            if (!(Boolean) showCreateFolderDialog$delegate.getValue() && aForPin == null) {
                composer.startReplaceGroup(1646569739);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1645268545);
                boolean showCreateFolderDialog = (Boolean) showCreateFolderDialog$delegate.getValue();
                Long forPinId = aForPin != null ? Long.valueOf(aForPin.getId()) : null;
                // The name field state is recreated when the flag or the folder id changes. It is
                // seeded with the folder's name when a folder is set, else with an empty string.
                // Example: a folder named X starts the field as X; creating starts it empty.
                boolean z3 = composer.changed(showCreateFolderDialog) | composer.changed(forPinId);
                Object rememberedValue = composer.rememberedValue();
                if (z3 || rememberedValue == empty) {
                    if (aForPin != null) {
                        pinFolderName = aForPin.getName();
                    }
                    rememberedValue = ComposeStateKt.mutableStateOf(pinFolderName == null ? "" : pinFolderName);
                    composer.updateRememberedValue(rememberedValue);
                }
                b03 folderName$delegate = (b03) rememberedValue;
                Object rememberedValue8 = composer.rememberedValue();
                if (rememberedValue8 == empty) {
                    // The close callback is remembered once and works on both dialog delegates.
                    rememberedValue8 = new ChatStateAction(showCreateFolderDialog$delegate, folderForPin$delegate, 2);
                    composer.updateRememberedValue(rememberedValue8);
                }
                ActionCallback oClose2 = (ActionCallback) rememberedValue8;
                ComposableContent composableLambda2 = w93.f(1636445412, new ComposableContentLambda(folderViewModel, folderName$delegate, aForPin, folderState, showCreateFolderDialog$delegate, folderForPin$delegate), composer);
                ComposableContent lambda2 = w93.f(-331359514, new ComposeContentLambda(showCreateFolderDialog$delegate, 12, folderForPin$delegate), composer);
                ComposableContent lambda3 = w93.f(1995802856, new ScreenContentLambda4(showCreateFolderDialog$delegate, 5), composer);
                ComposableContent composableLambda4 = w93.f(-1135583255, new ScreenContentLambda4(folderName$delegate, 6), composer);
                a06.a(oClose2, composableLambda2, null, lambda2, null, lambda3, composableLambda4, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
            // A non-null value is used as the dialog type for renderPinDialog.
            String value = (String) pendingPinAction$delegate.getValue();
            if (value == null) {
                composer.startReplaceGroup(1646602009);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1646602010);
                // The folder state's hasPin flag is passed on as isPinned.
                boolean value2 = ((UiState2) folderState.getValue()).hasPin;
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == empty) {
                    // Created once; this ClearAction on the pending-action delegate is passed as
                    // the third argument of renderPinDialog.
                    rememberedValue9 = new ClearAction(pendingPinAction$delegate, 15);
                    composer.updateRememberedValue(rememberedValue9);
                }
                ActionCallback oClose = (ActionCallback) rememberedValue9;
                boolean pinInputsChanged = composer.changed(value) | composer.changedInstance(folderViewModel);
                Object rememberedValue10 = composer.rememberedValue();
                // Rebuilt when the action string or the view model changes, so it holds the
                // current pair.
                if (pinInputsChanged || rememberedValue10 == empty) {
                    rememberedValue10 = new PinDialogContent(value, folderViewModel, pendingPinAction$delegate);
                    composer.updateRememberedValue(rememberedValue10);
                }
                renderPinDialog(value, value2, oClose, (ComposableRenderer) rememberedValue10, composer, 384);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableContentLambda(onBack, onRefresh, onSearch, onSelect, warehouseViewModel, folderViewModel, $changed);
        }
    }

    /**
     * Shows a PIN dialog whose title and validity depend on dialogType. The dialog handles
     * "remove", "change", and any other value, which means setting a PIN.
     */
    public static final void renderPinDialog(final String dialogType, final boolean isPinned, final ActionCallback onSubmit, final ComposableRenderer onCancel, ComposerScope composer, final int $changed) {
        composer.startRestartGroup(-580519647);
        // onSubmit adds no change flag; only dialogType, isPinned and onCancel are compared.
        int $dirty = $changed | (composer.changed(dialogType) ? 4 : 2) | (composer.changed(isPinned) ? 32 : 16) | (composer.changedInstance(onCancel) ? 2048 : 1024);
        boolean pinValid = false;
        if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = ComposeStateKt.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue);
            }
            // authProvider is the field checked for "remove" and checked first for "change". All
            // three text states start empty and are kept across recompositions.
            final b03 authProvider = (b03) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = ComposeStateKt.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue2);
            }
            final b03 maybePin$delegate = (b03) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = ComposeStateKt.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue3);
            }
            final b03 confirmPin$delegate = (b03) rememberedValue3;
            String title = dialogType.equals("change") ? "\u0421\u043c\u0435\u043d\u0438\u0442\u044c PIN" : dialogType.equals("remove") ? "\u0421\u043d\u044f\u0442\u044c PIN" : "PIN \u043d\u0430 \u00ab\u041c\u043e\u0438 \u043f\u0430\u043f\u043a\u0438\u00bb";
            // A PIN is 4 to 6 characters; a new PIN must match its confirmation
            if (dialogType.equals("remove")) {
                // Lengths count chars: 4 <= length < 7 accepts 4, 5 or 6. Example: "1234" is
                // valid, while "123" and "1234567" are not.
                int length = ((String) authProvider.getValue()).length();
                if (4 <= length && length < 7) {
                    pinValid = true;
                }
            } else if (dialogType.equals("change")) {
                // Both the first field and the new PIN must be in range, and o82.a must accept the
                // new PIN and its confirmation. Example: first "1111", new "2222", confirmation
                // "2223" stays invalid.
                int length = ((String) authProvider.getValue()).length();
                if (4 <= length && length < 7) {
                    int newLength = ((String) maybePin$delegate.getValue()).length();
                    if (4 <= newLength && newLength < 7 && o82.a((String) maybePin$delegate.getValue(), (String) confirmPin$delegate.getValue())) {
                        pinValid = true;
                    }
                }
            } else {
                // Any other type checks only the new PIN and its confirmation; authProvider is
                // ignored.
                int length = ((String) maybePin$delegate.getValue()).length();
                if (4 <= length && length < 7 && o82.a((String) maybePin$delegate.getValue(), (String) confirmPin$delegate.getValue())) {
                    pinValid = true;
                }
            }
            // pinValid and isPinned go into the body lambda together with all three field
            // delegates; the title lambda gets the chosen title.
            a06.a(onSubmit, w93.f(-734787223, new PinDialogBody(pinValid, isPinned, onCancel, authProvider, maybePin$delegate, confirmPin$delegate, dialogType), composer), null, w93.f(-308232725, new ActionLambda(17, onSubmit), composer), null, w93.f(118321773, new TextLabelContent(title, 7), composer), w93.f(-1815884626, new ContentLambda3(dialogType, authProvider, maybePin$delegate, confirmPin$delegate), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PinDialogBlock(dialogType, isPinned, onSubmit, onCancel, $changed);
        }
    }

    /**
     * Draws a full-width text field bound to query, with hint as its label.
     */
    public static final void renderSearchBar(final String query, final ValueCallback onSearch, final String hint, ComposerScope composer, final int $changed) {
        composer.startRestartGroup(-1299006089);
        // Only query is change-checked; onSearch and hint add nothing to the flags.
        int $dirty = $changed | (composer.changed(query) ? 4 : 2);
        if (composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            ch3 interactionSource = new ch3();
            KeyboardOptionsConfig keyboardOptionsConfig = new KeyboardOptionsConfig(8, 0, 123);
            FillElement fill = androidx.compose.foundation.layout.c.a;
            Object p8 = composer.rememberedValue();
            // The change handler is created on first composition and stays in its slot, so later
            // compositions keep the handler built with the first onSearch.
            if (p8 == ComposerConstants.EMPTY) {
                p8 = new ValueChangeHandler(7, onSearch);
                composer.updateRememberedValue(p8);
            }
            // ($dirty & 14) passes on only query's flag bits, the ones set at the top.
            CounterpartyField.textField(query, (ValueCallback) p8, fill, false, false, null, w93.f(378013981, new TextLabelContent(hint, 6), composer), null, null, null, null, null, false, interactionSource, keyboardOptionsConfig, null, true, 0, 0, null, null, null, composer, ($dirty & 14) | 1573248, 12779520, 8208312);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaContent(query, onSearch, hint, $changed, 5);
        }
    }

    /**
     * Returns a holder constructed with a null argument.
     */
    public static FontRequestHolder createDefault() {
        return new FontRequestHolder(null);
    }

    /**
     * Uses XmlPullParser event codes: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG. Returns null when
     * a font-family lists no font element.
     */
    public static FontFamilyResult parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int next;
        // Skips leading events until the first start tag; reaching the end of the document first
        // throws.
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws unless the current event is a start tag named font-family.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.FONT_FAMILY);
            String authority = array.getString(0);
            String packageName = array.getString(4);
            String query = array.getString(5);
            // Defaults when an attribute is absent: certificates id 0, fetch strategy 1, timeout
            // 500.
            int certificatesId = array.getResourceId(1, 0);
            int fetchStrategy = array.getInteger(2, 1);
            int fetchTimeout = array.getInteger(3, 500);
            String systemFontFamilyName = array.getString(6);
            array.recycle();
            // All three of authority, package and query must be present for a provider request.
            // Its children are then skipped and certificates are read from certificatesId. Missing
            // any one of them falls back to reading font children.
            if (authority != null && packageName != null && query != null) {
                while (parser.next() != 3) {
                    skipElement(parser);
                }
                return new FontFamilyImpl(new FontProviderRequest(authority, packageName, query, readCertificates(resources, certificatesId)), fetchStrategy, fetchTimeout, systemFontFamilyName);
            }
            ArrayList arrayList = new ArrayList();
            // Reads until font-family's end tag. Only start tags are examined, and elements other
            // than font are skipped with their children.
            while (parser.next() != 3) {
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("font")) {
                        TypedArray array2 = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.FONT_FAMILY_FONT);
                        // Each attribute is taken from a preferred index when present, else from a
                        // fallback index. Weight defaults to 400, italic is true only for the
                        // value 1, and ttcIndex defaults to 0. Example: with neither weight index
                        // set, weight is 400.
                        int weight = array2.getInt(array2.hasValue(8) ? 8 : 1, 400);
                        boolean italic = 1 == array2.getInt(array2.hasValue(6) ? 6 : 2, 0);
                        int ttcIndexAttr = array2.hasValue(9) ? 9 : 3;
                        int variationSettingsAttr = 7;
                        if (!array2.hasValue(7)) {
                            variationSettingsAttr = 4;
                        }
                        String variationSettings = array2.getString(variationSettingsAttr);
                        int ttcIndex = array2.getInt(ttcIndexAttr, 0);
                        int fontAttr;
                        // The same index supplies both the font resource id and the file name
                        // string.
                        if (array2.hasValue(5)) {
                            fontAttr = 5;
                        } else {
                            fontAttr = 0;
                        }
                        int fontResourceId = array2.getResourceId(fontAttr, 0);
                        String fileName = array2.getString(fontAttr);
                        array2.recycle();
                        // Consumes the font element's children so the outer loop resumes after its
                        // end tag.
                        while (parser.next() != 3) {
                            skipElement(parser);
                        }
                        arrayList.add(new FontEntry(weight, ttcIndex, fontResourceId, fileName, variationSettings, italic));
                    } else {
                        skipElement(parser);
                    }
                }
            }
            // An empty list yields null rather than an empty collection.
            return arrayList.isEmpty() ? null : new FontFamilyCollection((FontEntry[]) arrayList.toArray(new FontEntry[0]));
        }
        skipElement(parser);
        return null;
    }

    /**
     * Builds a list of certificate sets, each a list of Base64-decoded byte arrays. Id 0 or an
     * empty array gives an empty list.
     */
    public static List readCertificates(Resources resources, int certificatesId) {
        if (certificatesId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray typedArray = resources.obtainTypedArray(certificatesId);
        try {
            if (typedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList<List> result = new ArrayList();
            // An array of references holds several certificate sets, otherwise it is one set
            if (FontResourceParser.getType(typedArray, 0) == 1) {
                for (int i = 0; i < typedArray.length(); i++) {
                    // Zero ids are skipped, so a set is added only for each non-zero reference.
                    int id = typedArray.getResourceId(i, 0);
                    if (id != 0) {
                        String[] asStringArray = resources.getStringArray(id);
                        ArrayList certSet = new ArrayList();
                        for (String cert : asStringArray) {
                            // Flag 0 is Base64.DEFAULT.
                            certSet.add(Base64.decode(cert, 0));
                        }
                        result.add(certSet);
                    }
                }
            } else {
                // The whole resource is read as a string array and forms a single set.
                String[] asStringArray = resources.getStringArray(certificatesId);
                ArrayList certSet = new ArrayList();
                for (String cert : asStringArray) {
                    certSet.add(Base64.decode(cert, 0));
                }
                result.add(certSet);
            }
            return result;
        } finally {
            // Recycled on every exit, including the early return for an empty array.
            typedArray.recycle();
        }
    }

    // Skips the current element together with all nested elements
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Counts open elements, starting from the one already entered. Example: at <a> in
        // <a><b/></a>, <b> makes 2, </b> makes 1, and </a> makes 0, so the loop ends after
        // consuming </a>.
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }
}
