/*
 * Runnable that holds a kind code plus an untyped target and argument, and casts both according to
 * the kind when run. Passing objects of the wrong types for a kind throws ClassCastException.
 */
package app.sticker.home;

import android.app.job.JobParameters;
import android.graphics.Point;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

/** Shared runnable: kind 0 sizes a pack's progress overlay, any other kind finishes a scheduled job. */
public final class LayoutRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public LayoutRunnable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override public final void run() {
    Object obj2 = this.argument;
    Object obj1 = this.target;
    switch (this.kind) {
      case 0:
        HomeAdapter homeAdapter = (HomeAdapter) obj1;
        HomeAdapter.PackViewHolder packViewHolder = (HomeAdapter.PackViewHolder) obj2;
        // Sizing waits until the action view has a width from layout, and it runs only while the
        // progress view is still zero-wide. Once sized, later runs leave the progress view alone.
        if (packViewHolder.actionView.getWidth() > 0) {
          SquareProgressView squareProgressView = packViewHolder.progressView;
          if (squareProgressView.getWidth() == 0) {
            View view = packViewHolder.actionView;
            int width = view.getWidth();
            // The adapter's shared screenSize point is reused as scratch here and overwritten with
            // the action view's size.
            Point point = homeAdapter.screenSize;
            point.x = width;
            point.y = view.getHeight();
            squareProgressView.getLayoutParams().width = point.x;
            int i = point.y;
            squareProgressView.getLayoutParams().height = i;
            // Integer half of the new height, so a height of 101 gives 50.
            squareProgressView.halfHeight = i / 2;
            squareProgressView.invalidate();
            // invalidate redraws using the new halfHeight, and requestLayout applies the changed
            // width and height.
            squareProgressView.requestLayout();
          }
        }
        return;
      default:
        // Passing false to jobFinished tells the scheduler the job is complete and needs no
        // reschedule.
        JobParameters jobParameters = (JobParameters) obj2;
        ((JobInfoSchedulerService) obj1).jobFinished(jobParameters, false);
        return;
    }
  }
}
