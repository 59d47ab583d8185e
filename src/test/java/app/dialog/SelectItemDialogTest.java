package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.mylibrary.R;
import com.sf.uniapp.ApplicationProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectItemDialogTest {

    @Before
    public void startPlugin() {
        // The host starts the plug-in this way; the list rows read their colours through it.
        new ApplicationProxy().onCreate(RuntimeEnvironment.getApplication());
    }

    private static QueryExpressCompanyList company(String name) {
        QueryExpressCompanyList company = new QueryExpressCompanyList();
        company.logisticsCompanyName = name;
        return company;
    }

    /** Depth-first search of the dialog's views. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))
                && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out as the window would and returns the row at that position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void picksTheSecondItemAndHandsItBackThroughOnSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> result = new ArrayList<>();
        SelectItemDialog dialog = new SelectItemDialog(activity) {
            @Override
            protected void onSelected(String key, BaseSelectItemEntity selectedData, Object tag) {
                result.addAll(Arrays.asList(key, selectedData, tag));
            }
        };
        List<QueryExpressCompanyList> items = Arrays.asList(company("顺丰速运"), company("中通快递"), company("韵达快递"));
        dialog.setData("选择快递公司", "company", items, false, "row-7");
        ShadowLooper.idleMainLooper();

        View root = dialog.getWindow().getDecorView();
        assertNotNull(find(root, TextView.class, "选择快递公司"));
        TextView confirm = find(root, TextView.class, "确定");
        assertNotNull(confirm);

        // Confirming before anything is picked keeps the dialog open and calls nothing.
        confirm.performClick();
        assertTrue(dialog.isShowing());
        assertTrue(result.isEmpty());

        RecyclerView list = find(root, RecyclerView.class, null);
        View second = row(list, 1);
        assertEquals(3, list.getChildCount());
        assertNotNull(find(second, TextView.class, "中通快递"));
        second.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(items.get(1).isSelected());
        assertFalse(items.get(0).isSelected());
        // The redrawn row shows its check mark.
        assertTrue(row(list, 1).findViewById(R.id.ivAutoSelected).isSelected());
        assertFalse(row(list, 0).findViewById(R.id.ivAutoSelected).isSelected());

        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("company", result.get(0));
        assertSame(items.get(1), result.get(1));
        assertEquals("row-7", result.get(2));
    }

    @Test
    public void tappingThePickedItemAgainClearsTheChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseSelectItemEntity> picked = new ArrayList<>();
        SelectItemDialog dialog = new SelectItemDialog(activity) {
            @Override
            protected void onSelected(String key, BaseSelectItemEntity selectedData, Object tag) {
                picked.add(selectedData);
            }
        };
        List<QueryExpressCompanyList> items = Arrays.asList(company("顺丰速运"), company("中通快递"), company("韵达快递"));
        dialog.setData("选择快递公司", "company", items, false, null);
        ShadowLooper.idleMainLooper();
        View root = dialog.getWindow().getDecorView();
        RecyclerView list = find(root, RecyclerView.class, null);

        row(list, 2).performClick();
        assertTrue(items.get(2).isSelected());
        row(list, 2).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(items.get(2).isSelected());

        find(root, TextView.class, "确定").performClick();
        assertTrue(dialog.isShowing());
        assertTrue(picked.isEmpty());
    }
}
