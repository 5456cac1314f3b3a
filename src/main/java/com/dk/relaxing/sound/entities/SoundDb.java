package com.dk.relaxing.sound.entities;

/**
 * One sound of a mixer: the Sound's name and its volume, under the mixer's cat_id. Entity in the
 * shape greenDAO 3.3.0 generates.
 */
public class SoundDb {

    private Long id;
    private Long cat_id;
    private String sound;
    private int volumn;

    public SoundDb() {
    }

    public SoundDb(Long id, Long cat_id, String sound, int volumn) {
        this.id = id;
        this.cat_id = cat_id;
        this.sound = sound;
        this.volumn = volumn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCat_id() {
        return cat_id;
    }

    public void setCat_id(Long cat_id) {
        this.cat_id = cat_id;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getVolumn() {
        return volumn;
    }

    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }
}
