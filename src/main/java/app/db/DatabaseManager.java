/*
 * Process-wide holder for one greenDAO DaoMaster and one DaoSession over the writable
 * "MyGreenDb.db" database. Each is created lazily on first request. getDaoSession goes through
 * getDaoMaster, which opens the database through openHelper. All three getters lock on the class
 * monitor; the lock is reentrant, so the nested call is allowed.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import app.network.ActivityStack;

import com.sf.greendao.dao.DaoMaster;
import com.sf.greendao.dao.DaoSession;

import org.greenrobot.greendao.database.StandardDatabase;

/**<br/>
 * 数据库管理<br/>
 */
public class DatabaseManager {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile DatabaseManager instance;
    private DaoMaster daoMaster;

    /**
     * Built when the singleton is constructed, so ActivityStack must already hold the application
     * context before the first getInstance call.
     */
    private DaoMaster.BaseOpenHelper openHelper = new DaoMaster.DevOpenHelper(ActivityStack.getInstance().getAppContext(), "MyGreenDb.db") {
        // A schema downgrade drops every table and recreates it, so all stored rows are lost.
        @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            //  删除所有表，重新创建！
            StandardDatabase database = new StandardDatabase(db);
            DaoMaster.dropAllTables(database, true);
            DaoMaster.createAllTables(database, true);
        }
    };
    private DaoSession daoSession;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            synchronized (DatabaseManager.class) {
                if (daoMaster == null) {
                    daoMaster = new DaoMaster(openHelper.getWritableDatabase());
                }
            }
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            synchronized (DatabaseManager.class) {
                if (daoSession == null) {
                    // Calling getDaoMaster here may open the database while the class lock is
                    // already held.
                    daoSession = getDaoMaster().newSession();
                }
            }
        }
        return daoSession;
    }
}
