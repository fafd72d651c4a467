/*
 * Static list helpers: unsubscribing a batch of Rx subscriptions and returning a sorted copy.
 */
package com.sylavel.ldp.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;

public class ListUtils {

    /**
     * 取消所有未取消的订阅, 列表可为 null
     */
    public static void release(List<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 返回按自然顺序排序的副本
     */
    public static List<String> sortList(List<String> list) {
        // Sorting a copy leaves the caller's list in its order; a null list throws from the
        // ArrayList constructor.
        List<String> sorted = new ArrayList<String>(list);
        Collections.sort(sorted);
        return sorted;
    }
}
