/*
 * One two-argument function class whose single invoke method picks its behaviour from opId, so
 * every shared constant is a separate function backed by the same code. The two arguments arrive
 * as Object, and each branch casts them to the types it expects, so a mismatched argument throws
 * ClassCastException. Branches 1 to 7 take an applier, resolve a target for it through
 * androidx.compose.ui.viewinterop.a.c, and pass the second argument to a setter on that target.
 * Branches 0, 9, 10 and 11 compute a value from both arguments. Branch 12 onward take a composer
 * and an int of flags.
 */
package unnamed;

import android.view.View;

import java.util.Map;

/**
 * Every shared instance passes arity 2 to rf2, which matches the two-parameter invoke; instances
 * differ only in opId.
 */
public final class ComposeLambda extends rf2 implements yr1 {
    public static final ComposeLambda FLOAT_COMPARATOR = new ComposeLambda(2, 0);
    public static final ComposeLambda SET_UPDATE_BLOCK = new ComposeLambda(2, 1);
    public static final ComposeLambda SET_RELEASE_BLOCK = new ComposeLambda(2, 2);
    public static final ComposeLambda SET_MODIFIER = new ComposeLambda(2, 3);
    public static final ComposeLambda SET_DENSITY = new ComposeLambda(2, 4);
    public static final ComposeLambda SET_LIFECYCLE_OWNER = new ComposeLambda(2, 5);
    public static final ComposeLambda SET_SAVED_STATE_REGISTRY_OWNER = new ComposeLambda(2, 6);
    public static final ComposeLambda SET_LAYOUT_DIRECTION = new ComposeLambda(2, 7);
    public static final ComposeLambda OFFSET_FROM_LAYOUT = new ComposeLambda(2, 8);
    public static final ComposeLambda EXIT_TRANSITION_CHECK = new ComposeLambda(2, 9);
    public static final ComposeLambda ROUND_OFFSET = new ComposeLambda(2, 10);
    public static final ComposeLambda JOIN_DESCRIPTIONS = new ComposeLambda(2, 11);
    /**
     * Constants 12 through 29 each select the branch of the same number in invoke; 29 has no case
     * of its own and runs the default branch.
     */
    public static final ComposeLambda COMPOSABLE_12 = new ComposeLambda(2, 12);
    public static final ComposeLambda COMPOSABLE_13 = new ComposeLambda(2, 13);
    public static final ComposeLambda COMPOSABLE_14 = new ComposeLambda(2, 14);
    public static final ComposeLambda COMPOSABLE_15 = new ComposeLambda(2, 15);
    public static final ComposeLambda COMPOSABLE_16 = new ComposeLambda(2, 16);
    public static final ComposeLambda COMPOSABLE_17 = new ComposeLambda(2, 17);
    public static final ComposeLambda COMPOSABLE_18 = new ComposeLambda(2, 18);
    public static final ComposeLambda COMPOSABLE_19 = new ComposeLambda(2, 19);
    public static final ComposeLambda COMPOSABLE_20 = new ComposeLambda(2, 20);
    public static final ComposeLambda COMPOSABLE_21 = new ComposeLambda(2, 21);
    public static final ComposeLambda COMPOSABLE_22 = new ComposeLambda(2, 22);
    public static final ComposeLambda COMPOSABLE_23 = new ComposeLambda(2, 23);
    public static final ComposeLambda COMPOSABLE_24 = new ComposeLambda(2, 24);
    public static final ComposeLambda COMPOSABLE_25 = new ComposeLambda(2, 25);
    public static final ComposeLambda COMPOSABLE_26 = new ComposeLambda(2, 26);
    public static final ComposeLambda COMPOSABLE_27 = new ComposeLambda(2, 27);
    public static final ComposeLambda COMPOSABLE_28 = new ComposeLambda(2, 28);
    public static final ComposeLambda COMPOSABLE_29 = new ComposeLambda(2, 29);

    /**
     * Chooses the branch in invoke and is fixed at construction; any value not matched by a case,
     * 29 included, runs the default branch.
     */
    public final int opId;

