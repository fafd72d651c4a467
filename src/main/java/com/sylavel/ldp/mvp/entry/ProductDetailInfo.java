package com.sylavel.ldp.mvp.entry;

/**
 * 产品详情
 */
public class ProductDetailInfo {

}
