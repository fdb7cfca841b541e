package request;

import java.util.ArrayList;

import ads.model.AdEntry;
import app.ui.listener.BaseHandler;

/**
 * The ordered ad sources of one ad load and the listener told of its result.
 */
public final class AdRequest extends ArrayList<AdEntry> {
    public BaseHandler listener;

    public AdRequest() {
    }

    public AdRequest(BaseHandler listener) {
        this.listener = listener;
    }
}
