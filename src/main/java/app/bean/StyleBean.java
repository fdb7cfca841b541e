/*
 * Describes a downloadable style parsed from JSON and manages its package on disk at
 * baseDir/.style/<name>/<name>.zip. prepareZip downloads or refreshes that zip by comparing a
 * locally stored version with packageVersion. isZipComplete checks whether the folder is already
 * populated and unzips the package into it if not. getPreviewPaths lists the extracted .webp
 * files, so previews appear only after extraction has run. All three first use isWithinStyleDir to
 * confirm that the package folder resolves inside the .style directory.
 */
package app.bean;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import cloudstore.StoragePaths;

import app.api.RetrofitUtil;
import app.settings.AppPrefs;
import kotlinx.coroutines.CoroutineScope;

import zaltavik.ui.FileUtils;
import zaltavik.ui.FileUtils2;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 样式
 */
public final class StyleBean implements Serializable {
    public final int startVersion;
    public final String styleId;
    public final String name;
    public final String iconUrl;
    public final int order;
    public final boolean isNew;
    public final int activeType;
    public final String packageUrl;
    public final int packageVersion;
    public final int type;
    public final boolean isBottom;
    /**
     * The only mutable field; it is left out of equals and hashCode, so selecting a style never
     * changes its identity.
     */
    public boolean selected;

