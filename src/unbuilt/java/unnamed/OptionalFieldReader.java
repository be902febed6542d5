/*
 * Wraps a serial descriptor in a field reader whose callback refers back to this instance; present
 * is a public mutable flag.
 */
package unnamed;

public final class OptionalFieldReader {
    public final ConnectionPool fieldReader;

    public boolean present;

    public OptionalFieldReader(SerialDescriptor descriptor) {
        descriptor.getClass();
        this.fieldReader = new ConnectionPool(descriptor, new ActionInvoker(2, this, OptionalFieldReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 0, 4));
    }
}
