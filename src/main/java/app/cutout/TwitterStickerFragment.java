/*
 * Sticker panel that shows emoji icons plus a list of recently used emoji. onViewCreated builds an
 * EmojiAdapter: it restores recent emoji names from shared preferences, stored joined by '#',
 * resolves each name to a drawable id, and splits the emoji icon table into sixteen sections.
 * onDestroyView writes the adapter's names back under the same key in the same format. Item clicks
 * go to the base panel first and are then resolved against the default sticker list.
 */
package app.cutout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BasePresenter;
import app.image.AsyncLoader;
import app.image.DisplayUtils;
import app.image.Logger;
import app.settings.AppPrefs;
import app.sticker.BasePanelPresenter;
import app.sticker.ui.BaseEmojiAdapter;
import app.sticker.ui.EmojiAdapter;
import app.sticker3.StickerItem;
import app.sticker3.StickerStore;
import zaltavik.ui.AppConstants;
import ads.AdLoader;
import banner.AdBannerLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTwitterStickerLayoutBinding;

public class TwitterStickerFragment extends BaseStickerPanel<FragmentTwitterStickerLayoutBinding> implements BaseEmojiAdapter.Listener {
    public EmojiAdapter emojiAdapter;
    public RecyclerView recyclerView2;

    @Override
    public final String getTagName() {
        return "TwitterStickerPanel";
    }

    @Override
    public final BasePanelPresenter createPresenter() {
        return new BasePanelPresenter();
    }

    @Override
    public final String getStickerCategory() {
        return "";
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // A position outside defaultStickers passes a null item; with three default stickers,
        // position 5 gives null, yet the list still scrolls to 5.
        handleStickerItem(position, position >= 0 && position < StickerStore.defaultStickers.size() ? (StickerItem) StickerStore.defaultStickers.get(position) : null);
        this.recyclerView2.scrollToPosition(position);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Every name is saved with a '#' after it, e.g. [a, b] becomes "a#b#". Java's split drops
        // the trailing empty piece, so reading it back yields [a, b] again.
        EmojiAdapter emojiAdapter = this.emojiAdapter;
        if (emojiAdapter != null) {
            ArrayList<String> emojiNames = emojiAdapter.emojiNames;
            if (emojiNames != null) {
                StringBuilder sb = new StringBuilder();
                Iterator it = emojiNames.iterator();
                while (it.hasNext()) {
                    sb.append((String) it.next() + "#");
                }
                AppPrefs.getPrefs(emojiAdapter.context).edit().putString("recentEmojiArray", sb.toString()).apply();
            }
            // Clearing the field means a repeated call finds null and saves nothing.
            this.emojiAdapter = null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdLoader.loadAd((AppCompatActivity) this.activity);
        AdBannerLoader.loadBanner((AppCompatActivity) this.activity);
        this.recyclerView2 = (RecyclerView) view.findViewById(2131362141);
        this.recyclerView2.setLayoutManager(new LinearLayoutManager(this.appContext));
        EmojiAdapter emojiAdapter = new EmojiAdapter(this.appContext);
        Context context = emojiAdapter.context;
        // selectedIds starts as null and keeps that value unless at least one saved name resolves
        // to a drawable.
        emojiAdapter.selectedIds = null;
        emojiAdapter.sections = new ArrayList<>();

        ExecutorService executor = AppConstants.executor;

        // The shared executor in AppConstants is created on first use with ten threads and
        // recreated if it was shut down; each adapter built here uses it.
        if (executor == null || executor.isShutdown()) {
            AppConstants.executor = Executors.newFixedThreadPool(10, AsyncLoader.THREAD_FACTORY);
        }

        emojiAdapter.executor = AppConstants.executor;
        ArrayList<String> arrayList = new ArrayList<>();

        // If reading preferences fails, the error is printed and the list keeps whatever was added
        // before the failure.
        try {
            SharedPreferences prefs = AppPrefs.getPrefs(context);
            String string = prefs.getString("recentEmojiArray", null);

            // A missing or empty stored value leaves the recent list empty.
            if (string != null && !string.equals("")) {
                for (String s : string.split("#")) {
                    arrayList.add(s);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        emojiAdapter.emojiNames = arrayList;

        boolean isEmpty = false;

        if (arrayList.size() > 0) {
            emojiAdapter.selectedIds = new int[arrayList.size()];

            int index = 0;
            for (String item : arrayList) {
                String emoji = item;

                // The index advances only when a name resolves, so an unresolved name's slot is
                // reused by the next name. For [x, y] with only y resolving, id(y) ends up in slot
                // 0 and the remaining slot stays 0.
                emojiAdapter.selectedIds[index] = context.getResources().getIdentifier(emoji, "drawable", context.getApplicationContext().getPackageName());

                if (emojiAdapter.selectedIds[index] != 0) {
                    index++;
                    isEmpty = true;
                }
            }
        }
        // isEmpty becomes true once any name resolves; otherwise the array is dropped and
        // selectedIds is null.
        emojiAdapter.selectedIds = (isEmpty ? emojiAdapter.selectedIds : null);

        int dpToPx = DisplayUtils.dpToPx(context, 40.0f);
        // Both thumbnail sizes are static, so setting them to 40 dp here affects every
        // BaseEmojiAdapter.
        BaseEmojiAdapter.thumbnailHeight = dpToPx;
        BaseEmojiAdapter.thumbnailWidth = dpToPx;
        Logger.log("Tag", "Start setShowEmojiList");

        // Sixteen sections of seven icons each cover 112 icons. Section 3, for example, gets start
        // 21 and end 28.
        for (int index2 = 0; index2 < 16; index2++) {
            int[] iArr = EmojiAdapter.emojiIcons;
            int i2 = index2 * 7;
            int min = Math.min((index2 + 1) * 7, 112);
            EmojiAdapter.Section section = new EmojiAdapter.Section();
            section.type = 1;
            // Every section points at the same emojiIcons array and differs only in its start and
            // end bounds.
            section.ids = iArr;
            section.start = i2;
            section.end = min;
            emojiAdapter.sections.add(section);
        }

        Logger.log("Tag", "Finished setShowEmojiList");
        this.emojiAdapter = emojiAdapter;
        // With this fragment as the listener, adapter clicks arrive in onItemClick.
        emojiAdapter.listener = this;
        this.recyclerView2.setAdapter(emojiAdapter);
    }
}
