/*
 * Builds a horizontal row from a name TextView, a content EditText that takes the remaining width,
 * and a right ImageView that stays hidden until it gets an image. The constructor creates the
 * child views first, then applies the layout attributes. Last, it passes the editable flag to
 * setEditable, which switches the content between typing and display by removing or restoring a
 * saved key listener. Clicks from the three views all go through onViewClick, which passes a
 * position to the listener when one is set.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.common2.LogUtils;

import java.util.Arrays;

/**
 * 自定义条目视图: a name on the left, its content in the middle and an optional icon on the right.
 * The content is typed in when the item is editable, and only shown otherwise. A click on the row
 * reaches the ViewClickListener with position 0, a click on the right icon with position 1.
 * <p>
 * Layout attributes: android:title (name), android:text (content), android:hint,
 * android:src (right icon), android:editable, android:inputType, android:maxLength,
 * android:textSize.
 */
public class CustomItemView extends LinearLayout {

    /**
     * obtainStyledAttributes expects the attribute ids in ascending order, so the list is sorted
     * once here; the TypedArray's slots then follow this sorted order.
     */
    private static final int[] ATTRS = sorted(android.R.attr.title, android.R.attr.text, android.R.attr.hint,
            android.R.attr.src, android.R.attr.editable, android.R.attr.inputType, android.R.attr.maxLength,
            android.R.attr.textSize);

    private TextView nameView;
    private EditText contentView;
    private ImageView rightIconView;
    /**
     * The content's own key listener, saved so setEditable(true) can put it back after
     * setEditable(false) has removed it.
     */
    private KeyListener keyListener;
    private ViewClickListener clickListener;
    private boolean editable;

    public CustomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initViews();
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
            // A missing textSize falls back to the auto_default_text_size dimension; the value is
            // already in pixels, hence COMPLEX_UNIT_PX below.
            float textSize = typedArray.getDimensionPixelSize(index(android.R.attr.textSize),
                    ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setName(typedArray.getString(index(android.R.attr.title)));
            setText(typedArray.getString(index(android.R.attr.text)));
            setHint(typedArray.getString(index(android.R.attr.hint)));
            contentView.setInputType(typedArray.getInt(index(android.R.attr.inputType), InputType.TYPE_CLASS_TEXT));
            // Saved again after setInputType, which installs a key listener to match the input
            // type, so restoring it later keeps a number-only field number-only.
            keyListener = contentView.getKeyListener();
            int maxLength = typedArray.getInt(index(android.R.attr.maxLength), -1);
            // Without a maxLength attribute, the -1 default skips the filter and no length limit
            // is set; setFilters replaces any filters already present.
            if (maxLength > 0) {
                contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            Drawable rightIcon = typedArray.getDrawable(index(android.R.attr.src));
            rightIconView.setImageDrawable(rightIcon);
            // The icon takes up space only when the src attribute gives a drawable.
            rightIconView.setVisibility(rightIcon == null ? View.GONE : View.VISIBLE);
            editable = typedArray.getBoolean(index(android.R.attr.editable), false);
            typedArray.recycle();
        } catch (Exception e) {
            // If reading throws, the exception is logged and every attribute after the failing one
            // keeps its default.
            LogUtils.logException(e);
        }
        // Runs outside the try, so the content's typing state is set even when reading the
        // attributes failed; editable is then whatever was read, or false.
        setEditable(editable);
    }

    /**
     * Returns the ids in ascending order, the order that both obtainStyledAttributes and the
     * binary search in index rely on.
     */
    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static int index(int attr) {
        // Binary search finds an attribute's position in the sorted ATTRS, which is also its index
        // in the TypedArray; it is only called with ids listed in ATTRS.
        return Arrays.binarySearch(ATTRS, attr);
    }

    private void initViews() {
        Context context = getContext();
        nameView = new TextView(context);
        nameView.setTextColor(ViewUtils.getColorFromContext(context, R.color.auto_gray));
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentView = new EditText(context);
        contentView.setTextColor(ViewUtils.getColorFromContext(context, R.color.auto_enable_text));
        contentView.setHintTextColor(ViewUtils.getColorFromContext(context, R.color.auto_unable_text));
        contentView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Removing the background drops the EditText's default underline, so the content reads as
        // plain text in the row.
        contentView.setBackground(null);
        contentView.setSingleLine(true);
        keyListener = contentView.getKeyListener();
        // A width of 0 with weight 1 gives the content all the width that the name and icon leave.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightIconView = new ImageView(context);
        rightIconView.setVisibility(View.GONE);
        addView(rightIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(v -> onViewClick(0));
        // An editable content keeps its clicks for typing; a read-only one passes them on as a row
        // click, since its own click listener would otherwise take them from the row.
        contentView.setOnClickListener(v -> {
            if (!editable) {
                onViewClick(0);
            }
        });
        rightIconView.setOnClickListener(v -> onViewClick(1));
    }

    private void onViewClick(int viewPosition) {
        // Clicks made before a listener is set are dropped.
        if (clickListener != null) {
            clickListener.onClick(viewPosition);
        }
    }

    public void setViewClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setName(String name) {
        // A null name shows as empty text.
        nameView.setText(name == null ? "" : name);
    }

    public void setNameHtmlText(String html) {
        nameView.setText(Html.fromHtml(html == null ? "" : html));
    }

    public void setNameTextColor(int color) {
        nameView.setTextColor(color);
    }

    public void setText(String text) {
        contentView.setText(text == null ? "" : text);
    }

    public void setHtmlText(String html) {
        contentView.setText(Html.fromHtml(html == null ? "" : html));
    }

    /**
     * The content as typed or set, never null.
     */
    public String getText() {
        return contentView.getText().toString();
    }

    /**
     * An empty item is left alone, so its text watchers hear of no change.
     */
    public void clearText() {
        if (contentView.length() > 0) {
            contentView.setText("");
        }
    }

    public void setHint(String hint) {
        contentView.setHint(hint);
    }

    public void setContentTextColor(int color) {
        contentView.setTextColor(color);
    }

    public EditText getContentView() {
        return contentView;
    }

    public void setInputOnFocusChangeListener(OnFocusChangeListener listener) {
        contentView.setOnFocusChangeListener(listener);
    }

    /**
     * An editable item takes typing in its content; one that is not only shows it, and a click on
     * the content counts as a click on the row.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // With no key listener, the content ignores typed keys but still shows its text.
        contentView.setKeyListener(editable ? keyListener : null);
        contentView.setFocusable(editable);
        contentView.setFocusableInTouchMode(editable);
        contentView.setCursorVisible(editable);
        if (!editable) {
            contentView.clearFocus();
        }
    }

    /**
     * A resource id of 0 or below hides the right icon.
     */
    public void setRightIconResource(int resId) {
        if (resId <= 0) {
            rightIconView.setVisibility(View.GONE);
        } else {
            rightIconView.setImageResource(resId);
            rightIconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // LinearLayout.setEnabled does not reach the children, so the content and icon are set
        // here too; the name view keeps its own state.
        super.setEnabled(enabled);
        contentView.setEnabled(enabled);
        rightIconView.setEnabled(enabled);
    }

    /**
     * Receives 0 for a click on the row, or on the content while it is not editable, and 1 for a
     * click on the right icon.
     */
    public interface ViewClickListener {
        void onClick(int viewPosition);
    }
}
