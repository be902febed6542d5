/*
 * Computes chart-related values from a shared ValueContext, with the kind fixed at construction
 * choosing which value. Kind 0 returns the context's comparator, and kind 1 pairs that comparator
 * with the held point value in a ChartPoint. The other kinds return a non-null override as it is.
 * Without one, a threshold that is not NaN steers the result, to a neighbouring value for kind 2
 * or to an interpolation otherwise. A NaN threshold returns the current value unchanged.
 */
package unnamed;

public final class ValueComputation extends LambdaBase implements ActionCallback {

   public final int kind;
   public final ValueContext source;

   public ValueComputation(ValueContext source, int kind) {
      super(0);
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object run() {
      ValueContext context = source;
      switch (kind) {
         case 0:
            return context.comparator();

         case 1:
            ValueComparator comparator = context.comparator();
            // The comparator is fetched before the point value, so both come from the context at
            // the moment run is called.
            Object value = ((ValueHolder) context.pointValueHolder).getValue();
            return new ChartPoint(comparator, value);

         case 2:
            Object value2 = ((ValueState) context.overrideState).getValue();
            if (value2 == null) {
               float threshold = ((FloatProvider) context.thresholdProvider).provide();
               // NaN from the threshold provider means no threshold is active, so the current
               // value is returned unchanged.
               if (!Float.isNaN(threshold)) {
                  return findBoundedValue(context, threshold);
               }
               return ((ValueState) context.valueState).getValue();
            }
            return value2;

         default:
            Object value3 = ((ValueState) context.overrideState).getValue();
            if (value3 == null) {
               float threshold2 = ((FloatProvider) context.thresholdProvider).provide();
               if (!Float.isNaN(threshold2)) {
                  // Interpolates with the threshold, a fixed 0.0f and the current value.
                  return context.interpolate(threshold2, 0.0f, ((ValueState) context.valueState).getValue());
               }
               return ((ValueState) context.valueState).getValue();
            }
            return value3;
      }
   }

   // Looks for a neighbouring value towards the threshold, falling back to the current value.
   private static Object findBoundedValue(ValueContext context, float threshold) {
      Object value = ((ValueState) context.valueState).getValue();
      ValueComparator comp = context.comparator();
      float distance = comp.distanceTo(value);
      // A distance equal to the threshold, or a NaN distance, keeps the current value. Otherwise
      // the side of the threshold picks the search direction, so a distance of 1.5 against a
      // threshold of 3 calls findNeighbor(3, true).
      if (distance == threshold || Float.isNaN(distance)) {
         return value;
      }
      if (distance < threshold) {
         Object nearest = comp.findNeighbor(threshold, true);
         // When no neighbour exists on that side, the current value is returned instead.
         return nearest != null ? nearest : value;
      } else {
         Object nearest2 = comp.findNeighbor(threshold, false);
         return nearest2 != null ? nearest2 : value;
      }
   }
}
