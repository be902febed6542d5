/*
 * Wraps a key code as a long, with value equality, hashing and a text form. The static initializer
 * fills twelve named constants once during class loading, each computed by NativeKeyCodes.keyCode
 * from an integer argument. The other calls in that block go through NativeKeyCodes.keyCode and
 * SharedOutlines.keyCodes, five arguments at a time, and their results are not stored. Two codes
 * compare equal exactly when their long values match, whether through equals or the static
 * areEqual.
 */
package unnamed;

public final class KeyCode {

   /**
    * Set once to 0 in the static block.
    */
   public static final int STABILITY;
   public static final long KeyCodeBack;
   public static final long KeyCodeDirectionUp;
   public static final long KeyCodeDirectionDown;
   public static final long KeyCodeDirectionLeft;
   public static final long KeyCodeDirectionRight;
   public static final long KeyCodeDirectionCenter;
   public static final long KeyCodeTab;
   public static final long KeyCodeEnter;
   public static final long KeyCodeEscape;
   public static final long KeyCodePageUp;
   public static final long KeyCodePageDown;
   public static final long KeyCodeNumPadEnter;
   /**
    * Raw code stored by the constructor; it alone drives equals, hashCode and toString.
    */
   public final long value;

   static {
      STABILITY = 0;
      NativeKeyCodes.keyCode(0);
      NativeKeyCodes.keyCode(1);
      NativeKeyCodes.keyCode(2);
      NativeKeyCodes.keyCode(3);
      // The named constants are static finals, so each is assigned exactly once here; KeyCodeBack
      // takes its value from keyCode(4).
      KeyCodeBack = NativeKeyCodes.keyCode(4);
      SharedOutlines.keyCodes(259, 260, 261, 262, 263);
      SharedOutlines.keyCodes(280, 281, 282, 283, 5);
      NativeKeyCodes.keyCode(6);
      // The five direction constants come from consecutive arguments 19 through 23, in the order
      // up, down, left, right, center.
      KeyCodeDirectionUp = NativeKeyCodes.keyCode(19);
      KeyCodeDirectionDown = NativeKeyCodes.keyCode(20);
      KeyCodeDirectionLeft = NativeKeyCodes.keyCode(21);
      KeyCodeDirectionRight = NativeKeyCodes.keyCode(22);
      KeyCodeDirectionCenter = NativeKeyCodes.keyCode(23);
      SharedOutlines.keyCodes(268, 269, 270, 271, 24);
      SharedOutlines.keyCodes(25, 26, 27, 28, 7);
      SharedOutlines.keyCodes(8, 9, 10, 11, 12);
      SharedOutlines.keyCodes(13, 14, 15, 16, 81);
      SharedOutlines.keyCodes(69, 17, 70, 18, 29);
      SharedOutlines.keyCodes(30, 31, 32, 33, 34);
      SharedOutlines.keyCodes(35, 36, 37, 38, 39);
      SharedOutlines.keyCodes(40, 41, 42, 43, 44);
      SharedOutlines.keyCodes(45, 46, 47, 48, 49);
      SharedOutlines.keyCodes(50, 51, 52, 53, 54);
      SharedOutlines.keyCodes(55, 56, 57, 58, 59);
      NativeKeyCodes.keyCode(60);
      // KeyCodeTab is keyCode(61), and KeyCodeEnter below is keyCode(66).
      KeyCodeTab = NativeKeyCodes.keyCode(61);
      NativeKeyCodes.keyCode(62);
      NativeKeyCodes.keyCode(63);
      NativeKeyCodes.keyCode(64);
      NativeKeyCodes.keyCode(65);
      KeyCodeEnter = NativeKeyCodes.keyCode(66);
      NativeKeyCodes.keyCode(67);
      NativeKeyCodes.keyCode(112);
      // KeyCodeEscape uses argument 111 even though it follows the call for 112. Only the argument
      // matters, not the position in this block.
      KeyCodeEscape = NativeKeyCodes.keyCode(111);
      SharedOutlines.keyCodes(113, 114, 115, 116, 117);
      SharedOutlines.keyCodes(118, 119, 120, 121, 122);
      SharedOutlines.keyCodes(123, 124, 277, 278, 279);
      SharedOutlines.keyCodes(68, 71, 72, 76, 73);
      SharedOutlines.keyCodes(74, 75, 77, 78, 79);
      NativeKeyCodes.keyCode(80);
      NativeKeyCodes.keyCode(82);
      NativeKeyCodes.keyCode(83);
      NativeKeyCodes.keyCode(84);
      // PageUp and PageDown take adjacent arguments 92 and 93.
      KeyCodePageUp = NativeKeyCodes.keyCode(92);
      KeyCodePageDown = NativeKeyCodes.keyCode(93);
      SharedOutlines.keyCodes(94, 95, 96, 97, 98);
      SharedOutlines.keyCodes(99, 100, 101, 102, 103);
      SharedOutlines.keyCodes(104, 105, 106, 107, 108);
      SharedOutlines.keyCodes(109, 110, 188, 189, 190);
      SharedOutlines.keyCodes(191, 192, 193, 194, 195);
      SharedOutlines.keyCodes(196, 197, 198, 199, 200);
      SharedOutlines.keyCodes(201, 202, 203, 125, 131);
      SharedOutlines.keyCodes(132, 133, 134, 135, 136);
      SharedOutlines.keyCodes(137, 138, 139, 140, 141);
      SharedOutlines.keyCodes(142, 143, 144, 145, 146);
      SharedOutlines.keyCodes(147, 148, 149, 150, 151);
      SharedOutlines.keyCodes(152, 153, 154, 155, 156);
      NativeKeyCodes.keyCode(157);
      NativeKeyCodes.keyCode(158);
      NativeKeyCodes.keyCode(159);
      // KeyCodeNumPadEnter is keyCode(160).
      KeyCodeNumPadEnter = NativeKeyCodes.keyCode(160);
      SharedOutlines.keyCodes(161, 162, 163, 126, 127);
      SharedOutlines.keyCodes(85, 86, 130, 87, 88);
      SharedOutlines.keyCodes(89, 90, 128, 222, 129);
      SharedOutlines.keyCodes(226, 272, 273, 274, 275);
      SharedOutlines.keyCodes(91, 164, 165, 166, 167);
      SharedOutlines.keyCodes(168, 169, 170, 171, 172);
      SharedOutlines.keyCodes(173, 174, 175, 176, 177);
      SharedOutlines.keyCodes(178, 179, 180, 181, 182);
      SharedOutlines.keyCodes(183, 184, 185, 186, 187);
      SharedOutlines.keyCodes(204, 205, 206, 207, 208);
      SharedOutlines.keyCodes(209, 210, 211, 212, 213);
      SharedOutlines.keyCodes(214, 215, 216, 217, 218);
      SharedOutlines.keyCodes(219, 220, 221, 223, 224);
      SharedOutlines.keyCodes(276, 225, 229, 230, 231);
      SharedOutlines.keyCodes(232, 233, 234, 235, 236);
      SharedOutlines.keyCodes(237, 238, 239, 240, 241);
      SharedOutlines.keyCodes(242, 243, 244, 245, 246);
      SharedOutlines.keyCodes(247, 248, 249, 250, 251);
      SharedOutlines.keyCodes(252, 253, 254, 255, 256);
      SharedOutlines.keyCodes(257, 258, 264, 265, 266);
      SharedOutlines.keyCodes(267, 284, 285, 286, 287);
      NativeKeyCodes.keyCode(288);
   }

   /**
    * No check is made on the value, so any long, including 0 or a negative, becomes a KeyCode.
    */
   public KeyCode(long value) {
      this.value = value;
   }

   /**
    * Compares two raw long codes directly, so callers holding the constants as longs need no
    * KeyCode objects; for example, areEqual(KeyCodeTab, KeyCodeTab) is true.
    */
   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof KeyCode) {
         long otherValue = ((KeyCode) other).value;
         if (this.value == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same long as equals, so equal codes always hash alike.
      return Long.hashCode(value);
   }

   @Override
   public final String toString() {
      // Produces "Key code: " followed by the raw long.
      return SharedOutlines.concat("Key code: ", value);
   }
}
