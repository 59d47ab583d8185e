/*
 * Screen callbacks used by the search presenter. onImagesSelected receives the full found-device
 * list each time, and finishWithResult closes the screen with a result.
 */
package com.sf.business.module.print.search;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.sf.frame.base.BaseView;

import java.util.List;

public interface SearchPrintView extends BaseView {

    void finishWithResult(int resultCode, Intent data);

    void onImagesSelected(List<BluetoothDevice> checkItem);

    void showStatus(String text);
}
