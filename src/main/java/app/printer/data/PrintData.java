/*
 * Holds the converted text a Printer sends; content stays null until set.
 */
package app.printer.data;

/**<br/>
 *  打印数据对象<br/>
 */
public class PrintData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
