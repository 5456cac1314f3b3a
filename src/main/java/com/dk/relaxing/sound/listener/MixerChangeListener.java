/*
 * EditMixerDialog reports save (id, new title) or delete (id) here.
 */
package com.dk.relaxing.sound.listener;

public interface MixerChangeListener {

    public void onSaveListener(Long catId, String title);
    public void onDeleteListener(Long catId);
}
