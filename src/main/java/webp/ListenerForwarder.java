/*
 * Relays the encode worker's start, progress and completion callbacks to whatever listener the
 * recorder holds at the moment of each call, and does nothing while none is set.
 */
package webp;

// 将编码线程的回调转发给录制器的监听器
public final class ListenerForwarder implements VideoEditRecorder.RecordListener {
    public final VideoEditRecorder recorder;

    public ListenerForwarder(VideoEditRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onStart() {
        // The field is read on every call, so a listener swapped in mid-recording receives the
        // remaining events, and a worker replaced by a restart still reports to the current
        // listener.
        VideoEditRecorder.RecordListener listener = recorder.listener;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onProgress(int timestamp, int total) {
        VideoEditRecorder.RecordListener listener = recorder.listener;
        if (listener != null) {
            listener.onProgress(timestamp, total);
        }
    }

    @Override
    public void onComplete() {
        VideoEditRecorder.RecordListener listener = recorder.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
