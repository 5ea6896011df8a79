/*
 * Builds and wires the documents screen's objects, then hands a DocumentsPresenter to a
 * DocumentsView. The Builder collects a DocumentsModule and an AppComponent, and the private
 * constructor runs initialize once. Providers are chained in one direction: Context, then
 * DbAdapter, then DocumentViewRepository, then DocumentsUseCase, then DocumentsPresenter. The
 * repository, use case and presenter are wrapped in DoubleCheck, so each is created at most once
 * per component and then shared. Context and DbAdapter are not cached. The AppComponent is only
 * checked for presence in build and is not read anywhere else here.
 */
package ru.melnetix.mobilelogistic.ui.documents;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.DocumentViewRepository;
import ru.melnetix.domain.usecases.DocumentsUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerDocumentsComponent implements DocumentsComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<DocumentViewRepository> provideDocumentViewRepositoryProvider;

  private Provider<DocumentsUseCase> provideDocumentsUseCaseProvider;

  private Provider<DocumentsPresenter> providePresenterProvider;

  private DaggerDocumentsComponent(DocumentsModule documentsModuleParam,
      AppComponent appComponentParam) {

    initialize(documentsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DocumentsModule documentsModuleParam,
      final AppComponent appComponentParam) {
    // The context provider is created first because both the DbAdapter factory and the repository
    // factory take it as an argument.
    this.provideContextProvider = DocumentsModule_ProvideContextFactory.create(documentsModuleParam);

    // This provider has no DoubleCheck, so each get builds a new DbAdapter. Its only consumer is
    // the cached repository provider, so in practice one DbAdapter is made per component.
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);

    // Each provider must be assigned before it is passed to the next factory. Reordering these
    // lines would hand a factory a null provider.
    this.provideDocumentViewRepositoryProvider = DoubleCheck.provider(DocumentsModule_ProvideDocumentViewRepositoryFactory.create(documentsModuleParam, dbAdapterProvider, provideContextProvider));

    this.provideDocumentsUseCaseProvider = DoubleCheck.provider(DocumentsModule_ProvideDocumentsUseCaseFactory.create(documentsModuleParam, provideDocumentViewRepositoryProvider));

    this.providePresenterProvider = DoubleCheck.provider(DocumentsModule_ProvidePresenterFactory.create(documentsModuleParam, provideDocumentsUseCaseProvider));
  }

  @Override
  public void inject(DocumentsView documentsView) {
    injectDocumentsView(documentsView);
  }

  private DocumentsView injectDocumentsView(DocumentsView instance) {
    // The presenter provider is cached, so two views injected from the same component receive the
    // same presenter instance.
    DocumentsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DocumentsModule documentsModule;

    private Builder() {
    }

    public Builder documentsModule(DocumentsModule documentsModule) {
      // A null module fails here with a NullPointerException, at the call rather than later in
      // build.
      this.documentsModule = Preconditions.checkNotNull(documentsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DocumentsComponent build() {
      // The module is optional: if none was set, build creates one with its no-argument
      // constructor.
      if (documentsModule == null) {
        this.documentsModule = new DocumentsModule();
      }
      // The AppComponent is mandatory; if appComponent was never called, build throws
      // IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDocumentsComponent(documentsModule, appComponent);
    }
  }
}
