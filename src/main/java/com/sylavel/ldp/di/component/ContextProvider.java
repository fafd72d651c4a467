/*
 * Single Context getter that the activity and fragment component builders require.
 */
package com.sylavel.ldp.di.component;

import android.content.Context;

/**
 * 上下文提供者.
 */
public interface ContextProvider {

    Context getContext();
}
