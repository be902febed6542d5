/*
 * Carries no state; loading the class only constructs one ThreadLocal, which no field keeps.
 */
package unnamed;

public final class ThreadLocalHolder {
    static {
        new ThreadLocal<>();
    }
}
