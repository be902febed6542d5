/*
 * Finds a Serializer2 for a class, or reports whether one exists.
 */
package unnamed;

public interface TypeResolver {
    Serializer2 getSerializer(Class<?> clazz);
    boolean hasSerializer(Class<?> clazz);
}
