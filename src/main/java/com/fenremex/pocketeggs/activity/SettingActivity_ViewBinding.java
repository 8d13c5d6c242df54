/*
 * Connects SettingActivity's annotated fields and click methods to its layout. The constructor
 * looks up each view by id, stores it in the activity's field and attaches click listeners for
 * logout, cache clearing and phone binding. unbind reverses this exactly once.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View logoutBtnView;

  private View cacheTvView;

  private View bindPhoneView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root to search, so every view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'logout'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", SuperTextView.class);
    logoutBtnView = view;
    // ButterKnife's debouncing listener ignores further taps until the current one is handled, so
    // a quick double tap does not call logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_tv, "field 'cacheTv' and method 'clean_cache'");
    target.cacheTv = Utils.castView(view, R.id.cache_tv, "field 'cacheTv'", SuperTextView.class);
    cacheTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean_cache();
      }
    });
    view = Utils.findRequiredView(source, R.id.bindPhone, "field 'bindPhone' and method 'bindPhone'");
    target.bindPhone = Utils.castView(view, R.id.bindPhone, "field 'bindPhone'", SuperTextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    // The switches only get fields and no click listener; their behavior is set in
    // SettingActivity.initView.
    target.music_btn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'music_btn'", SuperTextView.class);
    target.vibrate_btn = Utils.findRequiredViewAsType(source, R.id.vibrate_btn, "field 'vibrate_btn'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoutBtn = null;
    target.cacheTv = null;
    target.bindPhone = null;
    target.music_btn = null;
    target.vibrate_btn = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    cacheTvView.setOnClickListener(null);
    cacheTvView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
  }
}
