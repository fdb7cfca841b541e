package app.sticker;

import app.base.BasePresenter;

/**
 * Presenter with nothing beyond its log tag.
 */
public final class GuidePresenter extends BasePresenter<Object> {
    @Override
    public final String getTag() {
        return "GuidePresenter";
    }
}
