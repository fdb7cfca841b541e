/*
 * Binds a layout whose LinearLayout root must contain one RecyclerView, emojiListView. inflate
 * builds the tree, bind looks up that single child and constructs the binding, and getRoot returns
 * the root as a LinearLayout.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentTwitterStickerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView emojiListView;

    private FragmentTwitterStickerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView emojiListView) {
        this.rootView = rootView;
        this.emojiListView = emojiListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwitterStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwitterStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the return value for bind, with parent used
        // only for layout parameters.
        View root = inflater.inflate(R.layout.fragment_twitter_sticker_layout, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTwitterStickerLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // With a single lookup, an absent emojiListView is the only way to reach the throw below;
        // a view of another class under that id fails the cast with ClassCastException instead.
        missingId: {
            id = R.id.emojiListView;
            RecyclerView emojiListView = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiListView == null) {
                break missingId;
            }

            // The root cast runs after the child was found, so a root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentTwitterStickerLayoutBinding((LinearLayout) rootView, emojiListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
