/*
 * Binds LottieActivity's AnimationView field to the view with id mLottieView in the window's decor
 * view, and sets the field back to null on unbind. A missing view, or one of another type, throws
 * at bind time, and a second unbind throws IllegalStateException.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.utils.AnimationView;

public class LottieActivity_ViewBinding implements Unbinder {
  private LottieActivity target;

  @UiThread
  public LottieActivity_ViewBinding(LottieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LottieActivity_ViewBinding(LottieActivity target, View source) {
    this.target = target;

    target.mLottieView = Utils.findRequiredViewAsType(source, R.id.mLottieView, "field 'mLottieView'", AnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LottieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference leaves no path from the activity to the animation view after unbind.
    target.mLottieView = null;
  }
}
