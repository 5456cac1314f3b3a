/*
 * Shows a borderless dialog of preset timer choices, inset 70 pixels from each screen edge, and
 * turns a tapped choice into a millisecond value. Unlike the other dialogs, it registers no click
 * handlers itself. setTimer takes the clicked view, closes the dialog and returns the value for
 * that view's id to its caller.
 */
package com.dk.relaxing.sound.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dk.relaxing.sound.R;
import com.dk.relaxing.sound.helper.TrungstormsixHelper;

public class EditTimerDialog implements DialogInterface  {

    Dialog dialog;
    Activity activity;
    TrungstormsixHelper helper;
    public EditTimerDialog(final Activity activity) {
        this.activity = activity;
        this.helper = new TrungstormsixHelper(activity);
        _initCustomeDialog();
        int margin = 70;
        setMargins(this.dialog,
                margin
        );
    }

    private void _initCustomeDialog() {
        // Builds the Dialog once; requestWindowFeature has to precede setContentView.
        if (dialog == null) {
            dialog = new Dialog(this.activity);
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                }

            });
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_timers);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(0));

        }
    }

    public Dialog setMargins(Dialog dialog, int margin)
    {
        return setMargins(dialog, margin, margin, margin, margin);
    }

    /**
     * Pins the window to the top-left corner, offsets it by left and top, and sizes it to the
     * display minus both margins on each axis. For example, 1080 wide less 70 + 70 gives 940.
     */
    public Dialog setMargins(Dialog dialog, int left, int top, int right, int bottom)
    {
        Window window = dialog.getWindow();
        if(null == dialog.getWindow()) return dialog;

        window.setGravity(Gravity.TOP | Gravity.LEFT);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = left;
        layoutParams.y = top;
        window.setAttributes(layoutParams);


        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        window.setLayout(
                size.x - left - right,
                size.y - top - bottom
        );

        return dialog;
    }

    /**
     * Dismisses first, so the dialog closes for any view, including one whose id matches no case.
     */
    public int setTimer(View v) {
        dialog.dismiss();
        switch (v.getId()) {
            // noTimer yields -1, which stays distinct from the 0 returned for ids matching no
            // case.
            case R.id.noTimer:
                return -1;
            // Each preset equals its minutes × 60 × 1000, e.g. 10 × 60 × 1000 = 600000, and 2
            // hours = 120 × 60000 = 7200000.
            case R.id.btn10mins:
                return 600000;
            case R.id.btn20mins:
                return 1200000;
            case R.id.btn30mins:
                return 1800000;
            case R.id.btn45mins:
                return 2700000;
            case R.id.btn1hour:
                return 3600000;
            case R.id.btn2hours:
                return 7200000;
            default:
                return 0;
        }

    }

    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
