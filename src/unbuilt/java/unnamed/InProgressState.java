/*
 * A CameraCapabilityChecker whose toString is always IN_PROGRESS.
 */
package unnamed;

public final class InProgressState extends CameraCapabilityChecker {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
