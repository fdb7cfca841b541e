/*
 * RecyclerView adapter that shows up to five square preview thumbnails of one sticker pack. Its
 * public fields are not set in this class, so callers must fill stickerPack, context, inflater and
 * the listeners before use. onCreateViewHolder derives thumbSize from the screen width and sizes
 * each image view. onBindViewHolder loads either a remote preview URL or a local sticker file
 * through Glide at no more than 512 px, and onViewRecycled cancels the holder's load.
 */
package app.sticker.home;

import zaltavik.ui.FileUtils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.image.DisplayUtils;
import app.model.Sticker;
import app.model.StickerPack;
import app.model3.StickerPackInfo;

import com.bumptech.glide.Glide;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class StickerImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Selects the WhatsApp layout, which has narrower margins, an optional image scale, and falls
   * back to preview images when the pack has no stickers.
   */
  public boolean isWhatsAppSticker;
  public StickerPack stickerPack;
  /**
   * When true, local stickers are loaded from a file Uri. Static ones are then set directly on the
   * view rather than through Glide.
   */
  public boolean useFileUri;
  public LayoutInflater inflater;
  public Context context;
  public ItemActionListener listener;
  /**
   * Thumbnail edge in pixels. It is rewritten on every onCreateViewHolder and read in
   * onBindViewHolder.
   */
  public int thumbSize;
  /**
   * One listener shared by all items and attached to each item view on bind.
   */
  public View.OnClickListener itemClickListener;

  @Override public final int getItemCount() {
    StickerPack sticker = stickerPack;

    // At most five previews are shown.
    if (sticker.stickers.size() > 5) {
      return 5;
    }

    // A loaded WhatsApp pack with no stickers but with previews reports its preview count, up to
    // five; for example, 0 stickers and 4 previews give 4 items.
    if (sticker.isLoaded && isWhatsAppSticker && sticker.stickers.isEmpty()
        && sticker.previewImages.size() > 0) {
      return Math.min(sticker.previewImages.size(), 5);
    }

    // Otherwise the count is the sticker count, so 3 stickers give 3 items. A WhatsApp pack that
    // is empty and not yet loaded gives 0.
    return sticker.stickers.size();
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int postion1) {
    // The sticker list is indexed by the holder's adapter position, while the preview list below
    // uses the bound position argument.
    int postion2 = holder.getAdapterPosition();
    // Decode size is capped at 512 px, so a thumbSize of 200 stays 200 and one of 700 becomes 512.
    int sizeNew = Math.min(thumbSize, 512);
    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

    Context context = this.context;
    // Clearing first cancels any load still pending from the holder's previous item, so a reused
    // view does not show an old image.
    Glide.with(context).clear(imageViewHolder.image);
    RoundImageView imageView = imageViewHolder.image;

    // Preview entries are turned into full URLs by toAbsoluteUrl. This branch only runs for items
    // counted from the preview list, because an empty pack outside that case reports 0 items.
    if (isWhatsAppSticker && stickerPack.stickers.isEmpty()) {
      Glide.with(context)
          .load(StickerPackInfo.toAbsoluteUrl(stickerPack.previewImages.get(postion1)))
          .override(sizeNew, sizeNew)
          .placeholder(R.drawable.sticker_ic_transparent_24dp)
          .error(R.drawable.sticker_ic_transparent_24dp)
          .into(imageView);
    } else {
      Sticker sticker1 = stickerPack.stickers.get(postion2);
      // Local stickers are not bound once the host Activity is destroyed, and the view is left
      // cleared.
      if (context instanceof Activity) {
        if (((Activity) context).isDestroyed()) {
          return;
        }
      }
      if (useFileUri) {
        if (stickerPack.isAnimated) {
          Glide.with(context).clear(imageView);
          Glide.with(context)
              .load(FileUtils.toUri(sticker1.resolveName(context)))
              .override(sizeNew, sizeNew)
              .placeholder(R.drawable.sticker_ic_transparent_24dp)
              .error(R.drawable.sticker_ic_transparent_24dp)
              .into(imageView);
        } else {
          imageView.setImageURI(FileUtils.toUri(sticker1.resolveName(context)));
        }
      } else if (stickerPack.isAnimated) {
        Glide.with(context)
            .load(sticker1.resolveName(context))
            .override(sizeNew, sizeNew)
            .placeholder(R.drawable.sticker_ic_transparent_24dp)
            .error(R.drawable.sticker_ic_transparent_24dp)
            .into(imageView);
      } else {
        // asBitmap makes Glide decode a single still frame for static packs.
        Glide.with(context)
            .asBitmap()
            .load(sticker1.resolveName(context))
            .override(sizeNew, sizeNew)
            .placeholder(R.drawable.sticker_ic_transparent_24dp)
            .error(R.drawable.sticker_ic_transparent_24dp)
            .into(imageView);
      }
    }

    // The listener is reassigned on every bind, so a new itemClickListener reaches each view as it
    // is rebound.
    imageViewHolder.itemView.setOnClickListener(itemClickListener);
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int p2) {
    ImageViewHolder imageViewHolder =
        new ImageViewHolder(inflater.inflate(R.layout.item_pack_image_preview_new, viewGroup, false));
    imageViewHolder.image = imageViewHolder.itemView.findViewById(R.id.image);
    imageViewHolder.container = imageViewHolder.itemView.findViewById(R.id.container);

    Context context1 = context;
    // Five thumbnails share the screen width minus the horizontal margins.
    if (isWhatsAppSticker) {
      thumbSize = (DisplayUtils.getScreenWidth(context1) - DisplayUtils.dpToPx(context1, 52F)) / 5;
    } else {
      thumbSize = (DisplayUtils.getScreenWidth(context1) - DisplayUtils.dpToPx(context1, 80F)) / 5;
    }

    // A scale of 0 is skipped, and the view keeps its own scale.
    if (isWhatsAppSticker && stickerPack.scale != 0) {
      imageViewHolder.image.setScale(stickerPack.scale);
    }

    imageViewHolder.image.getLayoutParams().width = thumbSize;
    imageViewHolder.image.getLayoutParams().height = thumbSize;
    return imageViewHolder;
  }

  @Override public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    if (holder instanceof ImageViewHolder) {
      ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
      // Cancels the holder's Glide load so the recycled view does not later receive an image meant
      // for its previous item.
      Glide.with(context).clear(imageViewHolder.image);
    }
  }

  public interface ItemActionListener {
    void onAction();
  }

  /**
   * Non-static inner holder, so each instance references its adapter. The image and container
   * fields are filled in by onCreateViewHolder, not by the constructor.
   */
  public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public RoundImageView image;
    public FrameLayout container;

    public ImageViewHolder(View layout) {
      super(layout);
    }
  }
}
