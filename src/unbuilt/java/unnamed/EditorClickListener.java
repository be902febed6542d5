/*
 * Handles clicks on end icons, with the index fixed at construction choosing what a click does:
 * clear an EditText, ask a password toggle delegate to flip visibility, or switch a TextView
 * between masked and plain text while keeping the cursor in place.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorClickListener implements View.OnClickListener {
    public final int index;
    public final EndIconBehavior delegate;

    public EditorClickListener(EndIconBehavior endIconDelegate, int i) {
        this.index = i;
        this.delegate = endIconDelegate;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts the delegate without checking it, so the index must match the
        // delegate's runtime type; a mismatch throws ClassCastException when the icon is clicked.
        switch (this.index) {
            case 0:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.delegate;
                EditText editText = clearTextDelegate.editText;
                // When no EditText is attached the click does nothing, and the wrapper is not
                // refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshWrapper();
                    return;
                }
                return;
            case 1:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) this.delegate;
                passwordToggleDelegate.toggleVisibility();
                return;
            default:
                PasswordEditHolder passwordEditHolder = (PasswordEditHolder) this.delegate;
                TextView textView = passwordEditHolder.textView;
                if (textView != null) {
                    // The cursor end is read before the transformation changes so that it can be
                    // restored afterwards; TextView reports -1 when there is no selection, and the
                    // later check skips that value. For example, a cursor at 5 is set back to 5.
                    int selection = textView.getSelectionEnd();
                    TextView textView2 = passwordEditHolder.textView;
                    TransformationMethod transformationMethod = textView2 != null ? textView2.getTransformationMethod() : null;
                    boolean passwordHidden = false;
                    // A PasswordTransformationMethod means the text is masked now, so the branch
                    // below unmasks it; any other method, or none, leads to masking.
                    if (transformationMethod instanceof PasswordTransformationMethod) {
                        passwordHidden = true;
                    }
                    TextView textView3 = passwordEditHolder.textView;
                    if (passwordHidden) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        passwordEditHolder.textView.setSelection(selection);
                    }
                    passwordEditHolder.refreshWrapper();
                    return;
                }
                return;
        }
    }
}
