package app.ratelistener;

/**
 * Hears what the user does with the rating dialog: cancel, a five-star rating, a lower rating
 * (which leads to feedback), the events to log and any error while showing it.
 */
public interface RateListener {
    void onCancel();

    void onRate();

    void onFeedback();

    void onEvent(String event);

    void onError(Exception e);
}
