package app.config;

/**
 * Hands out the remote configuration.
 */
public interface ConfigSupplier {
    Object get();
}
