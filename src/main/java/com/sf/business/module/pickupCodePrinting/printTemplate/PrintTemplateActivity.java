/*
 * Screen for choosing a label size and, outside the plain size mode, a template variant, with
 * preview images and captions drawn into one data-bound layout. Clicks only pass an index to the
 * presenter. The presenter remembers the choice and calls back into selectSizeButton,
 * selectTemplateButton or showTemplate to redraw, so the activity keeps no selection state of its
 * own. In onCreate the default template 1 is applied before loadIntent, so the launch intent's
 * mode and preselected size replace that layout. Confirming hands control to the presenter, which
 * builds the result intent and closes the screen.
 */
package com.sf.business.module.pickupCodePrinting.printTemplate;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseTabSizeBinding;

public class PrintTemplateActivity extends BaseMvpActivity<PrintTemplatePresenter>
    implements PrintTemplateView {
    /**
     * Assigned in onCreate before any listener or presenter call can reach the view methods below,
     * which all dereference it.
     */
    BaseTabSizeBinding binding;

    /**
     * For 1, 2 or 3 exactly one of the three size buttons ends up selected, and any other value
     * leaves the current selection untouched. What a button stands for depends on the layout
     * showTemplate drew last: after showTemplate(3), for example, button 3 is the third 60*40
     * variant.
     */
    @Override
    public void selectSizeButton(int type) {
        switch (type) {
            case 1:
                binding.sizeButton1.setSelected(true);
                binding.sizeButton2.setSelected(false);
                binding.sizeButton3.setSelected(false);
                break;
            case 2:
                binding.sizeButton1.setSelected(false);
                binding.sizeButton2.setSelected(true);
                binding.sizeButton3.setSelected(false);
                break;
            case 3:
                binding.sizeButton1.setSelected(false);
                binding.sizeButton2.setSelected(false);
                binding.sizeButton3.setSelected(true);
                break;
        }
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    /**
     * Calls showTemplate first, so the preview row always matches the template being checked. For
     * values other than 1 to 3 no button's checked state changes.
     */
    @Override
    public void selectTemplateButton(int type) {
        showTemplate(type);
        switch (type) {
            case 1:
                binding.templateButton1.setChecked(true);
                binding.templateButton2.setChecked(false);
                binding.templateButton3.setChecked(false);
                break;
            case 2:
                showTemplate(type);
                binding.templateButton1.setChecked(false);
                binding.templateButton2.setChecked(true);
                binding.templateButton3.setChecked(false);
                break;
            case 3:
                showTemplate(type);
                binding.templateButton1.setChecked(false);
                binding.templateButton2.setChecked(false);
                binding.templateButton3.setChecked(true);
                break;
        }
    }

    /**
     * Type 10 is the plain size mode: the template row is hidden and the three slots show 40*30,
     * 50*30 and 60*40. Types 1 to 3 show the template row and fill the slots with that template's
     * variants. Only template 3 has a third variant, so templates 1 and 2 hide the third image,
     * caption and button. Any other type changes nothing.
     */
    @Override
    public void showTemplate(int type) {
        if (type == 10) {
            binding.secondRow.setVisibility(View.GONE);
            binding.image1.setImageResource(R.mipmap.ic_print_4030);
            binding.image2.setImageResource(R.mipmap.ic_print_5030);
            binding.image3.setImageResource(R.mipmap.ic_print_6040);
            binding.text1.setText("40*30");
            binding.text2.setText("50*30");
            binding.text3.setText("60*40");
            binding.text3.setVisibility(View.VISIBLE);
            binding.sizeButton3.setVisibility(View.VISIBLE);
            binding.image3.setVisibility(View.VISIBLE);
        } else {
            if (type == 1) {
                binding.secondRow.setVisibility(View.VISIBLE);
                binding.image1.setImageResource(R.mipmap.ic_print_4030_1);
                binding.image2.setImageResource(R.mipmap.ic_print_4030_2);
                // Only the type 10 and type 3 branches make the third slot visible again, so
                // switching from template 1 to template 3 brings it back.
                binding.image3.setVisibility(View.GONE);
                binding.sizeButton3.setVisibility(View.GONE);
                binding.text1.setText("40*30模板2");
                binding.text2.setText("40*30");
                binding.text3.setVisibility(View.GONE);
            } else if (type == 2) {
                binding.secondRow.setVisibility(View.VISIBLE);
                binding.image1.setImageResource(R.mipmap.ic_print_5030_1);
                binding.image2.setImageResource(R.mipmap.ic_print_5030_2);
                binding.image3.setVisibility(View.GONE);
                binding.sizeButton3.setVisibility(View.GONE);
                binding.text1.setText("50*30模板2");
                binding.text2.setText("50*30");
                binding.text3.setVisibility(View.GONE);
            } else if (type == 3) {
                binding.secondRow.setVisibility(View.VISIBLE);
                binding.image1.setImageResource(R.mipmap.ic_print_6040_1);
                binding.image2.setImageResource(R.mipmap.ic_print_6040_2);
                binding.image3.setImageResource(R.mipmap.ic_print_6040_3);
                binding.image3.setVisibility(View.VISIBLE);
                binding.sizeButton3.setVisibility(View.VISIBLE);
                binding.text3.setVisibility(View.VISIBLE);
                binding.text1.setText("60*40模板2");
                binding.text2.setText("60*40");
                binding.text3.setText("60*40模板3");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the listeners below are attached, because they reference
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_print_template);
        binding.tabBarView.setLeftClickListener(v -> finish());

        // Size clicks pass the slot index 1 to 3, and the presenter ignores a click on the slot
        // that is already selected.
        binding.sizeButton1.setOnClickListener(view ->
            presenter.setSelectedSize(1));
        binding.sizeButton2.setOnClickListener(view ->
            presenter.setSelectedSize(2));
        binding.sizeButton3.setOnClickListener(view ->
            presenter.setSelectedSize(3));

        // Applies template 1 as the starting layout. It runs before loadIntent so that the
        // intent's mode and preselection replace this default rather than being drawn over by it.
        presenter.setSelectedTemplate(1);
        binding.templateButton1.setOnClickListener(view ->
            presenter.setSelectedTemplate(1));
        binding.templateButton2.setOnClickListener(view ->
            presenter.setSelectedTemplate(2));
        binding.templateButton3.setOnClickListener(view ->
            presenter.setSelectedTemplate(3));


        // The presenter puts the chosen size string into the result intent and closes this screen.
        binding.confirmButton.setOnClickListener(view -> presenter.confirmSelection());

        // Reads intoType and intoData from the launching intent; when intoType is missing the
        // screen falls back to mode 10.
        presenter.loadIntent(getIntent());
    }

    @Override
    protected PrintTemplatePresenter createPresenter() {
        // Supplies the presenter that holds the selected template and size for this screen.
        return new PrintTemplatePresenterImpl();
    }

}
