/*
 * Composes the details card for one organization when invoked with a scope, a composer and change
 * flags. It emits nested layout nodes: an outer column, and inside it a column with the name
 * headline and a row of three buttons for products, capital and value. After that come the INN
 * caption, an invite-code row shown only for a present code, a statistics block shown only when
 * statistics exist, and a trailing header button. Each node follows the same steps: start, create
 * or reuse, set the policy, the locals, the key hash and the modifier, then a matching end(true);
 * starts and ends must stay balanced in the order written. The boolean flag adds an icon button
 * wired to the copy-invite callback and is also passed to the header button content.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.Statistics;

public final class OrganizationDetailsContent implements ComposableContent {
    public final Organization $organization;
    public final ActionCallback $onCapital;
    public final ActionCallback $onCopyInvite;
    public final ActionCallback $onHeader;
    public final ActionCallback $onProducts;
    public final ActionCallback $onValue;
    public final Statistics $statistics;
    public final Context $this_apply;
    public final boolean f$0;

    public OrganizationDetailsContent(Organization organization, Statistics statistics, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, ActionCallback actionCallback4, Context context, boolean z, ActionCallback actionCallback5) {
        this.$organization = organization;
        this.$statistics = statistics;
        this.$onHeader = actionCallback;
        this.$onProducts = actionCallback2;
        this.$onCapital = actionCallback3;
        this.$onValue = actionCallback4;
        this.$this_apply = context;
        this.f$0 = z;
        this.$onCopyInvite = actionCallback5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument carries the change flags used by the skip check below.
        int iIntValue = (Integer) obj3;
        ((ComposeScope) obj).getClass();
        ComposerScopeImpl composerScopeImpl = (ComposerScopeImpl) obj2;
        // The second argument is false only when bit 16 is set and bit 1 is clear, so flags 16
        // give false while 0 or 17 give true. When the call returns false, the body is skipped
        // through skipToGroupEnd.
        if (composerScopeImpl.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            Modifier2 modifier2K = androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 16.0f);
            ColumnMeasurePolicy columnMeasurePolicyMeasure = ColumnLayout2.measure(ReceiptScreens.columnArrangement, AlignmentSpec.alignmentX, composerScopeImpl, 0);
            // The key hash and the composition locals are captured before the node starts, so they
            // can be written into the node once it exists.
            int i = composerScopeImpl.compoundKeyHash;
            NodeHolder nodeHolderCurrentCompositionLocalMap = composerScopeImpl.currentCompositionLocalMap();
            Modifier2 modifier2ComposeWithGroup = ProducerUtilsKt.composeWithGroup(composerScopeImpl, modifier2K);
            DefaultValueFactory defaultValueFactory = ComposeNodeSlots.constructor;
            composerScopeImpl.startReusableNode();
            // On first composition a new node is created with the shared constructor; on later
            // passes the existing node at this position is reused.
            if (composerScopeImpl.inserting) {
                composerScopeImpl.createNode(defaultValueFactory);
            } else {
                composerScopeImpl.useNode();
            }
            NodeSetter nodeSetter = ComposeNodeSlots.setMeasurePolicy;
            // The setters run in the order policy, local map, key hash, modifier, and that order
            // repeats for every node below.
            ComposeNodeSetter.value(composerScopeImpl, columnMeasurePolicyMeasure, nodeSetter);
            NodeSetter nodeSetter2 = ComposeNodeSlots.setLocalMap;
            ComposeNodeSetter.value(composerScopeImpl, nodeHolderCurrentCompositionLocalMap, nodeSetter2);
            NodeSetter nodeSetter3 = ComposeNodeSlots.setCompositeKeyHash;
            // The key hash is written only when inserting or when the stored value differs from
            // the current hash, so an unchanged node skips the write.
            if (composerScopeImpl.inserting || !Objects2.equal(composerScopeImpl.rememberedValue(), Integer.valueOf(i))) {
                Builders.updateKeyHash(i, composerScopeImpl, i, nodeSetter3);
            }
            NodeSetter nodeSetter4 = ComposeNodeSlots.setModifier;
            ComposeNodeSetter.value(composerScopeImpl, modifier2ComposeWithGroup, nodeSetter4);
            // This fill element is used twice: for the inner column, and as the base of the invite
            // row's modifier.
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            Alignment alignment = AlignmentSpec.alignmentU;
            Arrangement arrangement = ReceiptScreens.spacedArrangement;
            // The spaced arrangement is kept in a local because the invite row reuses it.
            ColumnLayout columnLayoutMeasure = BoxLayoutHelper.measure(arrangement, alignment, composerScopeImpl, 6);
            int i2 = composerScopeImpl.compoundKeyHash;
            NodeHolder nodeHolderCurrentCompositionLocalMap2 = composerScopeImpl.currentCompositionLocalMap();
            Modifier2 modifier2ComposeWithGroup2 = ProducerUtilsKt.composeWithGroup(composerScopeImpl, fillElement);
            composerScopeImpl.startReusableNode();
            if (composerScopeImpl.inserting) {
                composerScopeImpl.createNode(defaultValueFactory);
            } else {
                composerScopeImpl.useNode();
            }
            ComposeNodeSetter.value(composerScopeImpl, columnLayoutMeasure, nodeSetter);
            ComposeNodeSetter.value(composerScopeImpl, nodeHolderCurrentCompositionLocalMap2, nodeSetter2);
            if (composerScopeImpl.inserting || !Objects2.equal(composerScopeImpl.rememberedValue(), Integer.valueOf(i2))) {
                Builders.updateKeyHash(i2, composerScopeImpl, i2, nodeSetter3);
            }
            ComposeNodeSetter.value(composerScopeImpl, modifier2ComposeWithGroup2, nodeSetter4);
            String name = this.$organization.getName();
            SessionKeyHolder sessionKeyHolder = LocalTypography.LOCAL;
            // The name is drawn bold, in the headline style read from the typography composition
            // local.
            TextComposables.text(name, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScopeImpl.consume(sessionKeyHolder)).headline, composerScopeImpl, 196608, 0, 65502);
            ColumnLayout columnLayoutMeasure2 = BoxLayoutHelper.measure(ReceiptScreens.rowArrangement, alignment, composerScopeImpl, 0);
            int i3 = composerScopeImpl.compoundKeyHash;
            NodeHolder nodeHolderCurrentCompositionLocalMap3 = composerScopeImpl.currentCompositionLocalMap();
            Modifier2 modifier2ComposeWithGroup3 = ProducerUtilsKt.composeWithGroup(composerScopeImpl, ModifierCompanion.INSTANCE);
            composerScopeImpl.startReusableNode();
            if (composerScopeImpl.inserting) {
                composerScopeImpl.createNode(defaultValueFactory);
            } else {
                composerScopeImpl.useNode();
            }
            ComposeNodeSetter.value(composerScopeImpl, columnLayoutMeasure2, nodeSetter);
            ComposeNodeSetter.value(composerScopeImpl, nodeHolderCurrentCompositionLocalMap3, nodeSetter2);
            if (composerScopeImpl.inserting || !Objects2.equal(composerScopeImpl.rememberedValue(), Integer.valueOf(i3))) {
                Builders.updateKeyHash(i3, composerScopeImpl, i3, nodeSetter3);
            }
            ComposeNodeSetter.value(composerScopeImpl, modifier2ComposeWithGroup3, nodeSetter4);
            // The three buttons share one row and differ only in their callback and their fixed
            // content lambda.
            ButtonRow.button(this.$onProducts, null, false, null, null, ComposableSingletons.LAMBDA_1, composerScopeImpl, 196608, 30);
            ButtonRow.button(this.$onCapital, null, false, null, null, ComposableSingletons.LAMBDA_2, composerScopeImpl, 196608, 30);
            ButtonRow.button(this.$onValue, null, false, null, null, ComposableSingletons.LAMBDA_3, composerScopeImpl, 196608, 30);
            // The first end(true) closes the button row and the second closes the inner column, so
            // the INN caption below lands directly in the outer column.
            composerScopeImpl.end(true);
            composerScopeImpl.end(true);
            // The INN is prefixed with a fixed label and drawn in the secondary color in caption
            // style.
            TextComposables.text(PathBuilderHelper.format("ИНН: ", this.$organization.getInn()), null, ColorKt.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScopeImpl.consume(sessionKeyHolder)).caption, composerScopeImpl, 384, 0, 65530);
            String inviteCode = this.$organization.getInviteCode();
            // A code that StringChecks.isBlank accepts is treated as null, the same as a missing
            // one.
            if (inviteCode == null || StringChecks.isBlank(inviteCode)) {
                inviteCode = null;
            }
            if (inviteCode == null) {
                // Both branches open a replace group with adjacent keys. The empty group keeps the
                // group structure in place when there is no code.
                composerScopeImpl.startReplaceGroup(-460202477);
                composerScopeImpl.end(false);
            } else {
                composerScopeImpl.startReplaceGroup(-460202476);
                Modifier2 modifier2N = androidx.compose.foundation.layout.a.n(fillElement, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                ColumnLayout columnLayoutMeasure3 = BoxLayoutHelper.measure(arrangement, AlignmentSpec.alignmentV, composerScopeImpl, 54);
                int i4 = composerScopeImpl.compoundKeyHash;
                NodeHolder nodeHolderCurrentCompositionLocalMap4 = composerScopeImpl.currentCompositionLocalMap();
                Modifier2 modifier2ComposeWithGroup4 = ProducerUtilsKt.composeWithGroup(composerScopeImpl, modifier2N);
                composerScopeImpl.startReusableNode();
                if (composerScopeImpl.inserting) {
                    composerScopeImpl.createNode(defaultValueFactory);
                } else {
                    composerScopeImpl.useNode();
                }
                ComposeNodeSetter.value(composerScopeImpl, columnLayoutMeasure3, nodeSetter);
                ComposeNodeSetter.value(composerScopeImpl, nodeHolderCurrentCompositionLocalMap4, nodeSetter2);
                if (composerScopeImpl.inserting || !Objects2.equal(composerScopeImpl.rememberedValue(), Integer.valueOf(i4))) {
                    Builders.updateKeyHash(i4, composerScopeImpl, i4, nodeSetter3);
                }
                ComposeNodeSetter.value(composerScopeImpl, modifier2ComposeWithGroup4, nodeSetter4);
                // The weight must be above zero and is capped at Float.MAX_VALUE. The value 1.0
                // passes both checks unchanged and is wrapped with fill enabled.
                float f = 1.0f;
                if (!(1.0f > 0.0d)) {
                    Check.require(Builders.format("invalid weight ", 1.0f, "; must be greater than zero"));
                    return null;
                }
                if (1.0f > Float.MAX_VALUE) {
                    f = Float.MAX_VALUE;
                }
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(f, true);
                // The click callback is cached and rebuilt when the context instance or the code
                // string changes, so a new code gets a fresh callback.
                boolean zChanged = composerScopeImpl.changedInstance(this.$this_apply) | composerScopeImpl.changed(inviteCode);
                Object objRememberedValue = composerScopeImpl.rememberedValue();
                if (zChanged || objRememberedValue == ComposerConstants.EMPTY) {
                    objRememberedValue = new ContextActionLambda(this.$this_apply, 25, inviteCode);
                    composerScopeImpl.updateRememberedValue(objRememberedValue);
                }
                Modifier2 modifier2ClickableSimple = androidx.compose.foundation.a.e(layoutWeightElement, false, null, (ActionCallback) objRememberedValue, 7);
                ColumnLayout columnLayoutMeasure4 = BoxLayoutHelper.measure(ReceiptScreens.rowArrangement, AlignmentSpec.alignmentV, composerScopeImpl, 48);
                ComposerScopeImpl composerScopeImpl2 = composerScopeImpl;
                int i5 = composerScopeImpl2.compoundKeyHash;
                NodeHolder nodeHolderCurrentCompositionLocalMap5 = composerScopeImpl.currentCompositionLocalMap();
                Modifier2 modifier2ComposeWithGroup5 = ProducerUtilsKt.composeWithGroup(composerScopeImpl, modifier2ClickableSimple);
                composerScopeImpl.startReusableNode();
                if (composerScopeImpl2.inserting) {
                    composerScopeImpl2.createNode(defaultValueFactory);
                } else {
                    composerScopeImpl2.useNode();
                }
                ComposeNodeSetter.value(composerScopeImpl, columnLayoutMeasure4, nodeSetter);
                ComposeNodeSetter.value(composerScopeImpl, nodeHolderCurrentCompositionLocalMap5, nodeSetter2);
                if (composerScopeImpl2.inserting || !Objects2.equal(composerScopeImpl2.rememberedValue(), Integer.valueOf(i5))) {
                    Builders.updateKeyHash(i5, composerScopeImpl2, i5, nodeSetter3);
                }
                ComposeNodeSetter.value(composerScopeImpl, modifier2ComposeWithGroup5, nodeSetter4);
                TextComposables.text("Код приглашения: ", null, ColorKt.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScopeImpl2.consume(sessionKeyHolder)).caption, composerScopeImpl, 390, 0, 65530);
                TextComposables.text(inviteCode, null, ((ColorsHolder) composerScopeImpl2.consume(LocalContentColor.LOCAL)).primary, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScopeImpl2.consume(sessionKeyHolder)).caption, composerScopeImpl, 196608, 0, 65498);
                SpacerComposable.Spacer(composerScopeImpl, androidx.compose.foundation.layout.c.o(ModifierCompanion.INSTANCE, 4.0f));
                ComposableSurface.icon(CopyIcon.get(), "Скопировать", androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 14.0f), ColorKt.SECONDARY, composerScopeImpl, 3504, 0);
                // Closes the clickable row that holds the label, the code, the spacer and the
                // icon; the optional button that follows sits beside it in the outer invite row.
                composerScopeImpl2.end(true);
                // Each branch uses its own group key, and the flag being false leaves an empty
                // group.
                if (this.f$0) {
                    composerScopeImpl.startReplaceGroup(-298869574);
                    IconButtonSlot.iconButton(this.$onCopyInvite, null, false, null, null, null, null, ComposableSingletons.LAMBDA_4, composerScopeImpl, 805306368, 510);
                    composerScopeImpl.end(false);
                } else {
                    composerScopeImpl2.startReplaceGroup(-298764825);
                    composerScopeImpl2.end(false);
                }
                // Closes the invite row node first, then the replace group that was opened for a
                // present code.
                composerScopeImpl2.end(true);
                composerScopeImpl.end(false);
            }
            // Statistics are optional; null yields an empty group and no block.
            Statistics statistics = this.$statistics;
            if (statistics != null) {
                composerScopeImpl.startReplaceGroup(-458406894);
                Modifier2 modifier2N2 = androidx.compose.foundation.layout.a.n(ModifierCompanion.INSTANCE, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                ColumnLayout columnLayoutColumnLayout = Builders.columnLayout(16.0f, alignment, composerScopeImpl, 6);
                int i6 = composerScopeImpl.compoundKeyHash;
                NodeHolder nodeHolderCurrentCompositionLocalMap6 = composerScopeImpl.currentCompositionLocalMap();
                Modifier2 modifier2ComposeWithGroup6 = ProducerUtilsKt.composeWithGroup(composerScopeImpl, modifier2N2);
                composerScopeImpl.startReusableNode();
                if (composerScopeImpl.inserting) {
                    composerScopeImpl.createNode(defaultValueFactory);
                } else {
                    composerScopeImpl.useNode();
                }
                ComposeNodeSetter.value(composerScopeImpl, columnLayoutColumnLayout, nodeSetter);
                ComposeNodeSetter.value(composerScopeImpl, nodeHolderCurrentCompositionLocalMap6, nodeSetter2);
                if (composerScopeImpl.inserting || !Objects2.equal(composerScopeImpl.rememberedValue(), Integer.valueOf(i6))) {
                    Builders.updateKeyHash(i6, composerScopeImpl, i6, nodeSetter3);
                }
                ComposeNodeSetter.value(composerScopeImpl, modifier2ComposeWithGroup6, nodeSetter4);
                // Products are shown as a plain number, so 12 becomes "12". The total value is
                // followed by a space and the ruble sign.
                OrganizationCards.LabeledValue("Товары", String.valueOf(statistics.getTotal_products()), composerScopeImpl, 6);
                OrganizationCards.LabeledValue("Капитал", statistics.getTotal_value() + " ₽", composerScopeImpl, 6);
                // Closes the statistics node first, then its replace group.
                composerScopeImpl.end(true);
                composerScopeImpl.end(false);
            } else {
                composerScopeImpl.startReplaceGroup(-458138775);
                composerScopeImpl.end(false);
            }
            // The header button gets content keyed 1083462268 that captures the same flag as the
            // invite row. It sits outside every optional block, so it appears whenever the body
            // runs.
            IconButtonSlot.iconButton(this.$onHeader, androidx.compose.foundation.layout.a.n(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0 != 0, null, null, null, null, ComposableLambdaKt.composableLambda(1083462268, new ScreenButtonContent(4, this.f$0), composerScopeImpl), composerScopeImpl, 805306416, 508);
            // Closes the outer column opened at the top of the body.
            composerScopeImpl.end(true);
        } else {
            composerScopeImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
