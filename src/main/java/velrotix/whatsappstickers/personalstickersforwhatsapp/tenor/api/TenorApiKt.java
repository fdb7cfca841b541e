/*
 * Holds LIMIT, a shared integer constant of 20 for the Tenor API code.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api;

public final class TenorApiKt {
    public static final int LIMIT = 20;
}
