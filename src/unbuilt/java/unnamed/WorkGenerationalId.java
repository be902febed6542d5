/*
 * Value key made of a required string id and an int generation. Two keys are equal only when both
 * parts match, and the hash is workSpecId.hashCode() * 31 + generation.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // Throws NullPointerException for a null id, which lets hashCode call
        // workSpecId.hashCode() without a check.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WorkGenerationalId)) {
                return false;
            }
            WorkGenerationalId other = (WorkGenerationalId) obj;
            if (Objects2.areEqual(this.workSpecId, other.workSpecId) && this.generation == other.generation) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, id "a" (hash 97) with generation 2 gives 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
