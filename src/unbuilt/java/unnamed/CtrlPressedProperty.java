/*
 * Property reference that reads a key event's Ctrl state. get takes the a field of the hd2
 * argument and returns its isCtrlPressed() as a Boolean.
 */
package unnamed;

public final class CtrlPressedProperty extends er3 {
    public static final int ID;

    static {
        ID = 0;
        new CtrlPressedProperty(id2.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    public CtrlPressedProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((hd2) obj).a.isCtrlPressed());
    }
}
