/*
 * Writes a downloaded response body to disk for download and reports the result: the callback gets
 * the path on success and null otherwise. The bytes go to path_temp first and are renamed to path
 * only after writeStream succeeds.
 */
package app.api;

import storage.FileStreamWriter;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.billing.retrofit.RetrofitUtil$download$2$1$onResponse$1", f = "RetrofitUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    // Body handed over from the network callback; its stream is read here.
    public final ResponseBody body;
    public final Function1<String, Unit> callback;

    public SaveDownloadCoroutine(String path, ResponseBody body, Function1<? super String, Unit> callback, Continuation<? super SaveDownloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.path = path;
        this.body = body;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveDownloadCoroutine(this.path, this.body, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the whole save synchronously inside invoke; there are no suspension points, so it
        // always returns Unit.
        SaveDownloadCoroutine saveDownloadCoroutine = (SaveDownloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveDownloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            File file = new File(this.path + "_temp");
            File parentFile = file.getParentFile();
            // A bare file name has no parent File; that case reports null without writing
            // anything.
            if (parentFile == null) {
                this.callback.invoke(null);
                return Unit.INSTANCE;
            }
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Both steps must succeed; if, for example, renameTo returns false, the data stays in
            // path_temp.
            if (FileStreamWriter.writeStream(file, this.body.byteStream()) && file.renameTo(new File(this.path))) {
                z = true;
            } else {
                z = false;
            }
            // If writing or renaming failed but a non-empty file already exists at path, that file
            // is accepted and its path reported.
            if (!z) {
                File file2 = new File(this.path);
                if (file2.exists() && file2.length() > 0) {
                    z = true;
                }
            }
            if (!z) {
                this.callback.invoke(null);
            } else {
                this.callback.invoke(this.path);
            }
        } catch (Exception unused) {
            // Any I/O error, such as one from createNewFile or the stream, reports null.
            this.callback.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
