package zaltavik.ui;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

/**
 * Downloads the finished AI sticker pack archive from its URL and unpacks it among the sticker
 * packs; the result (true when both steps worked) reaches onResult on the main thread.
 */
public final class ZaltaVikPackSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final String url;

    public ZaltaVikPackSuccessCoroutine(Function1 onResult, String url, Continuation<? super ZaltaVikPackSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = onResult;
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ZaltaVikPackSuccessCoroutine(this.onResult, this.url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ZaltaVikPackSuccessCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = StickerApplication.getAppContext();
        File zip = new File(context.getCacheDir(), "zaltavik_pack.zip");
        boolean success;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            ZipUtils.unzip(zip.getPath(), StickerPackUtil.getStickerDirectory(context));
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            zip.delete();
        }
        final boolean result = success;
        ZaltaVikManager.handler.post(() -> this.onResult.invoke(result));
        return Unit.INSTANCE;
    }
}
