/*
 * Loads an image URL into an ImageFilterView with Glide at a fixed requested size, and routes load
 * completion to the given callback through ImageReadyListener.
 */
package zaltavik.ui;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

/**
 * 图片加载工具类
 */
public final class ImageLoader {
    /**
     * 加载带监听的图片
     * @param targetView 目标ImageView
     * @param imageUrl 图片URL
     * @param width 目标宽度（为0时使用200）
     * @param height 目标高度（为0时使用200）
     * @param onLoadCompleteListener 加载完成回调
     */
    public static void loadImage(
            ImageFilterView targetView,
            String imageUrl,
            int width,
            int height,
            Function1 onLoadCompleteListener
    ) {

        // 设置默认尺寸
        int targetWidth = width;
        int targetHeight = height;
        // Each zero dimension falls back to 200 px on its own, so (0, 300) requests 200×300.
        // Non-zero values, including negative ones, pass through unchanged.
        if (targetWidth == 0) {
            targetWidth = 200;
        }
        if (targetHeight == 0) {
            targetHeight = 200;
        }

        // 绑定URL到视图
        targetView.setTag(imageUrl);

        // 使用Glide加载图片
        Glide.with(targetView.getContext())
                .load((Object) imageUrl)
                .override(targetWidth, targetHeight)
                .listener(new ImageReadyListener(onLoadCompleteListener, targetView))
                .into(targetView);
    }
}
