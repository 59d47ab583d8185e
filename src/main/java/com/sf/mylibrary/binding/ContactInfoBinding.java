package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_dispatch_tab layout, as its binding passes them in.
 */
public abstract class ContactInfoBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final RelativeLayout rlTabFive;
    public final RelativeLayout rlTabFour;
    public final RelativeLayout rlTabOne;
    public final RelativeLayout rlTabThree;
    public final RelativeLayout rlTabTwo;
    public final View tvIconFive;
    public final View tvIconFour;
    public final View tvIconOne;
    public final View tvIconThree;
    public final View tvIconTwo;
    public final TextView tvNumberFive;
    public final TextView tvNumberFour;
    public final TextView tvNumberOne;
    public final TextView tvNumberThree;
    public final TextView tvNumberTwo;
    public final TextView tvTextFive;
    public final TextView tvTextFour;
    public final TextView tvTextOne;
    public final TextView tvTextThree;
    public final TextView tvTextTwo;

    protected ContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            RelativeLayout rlTabFive,
            RelativeLayout rlTabFour,
            RelativeLayout rlTabOne,
            RelativeLayout rlTabThree,
            RelativeLayout rlTabTwo,
            View tvIconFive,
            View tvIconFour,
            View tvIconOne,
            View tvIconThree,
            View tvIconTwo,
            TextView tvNumberFive,
            TextView tvNumberFour,
            TextView tvNumberOne,
            TextView tvNumberThree,
            TextView tvNumberTwo,
            TextView tvTextFive,
            TextView tvTextFour,
            TextView tvTextOne,
            TextView tvTextThree,
            TextView tvTextTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rlTabFive = rlTabFive;
        this.rlTabFour = rlTabFour;
        this.rlTabOne = rlTabOne;
        this.rlTabThree = rlTabThree;
        this.rlTabTwo = rlTabTwo;
        this.tvIconFive = tvIconFive;
        this.tvIconFour = tvIconFour;
        this.tvIconOne = tvIconOne;
        this.tvIconThree = tvIconThree;
        this.tvIconTwo = tvIconTwo;
        this.tvNumberFive = tvNumberFive;
        this.tvNumberFour = tvNumberFour;
        this.tvNumberOne = tvNumberOne;
        this.tvNumberThree = tvNumberThree;
        this.tvNumberTwo = tvNumberTwo;
        this.tvTextFive = tvTextFive;
        this.tvTextFour = tvTextFour;
        this.tvTextOne = tvTextOne;
        this.tvTextThree = tvTextThree;
        this.tvTextTwo = tvTextTwo;
    }
}
