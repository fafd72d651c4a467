/*
 * Wires the activity-level dependency graph by hand. The builder collects an AppModule, a
 * StoreModule and a ContextProvider, and the private constructor runs initialize once to turn them
 * into providers and one members injector per screen. Each ActivityInjector method then only hands
 * its instance to the matching prebuilt injector, so the setup work is done once and reused on
 * every call. Several providers are shared: one user-store provider feeds both the login presenter
 * and MainActivity, and one adapter provider feeds both server-setting screens.
 */
package com.sylavel.ldp.di.component;

import android.app.Activity;
import android.content.Context;

import com.sylavel.ldp.di.module.ActivityModule;
import com.sylavel.ldp.di.module.AppModule;
import com.sylavel.ldp.di.module.StoreModule;
import com.sylavel.ldp.di.module.ContextModule;
import com.sylavel.ldp.di.module.RepositoryModule;
import com.sylavel.ldp.di.module.ServiceModule;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.LoginRepositoryProvider;
import com.sylavel.ldp.mvp.api.impl.ProductRepositoryProvider;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.presenter.impl.LoginPresenterFactory;
import com.sylavel.ldp.mvp.presenter.impl.LoginPresenterImpl;
import com.sylavel.ldp.mvp.presenter.impl.ProductListPresenterFactory;
import com.sylavel.ldp.mvp.presenter.impl.ProductListPresenterImpl;
import com.sylavel.ldp.mvp.ui.activity.LoginActivity;
import com.sylavel.ldp.mvp.ui.activity.LoginActivityMembersInjector;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.MainActivityMembersInjector;
import com.sylavel.ldp.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.ldp.mvp.ui.activity.PromotionWebActivityMembersInjector;
import com.sylavel.ldp.mvp.ui.activity.SplashActivity;
import com.sylavel.ldp.mvp.ui.activity.SplashActivityMembersInjector;
import com.sylavel.ldp.server.ApiServerSettingActivity;
import com.sylavel.ldp.server.ApiServerSettingActivityMembersInjector;
import com.sylavel.ldp.server.ServerAdapter;
import com.sylavel.ldp.server.ServerAdapterFactory;
import com.sylavel.ldp.server.WebServerSettingActivity;
import com.sylavel.ldp.server.WebServerSettingActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerActivityComponent implements ActivityInjector {
  private MembersInjector<ApiServerSettingActivity> apiServerSettingInjector;
  private MembersInjector<LoginActivity> loginInjector;
  private MembersInjector<MainActivity> mainInjector;
  private MembersInjector<SplashActivity> splashInjector;
  private MembersInjector<PromotionWebActivity> promotionWebInjector;
  private MembersInjector<WebServerSettingActivity> webServerSettingInjector;
  private Provider<Context> applicationContext;
  private Provider<Activity> activity;
  private Provider<ServerAdapter> adapter;
  private Provider<SharedPrefUserStore> userStore;
  private Provider<Context> contextWrapper;
  private Provider<LoginPresenterImpl> loginPresenter;
  private Provider<LocalStorage> localStorage;
  private Provider<ProductListPresenterImpl> productListPresenter;

  /**
   * Private, so instances only come from ActivityComponentBuilder.build, which has already checked
   * the required modules.
   */
  private DaggerActivityComponent(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {
    // DoubleCheck memoizes the module's provider, so the first get() result is returned for every
    // later call on this component.
    this.applicationContext =
        DoubleCheck.provider(ContextModule.provideContext(builder.appModule));
    // Unlike applicationContext, this factory is not memoized: each get() asks the builder's
    // ContextProvider again and throws NullPointerException with the given message if it returns
    // null.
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

    // Also memoized, so the first Activity produced is handed out for the life of this component.
    this.activity =
        DoubleCheck.provider(ActivityModule.provideActivity(builder.appModule));

    // The no-op members injector means the created ServerAdapter gets no field injection beyond
    // what the factory does; this provider is not wrapped in DoubleCheck here.
    this.adapter =
        ServerAdapterFactory.create(MembersInjectors.<ServerAdapter>noOp());

    // Providers must be assigned before any injector that takes them, because create captures the
    // field's current value; moving this above the adapter assignment would pass null.
    this.apiServerSettingInjector =
        ApiServerSettingActivityMembersInjector.create(adapter);

    this.userStore =
        ServiceModule.provideUserStore(builder.storeModule);

    // LoginRepositoryProvider.provide() is evaluated once here, and its result is captured by the
    // factory along with the shared user-store provider.
    this.loginPresenter =
        LoginPresenterFactory.create(MembersInjectors.<LoginPresenterImpl>noOp(), LoginRepositoryProvider.provide(), userStore);

    this.loginInjector =
        LoginActivityMembersInjector.create(loginPresenter);

    this.mainInjector =
        MainActivityMembersInjector.create(userStore);

    this.localStorage =
        RepositoryModule.provideLocalStorage(builder.storeModule);

    // ProductRepositoryProvider.provide() is called separately here and again for the product-list
    // presenter below.
    this.splashInjector =
        SplashActivityMembersInjector.create(ProductRepositoryProvider.provide(), localStorage);

    this.productListPresenter =
        ProductListPresenterFactory.create(MembersInjectors.<ProductListPresenterImpl>noOp(), ProductRepositoryProvider.provide());

    // PromotionWebActivity gets the product-list presenter provider rather than a repository
    // directly.
    this.promotionWebInjector =
        PromotionWebActivityMembersInjector.create(productListPresenter);

    this.webServerSettingInjector =
        WebServerSettingActivityMembersInjector.create(adapter);
  }

  /**
   * Each inject method only forwards to the injector built in initialize, so no graph work happens
   * per call.
   */
  @Override
  public void injectApiServerSetting(ApiServerSettingActivity instance) {
    apiServerSettingInjector.injectMembers(instance);
  }

  @Override
  public void injectLogin(LoginActivity instance) {
    loginInjector.injectMembers(instance);
  }

  @Override
  public void injectMain(MainActivity instance) {
    mainInjector.injectMembers(instance);
  }

  @Override
  public void injectSplash(SplashActivity instance) {
    splashInjector.injectMembers(instance);
  }

  @Override
  public void injectPromotionWeb(PromotionWebActivity instance) {
    promotionWebInjector.injectMembers(instance);
  }

  @Override
  public void injectWebServerSetting(WebServerSettingActivity instance) {
    webServerSettingInjector.injectMembers(instance);
  }

  /**
   * Collects the modules for build; each setter rejects null with NullPointerException through
   * Preconditions and returns the builder for chaining.
   */
  public static final class ActivityComponentBuilder {
    private AppModule appModule;
    private StoreModule storeModule;
    private ContextProvider contextProvider;

    private ActivityComponentBuilder() {}

    public ActivityInjector build() {
      // The required inputs are checked in order, so if both AppModule and ContextProvider are
      // missing, the AppModule message is the one thrown.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // StoreModule is optional: when it is unset, a fresh default instance is created here.
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (contextProvider == null) {
        throw new IllegalStateException(ContextProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public ActivityComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ActivityComponentBuilder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    public ActivityComponentBuilder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }
  }
}
