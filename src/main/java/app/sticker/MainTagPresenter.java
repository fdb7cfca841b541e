package app.sticker;

import app.base.BasePresenter;

/**
 * No view contract; it only supplies the "MainPresenter" log tag.
 */
public final class MainTagPresenter extends BasePresenter<Object> {
    @Override
    public final String getTag() {
        return "MainPresenter";
    }
}
