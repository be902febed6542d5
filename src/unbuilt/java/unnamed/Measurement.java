/*
 * Mutable holder of an index, owner, offsets, baseline and count.
 */
package unnamed;

public final class Measurement {
    public int index;
    public MeasureOwner owner;
    public int startOffset;
    public int endOffset;
    public int baseline;
    public int count;
}
