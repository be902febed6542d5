/*
 * Renders one of five composables, chosen by kind, each time invoke is called with a composer
 * scope and an Integer change mask. The constructors pack their arguments into the generic Object
 * fields, and invoke casts them back to the types its branch expects, so the field contents must
 * match kind or the casts throw ClassCastException. Branch 1 remembers an EdmActionTask in the
 * scope and shows an icon button, while the others forward to a render method with a freshly
 * computed mask.
 */
package unnamed;

import com.seltezo.control.domain.User;

import java.util.List;

/**
 * kind picks which composable runs; each constructor fixes kind and what the three Object fields
 * hold
 */
public final class ComposableLambda implements Function2 {
    /**
     * Values 0 to 3 each have their own branch in invoke, and any other value falls to the default
     * branch, which renders a User.
     */
    public final int kind;
    /**
     * Holds a List for kinds 0 and 2, a ValueCallback for kind 1, ComposableContent for kind 3 and
     * a User for the default branch.
     */
    public final Object callbackOrList;
    public final boolean enabled;
    /**
     * Holds a String for kinds 0 and 3, a MutableLayoutState for kind 1, and a ValueCallback for
     * kind 2 and the default branch.
     */
    public final Object label;
    /**
     * Holds an ActionCallback in every branch except kind 1, where it holds a MutableLayoutState.
     */
    public final Object handler;

    public ComposableLambda(final ValueCallback callback, final boolean enabled, final MutableLayoutState loading, final MutableLayoutState enabledState) {
        this.kind = 1;
        this.callbackOrList = callback;
        this.enabled = enabled;
        this.label = loading;
        this.handler = enabledState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Every branch returns this same Unit instance.
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((Integer) b).getClass();
                final int mask = ComposeUtils.changedMask(1);
                ListComposables.render((List) callbackOrList, enabled, (String) label, (ActionCallback) handler, (ComposerScope) a, mask);
                return unit;
            }
            case 1: {
                final ValueCallback callback = (ValueCallback) callbackOrList;
                final MutableLayoutState loading = (MutableLayoutState) label;
                final MutableLayoutState enabledState = (MutableLayoutState) handler;
                final ComposerScope scope = (ComposerScope) a;
                // The lowest bit and the lowest two bits of this mask are what decide, through
                // shouldExecute, whether the body runs.
                final int combined = ((Integer) b).intValue();
                // The body runs only when shouldExecute allows it; otherwise the group is skipped
                // and the remembered action is kept
                if (scope.shouldExecute(combined & 1, (combined & 0b11) != 0b10)) {
                    boolean changed = scope.changed(callback);
                    final Object existing = scope.rememberedValue();
                    Object action = existing;
                    // The action is rebuilt only when the callback changed or nothing is
                    // remembered yet, so recompositions reuse the same EdmActionTask
                    if (changed || existing == ComposerConstants.EMPTY) {
                        action = new EdmActionTask(loading, callback, enabledState);
                        scope.updateRememberedValue(action);
                    }
                    // The cast throws ClassCastException if loading holds a non-Integer value.
                    final Integer loadingValue = (Integer) loading.getValue();
                    // The third argument is true only while loading holds no value and enabled is
                    // true
                    IconButtonSlot.IconButton(
                            (ActionCallback) action,
                            null,
                            loadingValue == null && enabled,
                            null,
                            null,
                            null,
                            null,
                            Lambdas.composable(661040501, new ScreenButtonContent(0, enabled), scope),
                            scope,
                            805306368,
                            506
                    );
                } else {
                    // Skipping leaves the group's earlier output and remembered action in place.
                    scope.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ((Integer) b).getClass();
                final int mask2 = ComposeUtils.changedMask(1);
                ItemListComposables.render((List) callbackOrList, enabled, (ValueCallback) label, (ActionCallback) handler, (ComposerScope) a, mask2);
                return unit;
            }
            case 3: {
                ((Integer) b).getClass();
                // This branch asks changedMask for 385, while the other forwarding branches ask
                // for 1.
                final int mask3 = ComposeUtils.changedMask(385);
                final ComposableContent innerContent = (ComposableContent) callbackOrList;
                WarehouseComposables.renderPinDialog((String) label, enabled, (ActionCallback) handler, innerContent, (ComposerScope) a, mask3);
                return unit;
            }
            default: {
                ((Integer) b).getClass();
                final int mask4 = ComposeUtils.changedMask(1);
                UserComposables.render((User) callbackOrList, enabled, (ValueCallback) label, (ActionCallback) handler, (ComposerScope) a, mask4);
                return unit;
            }
        }
    }

    /**
     * unused is ignored; kind selects the branch in invoke
     */
    public ComposableLambda(final Object callbackOrList, final boolean enabled, final Object label, final ActionCallback handler, final int unused, final int kind) {
        this.kind = kind;
        this.callbackOrList = callbackOrList;
        this.enabled = enabled;
        this.label = label;
        this.handler = handler;
    }

    /**
     * Always kind 3, with content kept in callbackOrList
     */
    public ComposableLambda(final String label, final boolean enabled, final ActionCallback handler, final ComposableContent content, final int unused) {
        this.kind = 3;
        this.label = label;
        this.enabled = enabled;
        this.handler = handler;
        this.callbackOrList = content;
    }
}
