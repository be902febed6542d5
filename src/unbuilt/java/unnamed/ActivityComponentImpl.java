/*
 * Hilt activity-level component that hands out child builders and the default view-model factory,
 * all built over the app component and retained component captured at construction. Fragment
 * builders receive both parents plus this component. View-model builders receive only the two
 * parents, and the view builder receives neither. Each getter creates a fresh object on every
 * call, so callers should not expect to get the same instance back.
 */
package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

/**
 * Реализация компонента Activity.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {

    public final RetainedComponent retainedModule;

    /**
     * Alias of this, handed to each fragment builder as its activity-level parent.
     */
    public final ActivityComponentImpl self = this;
    public final AppComponent activityModule;

    public ActivityComponentImpl(AppComponent activityModule, RetainedComponent retainedModule) {
        this.activityModule = activityModule;
        this.retainedModule = retainedModule;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        var builder = new FragmentComponentBuilderImpl();
        builder.appComponent = activityModule;
        builder.retainedComponent = retainedModule;
        builder.activityComponent = self;
        return builder;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the key map with its own new view-model builder over the same two parents; it is
        // not the builder returned by getViewModelComponentBuilder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(),
            new ViewModelComponentBuilderImpl(activityModule, retainedModule));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(activityModule, retainedModule);
    }

    @Override
    public Map getViewModelKeys() {
        // Capacity 24 matches the 24 put calls below, each passing Boolean.TRUE and one short
        // string.
        var builder = new MapBuilder(24);
        var b = Boolean.TRUE;
        builder.put(b, "n4");
        builder.put(b, "h9");
        builder.put(b, "ep");
        builder.put(b, "fd0");
        builder.put(b, "jw0");
        builder.put(b, "y51");
        builder.put(b, "pa1");
        builder.put(b, "va1");
        builder.put(b, "ya1");
        builder.put(b, "m92");
        builder.put(b, "ba2");
        builder.put(b, "bp2");
        builder.put(b, "qr2");
        builder.put(b, "p63");
        builder.put(b, "qd3");
        builder.put(b, "dq3");
        builder.put(b, "vq3");
        builder.put(b, "cv3");
        builder.put(b, "db4");
        builder.put(b, "hl4");
        builder.put(b, "zo4");
        builder.put(b, "qp4");
        builder.put(b, "oq4");
        builder.put(b, "a35");
        Map a = builder.map;
        // An empty result becomes the shared immutable empty map; otherwise an unmodifiable view
        // keeps callers from changing the registry through KeyMap.
        if (a.isEmpty()) {
            a = Collections.EMPTY_MAP;
        } else {
            a = Collections.unmodifiableMap(a);
        }
        return new KeyMap(a);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        var z = false;
        return new ViewComponentBuilderImpl(15, z);
    }
}
