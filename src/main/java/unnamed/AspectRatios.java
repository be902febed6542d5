/*
 * Holds one shared constant, a 16:9 ratio as an Android Rational.
 */
package unnamed;

import android.util.Rational;

public abstract class AspectRatios {
    public static final Rational aspectRatio16x9 = new Rational(16, 9);
}
