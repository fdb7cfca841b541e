/*
 * Shows one image, named by a "path" argument, as the only page of a horizontal RecyclerView with
 * snap paging. Glide loads it with a cross-fade into a target that shows a progress bar while
 * loading and hides it on success or failure. onViewCreated first compares a slice of the app
 * signature with a fixed string and calls SignatureVerifier.haltJvm on a mismatch or any
 * exception. Only after that does it load config, read the path and origin point, and set up the
 * list. The origin is used for the circular reveal when the view appears, and for the
 * revealFragment call made on an image click or, after 300 ms, when the path is empty.
 */
package app.preview2;


import kotlin.text.Charsets;

import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import app.sticker.BasePanelPresenter;

import zaltavik.ui.CircularRevealListener;
import zaltavik.ui.FragmentTransitions;

import config.ConfigLoader;

import integrity.SignatureVerifier;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import kotlin.random.Random;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.fragment.ZoomView;

import java.nio.charset.Charset;
import java.util.Arrays;

public class PreviewFragment extends BaseRatingFragment implements View.OnClickListener {
    /**
     * Set from the "path" argument in onViewCreated and read by the adapter each time it binds.
     */
    public String path;

    /**
     * Origin point from the "x" and "y" arguments; Bundle.getInt yields 0 when a key is missing.
     */
    public int originX;
    public int originY;

    public RecyclerView recyclerView;

    public final class PreviewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ProgressBar progressBar;

        public PreviewHolder(View view) {
            super(view);
        }
    }

    /**
     * Glide target that ties a progress view to the load: the view is visible from the start, gone
     * on failure, and gone on success only while the activity is alive.
     */
    public final class PreviewImageTarget extends DrawableImageViewTarget implements View.OnClickListener {
        public final View progress;

        public PreviewImageTarget(ImageView imageView, ProgressBar progressBar) {
            super(imageView);
            this.progress = progressBar;
        }

        /**
         * Restarts the stored request only when one exists and is not running, so clicks during a
         * load do not begin it a second time.
         */
        @Override
        public final void onClick(View view) {
            if (getRequest() != null && !getRequest().isRunning()) {
                getRequest().begin();
            }
        }


        @Override
        public final void onLoadFailed(Drawable drawable) {
            super.onLoadFailed(drawable);
            View view = this.progress;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onLoadStarted(Drawable drawable) {
            super.onLoadStarted(drawable);
            View view = this.progress;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onResourceReady(Drawable drawable, Transition transition) {
            super.onResourceReady(drawable, transition);
            androidx.fragment.app.Fragment fragment = PreviewFragment.this;
            // The drawable is already set by super. The progress view is left untouched once the
            // fragment is detached or its activity is finishing or destroyed.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                return;
            }
            View view = this.progress;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public PreviewAdapter() {
        }

        /**
         * Always one item, so the pager has a single page and binding never consults the position.
         */
        @Override
        public final int getItemCount() {
            return 1;
        }

        /**
         * Each bind builds a fresh request on Glide.with(activity), which ties it to that
         * activity's lifecycle, and a new target wrapping the holder's views; image clicks go to
         * the fragment, not to the target.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PreviewHolder previewHolder = (PreviewHolder) holder;
            AppCompatActivity activity = PreviewFragment.this.activity;
            String str = path;
            com.bumptech.glide.RequestManager requestManager = Glide.with(activity);
            com.bumptech.glide.RequestBuilder load = requestManager.load(str);
            com.bumptech.glide.TransitionOptions crossFade = new DrawableTransitionOptions().crossFade();
            com.bumptech.glide.RequestBuilder transition = load.transition(crossFade);
            PreviewImageTarget popImageTarget = new PreviewImageTarget(previewHolder.imageView, previewHolder.progressBar);
            transition.into(popImageTarget);
            previewHolder.imageView.setOnClickListener(PreviewFragment.this);
        }

        /**
         * Fills the imageView and progressBar fields that onBindViewHolder relies on, since the
         * holder constructor leaves them null.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            PreviewHolder previewHolder = new PreviewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_preview_item, viewGroup, false));
            previewHolder.progressBar = (ProgressBar) previewHolder.itemView.findViewById(R.id.pg_sticker_load);
            ZoomView zoomView = (ZoomView) previewHolder.itemView.findViewById(R.id.zoomview);
            previewHolder.imageView = (ImageView) previewHolder.itemView.findViewById(2131362321);
            return previewHolder;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePanelPresenter();
    }

    /**
     * An image click hands the activity, this fragment class and the origin point to
     * FragmentTransitions.revealFragment, as PreviewTask mode 0 does for an empty path.
     */
    @Override
    public void onClick(View view) {
        FragmentTransitions.revealFragment((AppCompatActivity) getActivity(), PreviewFragment.class, originX, originY);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppCompatActivity activity = this.activity;
        // The signature check runs before config loading and setup; the code after the try block
        // is reached only if the check completes without an exception.
        Intrinsics.checkNotNullParameter(activity, "context");
        try {
            // A signature shorter than 693 characters makes substring throw, and the catch handles
            // that case; the slice taken is 31 characters long.
            String substring = SignatureVerifier.getSignature(activity).substring(662, 693);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "f70d01010105000382020f003082020".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // Clock parity picks the mode: an even millisecond value compares a leading run of
            // bytes, and an odd one compares whole arrays with Arrays.equals, which also requires
            // equal lengths.
            if (System.currentTimeMillis() % 2 == 0) {
                // compares only a randomly sized prefix of the signature
                Random key = SignatureVerifier.seed;
                // limit is drawn from 0 up to, but excluding, half the length, and the loop bound
                // is inclusive; with 31 bytes, limit is 0 to 14, so 1 to 15 leading bytes are
                // compared.
                int limit = key.nextInt(0, bytes.length / 2);
                boolean z = true;
                for (int i = 0; i <= limit; i++) {
                    if (bytes[i] != bytes2[i]) {
                        z = false;
                        break;
                    }
                }
                if (!z) {
                    // The NullPointerException from throw null is caught by the catch below, which
                    // prints it and calls haltJvm again before throwing out of the method.
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(bytes2, bytes)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        ConfigLoader.load(activity);
        // A missing arguments Bundle gives a null path, which the TextUtils.isEmpty test below
        // treats the same as an empty one.
        this.path = getArguments() != null ? getArguments().getString("path") : null;
        this.originX = getArguments().getInt("x");
        this.originY = getArguments().getInt("y");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.pager);
        if (TextUtils.isEmpty(this.path)) {
            // With no path, no adapter is attached; PreviewTask mode 0 runs after 300 ms and calls
            // revealFragment with the origin.
            this.recyclerView.postDelayed(new PreviewTask(this, 0), 300);
            return;
        }
        PreviewAdapter previewAdapter = new PreviewAdapter();
        // Orientation 0 is horizontal, and PagerSnapHelper makes scrolling settle on whole pages.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        new PagerSnapHelper().attachToRecyclerView(this.recyclerView);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(previewAdapter);
        // The view is made visible before the reveal listener is registered; the listener receives
        // the view and origin and is called through the view tree's global layout callbacks.
        view.setVisibility(View.VISIBLE);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new CircularRevealListener(view, this.originX, this.originY));
    }
}
