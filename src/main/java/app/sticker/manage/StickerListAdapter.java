/*
 * Recycler adapter that shows a pack's stickers one per row as large images. The constructor
 * copies the pack's stickerList once and skips entries whose isPlaceholderFile() is true, so later
 * changes to the pack are not reflected. Binding sizes each image from the screen width and loads
 * it with Glide, either animated or as a still bitmap. That choice depends on
 * StickerManageActivity.currentPack, not on the pack passed to the constructor.
 */
package app.sticker.manage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.image.DisplayUtils;
import app.model.Sticker;
import app.model.StickerPack;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

import java.util.ArrayList;
import java.util.List;

public final class StickerListAdapter extends RecyclerView.Adapter {
    public final ArrayList<Sticker> stickers = new ArrayList<>();

    public StickerListAdapter(StickerPack mStickerPack) {
        List<Sticker> stickerList = mStickerPack.stickerList;
        for (Sticker sticker : stickerList) {
            if (!sticker.isPlaceholderFile()) {
                this.stickers.add(sticker);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        RoundImageView imageView = (RoundImageView) baseViewHolder.getView(2131362338);
        Sticker sticker = this.stickers.get(position);
        Sticker sticker2 = sticker;
        // The width leaves 64dp of the screen unused.
        int width = DisplayUtils.getScreenWidth(imageView.getContext()) - DisplayUtils.dpToPx(imageView.getContext(), 64.0f);
        // Because 512 * scale equals width again, the height works out to the width capped at
        // 500dp. For example, on a 1080px screen at density 3, width is 1080 - 192 = 888, scale is
        // 888/512 ≈ 1.734, and height is min(888, 1500) = 888.
        float stickerSize = 512;
        float scale = (width * 1.0f) / stickerSize;
        // Sizes are written only when the image view already has layout params; otherwise it keeps
        // its default size.
        if (imageView.getLayoutParams() != null) {
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = Math.min((int) (stickerSize * scale), DisplayUtils.dpToPx(imageView.getContext(), 500.0f));
        }
        // Glide's default load can play animated images, while asBitmap decodes a single still
        // frame.
        if (StickerManageActivity.currentPack.isAnimated) {
            Glide.with(imageView).load(sticker2.resolveName(imageView.getContext())).into(imageView);
        } else {
            Glide.with(imageView).asBitmap().load(sticker2.resolveName(imageView.getContext())).into(imageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the root's XML layout attributes are not
        // applied and RecyclerView supplies default layout params when it adds the view.
        View itemView = View.inflate(parent.getContext(), 2131558565, null);
        return new BaseViewHolder(itemView);
    }
}
