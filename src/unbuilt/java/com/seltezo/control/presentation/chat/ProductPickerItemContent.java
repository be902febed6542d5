/*
 * Renders one row of a product list: it looks up the product at the row index and shows it as a
 * full-width outlined card. The boxed invoke unboxes its arguments and calls the primitive one.
 * That method folds change checks for scope and index into a bit mask so the row can be skipped
 * when nothing changed. A ProductPickerClickHandler built from onProductClick and the product is
 * remembered and rebuilt only when either of them changes. The card body comes from
 * ProductPickerCardContent.
 */
package com.seltezo.control.presentation.chat;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.seltezo.control.domain.Product;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

final class ProductPickerItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    private final List<Product> items;
    private final Function1<Product, Unit> onProductClick;

    ProductPickerItemContent(List<Product> items, Function1<Product, Unit> onProductClick) {
        this.items = items;
        this.onProductClick = onProductClick;
    }

    /**
     * A null index or seed throws NullPointerException when unboxed.
     */
    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changedBitsSeed) {
        invoke(scope, index.intValue(), composer, changedBitsSeed.intValue());
        return Unit.INSTANCE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void invoke(LazyItemScope scope, int index, Composer composer, int changedBitsSeed) {
        // Starts from the caller's bits and adds this call's own comparisons below.
        int changedWrapper2 = changedBitsSeed;
        Composer composer0 = composer;
        ComposerKt.sourceInformation(composer0, "C152@7074L22:LazyDsl.kt#428nma");
        // Only when the caller gave no answer for scope in bits 6 is it compared: 4 means changed,
        // 2 means the same as last time.
        if ((changedBitsSeed & 6) == 0) {
            changedWrapper2 |= composer0.changed(scope) ? 4 : 2;
        }
        // Same rule for index in bits 48: 32 means changed, 16 means the same.
        if ((changedBitsSeed & 48) == 0) {
            changedWrapper2 |= composer0.changed(index) ? 32 : 16;
        }

        // True only when bits 2, 16 and 128 are set and bit 1 is clear, for example 18 alone masks
        // to 18, not 146, so the row renders.
        boolean changed = (changedWrapper2 & 147) == 146;

        if (changed && composer0.getSkipping()) {
            composer0.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -632812321,
                    changedWrapper2,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }

        // List.get throws IndexOutOfBoundsException for an index outside items.
        Product product = items.get(index);

        // Opens a group that the remembered slot below lives in; endReplaceGroup at the end closes
        // it and must stay paired with it.
        composer0.startReplaceGroup(2066384);
        ComposerKt.sourceInformation(composer0, "C*1898@82883L27,1900@82993L1095,1897@82835L1253:ChatScreen.kt#dk7vnf");
        ComposerKt.sourceInformationMarkerStart(composer0, 1662634953, "CC(remember):ChatScreen.kt#9igjgp");
        // The non-short-circuit | makes both changed calls run every time, so each key's stored
        // value stays current.
        boolean invalid = composer0.changed(onProductClick) | composer0.changed(product);
        Object value = composer0.rememberedValue();
        // Builds the handler on first composition, when nothing is stored yet, or when the
        // callback or product changed.
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new ProductPickerClickHandler(onProductClick, product);
            composer0.updateRememberedValue(value);
        }
        ComposerKt.sourceInformationMarkerEnd(composer0);
        Function0<Unit> onClickPreview = (Function0<Unit>) value;
        // The default mask 252 leaves enabled, shape, colors, elevation, border and interactionSource at their defaults.
        CardKt.OutlinedCard(
                onClickPreview,
                SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null),
                false, null, null, null, null, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(1371441271, true,
                        new ProductPickerCardContent(product), composer0, 54),
                composer0,
                100663344,
                252);
        composer0.endReplaceGroup();
        // Ends the trace only when tracing is active, matching the conditional start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
