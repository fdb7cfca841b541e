/*
 * Lists stickers in a grid and places the one the user picks. Subclasses give a category and pass
 * StickerItems to handleStickerItem, which gets a Uri and calls placeSticker. placeSticker either
 * gives the Uri to a host activity that implements StickerPickListener, or builds an
 * EmojiStickerItem sized to the editor's item view. It then positions the item with a matrix and
 * computes its border points. Finally it adds the item to the shared ItemHolder, selects it and
 * redraws. A click on a grid item also resizes the parent StickerFragment's container; subclasses
 * call super to keep that.
 */
package app.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BaseRatingFragment;
import app.image.DisplayUtils;
import app.image.ImageUtils;
import app.image.Logger;
import app.imageedit.cache.EmojiBitmapCache;
import app.imageedit.item.EmojiStickerItem;
import app.imageedit.item.ItemHolder;
import app.sticker.BasePanelPresenter;
import app.sticker3.StickerItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentStickerLayoutBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.adapter.GeneralStickerAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * 贴纸选取面板的基类
 */
public abstract class BaseStickerPanel<B extends ViewBinding> extends BaseRatingFragment<B,
        BasePanelPresenter> implements OnItemClickListener {

    /**
     * Lets a host activity take the picked sticker's Uri itself, so the panel puts nothing on the
     * editor canvas.
     */
    public interface StickerPickListener {
        void onStickerSelected(Uri uri);

        /**
         * Subclasses call this when a sticker needs downloading and there is no connection, unless
         * the host is the editor activity.
         */
        void onNetworkUnavailable();
    }

    /**
     * Taken from the application at construction, so it can be used before the fragment is
     * attached.
     */
    public final Context appContext;
    public RecyclerView recyclerView;
    public GeneralStickerAdapter stickerAdapter;

    /**
     * Static, so all six lists are shared by every panel instance and last as long as the class is
     * loaded.
     */
    public static final ArrayList<Object> pendingItems = new ArrayList<>();
    public static final ArrayList<String> pendingNames = new ArrayList<>();
    public static final ArrayList<String> pendingPaths = new ArrayList<>();
    public static final ArrayList<Boolean> pendingFlags = new ArrayList<>();
    public static final ArrayList<String> pendingKeys = new ArrayList<>();
    public static final ArrayList<Boolean> pendingChecks = new ArrayList<>();

    public BaseStickerPanel() {
        appContext = StickerApplication.getAppContext();
    }

    /**
     * Only used in placeSticker's log line; subclasses decide it, for example from a selected
     * pack.
     */
    public abstract String getStickerCategory();

    /**
     * stickerWidthRatio is the sticker's drawn width as a fraction of the layout width. A value of
     * 0 makes the method pick a default from the Uri path.
     */
    public final void placeSticker(String category, Uri stickerUri, float stickerWidthRatio) {
        Logger.debug("BaseStickerPanel", "点击选取贴纸:" + category);
        // If the activity is gone or finishing, nothing is added and nothing is drawn.
        if (getActivity() == null || getActivity().isFinishing()) {
            Logger.debug("BaseStickerPanel", "activity已关闭");
            return;
        }
        // A StickerPickListener host gets the Uri as it is, even null, and no item is built here.
        if (getActivity() instanceof StickerPickListener) {
            ((StickerPickListener) getActivity()).onStickerSelected(stickerUri);
        } else {
            EmojiStickerItem emojiItem = new EmojiStickerItem();
            StickerEditActivity stickerEditActivity = getActivity() instanceof StickerEditActivity ? (StickerEditActivity) getActivity() : null;
            // The item view's rect is the area the new sticker is sized and positioned in.
            final Rect stickerEditRect = stickerEditActivity.getItemViewRect();
            emojiItem.setLayoutWidth(stickerEditRect.width());
            emojiItem.layoutHeight = stickerEditRect.height();
            if (stickerUri != null) {
                emojiItem.uri = stickerUri;
                // The bitmap is loaded only to read its pixel size. If it is invalid, a message is
                // logged and nothing is added.
                Bitmap bitmap = EmojiBitmapCache.getBitmap(emojiItem.context, emojiItem.uri);
                if (ImageUtils.isValidBitmap(bitmap)) {
                    String path = emojiItem.uri.toString();
                    // Defaults by path: a corner-mark image gets 0.43, a "sticker_" path gets
                    // 0.35, anything else gets 0.13.
                    if (stickerWidthRatio == 0f) {
                        if (path.contains("right_top_corner_mark"))//右上角角标
                            stickerWidthRatio = 0.43f;
                        else if (path.contains("sticker_"))
                            stickerWidthRatio = 0.35f;
                        else
                            stickerWidthRatio = 0.13f;
                    }
                    // Scales the bitmap so its width becomes the ratio of the layout width. For
                    // example, layout 1080, ratio 0.35 and bitmap width 500 give 378 / 500 =
                    // 0.756.
                    emojiItem.scale = (emojiItem.layoutWidth * stickerWidthRatio) / bitmap.getWidth();
                    // offsetX and offsetY keep the unscaled bitmap size, which the border and
                    // position maths below use as the sticker's own size.
                    emojiItem.offsetX = bitmap.getWidth();
                    emojiItem.offsetY = bitmap.getHeight();
                    // Dividing by scale keeps the selection padding the same on screen after the
                    // matrix scales it. For example, padding 10 at scale 0.5 becomes 20 in bitmap
                    // space and 10 on screen.
                    emojiItem.boundPadding /= emojiItem.scale;// 使得绘制边界线的选中边框时，不受sticker scale的影响
                    // Starts from identity so the transforms below are the whole placement.
                    emojiItem.matrix.reset();
                    // A preset position, with neither value -1, wins: the item is scaled about the
                    // origin, then moved there.
                    if (emojiItem.defaultWidth != -1 && emojiItem.defaultHeight != -1) {
                        emojiItem.matrix.postScale((float) emojiItem.scale, (float) emojiItem.scale);
                        emojiItem.matrix.postTranslate(emojiItem.defaultWidth, emojiItem.defaultHeight);
                    } else if (path.contains("right_top_corner_mark")) {
                        // 右上角角标
                        emojiItem.matrix.postTranslate(emojiItem.layoutWidth - emojiItem.offsetX, 0);
                        // A corner mark is first moved so its right edge meets the layout's right
                        // edge. It is then scaled about (layoutWidth, 0), so it stays pinned to
                        // the top-right corner.
                        emojiItem.matrix.postScale((float) emojiItem.scale, (float) emojiItem.scale, emojiItem.layoutWidth, 0);
                    } else {
                        // 默认贴纸
                        int limitX = (int) Math.abs(emojiItem.layoutWidth - emojiItem.offsetX * emojiItem.scale);
                        // Picks a random x in [0, |layoutWidth - scaledWidth|). With layout 1080
                        // and scaled width 378 that is [0, 702), so the sticker starts inside the
                        // width.
                        int startPosX = new Random().nextInt(limitX);
                        emojiItem.matrix.postScale((float) emojiItem.scale, (float) emojiItem.scale);
                        // The first image item's inset ratio and height set how far down a default
                        // sticker may start.
                        final float maxImageScale = ItemHolder.getInstance().getFirstImageItem().insets.bottomRatio;
                        // Example: layoutHeight 1600, imageHeight 1000 and ratio 0.2 give (1600 -
                        // 800) / 2 = 400.
                        int maxTop = (int) ((emojiItem.layoutHeight - ItemHolder.getInstance().getFirstImageItem().imageHeight * (1.0F - maxImageScale)) / 2);
                        // Subtracting half the scaled height puts the sticker's vertical centre at
                        // maxTop.
                        float limitY = (float) (maxTop - emojiItem.offsetY * emojiItem.scale / 2.0);
                        emojiItem.matrix.postTranslate(startPosX, limitY);
                    }
                    // Keeps the starting scale as the item's reference scale.
                    emojiItem.unitScale = emojiItem.scale;

                    // Previous bounds taken from the old points; on a new item they are zero, and
                    // the recentering step below is then skipped.
                    float oldWidth = emojiItem.originalPoints[2] - emojiItem.originalPoints[0];
                    float oldHeight = emojiItem.originalPoints[5] - emojiItem.originalPoints[1];
                    // 贴纸边界
                    float newWidth = emojiItem.offsetX + 2 * (emojiItem.boundPadding + emojiItem.boundWidth);
                    float newHeight = emojiItem.offsetY + 2 * (emojiItem.boundPadding + emojiItem.boundWidth);
                    // Points are x,y pairs for the corners, clockwise from top-left, followed by
                    // the centre in slots 8 and 9. They start at minus (padding + stroke), so the
                    // bitmap sits at the origin inside the border.
                    emojiItem.originalPoints[0] = -(emojiItem.boundPadding + emojiItem.boundWidth);
                    emojiItem.originalPoints[1] = -(emojiItem.boundPadding + emojiItem.boundWidth);
                    emojiItem.originalPoints[2] = newWidth + emojiItem.originalPoints[0];
                    emojiItem.originalPoints[3] = emojiItem.originalPoints[1];
                    emojiItem.originalPoints[4] = emojiItem.originalPoints[2];
                    emojiItem.originalPoints[5] = newHeight + emojiItem.originalPoints[1];
                    emojiItem.originalPoints[6] = emojiItem.originalPoints[0];
                    emojiItem.originalPoints[7] = emojiItem.originalPoints[5];
                    // 中心点
                    emojiItem.originalPoints[8] = newWidth / 2.0f + emojiItem.originalPoints[0];
                    emojiItem.originalPoints[9] = newHeight / 2.0f + emojiItem.originalPoints[1];
                    // When the item had bounds before, it is shifted so the new box is centred
                    // where the old one was.
                    if (oldWidth != 0 && oldHeight != 0) {
                        emojiItem.matrix.preTranslate((oldWidth - newWidth) / 2.0f, (oldHeight - newHeight) / 2.0f);
                    }
                    // 更新转换后的点坐标
                    emojiItem.matrix.mapPoints(emojiItem.mappedPoints, emojiItem.originalPoints);
                    // The item's state goes into extras first, then the Uri string is added under
                    // "StickerPath".
                    emojiItem.writeState(2, emojiItem.extras);
                    if (emojiItem.uri != null) {
                        // 传递参数的路径
                        emojiItem.extras.putString("StickerPath", emojiItem.uri.toString());
                    }
                    // The new item joins the shared list, the old selection is cleared, and the
                    // new item becomes the selected one.
                    ItemHolder.getInstance().items.add(emojiItem);
                    ItemHolder.getInstance().resetSelection();
                    ItemHolder.getInstance().selectItem(emojiItem);
                    // Redraws the item view, if the activity has one, so the sticker shows at
                    // once.
                    if (getActivity() != null && getActivity().findViewById(R.id.item_view) != null) {
                        getActivity().findViewById(R.id.item_view).invalidate();
                    }
                } else
                    Logger.debug("EmojiItem", "Load Emoji Failed!");
            }
        }
    }

    /**
     * Does nothing for a null item or one with an empty path. Index-2 items only resolve their
     * Uri. Other items are placed using their own scale as the width ratio, so a scale of 0 falls
     * back to the path defaults.
     */
    public final void handleStickerItem(int index, StickerItem selectedStickerItem) {
        if (selectedStickerItem != null && !TextUtils.isEmpty(selectedStickerItem.getPath(appContext))) {
            String category = getStickerCategory();
            if (selectedStickerItem.index == 2) {
                selectedStickerItem.getUri(appContext);
            } else {
                Uri defaultSticker = selectedStickerItem.getUri(appContext);
                placeSticker(category, defaultSticker, selectedStickerItem.scale);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only when nested in a StickerFragment, the container height is set to 326 dp and re-laid
        // out so the new height takes effect.
        if (getParentFragment() instanceof StickerFragment) {
            StickerFragment fragment = (StickerFragment) getParentFragment();
            if (fragment != null) {
                ((FragmentStickerLayoutBinding) fragment.binding).container.getLayoutParams().height = DisplayUtils.dpToPx(fragment.appContext, 326.0F);
                ((FragmentStickerLayoutBinding) fragment.binding).container.requestLayout();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing to the base class; layout comes from there.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** A screen hosting the sticker panels that can start adding a sticker. */
    public interface StickerHost {
        void onAddStickerClick();
    }
}
