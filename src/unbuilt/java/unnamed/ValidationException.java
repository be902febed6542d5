/*
 * Exception for a failed validation that passes only a message to its base class.
 */
package unnamed;

public class ValidationException extends BaseException {
    public ValidationException(String message) {
        super(message);
    }
}
