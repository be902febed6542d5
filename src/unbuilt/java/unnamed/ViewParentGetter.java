/*
 * Function object for ViewParent.getParent. invoke casts its argument to ViewParent and returns
 * that parent's parent, so an argument of any other type throws ClassCastException.
 */
package unnamed;

import android.view.ViewParent;

public final class ViewParentGetter extends FunctionReference2 implements ValueCallback {

    public static final ViewParentGetter INSTANCE = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((ViewParent) p1).getParent();
    }
}
