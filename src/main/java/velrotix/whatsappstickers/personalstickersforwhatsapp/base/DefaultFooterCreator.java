/*
 * Declares no members of its own; StickerApplication installs it as RefreshLayout's default footer
 * creator.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.base;

import footer.FooterCreator;

public final class DefaultFooterCreator implements FooterCreator {
}
