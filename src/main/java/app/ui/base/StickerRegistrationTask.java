/*
 * A Runnable that, depending on kind, either adds per-pack asset URI patterns to the active
 * sticker provider or runs a wrapped callback. For kind 0 it makes sure StickerPackManager has
 * loaded and copies the current pack list. It then registers each pack's main.png as code 5 and up
 * to 30 sticker files as code 4, under the authority that WhatsAppHelper reports. It does not add
 * the metadata, stickers or share_pack patterns that StickerPackManager.registerUriMatcher adds.
 */
package app.ui.base;

import app.model.Sticker;
import app.model.StickerPack;

import zaltavik.ui.WhatsAppHelper;

import callback.CallbackHolder;
import callback.TaskWrapper;

import android.content.UriMatcher;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.provider.GBStickerCustomProvider;
import velrotix.whatsappstickers.personalstickersforwhatsapp.provider.StickerCustomProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * kind 为 0 时注册贴纸 URI，否则执行回调
 */
public final class StickerRegistrationTask implements Runnable {
    /**
     * 0 selects URI registration; any other value runs the target as a callback.
     */
    public final int kind;
    /**
     * A StickerApplication when kind is 0, otherwise an object castable to both
     * TaskWrapper.Wrapper and CallbackHolder.Callback; a target of the wrong type fails in run
     * with ClassCastException.
     */
    public final Object target;

    public StickerRegistrationTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                StickerApplication value = (StickerApplication) target;
                value.getClass();
                // Triggers the first load if needed, using the application as the context.
                StickerPackManager instance = StickerPackManager.getInstance(value);
                instance.getClass();
                // Iterates a copy, so a sort or reload of the shared list during registration does
                // not disturb this loop.
                List<StickerPack> providerStickerList = new ArrayList<>(StickerPackManager.stickerPacks);
                for (StickerPack providerStickerPack : providerStickerList) {
                    int whatsAppType = WhatsAppHelper.whatsAppType;
                    UriMatcher uriMatcher;
                    // The matcher and authority are looked up again for every pack and every
                    // sticker rather than once before the loop.
                    if (whatsAppType == 3) {
                        uriMatcher = GBStickerCustomProvider.uriMatcher;
                    } else {
                        uriMatcher = StickerCustomProvider.uriMatcher;
                    }
                    String providerStickerAuthority = WhatsAppHelper.getStickerProviderAuthority();
                    StringBuilder stringBuilder = new StringBuilder("stickers_asset/");
                    stringBuilder.append(providerStickerPack.identifier).append("/main.png");
                    uriMatcher.addURI(providerStickerAuthority, stringBuilder.toString(), 5);

                    for (int i = 0; i < providerStickerPack.stickers.size() && i < 30; ++i) {
                        Sticker authority = providerStickerPack.stickers.get(i);
                        int whatsAppType2 = WhatsAppHelper.whatsAppType;
                        if (whatsAppType2 == 3) {
                            uriMatcher = GBStickerCustomProvider.uriMatcher;
                        } else {
                            uriMatcher = StickerCustomProvider.uriMatcher;
                        }
                        String stringBuilder2 = WhatsAppHelper.getStickerProviderAuthority();
                        StringBuilder stringBuilder3 = new StringBuilder("stickers_asset/");
                        stringBuilder3.append(providerStickerPack.identifier).append("/").append(authority.fileName);
                        uriMatcher.addURI(stringBuilder2, stringBuilder3.toString(), 4);
                    }
                }
                break;
            default:
                ((CallbackHolder.Callback) ((TaskWrapper.Wrapper) target)).execute();
                break;
        }
    }
}
