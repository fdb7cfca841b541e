/*
 * Action run with no arguments against an edit screen. It returns at once while the screen's
 * titleRefreshPending flag is set, so repeated calls do nothing until that flag is cleared. When
 * logging is enabled it logs a one-time NewUser "Create" event. In edit mode, or when there is no
 * usable pack or a pack is already pending, it resets the shape filters and sets the flag straight
 * away. Otherwise it opens CreateStickerPackSheet for animated packs, and the sheet's listener
 * does the same reset and flag setting once the user saves or asks for a new pack.
 */
package app.tallemex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.cutout.CreateStickerPackSheet;
import app.model.StickerPack;
import app.settings.AppPrefs;
import app.ui.base.StickerPackManager;
import zaltavik.ui.AppUtils;
import zaltavik.ui.FragmentNavigator;

import java.util.Iterator;

public final class CreateButtonAction extends Lambda<Unit> implements Function0<Unit> {
    public final WebpEditWebpActivity activity;

    public CreateButtonAction(WebpEditWebpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        boolean isEmpty;
        final WebpEditWebpActivity webpEditWebpActivity = this.activity;
        if (webpEditWebpActivity.titleRefreshPending) {
            return Unit.INSTANCE;
        }
        // The preference defaults to true and is written false right after, so the event is logged
        // at most once while the stored preference survives.
        if (AppUtils.loggingEnabled && RandomTokenProvider.readBooleanPreference("isFirstClickCreate", true)) {
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("isFirstClickCreate", false).apply();
            EventName name = EventName.NewUser;
            Analytics.logEvent(webpEditWebpActivity.appContext, name, "Create");
        }
        if (webpEditWebpActivity.isEditMode) {
            webpEditWebpActivity.resetShapeFilters();
            webpEditWebpActivity.titleRefreshPending = true;
        } else {
            // The manager instance is fetched but not used; the pack list is read from the static
            // field.
            StickerPackManager.getInstance(webpEditWebpActivity).getClass();
            // With no packs at all, isEmpty stays true and the sheet is skipped.
            boolean isEmpty2 = StickerPackManager.stickerPacks.isEmpty();
            isEmpty = isEmpty2;
            if (!isEmpty2) {
                StickerPackManager.getInstance(webpEditWebpActivity).getClass();
                // Looks for an animated pack that still has room for stickers
                Iterator it = StickerPackManager.stickerPacks.iterator();
                // isEmpty ends true when no pack is both animated and under 30 stickers. For
                // example, a static 5-sticker pack plus an animated 30-sticker pack gives true,
                // and adding an animated 12-sticker pack gives false.
                while (true) {
                    if (it.hasNext()) {
                        StickerPack stickerPack = (StickerPack) it.next();
                        if (stickerPack.stickers.size() < 30 && stickerPack.isAnimated) {
                            isEmpty = false;
                            break;
                        }
                    } else {
                        isEmpty = true;
                        break;
                    }
                }
            }
            // A pack already chosen through the sheet (pendingPack) also skips the sheet.
            if (isEmpty || NewGalleryActivity.pendingPack != null) {
                webpEditWebpActivity.resetShapeFilters();
                webpEditWebpActivity.titleRefreshPending = true;
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAnim", true);
                Fragment createFragment = FragmentNavigator.createFragment(webpEditWebpActivity, CreateStickerPackSheet.class, bundle, R.id.main_fragment_container, true, true);
                // When the returned fragment is not a CreateStickerPackSheet, no listener is
                // attached and the flag is left unset.
                if (createFragment instanceof CreateStickerPackSheet) {
                    ((CreateStickerPackSheet) createFragment).listener = new CreateStickerPackSheet.CreateStickerPackListener() {
                        @Override
                        public final void onSave(StickerPack pack) {
                            // Storing the pack makes any later call take the direct reset path
                            // instead of reopening the sheet.
                            NewGalleryActivity.pendingPack = pack;
                            webpEditWebpActivity.resetShapeFilters();
                            webpEditWebpActivity.titleRefreshPending = true;
                        }

                        @Override
                        public final void onCreateNewPack() {
                            WebpEditWebpActivity webpEditWebpActivity2 = webpEditWebpActivity;
                            webpEditWebpActivity2.resetShapeFilters();
                            webpEditWebpActivity2.titleRefreshPending = true;
                        }
                    };
                }
            }
        }
        return Unit.INSTANCE;
    }
}
