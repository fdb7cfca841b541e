/*
 * Keeps cloud-configured catalogs (banners, styles, sticker packs, sticker collections, fonts and
 * text-item backgrounds) in shared lists and runs resource downloads. An update config, fetched
 * when missing or older than 12 hours or read from its cache, reaches the main-looper handler as
 * message 17. That handler compares each remote version with the saved one and starts the matching
 * updateServer* download. Each load* method parses its cached JSON, saves its version, filters
 * entries by appVersionCode, refills its list and posts a state message that notifyListeners
 * passes to ProgressListeners. Download events are moved onto the main looper before
 * downloadProgress and DownloadListeners see them.
 */
package cloudstore;

import app.ads.AdsInitTask;
import app.bean.PromoBean;
import app.bean.StyleBean;
import app.download.FileDownloader;
import app.drawing.TextItemBean;
import app.drawing.TextItemSection;
import app.image.DisplayUtils;
import app.image.Logger;
import app.image.WorkerTask;
import storage.FileStreamWriter;
import app.model.PortraitModelInfo;
import app.model.StickerPack;
import app.model3.FontStickerPackInfo;
import app.model3.StickerPackInfo;
import app.settings.AppPrefs;
import app.sticker3.StickerCollection;
import app.stickers.tasks.LoadPacksTask;
import app.stickers.tasks.TabStickerCallback;

import zaltavik.ui.AppUtils;
import zaltavik.ui.FileUtils;
import zaltavik.ui.FileUtils2;
import zaltavik.ui.NetworkUtilsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：下载并加载云端资源配置文件（横幅、样式、贴纸、字体、文字背景），并管理资源下载
 */
@SuppressLint("CheckResult")
public final class CloudStoreManager {
    /**
     * Lazily created singleton. It is volatile so that the double-checked locking in getInstance
     * hands other threads a fully constructed object.
     */
    public static volatile CloudStoreManager instance;

    /**
     * Model file locations are built from StoragePaths directories. initPortraitModels checks the
     * two portrait paths for existence before starting a download.
     */
    public final String portraitSegModelPath = StoragePaths.cutoutDir() + "portrait_seg_v5.1.model";
    public final String portraitMattingModelPath = StoragePaths.cutoutDir() + "portrait_matting_v5.1.model";
    public final String picModelPath = StoragePaths.faceDetDir() + "pic_v110.model";
    /**
     * Assigned in the constructor after StoragePaths.initBaseDir has run, because it is built from
     * StoragePaths.baseDir.
     */
    public final String genderModelPath;

