/*
 * A grid tile that toggles one sound on and off inside MainActivity. setSound binds it to a Sound
 * and, if MyApp.actives already holds an Active for that sound, shows the tile as playing at its
 * saved volume. A tap either adds a new Active at volume 50, up to ten entries, or removes and
 * stops the current one; it then notifies MainActivity and redraws. _changeState swaps the icon,
 * text colour and volume-bar visibility, and when playing gives the Active a player or restarts
 * its existing one. The context must be a MainActivity, because clicks cast it.
 */
package com.dk.relaxing.sound.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dk.relaxing.sound.Active;
import com.dk.relaxing.sound.MainActivity;
import com.dk.relaxing.sound.MyApp;
import com.dk.relaxing.sound.R;
import com.dk.relaxing.sound.Sound;

public class grid_item extends LinearLayout implements View.OnClickListener {

    Context mContext;
    TextView title;
    ImageView img;
    SeekBar seekBar;
    Sound cSound;
    LinearLayout itemSound;
    Active active;

    MediaPlayer mediaPlayer;
    boolean isActive = false;

    public grid_item(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.grid_item_sound, this, true);
        // The tile itself is the click target, so onClick below handles every tap on it.
        this.setOnClickListener(this);
        isActive = false;
    }

    public void setSound(Sound sound)
    {
        this.cSound = sound;
        this.itemSound = this.findViewById(R.id.itemSound);

        this.title = this.findViewById(R.id.soundTitle);
        this.title.setText(sound.getTitle());

        this.img = this.findViewById(R.id.imgSound);
        this.img.setImageResource(sound.getIcon());

        this.seekBar = this.findViewById(R.id.soundVol);
        this.seekBar.setVisibility(View.INVISIBLE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // A move before any Active is bound creates one at volume 50 that is not added to
                // MyApp.actives.
                if (active == null) active = new Active(cSound,50);
                active.setVol(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Reset so that a tile rebound to another sound starts off unless a match is found below.
        isActive = false;
        for (Active existing : MyApp.actives) {
            if (existing.getSound().equals(cSound)) {
                // Bound first: the bar's listener sets the volume of this tile's Active.
                active = existing;
                seekBar.setProgress(existing.getVol());
                setSelected(true);
                isActive = true;
                break;
            }
        }

        Log.v(MyApp.Tag, cSound.name() + " isActive:"+isActive + MyApp.actives.size());
        _changeState();
    }

    @Override
    public void onClick(View view) {
        if (!isActive) {
            // Limits MyApp.actives to ten: with ten entries, a tap on an idle tile does nothing.
            if(MyApp.actives.size()>9) return;
            active = new Active(cSound, 50);
            // The bar shows the new Active's volume, not the one it showed before.
            seekBar.setProgress(active.getVol());
            MyApp.actives.add(active);
            isActive = true;
            ((MainActivity)mContext).addAudio(true);
        } else {
            MyApp.actives.remove(active);
            // Volume returns to 50, the same value a newly added Active starts with.
            active.setVol(50);
            isActive = false;
            // The Active's own player: after a play it is no longer the one this tile bound.
            active.stopSound();
            ((MainActivity)mContext).deleteSound(cSound.name());
        }

        ((MainActivity)mContext).addOrRemoveSound();
        // Runs after MainActivity is notified; on activation it also starts or creates the player.
        _changeState();
    }

    private void _changeState(){
        if(isActive){
            seekBar.setVisibility(View.VISIBLE);
            this.img.setImageResource(cSound.getIconActive());
            this.title.setTextColor(this.getResources().getColor(R.color.white));
            _setMediaPlayer();

        }else{
            seekBar.setVisibility(View.INVISIBLE);
            this.img.setImageResource(cSound.getIcon());
            this.title.setTextColor(this.getResources().getColor(R.color.grid_item_color));
        }
    }

    private void _setMediaPlayer(){
        // Reuses and restarts the Active's existing player; otherwise a new MediaPlayer is created
        // and handed to the Active together with the context.
        if(active.getMediaPlayer() != null){
            this.mediaPlayer = active.getMediaPlayer();
            this.mediaPlayer.start();
            return;
        }

        this.mediaPlayer = new MediaPlayer();
        active.setMediaPlayer(this.mediaPlayer,mContext);
    }
}
