package app.ext.coroutines;

/** The weights the layouts ask for, each with the bundled font file that draws it. */
public enum FontStyle {
    LIGHT("Montserrat-Light.otf"),
    REGULAR("Montserrat-Regular.ttf"),
    BOLD("Montserrat-Bold-3.otf");

    public final String fontName;

    FontStyle(String fontName) {
        this.fontName = fontName;
    }
}
