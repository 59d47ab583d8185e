/*
 * Holds a take code, an auto-store value and a shelf name. toString prints all three in quotes and
 * shows null for any field that is not set.
 */
package com.sf.api.bean;

import com.sf.frame.base.BaseTaskExecutor;

public class GetTakeCode extends BaseTaskExecutor {
	public String takeCode;
	public String autoStore;
	public String shelfName;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("GetTakeCode{");
		sb.append("takeCode='").append(takeCode).append('\'');
		sb.append(", autoStore='").append(autoStore).append('\'');
		sb.append(", shelfName='").append(shelfName).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
