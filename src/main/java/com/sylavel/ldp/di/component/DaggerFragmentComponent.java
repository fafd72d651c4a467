/*
 * Wires the fragment-level dependency graph. The builder takes a FragmentModule and a
 * ContextProvider, and initialize builds presenter and storage providers plus one members injector
 * per fragment. Each FragmentInjector method forwards its fragment to the matching prebuilt
 * injector. One LocalStorage provider is shared by the home and loan fragments, the user-store
 * provider goes only to SelfFragment, and each of the three presenters gets its own
 * ProductRepositoryProvider.provide() result.
 */
package com.sylavel.ldp.di.component;

import android.app.Activity;
import android.content.Context;

import com.sylavel.ldp.di.module.StoreModule;
import com.sylavel.ldp.di.module.FragmentActivityModule;
import com.sylavel.ldp.di.module.FragmentContextModule;
import com.sylavel.ldp.di.module.FragmentModule;
import com.sylavel.ldp.di.module.RepositoryModule;
import com.sylavel.ldp.di.module.ServiceModule;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.ProductRepositoryProvider;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.presenter.impl.ActiveProductPresenterFactory;
import com.sylavel.ldp.mvp.presenter.impl.ActiveProductPresenterImpl;
import com.sylavel.ldp.mvp.presenter.impl.HomePresenterFactory;
import com.sylavel.ldp.mvp.presenter.impl.HomePresenterImpl;
import com.sylavel.ldp.mvp.presenter.impl.ProductPresenterFactory;
import com.sylavel.ldp.mvp.presenter.impl.ProductPresenterImpl;
import com.sylavel.ldp.mvp.ui.fragment.ActiviteFragment;
import com.sylavel.ldp.mvp.ui.fragment.ActiviteFragmentMembersInjector;
import com.sylavel.ldp.mvp.ui.fragment.HomeFragment;
import com.sylavel.ldp.mvp.ui.fragment.HomeFragmentMembersInjector;
import com.sylavel.ldp.mvp.ui.fragment.LoanFragment;
import com.sylavel.ldp.mvp.ui.fragment.LoanFragmentMembersInjector;
import com.sylavel.ldp.mvp.ui.fragment.SelfFragment;
import com.sylavel.ldp.mvp.ui.fragment.SelfFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerFragmentComponent implements FragmentInjector {
  private MembersInjector<HomeFragment> homeFragmentInjector;
  private MembersInjector<SelfFragment> selfFragmentInjector;
  private MembersInjector<LoanFragment> loanFragmentInjector;
  private MembersInjector<ActiviteFragment> activeFragmentInjector;
  private Provider<Context> applicationContext;
  private Provider<Activity> activity;
  private Provider<Context> contextWrapper;
  private Provider<HomePresenterImpl> homePresenter;
  private Provider<LocalStorage> localStorage;
  private Provider<SharedPrefUserStore> userStore;
  private Provider<ProductPresenterImpl> productPresenter;
  private Provider<ActiveProductPresenterImpl> activeProductPresenter;

  /**
   * Only reachable through FragmentComponentBuilder.build, after its checks.
   */
  private DaggerFragmentComponent(FragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentComponentBuilder builder) {
    // Memoized by DoubleCheck, so the FragmentModule's context is produced once per component.
    this.applicationContext =
        DoubleCheck.provider(FragmentContextModule.provideContext(builder.fragmentModule));
    // Not memoized: every get() re-queries the builder's ContextProvider and throws
    // NullPointerException with this message when it returns null.
    this.contextWrapper =
        new Factory<Context>() {
          private final ContextProvider contextProvider = builder.contextProvider;

          @Override
          public Context get() {
            return getContext();
          }

          public Context getContext() {
            return Preconditions.checkNotNull(
                contextProvider.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Also memoized, and sourced from the same FragmentModule as applicationContext.
    this.activity =
        DoubleCheck.provider(FragmentActivityModule.provideActivity(builder.fragmentModule));

    //Home Fragment
    this.homePresenter =
        HomePresenterFactory.create(MembersInjectors.<HomePresenterImpl>noOp(), ProductRepositoryProvider.provide());


    // Assigned before the home and loan injectors that capture it; if they were created first,
    // they would capture null.
    this.localStorage =
        RepositoryModule.provideLocalStorage(builder.storeModule);

    this.homeFragmentInjector =
        HomeFragmentMembersInjector.create(homePresenter, localStorage);

    // Shares the StoreModule with localStorage, so both providers come from one module instance
    // per component.
    this.userStore =
        ServiceModule.provideUserStore(builder.storeModule);

    this.selfFragmentInjector =
        SelfFragmentMembersInjector.create(userStore);


    // Created after localStorage and before the loan injector, which captures this provider when
    // it is created.
    this.productPresenter =
        ProductPresenterFactory.create(MembersInjectors.<ProductPresenterImpl>noOp(), ProductRepositoryProvider.provide());

    // Takes storage before presenter, the reverse of the home injector's argument order.
    this.loanFragmentInjector =
        LoanFragmentMembersInjector.create(localStorage,  productPresenter);

    // The no-op members injector means the factory adds no field injection to the created
    // presenter.
    this.activeProductPresenter =
        ActiveProductPresenterFactory.create(MembersInjectors.<ActiveProductPresenterImpl>noOp(), ProductRepositoryProvider.provide());

    this.activeFragmentInjector =
        ActiviteFragmentMembersInjector.create(activeProductPresenter);
  }

  /**
   * Inject methods do no graph work per call; they only hand the fragment to the injector built in
   * initialize.
   */
  @Override
  public void injectHomeFragment(HomeFragment instance) {
    homeFragmentInjector.injectMembers(instance);
  }

  @Override
  public void injectSelfFragment(SelfFragment instance) {
    selfFragmentInjector.injectMembers(instance);
  }

  @Override
  public void injectLoanFragment(LoanFragment instance) {
    loanFragmentInjector.injectMembers(instance);
  }

  @Override
  public void injectActiviteFragment(ActiviteFragment instance) {
    activeFragmentInjector.injectMembers(instance);
  }

  /**
   * Collects the modules; the two setters reject null through Preconditions and return the builder
   * for chaining.
   */
  public static final class FragmentComponentBuilder {
    private FragmentModule fragmentModule;
    private StoreModule storeModule;
    private ContextProvider contextProvider;

    private FragmentComponentBuilder() {}

    public FragmentInjector build() {
      // FragmentModule is checked first, so when it and ContextProvider are both missing, its
      // message is the one thrown.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      // The storeModule field has no setter, so this branch runs on every build and each component
      // gets its own StoreModule.
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (contextProvider == null) {
        throw new IllegalStateException(ContextProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public FragmentComponentBuilder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }
  }
}
