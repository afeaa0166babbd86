package app.inject;

import app.db.ZalnoRexDao;
import app.db.UserDao;
import app.mapper.DefaultModule;
import app.mapper.ZalnoRexMapper;
import app.ui.LocaleHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds one of two local sources; which one depends on the constructor that was used.
 * Every call to {@link #get()} creates a new instance.
 */
public final class ProviderFactory implements Factory {

    /**
     * 0 selects ZalnoRexLocalSource and any other value selects UserLocalSource. Only the
     * two constructors set it, to 0 or 1.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * Builds {@code ZalnoRexLocalSource} instances, using the default mapper provider as the second provider.
     */
    public ProviderFactory(final Provider kind) {
        // The single-provider form always pairs the DAO provider with
        // DefaultModule.zalnoRexMapperFactory, so its second value must be a ZalnoRexMapper or the
        // cast in get() fails.
        this.kind = 0;
        this.firstProvider = kind;
        this.secondProvider = DefaultModule.zalnoRexMapperFactory;
    }

    /**
     * Builds {@code UserLocalSource} instances from the two given providers.
     */
    public ProviderFactory(final Provider kind1, final Provider kind2) {
        this.kind = 1;
        this.firstProvider = kind1;
        this.secondProvider = kind2;
    }

    @Override
    public final Object get() {
        // Each provider is asked again on every call, so no dependency is cached here.
        switch (this.kind) {
        case 0:
            return new ZalnoRexLocalSource((ZalnoRexDao) this.firstProvider.get(), (ZalnoRexMapper) this.secondProvider.get());
        default:
            // The first provider must yield a UserDao and the second a LocaleHelper, or this cast
            // throws ClassCastException.
            return new UserLocalSource((UserDao) this.firstProvider.get(), (LocaleHelper) this.secondProvider.get());
        }
    }
}
