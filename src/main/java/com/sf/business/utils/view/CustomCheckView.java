/*
 * Displays a checkbox-style row with a check icon, a text label and a spacing line from an
 * inflated layout, configured from styled attributes. Here the checked field is what isChecked
 * returns, and setChecked updates it and the icon's selected flag together. A click anywhere on
 * the inflated root toggles that state and then notifies the CustomItemView.ViewClickListener.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.common2.LogUtils;

/**
 *
 * 自定义选中视图
 *
 */

public class CustomCheckView extends RelativeLayout {

    private ImageView checkView;
    private TextView textView;
    private int spacingHeight;
    private int spacingColor;
    private float textSize;
    private View spacingLine;
    private String text;
    private int textColor;
    private int checkIcon;
    private CustomItemView.ViewClickListener clickListener;
    private boolean checked;
    private View rootView;

    public CustomCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If reading attributes throws, the exception is only logged and unread fields keep Java
        // defaults. The text then shows as empty and the spacing line gets a minimum height of 0.
        try {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.CustomCheckView, defStyleAttr, defStyleAttr);
            text = TypedArrayHelper.getString(typedArray, R.styleable.CustomCheckView_android_text, null);
            textColor = TypedArrayHelper.getColor(typedArray, R.styleable.CustomCheckView_android_textColor,
                    ViewUtils.getColorFromContext(context, R.color.auto_gray));
            textSize = TypedArrayHelper.getDimension(typedArray, R.styleable.CustomCheckView_android_textSize,
                    ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size));
            checkIcon = TypedArrayHelper.getResourceId(typedArray, R.styleable.CustomCheckView_checkIconId,
                    R.drawable.check_circle_selector);
            checked = TypedArrayHelper.getBoolean(typedArray, R.styleable.CustomCheckView_android_state_checked, false);
            spacingHeight = TypedArrayHelper.getDimension(typedArray, R.styleable.CustomCheckView_ccvSpacingHeight, 0);
            // Defaults to 0, which as a colour is fully transparent, so the line shows no colour
            // unless one is set.
            spacingColor = TypedArrayHelper.getColor(typedArray, R.styleable.CustomCheckView_ccvSpacingColor, 0);
            typedArray.recycle();
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        //加载布局
        rootView = View.inflate(context, R.layout.layout_custom_check, this);

        //初始化控件
        bindViews();

        refresh();
    }

    private void refresh() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text == null ? "" : text);
        textView.setTextColor(textColor);

        checkView.setSelected(checked);
        checkView.setImageResource(checkIcon);
        spacingLine.setMinimumHeight(spacingHeight);
        spacingLine.setBackgroundColor(spacingColor);

        // The toggle runs before the callback, so a listener calling isChecked sees the new state.
        // onClick always receives index 0.
        rootView.setOnClickListener(v -> {
            setChecked(!checked);
            if (clickListener != null) {
                clickListener.onClick(0);
            }
        });
    }

    private void bindViews() {
        checkView = findViewById(R.id.ivCheck);
        textView = findViewById(R.id.tvCheckText);
        spacingLine = findViewById(R.id.spacingLineView);
    }

    /**
     * 获取是否选中
     *
     * @return boolean
     */
    public boolean isChecked() {
        return this.checked;
    }

    /**
     * 设置选中
     *
     * @param isChecked 是否选中，boolean
     */
    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
        checkView.setSelected(isChecked);
    }

    /**
     * 设置文本
     *
     * @param text 文本，String
     */
    public void setText(String text) {
        // Changes only the label on screen; the text field read at construction is left as it was.
        textView.setText(text);
    }

    public void setViewClickListener(CustomItemView.ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
