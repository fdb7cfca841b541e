// Stand-in for the self-served ad adapter, which can't be had here: its name in the load order;
// no class answers to it, so it gives no ad.
package selfad;

public final class SelfAdSource {
    public static final String NATIVE = "selfad.SelfNativeAdapter";
}
