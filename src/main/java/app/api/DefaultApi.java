package app.api;

/**
 * The default API holder that RetrofitUtil creates lazily through DefaultApiFactory.
 */
public final class DefaultApi {
}
