// The rounded image view library, under the package the app's layouts and code name it by; the work
// is handed on to the served library (com.makeramen:roundedimageview).
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.roundimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
