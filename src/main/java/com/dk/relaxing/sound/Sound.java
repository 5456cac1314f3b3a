/*
 * Catalogues the selectable sounds: each constant ties a numeric id to a SoundRaw clip, a title
 * string resource and three drawable resources for the normal, pressed and gray looks. Callers
 * turn a stored id back into a constant with getSound, then read the clip through getSoundRaw and
 * the resources through the getters. Sound ids are a separate numbering from SoundRaw ids, so one
 * must not be passed where the other is expected.
 */
package com.dk.relaxing.sound;

public enum Sound {
    /**
     * Arguments run id, clip, title, then the normal, pressed and gray drawables; the constructor
     * stores these last three as iconActive, iconPress and icon respectively.
     */
    THUNDERS(1, SoundRaw.EFFECT_THUNDERS, R.string.thunders, R.drawable.ic_storm_normal, R.drawable.ic_storm_pressed, R.drawable.ic_storm_gray),
    BIRDS(2, SoundRaw.EFFECT_BIRDS, R.string.birds, R.drawable.ic_bird_normal, R.drawable.ic_bird_pressed, R.drawable.ic_bird_gray),
    TROPICAL_BIRDS(3, SoundRaw.EFFECT_TROPICAL_BIRDS, R.string.tropical_birds, R.drawable.ic_bird_tropical_normal, R.drawable.ic_bird_tropical_pressed, R.drawable.ic_bird_tropical_gray),
    RAIN_ON_ROOF(4, SoundRaw.EFFECT_RAIN_ON_WINDOW_TRAIN, R.string.rain_on_roof, R.drawable.ic_rain_on_roof_normal, R.drawable.ic_rain_on_roof_pressed, R.drawable.ic_rain_on_roof_gray),
    RAIN_ON_WINDOW(5, SoundRaw.EFFECT_RAIN_ON_WINDOW_CAR, R.string.rain_on_window, R.drawable.ic_rain_on_window_normal, R.drawable.ic_rain_on_window_pressed, R.drawable.ic_rain_on_window_gray),
    FIRE(6, SoundRaw.EFFECT_FIRE, R.string.fireplace, R.drawable.ic_fireplace_normal, R.drawable.ic_fireplace_pressed, R.drawable.ic_fireplace_gray),
    OWLS(7, SoundRaw.EFFECT_OWLS, R.string.owls, R.drawable.ic_owl_normal, R.drawable.ic_owl_pressed, R.drawable.ic_owl_gray),
    ICE_FLAKES(8, SoundRaw.EFFECT_ICE_FLAKES, R.string.snow, R.drawable.ic_snow_flakes_normal, R.drawable.ic_snow_flakes_pressed, R.drawable.ic_snow_flakes_gray),
    CREEK(9, SoundRaw.MAIN_CREEK, R.string.creek, R.drawable.ic_stream_normal, R.drawable.ic_stream_pressed, R.drawable.ic_stream_gray),
    CRICKETS(10, SoundRaw.EFFECT_CRICKETS, R.string.crickets, R.drawable.ic_cricket_normal, R.drawable.ic_cricket_pressed, R.drawable.ic_cricket_gray),
    WIND(11, SoundRaw.MAIN_WINTER, R.string.wind, R.drawable.ic_wind_normal, R.drawable.ic_wind_pressed, R.drawable.ic_wind_gray),
    LEAVES(12, SoundRaw.MAIN_AUTUMN_FOREST, R.string.leaves, R.drawable.ic_maple_leaf_normal, R.drawable.ic_maple_leaf_pressed, R.drawable.ic_maple_leaf_gray),
    RAIN(13, SoundRaw.MAIN_RAIN, R.string.rain, R.drawable.ic_rain_normal, R.drawable.ic_rain_pressed, R.drawable.ic_rain_gray),
    WOLVES(14, SoundRaw.EFFECT_WOLF, R.string.wolves, R.drawable.ic_wolf_normal, R.drawable.ic_wolf_pressed, R.drawable.ic_wolf_gray),
    HARP(15, SoundRaw.EFFECT_HARP, R.string.harp, R.drawable.ic_harp_normal, R.drawable.ic_harp_pressed, R.drawable.ic_harp_gray),
    PIANO(16, SoundRaw.EFFECT_PIANO, R.string.piano, R.drawable.ic_piano_normal, R.drawable.ic_piano_pressed, R.drawable.ic_piano_gray_1),
    STONES(17, SoundRaw.EFFECT_STONES, R.string.relax, R.drawable.ic_stones_normal, R.drawable.ic_stones_pressed, R.drawable.ic_stones_gray),
    /**
     * Id 18 is skipped here, so getSound(18) scans every constant and returns null.
     */
    RAIN_IN_FOREST(19, SoundRaw.MAIN_RAIN_IN_FOREST, R.string.rain_in_forest, R.drawable.ic_rain_in_forest_normal, R.drawable.ic_rain_in_forest_pressed, R.drawable.ic_rain_in_forest_gray),
    RAINFOREST(20, SoundRaw.MAIN_RAINFOREST, R.string.forest, R.drawable.ic_forest_normal, R.drawable.ic_forest_pressed, R.drawable.ic_forest_gray),
    OCEAN(21, SoundRaw.MAIN_OCEAN, R.string.ocean, R.drawable.ic_ocean_normal, R.drawable.ic_ocean_pressed, R.drawable.ic_ocean_gray),
    CAVE(22, SoundRaw.MAIN_CAVE, R.string.cave, R.drawable.ic_cave_normal, R.drawable.ic_cave_pressed, R.drawable.ic_cave_gray),
    NIGHT(23, SoundRaw.MAIN_NIGHT, R.string.night, R.drawable.ic_night_normal, R.drawable.ic_night_pressed, R.drawable.ic_night_gray),
    CAR(24, SoundRaw.MAIN_CAR, R.string.car, R.drawable.ic_car_normal, R.drawable.ic_car_pressed, R.drawable.ic_car_gray),
    TRAIN(25, SoundRaw.MAIN_TRAIN, R.string.train, R.drawable.ic_train_normal, R.drawable.ic_train_pressed, R.drawable.ic_train_gray),
    PLANE(26, SoundRaw.MAIN_AIRPLANE, R.string.plane, R.drawable.ic_plane_normal, R.drawable.ic_plane_pressed, R.drawable.ic_plane_gray),
    /**
     * Example of the separate numberings: LAKE has id 27 here but its clip SoundRaw.LAKE has id
     * 28, and DESERT swaps the other way.
     */
    LAKE(27, SoundRaw.LAKE, R.string.lake, R.drawable.ic_lake_normal, R.drawable.ic_lake_pressed, R.drawable.ic_lake_gray),
    DESERT(28, SoundRaw.DESERT, R.string.desert, R.drawable.ic_desert_normal, R.drawable.ic_desert_pressed, R.drawable.ic_desert_gray),
    FROGS(29, SoundRaw.FROGS, R.string.frogs, R.drawable.ic_frog_normal, R.drawable.ic_frog_pressed, R.drawable.ic_frog_gray),
    SAD_PIANO(30, SoundRaw.SAD_PIANO, R.string.sad_piano, R.drawable.ic_sad_piano_normal, R.drawable.ic_sad_piano_pressed, R.drawable.ic_sad_piano),
    ZEN(31, SoundRaw.ZEN, R.string.zen, R.drawable.ic_zen_normal, R.drawable.ic_zen_pressed, R.drawable.ic_zen),
    MEMORIES(32, SoundRaw.MEMORIES, R.string.memories, R.drawable.ic_memory_normal, R.drawable.ic_memory_pressed, R.drawable.ic_memory),
    LOFI(33, SoundRaw.LOFI, R.string.lofi, R.drawable.ic_lofi_normal, R.drawable.ic_lofi_pressed, R.drawable.ic_lofi),
    DEEP_RELAX(34, SoundRaw.DEEP_RELAX, R.string.deep_relax, R.drawable.ic_relax_normal, R.drawable.ic_relax_pressed, R.drawable.ic_relax),
    YOGA(35, SoundRaw.YOGA, R.string.yoga, R.drawable.ic_yoga_normal, R.drawable.ic_yoga_pressed, R.drawable.ic_yoga),
    CALM(36, SoundRaw.CALM, R.string.calm, R.drawable.ic_calm_normal, R.drawable.ic_calm_pressed, R.drawable.ic_calm),
    ;

