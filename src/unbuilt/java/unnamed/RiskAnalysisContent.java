/*
 * Restart lambda that re-invokes DocumentContent with the document, item list, enabled flag, four
 * action callbacks, value callback and risk analysis it captured at construction.
 */
package unnamed;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmRiskAnalysis;

import java.util.List;

public final class RiskAnalysisContent implements Function2 {

    public final EdmDocument document;

    public final List items;

    public final boolean enabled;

    public final ActionCallback onPrimary;

    public final ActionCallback onSecondary;

    public final ActionCallback onTertiary;

    public final ValueCallback state;

    public final ActionCallback onDismiss;

    public final EdmRiskAnalysis analysis;

    /**
     * The trailing int is not stored; the arguments are kept in the order DocumentContent takes
     * them.
     */
    public RiskAnalysisContent(EdmDocument edmDocument, List list, boolean z, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, ValueCallback valueCallback, ActionCallback actionCallback4, EdmRiskAnalysis edmRiskAnalysis, int i) {
        this.document = edmDocument;
        this.items = list;
        this.enabled = z;
        this.onPrimary = actionCallback;
        this.onSecondary = actionCallback2;
        this.onTertiary = actionCallback3;
        this.state = valueCallback;
        this.onDismiss = actionCallback4;
        this.analysis = edmRiskAnalysis;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The incoming changed mask is only null-checked through getClass; updateChangedFlags(1)
        // is passed to DocumentContent in its place.
        ComposerScope composerScope = (ComposerScope)object0;
        ((Integer)object1).getClass();
        DocumentScreensKt.DocumentContent(this.document, this.items, this.enabled, this.onPrimary, this.onSecondary, this.onTertiary, this.state, this.onDismiss, this.analysis, composerScope, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
