package com.sf.business.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.DalsaVioUiData;

import app.adapter.MenuAdapter;
import app.common2.Popup;

import java.util.ArrayList;
import java.util.List;

/**
 * The "更多" menu of a card: a popup list of menu items next to the card's button. A tap on an
 * item closes the popup and tells the listener the item and the card data given to setData.
 */
public class MenuPopupWindow implements Popup {
    private final PopupWindow popupWindow;
    private final RecyclerView menuList;
    private final MenuAdapter menuAdapter;
    private OnMenuItemClickListener listener;
    private DalsaVioUiData data;

    public MenuPopupWindow(Context context) {
        menuList = new RecyclerView(context);
        menuList.setBackgroundColor(Color.WHITE);
        menuList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        menuAdapter = new MenuAdapter(context, new ArrayList<>()) {
            @Override
            protected void onMenuItemClick(int position, MenuItem item) {
                close();
                if (listener != null) {
                    listener.onMenuItemClick(position, item, data);
                }
            }
        };
        menuList.setAdapter(menuAdapter);
        popupWindow = new PopupWindow(menuList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MenuAdapter.MenuItem> items, DalsaVioUiData data) {
        this.data = data;
        menuAdapter.setItems(items);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the menu below the anchor, or above it when above is true, with their right edges
     * lined up.
     */
    public void show(boolean above, View anchor) {
        menuList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOffset = anchor.getWidth() - menuList.getMeasuredWidth();
        int yOffset = above ? -(anchor.getHeight() + menuList.getMeasuredHeight()) : 0;
        popupWindow.showAsDropDown(anchor, xOffset, yOffset, Gravity.NO_GRAVITY);
    }

    @Override
    public void close() {
        if (isOpen()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean isOpen() {
        return popupWindow.isShowing();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, MenuAdapter.MenuItem item, DalsaVioUiData data);
    }
}
