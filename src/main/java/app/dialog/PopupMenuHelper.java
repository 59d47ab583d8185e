/*
 * Drop-down menu built on a PopupWindow that holds a vertical RecyclerView. setItems supplies the
 * entries, and show places the window centered below an anchor view. Tapping an entry calls the
 * optional OnMenuItemClickListener with its position and entity, then closes the window. close and
 * isOpen implement Popup by checking whether the window is showing.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.PopupMenuListEntity;
import com.sf.mylibrary.R;

import app.adapter.SelectItemAdapter;
import app.common2.Popup;

import java.util.List;

public class PopupMenuHelper implements Popup {
    private PopupWindow popupWindow;
    private Context context;
    private RecyclerView menuList;
    private OnMenuItemClickListener listener;
    private SelectItemAdapter<PopupMenuListEntity> menuAdapter;
    private List<PopupMenuListEntity> menuData;

    public PopupMenuHelper(Context context) {
        super();
        this.context = context;

        // 初始化
        initView(context);
    }

    private void initView(Context context) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.popup_menu_list_view, null);
        menuList = view.findViewById(R.id.lvAutoMenus);

        // The last argument makes the window focusable; the transparent background leaves the
        // layout's own drawing visible.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // 透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 初始化menu
        menuList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    @Override
    public void close() {
        // Does nothing when the window is not showing.
        if (isOpen()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean isOpen() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 显示在按钮上
     *
     * @param showView 弹窗依附的事件源View
     */
    public void show(@NonNull View showView) {
        // 获取宽度
        popupWindow.getContentView().measure(0, 0);
        // measure(0, 0) passes unspecified specs, so the width is the content's natural width.
        // Example: a 200 px anchor and 120 px content give x = 100 - 60 = 40, which centers the
        // menu. Content wider than the anchor gives a negative offset.
        int contentMeasuredWidth = popupWindow.getContentView().getMeasuredWidth();
        // 显示PopupWindow贴着按钮，并居中
        popupWindow.showAsDropDown(showView, (showView.getWidth() / 2) - (contentMeasuredWidth / 2), 0, Gravity.NO_GRAVITY);
    }

    /**
     * The first call, or a call with a different list, builds the adapter; calls with the same
     * list just refresh it.
     */
    public void setItems(List<PopupMenuListEntity> data) {
        if (menuAdapter == null || data != menuData) {
            menuData = data;
            // 设置adapter
            menuAdapter = new SelectItemAdapter<PopupMenuListEntity>(context, data, R.drawable.check_white_selector, R.color.auto_white) {
                // The listener is read at tap time, so setListener may be called before or after
                // setItems. Without a listener, a tap only closes the menu.
                @Override
                protected void onItemAction(int itemId, int position, PopupMenuListEntity bean) {
                    // 点击事件
                    if (listener != null) {
                        listener.onItemClick(position, bean);
                    }
                    popupWindow.dismiss();
                }
            };
            menuList.setAdapter(menuAdapter);
        } else {
            menuAdapter.notifyDataSetChanged();
        }
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int position, PopupMenuListEntity bean);
    }
}
