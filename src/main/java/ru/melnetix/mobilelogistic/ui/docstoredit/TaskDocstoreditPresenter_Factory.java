/*
 * Builds a TaskDocstoreditPresenter from ten use-case dependencies for Dagger. The factory holds
 * one javax.inject Provider per constructor parameter, and get() asks each of them for a value and
 * forwards the values, in a fixed order, to the static newInstance, which calls the presenter
 * constructor. The static create method is the usual way to build the factory, and newInstance can
 * also be called directly when the dependencies are already to hand. The class keeps no state
 * beyond the final provider references set once in the constructor.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;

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
 * Each call to get() builds a new presenter. Whether the use cases inside it are shared between
 * presenters depends only on what each Provider returns, which this class does not decide.
 */
public final class TaskDocstoreditPresenter_Factory implements Factory<TaskDocstoreditPresenter> {
  /**
   * The ten provider fields are never reassigned after construction, so one factory always draws
   * from the same dependency sources.
   */
  private final Provider<DocstoreditUseCase> useCaseProvider;

  private final Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider;

  private final Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider;

  private final Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider;

  private final Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider;

  private final Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider;

  private final Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider;

  private final Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider;

  private final Provider<TaskDocstoreditDocDataGoodsTagsUseCase> tasksdocstoreditDocDataGoodsTagsUseCaseProvider;

  private final Provider<CheckRestUseCase> checkRestUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is created until get() runs.
   */
  public TaskDocstoreditPresenter_Factory(
      Provider<DocstoreditUseCase> useCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<TaskDocstoreditDocDataGoodsTagsUseCase> tasksdocstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.docstoreditContractorsUseCaseProvider = docstoreditContractorsUseCaseProvider;
    this.docstoreditCurrenciesUseCaseProvider = docstoreditCurrenciesUseCaseProvider;
    this.docstoreditGoodsWarehouseUseCaseProvider = docstoreditGoodsWarehouseUseCaseProvider;
    this.docstoreditInsertDocumentUseCaseProvider = docstoreditInsertDocumentUseCaseProvider;
    this.docstoreditUpdateDocumentUseCaseProvider = docstoreditUpdateDocumentUseCaseProvider;
    this.docstoreditSaveDocDataUseCaseProvider = docstoreditSaveDocDataUseCaseProvider;
    this.docstoreditSaveDocTagsUseCaseProvider = docstoreditSaveDocTagsUseCaseProvider;
    this.tasksdocstoreditDocDataGoodsTagsUseCaseProvider = tasksdocstoreditDocDataGoodsTagsUseCaseProvider;
    this.checkRestUseCaseProvider = checkRestUseCaseProvider;
  }

  /**
   * Calls each provider exactly once per presenter, from left to right. Any exception a provider
   * throws stops construction and passes to the caller.
   */
  @Override
  public TaskDocstoreditPresenter get() {
    // The argument order must match the presenter constructor. Several parameters are distinct
    // use-case types, so swapping two of them would fail to compile rather than silently miswire.
    return newInstance(useCaseProvider.get(), docstoreditContractorsUseCaseProvider.get(), docstoreditCurrenciesUseCaseProvider.get(), docstoreditGoodsWarehouseUseCaseProvider.get(), docstoreditInsertDocumentUseCaseProvider.get(), docstoreditUpdateDocumentUseCaseProvider.get(), docstoreditSaveDocDataUseCaseProvider.get(), docstoreditSaveDocTagsUseCaseProvider.get(), tasksdocstoreditDocDataGoodsTagsUseCaseProvider.get(), checkRestUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. It takes the same ten providers in the
   * same order.
   */
  public static TaskDocstoreditPresenter_Factory create(
      Provider<DocstoreditUseCase> useCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<TaskDocstoreditDocDataGoodsTagsUseCase> tasksdocstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
    return new TaskDocstoreditPresenter_Factory(useCaseProvider, docstoreditContractorsUseCaseProvider, docstoreditCurrenciesUseCaseProvider, docstoreditGoodsWarehouseUseCaseProvider, docstoreditInsertDocumentUseCaseProvider, docstoreditUpdateDocumentUseCaseProvider, docstoreditSaveDocDataUseCaseProvider, docstoreditSaveDocTagsUseCaseProvider, tasksdocstoreditDocDataGoodsTagsUseCaseProvider, checkRestUseCaseProvider);
  }

  /**
   * Lets callers build a presenter from ready instances without going through providers, for
   * example in a test. The arguments are passed straight to the presenter constructor unchanged.
   */
  public static TaskDocstoreditPresenter newInstance(DocstoreditUseCase useCase,
      DocstoreditContractorsUseCase docstoreditContractorsUseCase,
      DocstoreditCurrenciesUseCase docstoreditCurrenciesUseCase,
      DocstoreditGoodsWarehouseUseCase docstoreditGoodsWarehouseUseCase,
      DocstoreditInsertDocumentUseCase docstoreditInsertDocumentUseCase,
      DocstoreditUpdateDocumentUseCase docstoreditUpdateDocumentUseCase,
      DocstoreditSaveDocDataUseCase docstoreditSaveDocDataUseCase,
      DocstoreditSaveDocTagsUseCase docstoreditSaveDocTagsUseCase,
      TaskDocstoreditDocDataGoodsTagsUseCase tasksdocstoreditDocDataGoodsTagsUseCase,
      CheckRestUseCase checkRestUseCase) {
    return new TaskDocstoreditPresenter(useCase, docstoreditContractorsUseCase, docstoreditCurrenciesUseCase, docstoreditGoodsWarehouseUseCase, docstoreditInsertDocumentUseCase, docstoreditUpdateDocumentUseCase, docstoreditSaveDocDataUseCase, docstoreditSaveDocTagsUseCase, tasksdocstoreditDocDataGoodsTagsUseCase, checkRestUseCase);
  }
}
