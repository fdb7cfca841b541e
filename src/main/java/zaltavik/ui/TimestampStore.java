/*
 * Holds one process-wide, thread-safe map from string keys to Long timestamps; like any
 * ConcurrentHashMap, it rejects null keys and values.
 */
package zaltavik.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class TimestampStore {
    public static final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();
}
