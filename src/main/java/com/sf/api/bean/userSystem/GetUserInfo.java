/*
 * Wraps a nested User whose only field is userId; user itself may be null.
 */
package com.sf.api.bean.userSystem;

public class GetUserInfo {
    public User user;

    public static class User {
        public String userId;
    }
}
