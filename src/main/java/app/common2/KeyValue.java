/*
 * Mutable pair of a string key and any value, posted as an event.
 */
package app.common2;

/**
 * Description:键值
 */
public class KeyValue {
    public String key;
    public Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
