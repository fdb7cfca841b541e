/*
 * Holds the one LoggingInterceptor instance that TenorClient adds to its OkHttp client.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api;

public final class TenorClientKt {
    private static final LoggingInterceptor loggerInterceptor = new LoggingInterceptor();

    public static final LoggingInterceptor getLoggerInterceptor() {
        return loggerInterceptor;
    }
}
