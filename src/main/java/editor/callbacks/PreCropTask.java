/*
 * Builds the first ImageItem for the editor when subscribed. It reads the photo from the launching
 * intent and measures the source size without decoding pixels, or takes the size from
 * DrawableFrames.lastBitmap. From that aspect ratio and the screen width it derives the sticker
 * height, then builds, sizes and loads the item with any pending crop filter. A loaded item is
 * emitted once, and a failed load goes to onError. photo, stickerWidth and stickerHeight are
 * written on the activity along the way.
 */
package editor.callbacks;

import zaltavik.ui.DrawableFrames;
import zaltavik.ui.FileUtils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.imageedit.crop.CropFilter;
import app.image.DisplayUtils;
import app.image.ImageUtils;
import app.imageedit.item.ImageItem;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PreCropTask implements ObservableOnSubscribe {

    public final StickerEditActivity activity;
    public final Ref.ObjectRef preCropFilter;

    public PreCropTask(StickerEditActivity activity, Ref.ObjectRef preCropFilter) {
        this.activity = activity;
        this.preCropFilter = preCropFilter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        StickerEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Ref.ObjectRef preCropFilter = this.preCropFilter;
        Intrinsics.checkNotNullParameter(preCropFilter, "$preCropFilter");

        this$0.photo = this$0.getIntent().getParcelableExtra("photo");
        this$0.stickerWidth = DisplayUtils.getDisplayMetrics(this$0.getApplicationContext()).widthPixels;
        final int sWidth;
        final int sHeight;
        // The bitmap path is used only when fromTenor is set and lastBitmap passes isValidBitmap.
        // In every other case the size comes from the photo's file or asset.
        if (!this$0.fromTenor || !ImageUtils.isValidBitmap(DrawableFrames.lastBitmap)) {
            int degree = 0;
            Uri uri = this$0.photo == null ? null : FileUtils.toUri(this$0.photo.path);
            // This call overwrites the initial degree of 0 with the orientation read for the
            // photo's Uri.
            degree = ImageUtils.readOrientation(this$0.getApplicationContext(), uri);
            int outWidth = 0;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decoding fills only outWidth and outHeight and
            // allocates no pixels.
            opt.inJustDecodeBounds = true;
            // Sample photos are opened from the app's assets by their source name. Other photos
            // are decoded from the Uri.
            if (this$0.photo != null && this$0.photo.isSample()) {
                AssetManager am = this$0.getAssets();
                ImageUtils.decodeStreamSafe(am.open(this$0.photo.source), opt, false);
            } else {
                //根据Uri获取图片的宽与长（不把图片加载到内存中）
                ImageUtils.decodeUriSafe(this$0.getApplicationContext(), uri, opt);
            }
            int outHeight = opt.outHeight;
            outWidth = opt.outWidth;
            // An odd multiple of 90 swaps width and height. Degree 90 gives 1 % 2 == 1 and swaps,
            // 180 gives 0 and keeps, 270 gives 1 and swaps.
            if (((degree / 90) % 2) == 1) {
                sWidth = outHeight;
                sHeight = outWidth;
            } else {
                sWidth = outWidth;
                sHeight = outHeight;
            }
        } else {
            Bitmap localBitmap = DrawableFrames.lastBitmap;
            Intrinsics.checkNotNull(localBitmap);
            sHeight = localBitmap.getHeight();
            Bitmap localBitmap2 = DrawableFrames.lastBitmap;
            Intrinsics.checkNotNull(localBitmap2);
            sWidth = localBitmap2.getWidth();
        }
        // Multiplying by 1.0f forces float division; 1080x1920 gives 0.5625. A zero sHeight makes
        // the ratio infinite or NaN, and the int cast below then yields 0.
        float ratio = sWidth * 1.0f / sHeight;
        int w = this$0.stickerWidth;
        // Height keeps the aspect ratio at full screen width, capped at itemViewHeight. For
        // example, width 1080 and ratio 0.5625 give 1920, which is lowered to itemViewHeight if
        // that is smaller.
        this$0.stickerHeight = Math.min((int) (w / ratio), this$0.itemViewHeight);

        ImageItem imageItem = new ImageItem();
        ImageItem item = imageItem;
        item.bindSource(this$0.photo);
        // targetItem comes from photo.copy(), and originalUri is taken from that target's path.
        item.targetItem = this$0.photo.copy();
        item.originalUri = FileUtils.toUri(item.targetItem.path);
        // The item's layout size is itemView's size at subscribe time.
        int itemWidth = this$0.binding.itemView.getWidth();
        item.setLayoutWidth(itemWidth);
        item.layoutHeight = this$0.binding.itemView.getHeight();

        // preCropFilter is a shared Ref. A null element leaves the item's existing cropFilter
        // unchanged.
        CropFilter filter = (CropFilter) preCropFilter.element;
        if (filter != null) {
            item.cropFilter = filter;
        }
        final Boolean success;
        if (this$0.fromTenor) {
            Bitmap localBitmap = DrawableFrames.lastBitmap;
            success = item.applyBitmap(localBitmap);
        } else {
            success = item.load();
        }
        if (success) {
            emitter.onNext(imageItem);
        } else {
            Throwable throwable = new Throwable("imageItem初始化失败");
            emitter.onError(throwable);
        }
        // onComplete also follows onError. An emitter that has already terminated ignores it.
        emitter.onComplete();
    }
}
