/*
 * Captures a theme, five content callbacks and two action callbacks, so that a later four-argument
 * call can hand them all to ButtonRow.render. invoke unboxes the content scope, an int, the
 * composer and a flags int from its Object arguments, then passes the captured values through
 * unchanged.
 */
package unnamed;

public final class ButtonRowLambda implements ArrayFunction3 {
    public final ValueCallback trailingIcon;
    public final ValueCallback footerContent;
    public final ActionCallback onLongClick;
    public final AuthState theme;
    public final ValueCallback headerContent;
    public final ValueCallback leadingIcon;
    public final ValueCallback bodyContent;
    public final ActionCallback onClick;

    public ButtonRowLambda(AuthState theme2, ValueCallback function2, ValueCallback topappbarpadding, ValueCallback function22, ValueCallback function23, ValueCallback function24, ActionCallback lambda, ActionCallback lambda1) {
        theme = theme2;
        headerContent = function2;
        bodyContent = topappbarpadding;
        footerContent = function22;
        leadingIcon = function23;
        trailingIcon = function24;
        onClick = lambda;
        onLongClick = lambda1;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        int intValue = ((Integer) obj1).intValue();
        ComposerScope rl = (ComposerScope) obj2;
        int intValue1 = ((Integer) obj3).intValue();
        // getClass() here serves only as a null check on scope; scope is not otherwise used.
        scope.getClass();
        // Shift binds tighter than &, so this is (flags >> 3) & 0xe. Example: 0x70 >> 3 is 0xe,
        // and masking with 0xe leaves 0xe.
        ButtonRow.render(intValue, theme, headerContent, bodyContent, footerContent, leadingIcon, trailingIcon, onClick, onLongClick, rl, intValue1 >> 3 & 0xe);
        return Unit.INSTANCE;
    }
}
