/*
 * Builds a rectangle from the display's real size, which includes the system bars. The rectangle
 * is inset by paddingHorizontal on both sides, starts at top, and is as tall as the screen height
 * divided by ratioD.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

public class ScreenUtils {

    public static Rect getScreenRect(Context context, int top, int paddingHorizontal, float ratioD) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        int p = paddingHorizontal;
        int width = point.x - p * 2;
        // Example: a 1080 by 2400 display with top 100, padding 40 and ratioD 3 gives Rect(40,
        // 100, 1040, 900).
        int height = (int) (point.y / ratioD);
        return new Rect(p, top, p + width, top + height);
    }
}
