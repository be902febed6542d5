/*
 * Presents a Set whose values are stored in a delegate set in another form. mapper turns outside
 * values into stored ones for add, contains, remove and the bulk methods, and unmapper turns
 * stored values back for equals and toString. size, isEmpty, clear and hashCode go straight to the
 * delegate, and each write method here lands in it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MappedSet implements Set, MutableSetMarker {
    public final Set delegate;
    public final Function1 unmapper;
    public final Function1 mapper;
    /**
     * The delegate's size, read in the constructor. Later adds and removes
     * do not change it.
     */
    public final int cachedSize;

    public MappedSet(Set set, Function1 unmapper, Function1 mapper) {
        this.delegate = set;
        this.unmapper = unmapper;
        this.mapper = mapper;
        this.cachedSize = set.size();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        // With mapper x -> x * 2, add(3) stores 6 in the delegate and contains(3) asks it for 6.
        Object mapped = this.mapper.invoke(obj);
        return this.delegate.add(mapped);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        return this.delegate.addAll(toDelegateValues(collection));
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        Object mapped = this.mapper.invoke(obj);
        return this.delegate.contains(mapped);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.delegate.containsAll(toDelegateValues(collection));
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        // Equality is by mutual containsAll between obj and the unmapped stored values, so any Set
        // with the same outside elements matches; null or a non-Set returns false.
        if (obj != null && (obj instanceof Set)) {
            Collection unmapped = fromDelegateValues(this.delegate);
            if (((Collection) obj).containsAll(unmapped) && unmapped.containsAll((Collection) obj)) {
                return true;
            }
        }
        return false;
    }

    /** Converts outside values into the values stored in the delegate set. */
    public final ArrayList toDelegateValues(Collection collection) {
        Iterable iterable = collection;
        // The result is a list, so duplicates survive: if mapper sends two inputs to one value it
        // appears twice, which the delegate set's bulk methods absorb.
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            list.add(this.mapper.invoke(item));
        }
        return list;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    /** Converts values stored in the delegate set back into outside values. */
    public final ArrayList fromDelegateValues(Collection collection) {
        Iterable iterable = collection;
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            list.add(this.unmapper.invoke(item));
        }
        return list;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        // Iteration is handled by MappedSetIterator, which receives this whole set.
        return new MappedSetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        Object mapped = this.mapper.invoke(obj);
        return this.delegate.remove(mapped);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        return this.delegate.removeAll(toDelegateValues(collection));
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        return this.delegate.retainAll(toDelegateValues(collection));
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        // Reads the delegate live, unlike cachedSize, so adds and removes are reflected here.
        return this.delegate.size();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // Both toArray variants go through ArrayUtils with this set rather than the delegate.
        return ArrayUtils.fillArray(this, objArr);
    }

    @Override
    public final String toString() {
        // Prints the unmapped values in ArrayList form, e.g. [a, b].
        return fromDelegateValues(this.delegate).toString();
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        return ArrayUtils.toObjectArray(this);
    }
}
