/*
 * Runs the screen's two modes. In normal mode a tap picks at most one tag per type, and confirm is
 * enabled once both types have one. Submitting sends the package ids and images from the intent
 * with those two tags. In edit mode the add tags are removed, taps mark tags for deletion and
 * confirm turns into a delete button. Tag state lives in the beans' isSelected flags and the model
 * lists, which refreshLists pushes to the view.
 */
package com.sf.business.module.sign.send.replaceSign;

import android.content.Intent;

import com.sf.api.bean.userSystem.InsteadInfoBean;
import com.sf.business.module.data.UploadImageData;

import app.common2.CollectionUtils;
import app.net.ExecuteObserver;

import java.util.ArrayList;
import java.util.List;

public class ReplaceSignPresenterImpl extends ReplaceSignPresenter {

    /**
     * The single current pick per type in normal mode; both must be non-null to submit.
     */
    private InsteadInfoBean selectedTypeOne, selectedTypeTwo;
    private boolean editMode;
    private List<UploadImageData> uploadImages;
    private boolean evaluateMode;

    @Override
    protected ReplaceSignModel createModel() {
        return new ReplaceSignModel();
    }

    @Override
    void handleIntent(Intent intent) {
        // "intoData2" carries the images to upload, "intoData" the package ids handed to the
        // model, and "isEvaluate" decides whether a review QR code follows the submit.
        uploadImages = (List<UploadImageData>) intent.getSerializableExtra("intoData2");
        ArrayList<String> intoBeans = intent.getStringArrayListExtra("intoData");
        evaluateMode = intent.getBooleanExtra("isEvaluate", false);
        getModel().setSelectedIds(intoBeans);

        loadData();
    }

