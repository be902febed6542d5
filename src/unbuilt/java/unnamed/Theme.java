/*
 * Joins ThemeBase and ThemeScope and exposes ThemeCompanion.INSTANCE as DEFAULT.
 */
package unnamed;

public interface Theme extends ThemeBase, ThemeScope {
    ThemeCompanion DEFAULT = ThemeCompanion.INSTANCE;
}
