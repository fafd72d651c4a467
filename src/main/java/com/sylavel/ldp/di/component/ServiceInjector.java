/*
 * Injection entry points for the update checker and the Retrofit client, implemented by
 * DaggerServiceComponent.
 */
package com.sylavel.ldp.di.component;

import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.init.UpdateChecker;

public interface ServiceInjector {

    void injectUpdateChecker(UpdateChecker instance);

    void injectRetrofitClient(RetrofitClient instance);
}
