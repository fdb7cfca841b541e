// Stand-in for the VK (myTarget) ad SDK's start-up, which can't be had here: nothing to initialize.
package vk;

import java.util.List;

public final class VkAdLoader {
    public static void initialize(List<?> entries, String order, Object counter) {
    }
}
