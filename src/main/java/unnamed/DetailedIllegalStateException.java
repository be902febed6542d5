package unnamed;

/**
 * An exception that provides information on an illegal state.
 */
public final class DetailedIllegalStateException extends IllegalStateException {
    /**
     * getMessage returns this field; the superclass is constructed without a message.
     */
    public final String message;
    public DetailedIllegalStateException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
