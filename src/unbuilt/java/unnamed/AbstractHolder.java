/*
 * Empty abstract base whose subclasses implement Holder; it adds no members.
 */
package unnamed;

public abstract class AbstractHolder implements Holder {}
