/*
 * Supplies a single application Context. The builder requires a ContextProviderModule, and the
 * component wraps that module's provider so every getContext call returns the object produced by
 * the first call.
 */
package com.sylavel.ldp.di.component;

import android.content.Context;

import com.sylavel.ldp.di.module.ContextProviderModule;
import com.sylavel.ldp.di.module.ProvidedContextModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerContextComponent implements ContextProvider {
  private Provider<Context> applicationContext;

  private DaggerContextComponent(ContextComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ContextComponentBuilder builder() {
    return new ContextComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextComponentBuilder builder) {
    // DoubleCheck makes the provider lazy and memoized: the module is not consulted until the
    // first getContext, and then only once.
    this.applicationContext = DoubleCheck.provider(ProvidedContextModule.provideContext(builder.contextProviderModule));
  }

  @Override
  public Context getContext() {
    return applicationContext.get();
  }

  public static final class ContextComponentBuilder {
    private ContextProviderModule contextProviderModule;

    private ContextComponentBuilder() {}

    public ContextProvider build() {
      // Without the module there is nothing to provide, so build throws IllegalStateException
      // naming ContextProviderModule.
      if (contextProviderModule == null) {
        throw new IllegalStateException(ContextProviderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerContextComponent(this);
    }

    public ContextComponentBuilder contextProviderModule(ContextProviderModule contextProviderModule) {
      // Null is rejected immediately with NullPointerException rather than at build.
      this.contextProviderModule = Preconditions.checkNotNull(contextProviderModule);
      return this;
    }
  }
}
