/*
 * Collects longs in a growable array and builds an UnsignedLongArray from the first size values.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveBuilder {
   public long[] values;
   public int size;

   @Override
   public final Object build() {
      long[] copy = Arrays.copyOf(this.values, this.size);
      return new UnsignedLongArray(copy);
   }

   @Override
   public final void ensureCapacity(int requiredCapacity) {
      long[] current = this.values;
      // Grows to the larger of double the current length and requiredCapacity. For example, length
      // 4 needing 5 becomes 8, while needing 10 gives 10; an empty array grows straight to
      // requiredCapacity.
      if (current.length < requiredCapacity) {
         int doubled = current.length * 2;
         int newSize = requiredCapacity;
         if (doubled > requiredCapacity) {
            newSize = doubled;
         }

         this.values = Arrays.copyOf(current, newSize);
      }
   }

   @Override
   public final int size() {
      return this.size;
   }
}
