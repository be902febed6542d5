/*
 * Max-heap helpers over an IntArrayHeap laid out as an implicit binary tree, where children of
 * index i sit at 2i+1 and 2i+2.
 */
package unnamed;

public abstract class IntHeapUtils{

    public static IntHeap createIntHeap() {
        IntHeap heap = new IntHeap(true);
        // The comparator is set to null right after construction.
        heap.setComparator(null);

        return heap;
    }

    public static final void heapPush(IntArrayHeap heap, int value) {
        // The value is not added when it equals the root or the last element; other duplicates can
        // still be stored.
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) return;
        int j = heap.size;
        heap.add(value);
        while (j > 0) {
            // Parent of j is ((j+1)>>>1)-1, the same as (j-1)/2: for j=4 that gives 2-1=1, and for
            // j=1 it gives 0.
            int i = ((j + 1) >>> 1) - 1;
            int parent = heap.get(i);
            // The value only moves above a strictly smaller parent, so it stops below an equal
            // one.
            if (value > parent) {
                heap.set(j, parent);
                j = i;
            } else break;
        }

        heap.set(j, value);
    }

    /**
     * Returns the current maximum; the heap is expected to be non-empty.
     */
    public static final int heapPop(IntArrayHeap heap) {
        int n = heap.size;
        int res = heap.get(0);
        // removes every copy of the top value, sifting the moved last element down
        while (heap.size != 0 && heap.get(0) == res) {
            heap.set(0, heap.last());
            heap.removeAt(heap.size - 1);
            int size = heap.size;
            int half = size >>> 1;
            int i = 0;
            while (i < half) {
                int e = heap.get(i);
                int c2 = (i + 1) * 2;
                int c1 = c2 - 1;
                int c1e = heap.get(c1);
                // When both children exist the larger one is swapped up, so the parent stays the
                // maximum of its subtree; for i=0 the children are 1 and 2.
                if (c2 < size) {
                    int c2e = heap.get(c2);
                    if (c2e > c1e) {
                        if (c2e > e) {
                            heap.set(i, c2e);
                            heap.set(c2, e);
                            i = c2;
                            continue;
                        }
                        break;
                    }
                }

                if (c1e <= e) {
                    break;
                }
                heap.set(i, c1e);
                heap.set(c1, e);
                i = c1;
            }
        }

        return res;
    }



}
