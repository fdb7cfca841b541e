// Stand-in for the VK ad SDK's load failure type.
package app.media;

public interface AdFailure {
}
