/*
 * Builds ViewModels for ViewModelProvider from an injected map that links each class to a
 * Provider; one factory serves the whole app.
 */
package com.syvirio.mmzx.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Creates view models from the providers bound for their classes; a class without its own
 * provider is served by the first provider bound for one of its supertypes.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The keys are view model classes; each value gives an instance on every get().
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // An exact class match is tried first.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // isAssignableFrom picks a bound subclass when the request is for its supertype or
                // interface; if several match, the map's iteration order decides.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The unchecked cast holds only if the provider bound to the key really builds that class
        // or a subclass of it.
        return (T) creator.get();
    }
}
