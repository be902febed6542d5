/*
 * Builds a local document browser UI with Jetpack Compose: a screen that shows either a PIN entry
 * form or, once unlocked, folder-creation buttons, a search field, and either search hits or the
 * current folder's subfolders and files, plus confirmation dialogs for a chosen folder or file.
 * Each composable runs change checks on its arguments, folds the results into a packed int that
 * feeds the test passed to composer.Q, keeps local holders and callback wrappers in slots read
 * back through composer.N, and ends by storing a lambda with all its arguments in the returned
 * scope. FoldersScreen drives the other composables and hands its two dialog-target holders to the
 * list content; a non-null value in either holder shows the matching dialog. Two helpers choose
 * how a serial descriptor is encoded in JSON, unwrapping descriptors through element 0 or a
 * context lookup first. One more helper opens a file in another app through a content URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import com.seltezo.control.domain.LocalFile;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.LocalSearchHit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class FileBrowserComponents {
    /**
     * Row for one file. The bit pairs 2/4, 16/32 and 128/256 hold the change checks for file,
     * onClick and onAction. The card is clickable through onClick, while onAction and the
     * formatted creation time go into its inner content.
     */
    public static final void FileItem(LocalFile file, ActionCallback onClick, ActionCallback onAction, rl0 composer, int i) {
        composer.b0(-354814761);
        int i2 = i | (composer.g(file) ? 4 : 2) | (composer.i(onClick) ? 32 : 16) | (composer.i(onAction) ? 256 : 128);
        // 0x93 is 147 (bits 0, 1, 4 and 7) and 146 is 2+16+128, so the second argument is false
        // only when all three checks gave their low value and bit 0 of i is clear. For example, a
        // changed file adds 4 instead of 2, the masked value becomes 144, and the test is true.
        if (composer.Q(i2 & 1, (i2 & 0x93) != 146)) {
            boolean changed = composer.f(file.getCreatedAt());
            Object cached = composer.N();
            // The date string is rebuilt only when the created-at check reports true or the slot
            // read back holds the ComposerConstants.a sentinel; otherwise the string read back is
            // used as is, so an unchanged timestamp is not reformatted. The pattern gives
            // day.month.four-digit-year and 24-hour hour:minute.
            if (changed || cached == ComposerConstants.a) {
                cached = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("ru")).format(new Date(file.getCreatedAt()));
                composer.j0(cached);
            }
            String str = (String) cached;
            CounterpartyField.d(androidx.compose.foundation.a.e(androidx.compose.foundation.layout.c.a, false, null, onClick, 7), null,
                    null, null, ComposableLambdaFactory.f(1243847804, new ContentLambda2(onAction, file, str), composer), composer, 24576, 14);
        } else {
            composer.T();
        }
        // Whether or not the body ran, when a scope is returned its d field gets a lambda holding
        // the same arguments and the caller's original i, not i2.
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeLambdaContent(file, onClick, onAction, i, 12);
        }
    }

    /**
     * Folder row using the same scheme as FileItem, with a fourth pair 1024/2048 for
     * onSecondAction. Both action callbacks and the folder go into the card content, and onClick
     * makes the whole card clickable.
     */
    public static final void FolderItem(LocalFolder folder, ActionCallback onClick, ActionCallback onAction, ActionCallback onSecondAction, rl0 composer, int i) {
        composer.b0(810903623);
        int i2 = i | (composer.g(folder) ? 4 : 2) | (composer.i(onClick) ? 32 : 16) | (composer.i(onAction) ? 256 : 128)
                | (composer.i(onSecondAction) ? 2048 : 1024);
        // 0x493 is 1171 and 1170 is 2+16+128+1024, so the test is false only when all four checks
        // gave their low value and bit 0 of i is clear.
        if (composer.Q(i2 & 1, (i2 & 0x493) != 1170)) {
            CounterpartyField.d(androidx.compose.foundation.a.e(androidx.compose.foundation.layout.c.a, false, null, onClick, 7), null,
                    null, null, ComposableLambdaFactory.f(-1466283220, new ContentLambda2(onAction, onSecondAction, folder, 9), composer),
                    composer, 24576, 14);
        } else {
            composer.T();
        }
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new ContentLambda3(folder, onClick, onAction, onSecondAction, i, 9);
        }
    }

    /**
     * Top-level screen whose content is chosen entirely from uiState2: the locked PIN form, a
     * missing-organization notice, search results, or the folder listing. The callbacks are wired
     * into those parts and into two dialogs. The modifier parameter is used only as the value
     * handed to the scope lambda when the body does not run.
     */
    public static final void FoldersScreen(UiState2 uiState2, kr1 onSearchChange, kr1 onFolderClick, ActionCallback onBack,
            kr1 onFolderAction, kr1 onConfirmFolderDialog, kr1 onFileClick, kr1 onSearchHitClick, kr1 onConfirmFileDialog,
            kr1 onPinSubmit, ActionCallback onCreateFolder, ActionCallback onCreateSubfolder, ActionCallback onAddDocument,
            ActionCallback onMessageShown, Modifier3 modifier, rl0 composer, int i) {
        String str = uiState2.currentPath;
        LocalFolder localFolder = uiState2.currentFolder;
        composer.b0(-1164185479);
        // Each checked callback gets a two-bit slot holding the low value for false and the
        // doubled value for true; for example, onFileClick contributes 524288 or 1048576.
        // onFolderAction, onCreateFolder, onCreateSubfolder and onAddDocument get no check here.
        int i2 = i | (composer.i(uiState2) ? 4 : 2) | (composer.i(onSearchChange) ? 32 : 16) | (composer.i(onFolderClick) ? 256 : 128)
                | (composer.i(onBack) ? 2048 : 1024)
                | (composer.i(onConfirmFolderDialog) ? 131072 : 65536) | (composer.i(onFileClick) ? 1048576 : 524288)
                | (composer.i(onSearchHitClick) ? 8388608 : 4194304)
                | (composer.i(onConfirmFileDialog) ? 67108864 : 33554432) | (composer.i(onPinSubmit) ? 536870912 : 268435456);
        // Second packed int for the later parameters, in which only onMessageShown is checked and
        // the rest come from the constant 0x61b6. With it, i3 & 0x2493 equals 0x2492 (9362) when
        // the check gives 1024 and 0x2092 when it gives 2048. So the second half of the test below
        // is true exactly when onMessageShown's check is true.
        int i3 = (composer.i(onMessageShown) ? 2048 : 1024) | 0x61b6;
        Modifier3 nextModifier;
        if (composer.Q(i2 & 1, (i2 & 0x12492493) != 306783378 || (i3 & 0x2493) != 9362)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object cached = composer.N();
            EmptySlot empty = ComposerConstants.a;
            // Two nullable holders, folderDialogTarget and fileDialogTarget, are created only when
            // the slot holds the sentinel and both start as null. A non-null value in either one
            // shows the matching dialog further down.
            if (cached == empty) {
                cached = StateKt.f(null);
                composer.j0(cached);
            }
            b03 folderDialogTarget = (b03) cached;
            Object cached1 = composer.N();
            if (cached1 == empty) {
                cached1 = StateKt.f(null);
                composer.j0(cached1);
            }
            b03 fileDialogTarget = (b03) cached1;
            String message = uiState2.message;
            // The message lambda is rebuilt when the checks on uiState2 or context are true, or
            // when onMessageShown's check was true ((i3 & 0x1c00) == 2048). It is then passed to
            // EffectKt.c together with uiState2.message.
            boolean changed = composer.i(uiState2) | composer.i(context) | (i3 & 0x1c00) == 2048;
            Object cached2 = composer.N();
            if (changed || cached2 == empty) {
                cached2 = new MultiActionSuspendLambda(uiState2, context, onMessageShown, null, 4);
                composer.j0(cached2);
            }
            EffectKt.c(composer, (yr1) cached2, message);
            // backEnabled needs both an unlocked state and a current folder, so it is false at the
            // root and while locked. onBack is wrapped once and rewrapped only when its check was
            // true, meaning bits 0x1c00 equal 2048.
            boolean backEnabled = uiState2.isUnlocked() && localFolder != null;
            int backChanged = (i2 & 0x1c00) == 2048 ? 1 : 0;
            Object cached3 = composer.N();
            if (backChanged != 0 || cached3 == empty) {
                cached3 = new ContentLambda(3, onBack);
                composer.j0(cached3);
            }
            LoadingEffect.a(backEnabled, (ActionCallback) cached3, composer, 0);
            FillElement fillElement = androidx.compose.foundation.layout.c.c;
            vh0 columnPolicy = ColumnLayout.a(AppColors.c, AlignmentSpec.X, composer, 0);
            // Node emission for the column reads the hash, local values and materialized modifier
            // first. It then calls composer.l or composer.m0 depending on composer.O, and sets
            // policy, locals, hash and modifier in that order; the hash setter runs only when
            // composer.O is set or ComparisonUtils.a reports false.
            int hash = composer.P;
            NodeHolder locals = composer.m();
            Modifier3 materialized = ProducerUtilsKt.d(composer, fillElement);
            ComposeBlocks.h_2.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeNodeSlots.b;
            composer.d0();
            if (composer.O) {
                composer.l(layoutNodeFactory);
            } else {
                composer.m0();
            }
            ComposeNodeSetter.c(composer, ComposeNodeSlots.f, columnPolicy);
            ComposeNodeSetter.c(composer, ComposeNodeSlots.e, locals);
            NodeSetter setHash = ComposeNodeSlots.g;
            if (composer.O || !ComparisonUtils.a(composer.N(), hash)) {
                ComposeRecomposer.r(hash, composer, hash, setHash);
            }
            ComposeNodeSetter.c(composer, ComposeNodeSlots.d, materialized);
            // Every Z group opened below is closed by a matching q(false), but the branches close
            // them at different points. The locked branch closes two groups at once, while the
            // unlocked branch closes -42341409 immediately and the outer -42512652 at the end of
            // whichever inner branch runs, so moving content between branches must keep the counts
            // balanced.
            composer.Z(-42512652);
            boolean unlocked = uiState2.isUnlocked();
            Modifier2 companion = Modifier2.a;
            if (!unlocked) {
                composer.Z(-42593191);
                FolderIcon(0, composer);
                ih5.a(composer, androidx.compose.foundation.layout.c.e(companion, 12.0F));
                // Shifting i2 right by 21 and masking with 0x380 moves onPinSubmit's pair (2^28 or
                // 2^29) into 128 or 256. That is the third-parameter slot of PinLockedMessage, so
                // the callee skips its own check of onSubmit.
                PinLockedMessage(uiState2.pinError, uiState2.pinBusy, onPinSubmit, composer, i2 >> 21 & 0x380);
                composer.q(false);
                composer.q(false);
            } else {
                composer.Z(-42341409);
                composer.q(false);
                FolderIcon(0, composer);
                ih5.a(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                // The constant 3504 presets the change bits of all three callbacks for
                // ActionButtons, so only insideFolder is checked there.
                ActionButtons(uiState2.insideFolder, onCreateFolder, onCreateSubfolder, onAddDocument, composer, 3504);
                ih5.a(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                // When StringUtils.F returns true for organizationId, the notice "Choose an
                // organization to create folders." replaces both search and listing.
                if (StringUtils.F(uiState2.organizationId)) {
                    composer.Z(-42017490);
                    TextComposable.b("Выберите организацию, чтобы создать папки.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer.k(LocalTypography.a)).k,
                            composer, 6, 0, 65534);
                    composer.q(false);
                    composer.q(false);
                } else {
                    composer.Z(-41878145);
                    composer.q(false);
                    String str3 = uiState2.searchQuery;
                    FillElement fillElement2 = androidx.compose.foundation.layout.c.a;
                    nj0 trailingIcon = ComposableLambdaFactory.f(-12349780, new ComposeContentLambda(uiState2, 20, onSearchChange), composer);
                    // The bits of onSearchChange (i2 & 0x70) pass straight into the field's
                    // second-parameter slot. The trailing icon lambda captures uiState2 and
                    // onSearchChange.
                    CounterpartyField.g(str3, onSearchChange, fillElement2, false, false, null, DialogSlot.searchFieldLabel, null,
                            DialogSlot.searchFieldIcon, trailingIcon, null, null, false, null, null, null,
                            true, 0, 0, null, null, null, composer, i2 & 0x70 | 0x36180180, 12582912, 8256696);
                    ih5.a(composer, androidx.compose.foundation.layout.c.e(companion, 12.0F));
                    // While a search is active, the folder listing is not shown. An empty hit list
                    // gives the text "Nothing found."; otherwise the hits are listed with 8 dp
                    // spacing.
                    if (uiState2.searchActive) {
                        composer.Z(-41175282);
                        if (uiState2.searchHits.isEmpty()) {
                            composer.Z(-41148808);
                            TextComposable.b("Ничего не найдено.",
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer.k(LocalTypography.a)).k,
                                    composer, 6, 0, 65534);
                            composer.q(false);
                        } else {
                            composer.Z(-41027443);
                            Dp8 spacing = new Dp8(8.0F);
                            // The hit list content is rebuilt when uiState2's check is true or the
                            // checks for onFolderClick (bits 0x380 equal 256) or onSearchHitClick
                            // (bits 0x1c00000 equal 8388608) were true.
                            boolean listChanged = composer.i(uiState2) | (i2 & 0x380) == 256 | (i2 & 0x1c00000) == 8388608;
                            Object cached4 = composer.N();
                            if (listChanged || cached4 == empty) {
                                cached4 = new StateListLambda(uiState2, onFolderClick, onSearchHitClick, 10);
                                composer.j0(cached4);
                            }
                            CardList.a(null, null, null, false, spacing, null, null, false, (kr1) cached4, composer, 24576, 239);
                            composer.q(false);
                        }
                        composer.q(false);
                        composer.q(false);
                    } else {
                        composer.Z(-40482401);
                        composer.q(false);
                        // The current path is shown only when a folder is open and StringUtils.F
                        // returns false for the path.
                        if (localFolder != null && !StringUtils.F(str)) {
                            composer.Z(-40399383);
                            ot4 textStyle2 = ((ThemeTypography) composer.k(LocalTypography.a)).l;
                            TextComposable.b(str, null, ((ColorsHolder) composer.k(lh0.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    textStyle2, composer, 0, 0, 65530);
                            ih5.a(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                            composer.q(false);
                        } else {
                            composer.Z(-40162977);
                            composer.q(false);
                        }
                        if (uiState2.folders.isEmpty() && uiState2.files.isEmpty()) {
                            composer.Z(-40056461);
                            // The empty-state text depends on whether a folder is open. At the
                            // root it suggests creating a folder with "+"; inside a folder it
                            // suggests adding a subfolder or a document from the phone.
                            String emptyText = localFolder == null
                                    ? "Пока нет папок. Нажмите «+», чтобы создать папку для своих документов."
                                    : "Папка пустая. Нажмите «+», чтобы добавить вложенную папку или документ с телефона.";
                            TextComposable.b(emptyText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((ThemeTypography) composer.k(LocalTypography.a)).k, composer, 0, 0, 65534);
                            composer.q(false);
                        } else {
                            composer.Z(-39645990);
                            Dp8 spacing = new Dp8(8.0F);
                            // The list content is rebuilt on changes of uiState2, onFolderClick
                            // (0x380 equal 256) or onFileClick (0x380000 equal 1048576). Both
                            // dialog holders are passed into FolderTreeContent along with the
                            // folder and file callbacks.
                            boolean listChanged = composer.i(uiState2) | (i2 & 0x380) == 256 | (i2 & 0x380000) == 1048576;
                            Object cached4 = composer.N();
                            if (listChanged || cached4 == empty) {
                                cached4 = new FolderTreeContent(uiState2, onFolderClick, onFolderAction, folderDialogTarget, onFileClick,
                                        fileDialogTarget);
                                composer.j0(cached4);
                            }
                            CardList.a(null, null, null, false, spacing, null, null, false, (kr1) cached4, composer, 24576, 239);
                            composer.q(false);
                        }
                        composer.q(false);
                    }
                }
            }
            // The two dialogs are emitted after this q(true), which ends the column block opened
            // above.
            composer.q(true);
            // The folder dialog is shown only while its holder is non-null, and its dismiss
            // wrapper is made once around the holder. The confirm content gets
            // onConfirmFolderDialog, the folder and the holder; the dismiss button gets the
            // holder, and the text gets the folder.
            LocalFolder localFolder2 = (LocalFolder) folderDialogTarget.getValue();
            if (localFolder2 == null) {
                composer.Z(-383858276);
                composer.q(false);
            } else {
                composer.Z(-383858275);
                Object cached5 = composer.N();
                if (cached5 == empty) {
                    cached5 = new ClosureHolder(folderDialogTarget, 6);
                    composer.j0(cached5);
                }
                ActionCallback onDismiss = (ActionCallback) cached5;
                nj0 confirmButton = ComposableLambdaFactory.f(-1640227155,
                        new ComposeLambdaContent(onConfirmFolderDialog, localFolder2, folderDialogTarget, 13), composer);
                nj0 dismissButton = ComposableLambdaFactory.f(-67525841, new ScreenContentLambda4(folderDialogTarget, 12), composer);
                nj0 text = ComposableLambdaFactory.f(-2003441166, new ComposeContentLambda2(13, localFolder2), composer);
                AppBar.a(onDismiss, confirmButton, null, dismissButton, null, DialogSlot.folderDialogTitle, text, null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 1772598, 16276);
                composer.q(false);
            }
            // The file dialog mirrors the folder dialog, using fileDialogTarget,
            // onConfirmFileDialog and the file.
            LocalFile localFile = (LocalFile) fileDialogTarget.getValue();
            if (localFile == null) {
                composer.Z(-383013061);
                composer.q(false);
            } else {
                composer.Z(-383013060);
                Object cached6 = composer.N();
                if (cached6 == empty) {
                    cached6 = new ClosureHolder(fileDialogTarget, 7);
                    composer.j0(cached6);
                }
                ActionCallback onDismiss = (ActionCallback) cached6;
                nj0 confirmButton = ComposableLambdaFactory.f(-307569400,
                        new ComposeLambdaContent(onConfirmFileDialog, localFile, fileDialogTarget, 14), composer);
                nj0 dismissButton = ComposableLambdaFactory.f(1265131914, new ScreenContentLambda4(fileDialogTarget, 11), composer);
                nj0 text = ComposableLambdaFactory.f(-670783411, new ComposeContentLambda2(12, localFile), composer);
                AppBar.a(onDismiss, confirmButton, null, dismissButton, null, DialogSlot.fileDialogTitle, text, null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 1772598, 16276);
                composer.q(false);
            }
            // When the body ran, the scope lambda receives Modifier2.a; otherwise it receives the
            // modifier that was passed in.
            nextModifier = companion;
        } else {
            composer.T();
            nextModifier = modifier;
        }
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new FolderBrowserContent(uiState2, onSearchChange, onFolderClick, onBack, onFolderAction, onConfirmFolderDialog,
                    onFileClick, onSearchHitClick, onConfirmFileDialog, onPinSubmit, onCreateFolder, onCreateSubfolder, onAddDocument,
                    onMessageShown, nextModifier, i);
        }
    }

    /**
     * Header image filled with a brush built from two colors read from ColorsHolder. Both calls in
     * this file pass 0, so bit 0 is clear and the second argument of Q is false.
     */
    public static final void FolderIcon(int i, rl0 composer) {
        composer.b0(-1055683312);
        if (composer.Q(i & 1, i != 0)) {
            SessionKeyHolder colors = lh0.a;
            u60 brush = bb6.a(((ColorsHolder) composer.k(colors)).y, ((ColorsHolder) composer.k(colors)).z, composer, 0, 12);
            CounterpartyField.b(androidx.compose.foundation.layout.c.a, null, brush, null, null, DialogSlot.headerContent, composer,
                    196614, 26);
        } else {
            composer.T();
        }
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new SpacerComposable(i, 4);
        }
    }

    /**
     * Row of buttons with 4 dp spacing. Inside a folder it offers creating a subfolder and adding
     * a document; otherwise it offers only creating a folder.
     */
    public static final void ActionButtons(boolean insideFolder, ActionCallback onCreateFolder, ActionCallback onCreateSubfolder,
            ActionCallback onAddDocument, rl0 composer, int i) {
        composer.b0(1613283150);
        int i2;
        // A check runs only when the caller left that parameter's pair of bits empty. With 3504
        // (0xDB0) from FoldersScreen, the callback pairs at 0x30, 0x180 and 0xc00 are already set,
        // so only insideFolder is checked. i2 & 0x493 is then 0x490 plus 2 or 4, which equals 1170
        // only when that check gave 2.
        if ((i & 6) == 0) {
            i2 = (composer.h(insideFolder) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.i(onCreateFolder) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.i(onCreateSubfolder) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composer.i(onAddDocument) ? 2048 : 1024;
        }
        if (composer.Q(i2 & 1, (i2 & 0x493) != 1170)) {
            RowPolicy rowPolicy = ColumnLayoutHelper.a(new Dp8(4.0F), AlignmentSpec.V, composer, 54);
            int hash = composer.P;
            NodeHolder locals = composer.m();
            Modifier3 materialized = ProducerUtilsKt.d(composer, Modifier2.a);
            ComposeBlocks.h_2.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeNodeSlots.b;
            composer.d0();
            if (composer.O) {
                composer.l(layoutNodeFactory);
            } else {
                composer.m0();
            }
            ComposeNodeSetter.c(composer, ComposeNodeSlots.f, rowPolicy);
            ComposeNodeSetter.c(composer, ComposeNodeSlots.e, locals);
            NodeSetter setHash = ComposeNodeSlots.g;
            if (composer.O || !ComparisonUtils.a(composer.N(), hash)) {
                ComposeRecomposer.r(hash, composer, hash, setHash);
            }
            ComposeNodeSetter.c(composer, ComposeNodeSlots.d, materialized);
            if (insideFolder) {
                composer.Z(-2816165);
                // Shifting by 6, 9 or 3 and masking with 0xe moves the chosen callback's pair
                // (128/256, 1024/2048 or 16/32) down to 2/4. That is the first-parameter slot of
                // IconButtonSlot.g.
                IconButtonSlot.g(onCreateSubfolder, null, false, null, null, null, null, DialogSlot.createSubfolderLabel, composer,
                        i2 >> 6 & 0xe | 0x30000000, 510);
                IconButtonSlot.g(onAddDocument, null, false, null, null, null, null, DialogSlot.addDocumentLabel, composer,
                        i2 >> 9 & 0xe | 0x30000000, 510);
                composer.q(false);
            } else {
                composer.Z(-2664637);
                IconButtonSlot.g(onCreateFolder, null, false, null, null, null, null, DialogSlot.createFolderLabel, composer,
                        i2 >> 3 & 0xe | 0x30000000, 510);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.T();
        }
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenContentLambda5(insideFolder, onCreateFolder, onCreateSubfolder, onAddDocument, i);
        }
    }

    /**
     * PIN form in which str is the error text, with null meaning no error, and z blocks submitting
     * while true. The typed PIN lives in a local holder that starts as an empty string.
     */
    public static final void PinLockedMessage(String str, boolean z, kr1 onSubmit, rl0 composer, int i) {
        composer.b0(-1345547178);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.g(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.h(z) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.i(onSubmit) ? 256 : 128;
        }
        // Same 0x93/146 test as FileItem, applied to str, z and onSubmit. When FoldersScreen
        // presets onSubmit's pair, only str and z are checked here.
        if (composer.Q(i2 & 1, (i2 & 0x93) != 146)) {
            Object cached = composer.N();
            EmptySlot empty = ComposerConstants.a;
            if (cached == empty) {
                cached = StateKt.f("");
                composer.j0(cached);
            }
            b03 pinInput = (b03) cached;
            vh0 columnPolicy = ColumnLayout.a(new Dp8(12.0F), AlignmentSpec.X, composer, 6);
            int hash = composer.P;
            NodeHolder locals = composer.m();
            Modifier3 materialized = ProducerUtilsKt.d(composer, Modifier2.a);
            ComposeBlocks.h_2.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeNodeSlots.b;
            composer.d0();
            if (composer.O) {
                composer.l(layoutNodeFactory);
            } else {
                composer.m0();
            }
            ComposeNodeSetter.c(composer, ComposeNodeSlots.f, columnPolicy);
            ComposeNodeSetter.c(composer, ComposeNodeSlots.e, locals);
            NodeSetter setHash = ComposeNodeSlots.g;
            if (composer.O || !ComparisonUtils.a(composer.N(), hash)) {
                ComposeRecomposer.r(hash, composer, hash, setHash);
            }
            ComposeNodeSetter.c(composer, ComposeNodeSlots.d, materialized);
            a42 vector = CloseFolderIconProvider.provide();
            SessionKeyHolder colors = lh0.a;
            LoadingEffect2.a(vector, null, null, ((ColorsHolder) composer.k(colors)).a, composer, 48, 4);
            // The heading and the hint below it tell the user that the folders are closed by a PIN
            // and that the code is kept only on the phone.
            TextComposable.b("Папки закрыты PIN-кодом",
                    null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
            ot4 textStyle2 = ((ThemeTypography) composer.k(LocalTypography.a)).l;
            TextComposable.b("Если сюда кладут паспорта и договоры, без PIN их не открыть. Код хранится только на телефоне.",
                    null, ((ColorsHolder) composer.k(colors)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0,
                    65530);
            String str4 = (String) pinInput.getValue();
            ch3 visualTransformation = new ch3();
            de2 keyboardOptions = new de2(8, 0, 123);
            // A non-null error both marks the field as in error and supplies its supporting text;
            // with null, neither is set.
            boolean isError = str != null;
            nj0 supportingText;
            if (str == null) {
                composer.Z(103878829);
                composer.q(false);
                supportingText = null;
            } else {
                composer.Z(103878830);
                supportingText = ComposableLambdaFactory.f(-144202556, new StringContentLambda(str, 13), composer);
                composer.q(false);
            }
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            Object cached1 = composer.N();
            if (cached1 == empty) {
                // The value-change wrapper is created only once, since it captures nothing but the
                // holder.
                cached1 = new StateUpdateLambda(pinInput, 15);
                composer.j0(cached1);
            }
            CounterpartyField.g(str4, (kr1) cached1, fillElement, false, false, null, DialogSlot.pinFieldLabel, null, null, null, null,
                    supportingText, isError, visualTransformation, keyboardOptions, null, true, 0,
                    0, null, null, null, composer, 1573296, 12779520, 8196024);
            // Submit is enabled for 4 to 6 characters while z is false. "1234" qualifies, while
            // "123" and "1234567" do not; the length counts characters of any kind.
            int length = ((String) pinInput.getValue()).length();
            boolean canSubmit = 4 <= length && length < 7 && !z;
            // The submit wrapper captures onSubmit and the holder. It is rebuilt only when
            // onSubmit's pair equals 256.
            int submitChanged = (i2 & 0x380) == 256 ? 1 : 0;
            Object cached2 = composer.N();
            if (submitChanged != 0 || cached2 == empty) {
                cached2 = new ConfirmContent(onSubmit, pinInput, 2);
                composer.j0(cached2);
            }
            IconButtonSlot.g((ActionCallback) cached2, null, canSubmit, null, null, null, null, DialogSlot.pinSubmitLabel, composer,
                    805306368, 506);
            composer.q(true);
        } else {
            composer.T();
        }
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenContentLambda6(str, z, onSubmit, i);
        }
    }

    /**
     * Clickable card for one search hit, using pairs 2/4 and 16/32. The test of 0x13 (19) against
     * 18 is false only when both checks gave their low value and bit 0 of i is clear.
     */
    public static final void SearchHitItem(LocalSearchHit localSearchHit, ActionCallback onClick, rl0 composer, int i) {
        composer.b0(-1141546579);
        int i2 = (composer.g(localSearchHit) ? 4 : 2) | i | (composer.i(onClick) ? 32 : 16);
        if (composer.Q(i2 & 1, (i2 & 0x13) != 18)) {
            CounterpartyField.d(androidx.compose.foundation.a.e(androidx.compose.foundation.layout.c.a, false, null, onClick, 7), null,
                    null, null, ComposableLambdaFactory.f(457115986, new ComposeContentLambda4(4, localSearchHit), composer), composer,
                    24576, 14);
        } else {
            composer.T();
        }
        ScopeUpdate scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeContentLambda(localSearchHit, onClick, i, 19);
        }
    }

    /**
     * While descriptor.f() is true, recursion follows element 0. A descriptor whose kind equals
     * ElementKind.e is resolved through context when CapturedClassLookup.b finds a class. If no class
     * is found, it is returned unchanged without unwrapping.
     */
    public static final f84 unwrapNullableDescriptor(f84 descriptor, SerializationContext context) {
        // The ElementKind.e case takes priority, so f() is not consulted for such a descriptor. A
        // resolved descriptor is passed through this method again, so a lookup that yields another
        // descriptor needing unwrapping is unwrapped too; a null from SerializationContext.b keeps
        // the original.
        if (ComparisonUtils.a(descriptor.c(), ElementKind.e)) {
            ClassReference captured = CapturedClassLookup.b(descriptor);
            if (captured != null) {
                f84 resolved = SerializationContext.b(context, captured);
                return resolved != null ? unwrapNullableDescriptor(resolved, context) : descriptor;
            }
        } else if (descriptor.f()) {
            descriptor = unwrapNullableDescriptor(descriptor.j(0), context);
        }
        return descriptor;
    }

    public static void findEditorParent(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without acting on any parent.
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * A content URI is made through FileProvider.d, using the package name plus ".provider" as the
     * authority, and the MIME type str is attached with it. Nothing here catches exceptions, so a
     * missing handler activity surfaces to the caller as ActivityNotFoundException.
     */
    public static final void openFileWithIntent(Context context, File file, String str) {
        Uri uri = FileProvider.d(context, file, context.getPackageName() + ".provider");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, str);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // content URI.
        intent.addFlags(1);
        context.startActivity(intent);
    }

    /**
     * Checks run in order: SentinelKey kinds give POLY_OBJ, PrimitiveKinds.f gives LIST, and any
     * kind other than PrimitiveKinds.g gives OBJ. Only the PrimitiveKinds.g case looks at a key.
     */
    public static final DescriptorKind selectJsonKind(AnnotationContext json, f84 descriptor) {
        lr2 kind = descriptor.c();
        if (kind instanceof SentinelKey) {
            return DescriptorKind.POLY_OBJ;
        }
        boolean isList = ComparisonUtils.a(kind, PrimitiveKinds.f);
        DescriptorKind descriptorKind = DescriptorKind.LIST;
        if (isList) {
            return descriptorKind;
        }
        if (!ComparisonUtils.a(kind, PrimitiveKinds.g)) {
            return DescriptorKind.OBJ;
        }
        // Element 0 is taken as the key descriptor and unwrapped first, so the kind tested is the
        // one left after unwrapNullableDescriptor.
        f84 keyDescriptor = unwrapNullableDescriptor(descriptor.j(0), json.b);
        lr2 keyKind = keyDescriptor.c();
        // A key of kind bo3 or ElementKind.f gives MAP; any other key kind takes the branch below.
        if (!(keyKind instanceof bo3) && !ComparisonUtils.a(keyKind, ElementKind.f)) {
            // When json.a.d is false, such a map throws ApiErrorException naming the key type and
            // its kind. When it is true, the map is encoded as LIST, matching the flat [key1,
            // value1, ...] arrays the message describes.
            if (!json.a.d) {
                throw new ApiErrorException("Value of type '" + keyDescriptor.b()
                        + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                        + keyDescriptor.c()
                        + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
            }
            return descriptorKind;
        }
        return DescriptorKind.MAP;
    }
}
