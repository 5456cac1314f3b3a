/*
 * Shows a borderless timer dialog where the user picks hours and minutes on two number pickers.
 * The start button turns that pair into milliseconds, passes the value to the TimerSetListener
 * given through setTimerChange, and closes the dialog. The constructor builds the dialog first,
 * then places and sizes its window 70 pixels inside each screen edge. A listener must be set
 * before the start button is pressed, because the click handler calls it directly. show, cancel
 * and dismiss forward to the wrapped Dialog.
 */
package com.dk.relaxing.sound.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dk.relaxing.sound.MyApp;
import com.dk.relaxing.sound.R;
import com.dk.relaxing.sound.helper.TrungstormsixHelper;
import com.dk.relaxing.sound.listener.TimerSetListener;

public class CustomTimerDialog implements DialogInterface {

    TimerSetListener timerSetListener;
    Dialog dialog;
    Activity activity;
    TrungstormsixHelper helper;
    MyNumberPicker npHours;
    MyNumberPicker npMinutes;

    public CustomTimerDialog(final Activity activity) {
        this.activity = activity;
        this.helper = new TrungstormsixHelper(activity);
        // setMargins reads this.dialog, so the dialog has to be built before it is called.
        _initCustomeDialog();
        int margin = 70;
        setMargins(this.dialog,
                margin
        );
    }

    public void setTimerChange(TimerSetListener timerSetListener) {
        this.timerSetListener = timerSetListener;
    }

    private void _initCustomeDialog() {
        // The null check keeps a repeat call from building a second Dialog, and the picker and
        // button wiring sits inside that check.
        if (dialog == null) {
            dialog = new Dialog(this.activity);
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                }

            });
            // requestWindowFeature must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom_timer);
            dialog.setCancelable(true);
            // Color 0 makes the window background fully transparent.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(0));

            npHours = dialog.findViewById(R.id.npHours);
            npMinutes = dialog.findViewById(R.id.npMinutes);
            dialog.findViewById(R.id.btnStartTimer).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                    int hour = npHours.getValue();
                                    int minutes = npMinutes.getValue();
                                    // Example: 1 hour and 30 minutes gives a total of 90 minutes,
                                    // and 60 × 90 × 1000 = 5,400,000 milliseconds.
                                    int total = hour*60 + minutes;
                                    Log.v(MyApp.Tag, "time hour: " + hour + " minutes: " + minutes + " total:" + total);
                                    int millis = 60 * total * 1000;
                                    timerSetListener.OnTimerSetListener(millis);
                                    dialog.dismiss();
                            }
                    });
            }
    }

    public Dialog setMargins(Dialog dialog, int margin)
    {
        return setMargins(dialog, margin, margin, margin, margin);
    }

    public Dialog setMargins(Dialog dialog, int left, int top, int right, int bottom)
    {
        Window window = dialog.getWindow();
        if(null == dialog.getWindow()) return dialog;

        // With TOP|LEFT gravity, the x and y below are offsets from the screen's top-left corner
        // rather than from its centre.
        window.setGravity(Gravity.TOP | Gravity.LEFT);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = left;
        layoutParams.y = top;
        window.setAttributes(layoutParams);


        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Each side is the display size less both opposite margins. For example, a 1080×1920
        // display with 70 on every side gives a 940×1780 window at (70, 70).
        window.setLayout(
                size.x - left - right,
                size.y - top - bottom
        );

        return dialog;
    }

    /**
     * Only dismisses; the clicked view is not read.
     */
    public void setTimer(View v) {
        dialog.dismiss();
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
