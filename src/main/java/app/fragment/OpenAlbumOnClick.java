package app.fragment;

import android.view.View;

import zaltavik.ui.FragmentNavigator;

/**
 * The celebration's OK button: closes the celebration, which sends the user on with the photo
 * they were working on.
 */
public final class OpenAlbumOnClick implements View.OnClickListener {
    public final CelebrateFragment fragment;

    public OpenAlbumOnClick(CelebrateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.detachFragment(fragment.activity, CelebrateFragment.class);
    }
}
