package unnamed;

public abstract class TopBarDefaults {
    public static final TypographyToken TopBarTextStyle;
    public static final float TopBarHeight;

    static {
        // read only to make sure the palette class is initialised first
        ColorPalette colorScheme = ColorPalettes.DEFAULT;
        float f = 48.0f;
        TopBarHeight = f;
        TypographyToken typographyToken3 = TypographyToken.TitleSmall;
        TopBarTextStyle = typographyToken3;
    }
}
