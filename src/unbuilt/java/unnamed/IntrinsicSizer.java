/*
 * Contract for reporting minimum and maximum intrinsic widths and heights from an a21 scope.
 */
package unnamed;

public interface IntrinsicSizer {
    int minIntrinsicWidth(a21 scope);

    int maxIntrinsicWidth(a21 scope);

    int minIntrinsicHeight(a21 scope, yf2 direction);

    int maxIntrinsicHeight(a21 scope, yf2 direction);
}
