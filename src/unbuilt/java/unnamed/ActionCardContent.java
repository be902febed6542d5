/*
 * Composable lambda whose behavior is picked by caseIndex: case 0 re-invokes ActionCard with the
 * captured text and action, default re-invokes ActionCardPreview, and case 1 emits the card body
 * itself. The card body is a row holding an icon box, a spacer, a weighted text column and a
 * button row bound to the captured action. Nodes are emitted through the composer by hand, so
 * every startNode is followed by its setters and later closed by exactly one endGroup(true).
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class ActionCardContent implements Function2 {
    public final int caseIndex;

    public final ActionCallback action;
    public final String text;

    /**
     * Fixes caseIndex at 1, so invoke always draws the card body for this instance.
     */
    public ActionCardContent(ActionCallback actionCallback, String str) {
        this.caseIndex = 1;
        this.action = actionCallback;
        this.text = str;
    }

    /**
     * Lets the caller pick the branch through i; n is not read anywhere.
     */
    public ActionCardContent(String str, ActionCallback actionCallback, int n, int i) {
        this.caseIndex = i;
        this.text = str;
        this.action = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and default ignore the incoming int and pass updateChangedFlags(1) as the
        // changed mask when re-running the target composable.
        switch (this.caseIndex) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                ChatScreenKt.ActionCard(this.text, this.action, composerScope, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue = (Integer) obj2;
                // When the changed-mask check passes the row is emitted; otherwise skipToGroupEnd
                // at the else branch keeps the previous output untouched.
                if (composerScope2.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a,
                            12.0f, 8.0f);
                    ColumnLayout rowPolicy = BoxLayoutHelper.rowLayout(ReceiptScreens.start, AlignmentSpec.vertical, composerScope2, 48);
                    int i = composerScope2.groupKey;
                    NodeHolder nodeHolder = composerScope2.getNodeHolder();
                    Modifier modifierComposeWithGroup = ProducerUtilsKt.composeWithGroup(composerScope2, modifier);
                    ComposeBlocks.INSTANCE.getClass();
                    Function0 function0 = ComposeNodeSlots.Constructor;

                    // Creates the node through the constructor slot only while inserting and
                    // reuses the existing one on recomposition; swapping the branches would
                    // duplicate or lose the row node.
                    composerScope2.startNode();
                    if (composerScope2.inserting) {
                        composerScope2.createNode(function0);
                    } else {
                        composerScope2.useNode();
                    }

                    NodeSetter setter = ComposeNodeSlots.SetMeasurePolicy;
                    ComposeNodeSetter.set(composerScope2, setter, rowPolicy);
                    NodeSetter densitySetter = ComposeNodeSlots.SetDensity;
                    ComposeNodeSetter.set(composerScope2, densitySetter, nodeHolder);
                    NodeSetter directionSetter = ComposeNodeSlots.SetLayoutDirection;

                    // The group key is written to the node only on insertion or when the stored
                    // slot differs from it, so unchanged recompositions skip that update.
                    if (composerScope2.inserting || !ComparisonUtils.areEqual(composerScope2.nextSlot(), i)) {
                        ComposeRecomposer.updateNodeIndex(i, composerScope2, i, directionSetter);
                    }
                    NodeSetter setter3 = ComposeNodeSlots.SetModifier;

                    ComposeNodeSetter.set(composerScope2, setter3, modifierComposeWithGroup);
                    Modifier iconModifier = androidx.compose.foundation.layout.c.o(ModifierCompanion.Companion, 3.0f);
                    SessionKeyHolder colorsKey = LocalContentColor.Local;

                    // Icon box sized 36 with the theme content color as background and corners
                    // rounded by 2.
                    IconHolderKt.IconHolder(androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.c.e(iconModifier, 36.0f),
                            ((ColorsHolder) composerScope2.consume(colorsKey)).color, ColorTokens.cornerRadius(2.0f)),
                            composerScope2, 0);

                    SpacerComposable.Spacer(composerScope2,
                            androidx.compose.foundation.layout.c.o(ModifierCompanion.Companion, 8.0f));
                    // Weight is fixed at 1.0, so the text column fills the width the row has left
                    // after the icon and the 8-unit spacer.
                    float weight = 1.0f;
                    if (weight <= 0.0d) {
                        CoroutineErrors.fail(
                                ComposeRecomposer.formatString("invalid weight ", 1.0f, "; must be greater than zero"));
                        return null;
                    }
                    if (weight > Float.MAX_VALUE) {
                        weight = Float.MAX_VALUE;
                    }
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout2.columnLayout(ReceiptScreens.top, AlignmentSpec.horizontal, composerScope2, 0);
                    int i2 = composerScope2.groupKey;
                    NodeHolder nodeHolder2 = composerScope2.getNodeHolder();
                    Modifier modifierComposeWithGroup2 = ProducerUtilsKt.composeWithGroup(composerScope2, weightElement);
                    // Same create-or-reuse sequence as the row, now for the nested column, reusing
                    // the row's node constructor and setters.
                    composerScope2.startNode();
                    if (composerScope2.inserting) {
                        composerScope2.createNode(function0);
                    } else {
                        composerScope2.useNode();
                    }
                    ComposeNodeSetter.set(composerScope2, setter, columnPolicy);
                    ComposeNodeSetter.set(composerScope2, densitySetter, nodeHolder2);
                    if (composerScope2.inserting || !ComparisonUtils.areEqual(composerScope2.nextSlot(), i2)) {
                        ComposeRecomposer.updateNodeIndex(i2, composerScope2, i2, directionSetter);
                    }
                    ComposeNodeSetter.set(composerScope2, setter3, modifierComposeWithGroup2);
                    SessionKeyHolder typographyKey = LocalTypography.Local;
                    TextStyle bodyStyle = ((ThemeTypography) composerScope2.consume(typographyKey)).bodyStyle;
                    // Fixed title in body style with the content color, then the captured text in
                    // label style beneath it.
                    ComposeTextKt.Text("Ответ", null, ((ColorsHolder) composerScope2.consume(colorsKey)).color,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerScope2, 6, 0,
                            65530);
                    TextStyle labelStyle = ((ThemeTypography) composerScope2.consume(typographyKey)).labelStyle;
                    ComposeTextKt.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle,
                            composerScope2, 0, 3120, 55294);
                    // Closes the column before the button row, so the buttons become the row's
                    // last child beside the text rather than part of the column.
                    composerScope2.endGroup(true);

                    ButtonRow.ButtonRowContent(this.action, null, false, null, null, WorkManagerSetup.rowContent, composerScope2, 196608, 30);

                    // Closes the row opened before the icon; dropping either endGroup leaves the
                    // composer's group stack unbalanced.
                    composerScope2.endGroup(true);
                } else {
                    composerScope2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerScope composerScope3 = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                ChatScreenKt.ActionCardPreview(this.text, this.action, composerScope3, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