    /**
     * loadingAll is set once fetchAll submits LoadAllTask. Because it is one of fetchAll's run
     * conditions, later calls then go ahead even offline. pendingLoad records a fetchAll that was
     * deferred for lack of network and content, and loadStickerPack retries it.
     */
    public boolean loadingAll = false;
    public boolean pendingLoad = false;
    /**
     * One guard flag per remote JSON file: while a flag is set, the matching update method starts
     * no second download. checkUpdateConfig clears configUpdating itself when its download
     * completes or fails.
     */
    public final AtomicBoolean configUpdating = new AtomicBoolean(false);
    public final AtomicBoolean stickerPackUpdating = new AtomicBoolean(false);
    public final AtomicBoolean styleUpdating = new AtomicBoolean(false);
    public final AtomicBoolean textItemBgUpdating = new AtomicBoolean(false);
    public final AtomicBoolean bannerUpdating = new AtomicBoolean(false);
    public final AtomicBoolean stickerUpdating = new AtomicBoolean(false);
    public final AtomicBoolean fontUpdating = new AtomicBoolean(false);
    /**
     * Per-key download state. It is 0 when started, the last reported progress while running and
     * -1 after a failure. There is no entry once a download finished or never started. download,
     * isDownloading and initPortraitModels read these values so that a key is not started twice.
     */
    public final HashMap downloadProgress = new HashMap<>();
    /**
     * Synchronized wrappers. downloadCallback iterates over a copied ArrayList, so a listener may
     * add or remove listeners while it is being notified.
     */
    public final List<DownloadListener> downloadListeners = Collections.synchronizedList(new ArrayList<>());
    public final List<StateListener> stateListeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Central sink for download events. Each method first bounces itself to the handler's main
     * looper via messages 225 to 228, whose handler cases call the same method again. As a result,
     * downloadProgress updates and listener calls all run on one thread. A null key is dropped
     * before any of that.
     */
    public final DownloadListener downloadCallback = new DownloadListener() {
        @Override
        public void onDownloadStart(String key) {
            if (key == null) return;
            if (Looper.myLooper() != handler.getLooper()) {
                handler.obtainMessage(225, key).sendToTarget();
                return;
            }
            // The start is recorded as 0 before listeners hear of it, so isDownloading already
            // returns true inside their callbacks.
            downloadProgress.put(key, 0);
            try {
                // Iterates a snapshot. An exception from any listener ends the loop, so the
                // listeners after it miss this event.
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    if (listener != null) {
                        listener.onDownloadStart(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.recordCrash(e);
            }
        }

        @Override
        public void onDownloadProgress(int progress, String key) {
            if (key == null) return;
            if (Looper.myLooper() != handler.getLooper()) {
                // arg1 carries the progress and obj the key; case 226 unpacks them in that order.
                handler.obtainMessage(226, progress, 0, key).sendToTarget();
                return;
            }
            downloadProgress.put(key, progress);
            try {
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    if (listener != null) {
                        listener.onDownloadProgress(progress, key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.recordCrash(e);
            }
        }

        @Override
        public void onDownloadSuccess(String key) {
            if (key == null) return;
            if (Looper.myLooper() != handler.getLooper()) {
                handler.obtainMessage(227, key).sendToTarget();
                return;
            }
            try {
                long start = System.currentTimeMillis();
                // Removing the entry, rather than storing a final value, makes getDownloadProgress
                // return null and isDownloading false for a finished key.
                downloadProgress.remove(key);
                final List<StickerPackInfo> items;
                List<FontStickerPackInfo> packs;
                // Only keys beginning with "font_" touch the shared font lists. For any other key
                // both lists are fresh and empty, so the bookkeeping below changes nothing and
                // only the listeners run.
                if (!key.startsWith("font_")) {
                    packs = new ArrayList<>();
                    items = new ArrayList<>();
                } else {
                    packs = fontPacks;
                    items = fontItems;
                }
                boolean inPacks = false;
                // Case-insensitive match on packageName. If the font is already in fontPacks,
                // nothing is added. Otherwise the matching entry from fontItems is appended, and
                // the list is resorted with CountComparator once it holds two or more entries.
                // Example: key "font_a" with fontPacks empty and fontItems holding "FONT_A" adds
                // that one entry and skips sorting.
                for (StickerPackInfo bean : packs) {
                    if (bean.packageName.equalsIgnoreCase(key)) {
                        inPacks = true;
                        break;
                    }
                }
                if (!inPacks) {
                    for (StickerPackInfo bean : items) {
                        if (bean.packageName.equalsIgnoreCase(key)) {
                            if (bean instanceof FontStickerPackInfo) {
                                packs.add((FontStickerPackInfo) bean);
                            }
                            break;
                        }
                    }
                    if (packs.size() > 1) {
                        Collections.sort(packs, new CountComparator());
                    }
                }
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    if (listener != null) {
                        listener.onDownloadSuccess(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.recordCrash(e);
            }
        }

        @Override
        public void onDownloadFailed(String key) {
            if (key == null) return;
            if (Looper.myLooper() != handler.getLooper()) {
                handler.obtainMessage(228, key).sendToTarget();
                return;
            }
            // -1 marks the failure. isDownloading treats it as idle, and download with newThread
            // false lets a new attempt through.
            downloadProgress.put(key, -1);
            try {
                for (DownloadListener listener : new ArrayList<>(downloadListeners)) {
                    if (listener != null) {
                        listener.onDownloadFailed(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.recordCrash(e);
            }
        }
    };

    /**
     * fontItems holds every version-eligible font. fontPacks holds the downloaded subset, which
     * onDownloadSuccess extends when a "font_" key finishes.
     */
    public final List<StickerPackInfo> fontItems = Collections.synchronizedList(new ArrayList<>());
    public final List<StickerCollection> stickerPacks = Collections.synchronizedList(new ArrayList<>());
    public final List<StickerPack> stickerPackItems = Collections.synchronizedList(new ArrayList<>());
    public final List<FontStickerPackInfo> fontPacks = Collections.synchronizedList(new ArrayList<>());
    public final List<PromoBean> bannerItems = Collections.synchronizedList(new ArrayList<>());
    public final List<StyleBean> styleItems = Collections.synchronizedList(new ArrayList<>());
    public final List<TextItemSection> textItemDiversityBgs = Collections.synchronizedList(new ArrayList<>());

    /**
     * Set by loadBanner from a kept entry of type -1. That entry is kept out of bannerItems.
     */
    public PromoBean topBanner;

    public int appVersionCode;

    /**
     * Prepares StoragePaths before deriving the gender model path. It then caches the app's
     * version code in the reduced form that every startVersion filter compares against.
     */
    public CloudStoreManager() {
        StoragePaths.initBaseDir(StickerApplication.getAppContext());
        String genderDir = StoragePaths.baseDir + "/.gender/";
        genderModelPath = genderDir + "gender.model";

        appVersionCode = DisplayUtils.getVersionCode(StickerApplication.getAppContext());
        // Codes above 1000 are cut down by integer division so they compare with startVersion
        // values, which loadStickerPack and loadFont reduce the same way. Example: 45012 becomes
        // 45, while exactly 1000 is left as it is.
        if (appVersionCode > 1000) {
            appVersionCode = appVersionCode / 1000;
        }
    }

    /**
     * Runs on the main looper. Message 17 carries a parsed update config. The paired codes map to
     * ProgressListener states: 113/114 to 0, 49/50 to 2, 129/130 to 3, 145/146 to 4, 257/258 to 5
     * and 273/274 to 6. In each pair the odd code reports success and the even code failure. 240
     * reports state -1 without success, and 225 to 228 replay downloadCallback events on this
     * thread.
     */
    public final Handler handler = new Handler(StickerApplication.getAppContext().getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17: {
                    final Object obj = msg.obj;
                    try {
                        if (obj instanceof JSONObject) {
                            JSONObject json = (JSONObject) obj;

                            // Every resource below follows the same rule. It updates when the
                            // config's start version does not exceed appVersionCode and the remote
                            // version is greater than the saved one. A missing start version
                            // defaults to appVersionCode and so passes. It also updates
                            // unconditionally when the saved version is 0. Example: saved 3,
                            // remote "banner44" 5 and no "bannerStartVersion" starts a download;
                            // saved 5 and remote 5 does nothing. A missing remote version reads as
                            // 0 and never wins.
                            int localPromoPackageVersion = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("LocalBanner44PackageVersion", 0);
                            if ((json.optInt("bannerStartVersion", appVersionCode) <= appVersionCode && json.optInt("banner44") > localPromoPackageVersion)
                                    || localPromoPackageVersion == 0) {
                                updateServerBanner(CloudStoreManager.this);
                            }

                            int localStylePackageVersion = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("LocalStylePackageVersion", 0);
                            if ((json.optInt("styleStartVersion", appVersionCode) <= appVersionCode && json.optInt("style") > localStylePackageVersion)
                                    || localStylePackageVersion == 0) {
                                updateServerStyle(CloudStoreManager.this);
                            }
                            int localStickerPackPackageVersion = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("LocalStickerPackPackageVersion", 0);
                            if ((json.optInt("stickerPackStartVersion", appVersionCode) <= appVersionCode
                                    && json.optInt("sticker_pack") > localStickerPackPackageVersion)
                                    || localStickerPackPackageVersion == 0) {
                                updateServerStickerPack(CloudStoreManager.this);
                            }

                            // The font check has the same form. Its saved version is reset to 0 by
                            // loadFont when font.json is missing, not by updateServerFont.
                            int localFontPackageVersion = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("LocalFontPackageVersion", 0);
                            if ((json.optInt("fontStartVersion", appVersionCode) <= appVersionCode && json.optInt("font") > localFontPackageVersion)
                                    || localFontPackageVersion == 0) {
                                updateServerFont(CloudStoreManager.this);
                            }

                            int localStickerPackageVersion = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("LocalStickerPackageVersion", 0);
                            if ((json.optInt("stickerStartVersion", appVersionCode) <= appVersionCode && json.optInt("sticker") > localStickerPackageVersion)
                                    || localStickerPackageVersion == 0) {
                                updateServerSticker(CloudStoreManager.this);
                            }

                            int localTextItemDiversityBgPackageVersion = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("LocalTextItemDiversityBgPackageVersion", 0);
                            if ((json.optInt("textItemDiversityStartVersion", appVersionCode) <= appVersionCode && json.optInt("textitem_diversity") > localTextItemDiversityBgPackageVersion)
                                    || localTextItemDiversityBgPackageVersion == 0) {
                                updateServerTextItemDiversityBg(CloudStoreManager.this);
                            }
                        }
                    } catch (Exception e) {
                        // An exception from any update call skips the checks that come after it
                        // for this config.
                        e.printStackTrace();
                        AppUtils.recordCrash(e);
                    }
                    break;
                }
                case 49:
                    notifyListeners(CloudStoreManager.this, 2, true);
                    break;
                case 50:
                    notifyListeners(CloudStoreManager.this, 2, false);
                    break;
                case 113:
                    notifyListeners(CloudStoreManager.this, 0, true);
                    break;
                case 114:
                    notifyListeners(CloudStoreManager.this, 0, false);
                    break;
                case 129:
                    notifyListeners(CloudStoreManager.this, 3, true);
                    break;
                case 130:
                    notifyListeners(CloudStoreManager.this, 3, false);
                    break;
                case 145:
                    notifyListeners(CloudStoreManager.this, 4, true);
                    break;
                case 146:
                    notifyListeners(CloudStoreManager.this, 4, false);
                    break;
                case 225:{
                    downloadCallback.onDownloadStart((String) msg.obj);
                    break;
                }
                case 226:{
                    downloadCallback.onDownloadProgress(msg.arg1, (String) msg.obj);
                    break;
                }
                case 227:{
                    downloadCallback.onDownloadSuccess((String) msg.obj);
                    break;
                }
                case 228:{
                    downloadCallback.onDownloadFailed((String) msg.obj);
                    break;
                }
                case 240: {
                    notifyListeners(CloudStoreManager.this, -1, false);
                    break;
                }
                case 257: {
                    notifyListeners(CloudStoreManager.this, 5, true);
                    break;
                }
                case 258: {
                    notifyListeners(CloudStoreManager.this, 5, false);
                    break;
                }
                case 273: {
                    notifyListeners(CloudStoreManager.this, 6, true);
                    break;
                }
                case 274: {
                    notifyListeners(CloudStoreManager.this, 6, false);
                    break;
                }
            }
        }
    };

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free, and the
     * second test inside the lock stops two threads from both constructing an instance.
     */
    public static CloudStoreManager getInstance() {
        if (instance == null) {
            synchronized (CloudStoreManager.class) {
                if (instance == null) {
                    instance = new CloudStoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds textItemDiversityBgs from the cached textitem_diversity_bg.json. Sections whose
     * startVersion exceeds appVersionCode are dropped, and hot items from every kept section are
     * gathered for the Hot section. A missing file leaves the list untouched.
     */
    public void loadTextItemDiversityBg() {
        try {
            File file = getLocalFile("textitem_diversity_bg.json");
            String content = file.exists() ? FileStreamWriter.readText(file) : null;
            if (content == null) return;
            JSONObject jsonObject = new JSONObject(content);
            int version = jsonObject.optInt("version");
            // The saved version is what the next message 17 comparison reads as the local version.
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalTextItemDiversityBgPackageVersion", version).apply();
            JSONArray sectionJsonArray = jsonObject.getJSONArray("content");
            int sectionSize = sectionJsonArray.length();
            List<TextItemSection> sections = new ArrayList<>();
            List<TextItemBean> hotItems = new ArrayList<>();

            int k;
            for (k = 0; k < sectionSize; ++k) {
                JSONObject sectionJson = sectionJsonArray.optJSONObject(k);
                if (sectionJson != null) {
                    TextItemSection section = TextItemSection.parseSection(sectionJson);
                    if (appVersionCode >= section.startVersion) {
                        List<TextItemBean> sectionList = section.items;
                        Iterator itemIterator = sectionList.iterator();

                        while (itemIterator.hasNext()) {
                            TextItemBean bean = (TextItemBean) itemIterator.next();
                            // Hot items are collected only from sections that passed the version
                            // filter.
                            if (bean.isHot) {
                                hotItems.add(bean);
                            }
                        }

                        sections.add(section);
                    }
                }
            }
            //热门添加 Hot
            Iterator sectionListItr = sections.iterator();

            // Only the first section whose itemType equals "Hot", ignoring case, receives the
            // collected items. The whole section is then sorted with StickerTaskComparator. When
            // no such section exists, the collected items are discarded.
            while (sectionListItr.hasNext()) {
                TextItemSection section = (TextItemSection) sectionListItr.next();
                if (!section.itemType.equalsIgnoreCase("Hot")) {
                    continue;
                }

                // 只合并到第一个 Hot 分组
                section.items.addAll(hotItems);
                List<TextItemBean> sectionList = section.items;
                Collections.sort(sectionList, new StickerTaskComparator());
                break;
            }
            // The shared list is swapped with one clear and addAll after parsing succeeds, so a
            // parse error leaves the previous sections in place. 273 then reports state 6 success.
            textItemDiversityBgs.clear();
            textItemDiversityBgs.addAll(sections);
            handler.sendEmptyMessage(273);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("CloudStoreManager", "loadServerStoretextItemDiversityBg 异常：" + e);
            AppUtils.recordCrash(new Throwable("loadServerStoretextItemDiversityBgList 异常：" + e.getMessage()));
        }
    }

    /**
     * Runs LoadAllTask on the IO executor when sticker packs are already loaded, a load was
     * started before, or the network is up. Otherwise it only sets pendingLoad, and
     * loadStickerPack calls this again once it has filled stickerPackItems.
     */
    public void fetchAll() {
        if (!stickerPackItems.isEmpty() || loadingAll || NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            pendingLoad = false;
            WorkerTask.IO_EXECUTOR.execute(new LoadAllTask(this));
            loadingAll = true;
        } else {
            pendingLoad = true;
        }
    }

    /**
     * 删除下载监听器
     *
     * @param listener
     */
    public void removeDownloadListener(DownloadListener listener) {
        downloadListeners.remove(listener);
    }


    /**
     * Removes by identity (==) rather than equals, and only the first such entry. Iterating a copy
     * keeps the removal from disturbing the loop.
     */
    public void removeStateListener(StateListener listener) {
        for (StateListener item : new ArrayList<>(stateListeners)) {
            if (item == listener) {
                if (stateListeners.contains(item)) {
                    stateListeners.remove(item);
                    break;
                }
            }
        }
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    /**
     * A null listener is ignored, and a listener already present by equals is not added twice, so
     * each listener gets one call per event.
     */
    public void addDownloadListener(DownloadListener listener) {
        Logger.log("CloudStoreManager", "addDownloadListener listener = " + listener);
        if (listener != null) {
            if (!downloadListeners.contains(listener)) {
                downloadListeners.add(listener);
            }
        }
    }

    /**
     * Fills bannerItems with three placeholder PromoBeans, differing only in maxVersion, when the
     * list is empty. loadBanner calls this when no cached file exists and again at its end, so
     * loadBanner never leaves the list empty.
     */
    public void addDefaultBanners() {
        if (bannerItems.size() == 0) {
            PromoBean banner = new PromoBean();
            banner.maxVersion = 2131230876;
            bannerItems.add(banner);

            banner = new PromoBean();
            banner.maxVersion = 2131230877;
            bannerItems.add(banner);

            banner = new PromoBean();
            banner.maxVersion = 2131230878;
            bannerItems.add(banner);
        }
    }

    /**
     * Follows the same null and duplicate rules as addDownloadListener. These listeners receive
     * the state codes dispatched by notifyListeners.
     */
    public void addProgressListener(ProgressListener listener) {
        if (listener != null) {
            if (!progressListeners.contains(listener)) {
                progressListeners.add(listener);
            }
        }
    }

    /**
     * Declared after its first uses in the source, but like every field it is initialized before
     * the constructor body runs. Handler code only reads it at call time.
     */
    public final List<ProgressListener> progressListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts downloading one resource. With newThread true, the CPU executor is used and the call
     * skips only when the key shows progress above 0. With newThread false, any entry other than
     * -1, including 0, counts as running, and the start event is re-sent so listeners resync.
     * Example: progress 0 proceeds with newThread true but returns with false.
     */
    public void download(final StickerPackInfo info, boolean newThread) {
        if (info == null) return;
        final String packageName = info.packageName;
        if (newThread) {
            if (downloadProgress.containsKey(packageName) && (Integer) downloadProgress.get(packageName) > 0) {
                Logger.log("CloudStoreManager", packageName + " is downloading, return  useNewThread");
                return;
            }
        } else if (downloadProgress.containsKey(packageName) && (Integer) downloadProgress.get(packageName) != -1) {
            downloadCallback.onDownloadStart(packageName);
            Logger.log("CloudStoreManager", packageName + " is downloading, return");
            return;
        }

        String basePath = null;
        String zipPath = null;
        boolean needUnzip = true;
        // Fonts go to "<fontFilePath>/<fileName>.tmp" and are not unzipped. The following chain is
        // tested independently, so a later matching branch would replace these paths.
        if (info instanceof FontStickerPackInfo) {
            basePath = StoragePaths.fontFilePath(packageName);
            zipPath = new StringBuilder(basePath).append("/").append(((FontStickerPackInfo) info).getFileName()).append(".tmp").toString();
            needUnzip = false;
        }
        // app.sticker3.StickerPack saves to "<stickerFilePath>/<fileName>" without unzipping.
        // PortraitModelInfo only sets the cutout directory, and its file path is built below.
        // StickerPack saves to "<stickerPackFilePath>/.zip" and keeps needUnzip true.
        if (info instanceof app.sticker3.StickerPack) {
            basePath = StoragePaths.stickerFilePath(packageName);
            zipPath = new StringBuilder(basePath).append("/").append(((app.sticker3.StickerPack) info).getFileName()).toString();
            needUnzip = false;
        } else if (info instanceof PortraitModelInfo) {
            basePath = StoragePaths.cutoutDir();
        } else if (info instanceof StickerPack) {
            basePath = StoragePaths.stickerPackFilePath(packageName);
            zipPath = basePath + "/.zip";
        }

        // Resources already present report success without touching the network. A type with no
        // branch above has no basePath and reports failure.
        if (isDownloaded(info)) {
            downloadCallback.onDownloadSuccess(packageName);
            return;
        }
        if (basePath == null) {
            downloadCallback.onDownloadFailed(packageName);
            return;
        }

        ArrayList<DownloadItem> tmp = new ArrayList<DownloadItem>();
        // Portrait models are tracked under downloadName rather than packageName and saved as
        // cutoutDir plus that name.
        if (info instanceof PortraitModelInfo) {
            StringBuilder builder = new StringBuilder(basePath);
            String downloadName = info.downloadName;
            String modelPath = builder.append(downloadName).toString();
            tmp.add(new DownloadItem(info.packageUrl, modelPath, false));
            downloadFiles(downloadName, tmp, newThread);
        } else {
            tmp.add(new DownloadItem(info.packageUrl, zipPath, needUnzip));
            downloadFiles(packageName, tmp, newThread);
        }
    }

    /**
     * Downloads a group of items reported under one key. An empty list succeeds at once, and no
     * network posts 240 and fails the key. Only the first item's parent directory is created, and
     * only the first item is handed to FileDownloader. DownloadFilesCallback receives the full
     * list and totalCount.
     */
    public void downloadFiles(final String key, ArrayList<DownloadItem> downloadItems, boolean newThread) {
        if (downloadItems.isEmpty()) {
            downloadCallback.onDownloadSuccess(key);
            return;
        }
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            handler.sendEmptyMessage(240);
            downloadCallback.onDownloadFailed(key);
            return;
        }
        final int totalCount = downloadItems.size();

        File localDir = new File(downloadItems.get(0).localPath).getParentFile();
        if (!localDir.exists()) {
            boolean ret = localDir.mkdirs();
            if (!ret) {
                Logger.log("CloudStoreManager", "mkdirs failed");
                downloadCallback.onDownloadFailed(key);
                return;
            }
        }
        // The start is announced for the group key and for the first item's own key, which may
        // differ from it.
        downloadCallback.onDownloadStart(key);
        downloadCallback.onDownloadStart(downloadItems.get(0).key);
        FileDownloader downloader = new FileDownloader(downloadItems.get(0).url, downloadItems.get(0).localPath,
                new DownloadFilesCallback(this, totalCount, key, downloadItems));
        // newThread selects CPU_EXECUTOR and otherwise NETWORK_EXECUTOR; either only runs the
        // downloader.
        if (newThread) {
            WorkerTask.CPU_EXECUTOR.execute(downloader);
        } else {
            WorkerTask.NETWORK_EXECUTOR.execute(downloader);
        }
    }

    /**
     * Returns null for a null key or for a key with no entry, meaning never started or already
     * finished.
     */
    public Integer getDownloadProgress(String key) {
        return key == null ? null : (Integer) downloadProgress.get(key);
    }

    /**
     * Decides in order. A missing bean or name gives false, activeType -1 gives true, and the
     * saved preference flag gives true. Fonts defer to isFontDownloaded. Sticker types then
     * inspect their directory, and a positive result is cached in preferences so later calls stop
     * at the flag.
     */
    public static boolean isDownloaded(StickerPackInfo bean) {
        if (bean == null || bean.packageName == null) {
            return false;
        }
        String packageName = bean.packageName;
        if (bean.activeType == -1) {
            return true;
        }
        boolean isDownload = AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean("isDownloadedStickerPack_" + packageName, false);
        if (isDownload) {
            return true;
        }
        if (bean instanceof FontStickerPackInfo) {
            return isFontDownloaded((FontStickerPackInfo) bean);
        }

        String path = null;
        int minFileCount = 0;
        if (bean instanceof app.sticker3.StickerPack) {
            path = StoragePaths.stickerFilePath(packageName);
            minFileCount = 0;
        } else if (bean instanceof StickerPack) {
            path = StoragePaths.stickerPackFilePath(packageName);
            minFileCount = 1;
        }
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }
        String[] files = file.list();
        // For a StickerPack with a non-empty directory, info.json is checked first. Its list comes
        // from "stickers" of an object, or from "gifs" when "stickers" is absent. If the text is
        // not an object, the whole text is parsed as a bare array.
        if (bean instanceof StickerPack && files != null && files.length > 0) {
            File infoFile = new File(file, "info.json");
            File zipFile = new File(file, ".zip");
            if (infoFile.exists()) {
                String content = FileStreamWriter.readText(infoFile);
                if (content == null) {
                    return false;
                }
                JSONArray arr = null;
                try {
                    JSONObject object = new JSONObject(content);
                    arr = (object.has("stickers") ? object.optJSONArray("stickers") : object.optJSONArray("gifs"));
                } catch (JSONException e) {
                    try {
                        arr = new JSONArray(content);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                if (arr == null) {
                    Logger.log("CloudStoreManager", "校验文本：" + content);
                    AppUtils.recordCrash(new IllegalStateException("校验文件失败: " + bean.packageName));
                    return false;
                }

                // Every entry's image_file must appear in the listing with a nonzero length, and
                // the first miss ends the loop with false. Example: with three entries and the
                // second file absent, the loop stops at index 1. An empty array leaves fileExists
                // false, so the check falls through.
                boolean fileExists = false;
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject json = arr.optJSONObject(i);
                    String name = json.optString("image_file");
                    fileExists = false;
                    for (String fileItem : files) {
                        if (fileItem.equals(name)) {
                            File localFile = new File(file, fileItem);
                            long length = localFile.length();
                            fileExists = length > 0;
                            break;
                        }
                    }
                    if (!fileExists) {
                        break;
                    }
                }
                if (fileExists) {
                    AppPrefs.setDownloadedStickerPack(packageName, true);
                    return true;
                }
            }
            // When validation did not succeed and the downloaded .zip is still present, the zip is
            // extracted again. That result is returned without setting the preference flag.
            if (zipFile.exists()) {
                Logger.log("CloudStoreManager", "校验文件失败，重新解压");
                boolean isSuccess = FileUtils2.unzipFile(zipFile, zipFile.getParentFile());
                return isSuccess;
            }
        }
        // This is the fallback when info.json is absent or did not validate and no zip was
        // re-extracted. The number of files accepted by TmpFileFilter must exceed minFileCount.
        // That means at least 1 for app.sticker3.StickerPack and at least 2 for StickerPack.
        String[] tmpFiles = file.list(new TmpFileFilter());
        if (tmpFiles == null) {
            return false;
        }
        if (tmpFiles.length > minFileCount) {
            AppPrefs.setDownloadedStickerPack(packageName, true);
            return true;
        }
        return false;
    }

    /**
     * A null bean counts as downloaded. Otherwise the font directory must exist, be non-empty and
     * contain getFileName(). download writes to that name plus ".tmp", so only the bare name
     * counts here.
     */
    public static boolean isFontDownloaded(FontStickerPackInfo bean) {
        if (bean == null) {
            return true;
        }
        if (bean.activeType == -1) {
            return true;
        }
        String path = StoragePaths.fontFilePath(bean.packageName);
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }
        String[] files = file.list();
        if (files == null || files.length <= 0) {
            return false;
        }
        File fileNew = new File(file, bean.getFileName());
        return fileNew.exists();
    }

    /**
     * Starts a download for each portrait model whose file is missing. It marks an "old_"-prefixed
     * progress key at 0 so that isDownloading blocks a second start on the next call.
     */
    public void initPortraitModels() {
        if (!FileUtils.fileExists(portraitMattingModelPath)
                && !getInstance().isDownloading("old_portrait_matting_v5.1.model")) {
            getInstance().download(PortraitModelInfo.createPortraitInfo(false), false);
            getInstance().downloadProgress.put("old_portrait_matting_v5.1.model", 0);
        }
        if (!FileUtils.fileExists(portraitSegModelPath)
                && !getInstance().isDownloading("old_portrait_seg_v5.1.model")) {
            getInstance().downloadProgress.put("old_portrait_seg_v5.1.model", 0);
            getInstance().download(PortraitModelInfo.createPortraitInfo(true), false);
        }
    }

    public void initIfEmpty() {
        // Index 1 of the stack trace is the method that called initIfEmpty; it is logged to tell
        // callers apart.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Logger.log("dev", "initIfEmpty : " + caller.toString());
        WorkerTask.sDefaultExecutor.execute(new AdsInitTask(this, 1));
    }

    /**
     * A key counts as downloading when it has an entry other than -1, so 0 (just started or
     * pre-marked) counts.
     */
    public boolean isDownloading(String packageName) {
        Integer progress = getDownloadProgress(packageName);
        return !(progress == null || progress == -1);
    }

    /**
     * Refreshes the update config when online, and posts 240 instead when offline. It downloads
     * only when no config download is running and either no cached update_config.json exists or at
     * least 12 hours (43,200,000 ms) have passed since the last successful fetch.
     */
    public void checkUpdateConfig() {
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            handler.sendEmptyMessage(240);
        } else {
            final long lastUpdateConfigTime = AppPrefs.getPrefs(StickerApplication.getAppContext()).getLong("lastUpdateConfigTime", 0L);
            if (!configUpdating.get() && (!getLocalFile("update_config.json").exists() || System.currentTimeMillis() - lastUpdateConfigTime >= 12 * 60 * 60 * 1000)) {
                Logger.log("CloudStoreManager", "downloadUpdateConfig");
                configUpdating.set(true);
                String tmpPath = StickerApplication.getAppContext().getFileStreamPath("update_config.json.tmp").getAbsolutePath();
                WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(StoragePaths.updateConfigPath, tmpPath, new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete(String path) {
                        // The temporary file is parsed before it is moved. Invalid JSON therefore
                        // throws, leaves the cached config and timestamp untouched, and posts
                        // nothing. On success the file is moved to update_config.json, the time is
                        // stamped and message 17 runs the version checks. configUpdating is
                        // cleared on every path.
                        if (path != null) {
                            try {
                                File file = new File(path);
                                String content = FileStreamWriter.readText(file);
                                Logger.log("CloudStoreManager", "config = " + content);
                                JSONObject json = new JSONObject(content);
                                file.renameTo(getLocalFile("update_config.json"));

                                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putLong("lastUpdateConfigTime", System.currentTimeMillis()).apply();
                                handler.obtainMessage(17, json).sendToTarget();
                            } catch (Exception e) {
                                AppUtils.recordCrash(e);
                                e.printStackTrace();
                            }
                        }
                        configUpdating.set(false);
                    }

                    @Override
                    public void onFailed() {
                        configUpdating.set(false);
                    }
                }));
            }
        }
    }

    /**
     * Maps a bare name into the app's private files directory, where each cached JSON and its .tmp
     * download live.
     */
    public static File getLocalFile(String fileName) {
        return StickerApplication.getAppContext().getFileStreamPath(fileName);
    }

    /**
     * Replays the cached config through message 17 so saved versions are compared without a
     * network fetch. A missing file does nothing.
     */
    public void loadLocalUpdateConfig() {
        try {
            File file = getLocalFile("update_config.json");
            if (file.exists()) {
                String content = FileStreamWriter.readText(file);
                Logger.log("CloudStoreManager", "LocalUpdateConfig = " + content);
                JSONObject json = new JSONObject(content);
                handler.obtainMessage(17, json).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.recordCrash(e);
        }
    }

    /**
     * Downloads banner44.json when online and no banner download is flagged. A missing cached file
     * resets the saved version to 0, which makes the next message 17 check update unconditionally.
     * BannerUpdateCallback receives the finished temp file.
     */
    public static void updateServerBanner(CloudStoreManager manager) {
        Logger.log("CloudStoreManager", "updateServerStoreBanner");
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            manager.handler.sendEmptyMessage(240);
        } else {
            File file = getLocalFile("banner44.json");
            if (!file.exists()) {
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalBanner44PackageVersion", 0).apply();
            }
            if (!manager.bannerUpdating.get()) {
                manager.bannerUpdating.set(true);
                String tmpPath = StickerApplication.getAppContext().getFileStreamPath("banner44.json.tmp").getAbsolutePath();
                WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(StoragePaths.banner44Path, tmpPath, new BannerUpdateCallback(manager)));
            }
        }
    }

    /**
     * Rebuilds bannerItems from banner44.json. A kept entry with type -1 becomes topBanner instead
     * of a list item, and a later one replaces an earlier. Other kept entries have their images
     * preloaded through Glide. 145 reports state 4 success.
     */
    public void loadBanner() {
        try {
            File file = getLocalFile("banner44.json");
            String content = file.exists() ? FileStreamWriter.readText(file) : null;
            if (content == null) {
                addDefaultBanners();
                return;
            }

            JSONObject jsonObject = new JSONObject(content);
            int version = jsonObject.optInt("version");
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalBanner44PackageVersion", version).apply();

            JSONArray array = jsonObject.getJSONArray("items");
            int length = array.length();
            List<PromoBean> tmpBeans = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    PromoBean bean = PromoBean.fromJson(json);
                    if (appVersionCode >= bean.startVersion) {
                        if (bean.type == -1) {
                            topBanner = bean;
                        } else {
                            tmpBeans.add(bean);
                            Glide.with(StickerApplication.getAppContext()).load(StickerPackInfo.toAbsoluteUrl(bean.url)).preload();
                        }
                    }
                }
            }
            bannerItems.clear();
            bannerItems.addAll(tmpBeans);
            handler.sendEmptyMessage(145);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("CloudStoreManager", "loadServerStoreBanner 异常：" + e);
            AppUtils.recordCrash(new Throwable("loadServerStoreBannerList 异常：" + e.getMessage()));
        }
        addDefaultBanners();
    }

    /**
     * Same pattern as updateServerBanner for style.json, guarded by styleUpdating and handed to
     * StyleUpdateCallback.
     */
    public static void updateServerStyle(CloudStoreManager manager) {
        Logger.log("CloudStoreManager", "updateServerStoreStyle");
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            manager.handler.sendEmptyMessage(240);
        } else {
            File file = getLocalFile("style.json");
            if (!file.exists()) {
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalStylePackageVersion", 0).apply();
            }
            if (!manager.styleUpdating.get()) {
                manager.styleUpdating.set(true);
                String tmpPath = StickerApplication.getAppContext().getFileStreamPath("style.json.tmp").getAbsolutePath();
                WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(StoragePaths.stylePath, tmpPath, new StyleUpdateCallback(manager)));
            }
        }
    }

    /**
     * Rebuilds styleItems from style.json and preloads the icons of kept entries. 257 reports
     * state 5 success.
     */
    public void loadStyle() {
        try {
            File file = getLocalFile("style.json");
            String content = file.exists() ? (String) FileStreamWriter.readText(file) : null;
            if (content == null) return;
            JSONObject jsonObject = new JSONObject((String) content);
            int version = jsonObject.optInt("version");
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalStylePackageVersion", version).apply();
            JSONArray array = jsonObject.getJSONArray("content");
            int length = array.length();
            List<StyleBean> tmpBeans = new ArrayList<>();

            for (int i = 0; i < length; ++i) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    StyleBean bean = StyleBean.fromJson(json);
                    if (appVersionCode >= bean.startVersion) {
                        Glide.with(StickerApplication.getAppContext()).load(StickerPackInfo.toAbsoluteUrl(bean.iconUrl)).preload();
                        tmpBeans.add(bean);
                    }

                    // A StyleUnzipTask is queued for every parsed entry, including entries
                    // filtered out by startVersion.
                    WorkerTask.NETWORK_EXECUTOR.execute(new StyleUnzipTask(bean));
                }
            }

            styleItems.clear();
            styleItems.addAll(tmpBeans);
            handler.sendEmptyMessage(257);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("CloudStoreManager", "loadServerStoreStyle 异常：" + e);
            AppUtils.recordCrash(new Throwable("loadServerStoreStyleList 异常：" + e.getMessage()));
        }
    }

