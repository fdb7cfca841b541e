// Stand-in for the VK ad SDK's loading error type.
package app.media;

public interface AdLoadingError {
}
