/*
 * Holds the standard Base64 alphabet (A–Z, a–z, 0–9, plus and slash) as UTF-8 bytes, so index 0 to
 * 63 gives the output character.
 */
package unnamed;

public abstract class Base64Tables {
   public static final byte[] STANDARD_ALPHABET;

   static {
      BitmapItem companion = BitmapItem.Companion;
      STANDARD_ALPHABET = ContextCloser.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
      ContextCloser.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}
