/*
 * Immutable value of an item count, three double amounts, a VAT flag and an integer rate,
 * compared, hashed and printed field by field like a data class.
 */
package unnamed;

public final class WarehouseSummary {
   public final int itemCount;
   public final double subtotal;
   public final double vatAmount;
   public final double total;
   public final boolean vatRegistered;
   public final int vatRate;

   public WarehouseSummary(int itemCount, double subtotal, double vatAmount, double total, boolean vatRegistered, int vatRate) {
      this.itemCount = itemCount;
      this.subtotal = subtotal;
      this.vatAmount = vatAmount;
      this.total = total;
      this.vatRegistered = vatRegistered;
      this.vatRate = vatRate;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WarehouseSummary)) {
         return false;
      } else {
         WarehouseSummary summary = (WarehouseSummary) other;
         // Fields are compared in declaration order. Double.compare treats NaN as equal to NaN and
         // 0.0 as different from -0.0, so a subtotal of 0.0 versus -0.0 makes two summaries
         // unequal.
         if (this.itemCount != summary.itemCount) {
            return false;
         } else if (Double.compare(this.subtotal, summary.subtotal) != 0) {
            return false;
         } else if (Double.compare(this.vatAmount, summary.vatAmount) != 0) {
            return false;
         } else if (Double.compare(this.total, summary.total) != 0) {
            return false;
         } else if (this.vatRegistered != summary.vatRegistered) {
            return false;
         } else {
            return this.vatRate == summary.vatRate;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in the same six fields that equals compares, multiplying by 31 before each next
      // field's hash is added, so equal summaries hash alike.
      int result = Integer.hashCode(this.itemCount) * 31;
      result = (Double.hashCode(this.subtotal) + result) * 31;
      result = (Double.hashCode(this.vatAmount) + result) * 31;
      // ConverterChain.combine folds in vatRegistered, and the final vatRate hash is then added
      // without a further multiply.
      result = ConverterChain.combine((Double.hashCode(this.total) + result) * 31, 31, this.vatRegistered);
      return Integer.hashCode(this.vatRate) + result;
   }

   @Override
   public final String toString() {
      return "WarehouseSummary(itemCount=" + this.itemCount + ", subtotal=" + this.subtotal + ", vatAmount=" + this.vatAmount
            + ", total=" + this.total + ", vatRegistered=" + this.vatRegistered + ", vatRate=" + this.vatRate + ")";
   }
}
