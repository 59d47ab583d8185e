/*
 * Adds nothing to BaseTaskExecutor and serves only as the contact editor's model type.
 */
package com.sf.business.module.enterWarehouse.edit;

import com.sf.frame.base.BaseTaskExecutor;

public class ContractEditModel extends BaseTaskExecutor {
}
