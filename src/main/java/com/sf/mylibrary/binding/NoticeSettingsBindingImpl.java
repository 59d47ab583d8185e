/*
 * Binds a notice settings layout rooted in a LinearLayout that holds seven row layouts, seven
 * check ImageViews, two group layouts and two TextViews. mapBindings collects all eighteen by id,
 * and the private constructor hands them to NoticeSettingsBinding. No expressions are bound, so
 * the dirty flags only track whether a rebind is pending.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class NoticeSettingsBindingImpl extends NoticeSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Rows and their check images alternate in this table, so each check sits in the slot right
    // after its row. For example, rlLayout5 is slot 3 and ivCheck5 is slot 4.
    sViewsWithIds.put(R.id.llNoticeTime, 1);
    sViewsWithIds.put(R.id.tvAutoTitle, 2);
    sViewsWithIds.put(R.id.rlLayout5, 3);
    sViewsWithIds.put(R.id.ivCheck5, 4);
    sViewsWithIds.put(R.id.rlLayout6, 5);
    sViewsWithIds.put(R.id.ivCheck6, 6);
    sViewsWithIds.put(R.id.rlLayout7, 7);
    sViewsWithIds.put(R.id.ivCheck7, 8);
    sViewsWithIds.put(R.id.tvSendTimeSet, 9);
    sViewsWithIds.put(R.id.llNoticeMethod, 10);
    sViewsWithIds.put(R.id.rlLayout1, 11);
    sViewsWithIds.put(R.id.ivCheck1, 12);
    sViewsWithIds.put(R.id.rlLayout2, 13);
    sViewsWithIds.put(R.id.ivCheck2, 14);
    sViewsWithIds.put(R.id.rlLayout3, 15);
    sViewsWithIds.put(R.id.ivCheck3, 16);
    sViewsWithIds.put(R.id.rlLayout4, 17);
    sViewsWithIds.put(R.id.ivCheck4, 18);
  }
  // views
  private final LinearLayout rootLayout;

  public NoticeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 19 covers slot 0 for the root plus the eighteen ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private NoticeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run check images 1 to 7, then the two group layouts, then rows 1 to 7, then the
    // two TextViews. For example, ivCheck1 is slot 12 yet the first argument, and llNoticeTime
    // (slot 1) is the ninth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the rebind only after the flags are set under the lock.
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
