/*
 * Covers three ways a binding is made: setContentView on an activity, inflate with no parent, and
 * bind on a view already inflated. Binding class names do not follow the layout names, and field
 * names differ from view ids (signText is tvVersion, amountText is tvMoney), so each test writes
 * through a field and reads back by id.
 */
package com.sf.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.binding.AboutBinding;
import com.sf.mylibrary.binding.BaseOrderItemBinding;
import com.sf.mylibrary.binding.DispatchTaskBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates layouts through DataBindingUtil and DataBinderMapperImpl, as the screens, dialogs and
 * list adapters do, and checks that each binding holds the very views of the inflated tree.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * Throws if the id is missing from the tree or is not a TextView, which fails the test at that
     * point.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void activityLayoutBindsItsViewsAndItsIncludedTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AboutBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_about);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView places the layout's root as the first child of android.R.id.content, and
        // the binding must hand back that same view.
        assertSame(content.getChildAt(0), binding.getRoot());
        assertNotNull(binding.signText);
        assertNotNull(binding.signBinding);
        assertNotNull(binding.signBinding.ivBack);
        // The included title is bound by its own binding, inside the activity's layout.
        assertSame(binding.getRoot(), binding.signBinding.getRoot().getParent());
        binding.signText.setText("版本 1.0.0");
        binding.signBinding.tvTitle.setText("关于");
        // Reading by id from the decor view proves signText is the tvVersion view actually on
        // screen, not a copy.
        assertEquals("版本 1.0.0", text(activity.getWindow().getDecorView(), R.id.tvVersion));
        assertEquals("关于", text(activity.getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void includesInsideATaggedViewAreBoundThere() {
        Context context = RuntimeEnvironment.getApplication();

        // Inflated with no parent and not attached, as a list adapter might create its item.
        DispatchTaskBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_transfer_manager, null, false);

        assertNotNull(binding.ivCompanyIcon);
        assertNotNull(binding.headLayout);
        assertNotNull(binding.listInfo);
        // Both included layouts sit directly inside llCardView, which tells us their bindings were
        // resolved within that view.
        assertSame(binding.llCardView, binding.headLayout.getRoot().getParent());
        assertSame(binding.llCardView, binding.listInfo.getRoot().getParent());
        binding.headLayout.tvWaybill.setText("SF1234567890");
        binding.listInfo.tvLeft.setText("签收");
        assertEquals("SF1234567890", text(binding.getRoot(), R.id.tvWaybill));
        assertEquals("签收", text(binding.getRoot(), R.id.tvLeft));
    }

    @Test
    public void listItemInflatedPlainlyIsBoundByItsTag() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup parent = new FrameLayout(context);
        // The parent only supplies layout parameters. attachToRoot is false, so the item stays
        // detached.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_collection_fee_withdraw_record_item, parent, false);

        BaseOrderItemBinding binding = DataBindingUtil.bind(itemView);

        assertSame(itemView, binding.getRoot());
        // A second bind on the same view returns the identical binding object, so binding is not
        // repeated for a view that already has one.
        assertSame(binding, DataBindingUtil.bind(itemView));
        binding.amountText.setText("+¥12.5");
        binding.timeText.setText("2024-05-01 10:00");
        assertEquals("+¥12.5", text(itemView, R.id.tvMoney));
        assertEquals("2024-05-01 10:00", text(itemView, R.id.tvTime));
    }
}
