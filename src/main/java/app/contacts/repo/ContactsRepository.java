/*
 * Keeps a local greenDAO table of contacts, looked up by phone number, in step with the server,
 * and answers phone-number searches against it. syncContacts chooses a full or incremental
 * download from the table's contents and the current user's network id, calls the send-order API,
 * and passes the result to insertContacts. saveContact merges one contact by the same rules the
 * incremental path uses. searchContacts turns the query into LIKE patterns through buildTelQueries
 * and must branch on the same two regexes, so it reads only the slots that method filled. All
 * writes run inside Observables started by RxUtils.subscribe, while searchContacts queries on the
 * caller's thread.
 */
package app.contacts.repo;

import android.text.TextUtils;

import com.sf.api.bean.userSystem.UserInfo;
import com.sf.greendao.dao.ContactsBaseInfoEntityDao;
import com.sf.greendao.entity.ContactsBaseInfoEntity;

import app.common.DateUtils;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.common2.PrefsUtils;
import app.common2.RxUtils;
import app.db.DatabaseManager;
import app.db.GenericDao;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.network.ActivityStack;
import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class ContactsRepository {
    /**
     * Single shared repository; the Rx lambdas below reach the DAO through getInstance(), which
     * returns this object, so they use this same contactsDao field.
     */
    private static ContactsRepository instance;
    private final GenericDao<ContactsBaseInfoEntity> contactsDao;

    /**
     * Creates the repository on first call; the second null check inside the class lock keeps two
     * threads that both saw null from each building one.
     */
    public static ContactsRepository getInstance() {
        if (instance == null) {
            synchronized (ContactsRepository.class) {
                if (instance == null) {
                    instance = new ContactsRepository();
                }
            }
        }
        return instance;
    }

    private ContactsRepository() {
        // Wraps the greenDAO contacts DAO from DatabaseManager's shared session; every read and
        // write in this class goes through this one GenericDao.
        contactsDao = new GenericDao<>(ContactsBaseInfoEntity.class, DatabaseManager.getInstance().getDaoSession().getContactsBaseInfoEntityDao());
    }

    /**
     * Always returns a 10-slot array, filling only the slots its branch uses and leaving the rest
     * null; searchContacts tests the same two patterns to know whether to read one, two or ten
     * slots.
     */
    private WhereCondition[] buildTelQueries(String query) {
        WhereCondition[] conditions = new WhereCondition[10];
        StringBuilder repeat = new StringBuilder();
        if (query.matches("^[1]\\d{2}[*]{4}\\d{4}$")) {//查询后四位 带隐藏
            // A masked number like 138****1234 becomes 138____1234, where each underscore is
            // LIKE's any-single-character wildcard, so any stored number with those seven known
            // digits matches.
            String iNum = query.replace("*", "_");
            conditions[0] = ContactsBaseInfoEntityDao.Properties.Tel.like(iNum);
        } else if (query.matches("^1[3456789]\\d{9}$")) { //完整手机号，逐位替换为通配符查询
            // Builds ten patterns, each with one digit from the second to the eleventh blanked:
            // for 13812345678, i=0 gives 1_812345678 and i=9 gives 1381234567_. A stored number
            // matches if it differs from the query in at most one of those positions; the leading
            // 1 is never blanked.
            for (int i = 0; i < 10; i++) {
                repeat.append(query);
                String iNum = repeat.replace(i + 1, i + 2, "_").toString();
                // Emptying the builder after each pattern means every pass starts again from the
                // unmodified query.
                repeat.delete(0, repeat.length());
                conditions[i] = ContactsBaseInfoEntityDao.Properties.Tel.like(iNum);
            }
        } else {
            StringBuilder front = new StringBuilder();
            StringBuilder back = new StringBuilder();
            front.append(query);
            // Any other input is matched as the start or end of an 11-character number: 1234 gives
            // front 1234_______ and back _______1234. A query of 11 or more characters gets no
            // padding, so both patterns are the query itself.
            if (query.length() < 11) {
                for (int i = 0; i < 11 - query.length(); i++) {
                    front.append("_");
                    back.append("_");
                }
            }
            back.append(query);
            conditions[0] = ContactsBaseInfoEntityDao.Properties.Tel.like(front.toString());
            conditions[1] = ContactsBaseInfoEntityDao.Properties.Tel.like(back.toString());
        }
        return conditions;
    }

    /**
     * 同步或更新联系人
     */
    public void syncContacts() {
        // 默认更新模式 1:全量更新，2:增量更新
        Observable<Boolean> observable = Observable.create((observableEmitter) -> {
            // updateTime is both the value sent to the server and, in incremental mode, the start
            // of the 12-hour wait checked below.
            String updateTime = "";
            // 模式记录默认全量更新
            int mode = 1;
            // 查询当前数据库是否有值
            List<ContactsBaseInfoEntity> contacts = ContactsRepository.getInstance().getContactsDao().loadAll();
            // 根据有值无值来判断是更新数据库还是增量更新
            if (contacts.size() > 0) {
                // 数据库存在值
                // 判断用户信息与数据库数据是否一致
                UserInfo info = UserSession.getInstance().getUserInfo();
                // The network id is taken from the last row loadAll returns; a non-empty user
                // network id that differs from it wipes the table and forces a full download. A
                // missing user or empty network id falls through to incremental mode.
                if (info != null && !TextUtils.isEmpty(info.networkId) && !info.networkId.equals(contacts.get(contacts.size() - 1).getNetworkId())) { //切换了不同网点，删除数据库重新全量更新
                    ContactsRepository.getInstance().getContactsDao().deleteAll();
                    // 设置当前时间为更新时间
                    updateTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                    mode = 1;
                } else {//同一网点，增量更新
                    // 拿到最后更新的时间（这个时间是保存好的）
                    updateTime = PrefsUtils.getString(ActivityStack.getInstance().getAppContext(), "local_data_base_update_time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    // If no sync time was ever saved, the default is the current time, so the
                    // 12-hour check below always skips this run.
                    mode = 2;
                }
            } else {
                // 没有值的时候全量更新，更新时间是当前时间
                updateTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                mode = 1;
            }

            // 增量更新且 "上次更新时间加12小时" 大于 "当前系统时间" 时不请求更新
            if ((mode != 1) && (!TextUtils.isEmpty(updateTime)) && ((DateUtils.parseDate(updateTime, "yyyy-MM-dd HH:mm:ss").getTime() + 12 * 60 * 60 * 1000) > System.currentTimeMillis())) {
                return;
            }
            String moduleStr = mode == 1 ? "全量更新" : "增量更新";
            LogUtils.error("数据库总量：" + contacts.size() + " 更新模式：" + moduleStr);
            int finalMode = mode;
            // finalMode copies mode because the lambda needs an effectively final variable; mode 1
            // makes insertContacts bulk-insert, mode 2 merges row by row.
            ApiManager.getInstance().getSendOrderApi().queryContactsList(updateTime, mode)
                    .map(it -> it.data)
                    // 前面的线程，后面在UI线程处理
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((observer) -> {
                        // The sync time is saved on every successful response, even an empty one,
                        // and before the insert runs, so a failed insert still starts a new
                        // 12-hour wait. A failed request saves nothing.
                        PrefsUtils.putString(ActivityStack.getInstance().getAppContext(), "local_data_base_update_time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                        if (observer.size() > 0) {
                            ContactsRepository.getInstance().insertContacts(observer, finalMode == 1);
                        }
                    }, (e) -> LogUtils.error("更新数据异常:" + e.toString()));

            // Emits as soon as the request is subscribed, not when it finishes, so the success log
            // only reports that the request was started.
            observableEmitter.onNext(true);
        });

        RxUtils.subscribe(observable, new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String message) throws Exception {
                LogUtils.error("更新数据失败");
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                LogUtils.error("更新数据成功");
            }
        });
    }

    public GenericDao<ContactsBaseInfoEntity> getContactsDao() {
        return contactsDao;
    }

    /**
     * Merges one contact into the row with the same phone number, or adds it as new, then writes
     * the result through contactsDao.insert with a fresh local updateTime.
     */
    public void saveContact(final ContactsBaseInfoEntity contact) {
        Observable<Boolean> observable = Observable.create(observableEmitter -> {
            long startTime = System.currentTimeMillis();
            ContactsBaseInfoEntity target = contact;

            List<ContactsBaseInfoEntity> list = ContactsRepository.getInstance().getContactsDao().query(ContactsBaseInfoEntityDao.Properties.Tel.eq(contact.getTel()));

            // Only the first row with this number is merged; any other rows with the same number
            // are left as they are.
            if (!CollectionUtils.isEmpty(list) && list.size() > 0) {
                // 数据库中已存在时，用新数据更新原记录
                ContactsBaseInfoEntity oldBase = list.get(0);
                // 判断新数据网点id
                if (TextUtils.isEmpty(contact.getNetworkId())) {
                    UserInfo info = UserSession.getInstance().getUserInfo();
                    if (info != null && !TextUtils.isEmpty(info.networkId)) {
                        oldBase.setNetworkId(info.networkId);
                    }
                } else {
                    oldBase.setNetworkId(contact.getNetworkId());
                }

                // Contact, address and remark overwrite the stored values only when non-empty, so
                // a partial update cannot blank them.
                if (!TextUtils.isEmpty(contact.getContact())) {
                    oldBase.setContact(contact.getContact());
                }

                if (!TextUtils.isEmpty(contact.getAddress())) {
                    oldBase.setAddress(contact.getAddress());
                }

                if (!TextUtils.isEmpty(contact.getRemark())) {
                    oldBase.setRemark(contact.getRemark());
                }

                // An existing positive count is kept unchanged: stored 3 stays 3. Only a stored
                // count of 0 or less takes the incoming count plus one, so incoming 0 gives 1.
                oldBase.setUsageCount((oldBase.getUsageCount() > 0) ? (oldBase.getUsageCount()) : (contact.getUsageCount() + 1));
                // These three fields are copied unconditionally, so empty or null incoming values
                // replace stored ones.
                oldBase.setTelLeftStr(contact.getTelLeftStr());
                oldBase.setTelRightStr(contact.getTelRightStr());
                oldBase.setUpdateBy(contact.getUpdateBy());
                target = oldBase;
            } else {
                // 新增联系人，使用次数设置为1，网点id取当前用户的网点
                target.setUsageCount(1);
                // A new contact takes the current user's network id when one is set, replacing any
                // id it came with.
                UserInfo info = UserSession.getInstance().getUserInfo();
                if (info != null && !TextUtils.isEmpty(info.networkId)) {
                    target.setNetworkId(info.networkId);
                }
            }

            target.setUpdateTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));//设置 更新 时间（更新时间使用本地时间）

            ContactsRepository.getInstance().getContactsDao().insert(target);
            long endTime = System.currentTimeMillis();
            LogUtils.error("插入耗时：" + (endTime - startTime));

            observableEmitter.onNext(true);
        });

        RxUtils.subscribe(observable, new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String message) throws Exception {
                LogUtils.error("数据更新失败");
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                LogUtils.error("数据更新成功");
            }
        });
    }

    /**
     * Writes a downloaded batch: a full download (isNewData) is inserted as is, while an
     * incremental one is merged contact by contact with almost the same rules as saveContact.
     */
    public void insertContacts(List<ContactsBaseInfoEntity> contacts, boolean isNewData) {
        Observable<Boolean> observable = Observable.create(observableEmitter -> {
            long startTime = System.currentTimeMillis();

            LogUtils.error("isNewData: " + isNewData);
            // The full path stores the server rows unchanged, with no updateTime stamp and no
            // usage-count or network-id adjustment; syncContacts picks it only when the table is
            // empty or was just cleared.
            if (isNewData) {
                // 全量更新，直接insertAll
                ContactsRepository.getInstance().getContactsDao().insertAll(contacts);
            } else {
                // 增量更新，逐一判断添加
                for (ContactsBaseInfoEntity contact : contacts) {
                    // 查询数据库
                    List<ContactsBaseInfoEntity> list = ContactsRepository.getInstance().getContactsDao().query(ContactsBaseInfoEntityDao.Properties.Tel.eq(contact.getTel()));
                    ContactsBaseInfoEntity target = contact;
                    if (!CollectionUtils.isEmpty(list) && list.size() > 0) {
                        // 数据库中已存在时，用新数据更新原记录
                        ContactsBaseInfoEntity oldBase = list.get(0);
                        // 判断新数据网点id
                        if (TextUtils.isEmpty(contact.getNetworkId())) {
                            // An empty incoming id is first copied over the stored one and then
                            // replaced by the current user's id if set, so with no user id the
                            // stored id ends up empty or null, where saveContact keeps the old
                            // one.
                            oldBase.setNetworkId(contact.getNetworkId());
                            UserInfo info = UserSession.getInstance().getUserInfo();
                            if (info != null && !TextUtils.isEmpty(info.networkId)) {
                                oldBase.setNetworkId(info.networkId);
                            }
                        } else {
                            oldBase.setNetworkId(contact.getNetworkId());
                        }

                        if (!TextUtils.isEmpty(contact.getContact())) {
                            oldBase.setContact(contact.getContact());
                        }

                        if (!TextUtils.isEmpty(contact.getAddress())) {
                            oldBase.setAddress(contact.getAddress());
                        }

                        if (!TextUtils.isEmpty(contact.getRemark())) {
                            oldBase.setRemark(contact.getRemark());
                        }
                        // Gives the same result as in saveContact: a positive stored count is
                        // kept, otherwise the incoming count plus one.
                        oldBase.setUsageCount((oldBase.getUsageCount() > 0) ? (oldBase.getUsageCount()) : (contact.getUsageCount()) + 1);
                        oldBase.setTelLeftStr(contact.getTelLeftStr());
                        oldBase.setTelRightStr(contact.getTelRightStr());
                        oldBase.setUpdateBy(contact.getUpdateBy());
                        target = oldBase;
                    } else {
                        // 不存在就新增
                        contact.setUsageCount(0);
                        // Contacts new to the table start with a usage count of 0 here, where
                        // saveContact starts them at 1.
                        UserInfo info = UserSession.getInstance().getUserInfo();
                        if (info != null && !TextUtils.isEmpty(info.networkId)) {
                            contact.setNetworkId(info.networkId);
                        }
                    }
                    target.setUpdateTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));//设置 更新 时间（更新时间使用本地时间）
                    // Each contact costs one query and one write, so time grows with the size of
                    // the incremental batch.
                    ContactsRepository.getInstance().getContactsDao().insert(target);
                }
            }
            long endTime = System.currentTimeMillis();
            LogUtils.error("插入耗时：" + (endTime - startTime));

            observableEmitter.onNext(true);
        });

        RxUtils.subscribe(observable, new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String message) throws Exception {
                LogUtils.error("数据更新失败");
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                LogUtils.error("数据更新成功");
            }
        });
    }

    /**
     * Returns contacts whose phone number matches the query's patterns, highest usage count first;
     * runs synchronously on the calling thread.
     */
    public List<ContactsBaseInfoEntity> searchContacts(String query) {
        if(TextUtils.isEmpty(query)) {
            // An empty or null query returns null, not an empty list.
            return null;
        }
        // 查询当前数据库是否有值
        List<ContactsBaseInfoEntity> list = null;
        long cout = contactsDao.queryBuilder().count();
        LogUtils.error("数据库总量："+ cout);
        // An empty table also returns null, so callers must check for null.
        if (cout <= 0) {
            return list;
        }
        // 查询条件
        WhereCondition[] conditions = buildTelQueries(query);
        // 开始时间
        long startTime = System.currentTimeMillis();

        // Full mobile number: OR of the ten one-digit-wildcard patterns, so a stored number one
        // digit off still matches.
        if (query.matches("^1[3456789]\\d{9}$")) { //手机号查询
            QueryBuilder<ContactsBaseInfoEntity> queryBuilder = contactsDao.queryBuilder();
            queryBuilder.whereOr(conditions[0], conditions[1],
                    conditions[2],
                    conditions[3],
                    conditions[4],
                    conditions[5],
                    conditions[6],
                    conditions[7],
                    conditions[8],
                    conditions[9]);
            queryBuilder.orderDesc(ContactsBaseInfoEntityDao.Properties.UsageCount);
            list = queryBuilder.list();       //全手机号查询
        } else if (query.matches("^[1]\\d{2}[*]{4}\\d{4}$")) {//查询后四位 带隐藏
            QueryBuilder<ContactsBaseInfoEntity> queryBuilder = contactsDao.queryBuilder();
            queryBuilder.where(conditions[0]);
            queryBuilder.orderDesc(ContactsBaseInfoEntityDao.Properties.UsageCount);
            list = queryBuilder.list();         //查询后四位 带隐藏
        } else {
            QueryBuilder<ContactsBaseInfoEntity> queryBuilder = contactsDao.queryBuilder();
            // Partial input: a number matches if it starts or ends with the query.
            queryBuilder.whereOr(conditions[0], conditions[1]);
            queryBuilder.orderDesc(ContactsBaseInfoEntityDao.Properties.UsageCount);
            list = queryBuilder.list();
        }

        LogUtils.error("查询到数据量：" + list.size());
        // 结束时间
        long endTime = System.currentTimeMillis();
        // 查询耗时
        LogUtils.error("查询耗时：" + (endTime - startTime));
        return list;
    }

}
