/*
 * Wraps one Activity for three small jobs: short toasts, int reads from the default shared
 * preferences, and a rating prompt that ends the activity. The Never button writes dontShowRate to
 * that same preferences file, so getIntPref can read it back.
 */
package com.dk.relaxing.sound.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Toasts, the app's shared preferences and the rating prompt for one activity.
 */
public class TrungstormsixHelper {

    Activity activity;

    public TrungstormsixHelper(Activity activity) {
        this.activity = activity;
    }

    public void toast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public int getIntPref(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(key, defValue);
    }

    /**
     * Asks for a rating. Rate opens the store page of packageName, Never stores dontShowRate = 1,
     * and the activity finishes once the prompt is closed, whichever way.
     */
    public void rateUsFinish(final String packageName) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("Enjoying the sounds? Please take a moment to rate the app.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply saves in the background but updates the in-memory preferences at
                        // once, so getIntPref in this process sees the 1 immediately.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("dontShowRate", 1).apply();
                    }
                })
                .setNeutralButton("Later", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // An AlertDialog is dismissed after any of its buttons is pressed,
                        // including Later, which has no listener of its own. It is also dismissed
                        // when cancelled, so every way out of the prompt reaches this finish.
                        activity.finish();
                    }
                })
                .show();
    }
}
