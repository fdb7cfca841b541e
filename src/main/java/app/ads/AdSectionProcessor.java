/*
 * Prepares a loaded ad result for display. An empty result is rejected unless its banner slot has
 * banners. Otherwise each group's media is walked so that video files and images can be cached
 * ahead of use. The zone's pendingCount selects what is cached: 0 caches both, 1 only images, 2
 * only video, and any other value neither. Video is cached synchronously on the calling thread,
 * while all collected images are handed to one Z_2 instance as a single batch.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import app.media.ImageData;
import app.media.VideoData;

public final class AdSectionProcessor extends AdProcessor {
    @Override
    public final AdResult2 processAds(AdResult2 result, ZoneState zoneState, ErrorListener errorListener, Context context) {
        ImageData originalImageData;
        AdResult adResult = (AdResult) result;
        // Fails with a NullPointerException right away if result is null.
        adResult.getClass();
        ArrayList groups = new ArrayList(adResult.groups);
        if (groups.isEmpty()) {
            AdBannerSlot adBannerSlot = adResult.slot;
            // With no groups, a result still passes if its slot holds banners; otherwise the
            // listener gets noAds and null is returned.
            if (adBannerSlot == null || adBannerSlot.banners.isEmpty()) {
                errorListener.onError(AdCallback.noAds);
                adResult = null;
            }
        } else {
            ArrayList images = new ArrayList();
            int mode = zoneState.pendingCount;
            boolean cacheVideo = true;
            boolean cacheImages = mode == 0 || mode == 1;
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                AdGroup adGroup = (AdGroup) iterator.next();
                VastAd vastAd = adGroup.videoBanner;
                if (vastAd != null) {
                    VideoData videoData = (VideoData) vastAd.mediaData;
                    if (videoData != null) {
                        // The mode does not change inside the loop, so this clears the flag
                        // exactly when the mode excludes video.
                        if (!(mode == 0 || mode == 2)) {
                            cacheVideo = false;
                        }
                        if (cacheVideo && videoData.cacheEnabled) {
                            // Blocks until VideoCacheLoader finishes, then stores its data as the
                            // cached file path.
                            videoData.cachedPath = (String) new VideoCacheLoader().execute(context, videoData.url, null, null).data;
                        }
                    }
                }
                ImageData image = adGroup.image;
                if (image != null) {
                    // Each image is recycled whether or not it is later queued for caching.
                    image.recycle();
                    if (cacheImages) {
                        images.add(image);
                    }
                }
                ImageData icon = adGroup.icon;
                if (icon != null) {
                    icon.recycle();
                    if (cacheImages) {
                        images.add(icon);
                    }
                }
                for (AdItem adItem : (ArrayList<AdItem>) adGroup.getItems()) {
                    ImageData itemImage = adItem.image;
                    if (itemImage != null) {
                        itemImage.recycle();
                        if (cacheImages) {
                            images.add(itemImage);
                        }
                    }
                }
                com.my.target.d_2 content = adGroup.content;
                if (content != null) {
                    originalImageData = content.a;
                    originalImageData.recycle();
                    if (cacheImages) {
                        images.add(originalImageData);
                    }
                }
                ImageData extraImage = adGroup.extraImage;
                if (extraImage != null && cacheImages) {
                    images.add(extraImage);
                }
            }
            // The batch is started only when at least one image was collected; mode 2, for
            // example, leaves the list empty and skips it.
            if (images.size() > 0) {
                com.my.target.Z_2 loader = new com.my.target.Z_2(images);
                loader.c = zoneState.priority;
                loader.d = null;
                loader.e(context);
            }
        }
        return adResult;
    }
}
