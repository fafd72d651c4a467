/*
 * Holds two lists, home_page and loan_page, of category entries. The two nested types have
 * identical id, name, location and sequence fields but are separate classes, so one cannot be used
 * for the other.
 */
package com.sylavel.ldp.mvp.entry;

import java.util.List;

/**
 * 产品分类
 */
public class ProductCategory {
    public List<HomePageBean> home_page;
    public List<LoanPageBean> loan_page;
    public static class LoanPageBean {
        public String id;
        public int location;
        public String name;
        public int sequence;
    }
    public static class HomePageBean {
        public String id;
        public int location;
        public String name;
        public int sequence;
    }
}
