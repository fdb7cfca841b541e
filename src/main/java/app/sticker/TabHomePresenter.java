/*
 * Presenter that adds only its log tag to BasePresenter.
 */
package app.sticker;

import app.base.BasePresenter;

public final class TabHomePresenter extends BasePresenter<Object> {
    @Override
    public final String getTag() {
        return "TabHomePresenter";
    }
}
