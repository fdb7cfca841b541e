/*
 * Contract for a pull-to-refresh header. The implementer supplies its view and spinner style. It
 * receives initialization with its height and maximum drag height, pull and move progress,
 * release, animator start, state changes and finish, with a RefreshKernel or sizes. onFinish
 * returns an int.
 */
package refresh;

import android.view.View;

import app.enums.Access;
import app.enums.LoadState;
import app.refresh.RefreshLayout;

public interface RefreshHeader {
 /**
  * 必须返回一个View作为Header的显示视图
  */
 View getView();
 /**
  * @return 样式
  */
 Access getSpinnerStyle();
 /**
  * 状态改变事件
  */
 void onStateChanged(RefreshKernel kernel, LoadState oldState, LoadState newState);

 void onPulling(int offset, float percent, int height);

 /**
  * 拖动时的事件
  */
 void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
 /**
  * 释放时事件
  */
 void onReleased(RefreshKernel kernel, int height, int maxDragHeight);

 void onStartAnimator(RefreshLayout.AnimatorInfo animator, int height, int maxDragHeight);
 /**
  * 结束刷新的时候调用
  */
 int onFinish(RefreshKernel kernel, boolean isSuccess);

 void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

 boolean isSupportHorizontalDrag();
 /**
  * 设置主要颜色
  *
  * @param primaryColors 主要颜色
  */
 void setPrimaryColors(int... primaryColors);
}
