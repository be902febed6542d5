/*
 * Empty abstract base that only makes its subclasses Subscribable.
 */
package unnamed;

public abstract class AbstractEventSource implements Subscribable {}
