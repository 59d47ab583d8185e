/*
 * Header bar with a left and a right tab, each an icon-plus-label group, and a centered title, all
 * inflated from a layout into this view. Attributes supply the initial icons, texts and colors.
 * initViews then passes them through the same public setters callers use later, so any part with
 * neither icon nor text starts hidden. Click listeners attach to the whole left or right group,
 * not to the icon or label alone.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sf.mylibrary.R;

import app.common.ViewUtils;

/**
 * Description: 头部tab view
 */

public class TabBarView extends RelativeLayout {


    /**
     * Icon resource ids use -1 to mean no icon, as the tab setters expect.
     */
    private int leftIconRes;
    private int rightIconRes;
    private String leftLabel;
    private String rightLabel;
    private String titleLabel;
    /**
     * Each text color falls back to the auto_white color resource when its attribute is absent.
     */
    private int leftTextColor;
    private int titleTextColor;
    private int rightTextColor;

    private View leftView, rightView;
    private TextView leftText, rightText, titleText;
    private ImageView leftIcon, rightIcon;

    public TabBarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabBarView, defStyleAttr, 0);
        //左边的icon
        leftIconRes = array.getResourceId(R.styleable.TabBarView_tabLeftIcon, -1);
        //右边的icon
        rightIconRes = array.getResourceId(R.styleable.TabBarView_tabRightIcon, -1);
        //左边的标题
        leftLabel = array.getString(R.styleable.TabBarView_tabLeftText);
        //右边的标题
        rightLabel = array.getString(R.styleable.TabBarView_tabRightText);
        //中间的标题
        titleLabel = array.getString(R.styleable.TabBarView_tabTitleText);
        //左边的字体颜色
        leftTextColor = array.getColor(R.styleable.TabBarView_tabLeftTextColor, ViewUtils.getColorFromContext(context, R.color.auto_white));
        //中间的字体颜色
        titleTextColor = array.getColor(R.styleable.TabBarView_tabTitleTextColor, ViewUtils.getColorFromContext(context, R.color.auto_white));
        //右边的字体颜色
        rightTextColor = array.getColor(R.styleable.TabBarView_tabRightTextColor, ViewUtils.getColorFromContext(context, R.color.auto_white));

        array.recycle();
        // Inflation must come before initViews, which finds the child views by id; colors are
        // applied there before the setters run.
        View.inflate(context, R.layout.layout_tabbar_view, this);
        initViews();
    }

    private void initViews() {
        leftView = findViewById(R.id.llLeftView);
        rightView = findViewById(R.id.llRightView);
        leftText = findViewById(R.id.tvLeftText);
        rightText = findViewById(R.id.tvRightText);
        titleText = findViewById(R.id.tvTitle);
        leftIcon = findViewById(R.id.ivLeftIcon);
        rightIcon = findViewById(R.id.ivRightIcon);

        leftText.setTextColor(leftTextColor);
        rightText.setTextColor(rightTextColor);
        titleText.setTextColor(titleTextColor);

        setLeftTab(leftIconRes, leftLabel);
        setRightTab(rightIconRes, rightLabel);
        setTitle(titleLabel);
    }

    /**
     * The group is shown if it has an icon, a label or both, and hidden otherwise. When only one
     * is given, the other view keeps what it showed before; e.g. setLeftTab(icon, null) after an
     * earlier label still shows that label.
     */
    public void setLeftTab(int res, String label) {
        if (res != -1 && !TextUtils.isEmpty(label)) {
            leftIcon.setImageResource(res);
            leftText.setText(label);
            leftView.setVisibility(VISIBLE);
        } else if (res != -1) {
            leftIcon.setImageResource(res);
            leftView.setVisibility(VISIBLE);
        } else {
            if (!TextUtils.isEmpty(label)) {
                leftText.setText(label);
                leftView.setVisibility(VISIBLE);
            } else {
                leftView.setVisibility(GONE);
            }
        }
    }

    /**
     * Same rules as setLeftTab, applied to the right group.
     */
    public void setRightTab(int res, String label) {
        if (res != -1 && !TextUtils.isEmpty(label)) {
            rightIcon.setImageResource(res);
            rightText.setText(label);
            rightView.setVisibility(VISIBLE);
        } else if (res != -1) {
            rightIcon.setImageResource(res);
            rightView.setVisibility(VISIBLE);
        } else {
            if (!TextUtils.isEmpty(label)) {
                rightText.setText(label);
                rightView.setVisibility(VISIBLE);
            } else {
                rightView.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns the trimmed text even while the title view is hidden.
     */
    public String getTitleText() {
        return titleText.getText().toString().trim();
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /**
     * An empty or null title hides the view without clearing its old text, so getTitleText can
     * still return it.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(GONE);
        }
    }
}
