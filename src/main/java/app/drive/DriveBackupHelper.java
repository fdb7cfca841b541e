/*
 * Backs up and restores the app's sticker settings through the Google Drive REST API, and finds,
 * creates, lists and measures Drive folders. One Drive client is built from the account credential
 * in the constructor and shared by every call. The activity supplies the files directory and
 * shared preferences, and launches the consent screen with request code 256 when a call needs
 * re-authorization. Preferences go up as an encoded JSON file through uploadPreferencesBackup and
 * uploadFile, and come back through downloadFile and restorePreferences. Folder sizes come from
 * findFolder, then listFilesInFolder, then a recursive walk over child folder ids.
 */
package app.drive;

import zaltavik.ui.AppUtils;
import app.content.ContentDecoder;
import app.ui.base.StickerPackManager;
import parcel.StringConcat;
import storage.FileStreamWriter;
import app.image.Logger;
import app.image.ScaleUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity;

import android.app.Activity;
import android.content.Intent;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.About;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DriveBackupHelper {
    public final Activity activity;
    public final Drive drive;

    public DriveBackupHelper(BackupActivity backupActivity, GoogleAccountCredential googleAccountCredential) {
        this.activity = backupActivity;
        // The "drive.root_url" setting points the client at another Drive server (a local one).
        Drive driveBuild = new Drive.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), googleAccountCredential).setRootUrl(System.getProperty("drive.root_url", Drive.DEFAULT_ROOT_URL)).setApplicationName(backupActivity.getString(R.string.app_name)).build();
        Intrinsics.checkNotNullExpressionValue(driveBuild, "build(...)");
        this.drive = driveBuild;
    }

    // Sums the sizes of all files below a local folder, recursing into sub-folders.
    public static long getLocalFolderSize(java.io.File folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // listFiles returns null when the path is not a directory or cannot be read, so such a
        // folder counts as 0. For example, a folder holding a 10-byte file and a sub-folder with a
        // 5-byte file gives 15.
        java.io.File[] files = folder.listFiles();
        long size = 0L;
        if (files != null) {
            for (java.io.File file : files) {
                size += file.isDirectory() ? getLocalFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Looks the folder up by name, then adds the sizes of its direct files and, through
     * sumFolderSizeById, those of every nested folder. Files whose size field is absent add 0.
     */
    public final long getDriveFolderSize(String folderName) {
        File fileFindFolder = findFolder(folderName);
        long driveFolderSize = 0L;
        // An empty name, a folder that isn't found, an auth failure or any other lookup error
        // makes findFolder return null, which gives 0 here.
        if (fileFindFolder == null) {
            return 0L;
        }
        String id = fileFindFolder.getId();
        // After a timeout, findFolder returns a File with no id, so that case also ends here as 0.
        if (id == null) {
            return 0L;
        }
        try {
            Iterator<File> it = listFilesInFolder(id).iterator();
            while (it.hasNext()) {
                File next = it.next();
                // A sub-folder is measured by its id, not by looking up its name again.
                if (Intrinsics.areEqual(next.getMimeType(), "application/vnd.google-apps.folder")) {
                    driveFolderSize += sumFolderSizeById(next.getId());
                } else {
                    Long size = next.getSize();
                    driveFolderSize += size != null ? size.longValue() : 0L;
                }
            }
        } catch (Exception e) {
            Logger.log("GoogleDriveBackupHelper", "获取文件夹大小失败: " + e.getMessage());
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder("文件夹 ");
        sb.append(folderName);
        sb.append(" 总大小: ");
        sb.append(driveFolderSize);
        sb.append(" byte");
        Logger.log("GoogleDriveBackupHelper", sb.toString());
        return driveFolderSize;
    }

    /**
     * Writes the Drive file with this id into the local file. Returns true on success and false on
     * any failure, which is logged.
     */
    public final boolean downloadFile(java.io.File file, String fileId) {
        FileOutputStream outputStream = null;
        try {
            try {
                // Opening the stream creates or truncates the local file, so a failed download can
                // leave an empty or partial file behind.
                outputStream = new FileOutputStream(file);
                Drive.Files files = this.drive.files();
                Drive.Files.Get get = files.get(fileId);
                // Only mimeType and name are fetched first, to decide how the content is
                // downloaded.
                File fileExecute = get.setFields("mimeType, name").execute();
                get.getMediaHttpDownloader().setDirectDownloadEnabled(true);
                // Google Docs, Sheets and Slides files have no stored bytes to fetch, so they are
                // exported as PDF. Every other type is downloaded as it is.
                if (CollectionsKt.listOf(new String[]{"application/vnd.google-apps.document", "application/vnd.google-apps.spreadsheet", "application/vnd.google-apps.presentation"}).contains(fileExecute.getMimeType())) {
                    Drive.Files.Export export = files.export(fileId, "application/pdf");
                    export.executeMediaAndDownloadTo(outputStream);
                } else {
                    get.executeMediaAndDownloadTo(outputStream);
                }
                outputStream.flush();
                outputStream.close();
                return true;
            } catch (Exception e) {
                Logger.log("GoogleDriveBackupHelper", "下载文件失败: " + e.getMessage());
                e.printStackTrace();
                return false;
            }
        } finally {
            // The finally block also closes the stream on the failure path; an error while closing
            // is only logged and does not change the result.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e2) {
                    Logger.log("GoogleDriveBackupHelper", "关闭输出流失败: " + e2.getMessage());
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Serializes every entry of the sticker_prefs shared preferences to JSON and encodes it with
     * ContentDecoder, keyed by that same name. It writes the result to sticker_prefs.json in the
     * app's files directory and uploads it into the given folder. Returns the created file
     * carrying only its id, an empty File on a timeout, or null on any other failure, which is
     * also passed to AppUtils.recordCrash.
     */
    public final File uploadPreferencesBackup(String folderId) {
        Activity activity = this.activity;
        try {
            java.io.File file = new java.io.File(activity.getFilesDir(), "sticker_prefs.json");
            // Mode 0 is Context.MODE_PRIVATE.
            String json = new JSONObject(activity.getSharedPreferences("sticker_prefs", 0).getAll()).toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            FileStreamWriter.writeStream(file, new java.io.ByteArrayInputStream(ContentDecoder.encode(json, "sticker_prefs").getBytes(Charsets.UTF_8)));
            return uploadFile("application/json", folderId, file);
        } catch (SocketTimeoutException e) {
            Logger.log("GoogleDriveBackupHelper", "创建文件夹超时: " + e.getMessage());
            return new File();
        } catch (Exception e2) {
            Logger.log("GoogleDriveBackupHelper", "备份文件失败: " + e2.getMessage());
            AppUtils.recordCrash(e2);
            return null;
        }
    }

    public final File findFolder(String folderName) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        // An empty name returns null before any request is made.
        if (folderName.length() == 0) {
            Logger.log("GoogleDriveBackupHelper", "文件夹名称为空");
            return null;
        }
        String strConcat = StringConcat.concat("mimeType = 'application/vnd.google-apps.folder' and name = '", folderName, "' and trashed = false");
        try {
            // Only id and modifiedTime are requested, so the returned File carries nothing else.
            List<File> files = this.drive.files().list().setQ(strConcat).setSpaces("drive").setFields("files(id, modifiedTime)").execute().getFiles();
            // If several non-trashed folders share the name, the last one in the listing is used.
            // When none is found, or the list is absent, the result is null.
            File file = files != null ? (files.isEmpty() ? null : files.get(files.size() - 1)) : null;
            return file;
        } catch (UserRecoverableAuthIOException e) {
            Logger.log("GoogleDriveBackupHelper", "需要重新授权: " + e.getMessage());
            Intent intent = e.getIntent();
            this.activity.startActivityForResult(intent, 256);
            return null;
        } catch (SocketTimeoutException e2) {
            e2.printStackTrace();
            return new File();
        } catch (Exception e3) {
            Logger.log("GoogleDriveBackupHelper", "检查文件夹是否存在时出错: " + e3.getMessage());
            e3.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a folder, under parentId when one is given, and returns the new folder's id. IO
     * errors other than the two caught below propagate to the caller.
     */
    public final String createFolder(Activity activity, String folderName, String parentId) throws IOException {
        File file = new File();
        file.setName(folderName);
        file.setMimeType("application/vnd.google-apps.folder");
        if (parentId != null) {
            file.setParents(ScaleUtilsKt.singletonListOf(parentId));
        }
        try {
            return this.drive.files().create(file).setFields("id").execute().getId();
        } catch (UserRecoverableAuthIOException e) {
            // Consent is launched only through the activity passed in, not through the field;
            // without an activity the call just returns null.
            if (activity == null) {
                return null;
            }
            activity.startActivityForResult(e.getIntent(), 256);
            return null;
        } catch (SocketTimeoutException e2) {
            Logger.log("GoogleDriveBackupHelper", "创建文件夹超时: " + e2.getMessage());
            return "1";
        }
    }

    /**
     * Reads the account's storage quota and returns true once usage has reached or passed the
     * limit. A missing limit becomes -1 and never counts as exceeded, and a missing usage counts
     * as 0. For example, limit 100 with usage 100 gives true, and usage 99 gives false. Request
     * errors propagate.
     */
    public final boolean isQuotaExceeded() throws IOException {
        About.StorageQuota storageQuota = this.drive.about().get().setFields("storageQuota").execute().getStorageQuota();
        Long limit = storageQuota.getLimit();
        long jLongValue = limit != null ? limit.longValue() : -1L;
        Long usage = storageQuota.getUsage();
        long jLongValue2 = usage != null ? usage.longValue() : 0L;
        Logger.logAtLevel(3, "DriveQuota", new StringBuilder("Limit: ").append(jLongValue).append(", Usage: ").append(jLongValue2).toString());
        return (jLongValue == -1 || jLongValue2 < jLongValue) ? false : true;
    }

    /**
     * Lists every non-trashed folder named OwnStickerMaker_Backup, with only ids filled in. Unlike
     * findFolder, all matches come back. Returns null after an auth failure, once the consent
     * screen is launched with code 256, or after any other error.
     */
    public final List<File> listBackupFiles() {
        String strConcat = "OwnStickerMaker_Backup";
        if (strConcat.length() == 0) {
            Logger.log("GoogleDriveBackupHelper", "文件夹名称为空");
            return null;
        }
        try {
            FileList fileListExecute = this.drive.files().list().setQ("mimeType = 'application/vnd.google-apps.folder' and name = '" + strConcat + "' and trashed = false").setSpaces("drive").setFields("files(id)").execute();
            return fileListExecute.getFiles();
        } catch (UserRecoverableAuthIOException e) {
            Logger.log("GoogleDriveBackupHelper", "需要重新授权: " + e.getMessage());
            Intent intent = e.getIntent();
            this.activity.startActivityForResult(intent, 256);
            return null;
        } catch (Exception e2) {
            Logger.log("GoogleDriveBackupHelper", "检查文件夹是否存在时出错: " + e2.getMessage());
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Does the same summing as getDriveFolderSize but starts from a folder id. The recursion is as
     * deep as the folders are nested. Errors propagate to getDriveFolderSize, which catches them.
     */
    private long sumFolderSizeById(String folderId) throws IOException {
        long size = 0L;
        for (File child : listFilesInFolder(folderId)) {
            if (Intrinsics.areEqual(child.getMimeType(), "application/vnd.google-apps.folder")) {
                size += sumFolderSizeById(child.getId());
            } else {
                Long childSize = child.getSize();
                size += childSize != null ? childSize.longValue() : 0L;
            }
        }
        return size;
    }

    public final List<File> listFilesInFolder(String folderId) throws IOException {
        // Lists only the direct children. Every page of results is read by following the page
        // token.
        List<File> files = new java.util.ArrayList<>();
        String pageToken = null;
        do {
            // size and mimeType are requested because both size walkers need them; trashed
            // children are left out.
            FileList fileListExecute = this.drive.files().list().setQ("'" + folderId + "' in parents and trashed=false").setFields("nextPageToken, files(id, name, size, mimeType)").setPageToken(pageToken).execute();
            List<File> page = fileListExecute.getFiles();
            // A page without a files list fails this check and throws.
            Intrinsics.checkNotNullExpressionValue(page, "getFiles(...)");
            files.addAll(page);
            pageToken = fileListExecute.getNextPageToken();
        } while (pageToken != null);
        return files;
    }

    /**
     * Restores sticker pack names from a preferences backup file. A missing or empty file returns
     * false, and so does text that does not parse as JSON. Errors from decoding propagate as the
     * declared crypto and IO exceptions.
     */
    public final boolean restorePreferences(java.io.File file) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        if (!file.exists()) {
            return false;
        }
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(charset, "charset");
        // Reads the whole file as UTF-8 in 8192-character chunks. closeFinally closes the reader
        // on both the normal path and the failure path.
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String string;
        try {
            StringWriter stringWriter = new StringWriter();
            char[] cArr = new char[8192];
            int i = inputStreamReader.read(cArr);
            while (i >= 0) {
                stringWriter.write(cArr, 0, i);
                i = inputStreamReader.read(cArr);
            }
            string = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        } catch (Throwable th) {
            CloseableKt.closeFinally(inputStreamReader, th);
            throw th;
        }
        CloseableKt.closeFinally(inputStreamReader, null);
        String strDecode = string;
        if (strDecode.length() == 0) {
            Logger.log("GoogleDriveBackupHelper", "JSON文件内容为空: " + file.getName());
            return false;
        }
        // Text that starts with { and ends with } is used as plain JSON, so {"x":1} skips
        // decoding. Any other text is decoded with ContentDecoder, keyed by sticker_prefs.
        if (!StringsKt.startsWith(strDecode, "{", false) || !StringsKt.endsWith(strDecode, "}", false)) {
            strDecode = ContentDecoder.decode(strDecode, "sticker_prefs");
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(strDecode);
        } catch (JSONException e) {
            Logger.log("GoogleDriveBackupHelper", "JSON解析失败: " + e.getMessage());
        }
        if (jSONObject == null) {
            return false;
        }
        Iterator<String> itKeys = jSONObject.keys();
        Intrinsics.checkNotNullExpressionValue(itKeys, "keys(...)");
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            // Only the sticker_pack_name entry is applied, and other keys are ignored. Its value,
            // a JSON array in string form, holds objects whose a and b strings go to putPackName.
            // A malformed entry throws JSONException out of the method.
            if (Intrinsics.areEqual(next, "sticker_pack_name")) {
                JSONArray jSONArray = new JSONArray(jSONObject.get(next).toString());
                int length = jSONArray.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                    String string2 = jSONObject2.getString("a");
                    String string3 = jSONObject2.getString("b");
                    StickerPackManager.getInstance(this.activity).putPackName(string2, string3);
                }
            }
        }
        // Persisting and registerUriMatcher run after all names are put, and also when no
        // sticker_pack_name key was present; the method then returns true.
        Activity activity = this.activity;
        StickerPackManager.getInstance(activity).persist(activity);
        StickerPackManager.getInstance(activity).getClass();
        StickerPackManager.registerUriMatcher(activity);
        return true;
    }

    /**
     * Uploads the local file under its own name, into folderId when one is given, with the given
     * MIME type. Direct upload sends the content in a single request rather than in resumable
     * chunks. The returned File holds only the id, and errors propagate.
     */
    public final File uploadFile(String mimeType, String folderId, java.io.File file) throws IOException {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        File file2 = new File();
        file2.setName(file.getName());
        if (folderId != null) {
            file2.setParents(ScaleUtilsKt.singletonListOf(folderId));
        }
        FileContent fileContent = new FileContent(mimeType, file);
        Drive.Files.Create createMetadata = this.drive.files().create(file2, fileContent);
        Drive.Files.Create createMediaContent = createMetadata.setFields("id");
        MediaHttpUploader mediaHttpUploader = createMediaContent.getMediaHttpUploader();
        mediaHttpUploader.setDirectUploadEnabled(true);
        return (File) createMediaContent.execute();
    }
}
