/*
 * Holds typed references to the views of one layout whose root is a FrameLayout: a loading
 * indicator, a reload image, a preview scroll area and preview image, a sticker grid, a download
 * button with its progress bar and text, and an unlock layer. Callers get an instance from
 * inflate, which inflates the layout and then runs bind, or from bind on an existing view. bind
 * looks up each child by id in a fixed order, and the private constructor only stores what bind
 * found. If any lookup returns null, bind throws instead of returning a partial object, so every
 * public field is non-null once an instance exists.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CircularProgressView;

public final class FragmentEmojiStickerLayoutBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it as the FrameLayout type rather
     * than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircularProgressView imageLoading;

    @NonNull
    public final ImageView imageReload;

    @NonNull
    public final ScrollView layoutPreview;

    @NonNull
    public final RecyclerView stickerGridView;

    @NonNull
    public final ImageView stickerPreview;

    @NonNull
    public final LinearLayout storeDownloadBtn;

    @NonNull
    public final ProgressBar storeProgress;

    @NonNull
    public final TextView storeText;

    @NonNull
    public final FrameLayout unlockLayout;

    private FragmentEmojiStickerLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull CircularProgressView imageLoading, @NonNull ImageView imageReload,
            @NonNull ScrollView layoutPreview, @NonNull RecyclerView stickerGridView,
            @NonNull ImageView stickerPreview, @NonNull LinearLayout storeDownloadBtn,
            @NonNull ProgressBar storeProgress, @NonNull TextView storeText,
            @NonNull FrameLayout unlockLayout) {
        this.rootView = rootView;
        this.imageLoading = imageLoading;
        this.imageReload = imageReload;
        this.layoutPreview = layoutPreview;
        this.stickerGridView = stickerGridView;
        this.stickerPreview = stickerPreview;
        this.storeDownloadBtn = storeDownloadBtn;
        this.storeProgress = storeProgress;
        this.storeText = storeText;
        this.unlockLayout = unlockLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmojiStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout attributes are not turned into layout params,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmojiStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards. This way
        // bind gets the layout's own root rather than the parent, while passing the parent still
        // lets the inflater build matching layout params. If attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(2131558496, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmojiStickerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id holding the first
        // id whose AdBlockChecker.findChildViewById result was null. For example, if the first two
        // lookups succeed and the third returns null, id is 2131362392 when the block is left, and
        // that id is named in the exception.
        missingId: {
            id = 2131362238;
            CircularProgressView imageLoading = (CircularProgressView) AdBlockChecker.findChildViewById(id, rootView);
            if (imageLoading == null) {
                break missingId;
            }

            id = 2131362239;
            ImageView imageReload = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (imageReload == null) {
                break missingId;
            }

            id = 2131362392;
            ScrollView layoutPreview = (ScrollView) AdBlockChecker.findChildViewById(id, rootView);
            if (layoutPreview == null) {
                break missingId;
            }

            id = 2131362760;
            RecyclerView stickerGridView = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
            if (stickerGridView == null) {
                break missingId;
            }

            id = 2131362763;
            ImageView stickerPreview = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (stickerPreview == null) {
                break missingId;
            }

            id = 2131362766;
            LinearLayout storeDownloadBtn = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (storeDownloadBtn == null) {
                break missingId;
            }

            id = 2131362772;
            ProgressBar storeProgress = (ProgressBar) AdBlockChecker.findChildViewById(id, rootView);
            if (storeProgress == null) {
                break missingId;
            }

            id = 2131362773;
            TextView storeText = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (storeText == null) {
                break missingId;
            }

            id = 2131362983;
            FrameLayout unlockLayout = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (unlockLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The root is cast to
            // FrameLayout here, so a root of another type fails with ClassCastException rather
            // than the missing-view exception.
            return new FragmentEmojiStickerLayoutBinding((FrameLayout) rootView, imageLoading,
                    imageReload, layoutPreview, stickerGridView, stickerPreview, storeDownloadBtn,
                    storeProgress, storeText, unlockLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id back into its
        // resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
