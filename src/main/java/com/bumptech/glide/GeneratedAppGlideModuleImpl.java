/*
 * Configures Glide through two overrides: an empty set of excluded modules, and a request-manager
 * factory whose constructor reference builds an AppRequestManager from exactly the arguments Glide
 * passes to the factory.
 */
package com.bumptech.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.syvirio.mmzx.ui.AppRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for an app: it makes Glide hand out the app's own
 * AppRequestManager (see GlideHelper).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // The set is empty, so no module class is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
