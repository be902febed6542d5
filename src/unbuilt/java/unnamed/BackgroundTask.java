/*
 * Base for named tasks that report a duration, carry a persistence flag and a listener, and keep
 * the time they last ran.
 */
package unnamed;

public abstract class BackgroundTask {
    public final boolean isPersistent;
    public final String name;
    public long lastExecutionTime;
    public TaskListener listener;

    public abstract long getDuration();

    public BackgroundTask(String name, boolean isPersistent) {
        this.name = name;
        this.isPersistent = isPersistent;
        // Starts at -1 before any execution time is set.
        lastExecutionTime = -1L;
    }

    @Override
    public final String toString() {
        return name;
    }
}
