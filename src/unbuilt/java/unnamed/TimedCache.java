/*
 * Holds a duration, an insertion-ordered map of entries and a flow derived from the owner's shared
 * source. That flow is built with this object as its repeat function, and handle() hands it out.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TimedCache implements SuspendRepeatFunction1 {
   public final long duration;
   public final LinkedHashMap entries;
   public final MappedFlow flow;

   public TimedCache(Owner owner, long duration) {
      this.duration = duration;
      // A LinkedHashMap keeps entries in insertion order.
      this.entries = new LinkedHashMap();
      SharedSource source = owner.source;
      // The flow is built in the constructor and passes this, so it refers to an object whose
      // fields duration and entries are already assigned.
      this.flow = new MappedFlow(source, 8, this);
   }

   @Override
   public final FlowHandle handle() {
      return this.flow;
   }
}
