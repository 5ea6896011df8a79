/*
 * Wires the moving-edit screen. The component takes a MovingeditModule and an AppComponent, builds
 * a chain of providers in initialize, and inject fills a MovingeditView with an RFID manager, a
 * barcode scanner and a presenter. Context flows from the module into a DbAdapter provider, and
 * both feed the MovingeditRepository and the CheckRestRepository. Seven moving-edit use cases are
 * built on the first repository and CheckRestUseCase on the second, and the presenter takes all
 * eight. Every provider except those for Context and DbAdapter is wrapped in DoubleCheck, so each
 * such object is created once per component instance and then reused.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.CheckRestRepository;
import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.CheckRestUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditDocDataGoodsTagsUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditInsertDocumentUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocDataUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerMovingeditComponent implements MovingeditComponent {
  /**
   * Kept so that injection can call the module's RFID and barcode methods directly each time a
   * view is injected, since those two values are not held in providers.
   */
  private final MovingeditModule movingeditModule;

  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<MovingeditRepository> provideMovingeditRepositoryProvider;

  private Provider<MovingeditUseCase> provideMovingeditUseCaseProvider;

  private Provider<MovingeditGoodsWarehouseUseCase> provideMovingeditGoodsWarehouseUseCaseProvider;

  private Provider<MovingeditInsertDocumentUseCase> provideMovingeditInsertDocumentUseCaseProvider;

  private Provider<MovingeditSaveDocDataUseCase> provideMovingeditSaveDocDataUseCaseProvider;

  private Provider<MovingeditSaveDocTagsUseCase> provideMovingeditSaveDocTagsUseCaseProvider;

  private Provider<MovingeditUpdateDocumentUseCase> provideMovingeditUpdateDocumentUseCaseProvider;

  private Provider<MovingeditDocDataGoodsTagsUseCase> provideMovingeditDocDataGoodsTagsUseCaseProvider;

  private Provider<CheckRestRepository> provideCheckRestRepositoryProvider;

  private Provider<CheckRestUseCase> provideCheckRestUseCaseProvider;

  private Provider<MovingeditPresenter> providePresenterProvider;

  private DaggerMovingeditComponent(MovingeditModule movingeditModuleParam,
      AppComponent appComponent) {
    this.movingeditModule = movingeditModuleParam;
    initialize(movingeditModuleParam, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MovingeditModule movingeditModuleParam,
      final AppComponent appComponent) {
    // Context and DbAdapter providers are not wrapped in DoubleCheck, so nothing is cached at this
    // level, and each repository creation calls them again.
    this.provideContextProvider = MovingeditModule_ProvideContextFactory.create(movingeditModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);

    // Order matters here. The factories store the provider reference passed in, so every provider
    // must be assigned before any provider that takes it is created. The repository therefore
    // comes before the seven use cases built on it.
    this.provideMovingeditRepositoryProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditRepositoryFactory.create(movingeditModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideMovingeditUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditUseCaseFactory.create(movingeditModuleParam, provideMovingeditRepositoryProvider));
    this.provideMovingeditGoodsWarehouseUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditGoodsWarehouseUseCaseFactory.create(movingeditModuleParam, provideMovingeditRepositoryProvider));
    this.provideMovingeditInsertDocumentUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditInsertDocumentUseCaseFactory.create(movingeditModuleParam, provideMovingeditRepositoryProvider));
    this.provideMovingeditSaveDocDataUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditSaveDocDataUseCaseFactory.create(movingeditModuleParam, provideMovingeditRepositoryProvider));
    this.provideMovingeditSaveDocTagsUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditSaveDocTagsUseCaseFactory.create(movingeditModuleParam, provideMovingeditRepositoryProvider));
    this.provideMovingeditUpdateDocumentUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditUpdateDocumentUseCaseFactory.create(movingeditModuleParam, provideMovingeditRepositoryProvider));
    this.provideMovingeditDocDataGoodsTagsUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideMovingeditDocDataGoodsTagsUseCaseFactory.create(movingeditModuleParam, provideMovingeditRepositoryProvider));
    // The CheckRest pair does not depend on the moving-edit repository. It uses its own cached
    // repository, built from the same context and DbAdapter providers.
    this.provideCheckRestRepositoryProvider = DoubleCheck.provider(MovingeditModule_ProvideCheckRestRepositoryFactory.create(movingeditModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideCheckRestUseCaseProvider = DoubleCheck.provider(MovingeditModule_ProvideCheckRestUseCaseFactory.create(movingeditModuleParam, provideCheckRestRepositoryProvider));
    // The presenter is cached too, so repeated inject calls on this component hand the same
    // MovingeditPresenter to every view.
    this.providePresenterProvider = DoubleCheck.provider(MovingeditModule_ProvidePresenterFactory.create(movingeditModuleParam, provideMovingeditUseCaseProvider, provideMovingeditGoodsWarehouseUseCaseProvider, provideMovingeditInsertDocumentUseCaseProvider, provideMovingeditSaveDocDataUseCaseProvider, provideMovingeditSaveDocTagsUseCaseProvider, provideMovingeditUpdateDocumentUseCaseProvider, provideMovingeditDocDataGoodsTagsUseCaseProvider, provideCheckRestUseCaseProvider));
  }

  @Override
  public void inject(MovingeditView view) {
    injectMovingeditView(view);
  }

  /**
   * The RFID manager and the barcode scanner come straight from the module on each call, so every
   * view gets whatever those module methods return at that moment. The presenter comes from the
   * cached provider, and the first call triggers creation of the whole repository and use-case
   * chain.
   */
  private MovingeditView injectMovingeditView(MovingeditView instance) {
    MovingeditView_MembersInjector.injectRfidManager(instance, MovingeditModule_ProvideRfidAccessFactory.provideRfidAccess(movingeditModule));
    MovingeditView_MembersInjector.injectBarcodeScanner(instance, MovingeditModule_ProvideBarcodeAccessFactory.provideBarcodeAccess(movingeditModule));
    MovingeditView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MovingeditModule movingeditModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder movingeditModule(MovingeditModule movingeditModule) {
      // A null module is rejected at once with a NullPointerException rather than being replaced
      // by the default in build.
      this.movingeditModule = Preconditions.checkNotNull(movingeditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new MovingeditModule, but the AppComponent is
     * required. build throws IllegalStateException if appComponent was never set.
     */
    public MovingeditComponent build() {
      if (movingeditModule == null) {
        this.movingeditModule = new MovingeditModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMovingeditComponent(movingeditModule, appComponent);
    }
  }
}
