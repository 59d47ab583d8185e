// Stand-in for the DCloud uni-app SDK's WebAppActivity (the host's own screen, not served): only
// the type, so that the plug-in can tell the host's screen apart from its own.
package io.dcloud;

import android.app.Activity;

public class WebAppActivity extends Activity {
}