    /**
     * Throws at once if styleId, name, iconUrl or packageUrl is null, which lets hashCode call
     * hashCode on them safely.
     */
    public StyleBean(int startVersion, String styleId, String name, String iconUrl, int order, boolean isNew, int activeType, String packageUrl, int packageVersion, int type, boolean isBottom) {
        Intrinsics.checkNotNullParameter(styleId, "styleId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(packageUrl, "packageUrl");
        this.startVersion = startVersion;
        this.styleId = styleId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.order = order;
        this.isNew = isNew;
        this.activeType = activeType;
        this.packageUrl = packageUrl;
        this.packageVersion = packageVersion;
        this.type = type;
        this.isBottom = isBottom;
    }

    @NonNull
    public static StyleBean fromJson(@NonNull JSONObject json) {
        // Missing keys give "" for strings and 0 or false for the rest; fromJson never fails on
        // absent fields.
        int startVersion = json.optInt("startVersion");
        String styleId = json.optString("styleId");
        Intrinsics.checkNotNullExpressionValue(styleId, "optString(...)");
        String name = json.optString("name");
        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
        String iconUrl = json.optString("iconUrl");
        Intrinsics.checkNotNullExpressionValue(iconUrl, "optString(...)");
        int order = json.optInt("order");
        boolean isNew = json.optBoolean("isNew");
        int activeType = json.optInt("activeType");
        String packageUrl = json.optString("packageUrl");
        Intrinsics.checkNotNullExpressionValue(packageUrl, "optString(...)");
        return new StyleBean(
            startVersion, styleId, name, iconUrl, order, isNew, activeType, packageUrl,
            json.optInt("packageVersion"),
            json.optInt("type"),
            json.optBoolean("isBottom", false)
        );
    }

    /**
     * Returns false without any download if the folder falls outside .style. If the folder has
     * more than one entry and the stored version is at least packageVersion, it returns true with
     * no network use. Otherwise it clears the folder and downloads, and falls through to at most
     * two further attempts. Example: no stored version (default 1), packageVersion 2 and 13
     * entries, so the folder is cleared and the zip is fetched again.
     */
    public boolean prepareZip() {
        String zipUrl = this.packageUrl;
        File destFile = new File(getZipPath());
        if (!isWithinStyleDir(destFile)) {
            return false;
        }
        if (!destFile.exists()) {
            // The zip's folder; the zip itself is written by the download.
            destFile.getParentFile().mkdirs();
        }
        File parentDir = destFile.getParentFile();
        String styleName = parentDir != null ? parentDir.getName() : null;
        int localVersion = AppPrefs.getPrefs(StickerApplication.getAppContext())
            .getInt(styleName + "_StylePackageZipVersion", 1);
        File fileOrDirectory = destFile.getParentFile();
        File[] localFiles = fileOrDirectory != null ? fileOrDirectory.listFiles() : null;
        // A folder that cannot be listed counts as having zero entries, which sends control
        // straight to the download.
        int localFileCount = (localFiles == null ? new File[0] : localFiles).length;
        int remoteVersion = this.packageVersion;
        String styleId = this.styleId;
        // More than one entry means something besides the zip itself is present, such as extracted
        // files.
        if (localFileCount > 1) {
            if (localVersion >= remoteVersion) {
                return true;
            }
            File siblingDir = destFile.getParentFile();
            Intrinsics.checkNotNull(siblingDir);
            boolean allDeleted = true;
            File[] siblings = siblingDir.listFiles();
            Intrinsics.checkNotNull(siblings);
            for (File fileOrDirectory2 : siblings) {
                // Deleting a non-empty subdirectory returns false, so allDeleted then turns false
                // while the loop still tries every other entry.
                allDeleted &= fileOrDirectory2.delete();
            }
            // If any deletion failed, the code skips this download and reaches the download
            // attempts that follow.
            if (allDeleted) {
                CoroutineScope scope = RetrofitUtil.scope;
                String destPath = destFile.getPath();
                Intrinsics.checkNotNullExpressionValue(destPath, "getPath(...)");
                boolean downloadSuccess = RetrofitUtil.downloadFile(zipUrl, destPath, null);
                if (downloadSuccess) {
                    // The new version is recorded only after a successful download, so a failed
                    // attempt leaves the old version in place.
                    AppPrefs.setStyleZipVersion(remoteVersion, styleId);
                    return true;
                }
            }
        }
        CoroutineScope scope = RetrofitUtil.scope;
        String destPath = destFile.getPath();
        Intrinsics.checkNotNullExpressionValue(destPath, "getPath(...)");
        boolean downloadSuccess = RetrofitUtil.downloadFile(zipUrl, destPath, null);
        if (downloadSuccess) {
            AppPrefs.setStyleZipVersion(remoteVersion, styleId);
            return true;
        }
        destPath = destFile.getPath();
        Intrinsics.checkNotNullExpressionValue(destPath, "getPath(...)");
        // A second and final attempt; its outcome becomes the return value.
        boolean retrySuccess = RetrofitUtil.downloadFile(zipUrl, destPath, null);
        if (retrySuccess) {
            AppPrefs.setStyleZipVersion(remoteVersion, styleId);
        }
        return retrySuccess;
    }

    @NonNull
    public ArrayList<String> getPreviewPaths() {
        ArrayList<String> emptyOrPaths = new ArrayList<>();
        File zipDir = new File(getZipPath());
        if (!zipDir.exists() || !isWithinStyleDir(zipDir)) {
            for (int i = 0; i < 12; i++) {
                emptyOrPaths.add("");
            }
            return emptyOrPaths;
        }
        File extractDir = zipDir.getParentFile();
        File[] files = extractDir != null ? extractDir.listFiles() : null;
        if (files == null) {
            files = new File[0];
        }
        if (files.length > 6) {
            for (File file : files) {
                String fileName = file.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                // The match is case-sensitive, so a name ending in ".WEBP" is skipped.
                if (StringsKt.endsWith(fileName, ".webp", false))
                    emptyOrPaths.add(file.getPath());
            }
        } else {
            for (int i = 0; i < 12; i++) {
                emptyOrPaths.add("");
            }
        }
        return emptyOrPaths;
    }

    @NonNull
    public String getZipPath() {
        String storionePath = StoragePaths.baseDir;
        String styleName = this.name;
        return storionePath + "/.style/" + styleName + "/" + styleName + ".zip";
    }

    /**
     * Twelve or more entries count as complete without unzipping. Otherwise it unzips into the
     * zip's own folder and tries once more on failure. If both attempts fail, it deletes the whole
     * style folder, zip included, so the next prepareZip finds zero entries and downloads afresh.
     */
    public boolean isZipComplete() {
        File zipFile = new File(getZipPath());
        if (!zipFile.exists() || !isWithinStyleDir(zipFile)) {
            return false;
        }
        File extractedDir = zipFile.getParentFile();
        File[] children = extractedDir != null ? extractedDir.listFiles() : null;
        if (children == null) {
            children = new File[0];
        }
        if (children.length >= 12) {
            return true;
        }
        boolean unzipSuccess = FileUtils2.unzipFile(zipFile, zipFile.getParentFile());
        if (unzipSuccess) {
            return true;
        }
        unzipSuccess = FileUtils2.unzipFile(zipFile, zipFile.getParentFile());
        if (unzipSuccess) {
            return true;
        } else {
            File parentDir = zipFile.getParentFile();
            FileUtils.deleteRecursively(parentDir != null ? parentDir.getPath() : "");
            return false;
        }
    }

    private static boolean isWithinStyleDir(File zipFile) {
        try {
            // The trailing separator stops a sibling folder such as ".styleX" from passing the
            // prefix test.
            String base = new File(StoragePaths.baseDir + "/.style").getCanonicalPath() + File.separator;
            File dir = zipFile.getParentFile();
            // Canonical paths resolve ".." segments and symbolic links before the comparison; any
            // I/O error counts as outside.
            return dir != null && dir.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Compares every field except selected.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StyleBean)) return false;
        StyleBean other = (StyleBean) obj;
        if (this.startVersion != other.startVersion) return false;
        if (!Intrinsics.areEqual(this.styleId, other.styleId)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.iconUrl, other.iconUrl)) return false;
        if (this.order != other.order) return false;
        if (this.isNew != other.isNew) return false;
        if (this.activeType != other.activeType) return false;
        if (!Intrinsics.areEqual(this.packageUrl, other.packageUrl)) return false;
        if (this.packageVersion != other.packageVersion) return false;
        if (this.type != other.type) return false;
        return this.isBottom == other.isBottom;
    }

    public int hashCode() {
        int result = this.startVersion;
        // Calling hashCode directly is safe because the constructor rejects null strings.
        result = 31 * result + this.styleId.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.iconUrl.hashCode();
        result = 31 * result + this.order;
        result = 31 * result + Boolean.hashCode(this.isNew);
        result = 31 * result + this.activeType;
        result = 31 * result + this.packageUrl.hashCode();
        result = 31 * result + this.packageVersion;
        result = 31 * result + this.type;
        result = 31 * result + Boolean.hashCode(this.isBottom);
        return result;
    }

    public String toString() {
        return "StyleBean(startVersion=" + this.startVersion + ", styleId=" + this.styleId + ", name=" + this.name + ", iconUrl=" + this.iconUrl + ", order=" + this.order + ", isNew=" + this.isNew + ", activeType=" + this.activeType + ", packageUrl=" + this.packageUrl + ", packageVersion=" + this.packageVersion + ", type=" + this.type + ", isBottom=" + this.isBottom + ")";
    }
}
