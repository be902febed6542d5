/*
 * Holds a composable that lays out its content in a box with the default alignment, and a helper
 * that picks map keys whose entries are present, unflagged and accepted by a predicate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class FilterUtils {
    public static final void ScreenContent(Modifier2 modifier, Alignment alignment, ComposableContent content, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1781813501);
        int flags = changed | 0x1b0;
        // The body runs unless the masked flags equal 1170 and the composer reports skipping; in
        // that case the group is skipped to its end.
        if ((flags & 0x493) != 1170 || !composer.getSkipping()) {
            BiasAlignment defaultAlignment = Alignments.DEFAULT;
            // When the body runs, the layout always uses DEFAULT, and this replaced value is what
            // the restart lambda receives.
            alignment = defaultAlignment;
            MeasurePolicy measurePolicy = BoxLayout.measurePolicyFor(defaultAlignment, false);
            boolean policyChanged = composer.changed(measurePolicy);
            Object remembered = composer.rememberedValue();
            // The measure lambda is rebuilt only when the policy changed or nothing is remembered
            // yet; otherwise the cached one is reused.
            if (policyChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new MeasureContentLambda(measurePolicy, 5, content);
                composer.updateRememberedValue(remembered);
            }
            Layouts.layout(modifier, (Function2) remembered, composer, 6, 0);
        } else {
            composer.skipToGroupEnd();
        }
        Alignment usedAlignment = alignment;
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a lambda that calls this function again with the same arguments when the
            // scope must recompose.
            scope.block = new RestartGroupLambda(modifier, usedAlignment, content, changed, 3);
        }
    }

    /**
     * Works in two passes: first it keeps entries with a non-null FilterEntry whose flag is false,
     * in the map's iteration order, then it keeps the keys the predicate accepts. A null value
     * leaves absent null, and absent.getClass() throws NullPointerException. Example: {a: flag
     * false, b: flag true} with a predicate that accepts everything gives [a].
     */
    public static final ArrayList filterKeysByPredicate(Map map, ValueCallback predicate) {
        map.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            FilterEntry filterEntry = (FilterEntry) entry.getValue();
            Boolean absent;
            if (filterEntry != null) {
                absent = Boolean.FALSE;
            } else {
                absent = null;
            }
            absent.getClass();
            if (!absent && !filterEntry.flag) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable<String> keySet = linkedHashMap.keySet();
        ArrayList arrayList = new ArrayList();
        for (String str : keySet) {
            if (((Boolean) predicate.invoke(str)).booleanValue()) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }
}
