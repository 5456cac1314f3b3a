package com.dk.relaxing.sound.entities;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A mixer: row 1 is the default "Your Mixes", user mixers have ids above 1. Active = 1 marks the
 * mix the current sounds came from. Entity in the shape greenDAO 3.3.0 generates.
 */
public class CatDb {

    private Long id;
    private String title;
    private int active;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<SoundDb> sounds;

    public CatDb() {
    }

    public CatDb(Long id, String title, int active) {
        this.id = id;
        this.title = title;
        this.active = active;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many
     * relations are not persisted, make changes to the target entity.
     */
    public List<SoundDb> getSounds() {
        if (sounds == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SoundDbDao targetDao = daoSession.getSoundDbDao();
            List<SoundDb> soundsNew = targetDao._queryCatDb_Sounds(id);
            synchronized (this) {
                if (sounds == null) {
                    sounds = soundsNew;
                }
            }
        }
        return sounds;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
