/*
 * Wraps an inflated font-list layout whose root is a LinearLayout and holds its single required
 * RecyclerView. The inflate overloads end in bind, which throws a NullPointerException naming
 * font_recycler_view if that child is absent.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentTextFontLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView fontRecyclerView;

    private FragmentTextFontLayoutBinding(LinearLayout rootView, RecyclerView fontRecyclerView) {
        this.rootView = rootView;
        this.fontRecyclerView = fontRecyclerView;
    }

    public static FragmentTextFontLayoutBinding bind(View view) {
        // With one child there is no id variable to track; the failure message below always names
        // font_recycler_view.
        RecyclerView fontRecyclerView = (RecyclerView) AdBlockChecker.findChildViewById(R.id.font_recycler_view, view);
        if (fontRecyclerView != null) {
            return new FragmentTextFontLayoutBinding((LinearLayout) view, fontRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.font_recycler_view)));
    }

    public static FragmentTextFontLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTextFontLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes LayoutParams. Attaching is manual so bind gets the layout root,
        // and it requires a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_text_font_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
