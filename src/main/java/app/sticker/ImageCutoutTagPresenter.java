/*
 * Presenter whose only behavior is reporting the log tag ImageCutoutPresenter.
 */
package app.sticker;

import app.base.BasePresenter;

public final class ImageCutoutTagPresenter extends BasePresenter<Object> {
    @Override
    public final String getTag() {
        return "ImageCutoutPresenter";
    }
}
