/*
 * Base class for end-icon behaviours on a TextInputLayout wrapper. Its hooks default to no-ops or
 * to null, zero, false or true, so a subclass overrides only what it needs. The constructor copies
 * the input layout, context and icon button out of the EndIconLayout it receives, and
 * refreshWrapper sends changes back to that layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconBehavior {
    public final Context context;
    public final TextInputLayout inputLayout;
    public final CheckableImageButton endIconView;
    public final EndIconLayout wrapper;

    public EndIconBehavior(EndIconLayout endIconView) {
        inputLayout = endIconView.inputLayout;
        this.wrapper = endIconView;
        context = endIconView.getContext();
        this.endIconView = endIconView.endIconView;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public int getIconResId() {
        return 0;
    }

    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    /**
     * True for PasswordToggleDelegate and its subclasses, so those classes report it without an
     * override.
     */
    public boolean isPasswordToggle() {
        return this instanceof PasswordToggleDelegate;
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    public void onFocusChanged(boolean z) {
    }

    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoWrapper info) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setEditText(EditText editText) {
    }

    public boolean shouldTintIcon() {
        return false;
    }

    public void initialize() {
    }

    public void tearDown() {
    }

    public AccessibilityCallback getAccessibilityDelegate() {
        return null;
    }

    public int getContentDescriptionResId() {
        return 0;
    }

    /**
     * Returns true for every mode unless a subclass narrows it.
     */
    public boolean supportsEndIconMode(int i) {
        return true;
    }

    /**
     * Subclasses call this to make the owning EndIconLayout refresh its end icon, always passing
     * false; EditorClickListener calls it after clearing or toggling text.
     */
    public final void refreshWrapper() {
        this.wrapper.refreshEndIcon(false);
    }
}
