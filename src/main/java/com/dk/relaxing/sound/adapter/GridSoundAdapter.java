/*
 * Feeds a grid with one cell per Sound in the given list, reusing recycled grid_item views and
 * binding the Sound at each position to its cell.
 */
package com.dk.relaxing.sound.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dk.relaxing.sound.Sound;
import com.dk.relaxing.sound.views.grid_item;

import java.util.List;

public class GridSoundAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;

    private List<Sound> sounds;

    public GridSoundAdapter(Context context) {
        mContext = context;
    }

    public GridSoundAdapter(Context context, List<Sound> sounds) {
        mContext = context;
        this.sounds = sounds;
    }



    @Override
    public int getCount() {
        return sounds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are; the cast below requires every convertView handed
        // back to this adapter to be a grid_item.
        View v = convertView;
        if (v == null) {
            v = new grid_item(mContext);
        }
        grid_item item = (grid_item) v;
        // Any exception from the list lookup or setSound is swallowed, so the view is still
        // returned instead of the grid failing.
        try{
            item.setSound(sounds.get(position));
        }catch (Exception ignored){}


        return v;
    }
}
