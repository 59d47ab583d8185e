/*
 * Maps ContactsBaseInfoEntity to one SQLite table for greenDAO. Properties, createTable,
 * bindValues and readEntity all follow one column order, with statement indexes one above the
 * cursor offsets, so a new column must be added to each of them in step. Writing goes from entity
 * to bound statement, and reading goes from cursor row to a new or existing entity. The id key is
 * copied from the row id after an insert.
 */
package com.sf.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sf.greendao.entity.ContactsBaseInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**<br/>
 * DAO for table "CONTACTS_BASE_INFO_ENTITY".<br/>
 * Written by hand in the form greenDAO's generator gives; values go through bound statements.
 */
public class ContactsBaseInfoEntityDao extends AbstractDao<ContactsBaseInfoEntity, Long> {

    public static final String TABLENAME = "CONTACTS_BASE_INFO_ENTITY";

    /**
     * Properties of entity ContactsBaseInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are the cursor offsets used in readEntity. The bind indexes in
         * bindValues are these plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tel = new Property(1, String.class, "tel", false, "TEL");
        public final static Property Contact = new Property(2, String.class, "contact", false, "CONTACT");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property NetworkId = new Property(5, String.class, "networkId", false, "NETWORK_ID");
        /**
         * usageCount is the one primitive field, so it is never null: its column is NOT NULL and
         * it is read with getInt without an isNull check.
         */
        public final static Property UsageCount = new Property(6, int.class, "usageCount", false, "USAGE_COUNT");
        public final static Property UpdateTime = new Property(7, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateBy = new Property(8, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property TelLeftStr = new Property(9, String.class, "telLeftStr", false, "TEL_LEFT_STR");
        public final static Property TelRightStr = new Property(10, String.class, "telRightStr", false, "TEL_RIGHT_STR");
    }

    public ContactsBaseInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public ContactsBaseInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table when it already exists makes execSQL fail.
        // With true, the statement does nothing in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_BASE_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEL\" TEXT," + // 1: tel
                "\"CONTACT\" TEXT," + // 2: contact
                "\"ADDRESS\" TEXT," + // 3: address
                "\"REMARK\" TEXT," + // 4: remark
                "\"NETWORK_ID\" TEXT," + // 5: networkId
                "\"USAGE_COUNT\" INTEGER NOT NULL ," + // 6: usageCount
                "\"UPDATE_TIME\" TEXT," + // 7: updateTime
                "\"UPDATE_BY\" TEXT," + // 8: updateBy
                "\"TEL_LEFT_STR\" TEXT," + // 9: telLeftStr
                "\"TEL_RIGHT_STR\" TEXT);"); // 10: telRightStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_BASE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsBaseInfoEntity entity) {
        // Old bindings are cleared first because null fields are skipped below and would otherwise
        // keep the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getTel());
        bindString(stmt, 3, entity.getContact());
        bindString(stmt, 4, entity.getAddress());
        bindString(stmt, 5, entity.getRemark());
        bindString(stmt, 6, entity.getNetworkId());
        // The int count is widened to long for binding.
        stmt.bindLong(7, entity.getUsageCount());
        bindString(stmt, 8, entity.getUpdateTime());
        bindString(stmt, 9, entity.getUpdateBy());
        bindString(stmt, 10, entity.getTelLeftStr());
        bindString(stmt, 11, entity.getTelRightStr());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsBaseInfoEntity entity) {
        // Same steps as the DatabaseStatement overload, and both must bind the same columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getTel());
        bindString(stmt, 3, entity.getContact());
        bindString(stmt, 4, entity.getAddress());
        bindString(stmt, 5, entity.getRemark());
        bindString(stmt, 6, entity.getNetworkId());
        stmt.bindLong(7, entity.getUsageCount());
        bindString(stmt, 8, entity.getUpdateTime());
        bindString(stmt, 9, entity.getUpdateBy());
        bindString(stmt, 10, entity.getTelLeftStr());
        bindString(stmt, 11, entity.getTelRightStr());
    }

    /** A null value leaves the column's binding cleared, that is NULL. */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        // Same null rule for the platform statement type.
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContactsBaseInfoEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. With offset 0, for example, tel comes from column 1
        // and usageCount from column 6.
        ContactsBaseInfoEntity entity = new ContactsBaseInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                readString(cursor, offset + 1), // tel
                readString(cursor, offset + 2), // contact
                readString(cursor, offset + 3), // address
                readString(cursor, offset + 4), // remark
                readString(cursor, offset + 5), // networkId
                cursor.getInt(offset + 6), // usageCount
                readString(cursor, offset + 7), // updateTime
                readString(cursor, offset + 8), // updateBy
                readString(cursor, offset + 9), // telLeftStr
                readString(cursor, offset + 10) // telRightStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactsBaseInfoEntity entity, int offset) {
        // Overwrites every field of the given entity, setting null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTel(readString(cursor, offset + 1));
        entity.setContact(readString(cursor, offset + 2));
        entity.setAddress(readString(cursor, offset + 3));
        entity.setRemark(readString(cursor, offset + 4));
        entity.setNetworkId(readString(cursor, offset + 5));
        entity.setUsageCount(cursor.getInt(offset + 6));
        entity.setUpdateTime(readString(cursor, offset + 7));
        entity.setUpdateBy(readString(cursor, offset + 8));
        entity.setTelLeftStr(readString(cursor, offset + 9));
        entity.setTelRightStr(readString(cursor, offset + 10));
    }

    private static String readString(Cursor cursor, int index) {
        // A NULL column gives null here.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactsBaseInfoEntity entity, long rowId) {
        // The new row id becomes the entity's id, so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactsBaseInfoEntity entity) {
        // Returns null for a null entity, while hasKey needs a non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsBaseInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity by key.
        return true;
    }

}
