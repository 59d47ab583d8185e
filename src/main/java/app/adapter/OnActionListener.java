package app.adapter;

/**
 * Reports an action by a string tag together with the item it concerns.
 */
public interface OnActionListener<T> {

    /**
     *
     * @param actionTag 该action的标签
     * @param item 触发该action的item对象
     */
    void onAction(String actionTag, T item);
}
