/*
 * Drives ContractEditActivity under Robolectric, with a fresh WarehouseTestSupport for each test.
 * open() passes a phone in "intoData" and a customer-type text in "intoData2". One test fills in
 * the name and address and saves. It then waits until ContactsRepository finds a contact under
 * that phone and checks the stored fields, the toast, that the screen finishes and that its result
 * carries the name. The other test opens with an asterisk-masked phone and checks that saving
 * shows a toast and leaves the screen open.
 */
package com.sf.business.module.enterWarehouse.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sf.business.module.enterWarehouse.WarehouseTestSupport;
import com.sf.business.utils.view.CustomItemView;
import com.sf.greendao.entity.ContactsBaseInfoEntity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.contacts.repo.ContactsRepository;

/**
 * The contact editor, opened from the warehouse-entry screen's customer label with the phone and
 * the customer type.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractEditActivityTest {
    private WarehouseTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new WarehouseTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        // WarehouseTestSupport.stop also resets the ScannerManager singleton, so the next test's
        // support picks its scanner again from the model it sets.
        support.stop();
    }

    private Activity open(String phone) {
        Intent intent = new Intent(support.app, ContractEditActivity.class);
        intent.putExtra("intoData", phone);
        intent.putExtra("intoData2", "新客户");
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the test reads or clicks them.
        return Robolectric.buildActivity(ContractEditActivity.class, intent).setup().get();
    }

    @Test
    public void editedContactIsKept() {
        Activity activity = open("13800138000");
        // The phone passed in is already shown before any edit, so the save below keeps it under
        // that number.
        assertEquals("13800138000", ((CustomItemView) activity.findViewById(R.id.civPhone)).getText());
        ((CustomItemView) activity.findViewById(R.id.civName)).setText("张三");
        ((EditText) activity.findViewById(R.id.etInputAddress)).setText("深圳市南山区 1 号");
        activity.findViewById(R.id.btnSave).performClick();

        // The repository keeps it on a background thread.
        WarehouseTestSupport.waitFor("the kept contact", () -> {
            List<ContactsBaseInfoEntity> found = ContactsRepository.getInstance().searchContacts("13800138000");
            return found != null && !found.isEmpty();
        });
        // The contact is fetched again after the wait, because the list found inside the wait is
        // not kept.
        List<ContactsBaseInfoEntity> kept = ContactsRepository.getInstance().searchContacts("13800138000");
        assertEquals("张三", kept.get(0).getContact());
        assertEquals("深圳市南山区 1 号", kept.get(0).getAddress());
        assertEquals("修改成功", WarehouseTestSupport.lastToast());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("intoData").contains("张三"));
    }

    @Test
    public void aMaskedPhoneIsNotKept() {
        Activity activity = open("138****8000");
        activity.findViewById(R.id.btnSave).performClick();
        // The toast is posted on the main looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("隐私手机号码不能保存", WarehouseTestSupport.lastToast());
        assertTrue(!activity.isFinishing());
    }
}
