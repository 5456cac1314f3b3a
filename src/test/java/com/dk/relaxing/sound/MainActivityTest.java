/*
 * Drives MainActivity under Robolectric and checks the results through views, MyApp.actives, the
 * greenDAO tables and Robolectric's shadow toasts, dialogs and media players. Each test gets a
 * fresh activity from start, which also empties the static sound list. idle runs queued
 * main-looper work so that a click takes effect before the next assertion. The private helpers
 * wrap a user's gestures, such as tapping a tile, picking a tab, saving a mix or answering a
 * dialog, and cat reloads a CatDb after clearing the session cache so assertions see what was
 * written to the database.
 */
package com.dk.relaxing.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dk.relaxing.sound.entities.CatDb;
import com.dk.relaxing.sound.entities.CatDbDao;
import com.dk.relaxing.sound.entities.SoundDb;
import com.dk.relaxing.sound.views.EditMixerDialog;
import com.dk.relaxing.sound.views.MyNumberPicker;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The jobs of shared/JOBS.md, through MyApp and MainActivity as the manifest joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        // Every data source reports a duration of 86,400,000 ms (24 hours) and a preparation delay
        // of 0, so prepare succeeds and looping players keep running through the long idle periods
        // of the timer tests.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
        // A new process starts with no sounds mixed.
        MyApp.actives.clear();
        // setup runs create, start and resume and makes the window visible, so the grid tiles
        // exist as child views as soon as it returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        // Runs every task already queued on the main looper, so work posted by a click, tab change
        // or dialog finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private View tile(int position) {
        // getChildAt counts only the tiles currently laid out, so position must lie within the
        // part of the grid that is shown.
        return ((GridView) activity.findViewById(R.id.gridSounds)).getChildAt(position);
    }

    private void tap(int position) {
        tile(position).performClick();
        idle();
    }

    /**
     * Uses the Cat's ordinal as the tab index, which holds because the first test checks that the
     * tabs follow Cat declaration order.
     */
    private void selectTab(Cat cat) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(cat.ordinal()).select();
        idle();
    }

    /**
     * Identifies a drawable by the resource id it was created from, which is how the icon and
     * play/pause assertions read state.
     */
    private int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private int drawable(int id) {
        return drawable((ImageView) activity.findViewById(id));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Active active(Sound sound) {
        for (Active active : MyApp.actives) {
            if (active.getSound() == sound) return active;
        }
        return null;
    }

    private CatDbDao cats() {
        return ((MyApp) activity.getApplication()).getDaoSession().getCatDbDao();
    }

    /**
     * Clearing the identity scope first makes load read the row again instead of returning a
     * cached object whose fields may be out of date.
     */
    private CatDb cat(long id) {
        ((MyApp) activity.getApplication()).getDaoSession().clear();
        return cats().load(id);
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test unless the newest dialog is still showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Types a title into the open mixer dialog and taps one of its buttons. */
    private void answerMixerDialog(String title, int button) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.mixerTitle)).setText(title);
        dialog.findViewById(button).performClick();
        idle();
    }

    private void saveMix(String title) {
        click(R.id.btnMusic);
        click(R.id.btnSaveMix);
        answerMixerDialog(title, R.id.btnSaveMixer);
    }

    private ViewGroup mixerRow(int index) {
        // Index 0 is the top row of listUserMixers, which the listing test shows to be the newest
        // mixer.
        return (ViewGroup) ((LinearLayout) activity.findViewById(R.id.listUserMixers)).getChildAt(index);
    }

    private void timerButton(int id) {
        click(R.id.btnTimer);
        dialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void startOpensTheDatabaseAndShowsTheTabsAndTheFirstCat() {
        // SoundRelax.db is the file the app opens on start.
        assertTrue(activity.getDatabasePath("SoundRelax.db").exists());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(Cat.values().length, tabs.getTabCount());
        for (Cat cat : Cat.values()) {
            assertEquals(activity.getString(cat.getTitle()), tabs.getTabAt(cat.ordinal()).getText().toString());
        }
        Sound[] sounds = Cat.values()[0].getSounds();
        for (int i = 0; i < sounds.length; i++) {
            assertEquals(activity.getString(sounds[i].getTitle()), text(tile(i), R.id.soundTitle));
        }
        // Row 1 must exist after the first start, titled Your Mixes and flagged active.
        CatDb row1 = cat(1);
        assertEquals("Your Mixes", row1.getTitle());
        assertEquals(1, row1.getActive());
        // The banner was asked for through the stand-in.
        assertEquals("Ad banner (stand-in): no ad served", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void aTabShowsItsCatsSounds() {
        selectTab(Cat.TRAVEL);
        Sound[] sounds = Cat.TRAVEL.getSounds();
        assertEquals(sounds.length, ((GridView) activity.findViewById(R.id.gridSounds)).getAdapter().getCount());
        for (int i = 0; i < sounds.length; i++) {
            assertEquals(activity.getString(sounds[i].getTitle()), text(tile(i), R.id.soundTitle));
        }
    }

    @Test
    public void aTileMixesItsSoundInAndOut() {
        // RAIN is the tab shown at start, so tile 0 is the first sound of Cat.RAIN.
        Sound rain = Cat.RAIN.getSounds()[0];
        tap(0);
        Active active = active(rain);
        MediaPlayer player = active.getMediaPlayer();
        assertTrue(player.isPlaying());
        assertEquals(rain.getIconActive(), drawable((ImageView) tile(0).findViewById(R.id.imgSound)));
        assertEquals(activity.getColor(R.color.white), ((TextView) tile(0).findViewById(R.id.soundTitle)).getCurrentTextColor());
        assertEquals(View.VISIBLE, tile(0).findViewById(R.id.soundVol).getVisibility());
        // mixNumber counts the mixed sounds: one after a single tap.
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.mixNumber));
        assertEquals(R.drawable.ic_pause, drawable(R.id.btnPlay));

        // A second tap on the same tile removes its Active and stops its player; the check is only
        // that the player is no longer STARTED.
        tap(0);
        assertTrue(MyApp.actives.isEmpty());
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(rain.getIcon(), drawable((ImageView) tile(0).findViewById(R.id.imgSound)));
        assertEquals(activity.getColor(R.color.grid_item_color), ((TextView) tile(0).findViewById(R.id.soundTitle)).getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.mixNumberWrapper).getVisibility());
        assertEquals(R.drawable.ic_play, drawable(R.id.btnPlay));
    }

    @Test
    public void mixingIsCappedAtTenAndATileSilencesItsSoundAfterPauseAndPlay() {
        // Five RAIN taps plus six NATURE taps make 11, but only 10 sounds are kept, so the sixth
        // NATURE sound (index 5) is the one left out.
        for (int i = 0; i < 5; i++) tap(i);
        selectTab(Cat.NATURE);
        for (int i = 0; i < 6; i++) tap(i);
        assertEquals(10, MyApp.actives.size());
        assertNull(active(Cat.NATURE.getSounds()[5]));

        // Pause and play give every sound a new player: the tile still silences its own.
        click(R.id.btnPlay);
        // The first press paused and this one plays again; the player is fetched only after this
        // press, since the one held before is not current any more.
        click(R.id.btnPlay);
        MediaPlayer player = active(Cat.NATURE.getSounds()[0]).getMediaPlayer();
        assertTrue(player.isPlaying());
        tap(0);
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // Eleven taps kept 10 sounds, and this tap removes one, leaving 9.
        assertEquals(9, MyApp.actives.size());
    }

    @Test
    public void aVolumeBarSetsItsSoundsVolume() {
        tap(0);
        Active rain = active(Cat.RAIN.getSounds()[0]);
        ((SeekBar) tile(0).findViewById(R.id.soundVol)).setProgress(30);
        // Progress 30 on the 0 to 100 bar becomes a player volume of 30 / 100 = 0.3 through
        // Active.setVol.
        assertEquals(30, rain.getVol());
        assertEquals(0.3f, shadowOf(rain.getMediaPlayer()).getLeftVolume(), 0.001f);

        click(R.id.btnMusic);
        View row = ((LinearLayout) activity.findViewById(R.id.listActiveSounds)).getChildAt(0);
        ((SeekBar) row.findViewById(R.id.soundVol)).setProgress(70);
        // A bar in the mixed-sounds panel changes the same Active as the tile's bar, so 70
        // replaces 30.
        assertEquals(70, rain.getVol());

        // Tiles bound again to other mixed sounds leave each sound's volume alone.
        click(R.id.btnClose);
        // Switching tabs rebinds the tiles; the NATURE sound was tapped without moving its bar, so
        // it must still hold 50, the volume a tap gives.
        selectTab(Cat.NATURE);
        tap(0);
        selectTab(Cat.RAIN);
        selectTab(Cat.NATURE);
        assertEquals(70, rain.getVol());
        assertEquals(50, active(Cat.NATURE.getSounds()[0]).getVol());
    }

    @Test
    public void playWithNothingMixedFallsBackToRainAndBirdsThenPauses() {
        // With nothing mixed, play adds RAIN and BIRDS at volume 60 each and starts both.
        click(R.id.btnPlay);
        assertEquals(2, MyApp.actives.size());
        for (Sound sound : new Sound[]{Sound.RAIN, Sound.BIRDS}) {
            assertEquals(60, active(sound).getVol());
            assertTrue(active(sound).getMediaPlayer().isPlaying());
        }
        assertEquals(R.drawable.ic_pause, drawable(R.id.btnPlay));

        click(R.id.btnPlay);
        for (Active active : MyApp.actives) {
            assertFalse(active.getMediaPlayer().isPlaying());
        }
        assertEquals(R.drawable.ic_play, drawable(R.id.btnPlay));
    }

    @Test
    public void thePanelListsDeletesAndClearsTheMixedSounds() {
        click(R.id.btnMusic);
        // The panel will not open with nothing mixed and shows this toast instead.
        assertEquals("Please select sound(s) first!", ShadowToast.getTextOfLatestToast());

        tap(0);
        tap(1);
        MediaPlayer first = active(Cat.RAIN.getSounds()[0]).getMediaPlayer();
        click(R.id.btnMusic);
        LinearLayout rows = activity.findViewById(R.id.listActiveSounds);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listActiveSoundsWrapper).getVisibility());
        assertEquals(2, rows.getChildCount());
        assertEquals(activity.getString(Cat.RAIN.getSounds()[0].getTitle()), text(rows.getChildAt(0), R.id.soundTitle));

        // Deleting a row stops its sound's player, removes the row and drops its Active, all
        // without an idle.
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        assertEquals(1, rows.getChildCount());
        assertNull(active(Cat.RAIN.getSounds()[0]));

        click(R.id.btnClearAll);
        assertTrue(MyApp.actives.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listSoundWrapper).getVisibility());

        tap(0);
        click(R.id.btnMusic);
        // btnHome1 goes back from the panel to the grid, hiding the list as INVISIBLE rather than
        // GONE.
        click(R.id.btnHome1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listSoundWrapper).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.listActiveSoundsWrapper).getVisibility());
    }

    @Test
    public void saveStoresTheMixAsAnActiveMixerOnlyWithThreeCharacters() {
        tap(0);
        ((SeekBar) tile(0).findViewById(R.id.soundVol)).setProgress(40);
        // The title "ab" is rejected, so CAT_DB still holds only row 1.
        saveMix("ab");
        assertEquals(1, cats().count());

        saveMix("Calm night");
        // The first stored user mixer gets id 2, after the default row 1, and is flagged active.
        CatDb mixer = cat(2);
        assertEquals("Calm night", mixer.getTitle());
        assertEquals(1, mixer.getActive());
        List<SoundDb> sounds = mixer.getSounds();
        assertEquals(1, sounds.size());
        // The stored sound is the enum name, and the stored volume is the 40 set on the bar.
        assertEquals(Cat.RAIN.getSounds()[0].name(), sounds.get(0).getSound());
        assertEquals(40, sounds.get(0).getVolumn());
        // The save button is hidden once the current mix has been stored.
        assertEquals(View.GONE, activity.findViewById(R.id.btnSaveMix).getVisibility());
    }

    @Test
    public void theActiveFlagFollowsSavePlayAndAChangeOfTheMix() {
        tap(0);
        saveMix("First");
        click(R.id.btnClose);
        tap(1);
        // The mix changed: the first mixer no longer holds it.
        assertEquals(0, cat(2).getActive());
        saveMix("Second");
        assertEquals(1, cat(3).getActive());

        click(R.id.btnMixers);
        // Rows are newest first, so row 1 is the older mixer, id 2.
        mixerRow(1).findViewById(R.id.imgPlay).performClick();
        idle();
        // Playing a mixer makes it the only active user mixer, clearing the flag of mixer 3.
        assertEquals(1, cat(2).getActive());
        assertEquals(0, cat(3).getActive());
        // Row 1 is no user mixer and keeps its flag.
        assertEquals(1, cat(1).getActive());
    }

    @Test
    public void mixersAreListedNewestFirstWithTheActiveOnePlaying() {
        click(R.id.btnMixers);
        assertEquals("You haven't add any mixer yet, please add some first!", ShadowToast.getTextOfLatestToast());

        tap(0);
        saveMix("Older");
        click(R.id.btnClose);
        tap(1);
        saveMix("Newer");
        click(R.id.btnMixers);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listUserMixersWrapper).getVisibility());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.listUserMixers)).getChildCount());
        assertEquals("Newer", text(mixerRow(0), R.id.mixerTitle));
        assertEquals("Older", text(mixerRow(1), R.id.mixerTitle));
        // The newest mixer holds the current mix, so its row shows pause while the other shows
        // play.
        assertEquals(R.drawable.ic_pause, drawable((ImageView) mixerRow(0).findViewById(R.id.imgPlay)));
        assertEquals(R.drawable.ic_play, drawable((ImageView) mixerRow(1).findViewById(R.id.imgPlay)));
    }

    @Test
    public void playingAMixerReplacesTheSoundsAndListsThem() {
        tap(0);
        saveMix("Rain only");
        click(R.id.btnClearAll);
        // Tile 2 is mixed after clearing so the test can see the mixer replace, rather than add
        // to, the current sounds.
        tap(2);
        click(R.id.btnMixers);
        mixerRow(0).findViewById(R.id.imgPlay).performClick();
        idle();
        assertEquals(1, MyApp.actives.size());
        assertTrue(active(Cat.RAIN.getSounds()[0]).getMediaPlayer().isPlaying());
        LinearLayout rows = activity.findViewById(R.id.listActiveSounds);
        assertEquals(1, rows.getChildCount());
        assertEquals(activity.getString(Cat.RAIN.getSounds()[0].getTitle()), text(rows.getChildAt(0), R.id.soundTitle));
    }

    private void openMixerDialog() {
        tap(0);
        saveMix("Rain only");
        click(R.id.btnMixers);
        // imgDelete opens the edit dialog for that mixer, which offers both rename and delete.
        mixerRow(0).findViewById(R.id.imgDelete).performClick();
    }

    @Test
    public void aMixerIsRenamedFromTwoCharacters() {
        openMixerDialog();
        answerMixerDialog("a", R.id.btnSaveMixer);
        // A one-character title is refused with this toast, and the stored title stays unchanged.
        assertEquals("Title must have more than 2 characters.", ShadowToast.getTextOfLatestToast());
        assertEquals("Rain only", cat(2).getTitle());

        mixerRow(0).findViewById(R.id.imgDelete).performClick();
        answerMixerDialog("Mo", R.id.btnSaveMixer);
        // The two-character title "Mo" is accepted, and both the row in the database and the list
        // row show it.
        assertEquals("Mo", cat(2).getTitle());
        assertEquals("Mo", text(mixerRow(0), R.id.mixerTitle));
    }

    @Test
    public void aMixerIsDeleted() {
        openMixerDialog();
        // Deleting removes row 2 from CAT_DB and its row from the mixer list.
        answerMixerDialog("Rain only", R.id.btnDeleteMixer);
        assertNull(cat(2));
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.listUserMixers)).getChildCount());

        // The dialog's short form offers delete for a stored mixer too.
        new EditMixerDialog(activity, 2L).show();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.btnDeleteMixer).getVisibility());
    }

    @Test
    public void theSleepTimerCountsDownAndPausesTheMix() {
        click(R.id.btnTimer);
        assertEquals("Please play sound(s) before set timer!", ShadowToast.getTextOfLatestToast());

        tap(0);
        MediaPlayer player = active(Cat.RAIN.getSounds()[0]).getMediaPlayer();
        // One second into a 10-minute timer the countdown should read 09:59, and only the 09:5
        // prefix is checked.
        timerButton(R.id.btn10mins);
        TextView countDown = activity.findViewById(R.id.timerCountDown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertTrue(countDown.getText().toString().startsWith("09:5"));

        timerButton(R.id.noTimer);
        assertEquals(View.GONE, countDown.getVisibility());
        // Eleven minutes pass, beyond when the cancelled 10-minute timer would have ended, and the
        // sound still plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertTrue(player.isPlaying());

        timerButton(R.id.btnCustomTimer);
        Dialog custom = dialog();
        ((MyNumberPicker) custom.findViewById(R.id.npHours)).setValue(1);
        ((MyNumberPicker) custom.findViewById(R.id.npMinutes)).setValue(30);
        // 1 h 30 min is 5,400,000 ms; one second later the text starts with 01:29:5, and after 90
        // more minutes the mix is paused and the countdown hidden.
        custom.findViewById(R.id.btnStartTimer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(countDown.getText().toString().startsWith("01:29:5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90));
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, countDown.getVisibility());
        assertEquals(R.drawable.ic_play, drawable(R.id.btnPlay));

        // A mix paused before the timer ends stays paused.
        click(R.id.btnPlay);
        timerButton(R.id.btn10mins);
        // The mix is paused again while the timer runs, so the timer's end must leave it paused
        // and not start it.
        click(R.id.btnPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertFalse(active(Cat.RAIN.getSounds()[0]).getMediaPlayer().isPlaying());
        assertEquals(R.drawable.ic_play, drawable(R.id.btnPlay));
    }

    @Test
    public void theMixIsKeptOnExitAndBroughtBackByPlay() {
        tap(1);
        ((SeekBar) tile(1).findViewById(R.id.soundVol)).setProgress(35);
        // Finishing the activity writes the current mix into row 1's sounds.
        activity.finish();
        List<SoundDb> kept = cat(1).getSounds();
        assertEquals(1, kept.size());
        assertEquals(Cat.RAIN.getSounds()[1].name(), kept.get(0).getSound());

        // After start empties the sound list, play must restore the kept sound from the database
        // with its volume of 35.
        start();
        click(R.id.btnPlay);
        assertEquals(1, MyApp.actives.size());
        assertEquals(35, active(Cat.RAIN.getSounds()[1]).getVol());
    }

    /**
     * Presses back until the prompt shows, at most 100 times (each press shows it 4 in 5 times).
     * A press without it leaves the screen, so the next one is on a new screen.
     */
    private AlertDialog backUntilPrompt() {
        // The reset makes getLatestDialog return null until a new dialog shows.
        ShadowDialog.reset();
        for (int i = 0; i < 100; i++) {
            activity.onBackPressed();
            idle();
            if (ShadowDialog.getLatestDialog() != null) break;
            // A press that shows no prompt must finish the activity.
            assertTrue(activity.isFinishing());
            start();
        }
        assertFalse(activity.isFinishing());
        return (AlertDialog) dialog();
    }

    @Test
    public void backAsksForARatingUnlessNeverWasChosen() {
        backUntilPrompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent carries the app's own package id.
        assertEquals("market://details?id=com.dk.relaxing.sound", store.getDataString());
        assertTrue(activity.isFinishing());

        start();
        backUntilPrompt().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Never stores 1 under dontShowRate in the default preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("dontShowRate", 0));
        assertTrue(activity.isFinishing());

        start();
        ShadowDialog.reset();
        activity.onBackPressed();
        idle();
        // With dontShowRate at 1, back shows no prompt and just finishes.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
