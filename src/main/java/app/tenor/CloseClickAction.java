package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class CloseClickAction extends La.l_2 implements Ka.l_2 {
    public final TenorActivity activity;

    public CloseClickAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        La.k_2.f((View) obj, "");
        this.activity.finish();
        return xa.p_2.a;
    }
}
