// A plain stand-in for CircleDialog's OnAdItemClickListener: a tap on an ad; true closes the dialog.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnAdItemClickListener {
    boolean onItemClick(View view, int position);
}
