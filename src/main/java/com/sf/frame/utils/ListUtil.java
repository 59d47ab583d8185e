/*
 * Null-tolerant helpers for collections and maps, where null counts as empty. clearAllTask
 * disposes every live RxJava Disposable held in a map and then empties the map.
 */
package com.sf.frame.utils;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.Map;

public class ListUtil {

    /**
     * Null or already-disposed entries are skipped. The map is cleared only after the loop, so it
     * is never modified while its values are being iterated.
     */
    public static <T> void clearAllTask(Map<T, Disposable> task) {
        if (!isEmpty(task)) {
            for (Disposable disposable : task.values()) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            clear(task);
        }
    }

    /**
     * Both clear overloads do nothing for null or empty input, so callers need no null check of
     * their own.
     */
    public static <T extends Collection> void clear(T t) {
        if (!isEmpty(t)) {
            t.clear();
        }
    }

    public static <T extends Map> void clear(T t) {
        if (!isEmpty(t)) {
            t.clear();
        }
    }

    public static <T extends Collection> boolean isEmpty(T t) {
        return t == null || t.isEmpty();
    }

    public static <T extends Map> boolean isEmpty(T t) {
        return t == null || t.isEmpty();
    }
}
