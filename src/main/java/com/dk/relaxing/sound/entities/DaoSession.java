/*
 * Builds one session from the master's config map. Each DAO config is cloned and given its own
 * identity scope of the requested type, then a CatDbDao and a SoundDbDao are made on those configs
 * and registered by entity class. clear empties both scopes, so the next load reads rows from the
 * database again.
 */
package com.dk.relaxing.sound.entities;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session, in the shape greenDAO 3.3.0 generates.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig catDbDaoConfig;
    private final DaoConfig soundDbDaoConfig;

    private final CatDbDao catDbDao;
    private final SoundDbDao soundDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's cached entities apart from those of the master and of any
        // other session.
        catDbDaoConfig = daoConfigMap.get(CatDbDao.class).clone();
        catDbDaoConfig.initIdentityScope(type);

        soundDbDaoConfig = daoConfigMap.get(SoundDbDao.class).clone();
        soundDbDaoConfig.initIdentityScope(type);

        catDbDao = new CatDbDao(catDbDaoConfig, this);
        soundDbDao = new SoundDbDao(soundDbDaoConfig, this);

        registerDao(CatDb.class, catDbDao);
        registerDao(SoundDb.class, soundDbDao);
    }

    public void clear() {
        catDbDaoConfig.clearIdentityScope();
        soundDbDaoConfig.clearIdentityScope();
    }

    public CatDbDao getCatDbDao() {
        return catDbDao;
    }

    public SoundDbDao getSoundDbDao() {
        return soundDbDao;
    }

}
