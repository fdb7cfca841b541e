// Stand-in for an outside SDK that can't be had here: it keeps the mode the app sets at start-up
// and does nothing else.
package facade;

public final class AppContextFacade {
    public static int mode;
}
