package com.dk.relaxing.sound.helper;

import java.util.Locale;

public class Utilities {

    /**
     * Countdown text: minutes and seconds of two digits, with hours ahead when there are any,
     * e.g. 05:09 or 01:05:09.
     */
    public String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / 3600000;
        long minutes = milliseconds % 3600000 / 60000;
        long seconds = milliseconds % 60000 / 1000;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
