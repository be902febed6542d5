/*
 * Adds no behavior of its own and passes both arguments to AnnotationContext.
 */
package unnamed;

public final class ContactSubscription extends AnnotationContext
{
    public ContactSubscription(AnnotationData annotationData, Subscriber subscriber)
    {
        super(annotationData, subscriber);
    }
}