    /**
     * Lookup key for getSound; since the scan returns the first match in declaration order, each
     * id has to stay unique or a later constant with the same id becomes unreachable.
     */
    private int id;
    private SoundRaw soundRaw;
    private int title;
    private int icon;
    private int iconPress;
    private int iconActive;

    /**
     * Parameter order differs from field order: the fourth argument lands in iconActive and the
     * sixth in icon, so a new constant must list its drawables as normal, pressed, gray.
     */
    private Sound(int id, SoundRaw soundRaw, int title, int iconActive, int iconPress, int icon){
        this.id=id;
        this.soundRaw = soundRaw;
        this.title = title;
        this.icon = icon;
        this.iconPress = iconPress;
        this.iconActive = iconActive;
    }

    public SoundRaw getSoundRaw(){
        return this.soundRaw;
    }

    /**
     * Linear scan over values() in declaration order, returning the first constant whose id
     * matches; any unknown id, including 0 or a negative one, yields null, so callers need a null
     * check before using the result.
     */
    public static Sound getSound(int id){
        for(Sound sound : Sound.values()){
            if(sound.getId()==id){
                return sound;
            }
        }
        return null;
    }

    /**
     * Returns the fourth constructor argument, which is the _normal drawable in every constant
     * above.
     */
    public int getIconActive() {
        return iconActive;
    }

    /**
     * Returns the sixth constructor argument, the gray or plain drawable (for example ic_sad_piano
     * for SAD_PIANO).
     */
    public int getIcon() {
        return icon;
    }

    public int getIconPress() {
        return iconPress;
    }

    /**
     * Returns a string resource id, not text; resolve it through a Context or Resources before
     * display.
     */
    public int getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
