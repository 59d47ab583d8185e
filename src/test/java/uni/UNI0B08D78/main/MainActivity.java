package uni.UNI0B08D78.main;

import android.app.Activity;

/**
 * Stands in for the uni-app host's main activity (the host's class, not this plug-in's), which
 * BaseMvpActivity opens when a screen starts before the host has.
 */
public class MainActivity extends Activity {
}
