/*
 * A load state that never carries error info and only reports whether it is active, printing as
 * Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements LoadState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override // unnamed.LoadState
    public final boolean isActive() {
        return active;
    }

    @Override // unnamed.LoadState
    public final ErrorInfo getErrorInfo() {
        // Always null, because an empty state has no error to report.
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Empty{");
        builder.append(active ? "Active" : "New");
        builder.append('}');
        return builder.toString();
    }
}
