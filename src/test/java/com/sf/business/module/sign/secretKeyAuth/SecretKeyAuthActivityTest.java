/*
 * Robolectric tests drive the key-check sign screen through SignTestSupport, which is started
 * fresh in setUp and stopped in tearDown. The screen is opened via gotoNativePage with the parcel
 * as JSON, and results are read back from the saved order, the latest dialog and the latest toast.
 * openWithKey seeds the order and a canned command-order reply, then waits for the key prompt, so
 * no test types before the load is done. The short-input test skips that wait and only checks the
 * toast for an empty field.
 */
package com.sf.business.module.sign.secretKeyAuth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sf.business.module.sign.SignTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * SecretKeyAuthActivity as gotoNativePage "SecretKeyAuthActivity" opens it, with the parcel as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretKeyAuthActivityTest {
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** The key-checked parcel O6 as the stand-in holds it, and its command order (key 123456). */
    private Activity openWithKey() throws Exception {
        // Type 11 is the starting value. The wrong-key test checks that it is left as it is.
        support.saveOrder(Map.of("orderId", "O6", "mailno", "SF600", "type", 11));
        // The canned reply's commandCode is the key the right-key test types. The refusal test
        // types a different six digits.
        support.backend.put("send-order/wx/sendorder/queryCommandOrderInfo",
                "{\"orderId\":\"O6\",\"mailno\":\"SF600\",\"commandType\":\"1\",\"commandCode\":\"123456\"}");
        Activity activity = support.gotoNativePage(SecretKeyAuthActivity.class, "SecretKeyAuthActivity",
                "{\"orderId\":\"O6\",\"waybill\":\"SF600\"}", "3");
        TextView title = activity.findViewById(R.id.tvInputPrompt);
        // The prompt switches to the key text only once the reply is handled, so typing before
        // this point would race the load.
        SignTestSupport.waitFor("key mode", () -> title.getText().toString().equals("请输入6位密钥密码数字"));
        return activity;
    }

    @Test
    public void theRightKeySignsTheParcel() throws Exception {
        Activity activity = openWithKey();

        ((EditText) activity.findViewById(R.id.verCodeInputView)).setText("123456");
        activity.findViewById(R.id.tvConfirm).performClick(); // 出库

        // Signing shows as the saved type reaching 4, per the wait label, and then the screen
        // finishing.
        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "SF600") == 4);
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void aWrongKeyShowsTheRefusal() throws Exception {
        Activity activity = openWithKey();

        ((EditText) activity.findViewById(R.id.verCodeInputView)).setText("654321");
        activity.findViewById(R.id.tvConfirm).performClick(); // 出库

        SignTestSupport.waitFor("refusal shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoMessage)).getText().toString()
                .startsWith("校验不通过"));
        assertEquals(11, SignTestSupport.typeOf(support, "SF600"));
    }

    @Test
    public void aShortInputIsRefusedWithTheCodesMessage() {
        Activity activity = support.gotoNativePage(SecretKeyAuthActivity.class, "SecretKeyAuthActivity",
                "{\"orderId\":\"O6\",\"waybill\":\"SF600\"}", "3");

        // Nothing was typed and the load is not awaited, so confirm checks an empty input.
        activity.findViewById(R.id.tvConfirm).performClick(); // 出库

        assertEquals("请先输入身份证后六位，再确认", ShadowToast.getTextOfLatestToast());
    }
}
