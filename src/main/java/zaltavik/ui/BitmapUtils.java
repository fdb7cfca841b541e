/*
 * Two bitmap helpers. One centres a bitmap, scaled down but never up, on a new transparent bitmap
 * of fixed size. The other re-encodes at lower quality in steps until the bytes fit a size limit,
 * then writes them to a path.
 */
package zaltavik.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;

import app.image.Logger;
import debug.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    /**
     * Returns null for a zero-width or zero-height source. Otherwise it returns a new canvasWidth
     * by canvasHeight bitmap and does not modify the source.
     */
    public static Bitmap fitBitmapToCanvas(int canvasWidth, int canvasHeight, Bitmap bitmap) {
        // 检查 bitmap 的高度和宽度是否为零
        if (bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            return null;
        }

        // 计算缩放比例
        float scaleFactor = 1.0f * canvasWidth / bitmap.getWidth();
        float heightScale = 1.0f * canvasHeight / bitmap.getHeight();
        // The smaller ratio keeps the whole image inside the canvas, and the cap at 1 stops
        // enlargement. Example: canvas 1000x500 and bitmap 2000x500 give ratios 0.5 and 1.0, so
        // 0.5, and the image is drawn 1000x250 at left 0, top 125.
        scaleFactor = Math.min(scaleFactor, heightScale);
        scaleFactor = Math.min(scaleFactor, 1.0f);

        // 计算缩放后的高度、宽度、左边距和上边距
        int scaledWidth = (int) (bitmap.getWidth() * scaleFactor);
        int scaledHeight = (int) (bitmap.getHeight() * scaleFactor);
        int offsetTop = (canvasHeight - scaledHeight) / 2;
        int marginLeft = (canvasWidth - scaledWidth) / 2;
        int marginTop = (offsetTop < 0) ? 0 : offsetTop;
        marginLeft = (marginLeft < 0) ? 0 : marginLeft;

        // 创建新的 Bitmap
        Bitmap newBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        newBitmap.setHasAlpha(true);

        // 创建 Canvas
        Canvas canvas = new Canvas(newBitmap);

        // 绘制 bitmap 到 Canvas
        Rect destRect = new Rect(marginLeft, marginTop, scaledWidth + marginLeft, scaledHeight + marginTop);
        // A null source rect draws the whole bitmap into destRect; pixels outside it stay
        // transparent.
        canvas.drawBitmap(bitmap, null, destRect, null);

        // 返回新的 Bitmap
        return newBitmap;
    }
    /**
     * The quality argument is a byte limit, not a compression quality. Nothing happens when the
     * bitmap is null or the device runs API 24 or 25.
     */
    public static void saveBitmapToFile(Bitmap bitmap, int quality, Bitmap.CompressFormat format, String path){
        if (bitmap != null && Build.VERSION.SDK_INT != 25 && Build.VERSION.SDK_INT != 24) {

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int qua=100;
            FileOutputStream fileOutputStream=null;
            do {

                outputStream.reset();
                bitmap.compress(format, qua, outputStream);
                final StringBuilder sb = new StringBuilder();
                DebugLog.log(sb.append("SaveBitmapToFile : quality=").append(qua).append(" size=").append(outputStream.size()).toString());
                qua -= 10;

            } while (qua >= 0 && outputStream.size() > quality);
            // Recycled before the file is written, so callers must not draw this bitmap after the
            // call.
            bitmap.recycle();

            FileUtils.ensureDirectory(path);

            try {

                File file=new File(path);
                if (file.exists()){
                    file.delete();
                }
                file.createNewFile();
                fileOutputStream = new FileOutputStream(file);
                outputStream.writeTo(fileOutputStream);
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                DebugLog.log("saveBitmapToFile Exception = "+path+" "+e);
                Logger.warn("NewBitmapUtil", "创建贴纸失败-" + path+"  ：" + e.getLocalizedMessage());
            }finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fileOutputStream!=null){
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }



    }
}
