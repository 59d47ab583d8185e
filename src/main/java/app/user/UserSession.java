/*
 * Holds the logged-in user's UserInfo and a login flag in one lazily created shared instance, and
 * works out role checks from code strings in that info. With no UserInfo set, the getters return
 * null and every role check returns false.
 */
package app.user;

import com.sf.api.bean.userSystem.UserInfo;

import app.common.GsonUtils;

public class UserSession {

	private UserSession() {

	}

	public static UserSession getInstance() {
		if (instance == null) {
			synchronized (UserSession.class) {
				if (instance == null) {
					instance = new UserSession();
				}
			}
		}
		return instance;
	}

	public String getBusinessType() {
		return this.userInfo != null ? this.userInfo.businessType : null;
	}

	public String getNetworkId() {
		return this.userInfo != null ? this.userInfo.networkId : null;
	}

	public UserInfo getUserInfo() {
		return this.userInfo;
	}

	public String getUserType() {
		return this.userInfo != null ? this.userInfo.userType : null;
	}

	public boolean isDeliveryUser() {
		boolean deliveryUser = false;
		// True only for business type "12" combined with user type "05" or "02".
		if ("12".equals(getBusinessType())) {
			if ("05".equals(getUserType()) || "02".equals(getUserType())) {
				deliveryUser = true;
			}
		}
		return deliveryUser;
	}

	public boolean getLoggedIn() {
		return this.loggedIn;
	}

	public boolean isTransferUser() {
		return "07".equals(getUserType()) && "12".equals(getBusinessType());
	}

	public boolean isOutsourceEstateUser() {
		boolean outsourceEstate = true;
		// Stays true only when user info exists, the business type is "8" and
		// isHouseEstateOutsource equals "1".
		if (!(this.userInfo != null && isEstateBusiness() && "1".equals(this.userInfo.isHouseEstateOutsource))) {
			outsourceEstate = false;
		}
		return outsourceEstate;
	}

	public boolean isEstateBusiness() {
		return "8".equals(getBusinessType());
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setUserInfoFromJson(String jsonUserInfo) {
		// Parses the JSON into UserInfo with GsonUtils and replaces the current info; loggedIn is
		// left as it was.
		setUserInfo(GsonUtils.fromJson(jsonUserInfo, UserInfo.class));
	}

	private static UserSession instance;

	private UserInfo userInfo;
	private boolean loggedIn;
}
