/*
 * One injection entry point per fragment type; DaggerFragmentComponent implements each by
 * forwarding the fragment to a members injector built once at component construction.
 */
package com.sylavel.ldp.di.component;

import com.sylavel.ldp.mvp.ui.fragment.ActiviteFragment;
import com.sylavel.ldp.mvp.ui.fragment.HomeFragment;
import com.sylavel.ldp.mvp.ui.fragment.LoanFragment;
import com.sylavel.ldp.mvp.ui.fragment.SelfFragment;

public interface FragmentInjector {
    void injectHomeFragment(HomeFragment instance);

    void injectSelfFragment(SelfFragment instance);

    void injectLoanFragment(LoanFragment instance);
    
    void injectActiviteFragment(ActiviteFragment instance);
}
