/*
 * Maps CatDb entities to the CAT_DB table for greenDAO's AbstractDao. createTable and dropTable
 * build the schema, bindValues writes an entity's fields into a prepared statement, and readKey
 * and the two readEntity methods turn a cursor row back into an entity. Column positions 0, 1 and
 * 2 (id, title, active) are shared by Properties, the SQL, every bind and every read, so they must
 * change together. attachEntity gives each entity this DAO attaches its session, which
 * CatDb.getSounds needs to query its sounds lazily.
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

/**
 * DAO for table "CAT_DB", in the shape greenDAO 3.3.0 generates.
 */
public class CatDbDao extends AbstractDao<CatDb, Long> {

    public static final String TABLENAME = "CAT_DB";

    /**
     * Properties of entity CatDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Active = new Property(2, int.class, "active", false, "ACTIVE");
    }

    private DaoSession daoSession;

    public CatDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CAT_DB", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ACTIVE\" INTEGER NOT NULL );"); // 2: active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatDb entity) {
        // Bindings are cleared first because the statement is reused from one entity to the next;
        // a null id or title then stays unbound and is stored as NULL, and a NULL _id on insert
        // lets AUTOINCREMENT choose the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // SQLite bind indexes start at 1, so column position 2 (active) goes to index 3; active is
        // a primitive int and is bound on every call.
        stmt.bindLong(3, entity.getActive());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatDb entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(CatDb entity) {
        super.attachEntity(entity);
        // Without this session, CatDb.getSounds throws its detached-entity DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is added to each column position so the entity's columns can start anywhere in a
        // wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CatDb readEntity(Cursor cursor, int offset) {
        CatDb entity = new CatDb( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.getInt(offset + 2) // active
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CatDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActive(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CatDb entity, long rowId) {
        // The SQLite row id becomes the entity's id after an insert, so hasKey returns true for it
        // from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CatDb entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
