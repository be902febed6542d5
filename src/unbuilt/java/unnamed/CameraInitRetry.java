/*
 * Decides whether camera initialization should retry by layering policies. Mode 1 holds a timeout
 * policy wrapped around the default camera policy. Mode 0 holds a mode 1 instance and reinterprets
 * that instance's final refusal. When the timeout policy stops retrying because of a
 * CameraCountException that still reports cameras, mode 0 finishes initialization without failure
 * instead of failing. getTimeoutMs reads the timeout from the timeout policy underneath.
 */
package unnamed;

/**
 * Retry policy for camera initialization.
 * <p>
 * Mode 1 wraps a timeout policy; any other mode wraps a mode 1 instance and stops retrying
 * without failure when cameras were already found.
 */
public final class CameraInitRetry implements RetryPolicy {
    public final int mode;
    public final RetryPolicy delegate;

    public CameraInitRetry(int mode, long timeoutMs) {
        this.mode = mode;
        switch (mode) {
            case 1:
                delegate = new TimeoutRetryPolicy(timeoutMs, new DefaultCameraRetryPolicy(timeoutMs));
                return;
            default:
                delegate = new CameraInitRetry(1, timeoutMs);
                return;
        }
    }

    @Override
    public final RetryConfig decide(RetryAttempt input) {
        int mode = this.mode;
        RetryPolicy delegate = this.delegate;
        switch (mode) {
            case 0:
                {
                    RetryConfig result;
                    // Mode 0 reaches through the mode 1 wrapper to its timeout policy. Only a
                    // refusal is examined further; any retry decision becomes plain RETRY.
                    if (!((TimeoutRetryPolicy) ((CameraInitRetry) delegate).delegate).decide(input).shouldRetry) {
                        Throwable c = (Throwable) input.error;
                        if (c instanceof CameraCountException) {
                            // The warning is logged for every CameraCountException reaching this
                            // point, even when the reported count is zero and the result stays
                            // DO_NOT_RETRY.
                            Log2.warn("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                            if (((CameraCountException) c).availableCount > 0) {
                                return RetryConfig.COMPLETE_WITHOUT_FAILURE;
                            }
                        }
                        result = RetryConfig.DO_NOT_RETRY;
                    } else {
                        result = RetryConfig.RETRY;
                    }
                    return result;
                }
            default:
                return ((TimeoutRetryPolicy) delegate).decide(input);
        }
    }

    @Override
    public final long getTimeoutMs() {
        switch (mode) {
            case 0:
                return ((TimeoutRetryPolicy) ((CameraInitRetry) delegate).delegate).timeoutMs;
            default:
                return ((TimeoutRetryPolicy) delegate).timeoutMs;
        }
    }
}
