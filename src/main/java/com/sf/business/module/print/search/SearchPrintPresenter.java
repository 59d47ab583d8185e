/*
 * Contract between the search screen and its logic. The activity calls createIntentFilter in
 * onCreate, restartSearch from the header tap, addPrinter from a row's add button, and
 * finishSearch from either back action.
 */
package com.sf.business.module.print.search;

import android.bluetooth.BluetoothDevice;

import com.sf.frame.base.BasePresenter;

public abstract class SearchPrintPresenter extends BasePresenter<SearchPrintView, SearchPrintModel> {

    abstract void restartSearch();

    abstract void createIntentFilter();

    abstract void addPrinter(BluetoothDevice device);

    abstract void finishSearch();
}
