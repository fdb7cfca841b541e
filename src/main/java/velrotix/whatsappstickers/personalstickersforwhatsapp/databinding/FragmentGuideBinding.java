/*
 * Holds the views of a layout whose root LinearLayout doubles as its container field, plus an
 * image, a content text and a step text. inflate inflates the layout detached, optionally adds it
 * to the parent, and then calls bind. bind checks the three children in order and throws a
 * NullPointerException naming the first id whose lookup returned null, so a returned instance
 * always has all fields set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentGuideBinding implements ViewBinding {
    /**
     * Always the same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvStep;

    private FragmentGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull AppCompatImageView ivImage, @NonNull TextView tvContent,
            @NonNull TextView tvStep) {
        this.rootView = rootView;
        this.container = container;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvStep = tvStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(2131558501, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException first.
            LinearLayout container = (LinearLayout) rootView;

            // id is set before each lookup, so after a break it holds the first missing id. For
            // example, if the image is found but the content text is not, id is 2131362878.
            id = 2131362321;
            AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivImage == null) {
                break missingId;
            }

            id = 2131362878;
            TextView tvContent = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }

            id = 2131362954;
            TextView tvStep = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvStep == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null.
            return new FragmentGuideBinding((LinearLayout) rootView, container, ivImage, tvContent,
                    tvStep);
        }
        // Reached only through a break, turning the missing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
