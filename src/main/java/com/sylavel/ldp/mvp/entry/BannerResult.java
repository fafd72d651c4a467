/*
 * Data holder with the same shape as ActiveProductResult: a list of entries, each with an id,
 * title, two URL strings and long start and end times.
 */
package com.sylavel.ldp.mvp.entry;

import java.util.List;

public class BannerResult {
    public List<ListBean> list;

    public static class ListBean {
        public long end_time;
        public long start_time;
        public String title;
        public String bottom_url;
        public String id;
        public String logo_url;
    }
}
