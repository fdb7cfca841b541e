/*
 * Decodes images from files, assets, resources and content URIs at reduced size, and crops,
 * rotates, scales and re-compresses bitmaps. Decoding uses two passes: a bounds-only decode reads
 * the dimensions, a power-of-2 sample size is computed from them, then the real decode runs, with
 * OutOfMemoryError handled by garbage collection and retrying at a coarser sample size. Rotation
 * and scaling go through transformBitmap, which sizes its output from the matrix-mapped source
 * bounds and recycles its input whenever it returns a different bitmap. So a caller may keep using
 * a bitmap it passed in only if that same object came back. Every method is static and the class
 * holds no state.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片处理工具类
 */
public final class ImageUtils {

    /**
     * 将裁剪后透明地带剪除
     *
     * @return 裁剪后的图
     */
    public static Bitmap cropTransparentBorder(Bitmap source) {
        // 需要裁剪的边框
        Rect cropRect = new Rect();

        // Only ARGB_8888 bitmaps are scanned; any other config leaves cropRect as an empty rect,
        // so the source is returned unchanged further down.
        if (source.getConfig() == Bitmap.Config.ARGB_8888) { // 有Alpha通道
            int w = source.getWidth();
            int h = source.getHeight();
            int size = w * h;

            try {
                // 逐像素扫描，获取不透明像素所在范围的矩形
                int minX = w;
                int minY = h;
                int maxX = -1;
                int maxY = -1;

                // A full copy of the pixels is held here, four bytes each (a 2000x2000 bitmap
                // needs 16 MB). If that allocation fails, the catch nulls cropRect and the source
                // comes back uncropped.
                int[] pixels = new int[size];
                source.getPixels(pixels, 0, w, 0, 0, w, h);

                for (int i = 0; i < h; i++) {
                    for (int j = 0; j < w; j++) {

                        // The alpha is the top byte of the packed ARGB int. Alpha of 80 or less
                        // counts as transparent, so faint semi-transparent edges are trimmed along
                        // with fully clear ones.
                        int alpha = ((pixels[i * w + j] >> 24) & 0xFF);

                        if (alpha > 80) {
                            // A bound pair with max below min is taken as unset, so the first opaque
                            // pixel seeds both bounds.
                            if (maxX < minX) {
                                maxX = minX = j;
                            } else {
                                if (j < minX) {
                                    minX = j;
                                }
                                if (j > maxX) {
                                    maxX = j;
                                }
                            }

                            if (maxY < minY) {
                                maxY = minY = i;
                            } else {
                                if (i < minY) {
                                    minY = i;
                                }
                                if (i > maxY) {
                                    maxY = i;
                                }
                            }

                        }

                    }
                }

                // right and bottom are exclusive, one past the last opaque column and row.
                cropRect.left = minX;
                cropRect.top = minY;
                cropRect.right = maxX + 1;
                cropRect.bottom = maxY + 1;

            } catch (OutOfMemoryError e) {
                cropRect = null;
                Logger.log("ImageUtils", "calcBitmapNoAlphaBox occur OOM !");
            }
        }

        int w = source.getWidth();
        int h = source.getHeight();
        // An empty rect returns the source rather than a zero-size bitmap. This happens with a
        // fully transparent image.
        if (cropRect != null && !cropRect.isEmpty() && cropRect.right <= w && cropRect.bottom <= h) {
            return Bitmap.createBitmap(source, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        }

        return source;
    }

    /**
     * Calculates the power-of-2 sample size used when decoding a rescaled bitmap.
     */
    public static int calcInSampleSize(int maxWidth, int maxHeight, int width, int height) {
        // Example: a 4000x3000 image with a 1000x1000 limit gives halves of 2000 and 1500. A
        // sample size of 1 leaves 2000 > 1000, so it doubles to 2. Then 1000 and 750 pass, and the
        // result is 2, decoding to 2000x1500. The decoded image can therefore stay up to twice the
        // limit on a side.
        int inSampleSize = 1;

        // A zero or negative limit means "no limit", so no downsampling is done.
        if (maxWidth <= 0 || maxHeight <= 0) {
            return 1;
        }

        if (height > maxHeight || width > maxWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Double inSampleSize until both halved dimensions divided by it
            // fit within the requested height and width.
            while ((halfHeight / inSampleSize) > maxHeight
                    || (halfWidth / inSampleSize) > maxWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Unlike calcInSampleSize, this tests the full dimensions, so the decoded size fits inside the
     * limits. For the same 4000x3000 image and 1000x1000 limit it doubles past 2 to 4 and decodes
     * to 1000x750.
     */
    public static int calcInSampleSizeStrict(int maxWidth, int maxHeight, int width, int height) {
        int inSampleSize = 1;

        if (maxWidth <= 0 || maxHeight <= 0) {
            return 1;
        }

        if (height > maxHeight || width > maxWidth) {
            {
                // Double inSampleSize until both dimensions divided by it
                // fit within the requested height and width.
                while ((height / inSampleSize) > maxHeight
                        || (width / inSampleSize) > maxWidth) {
                    inSampleSize *= 2;
                }
            }
        }

        return inSampleSize;
    }

    public static Bitmap compressToMaxSize(Bitmap bitmap, int maxSize, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quantity = 100;

        // The first encode at quality 100 measures whether any reduction is needed at all.
        bitmap.compress(format, quantity, baos);
        // When the quality-100 encode is already under maxSize, the caller's own bitmap object is
        // returned. On every other path a freshly decoded bitmap is returned and the input is left
        // as it was. A first size exactly equal to maxSize skips the loop below and is decoded
        // from the quality-100 bytes.
        if (baos.size() < maxSize) {
            return bitmap;
        }
        int options = quantity;
        // Quality steps down 95, 90, … 5 and finally 1. The loop stops at the first encode not
        // above maxSize, or after quality 1 even if that is still too large.
        while (baos.size() > maxSize && options > 1) {
            baos.reset();
            if (options <= 5) {
                options = 1;
            } else {
                options = options - 5;//每次都减少5
            }
            bitmap.compress(format, options, baos);//这里压缩options%，把压缩后的放到baos中
        }
        byte[] bytes = baos.toByteArray();

        // Decoding the re-encoded bytes gives a bitmap that shows the compression artifacts of the
        // chosen quality.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 根据文件路径读取图片，并按一定的缩放比例读取到内存
     */
    public static Pair compressImageFile(int expectedWidth, int expectedHeight, String bitmapPath) {
        // Read the input bitmap size
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated. The same options object is then reused for the real decode.
        BitmapFactory.decodeFile(bitmapPath, opts);

        Logger.log("compressImage", "压缩前图片大小：" + "x " + opts.outWidth + "y: " + opts.outHeight);

        int inputSize = Math.max(opts.outWidth, opts.outHeight);

        // Calculate the optimal sample size to read from disk.
        opts.inJustDecodeBounds = false;
        // The sample size stays on opts, so the retry below and the scale calculation both read it
        // from there.
        opts.inSampleSize = calcInSampleSize(expectedWidth, expectedHeight, opts.outWidth, opts.outHeight);

        Bitmap dest = null;

        try {
            dest = BitmapFactory.decodeFile(bitmapPath, opts);
        } catch (OutOfMemoryError error) {
            // first OOM, warn and retry by reducing origin image size
            Logger.log("compressImage", "OutOfMemoryError");
            // Halving the targets gives a sample size at least as large as before. A target of 1
            // halves to 0, which calcInSampleSize answers with 1. A second OutOfMemoryError from
            // this decode is not caught and propagates to the caller.
            opts.inSampleSize = calcInSampleSize(expectedWidth / 2, expectedHeight / 2, opts.outWidth, opts.outHeight);
            System.gc();
            dest = BitmapFactory.decodeFile(bitmapPath, opts);
        }

        // Read after any retry, so the reported scale matches the sample size actually used for
        // the decode.
        int s = opts.inSampleSize;
        // Create the InputStream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // If decoding returned null, nothing is written, and the returned stream is empty while
        // the scale is still reported.
        if (dest != null) {
            dest.compress(Bitmap.CompressFormat.JPEG, 80, baos);

            Logger.log("compressImage", "压缩后图片大小：" + "x " + dest.getWidth() + "y: " + dest.getHeight());

            dest.recycle();
        }

        if (s < 1) {
            s = 1;
        }
        // Example: a sample size of 4 gives a scale of 0.25, the factor from original coordinates
        // to the decoded image.
        float scale = 1 / (float) s;

        Logger.log("compressImage", "图片缩小倍数：" + s + "图片缩放比例：" + scale);
        return new Pair<>(new ByteArrayInputStream(baos.toByteArray()), scale);
    }

    /**
     * 根据assets中的路径读取图片，并按一定的缩放比例读取到内存
     */
    public static Pair compressAssetImage(androidx.appcompat.app.AppCompatActivity context, String imageUrl, int expectedWidth, int expectedHeight) {
        // Read the input bitmap size
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Asset streams are opened fresh for each pass, because the bounds pass consumes the
        // stream. Failing to open the asset here returns null instead of a Pair.
        try (InputStream is = context.getAssets().open(imageUrl)) {
            BitmapFactory.decodeStream(is, null, opts);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        Logger.log("compressImage", "压缩前图片大小：" + "x " + opts.outWidth + " y: " + opts.outHeight);

        int inputSize = Math.max(opts.outWidth, opts.outHeight);

        // Calculate the optimal sample size to read from disk.
        opts.inJustDecodeBounds = false;

        int sampleSize = calcInSampleSize(expectedWidth, expectedHeight, opts.outWidth, opts.outHeight);
        opts.inSampleSize = sampleSize;

        Bitmap dest = null;

        // An IOException on this open or decode is caught by the outer catch below and leaves dest
        // null, giving an empty stream with the scale.
        try (InputStream is = context.getAssets().open(imageUrl)) {
            dest = BitmapFactory.decodeStream(is, null, opts);
        } catch (OutOfMemoryError error) {
            // first OOM, warn and retry by reducing origin image size
            Logger.log("compressImage", "OutOfMemoryError");
            opts.inSampleSize = calcInSampleSize(expectedWidth / 2, expectedHeight / 2, opts.outWidth, opts.outHeight);
            System.gc();
            // The retry again needs its own stream, since the failed decode left the previous one
            // partly read.
            try (InputStream is = context.getAssets().open(imageUrl)) {
                dest = BitmapFactory.decodeStream(is, null, opts);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }

        // the reported scale is based on the sample size actually used
        int s = opts.inSampleSize;
        // Create the InputStream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (dest != null) {
            dest.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            Logger.log("compressImage", "压缩后图片大小：" + "x " + dest.getWidth() + " y: " + dest.getHeight());
            dest.recycle();
        }

        if (s < 1) {
            s = 1;
        }

        float scale = 1 / (float) s;

        Logger.log("compressImage", "图片缩小倍数：" + s + "图片缩放比例：" + scale);
        return new Pair<InputStream, Float>(new ByteArrayInputStream(baos.toByteArray()), scale);
    }

    /**
     * @param width  将要生成的bitmap的宽
     * @param height 将要生成的bitmap的高
     * @param config 将要生成的bitmap的色彩模式
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config) {
        // Up to three attempts are made, each later one after two System.gc() calls. Any
        // Throwable, including OutOfMemoryError, is caught, so callers only see null when all
        // attempts fail.
        Bitmap bitmap = null;

        boolean needTryAgain = false;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Throwable e) {
            e.printStackTrace();
            bitmap = null;
            needTryAgain = true;
        }

        // needTryAgain is set whenever the previous attempt threw.
        if (bitmap == null || needTryAgain) {
            System.gc();
            System.gc();
            needTryAgain = false;

            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                e.printStackTrace();
                needTryAgain = true;
            }
        }

        if (bitmap == null || needTryAgain) {
            System.gc();
            System.gc();
            needTryAgain = false;

            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return bitmap;

    }

    /**
     * 通过矩阵图进行图片旋转
     *
     * @param degree 必须是90的倍数
     * @return 旋转后的图
     */
    public static Bitmap rotateBitmap(Bitmap source, int degree) {
        // Multiples of 90 include negatives and zero (-90 % 90 is 0). Any other angle, such as the
        // -1 that readOrientation can give, returns null.
        if (degree % 90 != 0) {
            return null;
        }

        int width, height;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // A quarter turn swaps the output dimensions. 90 and 270, and their negatives, land here.
        if (degree % 180 != 0) {
            width = sourceHeight;
            height = sourceWidth;
        } else {
            width = sourceWidth;
            height = sourceHeight;
        }

        Matrix matrix = new Matrix();
        // Example: 200x100 rotated by 90 is moved so its centre is at the origin (-100, -50),
        // rotated, then moved to the centre of the 100x200 output (50, 100).
        matrix.postTranslate(-sourceWidth / 2f, -sourceHeight / 2f);
        matrix.postRotate(degree);
        matrix.postTranslate(width / 2f, height / 2f);
        try {
            // On success transformBitmap recycles source if it returns a new bitmap. On an
            // exception the source is handed back unrotated.
            return transformBitmap(source, matrix);
        } catch (Exception e) {
            Logger.log("ImageUtils", "createBitmap with dress error : " + e);
            e.printStackTrace();
        }

        return source;
    }

    /**
     * 将图片缩放到screenWidth, screenHeight 这么大小
     *
     * @param source        原始bitmap
     * @param matrix        缩放参数
     * @param screenWidth   屏幕宽
     * @param screenHeight  屏幕高
     * @param recycleSource 转换后是否回收原始bitmap
     * @return 当成功创建新的bitmap的时候, 返回新bitmap, 否则返回source或null
     */
    public static Bitmap scaleBitmapToFit(Bitmap source, Matrix matrix, int screenWidth, int screenHeight, boolean recycleSource) {
        // Only an identity matrix with an exact size match skips work. A non-identity matrix
        // always produces a new bitmap attempt.
        if (matrix.isIdentity()) {
            if (source.getWidth() == screenWidth && source.getHeight() == screenHeight) {
                return source;
            }
        }

        Matrix m = new Matrix(matrix);
        float scale = ScaleUtilsKt.getScale(m);
        float w = source.getWidth() * scale;
        float h = source.getHeight() * scale;
        // The factor makes the longer side of the scaled image equal the longer screen side.
        // Example: a 1000x500 source at scale 1 on a 1080x1920 screen gives s = 1920 / 1000 = 1.92
        // and a 1920x960 result.
        float s = Math.max(screenWidth, screenHeight) / Math.max(w, h);

        m.postScale(s, s);
        // transformBitmap recycles what it is given whenever it returns a different bitmap, so a
        // source that must stay is handed over as a copy, made once: a smaller matrix on a retry
        // would not make the copy smaller.
        Bitmap input = recycleSource ? source : source.copy(source.getConfig(), false);
        // On each failure i doubles and the matrix is shrunk by 1/i on top of earlier shrinks:
        // ×1/2, then ×1/4 (1/8 overall), then ×1/8 (1/64 overall). transformBitmap may also have
        // halved m itself.
        int i = 1;
        Bitmap result = source;
        while (true) {
            try {
                result = transformBitmap(input, m);
                break;
            } catch (OutOfMemoryError ooe) {
                ooe.printStackTrace();
                i *= 2;
                m.postScale(1f / i, 1f / i);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                result = null;
                break;
            } catch (Exception e) {
                e.printStackTrace();
                i *= 2;
                m.postScale(1f / i, 1f / i);
            }
        }

        // A null result also differs from source, so with recycleSource set the source is recycled
        // even when nothing was produced.
        if (result != source) {
            if (recycleSource) {
                source.recycle();
            }
        }

        return result;
    }

    /**
     * 通过矩阵对图片进行变换（缩放，旋转，平移等）
     */
    public static Bitmap transformBitmap(Bitmap source, Matrix matrix) {
        // srcRect and dstRect are used to create new bitmap
        final int w0 = source.getWidth();
        final int h0 = source.getHeight();
        final Rect srcRect = new Rect(0, 0, w0, h0);
        final RectF dstRect = new RectF(0, 0, w0, h0);

        Bitmap.Config config = source.getConfig();

        // A bitmap can report a null config. The output then falls back to ARGB_8888.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap result = null;

        // newly created bitmap would not be the same size if matrix is not identity
        if (!matrix.isIdentity()) {
            RectF modifiedRect = new RectF();

            // Each failed allocation halves the matrix scale through postScale, which changes the
            // caller's Matrix object. The caller therefore sees the reduced scale afterwards. If
            // all three tries fail, result stays null and source is returned without being
            // recycled.
            for (int i = 0; i < 3; i++) {
                matrix.mapRect(modifiedRect, dstRect);
                // Output size is the source bounds mapped through the matrix. Example: 200x100
                // under a 2x scale maps to 400x200, and after one failed try the halved matrix
                // gives 200x100.
                result = createBitmapSafe(Math.round(modifiedRect.width()),
                        Math.round(modifiedRect.height()), config);

                if (result == null) {
                    matrix.postScale(0.5f, 0.5f);
                } else {
                    Canvas resultCanvas = new Canvas(result);

                    // the transform matrix goes back to old position
                    resultCanvas.translate(-modifiedRect.left, -modifiedRect.top);

                    resultCanvas.concat(matrix);
                    resultCanvas.drawBitmap(source, srcRect, dstRect, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    break;
                }
            }
        } else {
            // An identity matrix means a same-size copy. If that fails it retries at ARGB_4444,
            // which uses half the memory per pixel of ARGB_8888.
            result = createBitmapSafe(w0, h0, config);
            if (result == null) {
                result = createBitmapSafe(w0, h0, Bitmap.Config.ARGB_4444); //reduce memory
            }

            if (result == null) {
                return source;
            }

            new Canvas(result).drawBitmap(source, srcRect, dstRect, null);
        }

        // Returning a new bitmap always recycles the input, so callers must treat the bitmap they
        // passed as gone.
        if (result != null && result != source) {
            recycleBitmap(source);
            return result;
        }

        return source;
    }

    /**
     * 创建背景画面
     */
    public static Bitmap createPatternBitmap(Context context, int w, int h) {
        Bitmap source = null;
        Bitmap result = null;

        Bitmap.Config config = Bitmap.Config.ARGB_8888;

        try {
            source = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark);

            if (!isValidBitmap(source)) {
                // need valid bitmap after decode
                return result;
            }

            int sw = source.getWidth();
            int sh = source.getHeight();
            // The scale lets about ten tiles span the dimension that needs the larger factor.
            // Example: 1080x1920 with a 100x100 tile gives max(1.08, 1.92) = 1.92. That means
            // 192px tiles, ten down and about 5.6 across.
            float scale = Math.max(w / (float) (sw * 10), h / (float) (sh * 10));

            // scale the pattern draw
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap pattern = Bitmap.createBitmap(w, h, config);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);

            Canvas canvas = new Canvas(pattern);
            canvas.setMatrix(matrix);

            BitmapShader shader = new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // rect is changed by matrix, so the drawRect region of rect must be calculated
            Rect rect = new Rect(0, 0, (int) Math.ceil(w / scale), (int) Math.ceil(h / scale));
            paint.setShader(shader);
            canvas.drawRect(rect, paint);
            // The tile is no longer needed once drawn. An OutOfMemoryError before this point
            // leaves result null.
            source.recycle();
            result = pattern;

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }

        return result;
    }

    /**
     * Catches any Throwable, including OutOfMemoryError, and reports failure as null.
     */
    public static Bitmap decodeResourceSafe(Resources res, int resId) {
        Bitmap result = null;

        try {
            result = BitmapFactory.decodeResource(res, resId);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获得图片的Degree
     *
     * @param context context
     * @param uri     represent the path of a picture
     * @return -1 if orientation parameters not found, 0 on error
     */
    public static int readOrientation(Context context, Uri uri) {
        // -1 is returned only from the content-query path when it does not yield exactly one row.
        // The file path goes through getExifRotation, which gives 0 when the orientation is
        // unknown.
        int degree = -1;
        try {
            String scheme = uri.toString();
            if (scheme.startsWith("file:///")) {
                degree = getExifRotation(Uri.decode(uri.getEncodedPath()));
            } else {
                try (Cursor cursor = context.getContentResolver()
                        .query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null)) {

                    // A null cursor throws on getCount and lands in the catch below, giving 0
                    // instead of -1.
                    if (cursor.getCount() != 1) {
                        return -1;
                    }
                    cursor.moveToFirst();

                    degree = cursor.getInt(0);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            degree = 0;
        }

        return degree;
    }

    public static int getExifRotation(String imgPath) {
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotationInDegrees = 0;
            // Mirrored orientations are mapped to their rotation only, and the flip is ignored.
            // FLIP_HORIZONTAL, NORMAL, a missing tag and unknown values all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotationInDegrees = 270;
                    break;
            }

            return rotationInDegrees;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ImageUtils", "get image exit degree occur exception", e);
        }

        return 0;
    }

    /**
     * Rejects null, recycled and zero-sized bitmaps.
     */
    public static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    /**
     * 解析Bitmap
     * In context of handling OOM
     */
    public static Bitmap decodeUriSafe(Context context, Uri uri, BitmapFactory.Options options) {
        // OutOfMemoryError is not caught here, so it reaches decodeUriWithRetry, which relies on
        // it to retry.
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // In bounds-only mode decodeStream returns null even on success. Callers then read
            // outWidth and outHeight from options instead of the return value.
            Bitmap b = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return b;

        } catch (FileNotFoundException e) {
            Logger.log("ImageUtils", DisplayUtils.describeException(e));
            e.printStackTrace();
        } catch (IOException e) {
            Logger.log("ImageUtils", DisplayUtils.describeException(e));
            e.printStackTrace();
        } catch (NullPointerException e) {
            Logger.log("ImageUtils", DisplayUtils.describeException(e));
            e.printStackTrace();
        } catch (SecurityException e) {
            Logger.log("ImageUtils", DisplayUtils.describeException(e));
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                Logger.log("ImageUtils", DisplayUtils.describeException(e));
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only Exceptions are caught, so an OutOfMemoryError during decoding still propagates. The
     * stream is closed when needClose is set, whether or not decoding failed.
     */
    public static Bitmap decodeStreamSafe(InputStream is, BitmapFactory.Options opts, boolean needClose) {
        if (is == null) {
            return null;
        }

        Bitmap dest = null;
        try {
            dest = BitmapFactory.decodeStream(is, null, opts);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (needClose) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return dest;
    }

    /**
     * The caller's options are changed in place: each OutOfMemoryError doubles inSampleSize. An
     * inSampleSize of 0 stays 0 when shifted, so retries only shrink the decode when it starts at
     * 1 or more. It must not be called in bounds-only mode, where a null result is normal.
     */
    public static Bitmap decodeUriWithRetry(Context context, Uri uri, BitmapFactory.Options options, int oomRetry) {
        Bitmap result = null;
        do {
            try {
                result = decodeUriSafe(context, uri, options);

                // A null without an error is read as an undecodable image and ends the retries at
                // once.
                if (result == null) {
                    Logger.log("ImageUtils", "如果没有oom,并且返回null,说明图片破损,直接返回");
                    return null;
                }

            } catch (OutOfMemoryError outOfMemoryError) {
                Logger.log("ImageUtils", "OutOfMemoryError: " + outOfMemoryError.getLocalizedMessage());
                System.gc();
                outOfMemoryError.printStackTrace();
                options.inSampleSize = options.inSampleSize << 1;
                oomRetry--;
            } catch (NullPointerException e) {
                Logger.log("ImageUtils", "NullPointerException: " + e.getLocalizedMessage());
                e.printStackTrace();
                break;
            } catch (SecurityException e) {
                Logger.log("ImageUtils", "SecurityException: " + e.getLocalizedMessage());
                e.printStackTrace();
                break;
            } catch (Exception e) {
                Logger.log("ImageUtils", "Exception: " + e.getLocalizedMessage());
                e.printStackTrace();
                break;
            }
        } while (result == null && oomRetry >= 0);

        return result;
    }

    public static Bitmap decodeAssetScaled(int maxWidth, int maxHeight, String assetName) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            decodeStreamSafe(StickerApplication.getAppContext().getAssets().open(assetName), options, true);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            // A failed bounds decode leaves the dimensions at -1, which is caught here.
            if (actualWidth < 0 || actualHeight < 0) {
                return null;
            }

            // Both limits become the larger one, so the image is bounded by a square whose side is
            // the greater requested dimension.
            maxHeight = maxWidth = Math.max(maxWidth, maxHeight);

            options.inSampleSize = calcInSampleSize(maxWidth, maxHeight, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;

            Bitmap srcBitmap = decodeStreamSafe(StickerApplication.getAppContext().getAssets().open(assetName), options, true);

            return srcBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将Uri的bitmap从布局大小重新解压到更加合适的大小
     */
    public static Bitmap decodeScaledUri(Context context, int targetW, int targetH,
                                         Uri imageUri, boolean attemptMaxSize, boolean bFollowRotation) {
        Bitmap result = null;

        try {
            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            decodeUriSafe(context, imageUri, bmOptions);

            int actualHeight = bmOptions.outHeight;
            int actualWidth = bmOptions.outWidth;

            if (actualWidth < 0 || actualHeight < 0) {
                return result;
            }

            // Determine scale factor
            int maxSize = (int) Math.round(Math.max(targetW, targetH));

            // The strict variant decodes to fit within maxSize. The other may decode up to twice
            // maxSize on a side.
            if (attemptMaxSize) {
                bmOptions.inSampleSize = ImageUtils.calcInSampleSizeStrict(maxSize, maxSize, actualWidth, actualHeight);
            } else {
                bmOptions.inSampleSize = ImageUtils.calcInSampleSize(maxSize, maxSize, actualWidth, actualHeight);
            }
            bmOptions.inJustDecodeBounds = false;

            // Up to three decodes are made (oomRetry 2), and any fallback sample size is left on
            // bmOptions.
            Bitmap srcBitmap = decodeUriWithRetry(context, imageUri, bmOptions, 2);

            if (srcBitmap == null) {
                return result;
            }

            result = srcBitmap;

            // bitmap from image picker may require rotation
            if (bFollowRotation) {
                // A degree of -1 from readOrientation is not 0 and reaches rotateBitmap. It
                // rejects -1 with null, so the unrotated bitmap is kept.
                int degree = ImageUtils.readOrientation(context, imageUri);

                if (degree != 0) {
                    Bitmap rotatedBitmap = ImageUtils.rotateBitmap(srcBitmap, degree);

                    // When rotateBitmap returns a new bitmap, transformBitmap has already recycled
                    // srcBitmap. Recycling here makes sure it is released, and result switches to
                    // the rotated image.
                    if (rotatedBitmap != null && rotatedBitmap != srcBitmap) {
                        srcBitmap.recycle();
                        result = rotatedBitmap;
                    }
                }
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }

        return result;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Nulls and already-recycled bitmaps in the array are skipped.
     */
    public static void recycleAll(Bitmap... bitmaps) {
        if (bitmaps.length > 0) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

}
