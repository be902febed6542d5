/*
 * Composable selector: finds the organization whose id equals num, shows its name or a fallback
 * title in a text field, covers the field with a clickable box that opens a dropdown built by
 * OrganizationMenuContent, and keeps the open flag in a remembered MutableLayoutState shared by
 * the open and dismiss callbacks. toSettled separately wraps a continuation in a ContinuationRef,
 * reusing a shared one when it can.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.seltezo.control.domain.Organization;

import java.util.Iterator;
import java.util.List;

public abstract class OrganizationSelectorKt {
    public static final void OrganizationSelector(final List<Organization> list, final Integer num, final ValueCallback valueCallback, Modifier modifier, String str, String str2, ComposerScope composerScope, final int i, final int i2) {
        Organization match;
        String title;
        composerScope.startRestartGroup(-1284105883);
        // Dirty bits join the caller's bits with one changed check per main argument, letting the
        // body be skipped when inputs are unchanged.
        int changedFlags = i | (composerScope.changedInstance(list) ? 4 : 2) | (composerScope.changed(num) ? 32 : 16) | (composerScope.changedInstance(valueCallback) ? 256 : 128);
        int withStaticLabel = changedFlags | 0x6000;
        int placeholderDefault = i2 & 0x20;
        int dirty;
        String str4;
        // When the bit read into placeholderDefault is set, str2's changed check is skipped and
        // str2 is later treated as null.
        if (placeholderDefault != 0) {
            dirty = changedFlags | 0x36000;
            str4 = str2;
        } else {
            str4 = str2;
            dirty = withStaticLabel | (composerScope.changed(str2) ? 131072 : 65536);
        }
        String label;
        if (composerScope.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (placeholderDefault != 0) {
                str4 = null;
            }
            Object remembered = composerScope.rememberedValue();
            EmptyMarker emptyMarker = ComposerConstants.EMPTY;
            // The EMPTY marker means nothing is stored yet, so the false open flag is created once
            // and kept across recompositions.
            if (remembered == emptyMarker) {
                remembered = ComposeStateKt.mutableStateOf(Boolean.FALSE);
                composerScope.updateRememberedValue(remembered);
            }
            final MutableLayoutState mutableState = (MutableLayoutState) remembered;
            // Linear search for the first organization whose getId() equals num; a null num or no
            // match leaves match null.
            Iterator<Organization> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                Organization next = it.next();
                int id = next.getId();
                if (num != null && id == num.intValue()) {
                    match = next;
                    break;
                }
            }
            Organization organization = match;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.a;
            Modifier fillModifier = modifier.then(fillMaxSize);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            int keyHash = composerScope.compoundKeyHash;
            NodeHolder locals = composerScope.currentCompositionLocalMap();
            Modifier modifierComposeWithGroup = ProducerUtilsKt.composeWithGroup(composerScope, fillModifier);
            ComposeBlocks.Companion.getClass();
            DefaultValueFactory defaultValueFactory = ComposeNodeSlots.nodeFactory;
            composerScope.startReusableNode();
            // A node is created when first inserted and reused on recomposition; the setters below
            // then refresh its measure policy, locals, key hash and modifier.
            if (composerScope.inserting) {
                composerScope.createNode(defaultValueFactory);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.measurePolicySetter, boxPolicy);
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.localsSetter, locals);
            NodeSetter setter = ComposeNodeSlots.keyHashSetter;
            if (composerScope.inserting || !Objects2.areEqual(composerScope.rememberedValue(), keyHash)) {
                Builders.applyKeyHash(keyHash, composerScope, keyHash, setter);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.modifierSetter, modifierComposeWithGroup);
            // Fallback title when no organization matches or its name is null: "Нет организаций"
            // for an empty list, otherwise "Выберите организацию", e.g. for three organizations
            // with num null.
            if (organization == null || (title = organization.getName()) == null) {
                title = list.isEmpty() ? "Нет организаций" : "Выберите организацию";
            }
            Metadata placeholderContent;
            // Separate group keys for each branch keep the slot layout stable whether or not a
            // placeholder lambda is built.
            if (str4 == null) {
                composerScope.startReplaceGroup(-570185245);
                composerScope.endGroup(false);
                placeholderContent = null;
            } else {
                composerScope.startReplaceGroup(-570185244);
                placeholderContent = ComposableLambdas.rememberLambda(-828735807, new TextLambda(str4, 14), composerScope);
                composerScope.endGroup(false);
            }
            Object onValueChange = composerScope.rememberedValue();
            if (onValueChange == emptyMarker) {
                onValueChange = new DispatchFunction(27);
                composerScope.updateRememberedValue(onValueChange);
            }
            CounterpartyField.textField(title, (ValueCallback) onValueChange, fillMaxSize, false, true, null, ComposableLambdas.rememberLambda(1951206341, new IconLambda(6), composerScope), null, null, SpacerComposable.DEFAULT, null, placeholderContent, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806904240, 0, 8383912);
            Modifier matchParentModifier = androidx.compose.foundation.layout.b.a.b();
            // z is true only for a non-empty list and goes to the overlay modifier alongside
            // onOpen.
            boolean z = !list.isEmpty();
            Object onOpen = composerScope.rememberedValue();
            if (onOpen == emptyMarker) {
                onOpen = new StateToggle(mutableState, 9);
                composerScope.updateRememberedValue(onOpen);
            }
            // Transparent clickable overlay that opens the menu.
            BoxLayouts.box(androidx.compose.foundation.a.e(matchParentModifier, z, null, (ActionCallback) onOpen, 6), composerScope, 0);
            // Reading the state during composition makes a toggle of the open flag recompose this
            // scope.
            boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
            Object onDismiss = composerScope.rememberedValue();
            if (onDismiss == emptyMarker) {
                onDismiss = new StateToggle(mutableState, 10);
                composerScope.updateRememberedValue(onDismiss);
            }
            DropdownMenus.menu(expanded, (ActionCallback) onDismiss, null, 0L, null, null, ComposableLambdas.rememberLambda(-1424172660, new OrganizationMenuContent(list, valueCallback, mutableState, 1), composerScope), composerScope, 1572912);
            composerScope.endGroup(true);
            // After a full run the restart block receives "Организация" as str; after a skip it
            // keeps the caller's str.
            label = "Организация";
        } else {
            composerScope.skipToGroupEnd();
            label = str;
        }
        ScopeUpdate scopeUpdate = composerScope.endRestartGroup();
        // A non-null scope gets a restart block holding the same arguments, so Compose can redo
        // this selector on its own.
        if (scopeUpdate != null) {
            scopeUpdate.block = new OrganizationSelectorRestart(list, num, valueCallback, modifier, label, str4, i, i2);
        }
    }

    /**
     * A continuation that is not a SharedContinuation gets a new ContinuationRef tagged 1; a
     * shared one returns its reusable ref if resetForReuse succeeds, otherwise a new ref tagged 2.
     */
    public static final ContinuationRef toSettled(Continuation mr) {
        if (!(mr instanceof SharedContinuation)) {
            return new ContinuationRef(1, mr);
        }
        ContinuationRef reusable = ((SharedContinuation) mr).takeReusable();
        return (reusable == null || !reusable.resetForReuse()) ? new ContinuationRef(2, mr) : reusable;
    }
}
