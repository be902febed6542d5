/*
 * Fills accessibility node info and events for a TextInputLayout. It starts from the platform
 * delegate's defaults, then sets the spoken text from the entered text, hint or placeholder. It
 * also handles hint state by API level, the counter limit, error text and label links. After all
 * of that, the delegate returned by currentDelegate() on the layout's M gets a final pass over the
 * node info and events.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
   public final TextInputLayout layout;

   public TextInputAccessibilityDelegate(TextInputLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onInitializeNodeInfo(View view, NodeInfoWrapper wrapper) {
      AccessibilityNodeInfo info = wrapper.info;
      // The platform defaults are applied first, so the fields set below override them.
      this.platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
      TextInputLayout layout = this.layout;
      EditText editText = layout.getEditText();
      CharSequence text;
      if (editText != null) {
         text = editText.getText();
      } else {
         text = null;
      }

      CharSequence hint = layout.getHint();
      CharSequence error = layout.getError();
      CharSequence placeholder = layout.getPlaceholderText();
      int counterMaxLength = layout.getCounterMaxLength();
      CharSequence overflowDescription = layout.getCounterOverflowDescription();
      boolean textEmpty = TextUtils.isEmpty(text);
      boolean hintEmpty = TextUtils.isEmpty(hint);
      boolean skipPlaceholder = layout.e1;
      boolean errorEmpty = TextUtils.isEmpty(error);
      // An error is announced if either the error text or the counter overflow description is
      // non-empty.
      boolean showError = !errorEmpty || !TextUtils.isEmpty(overflowDescription);

      String hintText;
      if (!hintEmpty) {
         hintText = hint.toString();
      } else {
         hintText = "";
      }

      AffixHolder affixes = layout.L;
      View labelView = affixes.labelView;
      // A visible label view is linked as the node's label and comes before it in traversal;
      // otherwise traversal follows the fallback view.
      if (labelView.getVisibility() == 0) {
         info.setLabelFor(labelView);
         info.setTraversalAfter(labelView);
      } else {
         info.setTraversalAfter(affixes.fallbackView);
      }

      // Entered text wins. With no text, the hint is used, and the placeholder is appended after a
      // comma unless e1 is set. With text and hint both empty, the bare placeholder is used. For
      // example, an empty field with hint "Name" and placeholder "required" reads "Name,
      // required".
      if (!textEmpty) {
         wrapper.setText(text);
      } else if (!TextUtils.isEmpty(hintText)) {
         wrapper.setText(hintText);
         if (!skipPlaceholder && placeholder != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(hintText);
            builder.append(", ");
            builder.append(placeholder);
            wrapper.setText(builder.toString());
         }
      } else if (placeholder != null) {
         wrapper.setText(placeholder);
      }

      if (!TextUtils.isEmpty(hintText)) {
         int sdk = Build.VERSION.SDK_INT;
         // From API 26 the hint is a separate node property. Below that, the hint is folded into
         // the node text, so text "abc" with hint "Name" becomes "abc, Name".
         if (sdk >= 26) {
            if (sdk >= 26) {
               info.setHintText(hintText);
            } else {
               Bundle extras = info.getExtras();
               extras.putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.HINT_TEXT_KEY", hintText);
            }
         } else {
            String combined;
            if (!textEmpty) {
               StringBuilder builder = new StringBuilder();
               builder.append(text);
               builder.append(", ");
               builder.append(hintText);
               combined = builder.toString();
            } else {
               combined = hintText;
            }

            wrapper.setText(combined);
         }

         // Marks the hint as showing only while no text is entered; below API 26 the same state is
         // recorded through the wrapper flag.
         if (sdk >= 26) {
            info.setShowingHintText(textEmpty);
         } else {
            wrapper.setFlag(4, textEmpty);
         }
      }

      // The maximum length is reported only when the text length exactly equals the counter
      // maximum; otherwise -1 is set.
      if (text != null && text.length() == counterMaxLength) {
         info.setMaxTextLength(counterMaxLength);
      } else {
         info.setMaxTextLength(-1);
      }

      if (showError) {
         CharSequence errorText;
         // Prefers the error text and falls back to the overflow description when the error is
         // empty.
         if (errorEmpty) {
            errorText = overflowDescription;
         } else {
            errorText = error;
         }

         info.setError(errorText);
      }

      IndicatorView indicatorView = layout.T.indicatorView;
      if (indicatorView != null) {
         info.setLabelFor(indicatorView);
      }

      layout.M.currentDelegate().initializeNodeInfo(wrapper);
   }

   @Override
   public final void onInitializeEvent(View view, AccessibilityEvent event) {
      // Base initialization runs first, and the current delegate then adjusts the event.
      super.onInitializeEvent(view, event);
      this.layout.M.currentDelegate().initializeEvent(event);
   }
}
