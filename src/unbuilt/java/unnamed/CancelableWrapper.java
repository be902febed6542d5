/*
 * Forwards its annotation data and project info to AnnotationContext unchanged.
 */
package unnamed;

public final class CancelableWrapper extends AnnotationContext {
    public CancelableWrapper(AnnotationData data, ProjectInfo project) {
        super(data, project);
    }
}
