package app.contacts.repo;

import static org.junit.Assert.assertEquals;

import com.sf.greendao.dao.ContactsBaseInfoEntityDao;
import com.sf.greendao.entity.ContactsBaseInfoEntity;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import app.db.DatabaseManager;
import app.network.ActivityStack;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ContactsRepositoryTest {

    @Before
    public void setUp() throws Exception {
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication());
        // The repository writes on the io scheduler and reports on the main thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        clearSingletons();
    }

    @After
    public void tearDown() throws Exception {
        DatabaseManager.getInstance().getDaoMaster().getDatabase().close();
        clearSingletons();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Each test opens its own database file under its own application. */
    private static void clearSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{DatabaseManager.class, ContactsRepository.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static ContactsBaseInfoEntity contact(String tel, String name, int usageCount) {
        ContactsBaseInfoEntity entity = new ContactsBaseInfoEntity();
        entity.setTel(tel);
        entity.setContact(name);
        entity.setUsageCount(usageCount);
        return entity;
    }

    @Test
    public void storesContactsFindsOneByPhoneAndOrdersMatchesByUsage() {
        ContactsRepository repository = ContactsRepository.getInstance();
        repository.insertContacts(Arrays.asList(
                contact("13800001111", "张三", 2),
                contact("13800001112", "李四", 5),
                contact("13800001113", "王五", 1)), true);

        List<ContactsBaseInfoEntity> byPhone = repository.getContactsDao()
                .query(ContactsBaseInfoEntityDao.Properties.Tel.eq("13800001112"));
        assertEquals(1, byPhone.size());
        assertEquals("李四", byPhone.get(0).getContact());

        // A full number also matches the numbers that differ from it in one digit.
        List<ContactsBaseInfoEntity> found = repository.searchContacts("13800001111");
        assertEquals(3, found.size());
        assertEquals("李四", found.get(0).getContact());
        assertEquals("张三", found.get(1).getContact());
        assertEquals("王五", found.get(2).getContact());
    }

    @Test
    public void savingAKnownPhoneUpdatesItsRowInsteadOfAddingOne() {
        ContactsRepository repository = ContactsRepository.getInstance();
        ContactsBaseInfoEntity first = contact("13900002222", "赵六", 0);
        first.setAddress("一号楼");
        repository.saveContact(first);

        repository.saveContact(contact("13900002222", "钱七", 0));

        // Read through a session of its own, so the rows come from the database, not from the
        // repository session's cached entities.
        List<ContactsBaseInfoEntity> rows = DatabaseManager.getInstance().getDaoMaster()
                .newSession(IdentityScopeType.None).getContactsBaseInfoEntityDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("钱七", rows.get(0).getContact());
        // An empty field of the new data keeps the stored value.
        assertEquals("一号楼", rows.get(0).getAddress());
        assertEquals(1, rows.get(0).getUsageCount());
    }
}
