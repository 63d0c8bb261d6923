/*
 * Shows a full-width progress dialog and dismisses it again, using one static Dialog shared by all
 * callers. showDialog first dismisses any dialog it is still showing, so this helper shows at most
 * one at a time. dismissDialog acts only on the most recently created dialog.
 */
package com.renrebex.whatsappstatus.storage;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.renrebex.whatsappstatus.R;

public final class ProgressDialogHelper {

    public static final ProgressDialogHelper instance = new ProgressDialogHelper();

    /**
     * Static and replaced on each showDialog, so it keeps the last dialog and its Context alive
     * until the next call.
     */
    private static Dialog dialog;

    private ProgressDialogHelper() {

    }

    public final void dismissDialog() {
        // check if dialog initialized and showing
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void showDialog(Context context, boolean cancelable) {
        try {
            // dismiss dialog if showing
            dismissDialog();
            // declare dialog
            dialog = new Dialog(context, R.style.DialogTheme);
            // create view
            View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
            dialog.setContentView(view);
            // Called after setContentView, so the window's layout is set once the content is in
            // place: full width, height wrapped to the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(cancelable);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
