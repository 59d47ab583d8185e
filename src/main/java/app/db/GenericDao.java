/*
 * Generic data access for one entity class over the shared DaoSession. Most operations catch
 * exceptions, log them and report failure as false or as an empty list. queryBuilder and query do
 * not catch, so their errors reach the caller. Single inserts go through the entity's own dao, and
 * batch inserts go through the session.
 */
package app.db;

import com.sf.greendao.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**<br/>
 * 通用数据库操作方法<br/>
 */
public class GenericDao<T> {
    private DaoSession daoSession;
    private AbstractDao<T, Long> entityDao;
    private Class<T> entityClass;

    public GenericDao(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        // Obtaining the session here opens the database, if it is not yet open, when the dao is
        // constructed.
        daoSession = DatabaseManager.getInstance().getDaoSession();
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    /**
     * 删除所有数据
     */
    public boolean deleteAll() {
        boolean isOk = true;
        try {
            // Removes every row of entityClass's table. Any exception is reported as false instead
            // of being thrown.
            daoSession.deleteAll(entityClass);
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        }
        return isOk;
    }

    public QueryBuilder<T> queryBuilder() {
        return daoSession.queryBuilder(entityClass);
    }

    /**
     * 插入数据
     *
     * @param entity 实体
     */
    public boolean insert(T entity) {
        long result=-1;
        boolean isOk = false;
        try {
            // insertOrReplace overwrites a row with the same key and returns the row id; -1 is
            // treated as failure.
            result = entityDao.insertOrReplace(entity);
            if (result != -1) {
                isOk = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        }
        return isOk;
    }

    /**
     * 批量插入数据，在一个事务中插入所有数据
     */
    public boolean insertAll(List<T> datas) {
        boolean isOk = true;
        try {
            // Runs every insert in one transaction, so an exception rolls back the whole batch and
            // returns false. Unlike insert, this uses plain insert, so a duplicate key fails the
            // batch. An empty list returns true.
            daoSession.runInTx(() -> {
                for (T l : datas) {
                    daoSession.insert(l);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        }
        return isOk;
    }

    /**
     * 获取所有数据
     *
     * @return 所有实体集合
     */
    public List<T> loadAll() {
        try {
            return daoSession.loadAll(entityClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Errors are only logged, so callers cannot tell a failure from an empty table.
        return new ArrayList<>();
    }

    public List<T> query(WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<T> builder = queryBuilder();
        // All conditions are combined with AND; errors from list() are not caught here.
        builder.where(cond, condMore);
        return builder.list();
    }
}
