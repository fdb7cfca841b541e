/*
 * Keeps a pool of ten input buffers and two output buffers and decodes queued input in priority
 * order. A caller takes an input buffer with c, which allows only one outstanding buffer, and
 * returns it with d, which queues it unless it carries flag Integer.MIN_VALUE. a sets
 * outputStartTimeUs, and b drains queued buffers whose k is at or below it, passing each to the
 * subclass's decodeInputBuffer until hasDecodedOutput reports a result, which is wrapped in an
 * output buffer. Output buffers rejoin the pool through their own h, and flush returns every
 * queued and held input buffer to the pool.
 */
package media.decoder;

import app.ads.EditorCallbacks;

import V2.i_2;
import V2.l_2;
import V2.m_2;

import h3.P_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import r2.j_2;

/**
 * Base decoder that queues input buffers ordered by timestamp, decodes those due at the
 * current output position and hands the result out through a small pool of output buffers.
 */
@Deprecated
public abstract class SimpleDecoderBase implements i_2 {

    public static final class OutputBuffer extends m_2 {

        /**
         * Set by the constructor to an EditorCallbacks wrapping the creating decoder; h casts it
         * back, so any other owner type throws ClassCastException.
         */
        public j_2.a_2<OutputBuffer> owner;

        /** Clears this buffer and returns it to the owning decoder's pool. */
        @Override
        public final void h() {
            EditorCallbacks callbacks = (EditorCallbacks) this.owner;
            SimpleDecoderBase decoder = (SimpleDecoderBase) callbacks.receiver;
            // Resets a and drops c before rejoining the pool, so the next use starts without the
            // earlier values.
            a = 0;
            this.c = null;
            decoder.availableOutputBuffers.add(this);
        }
    }

    public static final class QueuedInputBuffer extends l_2
            implements Comparable<QueuedInputBuffer> {

        public long queueIndex;

        /** End-of-stream buffers sort last; others by time, then by queue order. */
        @Override
        public int compareTo(QueuedInputBuffer other) {
            if (f(4) != other.f(4)) {
                return f(4) ? 1 : -1;
            }
            // Example: k of 100 against 250 gives -150, so this buffer sorts first; equal k falls
            // back to queueIndex, so the earlier queued buffer comes out first.
            long timeDelta = k - other.k;
            if (timeDelta == 0) {
                timeDelta = queueIndex - other.queueIndex;
                if (timeDelta == 0) {
                    return 0;
                }
            }
            // Only the sign is returned, so the long difference is never cast to int.
            return timeDelta > 0 ? 1 : -1;
        }
    }
    /**
     * Upper bound used by b: queued buffers with k above it stay queued; set by a and reset to
     * zero by flush.
     */
    public long outputStartTimeUs;
    /**
     * Grows by one per queued buffer to break ties in k by arrival order; flush restarts it at
     * zero.
     */
    public long nextQueueIndex;

    /**
     * The buffer handed out by c and not yet returned through d; c asserts it is null, so each
     * buffer must be returned before another is taken.
     */
    public QueuedInputBuffer currentInputBuffer;

    public final ArrayDeque<QueuedInputBuffer> availableInputBuffers;
    public final ArrayDeque<m_2> availableOutputBuffers;
    public final PriorityQueue<QueuedInputBuffer> queuedInputBuffers;

    public SimpleDecoderBase() {
        availableInputBuffers = new ArrayDeque<>();
        // With ten buffers, c returns null once all ten are held or queued.
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new QueuedInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        // With two output buffers, b returns null while both are handed out.
        for (int i = 0; i < 2; i++) {
            EditorCallbacks editorCallbacks = new EditorCallbacks(this);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = editorCallbacks;
            availableOutputBuffers.add(outputBuffer);
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    public abstract boolean hasDecodedOutput();

    public abstract void decodeInputBuffer(QueuedInputBuffer queuedInputBuffer);

    public abstract StaticCueSource getDecodedOutput();

    @Override
    public void release() {}

    @Override
    public final Object c() {
        h3.a_2.d(currentInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = availableInputBuffers.pollFirst();
        return currentInputBuffer;
    }

    @Override
    public final void d(l_2 inputBuffer) {
        h3.a_2.a(inputBuffer == currentInputBuffer);
        QueuedInputBuffer bufferToQueue = (QueuedInputBuffer) inputBuffer;
        // Buffers with this flag skip the queue and go straight back to the pool.
        if (bufferToQueue.f(Integer.MIN_VALUE)) {
            bufferToQueue.h();
            availableInputBuffers.add(bufferToQueue);
        } else {
            bufferToQueue.queueIndex = nextQueueIndex++;
            queuedInputBuffers.add(bufferToQueue);
        }
        currentInputBuffer = null;
    }

    @Override
    public void flush() {
        nextQueueIndex = 0;
        outputStartTimeUs = 0;
        // Every input buffer ends up back in the pool, since each one is either queued, held as
        // currentInputBuffer or already available.
        while (!queuedInputBuffers.isEmpty()) {
            QueuedInputBuffer temp_buffer = queuedInputBuffers.poll();
            int a = P_2.a;
            temp_buffer.h();
            availableInputBuffers.add(temp_buffer);
        }
        if (currentInputBuffer != null) {
            currentInputBuffer.h();
            availableInputBuffers.add(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public m_2 b() {

        // Checked first, so the pollFirst calls below always find an output buffer.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!queuedInputBuffers.isEmpty()) {
            QueuedInputBuffer inputBuffer = queuedInputBuffers.peek();
            int a = P_2.a;
            // Example: with outputStartTimeUs 1000, a head buffer with k 1500 ends the loop and
            // stays queued, while one with k 1000 is taken.
            if (inputBuffer.k > outputStartTimeUs) {
                break;
            }
            inputBuffer = queuedInputBuffers.poll();
            // Flag 4 marks the end of the stream.
            if (inputBuffer.f(4)) {
                m_2 outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.e(4);
                inputBuffer.h();
                availableInputBuffers.add(inputBuffer);
                return outputBuffer;
            }
            decodeInputBuffer(inputBuffer);
            if (hasDecodedOutput()) {
                StaticCueSource staticCueSource = getDecodedOutput();
                m_2 outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.i(
                        inputBuffer.k,
                        staticCueSource,
                        Long.MAX_VALUE);
                inputBuffer.h();
                availableInputBuffers.add(inputBuffer);
                return outputBuffer;
            }
            // A buffer whose decode gave no output is returned to the pool and the loop moves on
            // to the next due buffer.
            inputBuffer.h();
            availableInputBuffers.add(inputBuffer);
        }
        return null;
    }

    @Override
    public final void a(long timeUs) {
        outputStartTimeUs = timeUs;
    }
}