    private void loadData() {
        getView().showLoadingDialog("加载数据...");

        getModel().loadBeans(new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();

                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean obj) throws Exception {
                getView().dismissLoadingDialog();
                // true appends add tags; appendAddTag does nothing where the model already added
                // one.
                refreshLists(true);
            }
        });
    }

    private void refreshLists(boolean customMode) {
        // The false calls come after a selection tap and after deleting, so no add tag is appended
        // then.
        if (customMode) {
            ReplaceSignModel model = getModel();
            model.appendAddTag(model.getTypeOneList(), 1);
            model.appendAddTag(model.getTypeTwoList(), 2);
        }
        getView().showFirstList(getModel().getTypeOneList());
        getView().showSecondList(getModel().getTypeTwoList());
    }

    @Override
    void onAction(String title) {
        // The edit button reads "编辑" or "完成" and the confirm button "确认" or "删除", as
        // switchEditMode sets them; any other text is ignored.
        switch (title) {
            case "编辑":
                switchEditMode(true);
                break;
            case "完成":
                switchEditMode(false);
                break;
            case "删除":
                confirmDelete();
                break;
            case "确认":
                submit();
                break;
        }
    }

    private void confirmDelete() {
        List<InsteadInfoBean> list = getModel().getSelectedBeans();
        if (CollectionUtils.isEmpty(list)) {
            getView().showMessage("请先选择标签");
        } else {
            // The list goes as dialog data; handleDialogConfirm casts it back when the action is
            // "删除".
            getView().showMessageDialog("确认删除", "确认删除您当前选中的选项吗？", "确认", "删除", list);
        }
    }

    private void submit() {
        if (selectedTypeOne == null || selectedTypeTwo == null) {
            getView().showMessage("请选择签收人和签收地址");
            return;
        }
        // Package ids come from what handleIntent gave the model; in evaluate mode the activity
        // closes only once the QR code step calls back.
        String[] packageIds = getModel().getSelectedIds().toArray(new String[0]);
        uploadSignInfo(packageIds, selectedTypeOne, selectedTypeTwo, uploadImages, null, value -> {
            if (evaluateMode) {
                showReviewQrCode(packageIds, b -> getView().closeActivity());
            } else {
                getView().closeActivity();
            }
        });
    }

    private void switchEditMode(boolean edit) {
        editMode = edit;
        // Both picks and every flag are cleared, so selections from one mode never count in the
        // other.
        if (selectedTypeOne != null) {
            selectedTypeOne.isSelected = false;
            selectedTypeOne = null;
        }
        if (selectedTypeTwo != null) {
            selectedTypeTwo.isSelected = false;
            selectedTypeTwo = null;
        }
        getModel().clearSelection();

        if (edit) {
            // Add tags are removed while editing so they cannot be marked for deletion.
            getModel().removeAddTag(getModel().getTypeTwoList());
            getModel().removeAddTag(getModel().getTypeOneList());

            getView().setEditButton(true, "完成");
            getView().setConfirmButton(true, true, "删除");
            getView().setSelectMode(true);
        } else {
            // Add tags come back, and confirm is disabled because the picks were just cleared.
            getModel().appendAddTag(getModel().getTypeOneList(), 1);
            getModel().appendAddTag(getModel().getTypeTwoList(), 2);

            getView().setSelectMode(false);
            getView().setEditButton(true, "编辑");
            getView().setConfirmButton(false, false, "确认");
        }
    }

    @Override
    void onItemClick(int tagAction, InsteadInfoBean tag) {
        // Action 1 is a tap, 2 a delete request for one tag; other ids are ignored.
        if (tagAction == 1) {
            if (tag.isAddTag) {
                getView().showAddDialog(tag.type);
            } else {
                toggleSelect(tag);
                refreshLists(false);
            }
        } else if (tagAction == 2) {
            List<InsteadInfoBean> list = new ArrayList<>(1);
            list.add(tag);
            getView().showMessageDialog("确认删除", "确认删除您当前选中的选项吗？", "确认", "删除", list);
        }
    }

    private void toggleSelect(InsteadInfoBean tag) {
        if (editMode) {//编辑模式
            // In edit mode isSelected marks a tag for deletion; a marked tag can always be
            // unmarked, but an unmarked one is marked only if isEnableDelete allows it.
            if (tag.isSelected || tag.isEnableDelete()) {
                tag.isSelected = !tag.isSelected;
            } else {
                getView().showMessage("此标签为默认项，不可删除");
            }
            return;
        }
        // Works like a radio group per type: with A of type 1 picked, tapping B of type 1 unmarks
        // A and makes B the pick; tapping B again clears the type 1 pick. Any type other than 1 is
        // handled as type 2.
        if (!tag.isSelected) {//准备选择
            tag.isSelected = true;
            if (tag.type == 1) {
                if (selectedTypeOne != null) {
                    selectedTypeOne.isSelected = false;
                }
                selectedTypeOne = tag;
            } else {
                if (selectedTypeTwo != null) {
                    selectedTypeTwo.isSelected = false;
                }
                selectedTypeTwo = tag;
            }
        } else {//取消选择
            tag.isSelected = false;
            if (tag.type == 1) {
                selectedTypeOne = null;
            } else {
                selectedTypeTwo = null;
            }
        }
        //更新确认按钮状态
        if (selectedTypeOne != null && selectedTypeTwo != null) {
            getView().setConfirmButton(false, true, "确认");
        } else {
            getView().setConfirmButton(false, false, "确认");
        }
    }

    @Override
    void addTag(InsteadInfoBean bean) {
        // Duplicates are refused before any request by the model's equals check within the bean's
        // type.
        if (getModel().containsBean(bean)) {
            getView().showMessage("不可重复添加相同内容");
            return;
        }
        getView().showLoadingDialog("加载数据...");
        // The bean is handed to the observer and read back below with getData.
        getModel().uploadBean(bean, new ExecuteObserver<Boolean>(bean) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();

                getView().showMessage(msg);
            }

            @Override
            protected void onSuccess(Boolean obj) throws Exception {
                getView().dismissLoadingDialog();

                getView().dismissAddDialog();

                InsteadInfoBean bean = (InsteadInfoBean) getData();
                // toggleSelect flips the flag, so it is cleared first to make the new tag take the
                // select branch and become the pick for its type.
                if (bean.isSelected) {
                    bean.isSelected = false;//解除默认选中状态
                    toggleSelect(bean);
                }
                refreshLists(true);
            }
        });
    }

    @Override
    public void handleDialogConfirm(String action, Object data) {
        if ("删除".equals(action)) {
            // data is the list given to showMessageDialog by confirmDelete or onItemClick.
            deleteSelected((List<InsteadInfoBean>) data);
        } else if ("评价".equals(action)) {
            getView().closeActivity();
        }
    }

    private void deleteSelected(List<InsteadInfoBean> beans) {
        getView().showLoadingDialog("加载数据...");
        getModel().deleteBeans(beans, new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                //删除失败
                getView().showWaitDialog(msg);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(Boolean obj) throws Exception {
                getView().dismissLoadingDialog();
                // false keeps add tags from being appended after a deletion.
                refreshLists(false);
            }
        });
    }
}
