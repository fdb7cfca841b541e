// Stand-in for the VK ad SDK's ad image view; the stand-in SDK never has an image to show.
package app.view;

import android.content.Context;
import android.widget.ImageView;

public final class AdImageView extends ImageView {
    public AdImageView(Context context) {
        super(context);
    }
}
