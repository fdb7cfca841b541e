/*
 * Holds the suspended state of ThumbnailPathHelper.saveCroppedImage between resumptions: its state
 * label, the last result, and the length and view it keeps across suspension points. On resume,
 * invokeSuspend records the result, flags labelState and calls saveCroppedImage again with null
 * and zero arguments, passing this object so the function continues from its saved label.
 */
package app.preview;

import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "velrotix.whatsappstickers.animsticker.utils.PreviewLoader", f = "PreviewLoader.kt", l = {36, 43}, m = "loader")
public final class LoaderContinuation extends ContinuationImpl {
    public long length;
    public Object result;
    public int labelState;
    public ScrollCropView loadingView;
    public final ThumbnailPathHelper loader;

    public LoaderContinuation(ThumbnailPathHelper thumbnailPathHelper, Continuation<? super LoaderContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = thumbnailPathHelper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.labelState |= Integer.MIN_VALUE;
        return this.loader.saveCroppedImage(null, null, null, 0L, this);
    }
}
