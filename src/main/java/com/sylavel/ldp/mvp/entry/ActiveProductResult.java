/*
 * Data holder for a list of entries, each with an id, title, two URL strings and start and end
 * times stored as longs.
 */
package com.sylavel.ldp.mvp.entry;

import java.util.List;

public class ActiveProductResult {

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
