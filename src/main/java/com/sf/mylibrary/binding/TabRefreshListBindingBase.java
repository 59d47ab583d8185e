package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;

/**
 * Holds view references as public final fields, each assigned once in the constructor.
 */
public abstract class TabRefreshListBindingBase extends ViewDataBinding {

    public final EditText inputEditText;
    public final ImageView firstImageView;
    public final LinearLayout contentLayout;
    public final TabBarView tabBarView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fifthTextView;
    public final TextView seventhTextView;

    /**
     * Subclasses must pass views in exactly this parameter order. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected TabRefreshListBindingBase(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        EditText inputEditText,
                                        ImageView firstImageView,
                                        ImageView secondImageView,
                                        ImageView thirdImageView,
                                        LinearLayout contentLayout,
                                        TabBarView tabBarView,
                                        TextView firstTextView,
                                        TextView secondTextView,
                                        TextView thirdTextView,
                                        TextView fourthTextView,
                                        TextView fifthTextView,
                                        TextView sixthTextView,
                                        TextView seventhTextView) {
        // ViewDataBinding receives the root and local field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.firstImageView = firstImageView;
        this.contentLayout = contentLayout;
        this.tabBarView = tabBarView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fifthTextView = fifthTextView;
        this.seventhTextView = seventhTextView;
    }
}
