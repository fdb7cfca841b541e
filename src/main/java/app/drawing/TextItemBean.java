/*
 * Holds one text-sticker template: size, padding, font, text colour, shadow, border and gradient
 * settings, plus TextStyle entries with their own position, font, size and colours.
 * JsonParser.fromJson builds it from a JSON object and fills defaults for absent keys.
 * downloadBackground picks a route from packageUrl: empty means only the font is needed, a .zip
 * goes through downloadPackage and unzipAndVerify, and any other URL is saved as bg plus its image
 * suffix. Every route uses the same item folder, StoragePaths.textItemFilePath(itemId), which
 * findBgPath, findFontFile and findShaderPath later scan. resolveFontPath fills fontPath and
 * fontInfo as a cache, so those fields change after construction.
 */
package app.drawing;

import cloudstore.CloudStoreManager;
import cloudstore.StoragePaths;

import zaltavik.ui.FileUtils;
import zaltavik.ui.FileUtils2;
import zaltavik.ui.FontManager;
import zaltavik.ui.StickerFilePaths;

import app.api.ProgressListener;
import app.api.RetrofitUtil;
import app.font.FontBean;
import app.image.Logger;
import app.image.WorkerTask;
import app.model3.FontStickerPackInfo;
import parcel.StringConcat;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;


