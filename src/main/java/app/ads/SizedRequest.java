/*
 * Base request that adds a fixed integer size to the token and type passed to BaseRequest.
 */
package app.ads;

public abstract class SizedRequest extends BaseRequest {

    public final int size;

    public SizedRequest(int size, String token, String requestType) {
        super(token, requestType);
        this.size = size;
    }
}
