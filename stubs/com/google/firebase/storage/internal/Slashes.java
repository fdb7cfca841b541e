// Stand-in for Firebase Storage (see FirebaseStorage): path clean-up.
package com.google.firebase.storage.internal;

public final class Slashes {
    /** Drops empty segments, so "/a//b/" becomes "a/b". */
    public static String normalizeSlashes(String path) {
        return String.join("/", java.util.Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new));
    }
}
