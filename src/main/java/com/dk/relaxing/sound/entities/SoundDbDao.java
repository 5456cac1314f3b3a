/*
 * Maps SoundDb entities to the SOUND_DB table, each row being one sound of a mixer with its volume
 * and the CAT_ID of the CatDb it belongs to. It follows the same shape as CatDbDao: createTable
 * and dropTable for the schema, and bindValues and readEntity for moving an entity to and from a
 * statement or cursor row at column positions 0 to 3. _queryCatDb_Sounds is what CatDb.getSounds
 * calls to load one mixer's rows; it builds its query once and reuses it on every later call.
 */
package com.dk.relaxing.sound.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "SOUND_DB", in the shape greenDAO 3.3.0 generates.
 */
public class SoundDbDao extends AbstractDao<SoundDb, Long> {

    public static final String TABLENAME = "SOUND_DB";

    /**
     * Properties of entity SoundDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * CAT_ID holds the _id of the owning CAT_DB row, and the relation query matches on this
         * column; the schema declares no foreign key on it.
         */
        public final static Property Cat_id = new Property(1, Long.class, "cat_id", false, "CAT_ID");
        public final static Property Sound = new Property(2, String.class, "sound", false, "SOUND");
        public final static Property Volumn = new Property(3, int.class, "volumn", false, "VOLUMN");
    }

    private Query<SoundDb> catDb_SoundsQuery;

    public SoundDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only VOLUMN is NOT NULL, so cat_id and sound are stored as NULL whenever the entity
        // leaves them null.
        db.execSQL("CREATE TABLE " + constraint + "\"SOUND_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAT_ID\" INTEGER," + // 1: cat_id
                "\"SOUND\" TEXT," + // 2: sound
                "\"VOLUMN\" INTEGER NOT NULL );"); // 3: volumn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SoundDb entity) {
        // Each nullable field is bound only when set, after the old bindings are cleared, so a
        // value from the previous entity never carries over; each bind index is the column
        // position plus one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long cat_id = entity.getCat_id();
        if (cat_id != null) {
            stmt.bindLong(2, cat_id);
        }

        String sound = entity.getSound();
        if (sound != null) {
            stmt.bindString(3, sound);
        }
        stmt.bindLong(4, entity.getVolumn());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SoundDb entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SoundDb readEntity(Cursor cursor, int offset) {
        // The null checks mirror bindValues: a NULL cat_id or sound reads back as null, while the
        // primitive volumn reads back as its stored int.
        SoundDb entity = new SoundDb( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cat_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sound
                cursor.getInt(offset + 3) // volumn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SoundDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCat_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSound(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVolumn(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SoundDb entity, long rowId) {
        // The new row id is written back into the entity, so hasKey is true for it from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SoundDb entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SoundDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "sounds" to-many relationship of CatDb. */
    public List<SoundDb> _queryCatDb_Sounds(Long cat_id) {
        // The query is built lazily under this DAO's lock, so two threads arriving together build
        // it only once; the CAT_ID condition is built with no value, and parameter 0 is set on
        // each call.
        synchronized (this) {
            if (catDb_SoundsQuery == null) {
                QueryBuilder<SoundDb> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Cat_id.eq(null));
                catDb_SoundsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance of the built query, so setting
        // parameter 0 cannot race with another thread. For example, with cat_id 2 the list holds
        // every SOUND_DB row whose CAT_ID is 2.
        Query<SoundDb> query = catDb_SoundsQuery.forCurrentThread();
        query.setParameter(0, cat_id);
        return query.list();
    }

}
