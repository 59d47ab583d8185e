package app.adapter;

/**
 * Description: 监听列表item数据的变化
 */
public interface OnItemChangeListener<T> {

    /**
     * 监听列表item的变化
     * @param index 变化的索引
     * @param action 变化的方式
     * @param item 要发生改变的item数据
     */
    void onItemChanged(int index, int action, T item);

}
