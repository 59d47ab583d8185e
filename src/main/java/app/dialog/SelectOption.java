/*
 * Plain holder pairing an option's name and code with public position and count fields.
 */
package app.dialog;

public class SelectOption {
    public String name;     // 名称
    public String code;     // 代码
    public int position;
    public int count;

    public SelectOption(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
