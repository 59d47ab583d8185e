/*
 * Builds a composite button from an inflated layout holding an icon, a content label and a prompt
 * label. They are stacked vertically by default, or horizontally through android:orientation. The
 * constructor reads styled attributes into fields, recycles the array, sets the orientation and
 * inflates, then applyViews pushes the fields onto the child views. Orientation is set before
 * applyViews because the margin side depends on it. Each child is hidden when its icon id is -1 or
 * its text is empty, and the selected state is passed to all three children.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sf.mylibrary.R;

import app.common.ViewUtils;

/**
 * 自定义按钮视图
 *
 */
public class CustomButtonView extends LinearLayout {

    private TextView contentView;
    private TextView promptView;
    private ImageView iconView;

    private int iconRes;
    private String contentText;
    private String promptText;

    private int contentColor, contentSize;
    private int promptColor, promptSize;
    private int bottomMargin;
    private int iconWidth, iconHeight;

    public CustomButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.CustomButtonView, defStyleAttr, 0);

        // -1 marks that there is no icon, and setIcon hides the icon view for it.
        iconRes = typedArray.getResourceId(R.styleable.CustomButtonView_cbvIcon, -1);

        contentColor = typedArray.getColor(
                R.styleable.CustomButtonView_cbvContentTextColor,
                ViewUtils.getColorFromContext(context, R.color.auto_enable_text));
        promptColor = typedArray.getColor(
                R.styleable.CustomButtonView_cbvPromptTextColor,
                ViewUtils.getColorFromContext(context, R.color.auto_unable_text));

        // Sizes are resolved to pixels here, which is why applyViews applies them with
        // COMPLEX_UNIT_PX rather than as sp.
        contentSize = typedArray.getDimensionPixelSize(
                R.styleable.CustomButtonView_cbvContentTextSize,
                ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size));

        promptSize = typedArray.getDimensionPixelSize(
                R.styleable.CustomButtonView_cbvPromptTextSize,
                ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size));

        contentText = typedArray.getString(R.styleable.CustomButtonView_cbvContentText);
        promptText = typedArray.getString(R.styleable.CustomButtonView_cbvPromptText);

        // Spacing after the icon and after the content. The default of 0 means no margin is
        // changed.
        bottomMargin = typedArray.getDimensionPixelOffset(R.styleable.CustomButtonView_cbvBottomMargin, 0);

        iconWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomButtonView_cbvIconWidth,
                ViewUtils.getDimensionPixelOffset2(context, R.dimen.dp_24));

        iconHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomButtonView_cbvIconHeight,
                ViewUtils.getDimensionPixelOffset2(context, R.dimen.dp_24));

        int orientation = typedArray.getInt(R.styleable.CustomButtonView_android_orientation, VERTICAL);

        typedArray.recycle();

        setOrientation(orientation);
        // Inflating with this view as root attaches the layout's children directly, so
        // findViewById in applyViews can find them.
        View.inflate(context, R.layout.layout_custom_button_view, this);

        applyViews();
    }

    private void applyViews() {
        iconView = findViewById(R.id.ivIcon);
        contentView = findViewById(R.id.tvContent);
        promptView = findViewById(R.id.tvPrompt);

        // The width and height replace whatever the layout declared, with the dp_24 defaults used
        // when the attributes are absent.
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = iconWidth;
        layoutParams.height = iconHeight;
        iconView.setLayoutParams(layoutParams);

        contentView.setTextColor(contentColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);

        promptView.setTextColor(promptColor);
        promptView.setTextSize(TypedValue.COMPLEX_UNIT_PX, promptSize);

        // The same margin goes below each child in vertical mode and to its right in horizontal
        // mode. This separates the icon from the content and the content from the prompt; the
        // prompt gets none. The casts rely on the children being LinearLayout.LayoutParams.
        if (bottomMargin > 0) {
            LinearLayout.LayoutParams iconLayoutParams = (LayoutParams) iconView.getLayoutParams();
            if (getOrientation() == LinearLayout.VERTICAL) {
                iconLayoutParams.bottomMargin = bottomMargin;
            } else {
                iconLayoutParams.rightMargin = bottomMargin;
            }
            iconView.setLayoutParams(iconLayoutParams);

            LinearLayout.LayoutParams contentViewLayoutParams = (LayoutParams) contentView.getLayoutParams();
            if (getOrientation() == LinearLayout.VERTICAL) {
                contentViewLayoutParams.bottomMargin = bottomMargin;
            } else {
                contentViewLayoutParams.rightMargin = bottomMargin;
            }
            contentView.setLayoutParams(contentViewLayoutParams);
        }

        // Runs through the public setters so the initial values and later calls follow the same
        // show-or-hide rules.
        setIcon(iconRes);
        setContent(contentText);
        setPrompt(promptText);
    }

    public ImageView getIvIcon() {
        return iconView;
    }

    public TextView getTvContent() {
        return contentView;
    }

    public TextView getTvPrompt() {
        return promptView;
    }

    /**
     * Null or empty text hides the label with GONE so it takes no space, and the previous text
     * stays set on the view.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }
    }

    public void setIcon(int resId) {
        if (resId != -1) {
            iconView.setImageResource(resId);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public void setPrompt(String prompt) {
        if (!TextUtils.isEmpty(prompt)) {
            promptView.setText(prompt);
            promptView.setVisibility(VISIBLE);
        } else {
            promptView.setVisibility(GONE);
        }
    }

    /**
     * Passes the state down so selector-based colours or drawables in the children follow the
     * button's selected state.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setSelected(selected);
        promptView.setSelected(selected);
        contentView.setSelected(selected);
    }
}
