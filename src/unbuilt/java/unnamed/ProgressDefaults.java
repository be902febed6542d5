/*
 * Shared default progress style and a key named for body progress.
 */
package unnamed;

public final class ProgressDefaults {
    public static final ProgressSpec DEFAULT_STYLE = new ProgressSpec(0);
    public static final ProgressKey BODY_PROGRESS_KEY = new ProgressKey("BodyProgress");
}
