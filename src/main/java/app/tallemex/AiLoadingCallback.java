package app.tallemex;

import android.net.Uri;

import java.io.File;

import app.settings.OpenGlVideoDirs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sticker.render.ShapeFilter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;

/**
 * Starts the crop screen's export, run in the screen's scope: the recorder opens a new animated
 * WebP for the chosen range and the player replays that range, each drawn frame reaching the
 * recorder through FrameCaptureCallback. ExportStateListener hears when the file is done.
 */
public final class AiLoadingCallback implements Function2<Object, Object, Object> {
    public final ShapeFilter shapeFilter;
    public final WebpCropWebpActivity activity;

    public AiLoadingCallback(Object continuation, ShapeFilter shapeFilter, WebpCropWebpActivity activity) {
        this.shapeFilter = shapeFilter;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        File output = new File(OpenGlVideoDirs.getVideoDir(activity, "export"), System.currentTimeMillis() + ".webp");
        activity.resultPath = output.getAbsolutePath();
        // The player is rewound first, so no frame of the old time reaches the recorder. The
        // recorder keeps the range and lowers its end only to the media's own duration.
        activity.binding.cropGlView.prepare();
        activity.getRecorder().startWithDefaultParams(512, 512, (int) activity.binding.cropGlView.getDuration(), Uri.fromFile(output), true);
        activity.binding.cropGlView.start();
        return Unit.INSTANCE;
    }
}
