/*
 * Describes a page to load: its URL, an optional title, and whether the reader must scroll to the
 * end. Each static factory builds a new instance for one clause, and getClause picks the factory
 * from a TYPE constant.
 */
package com.sf.business.module.data;

import java.io.Serializable;

public class WebLoadData implements Serializable {
    public String url;
    public String title;
    public boolean isMustSlideEnd;


    /**
     * Maps a TYPE constant to its factory, so each call returns a new object. Any other value, for
     * example 0 or 5, falls out of the switch and returns null, so callers must check the result.
     */
    static public WebLoadData getClause(int type) {
        switch (type) {
            case TYPE.USER_AGREEMENT:
                return getUserAgreementClause();
            case TYPE.FORBID:
                return getForbidClause();
            case TYPE.PRIVACY:
                return getPrivacyClause();
            case TYPE.INSURED:
                return getInsuredClause();
        }
        return null;
    }

    static public WebLoadData getUserAgreementClause(){
        WebLoadData clause = new WebLoadData();
        clause.url = "https://clause.example/img/privacy/userAgreement.html";
        // Only the user-agreement clause sets isMustSlideEnd; the other three leave it at its
        // default of false.
        clause.isMustSlideEnd = true;
        return clause;
    }

    static public WebLoadData getForbidClause(){
        WebLoadData clause = new WebLoadData();
        clause.url = "https://clause.example/img/privacy/forbid.html";
        return clause;
    }

    static public WebLoadData getPrivacyClause() {
        WebLoadData clause = new WebLoadData();
        clause.url = "https://clause.example/img/privacy/privacy.html";
        return clause;
    }

    /**
     * Only this clause sets a title, and it loads from the app's bundled assets instead of from a
     * remote address.
     */
    static public WebLoadData getInsuredClause() {
        WebLoadData clause = new WebLoadData();
        clause.title = "保价说明";
        clause.url = "file:///android_asset/serviceClause/insured.html";
        return clause;
    }

    /**
     * Constant keys accepted by getClause; their values run from 1 to 4.
     */
    public interface TYPE {
        int USER_AGREEMENT = 1;
        int FORBID = 2;
        int PRIVACY = 3;
        int INSURED = 4;
    }
}
