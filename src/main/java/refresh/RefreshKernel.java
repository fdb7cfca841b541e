package refresh;

import android.view.ViewGroup;

/**
 * Handle passed to a header so it can reach the layout that hosts it.
 */
public interface RefreshKernel {
 /** 获取当前的 ViewGroup 布局 */
 ViewGroup getLayout();
}
