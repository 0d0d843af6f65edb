/*
 * Static helpers that build and show Android dialogs from the caller's context: a transparent,
 * untitled loading dialog, confirm and choice dialogs, and plain or show-once tips. The loading
 * dialog and the show-once tip keep state in static fields, so every caller shares one loading
 * slot and one tip. A showLoading call should be matched by hideLoading, and a show-once tip stays
 * suppressed until the user dismisses it. Confirm, choice and plain tip dialogs keep no state, and
 * repeated calls open one dialog each.
 */
package com.valrerel.tileshome.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.valrerel.tileshome.R;

public class DialogUtils {

    /**
     * Holds only the latest loading dialog and its context; a second showLoading before
     * hideLoading first closes the one already shown.
     */
    private static Dialog loadingDialog;
    private static AlertDialog.Builder tipBuilder;
    private static boolean tipShown;

    public static void showLoading(Context context) {
        // Closing any previous loading dialog first means these calls never leave two loading
        // dialogs on screen.
        hideLoading();
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        Window window = dialog.getWindow();
        // 背景设为透明
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // The dialog is stored before it is shown so that a later hideLoading can reach it.
        loadingDialog = dialog;
        loadingDialog.show();
    }

    public static void hideLoading() {
        // Any exception from dismiss is printed and swallowed, so hiding never throws to the
        // caller; a dialog that is not showing is left alone.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showConfirm(Context context, DialogInterface.OnClickListener positiveListener, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        // The cancel listener is empty because AlertDialog buttons dismiss the dialog on click
        // anyway, so cancel only closes it.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", positiveListener);
        builder.show();
    }

    public static void showTipOnce(Context context, String tip) {
        // Built with this call's context and tip when no tip is open; it is dropped on dismiss, so a
        // closed screen is neither kept nor used again.
        if (tipBuilder == null) {
            tipBuilder = new AlertDialog.Builder(context);
            tipBuilder.setMessage(tip);
            tipBuilder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            tipBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tipShown = false;
                    tipBuilder = null;
                }
            });
        }

        // While a tip is open, later calls do nothing; their context and text are ignored until
        // the dismiss listener resets both fields.
        if (!tipShown) {
            tipBuilder.show();
            tipShown = true;
        }
    }

    /**
     * Unlike showTipOnce, each call opens a new tip, so repeated calls stack dialogs.
     */
    public static void showTip(Context context, String tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(tip);
        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 显示对话框
     */
    public static void showChoiceDialog(Context context, String message, String negativeText,
                                        String positiveText, DialogInterface.OnClickListener
                                                 negativeOnClickListener, DialogInterface.OnClickListener positiveOnClickListener) {
        // A null listener still leaves a working button, because AlertDialog dismisses on any
        // button click.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton(negativeText, negativeOnClickListener);
        builder.setPositiveButton(positiveText, positiveOnClickListener);
        builder.show();
    }

}
