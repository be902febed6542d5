/*
 * Exception that carries only a message, which it passes unchanged to ValidationException.
 */
package unnamed;

public final class ApiErrorException extends ValidationException {
    public ApiErrorException(String message) {
        super(message);
    }
}
