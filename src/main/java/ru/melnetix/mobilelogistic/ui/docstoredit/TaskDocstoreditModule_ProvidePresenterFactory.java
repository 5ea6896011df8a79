/*
 * Assembles a TaskDocstoreditPresenter from ten use cases by calling
 * TaskDocstoreditModule.providePresenter. The constructor and create only store the module and ten
 * providers. get reads every provider once and passes the results by position to the static
 * providePresenter, which rejects a null presenter. All ten dependency types differ, so reordering
 * them in one place but not another fails to compile rather than sending a use case to the wrong
 * parameter.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckRestUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase;
import ru.melnetix.domain.usecases.tasksdocstoredit.TaskDocstoreditDocDataGoodsTagsUseCase;

/**
 * Every get produces a presenter through the module; this class holds no cached instance.
 */
public final class TaskDocstoreditModule_ProvidePresenterFactory implements Factory<TaskDocstoreditPresenter> {
  private final TaskDocstoreditModule module;

  /**
   * Supplies the DocstoreditUseCase that becomes the first argument of providePresenter.
   */
  private final Provider<DocstoreditUseCase> useCaseProvider;

  /**
   * Supplies the contractors use case. Each of the following fields feeds one argument of
   * providePresenter, in the order the fields are declared.
   */
  private final Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider;

  private final Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider;

  private final Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider;

  /**
   * The insert and update use cases come from separate providers and reach the presenter as
   * separate arguments, the fifth and sixth.
   */
  private final Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider;

  private final Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider;

  /**
   * The two save use cases, for doc data and for doc tags, are the seventh and eighth arguments.
   */
  private final Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider;

  private final Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider;

  /**
   * This provider yields a use case from the tasksdocstoredit package,
   * TaskDocstoreditDocDataGoodsTagsUseCase, which is passed as the ninth argument.
   */
  private final Provider<TaskDocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider;

  /**
   * CheckRestUseCase is the last argument and the only one taken from the top-level usecases
   * package.
   */
  private final Provider<CheckRestUseCase> checkRestUseCaseProvider;

  /**
   * Only stores the providers; no use case is created until get runs.
   */
  public TaskDocstoreditModule_ProvidePresenterFactory(TaskDocstoreditModule module,
      Provider<DocstoreditUseCase> useCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<TaskDocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
    // Fields are assigned without null checks, so a null provider would fail only later, when get
    // calls it.
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.docstoreditContractorsUseCaseProvider = docstoreditContractorsUseCaseProvider;
    this.docstoreditCurrenciesUseCaseProvider = docstoreditCurrenciesUseCaseProvider;
    this.docstoreditGoodsWarehouseUseCaseProvider = docstoreditGoodsWarehouseUseCaseProvider;
    this.docstoreditInsertDocumentUseCaseProvider = docstoreditInsertDocumentUseCaseProvider;
    this.docstoreditUpdateDocumentUseCaseProvider = docstoreditUpdateDocumentUseCaseProvider;
    this.docstoreditSaveDocDataUseCaseProvider = docstoreditSaveDocDataUseCaseProvider;
    this.docstoreditSaveDocTagsUseCaseProvider = docstoreditSaveDocTagsUseCaseProvider;
    this.docstoreditDocDataGoodsTagsUseCaseProvider = docstoreditDocDataGoodsTagsUseCaseProvider;
    this.checkRestUseCaseProvider = checkRestUseCaseProvider;
  }

  @Override
  public TaskDocstoreditPresenter get() {
    // Every provider's get runs before providePresenter is entered, so all ten use cases exist
    // first, or a provider has thrown. Java evaluates arguments left to right, so the use cases
    // are requested in the listed order.
    return providePresenter(module,
        useCaseProvider.get(),
        docstoreditContractorsUseCaseProvider.get(),
        docstoreditCurrenciesUseCaseProvider.get(),
        docstoreditGoodsWarehouseUseCaseProvider.get(),
        docstoreditInsertDocumentUseCaseProvider.get(),
        docstoreditUpdateDocumentUseCaseProvider.get(),
        docstoreditSaveDocDataUseCaseProvider.get(),
        docstoreditSaveDocTagsUseCaseProvider.get(),
        docstoreditDocDataGoodsTagsUseCaseProvider.get(),
        checkRestUseCaseProvider.get());
  }

  /**
   * Does the same as calling the constructor with these eleven arguments.
   */
  public static TaskDocstoreditModule_ProvidePresenterFactory create(TaskDocstoreditModule module,
      Provider<DocstoreditUseCase> useCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<TaskDocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
    // Passes the providers through unchanged, in the same order as the constructor parameters.
    return new TaskDocstoreditModule_ProvidePresenterFactory(module,
        useCaseProvider,
        docstoreditContractorsUseCaseProvider,
        docstoreditCurrenciesUseCaseProvider,
        docstoreditGoodsWarehouseUseCaseProvider,
        docstoreditInsertDocumentUseCaseProvider,
        docstoreditUpdateDocumentUseCaseProvider,
        docstoreditSaveDocDataUseCaseProvider,
        docstoreditSaveDocTagsUseCaseProvider,
        docstoreditDocDataGoodsTagsUseCaseProvider,
        checkRestUseCaseProvider);
  }

  /**
   * Can be called with use cases already built, to get a presenter without going through
   * providers.
   */
  public static TaskDocstoreditPresenter providePresenter(TaskDocstoreditModule instance,
      DocstoreditUseCase useCase,
      DocstoreditContractorsUseCase docstoreditContractorsUseCase,
      DocstoreditCurrenciesUseCase docstoreditCurrenciesUseCase,
      DocstoreditGoodsWarehouseUseCase docstoreditGoodsWarehouseUseCase,
      DocstoreditInsertDocumentUseCase docstoreditInsertDocumentUseCase,
      DocstoreditUpdateDocumentUseCase docstoreditUpdateDocumentUseCase,
      DocstoreditSaveDocDataUseCase docstoreditSaveDocDataUseCase,
      DocstoreditSaveDocTagsUseCase docstoreditSaveDocTagsUseCase,
      TaskDocstoreditDocDataGoodsTagsUseCase docstoreditDocDataGoodsTagsUseCase,
      CheckRestUseCase checkRestUseCase) {
    // A null presenter from TaskDocstoreditModule.providePresenter makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(useCase, docstoreditContractorsUseCase, docstoreditCurrenciesUseCase, docstoreditGoodsWarehouseUseCase, docstoreditInsertDocumentUseCase, docstoreditUpdateDocumentUseCase, docstoreditSaveDocDataUseCase, docstoreditSaveDocTagsUseCase, docstoreditDocDataGoodsTagsUseCase, checkRestUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
