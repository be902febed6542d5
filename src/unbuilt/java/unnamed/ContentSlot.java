/*
 * Marker interface that adds no members beyond those of ChangeCallback.
 */
package unnamed;

public interface ContentSlot extends ChangeCallback {}
