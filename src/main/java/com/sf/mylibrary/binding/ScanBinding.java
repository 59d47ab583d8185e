/*
 * Binds the scan screen layout to ScanBaseBinding. mapBindings fills seventeen slots from the
 * static id table, with slot 0 as the root, and the private constructor casts each slot to the
 * type expected at that position of the superclass constructor. After construction the binding is
 * stored on the root and a first rebind is requested. Each rebind only clears the dirty flag,
 * because no expressions are bound.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class ScanBinding extends ScanBaseBinding {

    /**
     * No included layouts, so every slot beyond 0 comes from the id table.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scanView, 1);
        viewsWithIds.put(R.id.surfaceView, 2);
        viewsWithIds.put(R.id.viewfinderView, 3);
        viewsWithIds.put(R.id.rlTitleView, 4);
        viewsWithIds.put(R.id.ivBack, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.tvCloseOcr, 7);
        viewsWithIds.put(R.id.ivSoundSwitch, 8);
        viewsWithIds.put(R.id.ivInput, 9);
        viewsWithIds.put(R.id.llContentView, 10);
        viewsWithIds.put(R.id.rlScanButtonView, 11);
        viewsWithIds.put(R.id.ivSwitchBarcode, 12);
        viewsWithIds.put(R.id.ivSwitchMeanwhileDecode, 13);
        viewsWithIds.put(R.id.ivFlashlight, 14);
        viewsWithIds.put(R.id.tvAutoPhoto, 15);
        viewsWithIds.put(R.id.customSavePic, 16);
    }
    /**
     * All bits stay set until invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ScanBinding(DataBindingComponent bindingComponent, View root) {
        // 17 covers slots 0–16, where customSavePic takes the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout uses a different view class for one of these ids, the mismatch surfaces
        // here as ClassCastException rather than later when the field is used.
        super(bindingComponent, root, 0
            , (com.sf.business.utils.view.CustomCheckItemView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.sf.business.scan.view.ViewfinderView) bindings[3]
            );
        // cameraLayout is a superclass field. Its tag is cleared before setRootTag attaches this
        // binding to root.
        this.cameraLayout.setTag(null);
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
        requestRebind();
    }

}
