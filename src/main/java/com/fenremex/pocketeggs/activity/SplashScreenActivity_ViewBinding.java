/*
 * Connects SplashScreenActivity's timer label to its layout and makes a tap on it call
 * onViewClicked. unbind clears the field and the listener exactly once.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View timerTvView;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks timer_tv; the string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.timer_tv, "field 'timerTv' and method 'onViewClicked'");
    target.timerTv = Utils.castView(view, R.id.timer_tv, "field 'timerTv'", TextView.class);
    timerTvView = view;
    // Debounced so a quick burst of taps on the label does not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerTv = null;

    timerTvView.setOnClickListener(null);
    timerTvView = null;
  }
}
