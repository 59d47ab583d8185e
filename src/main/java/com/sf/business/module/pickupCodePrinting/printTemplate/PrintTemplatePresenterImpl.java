/*
 * Holds the picker's selected template and size and translates between that pair and the size
 * strings exchanged with the caller. loadIntent maps an incoming string such as "60*40*3" or
 * "60*40模板3" to a template and slot and pushes both to the view. confirmSelection maps the current
 * pair back to a string and returns it under intoData2. The intoType read at load time decides
 * which mapping both methods use: 10 means sizes only, and anything else means template plus
 * variant.
 */
package com.sf.business.module.pickupCodePrinting.printTemplate;

import android.content.Intent;

public class PrintTemplatePresenterImpl extends PrintTemplatePresenter {
    /**
     * Launch mode, read once in loadIntent and consulted again by confirmSelection; 10 is the
     * sizes-only mode.
     */
    private int intoType;
    /**
     * Selected slot 1 to 3, or -1 until something is chosen. It is kept when the template changes,
     * and with template 1 or 2 any value other than 1 yields the plain size.
     */
    private int selectedSize = -1;
    @Override
    void setSelectedTemplate(int template) {
        // A repeated click on the current template returns early, so the view is not redrawn and
        // the size slot stays as it is.
        if (selectedTemplate == template) { // 如果选择的模板相同，直接返回
            return;
        }
        selectedTemplate = template;
        getView().selectTemplateButton(template);
    }

    /**
     * Selected template 1 to 3, or -1 until onCreate applies the default. loadIntent overwrites it
     * directly, without the repeat check.
     */
    private int selectedTemplate = -1;
    @Override
    protected PrintTemplateModel createModel() {
        return new PrintTemplateModel();
    }

    @Override
    public void setSelectedSize(int size) {
        if (selectedSize == (size)) { // 如果选择的尺寸相同，直接返回
            return;
        }
        selectedSize = size;
        getView().selectSizeButton(size);
    }


    @Override
    void loadIntent(Intent intent) {
        String intoData = intent.getStringExtra("intoData");
        // Without this extra the screen starts in mode 10.
        intoType = intent.getIntExtra("intoType", 10);
        // Draws the launch layout first. In template mode the branches below then call
        // selectTemplateButton, which redraws for the matched template.
        getView().showTemplate(intoType);
        // Example: "40*30*2" and "40*30模板2" select template 1 with variant 1, and plain "40*30"
        // selects variant 2. In mode 10 the template number is the selected size instead.
        if ("40*30模板2".equals(intoData) || "40*30".equals(intoData) || "40*30*2".equals(intoData)) {
            // 如果传入的数据是“40*30模板2”，则选择第一个模板
            selectedTemplate = 1;
            // The assignment inside the call also sets selectedSize, so confirmSelection returns
            // the same size; no template button is touched in this mode.
            if (intoType == 10) {
                getView().selectSizeButton(selectedSize = selectedTemplate);
            } else {
                getView().selectTemplateButton(selectedTemplate); // 选择第一个模板
                if ("40*30*2".equals(intoData) || "40*30模板2".equals(intoData)) {
                    selectedSize = 1; // 选择第一个大小
                } else {
                    selectedSize = 2; // 如果不是第一个模板，则选择第二个大小
                }
                getView().selectSizeButton(selectedSize); // 选择对应的大小
            }
        } else if ("50*30模板2".equals(intoData) || "50*30".equals(intoData) || "50*30*2".equals(intoData)) {
            // 如果传入的数据是“50*30模板2”，则选择第二个模板
            selectedTemplate = 2; // 选择第二个模板
            // Same shape as the 40*30 branch, with template 2 and, in mode 10, slot 2.
            if (intoType == 10) {
                getView().selectSizeButton(selectedSize = selectedTemplate);
            } else {
                getView().selectTemplateButton(selectedTemplate); // 选择第二个模板
                if ("50*30*2".equals(intoData) || "50*30模板2".equals(intoData)) {
                    selectedSize = 1; // 选择第一个大小
                } else {
                    selectedSize = 2; // 如果不是第二个模板，则选择第二个大小
                }
                getView().selectSizeButton(selectedSize); // 选择对应的大小
            }
        } else if ("60*40".equals(intoData) || "60*40*2".equals(intoData) || "60*40*3".equals(intoData) || "60*40模板2"
            .equals(intoData) || "60*40模板3".equals(intoData)) {
            // 如果传入的数据是“60*40模板2”或“60*40模板3”，则选择第三个模板
            selectedTemplate = 3;
            // Template 3 is the only template with a third variant, reached by the *3 or 模板3
            // forms; plain 60*40 is slot 2.
            if (intoType == 10) {
                getView().selectSizeButton(selectedSize = selectedTemplate);
            } else {
                getView().selectTemplateButton(selectedTemplate); // 选择第三个模板
                if ("60*40*2".equals(intoData) || "60*40模板2".equals(intoData)) {
                    selectedSize = 1; // 选择第一个大小
                } else if ("60*40*3".equals(intoData) || "60*40模板3".equals(intoData)) {
                    selectedSize = 3; // 选择第三个大小
                } else {
                    selectedSize = 2; // 默认选择第二个大小
                }
                getView().selectSizeButton(selectedSize); // 选择对应的大小
            }
        } else {
            // Unrecognised or missing intoData selects slot 1 and, outside mode 10, checks and
            // redraws template 1. In mode 10 selectedSize stays -1, so confirming without a click
            // returns 40*30.
            selectedTemplate = 1; // 默认选择第一个模板
            getView().selectSizeButton(selectedTemplate);

            if (intoType != 10) {
                selectedSize = 1; // 默认选择第一个大小
                getView().selectTemplateButton(selectedSize);
            }
        }
    }

    @Override
    void confirmSelection() {
        Intent intent = new Intent();
        // Starts from 40*30, which is what mode 10 returns for slot 1 or for no slot.
        String size = "40*30";
        if (intoType == 10) {
            if (selectedSize == 3) {
                size = "60*40";
            } else if (selectedSize == 2) {
                size = "50*30";
            }
        } else {
            if (selectedTemplate == 1) {
                // Templates 1 and 2 have two variants: slot 1 gives the 模板2 name, and any other
                // slot, including -1, gives the plain size.
                size = selectedSize == 1 ? "40*30模板2" : "40*30";
            } else if (selectedTemplate == 2) {
                size = selectedSize == 1 ? "50*30模板2" : "50*30";
            } else if (selectedTemplate == 3) {
                // For template 3, slots 1, 2 and 3 give the 模板2 variant, plain 60*40 and the 模板3
                // variant; any other slot falls back to plain 60*40.
                if (selectedSize == 1) {
                    size = "60*40模板2";
                } else if (selectedSize == 2) {
                    size = "60*40";
                } else if (selectedSize == 3) {
                    size = "60*40模板3";
                } else {
                    size = "60*40";
                }
            } else {
                // In template mode with no template selected, the result is an empty string.
                size = "";
            }
        }
        // The settings presenter reads this key for request 101.
        intent.putExtra("intoData2", size); // 将选择的尺寸传递给intoData2
        getView().setResultIntent(intent);
        getView().closeActivity();
    }
}
