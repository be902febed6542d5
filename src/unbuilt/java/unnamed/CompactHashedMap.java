/*
 * Implements a Map that keeps entries in insertion order in parallel key, value and hash arrays,
 * plus a bucket table of 1-based entry pointers whose chains run through the low bits of each
 * hashes slot. The arrays and table are allocated on the first put, sized from the expected size
 * held in metadata; until then lookups find nothing. When one bucket's chain reaches nine entries,
 * put moves everything into a LinkedHashMap stored in the table field, and most later calls are
 * forwarded to it until clear drops it. Removal moves the last entry into the freed slot, and
 * serialization writes only the count and the key-value pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashedMap extends java.util.AbstractMap implements java.io.Serializable{
    /**
     * Entry count for the array form only; after conversion to a delegate, size() reads the
     * delegate instead.
     */
    public transient int size;
    /**
     * Values by entry index, parallel to keys and hashes; slots at or beyond size are null.
     */
    public transient Object[] values;
    // Holds the expected size until the arrays are allocated; afterwards the low five bits give the
    // hash table's bit count and the upper bits count modifications.
    public transient int metadata;
    /**
     * Per-entry word: bits outside the current hash mask hold the key hash's upper bits, bits
     * inside it hold the 1-based index of the next entry in the same bucket, with 0 ending the
     * chain.
     */
    public transient int[] hashes;
    /**
     * Either null (uninitialized), the bucket array mapping hash & mask to a 1-based entry index
     * with 0 meaning empty, or the LinkedHashMap delegate after too many collisions.
     */
    public transient Object table;
    /**
     * Keys by entry index in insertion order, parallel to values and hashes.
     */
    public transient Object[] keys;
    /**
     * Collection views are created on first request and then reused: entrySet uses CompactMapView
     * mode 0, keySet mode 1, values a CompactValuesView.
     */
    public transient CompactMapView entrySetCache;
    public transient CompactValuesView valuesCache;
    public transient CompactMapView keySetCache;

    {
        // Default expected size of 12, clamped to 1..1073741823; the first put sizes the arrays to
        // 12 and the table to the next power of two above it, 16.
        metadata = java.lang.Math.min(java.lang.Math.max(12, 1), 1073741823);
    }

    // Returned by removeByKey when the key is not present.
    public static final Object ABSENT = new Object();

    public final void clear() {
        if (isUninitialized()) {
            return;
        }

        // Adding 32 bumps the modification count in the bits above the low five, leaving the table
        // bit count unchanged.
        metadata += 32;

        Object delegate = getDelegate();
        if (delegate != null) {
            // The expected size becomes the delegate's current size (at least 3), read before
            // clearing, and nulling table returns the map to the uninitialized state so the next
            // put allocates fresh arrays.
            metadata = java.lang.Math.min(java.lang.Math.max(size(), 3), 1073741823);
            ((Map) delegate).clear();
            table = null;
            size = 0;
            return;
        }

        // Only the first size slots can be non-null; the arrays keep their length for reuse.
        java.util.Arrays.fill(getKeys(), 0, size, null);
        java.util.Arrays.fill(getValues(), 0, size, null);
        Object curTable = table;
        Objects.requireNonNull(curTable);

        // The table's element type varies, so each form is cleared with its own fill; zero entries
        // mean empty buckets.
        if (curTable instanceof byte[]) {
            java.util.Arrays.fill((byte[]) curTable, (byte) 0);
        } else if (curTable instanceof short[]) {
            java.util.Arrays.fill((short[]) curTable, (short) 0);
        } else {
            java.util.Arrays.fill((int[]) curTable, 0);
        }

        java.util.Arrays.fill(getHashes(), 0, size, 0);
        size = (int) 0;
    }

    public final boolean containsKey(Object obj) {
        Object delegate = getDelegate();
        if (delegate != null) {
            return ((Map) delegate).containsKey(obj);
        }
        return indexOf(obj) != -1;
    }

    public final int[] getHashes() {
        Object obj = hashes;
        Objects.requireNonNull(obj);
        return (int[]) obj;
    }

    public final boolean containsValue(Object obj) {
        Object delegate = getDelegate();
        if (delegate == null) {
            // Linear scan over live slots, since values are not hashed.
            for (int i = 0; i < size; i++) {
                if (CloseFolderIconProvider.matches(obj, getValues()[i])) {
                    return true;
                }
            }
            return false;
        }
        return ((Map) delegate).containsValue(obj);
    }


    public final Object[] getValues() {
        Object obj = values;
        Objects.requireNonNull(obj);
        return (Object[]) obj;
    }

    public final Object[] getKeys() {
        Object obj;
        obj = keys;
        Objects.requireNonNull(obj);
        return (Object[]) obj;
    }

    /**
     * The table field doubles as the delegate slot: a Map there means the map has switched to the
     * LinkedHashMap form.
     */
    public final Map getDelegate() {
        Object obj = table;
        return obj instanceof Map ? (Map) obj : null;
    }

    /**
     * Fills the gap at index by moving the last entry into it, then repoints the one link that
     * named the last entry (value size, as links are 1-based) to index + 1. It reads size() as the
     * count before removal, so the caller decrements size afterwards, and it does not touch any
     * link to the removed entry itself. Example: size 5, index 1: entry 4 moves to slot 1 and the
     * head or predecessor holding 5 becomes 2.
     */
    public final void removeAt(int index, int mask) {
        Object tab;
        tab = table;
        Objects.requireNonNull(tab);
        int[] hashes = getHashes();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int newSizeWithoutIt = size();
        int lastIndex = newSizeWithoutIt - 1;

        // Removing the last entry needs no move, only clearing its slot.
        if (index >= lastIndex) {
            keys[index] = null;
            values[index] = null;
            hashes[index] = 0;
            return;
        }

        final int
            newIndex;
        newIndex = index + 1;
        Object key = keys[index] = keys[lastIndex];
        values[index] = values[lastIndex];

        keys[lastIndex] = null;
        values[lastIndex] = null;

        hashes[index] = hashes[lastIndex];
        hashes[lastIndex] = 0;

        // Bucket of the moved key; its chain holds the pointer to the old last slot.
        int bucket = IconPainter.hash(key) & mask;


        int element =
                HashTableSupport.tableGet(bucket, tab);


        // If the bucket head points straight at the moved entry, repoint the head.
        if (element == newSizeWithoutIt) {
            HashTableSupport.tableSet(bucket, tab, newIndex);
        } else {
            int hashEntry;
            int realIndex;
            // Otherwise follow next links to the entry whose next is the old last position, then
            // rewrite only its low bits, keeping its stored hash bits.
            while (true) {
                realIndex = element - 1;
                hashEntry = hashes[realIndex];
                int herePointer = hashEntry & mask;
                if (herePointer == newSizeWithoutIt) {

                    break;
                }
                element = herePointer;
            }

            hashes[realIndex] = (hashEntry & (~mask)) | (newIndex & mask);
        }
    }

    public final java.util.Set entrySet() {
        CompactMapView es = entrySetCache;
        if (es == null) {
            es = new CompactMapView(this, 0);
            entrySetCache = es;
        }
        return es;
    }

    public final boolean isEmpty(){return size() == 0;}

    /**
     * The low five bits of metadata give the table's bit count, so 4 yields mask 15 for a
     * 16-bucket table.
     */
    public final int hashMask() {
        return (1 << (metadata & 0x1F)) - 1;
    }

    /**
     * Returns the 0-based array index of the key, or -1. Walks the chain starting at table[hash &
     * mask]; each candidate is first checked by comparing the hash bits above the mask stored in
     * its hashes slot, and only on a match by CloseFolderIconProvider.matches on the key.
     */
    public final int indexOf(Object polynomial) {

        if (isUninitialized()) {
            return -1;
        }

        final int hash = IconPainter.hash(polynomial);
        int mask16;
        mask16 =  hashMask();
        Object table;
        table = this.table;
        Objects.requireNonNull(table);
        int pointer = HashTableSupport.tableGet(hash &  mask16, table);

        while (true) {
            if (pointer != 0) {


                int newPointer = getHashes()[pointer - 1];

                if (((~mask16) & newPointer) == (hash & (~mask16))
                        && CloseFolderIconProvider.matches(polynomial, getKeys()[pointer - 1])) {
                    return pointer - 1;

                }

                // Low bits are the 1-based next pointer; 0 ends the chain.
                int natp = mask16 & newPointer;
                pointer = natp;


                if (natp == 0) {
                    return -1;
                }
                continue;
            }

            return -1;
        }
    }

    public final boolean isUninitialized() {
        return table == null;
    }

    /**
     * Rebuilds the table with size buckets (a power of two, newMask = size - 1) and returns the
     * new mask. The argument capped is the index of an entry being inserted that is not yet in
     * hashes; when non-zero it is placed first as its bucket's head, so old entries pushed in
     * front of it link to it. The parameter is then reused as the old bucket counter.
     */
    public final int resizeTable(final int oldMask, final int size, final int hash, int capped){
        final int newMask;
        newMask = size - 1;
        Object tab = HashTableSupport.createTable(size);

        if (capped != 0) {
            HashTableSupport.tableSet(hash & newMask, tab, capped + 1);
        }
        Object oldMap = this.table;
        Objects.requireNonNull(oldMap);
        int[] p;
        p = getHashes();

        capped = 0;

        while (capped <= oldMask) {
            {
                int head = HashTableSupport.tableGet(capped, oldMap);

                int
                next;

                while (true) {
                    if (head != 0) {
                        final int j = head - 1;
                        final int me = p[j];

                        // Rebuild the full hash: the old bucket number supplies the low bits and
                        // the stored word the bits above oldMask.
                        int i = capped | ((~oldMask) & me);

                        final int w = i & newMask;
                        final int z = HashTableSupport.tableGet(w, tab);
                        // Push the entry onto the front of its new bucket, storing the previous
                        // head as its next link and the hash bits above newMask.
                        HashTableSupport.tableSet(w, tab, head);

                        p[j] = (i & (~newMask)) | (z & newMask);

                        // Next comes from the saved old word, since p[j] was just overwritten.
                        next = me & oldMask;
                    } else {
                        break;
                    }
                    head = next;
                }
            }

            capped++;
        }


        int mask = newMask;
        this.table = tab;

        // Records the new bit count in the low five bits, e.g. newMask 63 gives 32 - 26 = 6,
        // keeping the modification count above them.
        metadata = ((32 - Integer.numberOfLeadingZeros(mask)) & 0x1F) | (metadata & ~(0x1F));
        return newMask;
    }

    public final Object get(Object obj) {
        Object delegate = getDelegate();
        if (delegate != null) {
            return ((Map) delegate).get(obj);
        }

        int index = indexOf(obj);
        if (index == -1) {
            return null;
        }

        return getValues()[index];

    }

    @Override
    public final Set keySet() {
        CompactMapView ks = keySetCache;
        if (ks == null) {
            ks = new CompactMapView(this, 1);
            keySetCache = ks;
        }
        return ks;
    }

    /**
     * Replacing an existing key returns the old value without changing size or the modification
     * count; otherwise the entry is appended at index size and null is returned. A new entry
     * becomes the head of an empty bucket or is linked at the tail of its chain.
     */
    public final Object put(Object k, Object v) {
        int[]
                hs;
        Object[]
        oldValues
                , oldKeys;
        int t;

        if (isUninitialized()) {
            ArgumentChecks.checkState("Arrays already allocated", isUninitialized());
            t = metadata;
            int capped;


            // Table size is the smallest power of two above the expected size t, at least 4, with
            // 1 << 30 if doubling overflows: t = 12 gives 13, highest bit 8, so 16 buckets and
            // mask 15.
            capped = java.lang.Math.max(t + 1, 2);
            int dc = java.lang.Integer.highestOneBit(capped);


            if (capped > dc) {

                if ((dc += (dc)) <= 0) {
                    dc = (1 << 30);
                }


            }

            capped = java.lang.Math.max(4, dc);

            table = HashTableSupport.createTable(capped);

            {
                metadata = ((32 - Integer.numberOfLeadingZeros(capped - 1)) & 0x1F) | (metadata & ~(0x1F));
            }
            // Entry arrays start at exactly the expected size and grow later by about half.
            hashes = new int[t];
            keys = new Object[t];
            values = new Object[t];
        }
        Object delegate = getDelegate();
        if (delegate != null) {
            return ((Map) delegate).put(k, v);
        }
        hs = getHashes();
        oldKeys = getKeys();

        oldValues = getValues();

        int index;
        index = size;
        int newSize = index + 1;


        int hash = IconPainter.hash(k);

        int mask = hashMask();
        int compositeIndex = hash & mask;
        Object tab = table;
        Objects.requireNonNull(tab);

        int hashTableRaw = HashTableSupport.tableGet(compositeIndex, tab);


        if (hashTableRaw == 0) {



            {
                // The table grows when the new count would exceed the mask, fourfold while the
                // mask is below 32 and twofold after: mask 15 and a 16th entry give 64 buckets.
                // resizeTable links the new entry itself through its index.
                if (newSize > mask) {
                    mask = resizeTable(mask, ((mask) + 1)
                                     * (mask < 32 ? 4 : 2), hash, index);
                } else {

                    Object ctab = table;
                    Objects.requireNonNull(ctab);

                    // Stores newSize, which is index + 1 in the 1-based pointer form.
                    HashTableSupport.tableSet (compositeIndex, ctab, newSize);
                }
            }
        } else {
            int maskPointer = mask;
            int ctindex = hashTableRaw;
            int collisions = 0;
            int sipEncryptedKey = (hash) & (~maskPointer);
            while (true) {


                int realMap = ctindex - 1;
                final int hvv = hs[realMap];
                int upperBits = (hvv) & (~maskPointer);

                // Cheap check on the stored upper hash bits before the key comparison.
                if (upperBits == sipEncryptedKey

                        && CloseFolderIconProvider.matches(k, oldKeys[realMap])) {
                    Object oldValue = oldValues[realMap];
                    oldValues[realMap] = v;

                    return oldValue;

                }

                int vv = hvv & maskPointer;

                collisions++;

                // Reached the chain's tail without a match.
                if (vv == 0) {

                    {
                        // Nine links walked means nine entries already share this bucket; copying
                        // in index order keeps insertion order, and with the arrays dropped and
                        // the Map in table, getDelegate routes later calls to it.
                        if (collisions >= 9) {
                            // Too many collisions in one bucket: move every entry into a LinkedHashMap.
                            Map
                                    hashTableMapping = new LinkedHashMap(hashMask() + 1, 1.0F);

                            int i = isEmpty() ? -1 : 0;

                            while (i >= 0) {
                                hashTableMapping.put(getKeys()[i], getValues()[i]);
                                i++;
                                if (i >= size) {
                                    i = -1;
                                }
                            }

                            table = hashTableMapping;
                            hashes = null;
                            keys = (null);
                            values = (null);
                            metadata += 32;
                            return hashTableMapping.put(k, v);
                        }
                    }

                    {
                        if (newSize > maskPointer) {
                            mask = resizeTable(mask, ((mask) + 1)
                                             * (mask < 32 ? 4 : 2), hash, index);
                            break;
                        } else {
                            // Append the new entry by writing its 1-based index into the tail's
                            // next bits, keeping the tail's hash bits.
                            int v2 = ((newSize) & maskPointer) | upperBits;
                            hs[realMap] = v2;
                            break;
                        }
                    }
                }

                ctindex = vv;
            }
        }

        // Entry arrays grow to about 1.5 times, forced odd and capped at 1073741823: length 12
        // becomes 1 | 18 = 19.
        int bb = getHashes().length;
        if (newSize > bb) {
            int min = java.lang.Math.min(1073741823,
                                         1 | (java.lang.Math.max(1, bb >>> 1) + bb));


            if (min != bb) {
                this.hashes = java.util.Arrays.copyOf(getHashes(), min);
                keys = (java.util.Arrays.copyOf(getKeys(), min));
                values = java.util.Arrays.copyOf(getValues(), min);
            }
        }

        {
            // Stored hash bits use the mask after any resize above; the low bits stay 0 because
            // the new entry ends its chain.
            int entryHash = (~mask) & hash;
            getHashes()[index] = entryHash;
            getKeys()[index] = (k);
            getValues()[index] = ((v));
            this.size = newSize;
            metadata += 32;

            return null;
        }
    }

    public final Object remove(Object obj) {
        Object delegate = getDelegate();
        if (delegate != null) {
            return ((Map) delegate).remove(obj);
        }
        Object result = removeByKey(obj);
        // ABSENT lets removeByKey tell a missing key from a stored null value; remove maps both to
        // null.
        if (result == ABSENT) {
            return null;
        }
        return result;
    }

    public final Object removeByKey(Object obj) {
        if (isUninitialized()) {
            return ABSENT;
        }

        final int mask16 = hashMask();
        Object tab = this.table;
        Objects.requireNonNull(tab);
        int index = HashTableSupport.findEntry(obj, null, mask16, tab, getHashes(),
                getKeys(), null);
        if (index == -1) {
            return ABSENT;
        }
        Object oldValue = getValues()[index];
        // removeAt runs before size is decremented because it reads size() as the count including
        // the removed entry.
        removeAt(index, mask16);

        size--;
        metadata += 32;
        return oldValue;
    }

    public final int size() {
        Map delegate = ((Map) getDelegate());
        if (delegate != null) {
            return delegate.size();
        }
        return size;
    }

    public final java.util.Collection values() {
        CompactValuesView vs = valuesCache;
        if (vs == null) {
            vs = new CompactValuesView(this);
            valuesCache = vs;
        }
        return vs;
    }

    /**
     * All fields are transient, so only the entry count followed by each key and value is written,
     * in the delegate's iteration order or in array index order.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        Map delegate = getDelegate();
        if (delegate != null) {
            for (Object o : delegate.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                stream.writeObject(e.getKey());
                stream.writeObject(e.getValue());
            }
            return;
        }
        for (int i = 0; i < size; i++) {
            stream.writeObject(getKeys()[i]);
            stream.writeObject(getValues()[i]);
        }
    }

    private void readObject(java.io.ObjectInputStream stream)
            throws java.io.IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int count = stream.readInt();
        // Deserialized fields start null, so the map is uninitialized; setting the expected size
        // to the count (at least 12) lets the first put allocate arrays large enough for every
        // entry read.
        metadata = java.lang.Math.min(java.lang.Math.max(count, 12), 1073741823);
        for (int i = 0; i < count; i++) {
            Object key = stream.readObject();
            Object value = stream.readObject();
            put(key, value);
        }
    }


}
