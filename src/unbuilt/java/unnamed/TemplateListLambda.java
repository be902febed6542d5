/*
 * Renders one row of a lazy list of either search templates or tenders, selected by variant. Each
 * call computes dirty flags for the item scope and the index. It skips when both are unchanged and
 * the composer allows skipping. Otherwise it looks up the item at that index. It keeps a click
 * action in a slot that is rebuilt when the view model or the item changes, then draws the row.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.seltezo.control.domain.SearchTemplate;
import com.seltezo.control.domain.Tender;

import java.util.List;

public final class TemplateListLambda extends AbstractLambda implements ArrayFunction3 {
    /**
     * 0 renders SearchTemplate cards. Any other value renders Tender rows.
     */
    public final int variant;
    public final List items;
    public final TenderSearchViewModel viewModel;

    public TemplateListLambda(List items, TenderSearchViewModel viewModel, int variant) {
        // super(4) sets the arity to four: item scope, index, composer and changed flags.
        super(4);
        this.variant = variant;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object item, Object position, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        List list = this.items;
        TenderSearchViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                ItemScope itemScope = (ItemScope) item;
                int index = ((Number) position).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // When the caller gives no state for the item scope (bits 1–2), it is compared
                // here. A change sets 4 and no change sets 2.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                // The same applies to the index in bits 4–5: a change sets 32 and no change sets
                // 16.
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // 147 masks bits 0, 1, 4 and 7, and a skip requires exactly 146. For example, an
                // unchanged row has dirty = 2 + 16 + 128 = 146 and skips. A changed scope gives
                // 148, which masks to 144, so the row renders.
                if ((dirty & 147) == 146 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SearchTemplate searchTemplate = (SearchTemplate) list.get(index);
                    composer.startReplaceGroup(1360387805);
                    FillElement fillElement = androidx.compose.foundation.layout.c.a;
                    // The non-short-circuit | ensures both comparisons run, so each records its
                    // slot state.
                    boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(searchTemplate);
                    Object onClick = composer.nextSlot();
                    // The action is rebuilt when the view model or the template instance changed,
                    // or when the slot is still empty.
                    if (invalid || onClick == empty) {
                        onClick = new TemplateSelectAction(viewModel, searchTemplate, 0);
                        composer.updateValue(onClick);
                    }
                    // The card fills the width, has 12-radius corners and calls onClick when
                    // tapped. Its content is remembered under a fixed key with the view model and
                    // the template.
                    CounterpartyField.render(androidx.compose.foundation.a.e(fillElement, false, null, (ActionCallback) onClick, 7), ColorTokens.cornerShape(12.0F), null, null, null, ComposableLambdas.rememberLambda(159093018, new TemplateCardContent(viewModel, 1, searchTemplate), composer), composer, 196608, 28);
                    composer.endGroup(false);
                }
                return unit;
            }
            default: {
                ItemScope itemScope = (ItemScope) item;
                int index = ((Number) position).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Tender tender = (Tender) list.get(index);
                    composer.startReplaceGroup(-762610959);
                    // The view model is compared by instance and the tender by changed. Either
                    // change rebuilds the action.
                    boolean invalid = composer.changedInstance(viewModel) | composer.changed(tender);
                    Object onClick = composer.nextSlot();
                    if (invalid || onClick == empty) {
                        onClick = new TenderSelectAction(viewModel, 14, tender);
                        composer.updateValue(onClick);
                    }
                    // Passes 0 as the changed flags, so showTenderItem does its own comparison of
                    // the tender and the callback.
                    SearchScreens.showTenderItem(tender, (ActionCallback) onClick, composer, 0);
                    composer.endGroup(false);
                }
                return unit;
            }
        }
    }
}
