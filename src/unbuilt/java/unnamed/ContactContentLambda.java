/*
 * Captures a chat contact, a content callback, an enabled flag and two bit masks so the
 * ChatContactItem composable can be called again later. invoke takes only the composer from its
 * arguments; the changedArg it receives is not read, and the captured masks are used instead.
 */
package unnamed;

import com.seltezo.control.domain.ChatContact;

public final class ContactContentLambda implements Function2 {

   public final ChatContact contact;
   public final ActionCallback content;
   public final boolean enabled;
   public final int changedBits;
   public final int defaultBits;

   public ContactContentLambda(ChatContact contact, ActionCallback content, boolean enabled, int changedBits, int defaultBits) {
      this.contact = contact;
      this.content = content;
      this.enabled = enabled;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerScope composer = (ComposerScope) composerArg;
      // Bit 0 is forced on before the flags go through updateChangedFlags; for example,
      // changedBits 4 becomes 5 first.
      int changed = ComposeUtils.updateChangedFlags(changedBits | 1);
      ChatScreenKt.ChatContactItem(contact, content, enabled, composer, changed, defaultBits);
      return Unit.INSTANCE;
   }
}
