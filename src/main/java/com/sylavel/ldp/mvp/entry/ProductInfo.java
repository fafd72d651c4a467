/*
 * One page of product records, with counters for the page number, page size, total pages and total
 * records.
 */
package com.sylavel.ldp.mvp.entry;

import java.util.List;

public class ProductInfo {

    public int pageNo;
    public int totalPage;
    public int totalRecord;
    public int pageSize;

    public List<DataBean> data;
    public static class DataBean {

        /**
         * Amount bounds are ints and period bounds are strings; ProductListAdapter turns each pair
         * into a range text.
         */
        public int amount_bottom;
        public int amount_top;
        public String bottom_url;
        public int category_id;
        public String logo_url;
        public String period_bottom;
        public String period_top;
        public String product_id;
        public String product_name;
        public String product_profile;
        /**
         * A comma-separated list of codes that ProductListAdapter maps to tag labels.
         */
        public String tag;

    }
}
