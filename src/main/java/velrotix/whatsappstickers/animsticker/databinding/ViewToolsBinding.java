package velrotix.whatsappstickers.animsticker.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;

/**
 * View binding for the view_tools layout: a ConstraintLayout root holding two RecyclerViews with
 * ids rv_filter and rv_tools. bind looks them up in that order and throws a NullPointerException
 * naming the first one missing; inflate builds the tree, can add it to a parent, then binds it.
 * Both lists are exposed as public final fields, and getRoot returns the ConstraintLayout itself.
 */
public final class ViewToolsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final RecyclerView rvTools;

    private ViewToolsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvTools) {
        this.rootView = rootView;
        this.rvFilter = rvFilter;
        this.rvTools = rvTools;
    }

    @NonNull
    public static ViewToolsBinding bind(@NonNull View view) {

        // Lookups run in order, so when both lists are absent the error names rv_filter and
        // rv_tools is never searched.
        RecyclerView rvFilter = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_filter, view);
        if (rvFilter == null) {
            // The message carries the full resource name from getResourceName.
            String missingId = view.getResources().getResourceName(R.id.rv_filter);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only once rv_filter was found; a null here means the view has no rv_tools.
        RecyclerView rvTools = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_tools, view);
        if (rvTools == null) {
            String missingId = view.getResources().getResourceName(R.id.rv_tools);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
        return new ViewToolsBinding((ConstraintLayout) view, rvFilter, rvTools);
    }

    @NonNull
    public static ViewToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still applies parent's layout params to the root without attaching
        // it, so the returned root stays the inflated view.
        View root = inflater.inflate(R.layout.view_tools, parent, false);
        // attachToParent true needs a non-null parent; the one-argument inflate passes null and
        // false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
