/*
 * Collects UI helpers: resource and screen-size reads through the application context held by
 * AppManager, showing and hiding the soft keyboard, styled spans and HTML font markup for text,
 * and compound drawables on a TextView. The methods keep no state of their own, so they can be
 * called in any order.
 */
package com.sf.business.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sf.frame.AppManager;

/**
 * 界面工具类
 */
public class UiUtil {

    /**
     * 屏幕高度，像素
     *
     * @return
     */
    public static int getScreenHeight() {
        // Values come from the application context's resources rather than from any one
        // activity's.
        return AppManager.getDefault().getAppBaseContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度，像素
     *
     * @return
     */
    public static int getScreenWidth() {
        return AppManager.getDefault().getAppBaseContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    public static void hideSoftInput(EditText editText) {
        // Hiding is skipped when the input method manager reports no active view. Flags 0 hides
        // the keyboard however it was opened.
        if (isActiveSoftInput(editText.getContext())) {
            InputMethodManager imm = (InputMethodManager) editText
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    public static void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example through
        // hideSoftInput.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 获取html样式的文本
     *
     * @param content
     * @param strings
     * @param styles
     * @param sizes
     * @param colors
     * @return
     */
    public static Spannable getTextSpan(String content, String[] strings, int[] styles, int[] sizes, int[] colors) {
        // strings, styles, sizes and colors are parallel arrays, and the last three must be at
        // least as long as strings.
        Spannable spannable = new SpannableStringBuilder(content);
        int start = 0;
        int end = 0;
        for (int i = 0; i < strings.length; i++) {
            String str = strings[i];
            // Each search starts where the previous match ended, so the pieces must appear in
            // content in this order. A missing piece makes indexOf return -1, and setSpan rejects
            // that range. For content 共3件，合计10元 with strings {3, 10}, 3 spans 1 to 2 and 10 spans
            // 6 to 8.
            start = content.indexOf(str, start);
            end = start + str.length();
            //设置颜色
            spannable.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置样式
            spannable.setSpan(new StyleSpan(styles[i]), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //设置大小
            spannable.setSpan(new AbsoluteSizeSpan(sizes[i]), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            start = end;
        }
        return spannable;
    }


    /**
     * 获取字符串数组
     *
     * @param id
     * @return
     */
    public static String[] getStringArray(int id) {
        return AppManager.getDefault().getAppBaseContext().getResources().getStringArray(id);
    }

    /**
     * 获取整型数组
     *
     * @param id
     * @return
     */
    public static int[] getIntArray(int id) {
        return AppManager.getDefault().getAppBaseContext().getResources().getIntArray(id);
    }

    /**
     * 获取字符串
     *
     * @param resId
     * @return
     */
    public static String getString(int resId) {
        return AppManager.getDefault().getAppBaseContext().getResources().getString(resId);
    }

    /**
     * 获取尺寸的像素值
     *
     * @param resId
     * @return
     */
    public static float getDimension(Context context, int resId) {
        return AppManager.getDefault().getAppBaseContext().getResources().getDimension(resId);
    }

    /**
     * 软键盘是否激活
     *
     * @param context
     */
    public static boolean isActiveSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    /**
     * 给TextView设置四周的drawable
     *
     * @param context
     * @param textView
     * @param leftId
     * @param topId
     * @param rightId
     * @param bottomId
     */
    public static void setTextViewDrawable(Context context, TextView textView, int leftId,
                                           int topId, int rightId, int bottomId) {
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        Drawable topDrawable = null;
        Drawable bottomDrawable = null;
        // An id of 0 leaves that side empty, because a null drawable is passed for it.
        if (leftId != 0) {
            leftDrawable = context.getResources().getDrawable(leftId);
        }
        if (rightId != 0) {
            rightDrawable = context.getResources().getDrawable(rightId);
        }
        if (topId != 0) {
            topDrawable = context.getResources().getDrawable(topId);
        }
        if (bottomId != 0) {
            bottomDrawable = context.getResources().getDrawable(bottomId);
        }
        // The argument order is left, top, right, bottom, and each drawable gets its own intrinsic
        // size as bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable,
                rightDrawable, bottomDrawable);

    }

    /**
     * 转化为html文本
     *
     * @param text
     * @param color
     * @return
     */
    public static String getHtmlText(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    /**
     * 转化为html文本
     *
     * @param text
     * @param colorId res中的颜色id
     * @return
     */
    public static String getHtmlText(String text, int colorId) {
        // The resource colour becomes #rrggbb text through getColorToString, so any alpha is
        // dropped.
        return "<font color='" + getColorToString(colorId) + "'>" + text + "</font>";
    }


    /**
     * 获取颜色的rgb值
     *
     * @param id
     * @return
     */
    public static String getColorToString(int id) {
        int color = getColor(id);
        StringBuilder stringBuilder = new StringBuilder();
        // Each channel is turned into hex and padded to two digits. For 0xFF0A80FF, red is a,
        // padded to 0a, green is 80 and blue is ff, giving #0a80ff with the alpha left out.
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        if (red.length() == 1) {
            red = "0" + red;
        }
        if (green.length() == 1) {
            green = "0" + green;
        }
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        stringBuilder.append("#").append(red).append(green).append(blue);
        return stringBuilder.toString();
    }


    /**
     * 获取颜色值
     *
     * @param id
     * @return
     */
    public static int getColor(int id) {
        // Reads the colour from the application context's resources without a theme.
        return AppManager.getDefault().getAppBaseContext().getResources().getColor(id);
    }

    /**
     * 获取尺寸
     *
     * @param id
     * @return
     */
    public static int getDimen(int id) {
        // Unlike getDimension, getDimensionPixelSize rounds to a whole pixel count and gives at
        // least 1 for any nonzero size.
        return AppManager.getDefault().getAppBaseContext().getResources().getDimensionPixelSize(id);
    }

}
