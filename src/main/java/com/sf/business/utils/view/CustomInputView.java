/*
 * Builds a single-row input field in code, with a disabled EditText as a tag on the left and an
 * editable EditText on the right, sized by layout weights. The constructor reads styled attributes
 * into fields. initViews then adds the tag first and the input second, so the order of the calls
 * sets the left-to-right order, and finally applies the hint, tag text and optional left icon.
 * Callers reach the typed text through getEtInput or getInputContent.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.common2.LogUtils;

/**
 * 自定义输入视图
 *
 */

public class CustomInputView extends LinearLayout {

    private EditText inputView;
    private TextView tagView;
    private int inputTextColor;
    private float inputTextSize;
    private int inputGravity;
    private int tagTextColor;
    private float tagTextSize;
    private int tagGravity;
    private float tagWeight;
    private float inputWeight;
    private String inputHint;
    private String tagText;
    private Drawable leftIcon;
    private int maxLength;
    private int inputType;
    private String digits;

    public CustomInputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forced horizontal so the zero-width children share the row by weight.
        setOrientation(LinearLayout.HORIZONTAL);
        try {
            // Resolved once in pixels and used as the default size for both the tag and the input.
            int defaultTextSize = ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size);
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomInputView, defStyleAttr, 0);
            tagWeight = typedArray.getFloat(R.styleable.CustomInputView_tagGravity, 1);
            tagTextColor = typedArray.getColor(R.styleable.CustomInputView_tagTextColor,
                    ViewUtils.getColorFromContext(context, R.color.auto_unable_text));
            tagTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomInputView_tagTextSize, defaultTextSize);
            tagGravity = typedArray.getInteger(R.styleable.CustomInputView_tagGravity, Gravity.CENTER);
            // The input weight is twice the tag weight. For example, tag 1 and input 2
            // give the tag one third of the width.
            inputWeight = tagWeight * 2;
            inputTextColor = typedArray.getColor(R.styleable.CustomInputView_inputTextColor,
                    ViewUtils.getColorFromContext(context, R.color.auto_enable_text));
            inputTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomInputView_inputTextSize, defaultTextSize);
            inputGravity = typedArray.getInteger(R.styleable.CustomInputView_inputGravity, Gravity.CENTER_VERTICAL);
            inputHint = typedArray.getString(R.styleable.CustomInputView_inputHint);
            tagText = typedArray.getString(R.styleable.CustomInputView_tagText);
            leftIcon = typedArray.getDrawable(R.styleable.CustomInputView_leftIcon);
            // Defaults to plain text input.
            inputType = typedArray.getInteger(R.styleable.CustomInputView_android_inputType, InputType.TYPE_CLASS_TEXT);
            digits = typedArray.getString(R.styleable.CustomInputView_android_digits);
            // Input is capped at 20 characters unless android:maxLength is set.
            maxLength = typedArray.getInteger(R.styleable.CustomInputView_android_maxLength, 20);
            typedArray.recycle();
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        initViews();
    }

    /**
     * 初始化输入框
     */
    private void initInput() {
        inputView = new EditText(getContext());
        inputView.setTextColor(inputTextColor);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        inputView.setGravity(inputGravity);
        // The hint reuses the tag colour.
        inputView.setHintTextColor(tagTextColor);
        inputView.setCursorVisible(true);
        ViewUtils.setCursorColor(inputView, R.drawable.blue_cursor_color);
        inputView.setBackground(null);
        // 设置可以输入的方式，比如文字、数字或电话号码
        inputView.setInputType(inputType);
        // 限制输入长度
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // When digits is set, DigitsKeyListener limits accepted characters to that set. Setting a
        // key listener also replaces the input type set above with the listener's own type.
        if (!TextUtils.isEmpty(digits)) {
            inputView.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        // Width 0 with a weight lets LinearLayout divide the row by weight alone.
        LayoutParams inputCfg = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        inputCfg.weight = inputWeight;
        addView(inputView, inputCfg);
    }

    private void initTag() {
        // The tag is an EditText that is disabled, so it only shows tagText and cannot be edited.
        tagView = new EditText(getContext());
        tagView.setTextColor(tagTextColor);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        tagView.setGravity(tagGravity);
        tagView.setBackground(null);
        tagView.setEnabled(false);
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = tagWeight;
        addView(tagView, layoutParams);

    }

    private void applyTexts() {
        if (!TextUtils.isEmpty(inputHint)) {
            inputView.setHint(inputHint);
        }
        tagView.setText(tagText);
        if (leftIcon != null) {
            // Drawables passed to setCompoundDrawables need bounds set by hand, and here the
            // icon's minimum size is used.
            leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            tagView.setCompoundDrawables(leftIcon, null, null, null);
        }
    }

    private void initViews() {
        initTag();
        initInput();
        applyTexts();
    }

    /**
     * 清除输入内容
     */
    public void clearInput() {
        // Clears the current text in place, so the length filter and key listener stay attached.
        inputView.getText().clear();
    }

    /**
     * 获取输入框
     *
     * @return EditText
     */
    public EditText getEtInput() {
        return inputView;
    }

    public String getInputContent() {
        // Leading and trailing whitespace is trimmed, so input of only spaces returns an empty
        // string.
        return inputView.getText().toString().trim();
    }
}
