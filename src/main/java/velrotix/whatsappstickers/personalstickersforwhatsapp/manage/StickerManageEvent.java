package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

/**
 * Posted on the EventBus when a pack changes; the type tells how (the manage and select screens
 * name the ones they post and handle).
 */
public class StickerManageEvent {
    public final int type;
    public final String identifier;

    public StickerManageEvent(int type, String identifier) {
        this.type = type;
        this.identifier = identifier;
    }
}
