/*
 * Resource lookup, keyboard control, Glide image loading, and cursor and compound-drawable setup
 * for views. The methods that take no Context resolve resources through the application context
 * held by ActivityStack. colorToHex and colorText build on getColor2.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sf.mylibrary.R;

import app.network.ActivityStack;

import java.lang.reflect.Field;

public class ViewUtils {
    /**
     * 通过应用上下文获取颜色值
     *
     * @param colorId 颜色资源id
     */
    public static int getColor2(int colorId) {
        // Resources.getColor(int) resolves without a theme, and an unknown id throws
        // Resources.NotFoundException.
        return ActivityStack.getInstance().getAppContext().getResources().getColor(colorId);
    }

    /**
     * 通过指定上下文的应用上下文获取颜色值
     *
     * @param context 上下文
     * @param colorId 颜色资源id
     */
    public static int getColorFromContext(Context context, int colorId) {
        // Uses the application context of whatever context is passed, even an Activity, so that
        // Activity's theme is not used.
        return context.getApplicationContext().getResources().getColor(colorId);
    }

    /**
     * 将颜色资源id转换为 #RRGGBB 形式的十六进制字符串（不含透明度）
     */
    public static String colorToHex(int color) {
        // The argument is a resource id, replaced here by the resolved ARGB value. The alpha
        // channel is dropped from the output.
        color = getColor2(color);
        StringBuilder builder = new StringBuilder();
        String R = Integer.toHexString(Color.red(color));
        String G = Integer.toHexString(Color.green(color));
        String B = Integer.toHexString(Color.blue(color));

        // Integer.toHexString gives lowercase without leading zeros, so single digits are padded.
        // For example, 0xFF0A0B0C gives "0a", "0b", "0c" and the result "#0a0b0c".
        R = R.length() == 1 ? ("0" + R) : R;
        G = G.length() == 1 ? ("0" + G) : G;
        B = B.length() == 1 ? ("0" + B) : B;
        builder.append("#").append(R).append(G).append(B);
        return builder.toString();
    }


    /**
     * 通过应用上下文获取尺寸的像素值
     *
     * @param dimenId 尺寸资源id
     */
    public static int getDimensionPixelSize2(int dimenId) {
        // getDimensionPixelSize rounds to the nearest pixel and turns a non-zero size into at
        // least 1 px.
        return ActivityStack.getInstance().getAppContext().getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * getResources().getDimensionPixelOffset() 得到指定的尺寸
     *
     * @param dimenId 尺寸资源id
     */
    public static int getDimensionPixelOffset2(Context context, int dimenId) {
        // getDimensionPixelOffset truncates. A dimension of 10.7 px gives 10 here and 11 from
        // getDimensionPixelSize2.
        return context.getApplicationContext().getResources().getDimensionPixelOffset(dimenId);
    }


    /**
     * 得到带有颜色的字符串
     *
     * @param string 待处理的字符串
     * @param colorString 颜色资源id
     */
    public static String colorText(String string, int colorString) {
        // The text is inserted without escaping, so any markup in it stays active. The result is
        // HTML that StringUtils.toHtml can render.
        return "<font color='" + colorToHex(colorString) + "'>" + string + "</font>";
    }

    /**
     * 通过应用上下文获取字符串资源
     *
     * @param stringId 字符串资源id
     */
    public static String getString2(int stringId) {
        return ActivityStack.getInstance().getAppContext().getResources().getString(stringId);
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(EditText editText) {
        // The window token comes from the EditText, so it must be attached to a window for the
        // hide call to act.
        if (isKeyboardActive(editText.getContext())) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 键盘是否显示
     */
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether some view is currently active in the input
        // method.
        return im.isActive();
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to stay open until it is closed explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 加载网络图片
     *
     * @param url       图片地址
     * @param imageView 显示的控件
     */
    public static void loadImage(Context mActivity, ImageView imageView, String url) {
        // The same drawable is shown while loading and on failure, and Glide.with ties the request
        // to the given context's lifecycle.
        Glide.with(mActivity)
                .load(url)
                .placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url         图片地址
     * @param imageView   显示的控件
     * @param placeholder 占位图及加载失败时的图片
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        // The placeholder id serves both as the loading image and as the error image.
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * 设置光标样式
     *
     * @param view  控件
     * @param color 光标drawable资源id（Android 10 及以上固定使用 blue_cursor_color）
     */
    public static void setCursorColor(TextView view, int color) {
        // Below Android 10 the private TextView field mCursorDrawableRes is set by reflection, so
        // color must be a drawable resource id. A reflection failure is printed and the cursor
        // stays unchanged.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(view, color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // From Android 10 the public API is used with a fixed drawable, and the color argument
            // is not read.
            view.setTextCursorDrawable(R.drawable.blue_cursor_color);
        }
    }

    /**
     * @param drawableLeft
     * @param drawableTop
     * @param drawableRight
     * @param drawableBottom
     */
    public static void setCompoundDrawables(Context context, TextView textView, int drawableLeft, int drawableTop,
                                            int drawableRight, int drawableBottom) {
        Drawable leftDrawable = null;
        // An id of 0 means no drawable on that side. Any other id is loaded, unthemed, through the
        // given context's resources.
        if (drawableLeft != 0) {
            leftDrawable = context.getResources().getDrawable(drawableLeft);
        }
        Drawable rightDrawable = null;
        if (drawableRight != 0) {
            rightDrawable = context.getResources().getDrawable(drawableRight);
        }
        Drawable topDrawable = null;
        if (drawableTop != 0) {
            topDrawable = context.getResources().getDrawable(drawableTop);
        }
        Drawable bottomDrawable = null;
        if (drawableBottom != 0) {
            bottomDrawable = context.getResources().getDrawable(drawableBottom);
        }
        // Intrinsic bounds let each drawable keep its own size. The framework takes sides in the
        // order left, top, right, bottom.
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }
}
