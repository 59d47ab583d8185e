/*
 * Shows a list of contacts in a popup placed just above an anchor view, and passes the tapped
 * contact to a listener before closing. The constructor builds the window and its vertical list
 * once. Each show call refills the adapter and picks a height from the item count. It then either
 * resizes an open window or opens a new one at a screen position, capped by the first anchor
 * height stored in anchorY.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.greendao.entity.ContactsBaseInfoEntity;
import com.sf.mylibrary.R;

import app.adapter.ContactsAdapter;
import app.common.ViewUtils;
import app.common2.Popup;

import java.util.List;

public class PhonePopupWindow implements Popup {

    private final Context context;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private ContactsAdapter adapter;
    /**
     * Read when an item is tapped, not when the adapter is built, so a listener set after the
     * first show still takes effect.
     */
    private ContactsAdapter.OnContactSelectListener selectedListener;


    public PhonePopupWindow(Context context) {
        this.context = context;
        initPopup();
    }

    /**
     * The adapter and its tap handler are created only on the first call; later calls just swap
     * the data and redraw the whole list.
     */
    private void refreshList(List<ContactsBaseInfoEntity> list) {
        if (adapter == null) {
            adapter = new ContactsAdapter(context);
            adapter.setListener(selectDeliverOrg -> {
                if (selectedListener != null) {
                    selectedListener.onContactSelected(selectDeliverOrg);
                }
                popupWindow.dismiss();
            });
            recyclerView.setAdapter(adapter);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The window is neither focusable nor closed by outside touches, so it closes only through a
     * selection or close(); show() later replaces this starting height.
     */
    private void initPopup() {

        View topView = View.inflate(context, R.layout.popup_phone, null);
        recyclerView = topView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        popupWindow = new PopupWindow(topView);
        popupWindow.setWidth(ViewUtils.getDimensionPixelSize2(R.dimen.dp_250));
        popupWindow.setHeight(ViewUtils.getDimensionPixelSize2(R.dimen.dp_150));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void close() {
        if (isOpen()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean isOpen() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setOnItemSelectedListener(ContactsAdapter.OnContactSelectListener listener) {
        this.selectedListener = listener;
    }

    /**
     * The list must not be null, since its size is read. One item gets the smallest height, two a
     * middle one, and three or more (or an empty list) the largest.
     */
    public void show(List<ContactsBaseInfoEntity> list, View view) {

        refreshList(list);

        int height;
        if (list.size() == 1) {
            height = ViewUtils.getDimensionPixelSize2(R.dimen.dp_50);
        } else if (list.size() == 2) {
            height = ViewUtils.getDimensionPixelSize2(R.dimen.dp_90);
        } else {
            height = ViewUtils.getDimensionPixelSize2(R.dimen.dp_130);
        }


        if (popupWindow.isShowing()) {
            popupWindow.update(WindowManager.LayoutParams.WRAP_CONTENT, height);
        } else {
            popupWindow.setHeight(height);
            // Measuring with zero specs lets the content report its natural height, which is
            // subtracted from the anchor's top edge so the popup sits above it.
            popupWindow.getContentView().measure(0, 0);
            int popupWindow_height = popupWindow.getContentView().getMeasuredHeight();

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The first anchor position seen is kept, so the popup never moves below it
            if (anchorY == 0) {
                anchorY = location[1];
            }
            // Example: with the first anchor at y 800 and content 300 high, the popup opens at y
            // 500; a later anchor at y 900 still gives 500, while one at y 600 gives 300.
            if (location[1] > anchorY) {
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], anchorY - popupWindow_height);
            } else {
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow_height);
            }
        }
    }

    private int anchorY;

}
