package com.sylavel.ldp.utils;

public class RxSchedulers {

    /**
     * Each call returns a new transformer that applies the same three calls in this order.
     */
    public static <T> d.c_2.c_3<T, T> applySchedulers() {
        return new d.c_2.c_3<T, T>() {
            @Override
            public d.c_2<T> call(d.c_2<T> observable) {

                return observable.c(d.g.a_2.b()).
                        b(d.g.a_2.b()).
                        a(d.a.b.a_2.a());

            }
        };
    }
}
