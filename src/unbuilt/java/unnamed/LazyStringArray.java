/*
 * Holds a list of strings whose backing ArrayList may also contain ByteStringRef or byte[]
 * entries, which are decoded with CharsetDefaults.charset only when read. get replaces a decoded
 * entry with its String when the bytes end on a whole UTF-8 sequence, so later reads skip
 * decoding. remove and set decode the displaced entry for their return value without storing it.
 * Every mutator calls ensureMutable first and bumps modCount, and copy hands out either this list
 * or a view depending on isMutable.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArray extends AbstractProtoList implements SnapshotList, RandomAccess {
   /**
    * Mixed storage: Strings come from add and set, ByteStringRefs from observe, and byte[] entries
    * are also handled by get, remove and set.
    */
   public final ArrayList list;

   static {
      new LazyStringArray(10).isMutable = false;
   }

   public LazyStringArray(int capacity) {
      this(new ArrayList(capacity));
   }

   @Override
   public final IndexedList mutableCopyWithCapacity(int capacity) {
      ArrayList current = this.list;
      LazyStringArray copy;
      // The new capacity must cover the current size. For example, 5 elements with capacity 10
      // copy fine; capacity 3 calls ErrorReporter.fail and, if that returns, yields null.
      if(capacity >= current.size()) {
         ArrayList expanded = new ArrayList<>(capacity);
         expanded.addAll(current);
         copy = new LazyStringArray(expanded);
      } else {
         ErrorReporter.fail();
         copy = null;
      }

      return copy;
   }

   @Override
   public final void add(int index, Object element) {
      // A non-String element fails this cast before the mutability check runs.
      String value = (String)element;
      this.ensureMutable();
      this.list.add(index, value);
      ++this.modCount;
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      this.ensureMutable();
      Collection source = elements;
      // Since toList here returns the raw entries, adding from another LazyStringArray copies its
      // undecoded entries as they are stored.
      if(elements instanceof SnapshotList) {
         source = ((SnapshotList)elements).toList();
      }

      boolean changed = this.list.addAll(index, source);
      // modCount rises even when nothing was added and changed is false.
      ++this.modCount;
      return changed;
   }

   @Override
   public final SnapshotList copy() {
      Object view;
      // An immutable list is returned as it is; a mutable one is wrapped in a new
      // UnmodifiableListView.
      if(!this.isMutable) {
         view = this;
      } else {
         view = new UnmodifiableListView(this);
      }

      return (SnapshotList)view;
   }

   @Override
   public final Object elementAt(int index) {
      // Returns the raw stored entry without decoding, unlike get.
      return this.list.get(index);
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      this.list.clear();
      ++this.modCount;
   }

   @Override
   public final List toList() {
      // A read-only view over the live backing list, so later changes show through and entries
      // appear undecoded.
      return Collections.unmodifiableList(this.list);
   }

   @Override
   public final void observe(ByteStringRef byteString) {
      this.ensureMutable();
      // Stores the reference as it is; decoding waits until the first get.
      this.list.add(byteString);
      ++this.modCount;
   }

   @Override
   public final Object get(int index) {
      ArrayList elements = this.list;
      Object element = elements.get(index);
      if(element instanceof String) {
         return (String)element;
      } else {
         String text;
         if(element instanceof ByteStringRef) {
            ByteStringRef byteString = (ByteStringRef)element;
            Charset charset = CharsetDefaults.charset;
            // A zero-length reference maps to "" without building a String.
            if(byteString.size() == 0) {
               text = "";
            } else {
               text = new String(byteString.bytes, byteString.offset(), byteString.size(), charset);
            }

            int offset = byteString.offset();
            byte[] bytes = byteString.bytes;
            // end is exclusive: offset 4 with size 3 checks bytes 4 to 6.
            int end = byteString.size() + offset;
            // Cache the decoded string only when the bytes are complete UTF-8
            if(Utf8Processor.DEFAULT_PROCESSOR.partialCodePoint(bytes, offset, end) == 0) {
               elements.set(index, text);
            }
         } else {
            // Any entry that is neither a String nor a ByteStringRef is cast to byte[]; any other
            // type throws a ClassCastException.
            byte[] bytes = (byte[])element;
            text = new String(bytes, CharsetDefaults.charset);
            if(Utf8Processor.DEFAULT_PROCESSOR.partialCodePoint(bytes, 0, bytes.length) == 0) {
               elements.set(index, text);
            }
         }

         return text;
      }
   }

   @Override
   public final Object remove(int index) {
      // The removed entry is decoded for the caller but not cached, since it is no longer in the
      // list.
      this.ensureMutable();
      Object removed = this.list.remove(index);
      ++this.modCount;
      if(removed instanceof String) {
         return (String)removed;
      } else {
         String text;
         if(removed instanceof ByteStringRef) {
            ByteStringRef byteString = (ByteStringRef)removed;
            Charset charset = CharsetDefaults.charset;
            if(byteString.size() == 0) {
               text = "";
            } else {
               text = new String(byteString.bytes, byteString.offset(), byteString.size(), charset);
            }
         } else {
            byte[] bytes = (byte[])removed;
            text = new String(bytes, CharsetDefaults.charset);
         }

         return text;
      }
   }

   @Override
   public final Object set(int index, Object element) {
      String value = (String)element;
      this.ensureMutable();
      // The new String replaces the entry first, and then the old entry is decoded for the return
      // value.
      Object previous = this.list.set(index, value);
      String text;
      if(previous instanceof String) {
         text = (String)previous;
      } else if(previous instanceof ByteStringRef) {
         ByteStringRef byteString = (ByteStringRef)previous;
         Charset charset = CharsetDefaults.charset;
         if(byteString.size() == 0) {
            text = "";
         } else {
            text = new String(byteString.bytes, byteString.offset(), byteString.size(), charset);
         }
      } else {
         byte[] bytes = (byte[])previous;
         text = new String(bytes, CharsetDefaults.charset);
      }

      return text;
   }

   @Override
   public final int size() {
      return this.list.size();
   }

   public LazyStringArray(ArrayList list) {
      this.list = list;
   }

   @Override
   public final boolean addAll(Collection elements) {
      // Appends by inserting at the current size, so it follows the same flattening and modCount
      // rules as the indexed addAll.
      return addAll(this.list.size(), elements);
   }
}
