/*
 * Static view helpers that tolerate null views: visibility and enabled-state setters,
 * click-listener binding, toolbar-title and toast styling through FontManager, and word
 * capitalization of FontTextView text. Every setter skips a null view, and the visibility setters
 * write only when the value differs from the current one.
 */
package zaltavik.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;

import java.lang.reflect.Field;

public final class ViewUtils {

    /**
     * 视图是否可见
     */
    public static boolean isViewVisible(View view) {
        // True when the view and every ancestor are visible and the view is attached, or when its
        // own visibility is VISIBLE even under a hidden parent. null gives false.
        return view != null && (view.isShown() || view.getVisibility() == View.VISIBLE);
    }

    /**
     * 设置Toolbar标题的字体
     * @param toolbar 目标Toolbar
     * @param fontPath 字体文件的路径
     */
    public static void setToolbarTitleFont(Toolbar toolbar, String fontPath) {
        TextView titleTextView = null;
        try {
            // 使用反射获取Toolbar内部的TextView
            Field field = toolbar.getClass().getDeclaredField("mTitleTextView");
            field.setAccessible(true); // 绕过访问修饰符
            titleTextView = (TextView) field.get(toolbar);
        } catch (Exception e) {
            // 反射失败时，手动遍历Toolbar寻找标题TextView
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof TextView) {
                    titleTextView = (TextView) child;
                    break;
                }
            }
        }

        StickerApplication.getInstance();
        // 应用自定义字体
        FontManager.applyFont(titleTextView, fontPath);
    }

    /**
     * 设置视图的启用状态
     */
    public static void setViewEnabled(@Nullable View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * 设置多个视图的点击监听（批量设置）
     */
    public static void setClickListenerAll(@Nullable View.OnClickListener listener,
                                           View... views) {
        // Null entries in the varargs are skipped. A null listener is passed through, which clears
        // any existing listener.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * 设置单个视图的点击监听
     */
    public static void setClickListener(@Nullable View view, @Nullable View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 仅当可见性发生变化时才更新视图可见性
     */
    public static void setVisibilityIfChanged(int visibility, @Nullable View view) {
        // Asking for GONE on a view already GONE makes no call; asking for VISIBLE on a GONE view
        // sets it.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 仅当可见性发生变化时才更新视图可见性（使用布尔值）
     * @param view 目标视图
     * @param visible true=可见(VISIBLE)，false=不可见(GONE)
     */
    public static void setVisibleOrGone(@Nullable View view, boolean visible) {
        if (view != null) {
            // 将布尔值转换为具体的可见性状态
            int targetVisibility = visible ? View.VISIBLE : View.GONE;
            if (view.getVisibility() != targetVisibility) {
                view.setVisibility(targetVisibility);
            }
        }
    }

    /** Enables or disables a view that may be absent. */
    public static void setEnabled(@Nullable View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * 显示居中的Toast提示
     * @param msgId 提示消息的字符串资源ID
     * @param context 上下文环境
     */
    public static void showToast(int msgId, Context context) {
        // 确保Toast实例存在
        ToastUtils.ensureToast();

        // 设置Toast居中显示
        if (ToastUtils.toast != null) {
            ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
        }

        // 自定义Toast样式并显示
        if (ToastUtils.toast.getView() instanceof TextView) {
            ToastUtils.ensureToast();

            TextView tv = (TextView) ToastUtils.toast.getView();
            FontManager.applyFont(tv, "Montserrat-Light.otf");
            tv.setBackgroundResource(R.drawable.toast_default_bg);
            tv.setTextColor(Color.WHITE);
        }
        ToastUtils.showMessage(context.getString(msgId));
    }


    /**
     * 对TextView的文本内容进行首字符大写处理
     * 每个单词转换为首字母大写、其余字母小写的格式
     *
     * @param textView 目标TextView（FontTextView自定义子类）
     */
    public static void capitalizeText(FontTextView textView) {
        // 安全校验
        if (textView == null) return;
        // 获取文本内容，过滤null值
        CharSequence textCs = textView.getText();
        if (textCs == null) return;

        String text = textCs.toString();
        if (TextUtils.isEmpty(text)) return;

        // 执行首字符大写处理
        String formattedText = text;
        if (!TextUtils.isEmpty(formattedText)) {
            try {
                // Single word: "hELLO" becomes "Hello", and a one-letter "a" becomes "A" because
                // substring(1, 1) is empty.
                if (!formattedText.contains(" ")) {
                    // 无空格：首字母大写，其余小写
                    formattedText = formattedText.substring(0, 1).toUpperCase()
                            + formattedText.substring(1, formattedText.length()).toLowerCase();
                } else {
                    // 有空格：每个单词首字母大写，其余小写
                    String[] words = formattedText.split(" ");
                    StringBuilder builder = new StringBuilder();

                    for (int i = 0; i < words.length; i++) {
                        String word = words[i];
                        if (!word.isEmpty()) {
                            builder.append(word.substring(0, 1).toUpperCase())
                                    .append(word.substring(1, word.length()).toLowerCase());
                        }

                        // 单词间添加空格（除最后一个单词）
                        if (i != words.length - 1) {
                            builder.append(" ");
                        }
                    }
                    formattedText = builder.toString();
                }
            } catch (Exception e) {
                // 异常捕获：打印堆栈，保留原始文本
                e.printStackTrace();
            }
        }

        // 兜底：处理后为空则恢复原始文本
        formattedText = !TextUtils.isEmpty(formattedText) ? formattedText : text;
        // 设置处理后的文本
        textView.setText(formattedText);

    }
}
