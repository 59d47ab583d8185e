package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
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
 * A value that may be changed in place: its text and a "修改" button. While modifying is enabled,
 * the button opens the text for typing and turns into "确定"; pressing it then closes the text
 * again and hands the old and the new text to the ModifyConfirmListener.
 */
public class ModifyEditText extends LinearLayout {
    private EditText contentView;
    private TextView modifyView;
    private ModifyConfirmListener confirmListener;
    private String content = "";
    private boolean editing;

    public ModifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float textSize = ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size);
        int textStyle = 0;
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ModifyEditText, defStyleAttr, 0);
            textSize = typedArray.getDimensionPixelSize(R.styleable.ModifyEditText_android_textSize, (int) textSize);
            textStyle = typedArray.getInt(R.styleable.ModifyEditText_android_textStyle, 0);
            typedArray.recycle();
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        contentView = new EditText(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setTypeface(Typeface.defaultFromStyle(textStyle));
        contentView.setTextColor(ViewUtils.getColorFromContext(context, R.color.auto_enable_text));
        contentView.setBackground(null);
        contentView.setSingleLine(true);
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        modifyView = new TextView(context);
        modifyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        modifyView.setTextColor(ViewUtils.getColorFromContext(context, R.color.auto_blue_054C94));
        addView(modifyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        modifyView.setOnClickListener(v -> {
            if (editing) {
                String newText = contentView.getText().toString().trim();
                setModifyIconStatus(false);
                if (confirmListener != null) {
                    confirmListener.onModifyConfirm(content, newText);
                }
            } else {
                setModifyIconStatus(true);
                contentView.requestFocus();
                contentView.setSelection(contentView.getText().length());
            }
        });
        setEnableModify(false);
    }

    /**
     * Shows text as the value, ending any typing in progress.
     */
    public void setContent(String text) {
        content = text == null ? "" : text;
        contentView.setText(content);
        setModifyIconStatus(false);
    }

    public String getContent() {
        return contentView.getText().toString().trim();
    }

    /**
     * Whether the value may be changed at all; the button shows only when it may.
     */
    public void setEnableModify(boolean enable) {
        modifyView.setVisibility(enable ? VISIBLE : GONE);
        if (!enable) {
            setModifyIconStatus(false);
        }
    }

    /**
     * true: the text is open for typing and the button confirms; false: the text is closed and the
     * button opens it.
     */
    public void setModifyIconStatus(boolean commit) {
        editing = commit;
        modifyView.setText(commit ? "确定" : "修改");
        contentView.setFocusable(commit);
        contentView.setFocusableInTouchMode(commit);
        contentView.setCursorVisible(commit);
        if (!commit) {
            contentView.clearFocus();
        }
    }

    public void setModifyConfirmListener(ModifyConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface ModifyConfirmListener {
        void onModifyConfirm(String oldText, String newText);
    }
}
