/*
 * Binds the shot_emoji_text_item layout, a LinearLayout root with a single TextView for the emoji
 * category, to a small holder. Both inflate methods end in bind, which finds the TextView by id
 * and either returns the holder or throws with that id's resource name.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ShotEmojiTextItemBinding implements ViewBinding {
    /**
     * The LinearLayout root, obtained in bind by casting its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emojiCategoryTv;

    /**
     * Private; bind builds it only when the category TextView is present.
     */
    private ShotEmojiTextItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView emojiCategoryTv) {
        this.rootView = rootView;
        this.emojiCategoryTv = emojiCategoryTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShotEmojiTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShotEmojiTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the addView call attaches it only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.shot_emoji_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShotEmojiTextItemBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labeled block has a single exit: when the category view is missing,
        // id still holds emoji_category_tv.
        missingId: {
            id = R.id.emoji_category_tv;
            TextView emojiCategoryTv = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (emojiCategoryTv == null) {
                break missingId;
            }

            return new ShotEmojiTextItemBinding((LinearLayout) rootView, emojiCategoryTv);
        }
        // Only reached through the break; builds the exception message from the resource name of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
