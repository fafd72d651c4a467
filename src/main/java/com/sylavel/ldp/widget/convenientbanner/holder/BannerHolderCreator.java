package com.sylavel.ldp.widget.convenientbanner.holder;

/**
 * Makes one Holder per banner page. T is left unbounded, because LoanFragment implements the raw type
 * with {@code Object createHolder()}.
 */
public interface BannerHolderCreator<T> {
    T createHolder();
}
