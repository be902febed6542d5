/*
 * Two helpers for serialization code. One picks a class discriminator name from descriptor
 * annotations, falling back to the configured default. The other closes a resource without hiding
 * an earlier failure.
 */
package unnamed;

import java.io.Closeable;
import java.lang.annotation.Annotation;
import java.util.List;

public abstract class SerialDiscriminators {
    public static final String discriminatorFor(AnnotationContext cache, SerialDescriptor tptSerialDescriptor) {
        // The first Discriminator annotation found wins; if there is none, the configuration's
        // classDiscriminator is used.
        for (Annotation annotation : (List<Annotation>) tptSerialDescriptor.getAnnotations()) {
            if (annotation instanceof Discriminator) {
                return ((Discriminator) annotation).discriminator();
            }
        }
        return cache.config.classDiscriminator;
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    // When there is no earlier failure, an exception from close propagates as it
                    // is.
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable e2) {
                        // When there is an earlier failure, an exception from close is attached to
                        // it as suppressed, so the original failure stays primary.
                        Throwables.addSuppressed(cause, e2);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Lets a checked exception from close leave the method without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
