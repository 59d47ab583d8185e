/*
 * Keeps final references to the 17 views of a scan screen: six ImageView icons, a check item, a
 * title text, a close Button, container layouts, a SurfaceView, a FrameLayout and a
 * ViewfinderView. The concrete binding passes them once to the protected constructor, which stores
 * each under the field of the same name.
 */
package com.sf.mylibrary.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.scan.view.ViewfinderView;
import com.sf.business.utils.view.CustomCheckItemView;

/**
 * Public views of the activity_base_scan layout, as its binding passes them in.
 */
public abstract class ScanBaseBinding extends ViewDataBinding {

    public final CustomCheckItemView cbSavePic;
    public final ImageView ivBack;
    public final ImageView ivFlashlight;
    public final ImageView ivInput;
    public final ImageView ivSoundSwitch;
    public final ImageView ivSwitchBarcode;
    public final ImageView ivSwitchMeanwhileDecode;
    public final LinearLayout contentContainer;
    /**
     * cameraLayout, ocrLayout and topBar are separate RelativeLayout fields, so each area can be
     * shown or hidden on its own.
     */
    public final RelativeLayout cameraLayout;
    public final RelativeLayout ocrLayout;
    public final RelativeLayout topBar;
    public final FrameLayout previewLayout;
    /**
     * A SurfaceView draws into its own surface, reached through getHolder(), not through normal
     * view drawing.
     */
    public final SurfaceView surfaceView;
    public final TextView tvAutoPhoto;
    /**
     * Typed as Button, so the layout must declare a Button, or a subclass of it, for this id.
     */
    public final Button tvCloseOcr;
    public final TextView tvTitle;
    public final ViewfinderView viewfinderView;

    /**
     * Parameter order equals field order; the six ImageViews sit next to each other, so swapping
     * two of them compiles but links a field to the wrong icon.
     */
    protected ScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomCheckItemView cbSavePic,
            ImageView ivBack,
            ImageView ivFlashlight,
            ImageView ivInput,
            ImageView ivSoundSwitch,
            ImageView ivSwitchBarcode,
            ImageView ivSwitchMeanwhileDecode,
            LinearLayout contentContainer,
            RelativeLayout cameraLayout,
            RelativeLayout ocrLayout,
            RelativeLayout topBar,
            FrameLayout previewLayout,
            SurfaceView surfaceView,
            TextView tvAutoPhoto,
            Button tvCloseOcr,
            TextView tvTitle,
            ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSavePic = cbSavePic;
        this.ivBack = ivBack;
        this.ivFlashlight = ivFlashlight;
        this.ivInput = ivInput;
        this.ivSoundSwitch = ivSoundSwitch;
        this.ivSwitchBarcode = ivSwitchBarcode;
        this.ivSwitchMeanwhileDecode = ivSwitchMeanwhileDecode;
        this.contentContainer = contentContainer;
        this.cameraLayout = cameraLayout;
        this.ocrLayout = ocrLayout;
        this.topBar = topBar;
        this.previewLayout = previewLayout;
        this.surfaceView = surfaceView;
        this.tvAutoPhoto = tvAutoPhoto;
        this.tvCloseOcr = tvCloseOcr;
        this.tvTitle = tvTitle;
        this.viewfinderView = viewfinderView;
    }
}
