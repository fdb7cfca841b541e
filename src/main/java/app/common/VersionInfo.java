/*
 * Holds version details under a fixed package name, and replaces any null constructor argument
 * with the marker "UNAVAILABLE". toString can then leave out fields that were never supplied. All
 * fields are final and set once in the constructor.
 */
package app.common;

public final class VersionInfo {

    public final String packageName;

    public final String release;

    public final String timestamp;

    public final String classLoader;

    public final String location;

    public VersionInfo(final String release,
                       final String timestamp,
                       final String classLoader,
                       final String location) {

        this.packageName = "org.apache.http.client";

        // Because of this substitution no field is ever null, so the toString length sum cannot
        // throw; passing the literal "UNAVAILABLE" gives the same output as passing null.
        this.release = (release != null)
                ? release
                : "UNAVAILABLE";
        this.timestamp = (timestamp != null)
                ? timestamp
                : "UNAVAILABLE";
        this.classLoader = (classLoader != null)
                ? classLoader
                : "UNAVAILABLE";
        this.location = (location != null)
                ? location
                : "UNAVAILABLE";
    }


    @Override
    public final String toString() {
        // The extra 20 leaves room for the fixed text and separators. Example: release "4.5",
        // timestamp and classLoader null, location "/lib" gives
        // "VersionInfo(org.apache.http.client:4.5)@/lib". Release is printed even when it holds
        // the marker.
        final int buflen = 20 +
                this.packageName.length() +
                this.release.length() +
                this.timestamp.length() +
                this.classLoader.length() +
                this.location.length();

        final StringBuilder buf = new StringBuilder(buflen);

        buf.append("VersionInfo(");
        buf.append(this.packageName);
        buf.append(':').append(this.release);
        if (!"UNAVAILABLE".equals(this.timestamp)) {
            buf.append(':').append(this.timestamp);
        }
        if (!"UNAVAILABLE".equals(this.classLoader)) {
            buf.append(':').append(this.classLoader);
        }
        buf.append(')');
        if (!"UNAVAILABLE".equals(this.location)) {
            buf.append('@').append(this.location);
        }
        return buf.toString();
    }
}
