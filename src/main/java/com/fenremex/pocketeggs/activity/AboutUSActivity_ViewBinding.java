/*
 * Assigns AboutUSActivity's annotated view fields from views found by id under a source view, and
 * sends clicks on the user agreement row to goToAgreement. The one-argument constructor searches
 * the activity window's decor view, so the whole layout is covered. unbind clears every assigned
 * field and detaches the click listener; it works once, and a second call throws
 * IllegalStateException.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class AboutUSActivity_ViewBinding implements Unbinder {
  private AboutUSActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached to this view.
   */
  private View userAgreementRlView;

  @UiThread
  public AboutUSActivity_ViewBinding(AboutUSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUSActivity_ViewBinding(final AboutUSActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with the quoted text naming the field
    // in the error.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.appStoreScoringRl = Utils.findRequiredViewAsType(source, R.id.appStoreScoring_rl, "field 'appStoreScoringRl'", SuperTextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.userAgreement_rl, "field 'userAgreementRl' and method 'goToAgreement'");
    target.userAgreementRl = Utils.castView(view, R.id.userAgreement_rl, "field 'userAgreementRl'", SuperTextView.class);
    userAgreementRlView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap opens the
    // agreement page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUSActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.versionTv = null;
    target.appStoreScoringRl = null;
    target.userAgreementRl = null;

    userAgreementRlView.setOnClickListener(null);
    userAgreementRlView = null;
  }
}
