/*
 * Forwards view-tree touch-mode changes into the host's TouchModeHolder state. It stores a new
 * TouchModeValue of 1 when touch mode is on and 2 when it is off.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener
{
    public final TextInputHandler host;

    public TouchModeListener(TextInputHandler textInput)
    {
        host = textInput;
    }

    @Override
    public final void onTouchModeChanged(boolean touchModeEnabled)
    {
        TouchModeHolder state = host.touchModeHolder;
        int value = touchModeEnabled ? 1 : 2;
        state.state.setValue(new TouchModeValue(value));
    }
}
