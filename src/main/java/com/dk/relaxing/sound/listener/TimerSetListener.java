/*
 * Receives the chosen timer length in milliseconds from CustomTimerDialog.
 */
package com.dk.relaxing.sound.listener;

public interface TimerSetListener {

    public void OnTimerSetListener(int milliseconds);
}
