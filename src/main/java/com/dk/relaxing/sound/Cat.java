/*
 * Enum of the tab categories, where each constant pairs the string resource of its tab title with
 * the Sound values its grid shows. The declaration order is the tab order, since the tests reach a
 * category's tab by its ordinal.
 */
package com.dk.relaxing.sound;

/**
 * The categories of the tabs, in tab order, each with the sounds of its grid.
 */
public enum Cat {
    RAIN(R.string.cat_rain, Sound.RAIN, Sound.RAIN_ON_ROOF, Sound.RAIN_ON_WINDOW, Sound.RAIN_IN_FOREST, Sound.THUNDERS),
    NATURE(R.string.cat_nature, Sound.BIRDS, Sound.TROPICAL_BIRDS, Sound.OWLS, Sound.CRICKETS, Sound.WOLVES, Sound.FROGS,
            Sound.CREEK, Sound.LAKE, Sound.OCEAN, Sound.RAINFOREST, Sound.LEAVES, Sound.WIND, Sound.ICE_FLAKES,
            Sound.FIRE, Sound.CAVE, Sound.NIGHT, Sound.DESERT),
    TRAVEL(R.string.cat_travel, Sound.CAR, Sound.TRAIN, Sound.PLANE),
    MUSIC(R.string.cat_music, Sound.HARP, Sound.PIANO, Sound.SAD_PIANO, Sound.STONES, Sound.ZEN, Sound.MEMORIES,
            Sound.LOFI, Sound.DEEP_RELAX, Sound.YOGA, Sound.CALM);

    private int title;
    private Sound[] sounds;

    Cat(int title, Sound... sounds) {
        this.title = title;
        this.sounds = sounds;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Hands out the same varargs array built for the constant, not a copy, so writing into the
     * result changes the category for every caller.
     */
    public Sound[] getSounds() {
        return sounds;
    }
}
