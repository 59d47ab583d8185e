/*
 * Shows a labelled row with a check icon and a spacing line, configured from styled attributes and
 * a layout inflated into this RelativeLayout. The checked state that isChecked reports is the icon
 * view's selected flag, and setChecked writes both that flag and the checked field. Tapping the
 * icon toggles the flag unless changeDelay is set, then reports the resulting state to the
 * listener. With changeDelay the listener receives the unchanged state, and the caller decides
 * whether to call setChecked.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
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
 * 自定义类目选中框视图
 *
 */

public class CustomCheckItemView extends RelativeLayout {

    /**
     * 名称
     */
    private String name;
    /**
     * 文本尺寸
     */
    private float textSize;
    private int spacingHeight;
    private int spacingColor;
    private boolean checked;

    /**
     * 是否延时改变
     */
    private boolean changeDelay;
    private int checkIcon;
    private int textColor;
    private int textStyle;
    private TextView nameView;
    private ImageView checkView;
    private View spacingLine;

    private CheckedChangeListener checkListener;

    public CustomCheckItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomCheckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If reading attributes fails, the error is only logged. Fields not yet read keep Java
        // defaults (0, false, null), and the layout is still inflated.
        try {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.CustomCheckItemView, defStyleAttr, 0);
            name = TypedArrayHelper.getString(typedArray, R.styleable.CustomCheckItemView_checkName, null);
            textSize = TypedArrayHelper.getDimension(typedArray, R.styleable.CustomCheckItemView_android_textSize,
                    ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size));
            spacingHeight = TypedArrayHelper.getDimension(typedArray, R.styleable.CustomCheckItemView_checkSpacingHeight, 0);
            spacingColor = TypedArrayHelper.getColor(typedArray, R.styleable.CustomCheckItemView_checkSpacingColor, Color.WHITE);
            checked = TypedArrayHelper.getBoolean(typedArray, R.styleable.CustomCheckItemView_android_state_checked, false);
            changeDelay = TypedArrayHelper.getBoolean(typedArray, R.styleable.CustomCheckItemView_isChangeDelay, false);
            // Defaults to a switch selector drawable, whose image is chosen by the selected flag
            // set in refresh.
            checkIcon = TypedArrayHelper.getResourceId(typedArray, R.styleable.CustomCheckItemView_checkIcon, R.drawable.custom_switch_selector);
            textColor = TypedArrayHelper.getColor(typedArray, R.styleable.CustomCheckItemView_android_textColor,
                    ViewUtils.getColorFromContext(context, R.color.auto_gray));
            // Read directly rather than through TypedArrayHelper. The default of 0 becomes the
            // normal typeface in refresh.
            textStyle = typedArray.getInteger(R.styleable.CustomCheckItemView_android_textStyle, 0);
            typedArray.recycle();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        View.inflate(context, R.layout.layout_custom_check_item, this);

        bindViews();
        refresh();
    }

    private void refresh() {
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameView.setTextColor(textColor);
        nameView.setTypeface(Typeface.defaultFromStyle(textStyle));
        // A missing name shows as empty text.
        nameView.setText(name == null ? "" : name);
        checkView.setImageResource(checkIcon);
        checkView.setSelected(checked);
        // Height is applied only as a minimum, so the layout's own height can still make the line
        // taller.
        spacingLine.setMinimumHeight(spacingHeight);
        spacingLine.setBackgroundColor(spacingColor);
    }

    private void bindViews() {
        nameView = findViewById(R.id.tvName);
        checkView = findViewById(R.id.ivCheck);
        spacingLine = findViewById(R.id.spacingLineView);
        // Only the icon reacts to taps, not the whole row.
        checkView.setOnClickListener(v -> {
            if (!changeDelay) {
                setChecked(!checkView.isSelected());
            }
            if (checkListener != null) {
                checkListener.onCheckedChanged(checkView.isSelected());
            }
        });
    }

    public boolean isChecked() {
        return checkView.isSelected();
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
        checkView.setSelected(isChecked);
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkListener = checkedChangeListener;
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setShowChecked(boolean isShow) {
        checkView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
