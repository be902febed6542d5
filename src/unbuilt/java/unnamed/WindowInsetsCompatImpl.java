/*
 * Gives default answers to window insets queries: no insets of any kind, no cutout, not round, not
 * consumed, and every type visible. Consume calls return the host unchanged and setters do
 * nothing, so subclasses override what their platform level supports. equals and hashCode are
 * built from the same five getters and stay consistent when those getters are overridden.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

/**
 * Base implementation behind {@link InsetsHost}.
 */
public class WindowInsetsCompatImpl {

    /**
     * Insets with the display cutout, stable and system window insets consumed.
     */
    public static final InsetsHost CONSUMED;

    /**
     * The wrapper this implementation answers for; the consume methods hand it back.
     */
    public final InsetsHost host;

    static {
        // The builder is picked by SDK level (30 and up, 29, or older), so CONSUMED comes from the
        // implementation for the running platform. Each consume call goes through the impl of the
        // host that the previous call returned.
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED = (sdk >= 30 ? new InsetsBuilderApi30() : sdk >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase())
                .build().impl.consumeDisplayCutout().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
    }

    public WindowInsetsCompatImpl(InsetsHost host) {
        this.host = host;
    }

    public InsetsHost consumeDisplayCutout() {
        return host;
    }

    public InsetsHost consumeStableInsets() {
        return host;
    }

    public InsetsHost consumeSystemWindowInsets() {
        return host;
    }

    public void applyToView(View view) {
    }

    public void copyWindowDataInsets(InsetsHost insets) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompatImpl)) {
            return false;
        }
        WindowInsetsCompatImpl that = (WindowInsetsCompatImpl) o;
        // Two impls are equal when roundness, consumed state, system window insets, stable insets
        // and display cutout all match; their class and host are not compared.
        return isRound() == that.isRound() && isConsumed() == that.isConsumed() && Objects.equals(getSystemWindowInsets(), that.getSystemWindowInsets()) && Objects.equals(getStableInsets(), that.getStableInsets()) && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    public DisplayCutoutInfo getDisplayCutout() {
        return null;
    }

    public EdgeInsets getInsets(int typeMask) {
        return EdgeInsets.NONE;
    }

    public EdgeInsets getInsetsIgnoringVisibility(int typeMask) {
        // Type mask 8 selects the IME
        if ((typeMask & 8) == 0) {
            return EdgeInsets.NONE;
        }
        // Reached whenever bit 8 is set, even if other bits are set as well.
        Errors.failArgument("Unable to query the maximum insets for IME");
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares.
        return Objects.hash(isRound(), isConsumed(), getSystemWindowInsets(), getStableInsets(), getDisplayCutout());
    }

    public EdgeInsets getMandatorySystemGestureInsets() {
        // Mandatory gesture, gesture and tappable insets all default to the system window insets,
        // so overriding that getter changes all three.
        return getSystemWindowInsets();
    }

    public EdgeInsets getStableInsets() {
        return EdgeInsets.NONE;
    }

    public EdgeInsets getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public EdgeInsets getSystemWindowInsets() {
        return EdgeInsets.NONE;
    }

    public EdgeInsets getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public InsetsHost inset(int left, int top, int right, int bottom) {
        // Insetting the base returns the shared CONSUMED value, whatever the amounts.
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setInsetsArray(EdgeInsets[] insetsArray) {
    }

    public void setSystemWindowInsets(EdgeInsets systemWindowInsets) {
    }

    public void setRootWindowInsets(InsetsHost rootWindowInsets) {
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }
}
