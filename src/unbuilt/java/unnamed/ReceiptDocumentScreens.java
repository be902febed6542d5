/*
 * Builds the screens of a receipt-capture flow with Jetpack Compose: choosing a photo or a file as
 * the document source, the main receipt form with its dialogs and activity launchers, the list of
 * receipt items, and the summary of recognised items. showReceiptScreen owns the screen-level
 * state: dropdown expansion, the item being edited, the dialog flag, the capture URI and a picked
 * value. It passes that state, with four launchers, to lambda objects that draw the content.
 * showSourceStep draws its two source buttons through showCameraButton, and showItemsSection and
 * showRecognizedItemsSummary both draw each item through showReceiptItemRow. Every composable here
 * has the same shape: it folds each argument's comparison into $dirty bit slots, either runs the
 * body or calls T, and then attaches an update object holding the same arguments to the group that
 * u() returns.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.ReceiptItem;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static functions and, being abstract, cannot be instantiated itself.
 */
public abstract class ReceiptDocumentScreens {

    /**
     * Draws the source-selection step. While isProcessing is true it shows a 48-unit element and
     * the text "AI is analysing the document...". Otherwise it shows an 80-unit badge, a title, a
     * hint and a row with two buttons wired to onCameraClick and onGalleryClick.
     */
    public static final void showSourceStep(boolean isProcessing, ir1 onCameraClick, ir1 onGalleryClick, rl0 $composer, int $changed) {
        // getClass() on a null reference throws NullPointerException, so a null callback fails
        // here before b0 opens any group.
        onCameraClick.getClass();
        onGalleryClick.getClass();
        $composer.b0(1365601215);
        // Each argument gets a three-bit slot: isProcessing in bits 1-3, onCameraClick in bits 4-6
        // and onGalleryClick in bits 7-9. A slot holds the larger value (4, 32, 256) when its
        // check reports a difference and the smaller one (2, 16, 128) otherwise. Every slot is
        // checked on every call, whatever $changed already holds.
        int $dirty = $changed | ($composer.h(isProcessing) ? 4 : 2) | ($composer.i(onCameraClick) ? 32 : 16) | ($composer.i(onGalleryClick) ? 256 : 128);
        // The mask 0x93 (147) keeps bit 0 and the low bit of each slot. If all three checks give
        // the smaller values, the masked value is 2+16+128 = 146 and the second argument is false.
        // If only onCameraClick differs, it gives 32, so 2|32|128 masked is 130 and the argument
        // becomes true.
        if ($composer.Q($dirty & 1, ($dirty & 0x93) != 146)) {
            jx2 paddedModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.a, 0.0F, 40.0F, 1);
            dv centerAlignment = xf0.Y;
            vh0 columnMeasurePolicy = th0.a(n82.c, centerAlignment, $composer, 48);
            // compositeKeyHash and localMap are read before d0 opens the column node. They are
            // then written onto that node through the gl0 setters, together with the measure
            // policy and the materialised modifier.
            int compositeKeyHash = $composer.P;
            fi3 localMap = $composer.m();
            jx2 materializedModifier = kd6.d($composer, paddedModifier);
            hl0.h_2.getClass();
            m32 nodeFactory = gl0.b;
            $composer.d0();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.m0();
            }
            pk0 setMeasurePolicy = gl0.f;
            sw5.c($composer, setMeasurePolicy, columnMeasurePolicy);
            pk0 setLocalMap = gl0.e;
            sw5.c($composer, setLocalMap, localMap);
            pk0 setCompositeKeyHash = gl0.g;
            // The key-hash setter runs only when O is set or when the value N returns differs from
            // compositeKeyHash, so a node that already carries this hash is not written again.
            if ($composer.O || !o82.a($composer.N(), compositeKeyHash)) {
                b20.r(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }
            pk0 setModifier = gl0.d;
            sw5.c($composer, setModifier, materializedModifier);
            gx2 modifier = gx2.a;
            // Each branch opens its own Z group with a distinct key and closes it with q(false)
            // before the branch ends.
            if (isProcessing) {
                $composer.Z(-581642047);
                dr3.a(androidx.compose.foundation.layout.c.k(modifier, 48.0F), 0L, 4.0F, 0L, 0, $composer, 390, 26);
                ih5.a($composer, androidx.compose.foundation.layout.c.e(modifier, 24.0F));
                // The text reads "AI is analysing the document..." and uses style field j of the
                // typography read from iz4.a.
                xs4.b("ИИ анализирует документ...",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) $composer.k(iz4.a)).j, $composer, 6, 0, 65534);
                $composer.q(false);
            } else {
                $composer.Z(-581377276);
                jx2 badgeModifier = androidx.compose.foundation.layout.c.k(modifier, 80.0F);
                t04 badgeShape = u04.a(24.0F);
                dg4 localColorScheme = lh0.a;
                // The badge colour is derived from the colour scheme's field a through gh0.b with
                // factor 0.1. Its content is the shared ClickHandler.documentBadgeContent, not a
                // lambda made per call.
                uj4.a(badgeModifier, badgeShape, gh0.b(0.1F, ((kh0) $composer.k(localColorScheme)).a), 0L, 0.0F, 0.0F, null,
                        ClickHandler.documentBadgeContent, $composer, 12582918, 120);
                ih5.a($composer, androidx.compose.foundation.layout.c.e(modifier, 24.0F));
                dg4 localTypography = iz4.a;
                ot4 titleStyle = ((gz4) $composer.k(localTypography)).h;
                // The title reads "Upload a document for recognition" and is weighted with mp1.Q.
                // The hint below reads "AI will automatically extract goods, prices and VAT" in
                // colour gh0.c.
                xs4.b("Загрузите документ для распознавания",
                        null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 196614, 0, 65502);
                ot4 hintStyle = ((gz4) $composer.k(localTypography)).l;
                xs4.b("ИИ автоматически извлечет товары, цены и НДС",
                        null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, $composer, 390, 0, 65530);
                ih5.a($composer, androidx.compose.foundation.layout.c.e(modifier, 32.0F));
                b14 rowMeasurePolicy = a14.a(new vl(16.0F), xf0.U, $composer, 6);
                // Opens the row node that holds the two source buttons. It repeats the column's
                // node setup with the same nodeFactory and setters, but with its own key hash,
                // locals and modifier.
                int rowKeyHash = $composer.P;
                fi3 rowLocalMap = $composer.m();
                jx2 rowModifier = kd6.d($composer, modifier);
                $composer.d0();
                if ($composer.O) {
                    $composer.l(nodeFactory);
                } else {
                    $composer.m0();
                }
                sw5.c($composer, setMeasurePolicy, rowMeasurePolicy);
                sw5.c($composer, setLocalMap, rowLocalMap);
                if ($composer.O || !o82.a($composer.N(), rowKeyHash)) {
                    b20.r(rowKeyHash, $composer, rowKeyHash, setCompositeKeyHash);
                }
                sw5.c($composer, setModifier, rowModifier);
                // $dirty << 3 & 0x380 moves onCameraClick's slot (bits 4-6) into bits 7-9, which
                // is the onClick slot of showCameraButton. The 0x30 fills the label slot, so the
                // constant "Камера" (Camera) is not compared. For example, a changed onCameraClick
                // puts 32 in $dirty, and the shift turns it into 256, the changed value for
                // onClick.
                showCameraButton(la6.d(), "Камера", onCameraClick, ((kh0) $composer.k(localColorScheme)).a, $composer, $dirty << 3 & 0x380 | 0x30);
                a42 uploadIcon = uw5.a;
                // uw5.a is a static field, so the icon is built on the first call in the process
                // and every later call reuses that same object.
                if (uploadIcon == null) {
                    // Builds and caches the "upload file" vector icon on first use
                    z32 iconBuilder = new z32("Filled.UploadFile");
                    int defaultFillType = g45.a;
                    je4 fill = new je4(gh0.b);
                    pq1 path = b20.d(14.0F, 2.0F, 6.0F, 2.0F);
                    path.f(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    path.j(4.0F, 20.0F);
                    path.f(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                    path.j(18.0F, 22.0F);
                    path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.j(20.0F, 8.0F);
                    path.k(-6.0F, -6.0F);
                    path.d();
                    path.l(18.0F, 20.0F);
                    path.j(6.0F, 20.0F);
                    path.j(6.0F, 4.0F);
                    path.i(7.0F);
                    path.q(5.0F);
                    path.i(5.0F);
                    path.q(11.0F);
                    path.d();
                    path.l(8.0F, 15.01F);
                    path.k(1.41F, 1.41F);
                    path.j(11.0F, 14.84F);
                    path.j(11.0F, 19.0F);
                    path.i(2.0F);
                    path.q(-4.16F);
                    path.k(1.59F, 1.59F);
                    path.j(16.0F, 15.01F);
                    path.j(12.01F, 11.0F);
                    path.d();
                    z32.a(iconBuilder, path.a, fill);
                    // The field is assigned only after b() returns the finished icon, so no reader
                    // of uw5.a sees a half-built one.
                    uploadIcon = iconBuilder.b();
                    uw5.a = uploadIcon;
                }
                // onGalleryClick already sits in bits 7-9, the onClick slot of showCameraButton,
                // so $dirty & 0x380 passes it through unshifted, and 0x30 again marks the label
                // "Файлы" (Files). This button takes the colour scheme's field f, while the camera
                // button takes field a.
                showCameraButton(uploadIcon, "Файлы", onGalleryClick, ((kh0) $composer.k(localColorScheme)).f, $composer, $dirty & 0x380 | 0x30);
                // q(true) pairs with the row's d0 and q(false) with this branch's Z group, closing
                // them in reverse order of opening. The q(true) after the if/else then closes the
                // column.
                $composer.q(true);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            // When the second argument to Q is false, nothing above runs and T is called instead.
            $composer.T();
        }
        gv3 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // The update object keeps the caller's $changed, not $dirty, together with the same
            // three arguments, so a rerun of the group starts again from the caller's bits.
            endRestartGroup.d = new DocumentSourceStepUpdate(isProcessing, onCameraClick, onGalleryClick, $changed);
        }
    }

    /**
     * Draws the main receipt screen. It remembers the screen-level state, looks up the selected
     * Organization in formState and registers four launchers. It can also show the item editor and
     * a dialog, and then hands everything to j34.b as two lambdas: RecognizedItemsSummaryUpdate
     * with the back and preview callbacks, and ReceiptScreenContent with the form state, launchers
     * and state holders. onItemEditChanged and composableContent are only passed on to the update
     * object; the body never calls them.
     */
    public static final void showReceiptScreen(String targetCurrency, CounterpartyFormState formState, ir1 onBack, kr1 onOrganizationSelected, kr1 onReceiptNumberChanged, yr1 onImageSelected,
            ir1 onFilesPickerClick, kr1 onSubmitDropdownSelected, ir1 onDeleteReceiptClick, yr1 onItemSaved,
            ir1 onPreviewClose, ir1 onPreviewConfirm, kr1 onPreviewContentChanged, kr1 onServerSelected, kr1 onTemplateIdInputChanged, kr1 onStartDateChanged, kr1 onEndDateChanged, kr1 onToggleDropdown, kr1 onAddReceiptItem, ir1 onItemEditDismiss, ir1 onItemDeleteConfirm, ir1 onItemDeleteClose,
            ir1 onItemEditChanged, zr1 composableContent, rl0 $composer, int $changed) {
        // These thirteen getClass() calls throw NullPointerException on a null argument before b0
        // opens the group.
        formState.getClass();
        onBack.getClass();
        onOrganizationSelected.getClass();
        onReceiptNumberChanged.getClass();
        onImageSelected.getClass();
        onFilesPickerClick.getClass();
        onSubmitDropdownSelected.getClass();
        onDeleteReceiptClick.getClass();
        onItemSaved.getClass();
        onPreviewClose.getClass();
        onServerSelected.getClass();
        onEndDateChanged.getClass();
        onAddReceiptItem.getClass();
        $composer.b0(887048165);
        int dirtyPartial;
        // A slot is compared only when its two bits in $changed are zero; otherwise the caller's
        // bits for that argument are kept. For example, a caller passing $changed = 4 skips
        // g(targetCurrency) and keeps 4 in bits 1-3.
        if (($changed & 6) == 0) {
            dirtyPartial = ($composer.g(targetCurrency) ? 4 : 2) | $changed;
        } else {
            dirtyPartial = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Bit 0x40 of $changed selects how formState is compared: g when the bit is clear and
            // i when it is set. Either way the result lands in bits 4-6 as 32 or 16.
            dirtyPartial |= (($changed & 0x40) == 0 ? $composer.g(formState) : $composer.i(formState)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirtyPartial |= $composer.i(onBack) ? 256 : 128;
        }
        // These locals hold the "unchanged" value of slots 3 to 8, so the $dirty1 expression below
        // reuses them for its own slots 3 to 8.
        int bit1024 = 1024;
        if (($changed & 0xc00) == 0) {
            dirtyPartial |= $composer.i(onOrganizationSelected) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if (($changed & 0x6000) == 0) {
            dirtyPartial |= $composer.i(onReceiptNumberChanged) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if (($changed & 0x30000) == 0) {
            dirtyPartial |= $composer.i(onImageSelected) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if (($changed & 0x180000) == 0) {
            dirtyPartial |= $composer.i(onFilesPickerClick) ? 1048576 : 524288;
        }
        int bit4194304 = 4194304;
        if (($changed & 0xc00000) == 0) {
            dirtyPartial |= $composer.i(onSubmitDropdownSelected) ? 8388608 : 4194304;
        }
        int bit33554432 = 33554432;
        if (($changed & 0x6000000) == 0) {
            dirtyPartial |= $composer.i(onDeleteReceiptClick) ? 67108864 : 33554432;
        }
        // onItemSaved takes slot 9, bits 28-30, where 536870912 (bit 29) is its changed value.
        // That fills $dirty, so the remaining callbacks go into $dirty1 and $dirty2.
        int $dirty = ($changed & 0x30000000) == 0 ? dirtyPartial | ($composer.i(onItemSaved) ? 536870912 : 268435456) : dirtyPartial;
        // $dirty1 and $dirty2 take nothing from $changed. All twelve of their callbacks are
        // compared on every call, ten in $dirty1 and two in $dirty2.
        int $dirty1 = ($composer.i(onPreviewClose) ? 4 : 2) | ($composer.i(onPreviewConfirm) ? 32 : 16) | ($composer.i(onPreviewContentChanged) ? 256 : 128) | ($composer.i(onServerSelected) ? 2048 : bit1024)
                | ($composer.i(onTemplateIdInputChanged) ? 16384 : bit8192) | ($composer.i(onStartDateChanged) ? 131072 : bit65536) | ($composer.i(onEndDateChanged) ? 1048576 : bit524288)
                | ($composer.i(onToggleDropdown) ? 8388608 : bit4194304) | ($composer.i(onAddReceiptItem) ? 67108864 : bit33554432) | ($composer.i(onItemEditDismiss) ? 536870912 : 268435456);
        int $dirty2 = ($composer.i(onItemDeleteConfirm) ? 4 : 2) | ($composer.i(onItemDeleteClose) ? 32 : 16);
        int changedFlag = 1;
        zr1 resolvedContent;
        ir1 resolvedEditChanged;
        // 0x12492493 keeps bit 0 and the low bit of all ten slots, and with every slot unchanged
        // the value is 0x12492492 = 306783378. The second argument is true as soon as any of the
        // three words differs from its all-unchanged pattern. For $dirty2 that pattern is 2+16 =
        // 18 under mask 0x13.
        if ($composer.Q($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12492493) != 306783378 || ($dirty2 & 0x13) != 18)) {
            // On this path the edit callback given to the update object is this remembered
            // DefaultActionLambda(5), not the onItemEditChanged argument. It is created only when
            // N returns the kl0.a marker.
            Object rememberedCallback = $composer.N();
            xw1 empty = kl0.a;
            if (rememberedCallback == empty) {
                rememberedCallback = new DefaultActionLambda(5);
                $composer.j0(rememberedCallback);
            }
            resolvedEditChanged = (ir1) rememberedCallback;
            // context comes from AndroidCompositionLocals_androidKt.b and feeds three of the
            // launcher callbacks, which are rebuilt whenever i(context) reports a difference.
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            // expandedState, editingItem and showDialog start as false, null and false. Each is
            // created only when N returns the kl0.a marker and is otherwise reused as returned.
            Object rememberedExpanded = $composer.N();
            if (rememberedExpanded == empty) {
                rememberedExpanded = yg5.f(Boolean.FALSE);
                $composer.j0(rememberedExpanded);
            }
            b03 expandedState = (b03) rememberedExpanded;
            Object rememberedEditingItem = $composer.N();
            if (rememberedEditingItem == empty) {
                rememberedEditingItem = yg5.f(null);
                $composer.j0(rememberedEditingItem);
            }
            b03 editingItem = (b03) rememberedEditingItem;
            Object rememberedShowDialog = $composer.N();
            if (rememberedShowDialog == empty) {
                rememberedShowDialog = yg5.f(Boolean.FALSE);
                $composer.j0(rememberedShowDialog);
            }
            b03 showDialog = (b03) rememberedShowDialog;
            // Finds the organization whose id matches the selected one
            Iterator iterator = formState.getOrganizations().iterator();
            Object candidate;
            int id;
            Integer selectedId;
            // The do-while re-reads getSelectedOrganizationId for each organization and stops at
            // the first one whose id equals it. For example, with ids 3 and 7 and a selected id of
            // 7, the second organization is returned. Duplicate ids resolve to the first match.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                id = ((Organization) candidate).getId();
                selectedId = formState.getSelectedOrganizationId();
            } while (selectedId == null || id != selectedId.intValue());
            // organization is null when the list is empty, when no id is selected, or when no id
            // matches, because each of these ends the loop with candidate set to null.
            Organization organization = (Organization) candidate;
            n3 galleryContract = new n3(0);
            // Bits 16-18 of $dirty are onImageSelected's slot, and 131072 (bit 17) is its changed
            // value. So the gallery and capture callbacks are both rebuilt when onImageSelected or
            // the context differs.
            int imageCallbackBits = $dirty & 0x70000;
            // The non-short-circuit | makes i(context) run even when the first test is already
            // true.
            boolean galleryChanged = imageCallbackBits == 131072 | $composer.i(context);
            Object rememberedGalleryResult = $composer.N();
            if (galleryChanged || rememberedGalleryResult == empty) {
                // Gallery results go to a LauncherResultLambda holding onImageSelected and
                // context. The capture callback below also holds captureUri, which is the same
                // holder ReceiptScreenContent receives.
                rememberedGalleryResult = new LauncherResultLambda(onImageSelected, 10, context);
                $composer.j0(rememberedGalleryResult);
            }
            sr2 galleryLauncher = d35.e(galleryContract, (kr1) rememberedGalleryResult, $composer, 0);
            Object rememberedCaptureUri = $composer.N();
            if (rememberedCaptureUri == empty) {
                rememberedCaptureUri = yg5.f(null);
                $composer.j0(rememberedCaptureUri);
            }
            // captureUri starts as null and is shared by the capture callback and
            // ReceiptScreenContent, which also receives captureLauncher.
            b03 captureUri = (b03) rememberedCaptureUri;
            n3 captureContract = new n3(4);
            boolean captureChanged = imageCallbackBits == 131072 | $composer.i(context);
            Object rememberedCaptureResult = $composer.N();
            if (captureChanged || rememberedCaptureResult == empty) {
                rememberedCaptureResult = new CaptureResultLambda(captureUri, onImageSelected, context, 5);
                $composer.j0(rememberedCaptureResult);
            }
            sr2 captureLauncher = d35.e(captureContract, (kr1) rememberedCaptureResult, $composer, 0);
            n3 dialogContract = new n3(3);
            // This callback captures context and showDialog. showDialog is created once without a
            // key, so context is the only value compared.
            boolean contextChanged = $composer.i(context);
            Object rememberedDialogResult = $composer.N();
            if (contextChanged || rememberedDialogResult == empty) {
                rememberedDialogResult = new ContextStateLambda(context, showDialog, 0);
                $composer.j0(rememberedDialogResult);
            }
            sr2 dialogLauncher = d35.e(dialogContract, (kr1) rememberedDialogResult, $composer, 0);
            Object rememberedPickedValue = $composer.N();
            if (rememberedPickedValue == empty) {
                rememberedPickedValue = yg5.f(null);
                $composer.j0(rememberedPickedValue);
            }
            // pickedValue starts as null and goes both to the item launcher's callback and to
            // ReceiptScreenContent.
            b03 pickedValue = (b03) rememberedPickedValue;
            n3 itemContract = new n3(4);
            // Bits 25-27 of $dirty1 are onAddReceiptItem's slot, and 67108864 (bit 26) is its
            // changed value, so the callback is rebuilt only when onAddReceiptItem differs.
            int addItemChanged = ($dirty1 & 0xe000000) == 67108864 ? 1 : 0;
            Object rememberedItemResult = $composer.N();
            if (addItemChanged != 0 || rememberedItemResult == empty) {
                rememberedItemResult = new StateResultLambda(pickedValue, onAddReceiptItem);
                $composer.j0(rememberedItemResult);
            }
            sr2 itemLauncher = d35.e(itemContract, (kr1) rememberedItemResult, $composer, 0);
            // The item editor is shown while editingItem holds a ReceiptItem. The null case still
            // opens and closes an empty Z group under a different key.
            if ((ReceiptItem) editingItem.getValue() != null) {
                $composer.Z(-878325414);
                ReceiptItem value = (ReceiptItem) editingItem.getValue();
                // Reads the holder a second time and checks it is non-null with getClass(), which
                // throws NullPointerException if the value became null between the two reads.
                value.getClass();
                Object rememberedDismiss = $composer.N();
                if (rememberedDismiss == empty) {
                    // The dismiss callback wraps only editingItem, so it is built once and never
                    // rebuilt.
                    rememberedDismiss = new StateActionLambda(editingItem, 3);
                    $composer.j0(rememberedDismiss);
                }
                ir1 onEditorDismiss = (ir1) rememberedDismiss;
                // Bits 28-30 of $dirty belong to onItemSaved, and 536870912 (bit 29) means it
                // changed. Since changedFlag is 1, the result is 1 in that case and 0 otherwise.
                int itemSavedChanged = ($dirty & 0x70000000) != 536870912 ? 0 : changedFlag;
                Object rememberedSave = $composer.N();
                if (itemSavedChanged != 0 || rememberedSave == empty) {
                    // The save callback holds onItemSaved and editingItem together, so n82.a
                    // receives one object that reaches both.
                    rememberedSave = new LauncherResultLambda(onItemSaved, editingItem);
                    $composer.j0(rememberedSave);
                }
                n82.a(value, onEditorDismiss, (kr1) rememberedSave, $composer, 48);
                $composer.q(false);
            } else {
                $composer.Z(-878076515);
                $composer.q(false);
            }
            // While showDialog is true, n06.a receives a dismiss callback built once around
            // showDialog, a DialogSlotLambda(3), and content wrapping onToggleDropdown and
            // showDialog. The false case opens an empty group under another key.
            if ((Boolean) showDialog.getValue()) {
                $composer.Z(-878019010);
                Object rememberedDismiss = $composer.N();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateActionLambda(showDialog, 4);
                    $composer.j0(rememberedDismiss);
                }
                n06.a((ir1) rememberedDismiss, new DialogSlotLambda(3), w93.f(1753133646, new DialogContentLambda(onToggleDropdown, showDialog, 0), $composer), $composer, 438, 0);
                $composer.q(false);
            } else {
                $composer.Z(-877158915);
                $composer.q(false);
            }
            // The background brush is built from two colours: the colour scheme's field p as it
            // is, and field c passed through gh0.b with factor 0.1.
            gh0[] gradientColors = new gh0[2];
            dg4 localColorScheme = lh0.a;
            long backgroundColor = ((kh0) $composer.k(localColorScheme)).p;
            gradientColors[0] = new gh0(backgroundColor);
            long tintColor = gh0.b(0.1F, ((kh0) $composer.k(localColorScheme)).c);
            gradientColors[1] = new gh0(tintColor);
            wl2 backgroundBrush = zq5.r(ah0.h(gradientColors));
            // Both lambdas are wrapped by w93.f under fixed keys, and the flag words 805306416 and
            // 509 are constants. ReceiptScreenContent also captures $dirty itself, along with the
            // launchers and state holders.
            j34.b(null, w93.f(1646409897, new RecognizedItemsSummaryUpdate(targetCurrency, onBack, onPreviewConfirm, onPreviewContentChanged, context), $composer), null, null, null, 0, 0L, 0L,
                    null,
                    w93.f(304583796,
                    new ReceiptScreenContent(backgroundBrush, formState, context, captureLauncher, galleryLauncher, onDeleteReceiptClick, onSubmitDropdownSelected, onServerSelected, onTemplateIdInputChanged, onStartDateChanged, onFilesPickerClick, onEndDateChanged, onItemEditDismiss, onItemDeleteConfirm, onItemDeleteClose, onAddReceiptItem, dialogLauncher, itemLauncher,
                    $dirty, onOrganizationSelected, expandedState, organization, onReceiptNumberChanged, captureUri, editingItem, showDialog, pickedValue, onPreviewClose), $composer), $composer, 805306416, 509);
            // On this path resolvedContent becomes ClickHandler.defaultContent; on the skip path
            // the caller's composableContent is kept.
            resolvedContent = ClickHandler.defaultContent;
        } else {
            $composer.T();
            // Nothing is remembered on this path, so the update object receives both arguments
            // unchanged.
            resolvedEditChanged = onItemEditChanged;
            resolvedContent = composableContent;
        }
        gv3 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // The update object again stores the caller's $changed rather than the computed words.
            // It receives the resolved callback and content in place of onItemEditChanged and
            // composableContent.
            endRestartGroup.d = new ReceiptScreenUpdate(targetCurrency, formState, onBack, onOrganizationSelected, onReceiptNumberChanged, onImageSelected, onFilesPickerClick, onSubmitDropdownSelected, onDeleteReceiptClick, onItemSaved, onPreviewClose, onPreviewConfirm, onPreviewContentChanged, onServerSelected, onTemplateIdInputChanged, onStartDateChanged, onEndDateChanged, onToggleDropdown, onAddReceiptItem, onItemEditDismiss,
                    onItemDeleteConfirm, onItemDeleteClose, resolvedEditChanged, resolvedContent, $changed);
        }
    }

    /**
     * Draws a column whose modifier carries a remembered ClickLambda around onClick. Inside is a
     * 56-unit box with corner value 16, filled with a colour derived from color at factor 0.1,
     * holding SourceIconContent built from color and icon. Below it come an 8-unit spacer and
     * label in typography style n.
     */
    public static final void showCameraButton(a42 icon, String label, ir1 onClick, long color, rl0 $composer, int $changed) {
        onClick.getClass();
        $composer.b0(356250894);
        int $dirty;
        // Slots 0 to 3 hold icon, label, onClick and color. Each is compared only when its two
        // bits in $changed are zero, and color is compared through f because it is a long.
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(icon) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(label) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.i(onClick) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.f(color) ? 2048 : 1024;
        }
        // Mask 0x493 = 1171 tests bit 0 and the low bit of the four slots, and unchanged
        // everywhere gives 2+16+128+1024 = 1170. From showSourceStep, the 0x30 in $changed makes
        // the label slot read 48 & 0x10 = 16, which counts as unchanged.
        if ($composer.Q($dirty & 1, ($dirty & 0x493) != 1170)) {
            dv centerAlignment = xf0.Y;
            // Bits 7-9 are onClick's slot, and 256 (bit 8) means it changed. In that case a new
            // ClickLambda(2, onClick) replaces the stored one.
            int clickChanged = ($dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedClick = $composer.N();
            if (clickChanged != 0 || rememberedClick == kl0.a) {
                rememberedClick = new ClickLambda(2, onClick);
                $composer.j0(rememberedClick);
            }
            ir1 clickAction = (ir1) rememberedClick;
            gx2 modifier = gx2.a;
            // clickableModifier, not the plain modifier, is materialised for the column. The click
            // action therefore sits on the node that holds both the icon box and the label.
            jx2 clickableModifier = androidx.compose.foundation.a.e(modifier, false, null, clickAction, 7);
            vh0 columnMeasurePolicy = th0.a(n82.c, centerAlignment, $composer, 48);
            int compositeKeyHash = $composer.P;
            fi3 localMap = $composer.m();
            jx2 materializedModifier = kd6.d($composer, clickableModifier);
            hl0.h_2.getClass();
            m32 nodeFactory = gl0.b;
            $composer.d0();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.m0();
            }
            sw5.c($composer, gl0.f, columnMeasurePolicy);
            sw5.c($composer, gl0.e, localMap);
            pk0 setCompositeKeyHash = gl0.g;
            if ($composer.O || !o82.a($composer.N(), compositeKeyHash)) {
                b20.r(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }
            sw5.c($composer, gl0.d, materializedModifier);
            uj4.a(androidx.compose.foundation.layout.c.k(modifier, 56.0F), u04.a(16.0F), gh0.b(0.1F, color), 0L, 0.0F, 0.0F, null,
                    w93.f(-141578083, new SourceIconContent(1, color, icon), $composer), $composer, 12582918, 120);
            ih5.a($composer, androidx.compose.foundation.layout.c.e(modifier, 8.0F));
            ot4 labelStyle = ((gz4) $composer.k(iz4.a)).n;
            // $dirty >> 3 & 0xe moves label's slot into the lowest slot, the one for xs4.b's first
            // argument. 0x30000 is ORed in as a constant.
            xs4.b(label, null, 0L, 0L, mp1.O, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, $dirty >> 3 & 0xe | 0x30000, 0, 65502);
            $composer.q(true);
        } else {
            $composer.T();
        }
        gv3 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // Stores the caller's $changed with the four arguments, so a rerun compares them again
            // from those bits.
            endRestartGroup.d = new SourceButtonUpdate(icon, label, onClick, color, $changed);
        }
    }

    /**
     * Draws the items section as a column laid out with vl(16.0F). It holds a header card from
     * ItemsSectionHeaderContent, a form card from ItemsSectionFormContent, and one
     * showReceiptItemRow per entry of getReceiptItems(). Each row's edit action wraps
     * onToggleCategoryDropdown and its delete action wraps onActionSelected, both together with
     * the item.
     */
    public static final void showItemsSection(CounterpartyFormState counterpartyFormState, kr1 onDescriptionQueryChanged, kr1 onDescriptionSelected, kr1 onDismissSuggestions, ir1 onAddItem, kr1 onManualDescriptionSubmit, ir1 onOnManualItemAdd, ir1 onToggleVisibility, ir1 onToggleItemSelectionMode, kr1 onToggleCollapse,
            kr1 onToggleCategoryDropdown, kr1 onActionSelected, ir1 onConfirmDeletion, ir1 onCancelDeletion, rl0 $composer, int $changed) {
        // Eight of the fourteen arguments before $composer are checked here, and a null among them
        // throws NullPointerException.
        counterpartyFormState.getClass();
        onDescriptionQueryChanged.getClass();
        onAddItem.getClass();
        onManualDescriptionSubmit.getClass();
        onOnManualItemAdd.getClass();
        onToggleCollapse.getClass();
        onToggleCategoryDropdown.getClass();
        onActionSelected.getClass();
        $composer.b0(-264294577);
        int dirtyPartial;
        if (($changed & 6) == 0) {
            // Bit 8 of $changed selects i over g for comparing counterpartyFormState.
            dirtyPartial = ((($changed & 8) == 0 ? $composer.g(counterpartyFormState) : $composer.i(counterpartyFormState)) ? 4 : 2) | $changed;
        } else {
            dirtyPartial = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirtyPartial |= $composer.i(onDescriptionQueryChanged) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirtyPartial |= $composer.i(onDescriptionSelected) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirtyPartial |= $composer.i(onDismissSuggestions) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirtyPartial |= $composer.i(onAddItem) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirtyPartial |= $composer.i(onManualDescriptionSubmit) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            dirtyPartial |= $composer.i(onOnManualItemAdd) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            dirtyPartial |= $composer.i(onToggleVisibility) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirtyPartial |= $composer.i(onToggleItemSelectionMode) ? 67108864 : 33554432;
        }
        // onToggleCollapse fills slot 9. The four callbacks after it go into $dirty1, which is
        // computed without reading $changed.
        int $dirty = ($changed & 0x30000000) == 0 ? dirtyPartial | ($composer.i(onToggleCollapse) ? 536870912 : 268435456) : dirtyPartial;
        // Slot 1 of $dirty1 holds onActionSelected, checked like the other three callbacks in
        // $dirty1, so all four affect the skip test.
        int $dirty1 = ($composer.i(onActionSelected) ? 32 : 16) | ($composer.i(onToggleCategoryDropdown) ? 4 : 2) | ($composer.i(onConfirmDeletion) ? 256 : 128) | ($composer.i(onCancelDeletion) ? 2048 : 1024);
        // The second word has only four slots, so it is masked with 0x493, and all four unchanged
        // gives 1170.
        if ($composer.Q($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x493) != 1170)) {
            // expandedState is created once with false and is given only to the header content.
            Object rememberedExpanded = $composer.N();
            xw1 empty = kl0.a;
            if (rememberedExpanded == empty) {
                rememberedExpanded = yg5.f(Boolean.FALSE);
                $composer.j0(rememberedExpanded);
            }
            b03 expandedState = (b03) rememberedExpanded;
            vh0 columnMeasurePolicy = th0.a(new vl(16.0F), xf0.X, $composer, 6);
            int compositeKeyHash = $composer.P;
            fi3 localMap = $composer.m();
            jx2 materializedModifier = kd6.d($composer, gx2.a);
            hl0.h_2.getClass();
            m32 nodeFactory = gl0.b;
            $composer.d0();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.m0();
            }
            sw5.c($composer, gl0.f, columnMeasurePolicy);
            sw5.c($composer, gl0.e, localMap);
            pk0 setCompositeKeyHash = gl0.g;
            if ($composer.O || !o82.a($composer.N(), compositeKeyHash)) {
                b20.r(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }
            sw5.c($composer, gl0.d, materializedModifier);
            lb6.d(null, u04.a(16.0F), null, null, w93.f(-1084572162, new ItemsSectionHeaderContent(counterpartyFormState, onToggleCollapse, onDescriptionSelected, onToggleVisibility, onDismissSuggestions, expandedState, onToggleItemSelectionMode), $composer), $composer,
                    24576, 13);
            lb6.d(null, u04.a(16.0F), null, null, w93.f(-770418265, new ItemsSectionFormContent(counterpartyFormState, onDescriptionQueryChanged, onAddItem, onConfirmDeletion, onOnManualItemAdd, onManualDescriptionSubmit, onToggleCollapse, onCancelDeletion), $composer),
                    $composer, 24576, 13);
            // The loop sits inside one Z group, so however many rows there are, they all fall
            // between this call and the q(false) after the loop.
            $composer.Z(-422615621);
            for (ReceiptItem item : (List<ReceiptItem>) counterpartyFormState.getReceiptItems()) {
                // ($dirty1 & 0xe) == 4 tests whether onToggleCategoryDropdown changed, and
                // together with g(item) it rebuilds the edit action when either the callback or
                // the item differs. For the delete action, ($dirty1 & 0x70) == 32 does the same
                // for onActionSelected.
                boolean editChanged = ($dirty1 & 0xe) == 4 | $composer.g(item);
                Object rememberedEdit = $composer.N();
                if (editChanged || rememberedEdit == empty) {
                    rememberedEdit = new ReceiptItemActionLambda(onToggleCategoryDropdown, item, 1);
                    $composer.j0(rememberedEdit);
                }
                ir1 onEdit = (ir1) rememberedEdit;
                boolean itemChanged = ($dirty1 & 0x70) == 32 | $composer.g(item);
                Object rememberedDelete = $composer.N();
                if (itemChanged || rememberedDelete == empty) {
                    rememberedDelete = new ReceiptItemActionLambda(onActionSelected, item, 2);
                    $composer.j0(rememberedDelete);
                }
                // Rows get $changed 0, so showReceiptItemRow compares item, onEdit and onDelete
                // itself.
                showReceiptItemRow(item, onEdit, (ir1) rememberedDelete, $composer, 0);
            }
            $composer.q(false);
            // q(true) closes the column node opened by d0 above.
            $composer.q(true);
        } else {
            $composer.T();
        }
        gv3 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ReceiptItemsSectionUpdate(counterpartyFormState, onDescriptionQueryChanged, onDescriptionSelected, onDismissSuggestions, onAddItem, onManualDescriptionSubmit, onOnManualItemAdd, onToggleVisibility, onToggleItemSelectionMode, onToggleCollapse, onToggleCategoryDropdown, onActionSelected, onConfirmDeletion, onCancelDeletion, $changed);
        }
    }

    /**
     * Draws a button from q96.a with modifier extended through c.e with 48.0 and shape
     * u04.a(20.0F). When enabled, colours come from zy.c over the scheme and elevation is 2. When
     * disabled, colours come from zy.d adjusted with gh0.h and gh0.i and elevation is 0. Its
     * content is IconLabelContent built from icon and text.
     */
    public static final void showHighlightButton(String text, a42 icon, boolean enabled, ir1 onClick, jx2 modifier, rl0 $composer, int $changed) {
        onClick.getClass();
        modifier.getClass();
        $composer.b0(832817292);
        // Every call compares icon, enabled, onClick and modifier into slots 1 to 4, whatever
        // $changed holds.
        int $dirty = $changed | ($composer.g(icon) ? 32 : 16) | ($composer.h(enabled) ? 256 : 128) | ($composer.i(onClick) ? 2048 : 1024) | ($composer.g(modifier) ? 16384 : 8192);
        // 0x2493 covers bit 0 and the low bit of five slots, and unchanged values sum to
        // 2+16+128+1024+8192 = 9362.
        if ($composer.Q($dirty & 1, ($dirty & 0x2493) != 9362)) {
            jx2 heightModifier = androidx.compose.foundation.layout.c.e(modifier, 48.0F);
            t04 shape = u04.a(20.0F);
            yy colors;
            // Each colour branch opens a Z group and then an a0 group, and the inner q(false)
            // closes the a0 group. The q(false) after the if/else closes the Z group.
            if (enabled) {
                $composer.Z(1473510714);
                jf3 buttonDefaults = zy.a_2;
                $composer.a0(1449248637);
                colors = zy.c((kh0) $composer.k(lh0.a));
                $composer.q(false);
            } else {
                $composer.Z(1473511879);
                jf3 buttonDefaults = zy.a_2;
                long containerColor = gh0.h;
                $composer.a0(1670757653);
                long disabledColor = gh0.i;
                // The disabled colours pass gh0.h as the first value and gh0.i for the other
                // three.
                colors = zy.d((kh0) $composer.k(lh0.a)).a(containerColor, disabledColor, disabledColor, disabledColor);
                $composer.q(false);
            }
            $composer.q(false);
            float elevation;
            // Each elevation branch opens a Z group, closed by the q(false) after zy.b, so the
            // zy.b call sits inside that group.
            if (enabled) {
                $composer.Z(1473515380);
                elevation = 2.0F;
            } else {
                $composer.Z(1473517313);
                elevation = 0.0F;
            }
            dz buttonElevation = zy.b(elevation, $composer, 30);
            $composer.q(false);
            // $dirty >> 9 & 0xe moves onClick's slot (bits 10-12) into bits 1-3, the slot of
            // q96.a's first argument.
            q96.a(onClick, heightModifier, false, shape, colors, buttonElevation, null, null, null, w93.f(1404890780, new IconLabelContent(5, icon, text, false), $composer), $composer,
                    $dirty >> 9 & 0xe | 0x30000000, 452);
        } else {
            $composer.T();
        }
        gv3 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new HighlightedButtonUpdate(text, icon, enabled, onClick, modifier, $changed);
        }
    }

    /**
     * Draws one item as a card with corner value 12 whose content, ItemRowContent, receives item,
     * onDelete and onEdit.
     */
    public static final void showReceiptItemRow(ReceiptItem item, ir1 onEdit, ir1 onDelete, rl0 $composer, int $changed) {
        item.getClass();
        onEdit.getClass();
        onDelete.getClass();
        $composer.b0(-1880856773);
        // All three arguments are compared on every call and ORed with $changed, which every
        // caller in this file passes as 0.
        int $dirty = ($composer.g(item) ? 4 : 2) | $changed | ($composer.i(onEdit) ? 32 : 16) | ($composer.i(onDelete) ? 256 : 128);
        if ($composer.Q($dirty & 1, ($dirty & 0x93) != 146)) {
            lb6.d(null, u04.a(12.0F), null, null, w93.f(-579272928, new ItemRowContent(item, onDelete, onEdit, 2), $composer), $composer, 24576, 13);
        } else {
            $composer.T();
        }
        gv3 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ItemRowUpdate(item, onEdit, onDelete, $changed, 4);
        }
    }

    /**
     * Draws the recognised-items summary: a full-width row with the count text and a clear button,
     * then one showReceiptItemRow per item in list, then a full-width confirm button with corner
     * value 12. Per-item actions wrap onEdit and onDelete together with the item.
     */
    public static final void showRecognizedItemsSummary(List list, ir1 onClearReceiptClick, kr1 onEdit, kr1 onDelete, ir1 onConfirmClick, rl0 $composer, int $changed) {
        list.getClass();
        onClearReceiptClick.getClass();
        onEdit.getClass();
        onDelete.getClass();
        onConfirmClick.getClass();
        $composer.b0(-2108093609);
        // All five arguments are compared with i on every call.
        int $dirty = $changed | ($composer.i(list) ? 4 : 2) | ($composer.i(onClearReceiptClick) ? 32 : 16) | ($composer.i(onEdit) ? 256 : 128) | ($composer.i(onDelete) ? 2048 : 1024) | ($composer.i(onConfirmClick) ? 16384 : 8192);
        // 0x2493 covers the five slots, and the all-unchanged sum is 9362, so a call whose five
        // arguments all compare unchanged gives a false second argument.
        if ($composer.Q($dirty & 1, ($dirty & 0x2493) != 9362)) {
            vh0 columnMeasurePolicy = th0.a(new vl(12.0F), xf0.X, $composer, 6);
            int compositeKeyHash = $composer.P;
            fi3 localMap = $composer.m();
            jx2 materializedModifier = kd6.d($composer, gx2.a);
            hl0.h_2.getClass();
            m32 nodeFactory = gl0.b;
            $composer.d0();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.m0();
            }
            pk0 setMeasurePolicy = gl0.f;
            sw5.c($composer, setMeasurePolicy, columnMeasurePolicy);
            pk0 setLocalMap = gl0.e;
            sw5.c($composer, setLocalMap, localMap);
            pk0 setCompositeKeyHash = gl0.g;
            if ($composer.O || !o82.a($composer.N(), compositeKeyHash)) {
                b20.r(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }
            pk0 setModifier = gl0.d;
            sw5.c($composer, setModifier, materializedModifier);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
            ev verticalCenter = xf0.V;
            // The row uses n82.f and xf0.V with flag 54 and is materialised with the modifier held
            // in c.a.
            b14 rowMeasurePolicy = a14.a(n82.f, verticalCenter, $composer, 54);
            int rowKeyHash = $composer.P;
            fi3 rowLocalMap = $composer.m();
            jx2 rowModifier = kd6.d($composer, fillMaxWidth);
            $composer.d0();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.m0();
            }
            sw5.c($composer, setMeasurePolicy, rowMeasurePolicy);
            sw5.c($composer, setLocalMap, rowLocalMap);
            if ($composer.O || !o82.a($composer.N(), rowKeyHash)) {
                b20.r(rowKeyHash, $composer, rowKeyHash, setCompositeKeyHash);
            }
            sw5.c($composer, setModifier, rowModifier);
            // countText combines list.size() with the prefix "Распознано товаров: " (Items
            // recognised:).
            String countText = b20.i(list.size(),
                    "Распознано товаров: ");
            ot4 countStyle = ((gz4) $composer.k(iz4.a)).m;
            xs4.b(countText, null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0, 0, countStyle, $composer, 196608, 0, 65502);
            // $dirty >> 3 & 0xe moves onClearReceiptClick's slot into the first-argument slot of
            // q96.g. The button content is the shared ClickHandler.clearButtonContent.
            q96.g(onClearReceiptClick, null, false, null, null, null, null, ClickHandler.clearButtonContent, $composer, $dirty >> 3 & 0xe | 0x30000000, 510);
            $composer.q(true);
            $composer.Z(1084932827);
            // list is cast to List<ReceiptItem> without a check, so an element of another type
            // fails with ClassCastException when the loop reads it.
            for (ReceiptItem item : (List<ReceiptItem>) list) {
                // 0x380 is onEdit's slot and 256 its changed value, and 0x1c00 with 2048 does the
                // same for onDelete. Each action is rebuilt when its callback or the item differs;
                // otherwise the stored one is reused.
                boolean editCallbackChanged = ($dirty & 0x380) == 256;
                boolean editChanged = $composer.g(item) | editCallbackChanged;
                Object rememberedEdit = $composer.N();
                xw1 empty = kl0.a;
                if (editChanged || rememberedEdit == empty) {
                    rememberedEdit = new ReceiptItemActionLambda(onEdit, item, 3);
                    $composer.j0(rememberedEdit);
                }
                ir1 editAction = (ir1) rememberedEdit;
                boolean itemChanged = $composer.g(item) | ($dirty & 0x1c00) == 2048;
                Object rememberedDelete = $composer.N();
                if (itemChanged || rememberedDelete == empty) {
                    rememberedDelete = new ReceiptItemActionLambda(onDelete, item, 0);
                    $composer.j0(rememberedDelete);
                }
                showReceiptItemRow(item, editAction, (ir1) rememberedDelete, $composer, 0);
            }
            $composer.q(false);
            // $dirty >> 12 & 0xe moves onConfirmClick's slot (bits 13-15) into bits 1-3 for the
            // first argument. The rest of the flag word is constant.
            q96.f(onConfirmClick, androidx.compose.foundation.layout.c.a, false, u04.a(12.0F), null, null, null, null, ClickHandler.confirmButtonContent, $composer,
                    $dirty >> 12 & 0xe | 0x30000030, 500);
            $composer.q(true);
        } else {
            $composer.T();
        }
        gv3 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // RecognizedItemsSummaryUpdate is built here from the five arguments, $changed and 4.
            // The same class, with other arguments, also supplies the top lambda in
            // showReceiptScreen.
            endRestartGroup.d = new RecognizedItemsSummaryUpdate(list, onClearReceiptClick, onEdit, onDelete, onConfirmClick, $changed, 4);
        }
    }

    // Creates the capture file in the cache, stores its content URI and launches the launcher with it
    public static final void updateTempCameraUri(Context context, sr2 launcher, b03 uriState) {
        // The path is fixed at captures/temp_doc.jpg under the cache directory, so every call
        // hands out the same file name.
        File file = new File(new File(context.getCacheDir(), "captures"), "temp_doc.jpg");
        File parentFile = file.getParentFile();
        // mkdirs creates the captures folder and any missing parent; an existing folder is left as
        // it is.
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // The authority is the package name followed by ".provider".
        Uri uri = FileProvider.d(context, file, context.getPackageName() + ".provider");
        // The URI is stored before launcher.f runs, so uriState already holds it when the launch
        // starts.
        uriState.setValue(uri);
        launcher.f(uri);
    }

    /**
     * Returns a remembered oy0. A zx0 built from rm2 over the current density is kept until
     * density.d() changes, and the oy0 is rebuilt only when that zx0 instance differs.
     */
    public static oy0 rememberSafeAreaState(rl0 $composer) {
        float defaultPadding = we4.a;
        a21 density = (a21) $composer.k(fm0.h);
        // Only density.d() is compared, so no other change to the density object rebuilds the zx0.
        boolean densityChanged = $composer.d(density.d());
        Object rememberedDecay = $composer.N();
        xw1 empty = kl0.a;
        if (densityChanged || rememberedDecay == empty) {
            rm2 decaySpec = new rm2(density);
            rememberedDecay = new zx0(decaySpec);
            $composer.j0(rememberedDecay);
        }
        zx0 decay = (zx0) rememberedDecay;
        // g(decay) compares the current zx0. After a density change the new zx0 makes this true,
        // and the oy0 is rebuilt around it.
        boolean decayChanged = $composer.g(decay);
        Object rememberedState = $composer.N();
        if (decayChanged || rememberedState == empty) {
            rememberedState = new oy0(decay);
            $composer.j0(rememberedState);
        }
        return (oy0) rememberedState;
    }
}
