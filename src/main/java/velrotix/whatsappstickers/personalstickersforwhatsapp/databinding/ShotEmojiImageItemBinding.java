/*
 * Holds a LinearLayout row and seven ImageViews found by the ids emoji_img_view_0 through
 * emoji_img_view_6. inflate creates the row and passes it to bind. bind resolves the seven views
 * in index order and builds the holder only when all seven are present; otherwise it throws,
 * naming the first missing id. The fields are public and final, so callers read them directly and
 * cannot reassign them.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ShotEmojiImageItemBinding implements ViewBinding {
    /**
     * The row root returned by getRoot; bind casts its argument to LinearLayout, so another root
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each emojiImgViewN field matches the id emoji_img_view_N, with N from 0 to 6.
     */
    @NonNull
    public final ImageView emojiImgView0;

    @NonNull
    public final ImageView emojiImgView1;

    @NonNull
    public final ImageView emojiImgView2;

    @NonNull
    public final ImageView emojiImgView3;

    @NonNull
    public final ImageView emojiImgView4;

    @NonNull
    public final ImageView emojiImgView5;

    @NonNull
    public final ImageView emojiImgView6;

    /**
     * Private, with the seven views passed in index order; bind is the only caller.
     */
    private ShotEmojiImageItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView emojiImgView0, @NonNull ImageView emojiImgView1,
            @NonNull ImageView emojiImgView2, @NonNull ImageView emojiImgView3,
            @NonNull ImageView emojiImgView4, @NonNull ImageView emojiImgView5,
            @NonNull ImageView emojiImgView6) {
        this.rootView = rootView;
        this.emojiImgView0 = emojiImgView0;
        this.emojiImgView1 = emojiImgView1;
        this.emojiImgView2 = emojiImgView2;
        this.emojiImgView3 = emojiImgView3;
        this.emojiImgView4 = emojiImgView4;
        this.emojiImgView5 = emojiImgView5;
        this.emojiImgView6 = emojiImgView6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShotEmojiImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShotEmojiImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the inflater from adding the row; the addView below does it when
        // attachToParent is true, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.shot_emoji_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShotEmojiImageItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup; for example, if emoji_img_view_3 is absent, views 0 to 2
        // are found, id is left at emoji_img_view_3, the block breaks, and views 4 to 6 are never
        // searched.
        missingId: {
            id = R.id.emoji_img_view_0;
            ImageView emojiImgView0 = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiImgView0 == null) {
                break missingId;
            }

            id = R.id.emoji_img_view_1;
            ImageView emojiImgView1 = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiImgView1 == null) {
                break missingId;
            }

            id = R.id.emoji_img_view_2;
            ImageView emojiImgView2 = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiImgView2 == null) {
                break missingId;
            }

            id = R.id.emoji_img_view_3;
            ImageView emojiImgView3 = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiImgView3 == null) {
                break missingId;
            }

            id = R.id.emoji_img_view_4;
            ImageView emojiImgView4 = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiImgView4 == null) {
                break missingId;
            }

            id = R.id.emoji_img_view_5;
            ImageView emojiImgView5 = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiImgView5 == null) {
                break missingId;
            }

            id = R.id.emoji_img_view_6;
            ImageView emojiImgView6 = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiImgView6 == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views; the root cast happens
            // here, after the child checks.
            return new ShotEmojiImageItemBinding((LinearLayout) rootView, emojiImgView0,
                    emojiImgView1, emojiImgView2, emojiImgView3, emojiImgView4, emojiImgView5,
                    emojiImgView6);
        }
        // Only reached through a break; getResourceName gives the readable name of the first
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
