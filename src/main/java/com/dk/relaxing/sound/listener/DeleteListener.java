/*
 * No-argument callback that list row views fire on delete taps.
 */
package com.dk.relaxing.sound.listener;

public interface DeleteListener {

    public void onDeleteListener();
}