    /**
     * arity is handed to rf2 unchanged, and opId is not range-checked.
     */
    public ComposeLambda(int arity, int opId) {
        super(arity);
        this.opId = opId;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Branches that act only through side effects return this shared value, so callers always
        // get a non-null marker back.
        v05 unit = v05.a;
        switch (opId) {
            case 0: {
                i74 first = (i74) p1;
                i74 second = (i74) p2;
                d74 firstConfig = first.d;
                // Both nodes are read under this same key, so the comparison is between the same
                // property of each node.
                q74 offset = n74.r;
                Object firstRaw = firstConfig.K.g(offset);
                // A node with no value under the key counts as 0f and sorts together with nodes
                // holding zero; e.g. 2.5f against a missing value gives Float.compare(2.5f, 0f) =
                // 1.
                if (firstRaw == null) firstRaw = Float.valueOf(0f);
                float firstValue = ((Number) firstRaw).floatValue();
                d74 secondConfig = second.d;
                Object secondRaw = secondConfig.K.g(offset);
                if (secondRaw == null) secondRaw = Float.valueOf(0f);
                float secondValue = ((Number) secondRaw).floatValue();
                // Float.compare gives a total order: -0f sorts before 0f, and NaN sorts after
                // every other value, so the ordering stays consistent where < would not.
                return Float.compare(firstValue, secondValue);
            }
            case 1: {
                // Branches 1 to 6 share one shape: resolve the target for the applier, then hand
                // it the second argument through the matching setter, replacing whatever it held.
                mg2 applier = (mg2) p1;
                kr1 block = (kr1) p2;
                androidx.compose.ui.viewinterop.a.c(applier).setUpdateBlock(block);
                return unit;
            }
            case 2: {
                mg2 applier = (mg2) p1;
                kr1 block = (kr1) p2;
                androidx.compose.ui.viewinterop.a.c(applier).setReleaseBlock(block);
                return unit;
            }
            case 3: {
                mg2 applier = (mg2) p1;
                jx2 modifier = (jx2) p2;
                androidx.compose.ui.viewinterop.a.c(applier).setModifier(modifier);
                return unit;
            }
            case 4: {
                mg2 applier = (mg2) p1;
                a21 density = (a21) p2;
                androidx.compose.ui.viewinterop.a.c(applier).setDensity(density);
                return unit;
            }
            case 5: {
                mg2 applier = (mg2) p1;
                gl2 owner = (gl2) p2;
                androidx.compose.ui.viewinterop.a.c(applier).setLifecycleOwner(owner);
                return unit;
            }
            case 6: {
                mg2 applier = (mg2) p1;
                s24 owner = (s24) p2;
                androidx.compose.ui.viewinterop.a.c(applier).setSavedStateRegistryOwner(owner);
                return unit;
            }
            case 7: {
                mg2 applier = (mg2) p1;
                yf2 direction = (yf2) p2;
                View view = androidx.compose.ui.viewinterop.a.c(applier);
                // Ordinal 0 sets View layout direction 0 (left-to-right) and ordinal 1 sets 1
                // (right-to-left), the Android View constants.
                switch (direction.ordinal()) {
                    case 0:
                        view.setLayoutDirection(0);
                        break;
                    case 1:
                        view.setLayoutDirection(1);
                        break;
                    // Any other ordinal calls h.g() and returns null in place of unit.
                    default:
                        h.g();
                        return null;
                }
                return unit;
            }
            case 8: {
                long color = ((q72) p1).a;
                long targetColor = ((q72) p2).a;
                Map map = q75.a;
                long packed = hv5.a(1, 1);
                return l16.d(1, new q72(packed));
            }
            case 9: {
                qf1 current = (qf1) p1;
                qf1 next = (qf1) p2;
                // True only when both phases are the same constant and that constant is PostExit;
                // any other pair gives false, including two equal constants other than PostExit.
                return current == next && next == qf1.PostExit;
            }
            case 10: {
                int size = ((Number) p1).intValue();
                yf2 direction = (yf2) p2;
                // Ltr gives sign -1 and any other direction, null included, gives +1, so the
                // result is 0 for Ltr and size otherwise. E.g. size 100: Ltr gives round(-50 + 50)
                // = 0, otherwise round(50 + 50) = 100. With odd size 7 each half is 3.5, so the
                // results are still exactly 0 and 7.
                float sign = direction == yf2.Ltr ? -1.0f : 1.0f;
                float dx = sign * (size / 2f);
                return Math.round(dx + size / 2f);
            }
            case 11: {
                String acc = (String) p1;
                hx2 element = (hx2) p2;
                // Works as a fold step. An empty accumulator takes the element's text with no
                // separator, and each later step adds ", " first; e.g. folding a then b from ""
                // gives "a, b".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 12: {
                rl0 s = (rl0) p1;
                int changed = ((Number) p2).intValue();
                // Branches 12, 13, 16 and 17 and the default branch pass Q bit 0 of changed and
                // whether the low two bits differ from 2, and call T only when Q returns false.
                // E.g. changed 3 passes (1, true), changed 2 passes (0, false), and changed 6 also
                // passes (0, false) because 6 & 3 is 2.
                if (!s.Q(changed & 1, (changed & 3) != 2)) {
                    s.T();
                }
                return unit;
            }
            case 13: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if (!composer.Q(changed & 1, (changed & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }
            case 14: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                // In the other composer branches, T runs only when the low two bits of changed
                // equal 2 and D() returns true. Because of &&, D() is not called for other flag
                // values; e.g. changed 1 skips both.
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 15: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 16: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if (!composer.Q(changed & 1, (changed & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }
            case 17: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if (!composer.Q(changed & 1, (changed & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }
            case 18: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 19: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 20: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 21: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 22: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                } else {
                    // Here the non-skipping path does work: fx2.L.c receives the composer and the
                    // constant 0x30000, with every other argument null or zero.
                    fx2.L.c(null, 0f, 0f, null, 0L, composer, 0x30000);
                }
                return unit;
            }
            case 23: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 24: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 25: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 26: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 27: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                }
                return unit;
            }
            case 28: {
                rl0 composer = (rl0) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.T();
                } else {
                    // Branch 28 does its work only when T is not called, passing 6 and the
                    // composer to ru1.R.e.
                    ru1.R.e(6, composer);
                }
                return unit;
            }
            // Serves opId 29 and any other unmatched value, using the same Q/T check as branch 12.
            default: {
                rl0 composer = (rl0) p1;
                int flags = ((Number) p2).intValue();
                if (!composer.Q(flags & 1, (flags & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
