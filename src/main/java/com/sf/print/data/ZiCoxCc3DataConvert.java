/*
 * Turns raw label text into PrintData for the CC3-family printers: a feed keyword becomes
 * GAP-SENSE, line-break markers become CRLF, and backslashes are removed.
 */
package com.sf.print.data;

import com.sf.frame.utils.LogUtil;

import app.printer.data.PrintData;

public class ZiCoxCc3DataConvert {

    public static final String POST_FEED = "POSTFEED";
    public static final String PRE_FEED = "PREFEED";
    public static final String GAP_SENSE = "GAP-SENSE";
    public static final String LINE_FEED = "换";
    public static final String DEFAULT_LINE_FEED = "\r\n";
    public static final String LINE_FEED2 = "\\ww";
    public static final String ESCAPE_CHARACTER = "\\\\";


    public static PrintData convert(String labelType, String printData) throws Exception {
        // Only one feed keyword is rewritten; if both are present, POSTFEED is replaced and
        // PREFEED is left as it is.
        if (printData.contains(POST_FEED)) {
            printData = printData.replaceAll(POST_FEED, GAP_SENSE);
        } else if (printData.contains(PRE_FEED)) {
            printData = printData.replaceAll(PRE_FEED, GAP_SENSE);
        }

        // LINE_FEED goes through regex replaceAll, while LINE_FEED2 uses literal replace because
        // its backslash would be read as a regex escape.
        if (printData.contains(LINE_FEED)) {
            printData = printData.replaceAll(LINE_FEED, DEFAULT_LINE_FEED);
        } else if (printData.contains(LINE_FEED2)) {
            printData = printData.replace(LINE_FEED2, DEFAULT_LINE_FEED);
        }
        // As a regex this pattern matches one backslash, so every remaining backslash is removed;
        // this runs after the line-feed step so the backslash marker is turned into CRLF first.
        printData = printData.replaceAll(ESCAPE_CHARACTER, "");

        PrintData data = new PrintData();
        data.setContent(printData);
        LogUtil.e("转换后的打印数据："  + data.getContent());
        return data;
    }

}
