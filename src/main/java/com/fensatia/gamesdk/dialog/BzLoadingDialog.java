/*
 * Shows a loading dialog with a message, keeping a single static instance so a new one replaces
 * the old.
 */
package com.fensatia.gamesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensatia.gamesdk.utils.BzUtils;

/**
 * One loading dialog at a time, with a message.
 */
public class BzLoadingDialog {

    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Context context, String msg, boolean cancelable) {
        // Inflated without a parent, as the Dialog becomes its container.
        View view = LayoutInflater.from(context).inflate(BzUtils.addRInfo("layout", "fensatia_dialog_loading"), null);
        ((TextView) view.findViewById(BzUtils.addRInfo("id", "fensatia_tv_loadview_msg"))).setText(msg);
        // Any earlier dialog is cancelled first, so at most one stays on screen.
        cancelDialogForLoading();
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            // Cleared so a second cancel does nothing.
            mLoadingDialog = null;
        }
    }
}
