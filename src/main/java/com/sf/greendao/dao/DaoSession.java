/*
 * Builds this session's one DAO from the master's config map and registers it for
 * ContactsBaseInfoEntity, so generic session calls on that entity class reach it.
 */
package com.sf.greendao.dao;

import com.sf.greendao.entity.ContactsBaseInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**<br/>
 * Holds the DAO of each entity for one session.<br/>
 * Written by hand in the form greenDAO's generator gives.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contactsBaseInfoEntityDaoConfig;

    private final ContactsBaseInfoEntityDao contactsBaseInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for ContactsBaseInfoEntityDao, which DaoMaster registers. The
        // clone gives this session its own identity scope without changing the shared config.
        contactsBaseInfoEntityDaoConfig = daoConfigMap.get(ContactsBaseInfoEntityDao.class).clone();
        contactsBaseInfoEntityDaoConfig.initIdentityScope(type);

        contactsBaseInfoEntityDao = new ContactsBaseInfoEntityDao(contactsBaseInfoEntityDaoConfig, this);

        registerDao(ContactsBaseInfoEntity.class, contactsBaseInfoEntityDao);
    }

    public ContactsBaseInfoEntityDao getContactsBaseInfoEntityDao() {
        return contactsBaseInfoEntityDao;
    }

}
