/*
 * Builds view models on request by looking up a provider in an injected map keyed by view model
 * class. One factory instance serves any class that the map holds.
 */
package ch.zaldevel.pluspoints.ViewModels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.zaldevel.pluspoints.Injection.Scopes.ApplicationScope;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hands out the view models of the injected map, keyed by their class.
 */
@ApplicationScope
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The key must be exactly the class asked for, not a supertype; the unchecked cast relies
        // on the map pairing each class with a provider of that same class.
        return (T) creators.get(modelClass).get();
    }
}
