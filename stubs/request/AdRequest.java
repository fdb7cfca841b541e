// Stand-in for the ad SDK's request, which can't be had here: the ordered ad sources of one load
// and the listener told of its result.
package request;

import java.util.ArrayList;

import ads.model.AdEntry;
import app.ui.listener.BaseHandler;

public final class AdRequest extends ArrayList<AdEntry> {
    public BaseHandler listener;

    public AdRequest() {
    }

    public AdRequest(BaseHandler listener) {
        this.listener = listener;
    }
}
