/*
 * Abstract dialog that shows upgrade details and hands the user's choice to a subclass through
 * startUpgrade. The view fields are filled in onViewInflated, so showUpgradeInfo and setProgress
 * only work after inflation. showUpgradeInfo stores the task id, fills the views and picks a one-
 * or two-button layout. That layout choice decides the mandatory flag that later button clicks
 * pass on.
 */
package app.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sf.mylibrary.R;

/**<br/>
 * 升级对话框<br/>
 */
public abstract class UpgradeDialog extends ActionDialog {

    /**
     * Kept from the last showUpgradeInfo call and passed unchanged to every startUpgrade call.
     */
    private String taskId;

    private ProgressBar progressBar;
    private TextView messageView;
    /**
     * Set to false in the one-button layout and true in the two-button layout; onButtonClick
     * inverts it for index 0.
     */
    private boolean completed;

    protected UpgradeDialog(Context context) {
        super(context);
        // Back presses and outside touches cannot dismiss the dialog, so a button is the only way
        // out.
        setCancelable(false);
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @Override protected void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        progressBar = findViewById(R.id.pbUpgradeProgress);
        messageView = findViewById(R.id.tvAutoMessage);
    }

    @Override protected void onButtonClick(int which) {
        // Index 0 passes true after a one-button setup and false after a two-button setup; every
        // other index always passes true.
        if (which == 0) {
            startUpgrade(!completed, taskId);
        } else {
            startUpgrade(true, taskId);
        }
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // Needs onViewInflated to have run first, since progressBar is assigned there.
        progressBar.setProgress(progress);
    }

    /**
     * 设置升级对话框数据
     *
     * @param upgradeTaskId     升级任务ID
     * @param title             标题
     * @param updateMsg         显示的升级内容
     * @param firstButtonText   仅显示一个按钮时为取消按钮文本，否则为确定按钮文本
     * @param secondButtonText  对话框取消按钮文本
     * @param showsProgress     是否显示升级进度条视图
     * @param exclusiveAction   是否仅显示一个按钮
     */
    public void showUpgradeInfo(String upgradeTaskId, String title, String updateMsg,
                                String firstButtonText, String secondButtonText,
                                boolean showsProgress, boolean exclusiveAction) {

        this.taskId = upgradeTaskId;

        //  升级标题
        setTitleText(title);

        //  更新内容 进行替换
        if (!TextUtils.isEmpty(updateMsg)) {
            // Each semicolon becomes a line break, so "Fix A;Fix B" shows as two lines. Null or
            // empty text skips this and is set as is.
            updateMsg = updateMsg.replace(";", "\n");
        }
        messageView.setText(updateMsg);

        progressBar.setVisibility(showsProgress ? View.VISIBLE : View.GONE);

        // One-button mode hides confirm and puts firstButtonText on the cancel button; two-button
        // mode shows both buttons.
        if (exclusiveAction) {
            hideConfirmButton();
            setCancelText(firstButtonText);
            completed = false;
        } else {
            setConfirmText(firstButtonText);
            setCancelText(secondButtonText);
            showConfirmButton();
            completed = true;
        }
    }

    public abstract void startUpgrade(boolean isMandatory, String taskId);
}
