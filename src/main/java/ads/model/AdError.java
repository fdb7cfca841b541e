package ads.model;

/**
 * Why an ad source gave no ad.
 */
public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
