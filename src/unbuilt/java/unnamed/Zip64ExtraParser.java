/*
 * Callback invoked for each extra field of a zip entry with its header id and data size. Only the
 * zip64 field has an effect: it is accepted once and must reach the required length. It supplies
 * values from the reader into shared reference cells for the compressed size, the uncompressed
 * size and the local header offset, which the caller sees after the call. Other ids return without
 * any change.
 */
package unnamed;

public final class Zip64ExtraParser extends AbstractLambda implements Function2 {
    public final BooleanRef $zip64EntryFound;
    public final long $extraLength;
    public final LongRef $compressedSize;
    public final ByteReader $reader;
    public final LongRef $uncompressedSize;
    public final LongRef $localHeaderOffset;

    public Zip64ExtraParser(BooleanRef booleanRef, long j, LongRef longRef, ByteReader byteReader, LongRef longRef2, LongRef longRef3) {
        super(2);
        this.$zip64EntryFound = booleanRef;
        this.$extraLength = j;
        this.$compressedSize = longRef;
        this.$reader = byteReader;
        this.$uncompressedSize = longRef2;
        this.$localHeaderOffset = longRef3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        // header id 1 is the zip64 extended information field
        if (intValue == 1) {
            BooleanRef booleanRef = this.$zip64EntryFound;
            if (booleanRef.element) {
                Coroutines.error("bad zip: zip64 extra repeated");
                return null;
            }
            // The flag is set before the length check, so even a field that is rejected counts as
            // seen.
            booleanRef.element = true;
            // For example, a required length of 16 with a field of 8 fails before anything is
            // read.
            if (longValue < this.$extraLength) {
                Coroutines.error("bad zip: zip64 extra too short");
                return null;
            }
            // 0xFFFFFFFF marks a value that is stored in the zip64 field instead
            LongRef longRef = this.$compressedSize;
            long l = longRef.element;
            // Reads run in a fixed order, compressed, uncompressed, then offset, and happen only
            // for values at the marker. So if only the uncompressed size is marked, the first long
            // read goes to the uncompressed size.
            longRef.element = l == 4294967295L ? this.$reader.readLongLe() : l;
            LongRef longRef2 = this.$uncompressedSize;
            long l2 = longRef2.element;
            longRef2.element = l2 == 4294967295L ? this.$reader.readLongLe() : l2;
            LongRef longRef3 = this.$localHeaderOffset;
            longRef3.element = longRef3.element == 4294967295L ? this.$reader.readLongLe() : longRef3.element;
        }
        return Unit.INSTANCE;
    }
}
