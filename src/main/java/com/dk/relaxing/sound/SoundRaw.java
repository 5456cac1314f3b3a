/*
 * Lists the playable audio clips, pairing each clip id with its raw resource and a per-clip
 * frequency value that Sound constants reach through getSoundRaw.
 */
package com.dk.relaxing.sound;

public enum SoundRaw {
    MAIN_RAIN(1, R.raw.rain_main),
    MAIN_RAIN_IN_FOREST(2, R.raw.rain_in_forest_main),
    MAIN_RAINFOREST(3, R.raw.rainforest_main),
    MAIN_CREEK(4, R.raw.creek),
    MAIN_AUTUMN_FOREST(5, R.raw.autumn_forest_main),
    MAIN_OCEAN(6, R.raw.ocean_main,1000),
    MAIN_AIRPLANE(7, R.raw.airplane_main),
    MAIN_TRAIN(8, R.raw.train_main,1000),
    MAIN_CAR(9, R.raw.car_main),
    MAIN_CAVE(10, R.raw.cave_main),
    MAIN_NIGHT(11, R.raw.night_main),
    MAIN_WINTER(12, R.raw.winter_main),

    EFFECT_THUNDERS(13, R.raw.thunders),
    EFFECT_BIRDS(14, R.raw.birds),
    EFFECT_TROPICAL_BIRDS(15, R.raw.rainforest_birds),
    EFFECT_RAIN_ON_WINDOW_TRAIN(16, R.raw.train_rain),
    EFFECT_RAIN_ON_WINDOW_CAR(17, R.raw.car_rain),
    EFFECT_FIRE(18, R.raw.fire),
    EFFECT_OWLS(19, R.raw.owls,500),
    EFFECT_ICE_FLAKES(20, R.raw.iceflakes),
    EFFECT_CRICKETS(21, R.raw.crikets),
    EFFECT_WOLF(22,R.raw.wolves,500),
    EFFECT_HARP(23,R.raw.harp,3500),
    EFFECT_PIANO(24,R.raw.piano,1000),
    EFFECT_STONES(25, R.raw.stones,16000),
    EFFECT_PIANO_2(26,R.raw.piano_2,2300),
    DESERT(27,R.raw.desert),
    LAKE(28,R.raw.lake),
    FROGS(29,R.raw.frogs),
    SAD_PIANO(30,R.raw.sad_piano),
    ZEN(31,R.raw.zen),
    MEMORIES(32,R.raw.memories),
    LOFI(33,R.raw.lofi),
    DEEP_RELAX(34,R.raw.deep_relax),
    YOGA(35,R.raw.yoga),

    CALM(36,R.raw.calm);

    private int id;
    /**
     * Defaults to 3800 through the two-argument constructor; only constants given a third argument
     * differ, for example MAIN_OCEAN with 1000 and EFFECT_STONES with 16000.
     */
    private long frequency;
    private int RSound;

    /**
     * Delegates with frequency 3800, so MAIN_RAIN(1, R.raw.rain_main) behaves exactly like
     * MAIN_RAIN(1, R.raw.rain_main, 3800).
     */
    SoundRaw(int soundId, int rSound) {
        this(soundId,rSound,3800);
    }
    SoundRaw(int soundId, int rSound, long frequency) {
        this.id=soundId;
        this.frequency=frequency;
        this.RSound = rSound;
    }

    public int getRSound() {
        return RSound;
    }

    /**
     * Decimal text of the same long, e.g. "3800" for the default or "500" for EFFECT_OWLS.
     */
    public String stringFrequency(){
        return String.valueOf(frequency);
    }

    public long getFrequency(){
        return this.frequency;
    }

    /**
     * Clip id, numbered independently of Sound ids.
     */
    public int getId() {
        return id;
    }
}
