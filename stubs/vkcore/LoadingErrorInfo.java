// Stand-in for the VK ad SDK's loading error: the stand-in SDK reports every load as "no ad".
package vkcore;

import app.media.AdLoadingError;

public final class LoadingErrorInfo implements AdLoadingError {
    public final int code;
    public final String message;

    public LoadingErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
