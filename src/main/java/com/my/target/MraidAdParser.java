/*
 * Turns one ad-server reply into an AdResponse, either from VAST XML or from JSON. Trimmed text
 * that starts like VAST is walked with a pull parser whose tags feed a VastParser's shared lists
 * (videos, trackers, companions, stats); wrappers become redirect AdSettings, and the first video
 * becomes a VideoAd with an optional companion banner. Other text goes through fetch into JSON:
 * the "mraid.js" string is stored on the instance, a slot is picked by zone, and its first banner
 * is either turned into an ad or into redirect settings for additional data. Failures are reported
 * through the ErrorListener, so a returned response may still hold no ad.
 */
package com.my.target;

import app.ads.AdBannerSlot;
import app.ads.AdCallback;
import app.ads.AdResponse;
import app.ads.AdSettings;
import app.ads.AdditionalDataParser;
import app.ads.BaseMediaElement;
import app.ads.BaseRequest;
import app.ads.CompanionBanner;
import app.ads.ErrorEvent;
import app.ads.ErrorListener;
import app.ads.ErrorLogger;
import app.ads.HtmlAd;
import app.ads.JsonAdParser;
import app.ads.Logger;
import app.ads.OmParser;
import app.ads.OmSettings;
import ads.ProgressStat;
import ads.StatHolder;
import ads.StaticBanner;
import app.ads.Tracker2;
import app.ads.VastParser;
import app.ads.VideoAd;
import ads.VideoData;
import app.ads.ZoneState;
import app.media.ImageData;
import media.MediaData;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class MraidAdParser extends AdParser<AdResponse> implements MediationParser.MediationCallback {

    /**
     * Overwritten by each JSON reply that parseResponse handles, then passed to JsonAdParser both
     * there and in parseJson, so parseJson uses whatever the latest JSON reply stored and sees
     * null before any such reply.
     */
    public String mraidJs;
    
    /**
     * Delegates the whole banner object to JsonAdParser with the stored mraidJs; when no element
     * comes back it reports NO_AD and returns null rather than an empty response, so callers must
     * check for null.
     */
    @Override
    public AdResponse parseJson(JSONObject root, AdSettings settings, ZoneState zone, ErrorListener errorListener, Context context) {

        JsonAdParser jsonAdParser = new JsonAdParser(settings, zone, context);

        final BaseMediaElement ad = jsonAdParser.parse(root, mraidJs, errorListener);

        if (ad == null) {
            errorListener.onError(AdCallback.NO_AD);
            return null;
        }
        AdResponse response = new AdResponse();
        response.ad = ad;

        return response;
    }

    /**
     * Picks the format from the first characters of the trimmed text; the response passed in is
     * filled and returned, or created when null and content is found. A non-null return does not
     * prove an ad was found, because errors go to errorListener while the response is still
     * returned.
     */
    @Override
    public AdResponse parseResponse(String data, AdSettings settings, AdResponse response, ZoneState zone,
                                    AdLoader.AdLoaderCallback callback, AdLoader loader, ArrayList<MediationSection> mediationSections, ErrorListener errorListener, Context context)
    {
        JSONObject root;

        // Trimming lets a reply with leading whitespace before "<VAST" still take the XML branch
        // instead of reaching the JSON fetch; data must be non-null here.
        String trimmed = data.trim();

        boolean isVast = trimmed.startsWith("<VAST") || trimmed.startsWith("<?xml"); // a VAST document may begin with an XML declaration

        if (isVast) {
            // The VastParser is the shared state for the walk below: its parse methods add to the
            // videos, trackers, companions, progress stats and parsed trackers that this method
            // reads after each InLine or Wrapper element.
            VastParser<AdResponse> parser = new VastParser<>(zone, settings);
            ArrayList<VideoData> videos = parser.videos;
            XmlPullParser xmlParser = Xml.newPullParser();
            boolean inputSet;
            try {
                // With namespace processing off, tag names are compared exactly as written, so
                // "VAST", "Ad" and "InLine" match without any prefix resolution.
                xmlParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                xmlParser.setInput(new StringReader(trimmed));
                inputSet = true;
            } catch (Throwable e) {
                ErrorLogger.log(null, new StringBuilder("VastParser: Unable to parse VAST - "), e);
                inputSet = false;
            }
            if (inputSet) {
                AdSettings vastSettings = parser.settings;
                // Trackers carried in from an earlier redirect are appended before parsing, so
                // they are passed on to the next wrapper redirect or, for inline ads, attached to
                // the first video.
                final ArrayList<Tracker2> sourceTrackers = vastSettings.trackers != null ? new ArrayList<>(vastSettings.trackers) : null;
                ArrayList<Tracker2> trackers = parser.trackers;
                if (sourceTrackers != null) {
                    trackers.addAll(sourceTrackers);
                }
                // Inherited companions are appended the same way, so a wrapper hands them to its
                // redirect and an inline ad adds them to every video.
                ArrayList<CompanionBanner> sourceCompanions = vastSettings.companionBanners;
                ArrayList<CompanionBanner> companionBanners = parser.companionBanners;
                if (sourceCompanions != null) {
                    companionBanners.addAll(sourceCompanions);
                }
                // The loop stops at END_DOCUMENT or when the helper returns Integer.MIN_VALUE;
                // only a start tag named VAST (case-insensitive) opens the nested walk, and all
                // other events are stepped over.
                for (int event = VastParser.eventType(xmlParser);
                     event != XmlPullParser.END_DOCUMENT && event != Integer.MIN_VALUE;
                     event = VastParser.next(xmlParser)) {
                    if (event == XmlPullParser.START_TAG && "VAST".equalsIgnoreCase(xmlParser.getName())) {
                        // Each child of VAST is visited in turn; any element other than Ad is
                        // skipped together with its subtree.
                        while (VastParser.nextTag(xmlParser) == XmlPullParser.START_TAG) {
                            if (VastParser.eventType(xmlParser) != XmlPullParser.START_TAG) {
                                continue;
                            }
                            if (!"Ad".equals(xmlParser.getName())) {
                                VastParser.skip(xmlParser);
                                continue;
                            }
                            // Inside an Ad, a Wrapper child records a redirect, an InLine child
                            // fills the videos, and any other child is skipped.
                            while (VastParser.nextTag(xmlParser) == XmlPullParser.START_TAG) {
                                if (VastParser.eventType(xmlParser) != XmlPullParser.START_TAG) {
                                    continue;
                                }
                                String name = xmlParser.getName();
                                boolean isWrapper = "Wrapper".equals(name);
                                // These lists come from the parser and so are shared by every Ad,
                                // Wrapper and InLine element in the document.
                                ArrayList<ProgressStat> progressStats = parser.progressStats;
                                ArrayList<Tracker2> parsedTrackers = parser.parsedTrackers;
                                StatHolder settingsStats = vastSettings.statHolder;
                                if (isWrapper) {
                                    parser.wrapper = true;
                                    Logger.log(null, "VastParser: VAST file contains wrapped ad information");
                                    // Wrappers are followed only while the count is below 5. For
                                    // example, settings with count 4 yield redirect settings with
                                    // count 5, and when that reply is parsed its own wrapper takes
                                    // the over-limit branch and is skipped.
                                    int redirectCount = vastSettings.redirectCount;
                                    if (redirectCount < 5) {
                                        String adTagUri = null;
                                        // Wrapper children fill the same parser state as inline
                                        // ones; only the VASTAdTagURI text is kept separately, and
                                        // a later one replaces an earlier one.
                                        while (VastParser.nextTag(xmlParser) == XmlPullParser.START_TAG) {
                                            if (VastParser.eventType(xmlParser) == XmlPullParser.START_TAG) {
                                                String tagName = xmlParser.getName();
                                                if ("Impression".equals(tagName)) {
                                                    parser.parseImpression(xmlParser);
                                                } else if ("Creatives".equals(tagName)) {
                                                    parser.parseCreatives(xmlParser);
                                                } else if ("Extensions".equals(tagName)) {
                                                    parser.parseExtensions(xmlParser);
                                                } else if ("VASTAdTagURI".equals(tagName)) {
                                                    adTagUri = VastParser.readText(xmlParser);
                                                } else if ("AdVerifications".equals(tagName)) {
                                                    parser.parseAdVerifications(xmlParser);
                                                } else {
                                                    VastParser.skip(xmlParser);
                                                }
                                            }
                                        }
                                        // Without a tag URI no redirect is recorded, although
                                        // anything the wrapper's children already added to the
                                        // parser lists stays there.
                                        if (adTagUri != null) {
                                            String displayText = vastSettings.displayText;
                                            // The redirect settings carry the merged trackers,
                                            // companions, OM settings and player flags, so the
                                            // next document starts from what this one collected;
                                            // display text prefers the settings value and falls
                                            // back to the parser's.
                                            AdSettings wrapperSettings = new AdSettings(adTagUri, null);
                                            parser.wrapperSettings = wrapperSettings;
                                            redirectCount++;
                                            wrapperSettings.redirectCount = redirectCount;
                                            wrapperSettings.trackers = trackers;
                                            wrapperSettings.omSettings = parser.omSettings;
                                            if (TextUtils.isEmpty(displayText)) {
                                                displayText = parser.displayText;
                                            }
                                            wrapperSettings.displayText = displayText;
                                            wrapperSettings.companionBanners = companionBanners;
                                            wrapperSettings.allowClose = vastSettings.allowClose;
                                            wrapperSettings.hasPause = vastSettings.hasPause;
                                            wrapperSettings.allowSeek = vastSettings.allowSeek;
                                            wrapperSettings.allowSkip = vastSettings.allowSkip;
                                            wrapperSettings.allowTrackChange = vastSettings.allowTrackChange;
                                            wrapperSettings.directLink = vastSettings.directLink;
                                            wrapperSettings.openInBrowser = vastSettings.openInBrowser;
                                            wrapperSettings.allowCloseDelay = vastSettings.allowCloseDelay;
                                            wrapperSettings.allowReplay = vastSettings.allowReplay;
                                            wrapperSettings.adChoices = vastSettings.adChoices;
                                            wrapperSettings.advertisingLabel = vastSettings.advertisingLabel;
                                            // The wrapper's parsed trackers and progress stats go
                                            // into the redirect's stats, and the current settings
                                            // stats are merged with -1.0f, where the inline branch
                                            // passes each video's duration instead.
                                            StatHolder wrapperStats = wrapperSettings.statHolder;
                                            wrapperStats.addStats(parsedTrackers);
                                            wrapperStats.progressStats.addAll(progressStats);
                                            wrapperStats.merge(settingsStats, -1.0f);
                                            // The redirect is only queued on the settings; loading
                                            // it is left to whoever reads settings.redirects after
                                            // this method returns.
                                            vastSettings.redirects.add(wrapperSettings);
                                        } else {
                                            Logger.log(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                        }
                                    } else {
                                        Logger.log(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                        VastParser.skip(xmlParser);
                                    }
                                    // Moves on to the Ad's next child; in both branches the
                                    // wrapper's subtree has been consumed, by the child walk or by
                                    // skip.
                                    continue;
                                }
                                // An InLine element parses its impressions, creatives, extensions
                                // and verifications into the parser, skipping any other child.
                                if ("InLine".equals(name)) {
                                    parser.wrapper = false;
                                    Logger.log(null, "VastParser: VAST file contains inline ad information.");
                                    while (VastParser.nextTag(xmlParser) == XmlPullParser.START_TAG) {
                                        if (VastParser.eventType(xmlParser) != XmlPullParser.START_TAG) {
                                            continue;
                                        }
                                        String tagName = xmlParser.getName();
                                        if ("Impression".equals(tagName)) {
                                            parser.parseImpression(xmlParser);
                                            continue;
                                        }
                                        if ("Creatives".equals(tagName)) {
                                            parser.parseCreatives(xmlParser);
                                            continue;
                                        }
                                        if ("Extensions".equals(tagName)) {
                                            parser.parseExtensions(xmlParser);
                                            continue;
                                        }
                                        if ("AdVerifications".equals(tagName)) {
                                            parser.parseAdVerifications(xmlParser);
                                            continue;
                                        }
                                        VastParser.skip(xmlParser);
                                    }
                                    // After the InLine children are read, every video in the list
                                    // gets the settings stats, display text, progress stats,
                                    // parsed trackers, companions and OM settings. The first video
                                    // also gets the accumulated trackers, so they are counted once
                                    // per ad.
                                    for (int i = 0; i < videos.size(); i++) {
                                        VideoData video = videos.get(i);
                                        StatHolder videoStats = video.statHolder;
                                        // The merge passes the video's own duration, unlike the
                                        // -1.0f used when building a wrapper redirect.
                                        videoStats.merge(settingsStats, video.duration);
                                        String displayText = vastSettings.displayText;
                                        if (TextUtils.isEmpty(displayText)) {
                                            displayText = parser.displayText;
                                        }
                                        video.displayText = displayText;
                                        for (ProgressStat progressStat : progressStats) {
                                            // addProgressStat receives each stat's offset and url
                                            // together with the video, so each video gets its own
                                            // entries.
                                            parser.addProgressStat(progressStat.offset, progressStat.url, video);
                                        }
                                        videoStats.addStats(parsedTrackers);
                                        for (CompanionBanner companionBanner : companionBanners) {
                                            video.companionBanners.add(companionBanner);
                                        }
                                        // trackers inherited from the settings are attached to the first video only
                                        if (i == 0) {
                                            videoStats.addStats(trackers);
                                        }
                                        video.omSettings = parser.omSettings;
                                    }
                                    continue;
                                }
                                VastParser.skip(xmlParser);
                            }
                        }
                    }
                }
            }
            // Only the first video becomes the ad, and the response is created here only when a
            // video exists and none was passed in.
            if (!videos.isEmpty()) {
                if (response == null) {
                    response = new AdResponse();
                }
                VideoData video = videos.get(0);
                VideoAd videoAd = new VideoAd();
                videoAd.title = video.getTitle();
                videoAd.video = video;
                videoAd.adType = 1;
                videoAd.disclaimer = video.disclaimer;
                videoAd.adChoices = settings.adChoices;
                // Settings flags override the video's values only when set: Boolean flags count as
                // set when non-null and the close delay when it is not negative. For example, a
                // delay of -1.0f leaves the video's delay, while 0 or 2.5 replaces it.
                Boolean allowClose = settings.allowClose;
                if (allowClose != null) {
                    video.allowClose = allowClose;
                }
                Boolean hasPause = settings.hasPause;
                if (hasPause != null) {
                    video.hasPause = hasPause;
                }
                Boolean allowReplay = settings.allowReplay;
                if (allowReplay != null) {
                    video.allowReplay = allowReplay;
                }
                Boolean directLink = settings.directLink;
                if (directLink != null) {
                    videoAd.directLink = directLink;
                }
                Boolean openInBrowser = settings.openInBrowser;
                if (openInBrowser != null) {
                    videoAd.openInBrowser = openInBrowser;
                }
                float allowCloseDelay = settings.allowCloseDelay;
                if (allowCloseDelay >= 0.0f) {
                    video.allowCloseDelay = allowCloseDelay;
                }
                // The video's click stats are copied to the ad's own stat holder, so the ad
                // carries them as well.
                for (BaseRequest clickStat : video.statHolder.getStats("click")) {
                    videoAd.statHolder.addStat(clickStat);
                }
                response.ad = videoAd;
                // The ad keeps any OM settings it already has and otherwise takes the video's.
                if (videoAd.omSettings == null) {
                    videoAd.omSettings = video.omSettings;
                }
                // the first companion that can be turned into a banner is used
                for (CompanionBanner companionBanner : new ArrayList<>(video.companionBanners)) {
                    BaseMediaElement companion;
                    String htmlResource = companionBanner.htmlResource;
                    StatHolder companionStats = companionBanner.statHolder;
                    // An HTML resource takes priority over a static image; a static resource
                    // becomes one ImageData with the companion's width and height. Companions with
                    // neither are passed over, and if none qualifies the response is returned
                    // without a companion.
                    if (htmlResource != null) {
                        HtmlAd htmlAd = new HtmlAd();
                        companion = htmlAd;
                        companion.id = companionBanner.id;
                        htmlAd.html = companionBanner.htmlResource;
                        companion.statHolder.merge(companionStats, 0.0f);
                        companion.disclaimer = companionBanner.disclaimer;
                    } else if (companionBanner.staticResource != null) {
                        StaticBanner staticBanner = new StaticBanner();
                        companion = staticBanner;
                        companion.id = companionBanner.id;
                        String imageUrl = companionBanner.staticResource;
                        if (imageUrl != null) {
                            int width = companionBanner.width;
                            int height = companionBanner.height;
                            MediaData image = new ImageData(imageUrl);
                            image.width = width;
                            image.height = height;
                            staticBanner.images.add(image);
                            companion.statHolder.merge(companionStats, 0.0f);
                            companion.disclaimer = companionBanner.disclaimer;
                        }
                    } else {
                        companion = null;
                    }
                    if (companion != null) {
                        videoAd.companion = companion;
                        return response;
                    }
                }
                return response;
            }
            // No video was produced: NO_VAST is reported and the response is returned as given,
            // which is null if the caller passed null.
            errorListener.onError(AdCallback.NO_VAST);
            return response;
        }

        // Everything that did not look like VAST is handed to fetch with the loader, callback and
        // mediation sections; a null result reports NO_MRAID and leaves the response untouched.
        root = fetch(data, callback, loader, mediationSections, errorListener);
        if (root == null) {
            errorListener.onError(AdCallback.NO_MRAID);
            return response;
        }

        if (response == null) {
            response = new AdResponse();
        }

        // Stored before the slot lookup, so it is updated even when no slot or banner is found,
        // and later parseJson calls use this value.
        mraidJs = root.optString("mraid.js");

        JSONObject slot;

        String zoneId = zone.zone;
        // Fullscreen and rewarded zones share one lookup that tries the "fullscreen" key first.
        // For example, a rewarded zone whose root has only "fullscreen" uses that slot; any other
        // zone reads the key equal to its own name.
        if (!"fullscreen".equals(zoneId) && !"rewarded".equals(zoneId)) {
            slot = root.optJSONObject(zoneId);
        } else {
            slot = root.optJSONObject("fullscreen");
            if (slot == null) {
                slot = root.optJSONObject("rewarded");
            }
        }

        AdCallback error;

        if (slot != null) {

            // Only the first entry of the banners array is used; a missing or empty array leads to
            // a NO_AD report below.
            JSONArray banners = slot.optJSONArray("banners");

            if (banners != null && banners.length() > 0) {

                JSONObject bannerData = banners.optJSONObject(0);

                // If the first entry is not an object, or the ad parser returns nothing, the
                // response is returned without a NO_AD report from this method.
                if (bannerData != null) {

                    final String type = bannerData.optString("type", "");
                    // An additionalData banner carries no ad; it describes another request to
                    // make, built here as redirect settings.
                    if ("additionalData".equals(type)) {

                        final AdditionalDataParser parser = new AdditionalDataParser(settings, zone, context);
                        AdSettings moreSettings = null;
                        // The same limit of 5 as for VAST wrappers applies; past it REDIRECT_LIMIT
                        // is reported and no redirect is queued.
                        if (settings.redirectCount < 5) {
                            // The banner's id falls back to the current settings id when the key
                            // is absent.
                            int adDataId = bannerData.optInt("id", settings.id);
                            String url = bannerData.optString("url");
                            // An empty or missing url reports NO_URL and sends a "Required field"
                            // event whose source falls back to the settings url; moreSettings
                            // stays null, so nothing is queued.
                            if (TextUtils.isEmpty(url)) {
                                errorListener.onError(AdCallback.NO_URL);
                                String message = "No url in additionalData Id = " + adDataId;
                                String from = settings.source;
                                if (from == null) {
                                    from = settings.url;
                                }
                                ErrorEvent event = new ErrorEvent("Required field");
                                event.message = message;
                                event.slotId = zone.slotId;
                                event.from = from;
                                event.send(context);

                            } else {

                                moreSettings = new AdSettings(url, null);
                                moreSettings.redirectCount = settings.redirectCount + 1;
                                moreSettings.id = adDataId;
                                // These keys default to the values the new settings object already
                                // holds, so absent keys keep its defaults.
                                moreSettings.doAfter = bannerData.optBoolean("doAfter", moreSettings.doAfter);
                                moreSettings.doOnEmptyResponseFromId = bannerData.optInt("doOnEmptyResponseFromId", moreSettings.doOnEmptyResponseFromId);
                                moreSettings.isMidrollPoint = bannerData.optBoolean("isMidrollPoint", moreSettings.isMidrollPoint);

                                // Values already set on the current settings win, and the banner
                                // is read only when the setting is unset (negative, or null for
                                // Boolean flags). For example, with allowClose null, a banner
                                // holding false gives false, and a banner without the key leaves
                                // null rather than false, so absence stays distinct from a value.
                                moreSettings.allowCloseDelay = settings.allowCloseDelay < 0 ? (float) bannerData.optDouble("allowCloseDelay", moreSettings.allowCloseDelay) : settings.allowCloseDelay;

                                moreSettings.allowClose = settings.allowClose == null ? bannerData.has("allowClose") ?
                                        bannerData.optBoolean("allowClose") : null : settings.allowClose;

                                moreSettings.hasPause = settings.hasPause == null ? bannerData.has("hasPause") ?
                                        bannerData.optBoolean("hasPause") : null : settings.hasPause;

                                moreSettings.allowSeek = settings.allowSeek == null ? bannerData.has("allowSeek") ?
                                        bannerData.optBoolean("allowSeek") : null : settings.allowSeek;

                                moreSettings.allowSkip = settings.allowSkip == null ? bannerData.has("allowSkip") ?
                                        bannerData.optBoolean("allowSkip") : null : settings.allowSkip;

                                moreSettings.allowTrackChange = settings.allowTrackChange == null ? bannerData.has("allowTrackChange") ?
                                        bannerData.optBoolean("allowTrackChange") : null : settings.allowTrackChange;

                                moreSettings.openInBrowser = settings.openInBrowser == null ? bannerData.has("openInBrowser") ?
                                        bannerData.optBoolean("openInBrowser") : null : settings.openInBrowser;

                                moreSettings.directLink = settings.directLink == null ? bannerData.has("directLink") ?
                                        bannerData.optBoolean("directLink") : null : settings.directLink;

                                moreSettings.allowReplay = settings.allowReplay == null ? bannerData.has("allowReplay") ?
                                        bannerData.optBoolean("allowReplay") : null : settings.allowReplay;

                                moreSettings.allowBackButton = settings.allowBackButton == null ? bannerData.has("allowBackButton") ?
                                        bannerData.optBoolean("allowBackButton") : null : settings.allowBackButton;

                                moreSettings.automute = settings.automute == null ? bannerData.has("automute") ?
                                        bannerData.optBoolean("automute") : null : settings.automute;

                                moreSettings.autoplay = settings.autoplay == null ? bannerData.has("autoplay") ?
                                        bannerData.optBoolean("autoplay") : null : settings.autoplay;

                                // Style and click area use a negative value to mean unset, so only
                                // then is the banner consulted.
                                moreSettings.style = settings.style < 0 ? bannerData.optInt("style", moreSettings.style) : settings.style;

                                moreSettings.clickArea = settings.clickArea < 0 ? bannerData.optInt("clickArea", moreSettings.clickArea) : settings.clickArea;

                                moreSettings.logErrors = settings.logErrors == null ? bannerData.has("logErrors") ?
                                        bannerData.optBoolean("logErrors") : null : settings.logErrors;

                                // An inherited point is kept when it is not negative; otherwise
                                // the banner's point is read, and a negative value is reported as
                                // "Bad value" and reset. For example, a banner point of -3 sends
                                // an event and stores -1.0f.
                                float point = settings.point;
                                if (point < 0.0f && bannerData.has("point")) {
                                    point = (float) bannerData.optDouble("point");
                                    if (point < 0.0f) {
                                        String message = "Wrong value " + point + " for point in additionalData object";
                                        point = -1.0f;
                                        String from = settings.source;
                                        if (from == null) {
                                            from = settings.url;
                                        }
                                        ErrorEvent event = new ErrorEvent("Bad value");
                                        event.message = message;
                                        event.slotId = zone.slotId;
                                        event.from = from;
                                        event.send(context);
                                    }
                                }
                                moreSettings.point = point;

                                // pointP from the banner must lie in 0 to 100 inclusive; for
                                // example, 150 is reported and stored as -1.0f. An inherited value
                                // is kept without this check.
                                point = settings.pointP;
                                if (point < 0.0f && bannerData.has("pointP")) {
                                    point = (float) bannerData.optDouble("pointP");
                                    if (point < 0.0f || point > 100.0f) {
                                        String message = "Wrong value " + point + " for pointP in additionalData object";
                                        point = -1.0f;
                                        String from = settings.source;
                                        if (from == null) {
                                            from = settings.url;
                                        }
                                        ErrorEvent event = new ErrorEvent("Bad value");
                                        event.message = message;
                                        event.slotId = zone.slotId;
                                        event.from = from;
                                        event.send(context);
                                    }
                                }
                                moreSettings.pointP = point;

                                // Inherited trackers are copied and either become the new list or
                                // are appended to the one already on the new settings.
                                final ArrayList<Tracker2> sourceTrackers = settings.trackers != null ? new ArrayList<>(settings.trackers) : null;
                                if (moreSettings.trackers == null) {
                                    moreSettings.trackers = sourceTrackers;
                                } else if (sourceTrackers != null) {
                                    moreSettings.trackers.addAll(sourceTrackers);
                                }

                                // OM settings start from the inherited ones; when the banner has
                                // "omdata", OmParser combines it with them and its result is used.
                                OmSettings omSettings = settings.omSettings;
                                JSONObject omData = bannerData.optJSONObject("omdata");
                                if (omData != null) {
                                    final OmParser omParser = new OmParser(zone, settings.url, true, context);
                                    omSettings = omParser.parse(omSettings, omData);
                                }
                                moreSettings.omSettings = omSettings;

                                // Each serviceStatistics entry that is an object is parsed into a
                                // request; other entries and null results are left out.
                                JSONArray services = bannerData.optJSONArray("serviceStatistics");
                                if (services != null) {
                                    for (int i = 0; i < services.length(); i++) {
                                        JSONObject service = services.optJSONObject(i);
                                        if (service != null) {
                                            BaseRequest serviceRequest = parser.parseRequest(service, -1);
                                            if (serviceRequest != null) {
                                                moreSettings.serviceStatistics.add(serviceRequest);
                                            }
                                        }
                                    }
                                }

                                final String adId = String.valueOf(moreSettings.id);
                                // The banner's statistics are parsed into the new settings' stat
                                // holder under the id as a string, with -1.0f passed as the
                                // duration.
                                parser.parseCollection(moreSettings.statHolder, bannerData, adId, -1.0f);

                                // AdChoices from the current settings win; otherwise the banner's
                                // object is parsed, with error logging on unless the new settings
                                // explicitly turn it off.
                                AdChoices adChoices = settings.adChoices;
                                if (adChoices == null) {
                                    JSONObject adChoicesObj = bannerData.optJSONObject("adChoices");
                                    if (adChoicesObj != null) {
                                        boolean logErrors = moreSettings.logErrors != null ? moreSettings.logErrors : true;
                                        adChoices = AdChoicesParser.parse(adChoicesObj, null, moreSettings.source, zone.slotId, logErrors, context);
                                    }
                                }

                                moreSettings.adChoices = adChoices;

                                // The banner's label is used only when the settings have none and
                                // the banner has the key; otherwise the settings label, possibly
                                // null, is kept.
                                moreSettings.advertisingLabel = settings.advertisingLabel == null && bannerData.has("advertisingLabel") ?
                                        bannerData.optString("advertisingLabel") : settings.advertisingLabel;

                            }
                        } else {
                            errorListener.onError(AdCallback.REDIRECT_LIMIT);
                            Logger.log(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                        }

                        // Whether or not a redirect was queued, the response goes back without an
                        // ad, and the queued settings are left for the caller.
                        if (moreSettings != null) {
                            settings.redirects.add(moreSettings);
                        }
                        return response;
                    } else {
                        // Any other banner type is parsed as an ad with the stored mraidJs, and
                        // errors from that parser go to the same listener.
                        final JsonAdParser jsonAdParser = new JsonAdParser(settings, zone, context);
                        final BaseMediaElement ad = jsonAdParser.parse(bannerData, mraidJs, errorListener);
                        if (ad != null) {
                            response.ad = ad;
                            return response;
                        }
                    }
                }
                return response;
            }
            error = AdCallback.NO_AD;
        } else {
            // When no slot matches, a companion zone may still read a "mediation" section, with
            // this instance as the callback, and attach the parsed slot to the response. NO_SLOT
            // is reported even when that slot is found.
            if (zone.companion) {
                JSONObject mediation = root.optJSONObject("mediation");
                if (mediation != null) {
                    final MediationParser mp = new MediationParser(this, settings, zone, context);
                    AdBannerSlot mediationSlot = mp.parse(mediation, errorListener);
                    if (mediationSlot != null) {
                        response.slot = mediationSlot;
                    }
                }
            }
            error = AdCallback.NO_SLOT;
        }
        // Both the missing-banner and missing-slot cases end here, reporting their error and
        // returning the response, which may carry a mediation slot.
        errorListener.onError(error);
        return response;
    }
    
}
