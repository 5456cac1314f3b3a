package com.dk.relaxing.sound;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host, Robolectric, as a launcher would, and prints the first screen.
 * Not a test: run it with mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        // The host's media engine: every sound lasts a day and ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.dk.relaxing.sound", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Banner: " + ((TextView) activity.findViewById(R.id.adView)).getText());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText() + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
        }
        GridView grid = activity.findViewById(R.id.gridSounds);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Tile: " + ((TextView) grid.getChildAt(i).findViewById(R.id.soundTitle)).getText());
        }
    }
}
