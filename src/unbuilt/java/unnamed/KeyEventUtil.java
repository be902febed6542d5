/*
 * Maps Android key events to key ids and action codes, and builds RememberedState objects.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class KeyEventUtil {

    public static final KeyCodeCache keyCodeCache = new KeyCodeCache(10);
    public static VectorIcon cachedIcon;

    public static final long getKeyId(KeyEvent keyEvent) {
        return KeyIdMapper.map(keyEvent.getKeyCode());
    }

    public static final int getKeyAction(KeyEvent keyEvent) {
        // ACTION_DOWN (0) maps to 2, ACTION_UP (1) maps to 1, and any other action maps to 0.
        int action = keyEvent.getAction();
        if (action != 0) {
            return action != 1 ? 0 : 1;
        }
        return 2;
    }

    public static RememberedState createRememberedState(BinaryFunction block) {
        RememberedState rememberedState = new RememberedState();
        rememberedState.value = CoroutineFactory.createValue(rememberedState, rememberedState, block);
        return rememberedState;
    }
}
