// Stand-in for the consent SDK (Google's UMP, not served here): what the app is told of the form.
package consent;

public interface ConsentCallback {
    void onFormLoaded();

    void onDismissed();

    void onError(String error);
}