    /**
     * Prepares one style's package off the calling thread, running prepareZip first and then
     * isZipComplete. An incomplete result deletes the zip so that a later run starts afresh.
     * Failures are only logged.
     */
    public static final class StyleUnzipTask implements Runnable {
        public StyleBean bean;

        public StyleUnzipTask(StyleBean bean) {
            // Works on a new StyleBean built field by field from the given bean, so the task does
            // not use the caller's instance.
            this.bean = new StyleBean(bean.startVersion, bean.styleId, bean.name, bean.iconUrl, bean.type, bean.isNew, bean.activeType, bean.packageUrl, bean.packageVersion, bean.order, bean.isBottom);
        }

        @Override
        public final void run() {
            if (bean == null) return;
            if (bean.prepareZip()) {
                boolean isZipComplete = bean.isZipComplete();
                if (!isZipComplete) {
                    //解压失败了
                    File file = new File(bean.getZipPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    Logger.log("CloudStoreManager", "styleBean unZip failed:" + bean.styleId);
                }
            } else {
                Logger.log("CloudStoreManager", "styleBean downloadZip failed:" + bean.styleId);
            }

            // Clearing the reference after one run makes any repeated run return at the null
            // check.
            bean = null;
        }
    }

    /**
     * Same pattern as updateServerBanner for sticker_pack.json, guarded by stickerPackUpdating.
     */
    public static void updateServerStickerPack(CloudStoreManager manager) {
        Logger.log("CloudStoreManager", "updateServerStoreStickerPack");
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            manager.handler.sendEmptyMessage(240);
        } else {
            File file = getLocalFile("sticker_pack.json");
            if (!file.exists()) {
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalStickerPackPackageVersion", 0).apply();
            }
            if (!manager.stickerPackUpdating.get()) {
                manager.stickerPackUpdating.set(true);
                String tmpPath = StickerApplication.getAppContext().getFileStreamPath("sticker_pack.json.tmp").getAbsolutePath();
                WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(StoragePaths.tabStickerPackPath, tmpPath, new StickerPackUpdateCallback(manager)));
            }
        }
    }

    /**
     * Rebuilds stickerPackItems from sticker_pack.json, then refreshes the packs through
     * LoadPacksTask.
     */
    public void loadStickerPack() {
        try {
            File file = getLocalFile("sticker_pack.json");
            String content = file.exists() ? FileStreamWriter.readText(file) : null;
            if (content == null) return;

            JSONObject jsonObject = new JSONObject(content);
            int version = jsonObject.optInt("version");
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalStickerPackPackageVersion", version).apply();
            JSONArray array = jsonObject.getJSONArray("items");
            int length = array.length();
            ArrayList topList = new ArrayList<>();
            ArrayList bottomList = new ArrayList<>();
            ArrayList allPacks = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    StickerPackInfo bean = StickerPack.fromJson(json);
                    int currentAppVersion = appVersionCode;
                    int startVersion = bean.startVersion;
                    // startVersion values above 1000 are reduced the same way as appVersionCode.
                    // Example: 45012 becomes 45 and is kept if appVersionCode is at least 45.
                    if (startVersion > 1000) {
                        bean.startVersion = startVersion / 1000;
                    }
                    if (currentAppVersion >= bean.startVersion) {
                        // Only entries flagged showInHome are kept. top is checked before bottom,
                        // and anything else goes to the middle group.
                        if (bean.showInHome) {
                            if (bean.top) {
                                topList.add(bean);
                            } else if (bean.bottom) {
                                bottomList.add(bean);
                            } else {
                                allPacks.add(bean);
                            }
                        }
                    }
                }
            }

            // The middle group is shuffled only when AppUtils.loggingEnabled is false, so its file
            // order is kept while logging is on.
            if (!AppUtils.loggingEnabled) {
                Collections.shuffle(allPacks);
            }

            // The final order is the top group sorted by ItemOrderComparator, then the middle
            // group, then the bottom group sorted by ItemIndexComparator.
            Collections.sort(topList, new ItemOrderComparator());
            Collections.sort(bottomList, new ItemIndexComparator());

            stickerPackItems.clear();

            stickerPackItems.addAll(topList);
            stickerPackItems.addAll(allPacks);
            stickerPackItems.addAll(bottomList);
            // LoadPacksTask receives an array snapshot. When it calls back, the live
            // stickerPackItems list is sorted again with TypeComparator wrapped in
            // FallbackComparator, which can replace the order built above.
            new LoadPacksTask(new TabStickerCallback() {

                @Override
                public Context getContext() {
                    return StickerApplication.getAppContext();
                }

                @Override
                public void onStickerPacksLoaded(final List<StickerPack> packs) {
                    List<StickerPack> items = stickerPackItems;
                    if (items != null) {
                        TypeComparator compare = new TypeComparator<>();
                        FallbackComparator fallback = new FallbackComparator<>(compare);
                        if (items.size() > 1) {
                            Collections.sort(items, fallback);
                        }
                    }
                }
            }).execute(stickerPackItems.toArray(new StickerPack[0]));

            // Now that the list is filled, a fetchAll deferred for lack of network passes its
            // first condition and can run.
            if (pendingLoad) {
                fetchAll();
            }
            handler.sendEmptyMessage(129);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("CloudStoreManager", "loadServerStoreStickerPackList 异常：" + e);
            AppUtils.recordCrash(new Throwable("loadServerStoreStickerPackList 异常：" + e.getMessage()));
        }
    }

    /**
     * Same pattern for font.json, except that the saved font version is not reset here; loadFont
     * resets it when the file is missing.
     */
    public static void updateServerFont(CloudStoreManager manager) {
        Logger.log("CloudStoreManager", "updateServerStoreFont");
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            manager.handler.sendEmptyMessage(240);
        } else {
            if (!manager.fontUpdating.get()) {
                manager.fontUpdating.set(true);
                String tmpPath = StickerApplication.getAppContext().getFileStreamPath("font.json.tmp").getAbsolutePath();
                WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(StoragePaths.fontPackPath, tmpPath, new FontUpdateCallback(manager)));
            }
        }
    }

    /**
     * Rebuilds fontItems and fontPacks from font.json. Errors are only printed and not passed to
     * recordCrash.
     */
    public void loadFont() {
        try {
            File file = getLocalFile("font.json");
            String content;
            if (file.exists()) {
                content = FileStreamWriter.readText(file);
            } else {
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalFontPackageVersion", 0).apply();
                content = null;
            }
            if (content == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject((String) content);
            int version = jsonObject.optInt("version");
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalFontPackageVersion", version).apply();
            JSONArray array = jsonObject.getJSONArray("items");
            int length = array.length();
            List<StickerPackInfo> tmpBeans = new ArrayList<>();
            List<FontStickerPackInfo> tmpDldFonts = new ArrayList<>();

            for (int i = 0; i < length; i++) {
                JSONObject json = array.optJSONObject(i);
                if (json == null) continue;
                FontStickerPackInfo bean = new FontStickerPackInfo(json);
                // showInTab reflects the local font files at load time.
                bean.showInTab = isFontDownloaded(bean);
                int currentAppVersion = appVersionCode;
                bean.startVersion = bean.startVersion > 1000 ? bean.startVersion / 1000 : bean.startVersion;
                if (currentAppVersion >= bean.startVersion) {
                    // Entries with activeType -1 are left out of both lists. Other kept entries go
                    // into fontItems, and only those already downloaded with activeType other than
                    // 2 also go into fontPacks. Example: a downloaded font with activeType 2
                    // appears in fontItems only.
                    if (bean.activeType == -1) {
                        continue;
                    }

                    tmpBeans.add(bean);
                    if (bean.activeType == 2 || !isFontDownloaded(bean)) {
                        continue;
                    }
                    tmpDldFonts.add(bean);
                }
            }

            // KindComparator and KindComparator2, both given 0, order the two lists before they
            // replace the shared ones. Message 49 then reports state 2 success.
            Collections.sort(tmpBeans, new KindComparator(0));
            Collections.sort(tmpDldFonts, new KindComparator2(0));
            fontItems.clear();
            fontPacks.clear();
            fontItems.addAll(tmpBeans);
            fontPacks.addAll(tmpDldFonts);
            handler.obtainMessage(49).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateServerSticker(CloudStoreManager manager) {
        Logger.log("CloudStoreManager", "updateServerStoreSticker");
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            manager.handler.sendEmptyMessage(240);
        } else {
            File file = getLocalFile("sticker.json");
            if (!file.exists()) {
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalStickerPackageVersion", 0).apply();
            }
            if (!manager.stickerUpdating.get()) {
                manager.stickerUpdating.set(true);
                String tmpPath = StickerApplication.getAppContext().getFileStreamPath("sticker.json.tmp").getAbsolutePath();
                WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(StoragePaths.androidStickerPackPath, tmpPath, new StickerUpdateCallback(manager)));
            }
        }
    }

    /**
     * Rebuilds stickerPacks from sticker.json. It keeps entries whose startVersion allows this app
     * and whose showInTab is set, then posts 113 for state 0 success.
     */
    public void loadSticker() {
        try {
            File file = getLocalFile("sticker.json");
            String content = file.exists() ? FileStreamWriter.readText(file) : null;
            if (content == null) return;

            JSONObject jsonObject = new JSONObject((String) content);
            int version = jsonObject.optInt("version");
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalStickerPackageVersion", version).apply();
            JSONArray array = jsonObject.getJSONArray("items");
            int length = array.length();
            // Unlike the other loaders, this one clears the shared list before parsing and fills
            // it entry by entry. A failure partway through leaves the entries added until then.
            stickerPacks.clear();

            for (int i = 0; i < length; ++i) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    StickerCollection bean = StickerCollection.fromJson(json);

                    if (appVersionCode >= bean.startVersion && bean.showInTab) {
                        stickerPacks.add(bean);
                        for (app.sticker3.StickerPack pack3 : (ArrayList<app.sticker3.StickerPack>) bean.packs) {
                        }
                    }
                }
            }

            handler.sendEmptyMessage(113);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as updateServerBanner for textitem_diversity_bg.json, guarded by
     * textItemBgUpdating.
     */
    public static void updateServerTextItemDiversityBg(CloudStoreManager manager) {
        Logger.log("CloudStoreManager", "updateServerStoreTextItemDiversityBg");
        if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
            manager.handler.sendEmptyMessage(240);
        } else {
            File file = getLocalFile("textitem_diversity_bg.json");
            if (!file.exists()) {
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("LocalTextItemDiversityBgPackageVersion", 0).apply();
            }
            if (!manager.textItemBgUpdating.get()) {
                manager.textItemBgUpdating.set(true);
                String tmpPath = StickerApplication.getAppContext().getFileStreamPath("textitem_diversity_bg.json.tmp").getAbsolutePath();
                WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(StoragePaths.textItemPath, tmpPath, new TextItemBgUpdateCallback(manager)));
            }
        }
    }

    /**
     * Events are keyed by package name, downloadName or a group key, and downloadCallback delivers
     * them on the main looper.
     */
    public interface DownloadListener {
        void onDownloadStart(String key);

        void onDownloadProgress(int percent, String key);

        void onDownloadSuccess(String key);

        void onDownloadFailed(String key);
    }

    /**
     * onStateChanged receives the state codes the handler maps from its messages. -1 means
     * offline, 0 stickers, 2 fonts, 3 sticker packs, 4 banners, 5 styles and 6 text-item
     * backgrounds.
     */
    public interface ProgressListener {
        void onStateChanged(int type, boolean changed);
    }

    public interface StateListener {
        void onLoaded();

        void onFailed();
    }

    /**
     * Iterates the live list while holding its lock, as iteration over a synchronizedList
     * requires. Adding or removing a progress listener inside onStateChanged makes the iterator
     * throw ConcurrentModificationException. The catch below swallows that exception, and the
     * remaining listeners are skipped.
     */
    public static void notifyListeners(CloudStoreManager provider, int state, boolean success) {
        try {
            List<ProgressListener> listeners = provider.progressListeners;
            synchronized (listeners) {
                for (ProgressListener progressListener : provider.progressListeners) {
                    if (progressListener != null) {
                        progressListener.onStateChanged(state, success);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
