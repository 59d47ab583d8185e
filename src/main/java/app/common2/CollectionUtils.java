/*
 * Null-tolerant helpers for clearing, testing and replacing collections.
 */
package app.common2;

import java.util.Collection;
import java.util.List;

/**
 * Description:集合工具类
 */
public class CollectionUtils {

    public static <T extends Collection> void clear(T listData) {
        if (null != listData && !listData.isEmpty()) {
            listData.clear();
        }
    }

    public static <T extends Collection> boolean isEmpty(T collection) {
        return null == collection || collection.isEmpty();
    }

    /**
     * Clears oldList, then copies newList into it. Passing the same list as both arguments leaves
     * it empty, since it is cleared before the copy. A null oldList throws; a null newList just
     * empties oldList.
     */
    public static <E> void replaceList(List<E> oldList, List<? extends E> newList) {
        if (oldList == null) {
            throw new RuntimeException("replaceList is not null");
        }

        if (!oldList.isEmpty()) {
            oldList.clear();
        }
        if (!isEmpty(newList)) {
            oldList.addAll(newList);
        }
    }
}
