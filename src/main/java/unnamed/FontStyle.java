/*
 * Immutable value holding an int style code; equality and hashing use only that code, and toString
 * names 0 Normal, 1 Italic and any other value Invalid.
 */
package unnamed;

public final class FontStyle {
    public final int style;

    public FontStyle(int style) {
        this.style = style;
    }

    @Override
    public final boolean equals(Object fontStyle) {
        return fontStyle instanceof FontStyle && style == ((FontStyle) fontStyle).style;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(style);
    }

    @Override
    public final String toString() {
        switch (style) {
            case 0:
                return "Normal";
            case 1:
                return "Italic";
            default:
                return "Invalid";
        }
    }
}
