/*
 * Drives a single screen for mixing sounds: a tabbed grid of sounds, a panel of the sounds in
 * play, a panel of saved mixers, a countdown that pauses playback, and a banner ad. The sounds in
 * play live in the shared MyApp.actives list, and the methods here start, pause, stop and count
 * those entries and rebuild each panel from them on demand. Mixers are CatDb rows with SoundDb
 * children: row 1 stores the last session's sounds, and rows above 1 are user mixers. activeCat
 * holds the active row found at start-up or the mixer last played or saved, and addOrRemoveSound
 * clears both it and its database flag once the sounds in play change.
 */
package com.dk.relaxing.sound;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dk.relaxing.sound.adapter.GridSoundAdapter;
import com.dk.relaxing.sound.entities.CatDb;
import com.dk.relaxing.sound.entities.CatDbDao;
import com.dk.relaxing.sound.entities.DaoSession;
import com.dk.relaxing.sound.entities.SoundDb;
import com.dk.relaxing.sound.entities.SoundDbDao;
import com.dk.relaxing.sound.helper.TrungstormsixHelper;
import com.dk.relaxing.sound.helper.Utilities;
import com.dk.relaxing.sound.listener.DeleteListener;
import com.dk.relaxing.sound.listener.MixerChangeListener;
import com.dk.relaxing.sound.listener.TimerSetListener;
import com.dk.relaxing.sound.views.CustomTimerDialog;
import com.dk.relaxing.sound.views.EditMixerDialog;
import com.dk.relaxing.sound.views.EditTimerDialog;
import com.dk.relaxing.sound.views.ListItemView;
import com.dk.relaxing.sound.views.ListMixerItemView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.greendao.query.DeleteQuery;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    LinearLayout countSoundWrapper;
    LinearLayout listActiveSounds;
    RelativeLayout listActiveSoundsWrapper;
    LinearLayout listSoundWrapper;
    LinearLayout listUserMixers;
    LinearLayout listUserMixersWrapper;
    LinearLayout btnSaveMix;
    ImageView btnPlay;
    GridSoundAdapter soundAdapter;
    /**
     * Mixer row whose saved sounds match the sounds in play, or null once they differ; while it is
     * set, showCurrentSounds hides the save button.
     */
    CatDb activeCat;
    MyApp app;
    /**
     * Category of the selected tab; its sounds fill the grid.
     */
    Cat cCat;
    DaoSession daoSession;
    /**
     * Backing list of the grid adapter, refilled in place rather than replaced so the adapter
     * keeps pointing at the same list.
     */
    List<Sound> sounds;
    CatDbDao catDbDao;
    SoundDbDao soundDbDao;
    TextView tvCount;
    TextView tvTimerCountDown;
    EditTimerDialog dialog;
    /**
     * Whether the actives were last started or paused; _setCount forces it false once no sound is
     * left.
     */
    boolean isPlaying = false;
    int countSound = 0;
    /**
     * Only one countdown runs at a time, because startTimer cancels this one before replacing it.
     */
    CountDownTimer cTimer = null;
    TrungstormsixHelper helper;
    AdView mAdView;
    ImageView btnHome;
    ImageView btnMusic;
    /**
     * Row in the mixer panel for the active mixer, whose play icon playSounds and pauseSounds keep
     * in step; null when no such row was built.
     */
    ListMixerItemView activeItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested at once; the listener attached below has empty callbacks, so a
        // failed load changes nothing on screen.
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        helper = new TrungstormsixHelper(this);
        app = (MyApp) getApplication();
        daoSession = app.getDaoSession();
        catDbDao = daoSession.getCatDbDao();
        soundDbDao = daoSession.getSoundDbDao();
        // Takes the highest-id row flagged active, which can be row 1 when no user mixer is
        // active.
        activeCat = catDbDao.queryBuilder().where(CatDbDao.Properties.Active.eq(1)).orderDesc(CatDbDao.Properties.Id).limit(1).unique();
        // With no active row, row 1 is written as the active default, but activeCat stays null, so
        // showCurrentSounds shows the save button.
        if (activeCat == null) {
            CatDb defaultCat = new CatDb();
            defaultCat.setId(1L);
            defaultCat.setTitle("Your Mixes");
            defaultCat.setActive(1);
            catDbDao.insertOrReplace(defaultCat);
        }
        TabLayout tabLayout = findViewById(R.id.tabs);
        final Cat[] cats = Cat.values();
        for (Cat cat : cats) {
            tabLayout.addTab(tabLayout.newTab().setText(cat.getTitle()));
        }
        // The callback reads sounds and soundAdapter, which are assigned further down; user tab
        // selections arrive only after onCreate returns.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cCat = cats[tab.getPosition()];
                // Works because sounds is a LinkedList copy; a list from Arrays.asList is
                // fixed-size, and clear on it throws UnsupportedOperationException.
                sounds.clear();
                sounds.addAll(Arrays.asList(cCat.getSounds()));
                soundAdapter.notifyDataSetChanged();
                Log.v(MyApp.Tag, "" + tab.getText() + tab.getPosition() + cCat.name());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        cCat = cats[0];
        GridView gridview = findViewById(R.id.gridSounds);
        sounds = new LinkedList<>(Arrays.asList(cCat.getSounds()));
        soundAdapter = new GridSoundAdapter(this, sounds);
        gridview.setAdapter(soundAdapter);
        gridview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _setCount();
                Log.v(MyApp.Tag, "Grid selected");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // _getViews must run before _setCount, which uses tvCount, countSoundWrapper and btnPlay.
        _getViews();
        _setCount();
    }

    private void _getViews() {
        countSoundWrapper = findViewById(R.id.mixNumberWrapper);
        tvCount = findViewById(R.id.mixNumber);
        btnMusic = findViewById(R.id.btnMusic);
        listActiveSounds = findViewById(R.id.listActiveSounds);
        listSoundWrapper = findViewById(R.id.listSoundWrapper);
        listActiveSoundsWrapper = findViewById(R.id.listActiveSoundsWrapper);
        btnPlay = findViewById(R.id.btnPlay);
        tvTimerCountDown = findViewById(R.id.timerCountDown);
        btnSaveMix = findViewById(R.id.btnSaveMix);
        listUserMixersWrapper = findViewById(R.id.listUserMixersWrapper);
        listUserMixers = findViewById(R.id.listUserMixers);
        btnHome = findViewById(R.id.btnHome1);

    }

    public void showHome(View view) {
        closeListActiveSound();
    }

    /**
     * Toggles the panel of sounds in play. It closes the panel when it is open and refuses when
     * nothing is in play; otherwise it hides the other two panels and builds one row per entry of
     * MyApp.actives from scratch.
     */
    public void showCurrentSounds(View view) {
        if (listActiveSoundsWrapper.getVisibility() == View.VISIBLE) {
            closeListActiveSound();
        } else if (MyApp.actives.size() == 0) {
            helper.toast("Please select sound(s) first!");
        } else {
            listUserMixersWrapper.setVisibility(View.INVISIBLE);
            listSoundWrapper.setVisibility(View.INVISIBLE);
            listActiveSoundsWrapper.setVisibility(View.VISIBLE);
            listActiveSounds.removeAllViews();

            for (final Active active : MyApp.actives) {
                final ListItemView list_item = new ListItemView(this, active);
                // Deleting a row stops that sound and drops it from actives, then unlinks the
                // mixer through addOrRemoveSound, since the sounds in play no longer match it; the
                // grid is redrawn afterwards.
                list_item.setOnDeleteListener(new DeleteListener() {
                    @Override
                    public void onDeleteListener() {
                        active.stopSound();
                        listActiveSounds.removeView(list_item);
                        MyApp.actives.remove(active);
                        addOrRemoveSound();
                        soundAdapter.notifyDataSetChanged();
                    }
                });
                listActiveSounds.addView(list_item);
            }
            // A set activeCat means the sounds in play are already saved as a mixer, so the save
            // button is hidden.
            if (activeCat != null) {
                btnSaveMix.setVisibility(View.GONE);
            } else {
                btnSaveMix.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles the panel of saved mixers, listing rows with id above 1, newest first; row 1 only
     * stores the last session and is left out.
     */
    public void showUserMixers(View view) {

        if (listUserMixersWrapper.getVisibility() == View.VISIBLE) {
            closeListActiveSound();
        } else {
            List<CatDb> cats = catDbDao.queryBuilder().where(CatDbDao.Properties.Id.gt(1)).orderDesc(CatDbDao.Properties.Id).list();
            if (cats == null || cats.size() == 0) {
                helper.toast("You haven't add any mixer yet, please add some first!");
            } else {
                // activeItem is rebuilt along with the panel, so it points at a row that is now on
                // screen.
                activeItem = null;
                listSoundWrapper.setVisibility(View.INVISIBLE);
                listActiveSoundsWrapper.setVisibility(View.INVISIBLE);
                listUserMixersWrapper.setVisibility(View.VISIBLE);
                listUserMixers.removeAllViews();
                for (final CatDb catDb : cats) {
                    final ListMixerItemView list_item = new ListMixerItemView(this, catDb);
                    ImageView playIcon = list_item.findViewById(R.id.imgPlay);
                    if (catDb.getActive() == 1) {
                        activeItem = list_item;
                        btnSaveMix.setVisibility(View.GONE);
                    }
                    // The pause icon shows only when this mixer is the active one and playback is
                    // running.
                    if (catDb.getActive() == 1 && isPlaying) {
                        playIcon.setImageResource(R.drawable.ic_pause);
                    } else {
                        playIcon.setImageResource(R.drawable.ic_play);
                    }
                    // Tapping play loads and starts this mixer, then opens the panel of its
                    // sounds; showCurrentSounds opens rather than closes it because that panel was
                    // hidden above.
                    list_item.findViewById(R.id.imgPlay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((ImageView) view).setImageResource(R.drawable.ic_pause);
                            activeCat = catDb;
                            playCat(catDb);
                            showCurrentSounds(null);
                            btnSaveMix.setVisibility(View.GONE);
                            activeItem = list_item;
                        }
                    });
                    list_item.setOnDeleteListener(new DeleteListener() {
                        @Override
                        public void onDeleteListener() {
                            // The row's delete icon opens the edit dialog, which can either delete
                            // the mixer or rename it.
                            final EditMixerDialog mixerDialog = new EditMixerDialog(MainActivity.this, catDb.getId(), catDb.getTitle());
                            mixerDialog.setListener(new MixerChangeListener() {
                                @Override
                                public void onDeleteListener(Long id) {
                                    catDbDao.deleteByKey(id);
                                    // The row view is removed as well, so the panel matches the
                                    // table without a rebuild.
                                    listUserMixers.removeView(list_item);
                                }

                                @Override
                                public void onSaveListener(Long id, String title) {
                                    // Titles of two or more characters go through saveCat, which
                                    // also rewrites the mixer's sounds when it is the active one;
                                    // the row is then redrawn with the new title.
                                    if (title != null && title.length() > 1) {
                                        saveCat(id, title);
                                        catDb.setTitle(title);
                                        list_item.changeCat(catDb);
                                    } else {
                                        helper.toast("Title must have more than 2 characters.");
                                    }
                                }
                            });
                            mixerDialog.show();
                        }
                    });
                    listUserMixers.addView(list_item);
                }
            }
        }
    }

    /**
     * Stops and forgets every sound in play; because the count is then zero, _setCount resets the
     * play button and isPlaying.
     */
    public void ClearAllSounds(View view) {
        listActiveSounds.removeAllViews();
        for (Active active : MyApp.actives) {
            active.stopSound();
        }
        MyApp.actives.clear();
        _setCount();
        closeListActiveSound();
    }

    public void closeListActiveSound(View view) {
        closeListActiveSound();
    }

    /**
     * Returns to the sound grid; the adapter is refreshed because actives may have changed while
     * the grid was hidden.
     */
    public void closeListActiveSound() {
        listSoundWrapper.setVisibility(View.VISIBLE);
        listActiveSoundsWrapper.setVisibility(View.INVISIBLE);
        listUserMixersWrapper.setVisibility(View.INVISIBLE);
        soundAdapter.notifyDataSetChanged();
    }

    /**
     * When nothing is queued, getActives first restores the saved sounds so the toggle has
     * something to start.
     */
    public void playPauseSounds(View view) {
        if (MyApp.actives == null || MyApp.actives.size() == 0) {
            getActives();
        }
        if (!isPlaying) {
            playSounds();
        } else {
            pauseSounds();
        }
    }

    /**
     * Every start gives each entry a new MediaPlayer before calling playSound, and sets both play
     * icons to pause.
     */
    public void playSounds() {
        if (activeItem != null) {
            ((ImageView) activeItem.findViewById(R.id.imgPlay)).setImageResource(R.drawable.ic_pause);
        }
        btnPlay.setImageResource(R.drawable.ic_pause);
        isPlaying = true;
        for (Active active : MyApp.actives) {
            active.setMediaPlayer(new MediaPlayer(), this);
            active.playSound();
        }
    }

    public void pauseSounds() {

        if (activeItem != null) {
            ((ImageView) activeItem.findViewById(R.id.imgPlay)).setImageResource(R.drawable.ic_play);
        }
        btnPlay.setImageResource(R.drawable.ic_play);
        isPlaying = false;
        for (Active active : MyApp.actives) {
            active.pauseSound();
        }
    }

    /**
     * Marks playback as running only when is_stop is true; with false it changes nothing.
     */
    public void addAudio(boolean is_stop) {

        if (is_stop) {
            btnPlay.setImageResource(R.drawable.ic_pause);
            isPlaying = true;
        }
    }

    /**
     * Runs when the set of sounds in play changes. The mixer they came from no longer matches, so
     * its active flag is cleared in the database and activeCat is dropped; the save button comes
     * back.
     */
    public void addOrRemoveSound() {
        if (activeCat != null) {
            activeCat.setActive(0);
            catDbDao.update(activeCat);
            activeCat = null;
        }
        btnSaveMix.setVisibility(View.VISIBLE);
        _setCount();
    }

    /**
     * Syncs the count badge with actives; an empty list hides the badge and resets the play state.
     */
    public void _setCount() {
        countSound = MyApp.actives.size();
        if (countSound == 0) {
            countSoundWrapper.setVisibility(View.GONE);
            btnPlay.setImageResource(R.drawable.ic_play);
            isPlaying = false;
        } else {
            countSoundWrapper.setVisibility(View.VISIBLE);
        }
        tvCount.setText("" + countSound);
    }

    public void deleteSound(String soundName) {

    }

    /**
     * The timer is offered only while playing, and the dialog created here is the one setTimer
     * reads later.
     */
    public void openTimer(View view) {
        if (isPlaying) {
            dialog = new EditTimerDialog(this);
            dialog.show();
        } else {
            helper.toast("Please play sound(s) before set timer!");
        }
    }

    /**
     * Reads the choice from the dialog opened by openTimer, so dialog must already exist. A
     * positive result is a duration in milliseconds, a negative one cancels the countdown, and
     * zero opens a dialog for a custom duration.
     */
    public void setTimer(View view) {
        int times = dialog.setTimer(view);
        if (times > 0) {
            startTimer(times);
        } else if (times < 0) {
            cancelTimer();
        } else {
            final CustomTimerDialog customTimerDialog = new CustomTimerDialog(this);
            customTimerDialog.show();
            customTimerDialog.setTimerChange(new TimerSetListener() {
                @Override
                public void OnTimerSetListener(int time) {
                    startTimer(time);
                }
            });
        }
    }

    /**
     * time is in milliseconds: 1800000 counts down 30 minutes, updating the label roughly every
     * 1000 ms.
     */
    void startTimer(int time) {
        cancelTimer();
        cTimer = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                tvTimerCountDown.setVisibility(View.VISIBLE);
                tvTimerCountDown.setText(new Utilities().milliSecondsToTimer(millisUntilFinished));
            }

            public void onFinish() {
                tvTimerCountDown.setText("00:00");
                tvTimerCountDown.setVisibility(View.GONE);
                // The toggle pauses a playing mix; one paused or cleared since stays as it is.
                if (isPlaying) playPauseSounds(null);
            }
        };
        cTimer.start();
    }

    /**
     * Does nothing to the countdown when none was started; the label is hidden either way.
     */
    void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        tvTimerCountDown.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // Stores the sounds in play as row 1 before closing, so getActives can restore them on the
        // next start.
        saveDefaultActives();
        super.finish();
    }

    public void SaveMix(View view) {
        // Id 0 makes saveCat create a new mixer. Titles need more than two characters; shorter
        // ones are ignored without a message.
        final EditMixerDialog mixerDialog = new EditMixerDialog(this, 0L);
        mixerDialog.setListener(new MixerChangeListener() {
            @Override
            public void onDeleteListener(Long id) {
                catDbDao.deleteByKey(id);
            }

            @Override
            public void onSaveListener(Long id, String title) {
                if (title != null && title.length() > 2) {
                    saveCat(id, title);
                    btnSaveMix.setVisibility(View.GONE);
                }

            }
        });
        mixerDialog.show();
    }

    /**
     * Renames an existing user mixer or, for id 0, 1 or an unknown id, creates a new active one.
     * The sounds in play are saved under it only if it is active.
     */
    public void saveCat(Long id, String title) {
        // Clearing the session's entity cache makes loadByRowId read the row from the database
        // instead of returning a cached object.
        daoSession.clear();
        CatDb cat = null;
        // id is unboxed here, so it must not be null; ids 0 and 1 never load and so always lead to
        // a new mixer.
        if (id > 1) {
            cat = catDbDao.loadByRowId(id);
        }
        if (cat == null) {
            // Other user mixers are deactivated first, so the new one is the only active user
            // mixer.
            resetActiveCat();
            cat = new CatDb();
            cat.setTitle(title);
            cat.setActive(1);
            catDbDao.insert(cat);
            // The current sounds now belong to the new mixer, so a change to them unlinks it.
            activeCat = cat;
        }
        cat.setTitle(title);
        catDbDao.update(cat);
        // Only the active mixer takes the sounds in play: renaming mixer 5 while mixer 7 is active
        // leaves mixer 5's sounds as they were.
        if (cat.getActive() == 1) {
            saveSounds(cat);
        }
    }

    /**
     * Makes row 1 hold exactly the sounds in play. All its sound rows are deleted first, since
     * saveSounds only adds and updates.
     */
    public void saveDefaultActives() {
        CatDb cat = catDbDao.loadByRowId(1);
        if (cat == null) {
            cat = new CatDb();
            cat.setId(1L);
            cat.setTitle("Your Mixes");
            cat.setActive(1);
            catDbDao.insert(cat);
        }
        DeleteQuery<SoundDb> query = soundDbDao.queryBuilder().where(SoundDbDao.Properties.Cat_id.eq(cat.getId())).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
        saveSounds(cat);
    }

    /**
     * Upserts one SoundDb row per entry of actives, matched on mixer id and sound name, with the
     * entry's volume; rows for sounds not in actives are left as they are.
     */
    public void saveSounds(CatDb cat) {
        for (Active active : MyApp.actives) {
            // unique() expects at most one row per mixer and sound, and greenDAO throws if it
            // finds more.
            SoundDb sound = soundDbDao.queryBuilder().where(SoundDbDao.Properties.Cat_id.eq(cat.getId()), SoundDbDao.Properties.Sound.eq(active.getSound().name())).unique();
            if (sound == null) {
                sound = new SoundDb();
            }
            sound.setCat_id(cat.getId());
            sound.setSound(active.getSound().name());
            sound.setVolumn(active.getVol());
            soundDbDao.insertOrReplace(sound);
        }
    }

    /**
     * Clears the active flag on every user mixer (id above 1); row 1 keeps its flag.
     */
    public void resetActiveCat() {
        List<CatDb> activeCats = catDbDao.queryBuilder().where(CatDbDao.Properties.Id.gt(1)).orderDesc(CatDbDao.Properties.Id).list();
        for (CatDb activeCat : activeCats) {
            activeCat.setActive(0);
            catDbDao.update(activeCat);
        }
    }

    /**
     * Makes cat the only active user mixer, replaces the sounds in play with its saved sounds and
     * volumes, then starts them and updates the count.
     */
    public void playCat(CatDb cat) {
        resetActiveCat();
        cat.setActive(1);
        catDbDao.update(cat);
        for (Active active : MyApp.actives) {
            active.stopSound();
        }
        MyApp.actives.clear();
        for (SoundDb sound : cat.getSounds()) {
            // Sound.valueOf throws IllegalArgumentException if a stored name matches no Sound
            // constant.
            MyApp.actives.add(new Active(Sound.valueOf(sound.getSound()), sound.getVolumn()));
        }
        // Refills the grid with the current tab's sounds so it redraws against the new actives.
        sounds.clear();
        sounds.addAll(Arrays.asList(cCat.getSounds()));
        soundAdapter.notifyDataSetChanged();
        playSounds();
        _setCount();
    }

    /**
     * Fills actives from activeCat, else from row 1, creating row 1 if it is missing. It adds
     * without clearing, so it expects an empty list, as playPauseSounds ensures.
     */
    public void getActives() {
        CatDb cat = activeCat;
        if (cat == null) {
            cat = catDbDao.loadByRowId(1);
        }
        if (cat == null) {
            cat = new CatDb();
            cat.setId(1L);
            cat.setTitle("Your Mixes");
            cat.setActive(1);
            catDbDao.insertOrReplace(cat);
        }

        // This local shadows the field; the grid list is reached through this.sounds below.
        List<SoundDb> sounds = cat.getSounds();
        // With nothing saved, two default sounds at volume 60 are queued so that play always has
        // something to start.
        if (sounds.size() == 0) {
            MyApp.actives.add(new Active(Sound.RAIN, 60));
            MyApp.actives.add(new Active(Sound.BIRDS, 60));
        } else {
            for (SoundDb sound : sounds) {
                MyApp.actives.add(new Active(Sound.valueOf(sound.getSound()), sound.getVolumn()));
            }
        }
        this.sounds.clear();
        this.sounds.addAll(Arrays.asList(cCat.getSounds()));
        soundAdapter.notifyDataSetChanged();
        _setCount();
    }


    @Override
    public void onBackPressed() {
        // nextInt(100) gives 0 to 99, and 0 to 79 pass, so the prompt appears about 80% of the
        // time unless dontShowRate is 1. Without it, back leaves as usual.
        if (new Random().nextInt(100) < 80 && helper.getIntPref("dontShowRate", 0) != 1) {
            helper.rateUsFinish(this.getPackageName());
        } else {
            super.onBackPressed();
        }
    }
}
