/*
 * Body holding a single public userId, set once by its constructor.
 */
package com.sf.api.bean.finance;

public class GetUsersYijiayiStatusBody {
    public String userId;

    public GetUsersYijiayiStatusBody(String userId) {
        this.userId = userId;
    }
}
