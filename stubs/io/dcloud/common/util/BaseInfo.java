// Stand-in for the DCloud uni-app SDK's BaseInfo (host SDK, not served): the host's boot app id,
// read from the host's control file by parseControl. No host control file exists here, so
// parseControl leaves the id as it is.
package io.dcloud.common.util;

public class BaseInfo {
    public static String sDefaultBootApp;

    public static void parseControl() {
    }
}
