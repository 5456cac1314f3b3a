/*
 * A row for one active sound. It inflates list_item_sound into itself, shows the sound's title and
 * active icon, and ties a volume bar directly to the Active it was built with, so dragging the bar
 * changes that Active's volume. Tapping the delete icon calls the DeleteListener set through
 * setOnDeleteListener, which must be set before the first tap.
 */
package com.dk.relaxing.sound.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dk.relaxing.sound.Active;
import com.dk.relaxing.sound.R;
import com.dk.relaxing.sound.Sound;
import com.dk.relaxing.sound.listener.DeleteListener;

public class ListItemView extends LinearLayout {

    Context mContext;
    TextView title;
    ImageView img;
    ImageView imgDelete;
    SeekBar seekBar;
    Sound cSound;
    Active active;
    DeleteListener deleteListener;

    public ListItemView(Context context, Active active) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the findViewById calls on this row reach the inflated children.
        inflater.inflate(R.layout.list_item_sound, this, true);

        // Must be assigned before setSound, which reads the volume from this.active.
        this.active = active;
        setSound(active.getSound());
    }

    public void setSound(Sound sound)
    {
        this.cSound = sound;
        this.title = this.findViewById(R.id.soundTitle);
        this.title.setText(sound.getTitle());

        this.img = this.findViewById(R.id.imgSound);
        this.img.setImageResource(sound.getIconActive());

        this.seekBar = this.findViewById(R.id.soundVol);
        // Progress is set before the change listener is attached, so this initial value is not
        // written back into the Active.
        this.seekBar.setProgress(this.active.getVol());
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires on every progress change, whether it comes from the user or from code.
                active.setVol(i);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        this.imgDelete = this.findViewById(R.id.imgDelete);
        this.imgDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDeleteListener();
            }
        });
    }

    public void setOnDeleteListener(DeleteListener deleteListener)
    {
        this.deleteListener = deleteListener;
    }
}
