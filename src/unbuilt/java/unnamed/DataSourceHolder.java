/*
 * Captures a holder's value as a VideoDataSource at construction; other types fail the cast.
 */
package unnamed;

public final class DataSourceHolder {
    public final VideoDataSource source;

    public DataSourceHolder(ValueHolder holder) {
        this.source = (VideoDataSource) holder.value;
    }
}
