/*
 * State record that holds one int per snapshot id. b copies the value into a new record for
 * another id, and a overwrites this value from another record of the same type.
 */
package unnamed;

public final class IntSnapshot extends bg4 {
    public int value;

    public IntSnapshot(int value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void a(bg4 record) {
        record.getClass();
        this.value = ((IntSnapshot) record).value;
    }

    @Override
    public final bg4 b(long snapshotId) {
        return new IntSnapshot(this.value, snapshotId);
    }
}