import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TextItemBean {
    public final String itemId;
    public final int order;
    public final int startVersion;
    public final int activeType;
    public final boolean isHot;
    public final int hotOrder;
    public final String bgUrl;
    public final int width;
    public final int height;
    public final int minPaddingLeft;
    public final int minPaddingTop;
    public final int minPaddingRight;
    public final int minPaddingBottom;
    public final String packageUrl;
    public final String fontName; // 字体名称
    public final String textColor; // 字体颜色
    public final int textSize; // 字体大小
    public final String text; // 文本
    public final int rotate; // 角度
    public final int textAlpha; // 文字透明度
    public final boolean isBold; // 是否加粗
    public final boolean isItalic; // 是否斜体
    public final boolean isUnderline; // 是否加下划线
    public final boolean isMiddleLine; // 是否加删除线
    public final int letterSpacing; // 字间距
    public final int lineSpacing; // 行间距
    public final int lineSpacingAdd;
    public final String shadowColor; // 阴影颜色
    public final double shadowAlpha; // 阴影透明度
    public final int shadowDegree; // 阴影角度
    public final int shadowOffsetX;
    public final int shadowOffsetY;
    public final List<String> shadowGradientColors; // 阴影渐变色
    public final String borderColor; // 描边颜色
    public final int borderWidthProgress; // 描边宽度
    public final List<String> borderGradientColors; // 描边渐变色
    public final List<String> textColors; // 文本渐变色
    public final boolean isHorizontal;
    public final String alignment;
    public final List<TextStyle> textItems;
    /**
     * Set to -1 by the constructor; nothing in this class reads or changes it afterwards.
     */
    public int cacheIndex;
    // cached result of resolveFontPath()
    public String fontPath;
    /**
     * Filled by resolveFontPath, together with fontPath, when the font matched through its
     * FontStickerPackInfo; null until then. downloadBackground hands it to CloudStoreManager when
     * the font file is missing.
     */
    public FontStickerPackInfo fontInfo;

    /**
     * The lists are stored as given, not copied, so the caller and the bean share them; copy() is
     * the way to get independent lists. cacheIndex starts at -1 and fontPath at "", which
     * resolveFontPath reads as not yet resolved.
     */
    public TextItemBean(String itemId, int order, int startVersion, int activeType, boolean isHot, int hotOrder, String bgUrl, int width, int height, int minPaddingLeft, int minPaddingTop, int minPaddingRight, int minPaddingBottom, String packageUrl, String fontName, String textColor, int textSize, String text, int rotate, int textAlpha, boolean isBold, boolean isItalic, boolean isUnderline, boolean isMiddleLine, int letterSpacing, int lineSpacing, int lineSpacingAdd, String shadowColor, double shadowAlpha, int shadowDegree, int shadowOffsetX, int shadowOffsetY, ArrayList shadowGradientColors, String borderColor, int borderWidthProgress, ArrayList borderGradientColors, ArrayList textColors, boolean isHorizontal, String alignment, ArrayList textItems) {
        this.itemId = itemId;
        this.order = order;
        this.startVersion = startVersion;
        this.activeType = activeType;
        this.isHot = isHot;
        this.hotOrder = hotOrder;
        this.bgUrl = bgUrl;
        this.width = width;
        this.height = height;
        this.minPaddingLeft = minPaddingLeft;
        this.minPaddingTop = minPaddingTop;
        this.minPaddingRight = minPaddingRight;
        this.minPaddingBottom = minPaddingBottom;
        this.packageUrl = packageUrl;
        this.fontName = fontName;
        this.textColor = textColor;
        this.textSize = textSize;
        this.text = text;
        this.rotate = rotate;
        this.textAlpha = textAlpha;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.isMiddleLine = isMiddleLine;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.lineSpacingAdd = lineSpacingAdd;
        this.shadowColor = shadowColor;
        this.shadowAlpha = shadowAlpha;
        this.shadowDegree = shadowDegree;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;
        this.shadowGradientColors = shadowGradientColors;
        this.borderColor = borderColor;
        this.borderWidthProgress = borderWidthProgress;
        this.borderGradientColors = borderGradientColors;
        this.textColors = textColors;
        this.isHorizontal = isHorizontal;
        this.alignment = alignment;
        this.textItems = textItems;
        this.cacheIndex = -1;
        this.fontPath = "";
    }

    /**
     * Unpacks the zip into its own folder and tries a second time if the first unzip fails. On
     * success the zip is deleted and onResult gets true. After two failures the zip and the whole
     * item folder are removed, so the next downloadPackage finds no folder and downloads again,
     * and onResult gets false. The callback runs on the calling thread before this method returns.
     */
    public static void unzipAndVerify(File file, Function1<? super Boolean, Unit> onResult) {
        if (FileUtils2.unzipFile(file, file.getParentFile())) {
            file.delete();
            onResult.invoke(Boolean.TRUE);
        } else if (FileUtils2.unzipFile(file, file.getParentFile())) {
            file.delete();
            onResult.invoke(Boolean.TRUE);
        } else {
            Logger.warn("textItemDiversityBgBean", "unZipFile fail  try again");
            file.delete();
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                // delete the whole item folder, deepest entries first
                FileWalkDirection order = FileWalkDirection.BOTTOM_UP;
                Iterator<File> iterator = FilesKt.walk(parentDir, order).iterator();
                boolean allDeleted = true;
                while (iterator.hasNext()) {
                    File child = iterator.next();
                    allDeleted = (child.delete() || !child.exists()) && allDeleted;
                }
            }

            onResult.invoke(Boolean.FALSE);
        }
    }

    /**
     * Returns a bean with fresh lists for the three colour lists and a new TextStyle for each
     * style, so changing the copy's lists leaves this bean untouched; the strings inside are
     * shared, as String is immutable. The cache fields are not carried over: the copy starts with
     * cacheIndex -1, fontPath "" and fontInfo null, so its font is resolved again on first use.
     */
    public final TextItemBean copy() {
        ArrayList<String> shadowColorsCopy = new ArrayList<>(this.shadowGradientColors);
        ArrayList<String> borderColorsCopy = new ArrayList<>(this.borderGradientColors);
        ArrayList<String> textColorsCopy = new ArrayList<>(this.textColors);
        List<TextStyle> styles = this.textItems;
        // collectionSizeOrDefault returns the list's own size here, because a List is a
        // Collection; 10 is only the fallback for other iterables.
        ArrayList<TextStyle> stylesCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(styles, 10));

        for (TextStyle style : styles) {
            stylesCopy.add(new TextStyle(style.x, style.y, style.font, style.textSize, style.textColor, style.borderColor, style.borderWidthProgress));
        }

        return new TextItemBean(this.itemId, this.order, this.startVersion, this.activeType, this.isHot, this.hotOrder, this.bgUrl, this.width, this.height, this.minPaddingLeft, this.minPaddingTop, this.minPaddingRight, this.minPaddingBottom, this.packageUrl, this.fontName, this.textColor, this.textSize, this.text, this.rotate, this.textAlpha, this.isBold, this.isItalic, this.isUnderline, this.isMiddleLine, this.letterSpacing, this.lineSpacing, this.lineSpacingAdd, this.shadowColor, this.shadowAlpha, this.shadowDegree, this.shadowOffsetX, this.shadowOffsetY, shadowColorsCopy, this.borderColor, this.borderWidthProgress, borderColorsCopy, textColorsCopy, this.isHorizontal, this.alignment, stylesCopy);
    }

    /**
     * Makes sure the item's assets are on disk and reports through onResult, true when they are
     * ready. retryCount is the number of extra attempts after the first, so 2 allows up to three
     * downloads. In the zip and image branches, async true queues the work on
     * WorkerTask.CPU_EXECUTOR and this method returns without calling onResult. async false runs
     * everything, retries included, on the calling thread.
     */
    public final void downloadBackground(int retryCount, ProgressListener progressListener, boolean async, Function1<? super Boolean, Unit> onResult) {
        String url = this.packageUrl;
        if (url.length() == 0) {
            // no package: only the font has to be available
            if (!TextUtils.isEmpty(this.resolveFontPath())) {
                File fontFile = new File(this.resolveFontPath());
                if (!fontFile.exists()) {
                    // The font is requested with the same async flag, using the fontInfo that
                    // resolveFontPath stored.
                    CloudStoreManager.getInstance().download(this.fontInfo, async);
                }
            }

            // Reports true at once, without waiting for the font download and also when no font
            // name is set at all.
            onResult.invoke(Boolean.TRUE);
        } else if (StringsKt.endsWith(url, ".zip", false)) {
            if (async) {
                // OwnerCallback receives this bean and the same arguments; onResult is not called
                // on this path here.
                WorkerTask.CPU_EXECUTOR.execute(new OwnerCallback(this, retryCount, progressListener, onResult));
            } else {
                this.downloadPackage(retryCount, progressListener, onResult);
            }
        } else {
            File itemDir = new File(StoragePaths.textItemFilePath(this.itemId));
            String extension = ".jpg";
            // A non-empty item folder counts as done if any file in it ends in .webp, .png or
            // .jpg. Otherwise the background is downloaded again.
            if (itemDir.exists()) {
                File[] files = itemDir.listFiles();
                if (files != null && files.length != 0) {
                    boolean hasImage = false;
                    File[] children = itemDir.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (StringsKt.endsWith(child.getName(), ".webp", false)
                                    || StringsKt.endsWith(child.getName(), ".png", false)
                                    || StringsKt.endsWith(child.getName(), ".jpg", false)) {
                                hasImage = true;
                            }
                        }
                    }

                    // Only suffixes are checked, not the bg name, so a folder that holds, say,
                    // just shader.png also counts as ready.
                    if (hasImage) {
                        onResult.invoke(Boolean.TRUE);
                        return;
                    }
                }
            }

            // The saved file keeps the URL's image suffix. A URL ending in none of the three is
            // saved as "bg.jpg".
            if (StringsKt.endsWith(url, ".webp", false)) {
                extension = ".webp";
            } else if (StringsKt.endsWith(url, ".png", false)) {
                extension = ".png";
            } else if (!StringsKt.endsWith(url, ".jpg", false)) {
                extension = ".jpg";
            }

            if (async) {
                // DownloadRetry gets the chosen suffix, the item folder and the retry budget; this
                // call returns at once.
                WorkerTask.CPU_EXECUTOR.execute(new DownloadRetry(this, extension, progressListener, onResult, retryCount, async, itemDir));
            } else {
                CoroutineScope scope = RetrofitUtil.scope;
                // The target is the item folder plus "/bg" and the suffix. For example, a URL
                // ending in ".png" is saved as ".../bg.png", which is one of the names findBgPath
                // looks for. The boolean result decides whether to report, retry or give up.
                if (RetrofitUtil.downloadFile(url, StoragePaths.textItemFilePath(this.itemId) + "/bg" + extension, progressListener)) {
                    onResult.invoke(Boolean.TRUE);
                } else if (retryCount > 0) {
                    Logger.warn("textItemDiversityBgBean", "download fail  try again");
                    // The retry re-enters downloadBackground with one attempt fewer, so the folder
                    // check above runs again first. async is false on this path, so the retry also
                    // runs inline.
                    this.downloadBackground(retryCount - 1, progressListener, async, onResult);
                } else {
                    // Clearing the folder after the last failure keeps a partly written bg file
                    // from passing the suffix check on the next call.
                    FileUtils.deleteRecursively(itemDir.getPath());
                    onResult.invoke(Boolean.FALSE);
                }
            }
        }
    }

    /**
     * Ensures the package is downloaded and unpacked into the item folder and runs on the calling
     * thread. Each path ends in exactly one onResult call, either here or inside unzipAndVerify. A
     * folder with two or more entries, or with a single entry whose name does not end in .zip, is
     * reported true without any download.
     */
    public final void downloadPackage(int retryCount, ProgressListener progressListener, Function1<? super Boolean, Unit> onResult) {
        File itemDir = new File(StoragePaths.textItemFilePath(this.itemId));
        if (itemDir.exists()) {
            File[] files = itemDir.listFiles();
            if (files != null && files.length != 0) {
                // already unpacked unless the folder holds only the zip itself
                files = itemDir.listFiles();
                if (files == null || files.length != 1) {
                    onResult.invoke(Boolean.TRUE);
                    return;
                }

                files = itemDir.listFiles();
                if (files == null) {
                    onResult.invoke(Boolean.TRUE);
                    return;
                }

                // For example, a folder that holds only package.zip gets past these checks, and
                // the code below unzips that file instead of downloading it again.
                File onlyFile = files[0];
                if (onlyFile == null) {
                    onResult.invoke(Boolean.TRUE);
                    return;
                }

                String name = onlyFile.getName();
                if (name == null || !StringsKt.endsWith(name, ".zip", false)) {
                    onResult.invoke(Boolean.TRUE);
                    return;
                }
            }
        }

        File zipFile = new File(StringConcat.concat(StoragePaths.textItemFilePath(this.itemId), "/package.zip"));
        // A non-empty package.zip from an earlier run is unzipped directly; a zero-length one
        // counts as absent and is downloaded over.
        if (zipFile.exists() && zipFile.length() != 0L) {
            unzipAndVerify(zipFile, onResult);
        } else {
            CoroutineScope scope = RetrofitUtil.scope;
            String zipPath = zipFile.getPath();
            if (RetrofitUtil.downloadFile(this.packageUrl, zipPath, progressListener)) {
                unzipAndVerify(zipFile, onResult);
            } else if (retryCount > 0) {
                Logger.warn("textItemDiversityBgBean", "download fail  try again");
                // Each retry repeats the folder check before downloading, with one attempt fewer;
                // at zero onResult gets false.
                this.downloadPackage(retryCount - 1, progressListener, onResult);
            } else {
                onResult.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * Returns the absolute path of bg.webp, bg.png or bg.jpg in the item folder, or "" if the
     * folder is missing, empty or holds none of them. Names must match exactly, as in the "/bg"
     * plus suffix target of downloadBackground. File.listFiles gives no guaranteed order, so when
     * several of these exist the one returned can vary.
     */
    public final String findBgPath() {
        File itemDir = new File(StoragePaths.textItemFilePath(this.itemId));
        if (itemDir.exists()) {
            File[] files = itemDir.listFiles();
            if (files != null && files.length != 0) {
                files = itemDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().equals("bg.webp") || file.getName().equals("bg.png") || file.getName().equals("bg.jpg")) {
                            return file.getAbsolutePath();
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Maps fontName to a font file path by scanning the fonts FontManager lists for the app
     * context. An empty fontName gives "" before the cache is consulted. A non-empty cached
     * fontPath is returned without scanning.
     */
    public final String resolveFontPath() {
        String name = this.fontName;
        if (name.length() == 0) {
            return "";
        } else if (!TextUtils.isEmpty(this.fontPath)) {
            return this.fontPath;
        } else {
            for (FontBean font : FontManager.getFonts(StickerApplication.getAppContext())) {
                if (font != null) {
                    FontStickerPackInfo info = font.fontInfo;
                    // A font without pack info matches when its own path equals fontName. That
                    // path is returned but not cached, so every call scans the list again.
                    if (info == null && Intrinsics.areEqual(font.fontPath, name)) {
                        return font.fontPath;
                    }

                    // A pack font matches on its file name. Its path comes from
                    // StickerFilePaths.getFontPath, and both path and info are cached for later
                    // calls and for downloadBackground.
                    if (info != null && Intrinsics.areEqual(info.getFileName(), name)) {
                        String path = StickerFilePaths.getFontPath(info);
                        this.fontPath = path;
                        this.fontInfo = info;
                        return path;
                    }
                }
            }

            // Nothing is cached on a miss, so a font added later can still be found by a later
            // call.
            return "";
        }
    }

    /**
     * Returns the absolute path of the first entry in the item folder whose name ends in .ttf or
     * .otf. Unlike findBgPath and findShaderPath, it returns null rather than "" when nothing is
     * found, so callers need a null check.
     */
    public final String findFontFile() {
        File itemDir = new File(StoragePaths.textItemFilePath(this.itemId));
        if (itemDir.exists()) {
            File[] files = itemDir.listFiles();
            if (files != null && files.length != 0) {
                File[] children = itemDir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        if (StringsKt.endsWith(child.getName(), ".ttf", false)
                                || StringsKt.endsWith(child.getName(), ".otf", false)) {
                            return child.getAbsolutePath();
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Uses the same scan as findBgPath, but looks for shader.webp, shader.png or shader.jpg;
     * returns "" when none is present.
     */
    public final String findShaderPath() {
        File itemDir = new File(StoragePaths.textItemFilePath(this.itemId));
        if (itemDir.exists()) {
            File[] files = itemDir.listFiles();
            if (files != null && files.length != 0) {
                files = itemDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().equals("shader.webp") || file.getName().equals("shader.png") || file.getName().equals("shader.jpg")) {
                            return file.getAbsolutePath();
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Builds a top-to-bottom gradient from textColors over the given height. It returns null when
     * isHorizontal is set or the list is empty.
     */
    public final LinearGradient createTextGradient(float width, float height) {
        boolean horizontal = this.isHorizontal;
        if (horizontal) {
            return null;
        } else if (this.textColors.isEmpty()) {
            return null;
        } else {
            List<String> colors = this.textColors;
            if (colors.size() == 1) {
                // A single colour is doubled into a solid two-stop gradient, because positions
                // divide by the size minus one, which would be 0 for one colour.
                colors = CollectionsKt.listOf(colors.get(0), colors.get(0));
            }
            float[] positions = new float[colors.size()];
            int size = colors.size();
            for (int index = 0; index < size; index++) {
                // Positions are spread evenly: three colours give 0, 0.5 and 1.
                positions[index] = (float) index / (colors.size() - 1);
            }

            // horizontal is false here, since the true case returned above, so the gradient runs
            // from (0,0) to (0,height).
            float endX = horizontal ? width : 0.0F;
            float endY = horizontal ? 0.0F : height;
            ArrayList<Integer> colorValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
            for (String color : colors) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as "" from an empty JSON entry.
                colorValues.add(Integer.valueOf(Color.parseColor(color)));
            }

            // REPEAT tiles the gradient again beyond height instead of stretching the last colour.
            return new LinearGradient(0.0F, 0.0F, endX, endY, CollectionsKt.toIntArray(colorValues), positions, Shader.TileMode.REPEAT);
        }
    }

    /**
     * Turns one item JSON object into a TextItemBean.
     */
    public static final class JsonParser {
        /**
         * Missing keys take org.json's opt defaults, 0, "" or false, except where an explicit
         * default is passed: textSize 34, textAlpha 1, shadowAlpha 1.0, shadowDegree 50, shadow
         * offsets 10 and alignment "center". Absent arrays give empty lists. Any exception leaves
         * through rethrow unchanged and unchecked.
         */
        public static TextItemBean fromJson(JSONObject json) {
            try {
                ArrayList<TextStyle> textItems = new ArrayList<>();
                JSONArray textItemsArray = json.optJSONArray("textItems");
                if (textItemsArray != null) {
                    int length = textItemsArray.length();
                    for (int index = 0; index < length; index++) {
                        // getJSONObject throws JSONException if an element is not an object, which
                        // aborts the whole item.
                        JSONObject itemJson = textItemsArray.getJSONObject(index);
                        int x = itemJson.optInt("x");
                        int y = itemJson.optInt("y");
                        String font = itemJson.optString("font");
                        int textSize = itemJson.optInt("textSize");
                        String textColor = itemJson.optString("textColor");
                        String borderColor = itemJson.optString("borderColor");
                        int borderWidthProgress = itemJson.optInt("borderWidthProgress");
                        textItems.add(new TextStyle(x, y, font, textSize, textColor, borderColor, borderWidthProgress));
                    }
                }

                ArrayList<String> textColors = new ArrayList<>();
                JSONArray textColorsArray = json.optJSONArray("textColors");
                if (textColorsArray != null) {
                    int length = textColorsArray.length();
                    for (int index = 0; index < length; index++) {
                        // optString turns non-string elements, such as numbers, into their text
                        // form.
                        textColors.add(textColorsArray.optString(index));
                    }
                }

                ArrayList<String> shadowGradientColors = new ArrayList<>();
                JSONArray shadowColorsArray = json.optJSONArray("shadowGradientColors");
                if (shadowColorsArray != null) {
                    int length = shadowColorsArray.length();
                    for (int index = 0; index < length; index++) {
                        shadowGradientColors.add(shadowColorsArray.optString(index));
                    }
                }

                ArrayList<String> borderGradientColors = new ArrayList<>();
                JSONArray borderColorsArray = json.optJSONArray("borderGradientColors");
                if (borderColorsArray != null) {
                    int length = borderColorsArray.length();
                    for (int index = 0; index < length; index++) {
                        borderGradientColors.add(borderColorsArray.optString(index));
                    }
                }

                // The JSON key "id" becomes itemId, and "font" below becomes fontName.
                String id = json.optString("id");
                int order = json.optInt("order");
                int startVersion = json.optInt("startVersion");
                int activeType = json.optInt("activeType");
                boolean isHot = json.optBoolean("isHot");
                int hotOrder = json.optInt("hotOrder");
                String bgUrl = json.optString("bgUrl");
                int width = json.optInt("width");
                int height = json.optInt("height");
                // The short keys minPaddingL, T, R and B map to left, top, right and bottom.
                int minPaddingLeft = json.optInt("minPaddingL");
                int minPaddingTop = json.optInt("minPaddingT");
                int minPaddingRight = json.optInt("minPaddingR");
                int minPaddingBottom = json.optInt("minPaddingB");
                String packageUrl = json.optString("packageUrl");
                String font = json.optString("font");
                String textColor = json.optString("textColor");
                int textSize = json.optInt("textSize", 34);
                String text = json.optString("text");
                int rotate = json.optInt("rotate");
                int textAlpha = json.optInt("textAlpha", 1);
                boolean isBold = json.optBoolean("isBold");
                boolean isItalic = json.optBoolean("isItalic");
                boolean isUnderline = json.optBoolean("isUnderline");
                boolean isMiddleLine = json.optBoolean("isMiddleLine");
                int letterSpacing = json.optInt("letterSpacing");
                int lineSpacing = json.optInt("lineSpacing");
                int lineSpacingAdd = json.optInt("lineSpacingAdd");
                String shadowColor = json.optString("shadowColor");
                double shadowAlpha = json.optDouble("shadowAlpha", 1.0D);
                int shadowDegree = json.optInt("shadowDegree", 50);
                int shadowOffsetX = json.optInt("shadowOffsetX", 10);
                int shadowOffsetY = json.optInt("shadowOffsetY", 10);
                String borderColor = json.optString("borderColor");
                int borderWidthProgress = json.optInt("borderWidthProgress");
                boolean isHorizontal = json.optBoolean("isHorizontal");
                String alignment = json.optString("alignment", "center");
                return new TextItemBean(id, order, startVersion, activeType, isHot, hotOrder, bgUrl, width, height, minPaddingLeft, minPaddingTop, minPaddingRight, minPaddingBottom, packageUrl, font, textColor, textSize, text, rotate, textAlpha, isBold, isItalic, isUnderline, isMiddleLine, letterSpacing, lineSpacing, lineSpacingAdd, shadowColor, shadowAlpha, shadowDegree, shadowOffsetX, shadowOffsetY, shadowGradientColors, borderColor, borderWidthProgress, borderGradientColors, textColors, isHorizontal, alignment, textItems);
            } catch (Throwable throwable) {
                // rethrow never returns; the throw keyword only satisfies the compiler's flow
                // check.
                throw rethrow(throwable);
            }
        }

        // rethrows checked JSON exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased at runtime, so no ClassCastException arises, and
            // the original exception, with its stack trace, propagates as it is.
            throw (T) thrown;
        }
    }
}
