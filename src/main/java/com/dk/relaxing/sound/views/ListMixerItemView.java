/*
 * A row for one saved mixer (CatDb). It inflates user_list_item_mixer into itself, shows the
 * mixer's title, and forwards taps on its delete icon to the DeleteListener set through
 * setOnDeleteListener. changeCat lets the row be reused for another CatDb without inflating again.
 */
package com.dk.relaxing.sound.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.relaxing.sound.R;
import com.dk.relaxing.sound.entities.CatDb;
import com.dk.relaxing.sound.listener.DeleteListener;

public class ListMixerItemView extends LinearLayout {

    Context mContext;
    TextView title;
    ImageView img;
    ImageView imgDelete;
    CatDb catDb;
    DeleteListener deleteListener;

    public ListMixerItemView(Context context, CatDb catDb) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.user_list_item_mixer, this, true);

        this.catDb = catDb;
        setCat();
    }

    /**
     * Relies on setCat having already looked up the title view, which the constructor does; only
     * the title text is refreshed.
     */
    public void changeCat(CatDb catDb)
    {
        this.catDb = catDb;
        this.title.setText(catDb.getTitle());
    }

    public void setCat()
    {
        this.title = this.findViewById(R.id.mixerTitle);
        this.title.setText(catDb.getTitle());

        this.img = this.findViewById(R.id.imgSound);

        this.imgDelete = this.findViewById(R.id.imgDelete);
        // The listener field is read at tap time, so setOnDeleteListener may be called after
        // construction but before the first tap.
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
