/*
 * Wires the currency screen. A Builder takes a CurrencyModule and an AppComponent, the constructor
 * chains providers for Context, DbAdapter, the mapper, the repository, the use case and the
 * presenter, and inject puts that presenter into a CurrencyView. Mapper, repository, use case and
 * presenter are cached with DoubleCheck, so each is built at most once per component and shared by
 * each view injected through it. Context and DbAdapter providers are not cached.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.data.mapper.CurrenciesModelMapperImpl;
import ru.melnetix.domain.repository.CurrencyRepository;
import ru.melnetix.domain.usecases.CurrencyUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerCurrencyComponent implements CurrencyComponent {
    private Provider<CurrencyPresenter> providePresenterProvider;

    private Provider<CurrencyUseCase> provideCurrencyUseCaseProvider;

    private Provider<CurrencyRepository> provideCurrencyRepositoryProvider;

    private Provider<CurrenciesModelMapperImpl> provideCurrenciesModelMapperImplProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DbAdapter> dbAdapterProvider;

    private DaggerCurrencyComponent(CurrencyModule currencyModuleParam, AppComponent appComponent) {

        initialize(currencyModuleParam, appComponent);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line reads fields assigned by earlier lines, so the assignments must keep this order;
     * reordering would pass null providers to create.
     */
    private void initialize(final CurrencyModule currencyModuleParam, final AppComponent appComponent) {
        this.provideContextProvider = CurrencyModule_ProvideContextFactory.create(currencyModuleParam);
        this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
        // Caching the mapper means the module's mapper method runs once, on the first repository
        // build.
        this.provideCurrenciesModelMapperImplProvider = DoubleCheck.provider(CurrencyModule_ProvideCurrenciesModelMapperImplFactory.create(currencyModuleParam));
        this.provideCurrencyRepositoryProvider = DoubleCheck.provider(CurrencyModule_ProvideCurrencyRepositoryFactory.create(currencyModuleParam, dbAdapterProvider, provideContextProvider, provideCurrenciesModelMapperImplProvider));
        this.provideCurrencyUseCaseProvider = DoubleCheck.provider(CurrencyModule_ProvideCurrencyUseCaseFactory.create(currencyModuleParam, provideCurrencyRepositoryProvider));
        this.providePresenterProvider = DoubleCheck.provider(CurrencyModule_ProvidePresenterFactory.create(currencyModuleParam, provideCurrencyUseCaseProvider));
    }

    @Override
    public void inject(CurrencyView view) {
        injectCurrencyView(view);
    }

    /**
     * The first call runs the chain all the way down to the module's context. Later calls reuse
     * the cached presenter, so two views get the same presenter object.
     */
    private CurrencyView injectCurrencyView(CurrencyView instance) {
        CurrencyView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private CurrencyModule currencyModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder currencyModule(CurrencyModule currencyModule) {
            this.currencyModule = Preconditions.checkNotNull(currencyModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A module left unset falls back to a default CurrencyModule, while an unset AppComponent
         * makes checkBuilderRequirement throw IllegalStateException.
         */
        public CurrencyComponent build() {
            if (currencyModule == null) {
                this.currencyModule = new CurrencyModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCurrencyComponent(currencyModule, appComponent);
        }
    }
}
