/*
 * Builds and shows a non-cancelable dialog holding only a spinner, then returns it. The caller
 * must dismiss it, since neither back nor an outside tap can.
 */
package com.fenremex.pocketeggs.widget.dialog;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * The loading indicator shown while a request runs.
 */
public class LoadingDialog {

    public AlertDialog showDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }
}
