/*
 * Reason entry shown by ExceptionReasonDialog. needsDateSelect and needsInput decide whether the
 * dialog asks for a date or for typed text before confirming, and selectedDate receives the date
 * picked in AutoDateSelectDialog.
 */
package app.dialog;

public class ExceptionReason implements Cloneable {
    public String reasonCode;
    public String text;
    public boolean needsInput;
    public boolean needsDateSelect;
    public String selectedDate;

    public ExceptionReason(String needsInput, String reasonCode, String text, String template, String requiredInput, String requiredDate) {
        this.reasonCode = reasonCode;
        this.text = text;
    }

    public ExceptionReason() {
    }

    /**
     * Shallow copy from Object.clone. Every field is a string or a boolean, so reassigning a field
     * on the copy leaves the original untouched.
     */
    @Override
    protected ExceptionReason clone() {
        try {
            // 调用 Object 的 clone 方法
            return (ExceptionReason) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace(); // 一般不会发生，因为 Cloneable 已经实现
            return null;
        }
    }

    @Override
    public String toString() {
        // 返回原因名称，
        return text == null ? "" : text;
    }
}
