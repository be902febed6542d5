/*
 * Stores every argument of a folders screen call and, when invoked with a composer, calls
 * FileBrowserComponents.FoldersScreen again with the same stored values. This lets the same screen
 * call be replayed later from this object alone. The incoming flags argument is only unboxed; the
 * changed flags always come from the constant 24577.
 */
package unnamed;

public final class FolderBrowserContent implements Function2 {
    public final UiState2 state;
    public final Function1 onQuery;
    public final Function1 onOpenFolder;
    public final ActionCallback onCloseFolder;
    public final Function1 onEditFolder;
    public final Function1 onRefresh;
    public final Function1 onOpenDocument;
    public final Function1 onShowDocument;
    public final Function1 onAddDocument;
    public final Function1 onUnlock;
    public final ActionCallback onBack;
    public final ActionCallback onRename;
    public final ActionCallback onMenu;
    public final ActionCallback onClearMessage;
    /**
     * Passed to the screen as its modifier, after the callbacks.
     */
    public final Modifier2 modifier;

    /**
     * Copies each argument into its same-named field. invoke passes them back in this order.
     */
    public FolderBrowserContent(UiState2 state, Function1 onQuery, Function1 onOpenFolder, ActionCallback onCloseFolder, Function1 onEditFolder, Function1 onRefresh, Function1 onOpenDocument, Function1 onShowDocument, Function1 onAddDocument, Function1 onUnlock, ActionCallback onBack, ActionCallback onRename, ActionCallback onMenu, ActionCallback onClearMessage, Modifier2 modifier, int unused) {
        super();
        this.state = state;
        this.onQuery = onQuery;
        this.onOpenFolder = onOpenFolder;
        this.onCloseFolder = onCloseFolder;
        this.onEditFolder = onEditFolder;
        this.onRefresh = onRefresh;
        this.onOpenDocument = onOpenDocument;
        this.onShowDocument = onShowDocument;
        this.onAddDocument = onAddDocument;
        this.onUnlock = onUnlock;
        this.onBack = onBack;
        this.onRename = onRename;
        this.onMenu = onMenu;
        this.onClearMessage = onClearMessage;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        ComposerScope composer = (ComposerScope)composerObj;
        ((Integer)flagsObj).getClass();
        // The flags come from the fixed 24577, not from flagsObj. flagsObj is only cast on the
        // line above, so a non-Integer argument throws ClassCastException before the call.
        int changedFlags = ComposeUtils.updateChangedFlags(24577);
        FileBrowserComponents.FoldersScreen(
                this.state,
                this.onQuery,
                this.onOpenFolder,
                this.onCloseFolder,
                this.onEditFolder,
                this.onRefresh,
                this.onOpenDocument,
                this.onShowDocument,
                this.onAddDocument,
                this.onUnlock,
                this.onBack,
                this.onRename,
                this.onMenu,
                this.onClearMessage,
                this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
