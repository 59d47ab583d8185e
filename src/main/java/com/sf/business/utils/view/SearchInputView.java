/*
 * Builds a horizontal search row by inflating a layout into itself, then sets up the input field,
 * an optional search button and a clear icon from XML attributes. Every text change reports the
 * trimmed text to the listener with action 0. Pressing the button reports it with action 1, but
 * only when it is not blank. Values read in the constructor are applied once by initViews; later
 * changes go through the setters.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sf.mylibrary.R;

import app.common.ViewUtils;

public class SearchInputView extends LinearLayout {

    private int inputType = 0;
    private float textSize = 0.0f;
    private int maxLength = 0;
    private String digits;
    private String hint;

    private String searchText;
    /**
     * Resource ids use -1 to mean not set, and initViews tests for that value.
     */
    private int searchIconRes;
    private int searchBgRes;
    private int inputBgRes;
    private int leftMargin;
    private int rightMargin;


    private View inputView;
    private EditText editText;
    private TextView searchButton;
    private ImageView clearIcon;

    private SearchTextListener searchTextListener;

    public SearchInputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: input type 2, max length 20, no digits or hint, no
        // button text, icon or background (-1), the gray input background and zero margins.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchInputView, defStyleAttr, 0);
        //文字大小
        textSize = array.getDimensionPixelSize(R.styleable.SearchInputView_android_textSize, ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_text_size));
        //输入框类型
        inputType = array.getInteger(R.styleable.SearchInputView_android_inputType, 2);
        //输入内容最大长度
        maxLength = array.getInteger(R.styleable.SearchInputView_android_maxLength, 20);
        //输入框可以输入的数据
        digits = array.getString(R.styleable.SearchInputView_android_digits);
        //输入框的提示信息
        hint = array.getString(R.styleable.SearchInputView_android_hint);
        //按钮的文字
        searchText = array.getString(R.styleable.SearchInputView_sivSearchText);
        //按钮的图标
        searchIconRes = array.getResourceId(R.styleable.SearchInputView_sivSearchIcon, -1);
        //按钮的背景
        searchBgRes = array.getResourceId(R.styleable.SearchInputView_sivSearchBg, -1);
        //输入框的背景
        inputBgRes = array.getResourceId(R.styleable.SearchInputView_sivInputBg, R.drawable.whole_round_gray_stroke_bg);
        //按钮的左右边距
        leftMargin = array.getDimensionPixelSize(R.styleable.SearchInputView_sivSearchLeftMargin, 0);
        rightMargin = array.getDimensionPixelSize(R.styleable.SearchInputView_sivSearchRightMargin, 0);
        array.recycle();

        setOrientation(HORIZONTAL);
        // Inflation must come before initViews, which looks up the child views by id.
        View.inflate(context, R.layout.layout_search_order_input, this);
        initViews();
    }

    private void initViews() {
        inputView = findViewById(R.id.rlInputView);
        editText = findViewById(R.id.etInput);
        searchButton = findViewById(R.id.tvSearch);
        inputView.setBackgroundResource(inputBgRes);
        // The button is hidden when it has neither text nor icon; otherwise only the attributes
        // that were set are applied.
        if (TextUtils.isEmpty(searchText) && searchIconRes == -1) {
            searchButton.setVisibility(GONE);
        } else {
            if (searchIconRes != -1) {
                Drawable drawable = getResources().getDrawable(searchIconRes);
                searchButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (searchBgRes != -1) {
                searchButton.setBackgroundResource(searchBgRes);
            }
            // Margins are applied only if at least one is nonzero; the cast to
            // LinearLayout.LayoutParams relies on the button's parent in the inflated layout being
            // a LinearLayout.
            if (leftMargin != 0 || rightMargin != 0) {
                LayoutParams params = (LayoutParams) searchButton.getLayoutParams();
                params.leftMargin = leftMargin;
                params.rightMargin = rightMargin;
                searchButton.setLayoutParams(params);
            }
            searchButton.setText(searchText == null ? "" : searchText);
            searchButton.setVisibility(VISIBLE);
        }

        // textSize is already in pixels, so the pixel unit keeps it from being scaled again.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A type of 0 or less leaves the field with whatever input type the layout gave it.
        if (inputType > 0) {
            editText.setInputType(inputType);
        }

        // Replaces any filters on the field with a single cap of maxLength characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // When digits is set, only those characters can be typed.
        if (!TextUtils.isEmpty(digits)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        clearIcon = findViewById(R.id.ivClose);

        editText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text drives both the clear icon and the callback, so whitespace-only
                // input hides the icon and is reported as an empty string.
                String text = editable.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    clearIcon.setVisibility(VISIBLE);
                } else {
                    clearIcon.setVisibility(GONE);
                }
                // Clearing through the icon also runs this watcher, so the listener then gets
                // action 0 with an empty string.
                if (null != searchTextListener) {
                    searchTextListener.onInputAction(0, text);
                }

            }
        });

        //清空
        clearIcon.setOnClickListener(view -> editText.getText().clear());

        //点击事件
        searchButton.setOnClickListener(view -> {
            // Blank input shows a toast and skips the callback, so action 1 always carries
            // non-empty text.
            String text = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                if (null != searchTextListener) {
                    searchTextListener.onInputAction(1, text);
                }
            } else {
                Toast.makeText(getContext(), "请先输入内容", Toast.LENGTH_SHORT).show();
            }

        });


    }

    /**
     * Changes only the label; a button hidden in initViews stays hidden.
     */
    public void setSearchButton(String string) {
        searchButton.setText(string);
    }


    public void setSearchTextListener(SearchTextListener searchTextListener) {
        this.searchTextListener = searchTextListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public interface SearchTextListener {
        void onInputAction(int action, String string);
    }
}
