/*
 * Supplies BaseContract.Model. Each get() takes a HelpModel from the provider, passes it through
 * HelpModule.provideHelpContract and returns the result. create is a static shortcut for the
 * constructor.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.HelpModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModuleProvideContractFactory implements Factory<BaseContract.Model> {
    private final HelpModule module;
    private final Provider<HelpModel> objectProvider;

    public HelpModuleProvideContractFactory(HelpModule module, Provider<HelpModel> objectProvider) {
        this.module = module;
        this.objectProvider = objectProvider;
    }

    public static HelpModuleProvideContractFactory create(HelpModule module, Provider<HelpModel> objectProvider) {
        return new HelpModuleProvideContractFactory(module, objectProvider);
    }

    @Override
    public BaseContract.Model get() {
        // Preconditions.checkNotNull throws NullPointerException with this message when
        // provideHelpContract returns null, so a null HelpModel fails here rather than later.
        return Preconditions.checkNotNull(module.provideHelpContract(objectProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }
}
