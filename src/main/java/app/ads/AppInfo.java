/*
 * Immutable identity record of the host app: platform and SDK version are fixed constants, while
 * package name, version code, version name and build id come from the caller.
 */
package app.ads;

public final class AppInfo {
    public final String platform;
    public final String packageName;
    public final String appVersionCode;
    public final String appVersionName;
    public final String buildId;
    public final String sdkVersion;

    public AppInfo(String packageName, String appVersionCode, String appVersionName, String buildId) {
        this.packageName = packageName;
        this.platform = "Android";
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.buildId = buildId;
        this.sdkVersion = "5.20.0";
    }
}
