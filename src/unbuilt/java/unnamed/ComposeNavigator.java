/*
 * Navigator for destinations tagged "composable". navigate merges each requested entry into the
 * state object returned by b(), and popBackStack hands removal to that same object. isNavigating
 * becomes false after navigate and true after popBackStack. markTransitionComplete is a per-entry
 * follow-up: it updates the state's c flow, then sets the entry to STARTED only if it appears in
 * state.h.b.f.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@z23("composable")
public final class ComposeNavigator extends Navigator {
    public final ValueState isNavigating = ComposeStateKt.f(Boolean.FALSE);

    @Override
    public final NavDestination createState() {
        return new xk0(this, vj0.a);
    }

    @Override
    public final void navigate(List entries, j23 extras) {
        outer:
        for (NavBackStackEntry entry : (List<NavBackStackEntry>) entries) {
            h13 state = b();
            StateFlowHelper pendingFlow = state.e;
            entry.getClass();
            MutableStateFlow backStack = state.c;
            Iterable backStackEntries = (Iterable) backStack.getValue();
            // Skip an entry that is already present in both collections
            check: {
                // An empty Collection skips the search and falls through to the update below,
                // while other Iterables are always walked. break check means entry was not found
                // in c's value, which also leads to the update. continue outer is taken only when
                // entry is found by identity (==) in both c's value and the pending list.
                if (!(backStackEntries instanceof Collection) || !((Collection) backStackEntries).isEmpty()) {
                    Iterator iterator = backStackEntries.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break check;
                        }
                    } while ((NavBackStackEntry) iterator.next() != entry);
                    Iterable pendingEntries = (Iterable) pendingFlow.K.getValue();
                    if (!(pendingEntries instanceof Collection) || !((Collection) pendingEntries).isEmpty()) {
                        for (NavBackStackEntry pendingEntry : (Iterable<NavBackStackEntry>) pendingEntries) {
                            if (pendingEntry == entry) {
                                continue outer;
                            }
                        }
                    }
                }
            }
            // When CollectionUtils2.H of the pending list returns non-null, that result is applied
            // to c through m94.d before entry is, so c can be updated twice for one navigated
            // entry.
            NavBackStackEntry previous = (NavBackStackEntry) CollectionUtils2.H((List) pendingFlow.K.getValue());
            if (previous != null) {
                backStack.k(null, m94.d((Set) backStack.getValue(), previous));
            }
            backStack.k(null, m94.d((Set) backStack.getValue(), entry));
            state.f(entry);
        }
        // Set once after the loop, even when the list was empty or every entry was skipped.
        this.isNavigating.setValue(Boolean.FALSE);
    }

    @Override
    public final void popBackStack(NavBackStackEntry entry, boolean savedState) {
        b().e(entry, savedState);
        this.isNavigating.setValue(Boolean.TRUE);
    }

    public final void markTransitionComplete(NavBackStackEntry entry) {
        h13 state = b();
        entry.getClass();
        MutableStateFlow backStack = state.c;
        backStack.k(null, m94.d((Set) backStack.getValue(), entry));
        l13 stack = state.h.b;
        stack.getClass();
        // c has already been updated by this point. If entry is absent from stack.f, Check.r is
        // called with the message and STARTED is never set.
        if (stack.f.contains(entry)) {
            entry.g(LifecycleState.STARTED);
            return;
        }
        Check.r("Cannot transition entry that is not in the back stack");
    }
}
