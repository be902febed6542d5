/*
 * Declares three constants, in the order Hidden, Expanded, PartiallyExpanded.
 */
package unnamed;

public enum SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded
}
