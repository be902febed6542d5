/*
 * Exposes Preset.DEFAULT as a static constant on an abstract holder.
 */
package unnamed;

public abstract class DefaultsHolder {

    public static final Preset DEFAULT = Preset.DEFAULT;
}
