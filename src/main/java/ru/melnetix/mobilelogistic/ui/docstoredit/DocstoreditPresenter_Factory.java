/*
 * Builds a DocstoreditPresenter from ten use-case dependencies that are held as providers. The
 * constructor or create stores the providers. Each get() call then pulls one value from every
 * provider and passes them, in a fixed order, to newInstance, which calls the presenter
 * constructor. The factory keeps no presenter of its own, so every get() returns a new presenter.
 * Whether the use cases inside are shared between presenters or fresh depends only on how their
 * providers behave. newInstance can also be called directly with ready-made objects when no
 * providers are involved.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckRestUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditDocDataGoodsTagsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase;

public final class DocstoreditPresenter_Factory implements Factory<DocstoreditPresenter> {
  /**
   * There is one provider for each presenter constructor argument. Providers are stored as given
   * and not resolved until get(), so building the factory creates no use case.
   */
  private final Provider<DocstoreditUseCase> useCaseProvider;

  private final Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider;

  private final Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider;

  private final Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider;

  private final Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider;

  private final Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider;

  private final Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider;

  private final Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider;

  private final Provider<DocstoreditDocDataGoodsTagsUseCase>
      docstoreditDocDataGoodsTagsUseCaseProvider;

  private final Provider<CheckRestUseCase> checkRestUseCaseProvider;

  /**
   * No null checks are made here. A null provider is accepted and only fails with a
   * NullPointerException when get() dereferences it.
   */
  public DocstoreditPresenter_Factory(
      Provider<DocstoreditUseCase> useCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<DocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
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
  public DocstoreditPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in this order, from the
    // general use case through to the rest check. Any provider side effects happen in that
    // sequence, and an exception from one provider stops the later ones from being called.
    return newInstance(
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
   * This static entry point is equivalent to the constructor. It takes the same ten providers in
   * the same order and returns a new factory on every call.
   */
  public static DocstoreditPresenter_Factory create(
      Provider<DocstoreditUseCase> useCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<DocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
    return new DocstoreditPresenter_Factory(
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
   * Calls the constructor directly, without providers. Values pass by position, so this parameter
   * order must match the DocstoreditPresenter constructor exactly whenever that constructor
   * changes.
   */
  public static DocstoreditPresenter newInstance(
      DocstoreditUseCase useCase,
      DocstoreditContractorsUseCase docstoreditContractorsUseCase,
      DocstoreditCurrenciesUseCase docstoreditCurrenciesUseCase,
      DocstoreditGoodsWarehouseUseCase docstoreditGoodsWarehouseUseCase,
      DocstoreditInsertDocumentUseCase docstoreditInsertDocumentUseCase,
      DocstoreditUpdateDocumentUseCase docstoreditUpdateDocumentUseCase,
      DocstoreditSaveDocDataUseCase docstoreditSaveDocDataUseCase,
      DocstoreditSaveDocTagsUseCase docstoreditSaveDocTagsUseCase,
      DocstoreditDocDataGoodsTagsUseCase docstoreditDocDataGoodsTagsUseCase,
      CheckRestUseCase checkRestUseCase) {
    // Values are passed straight through without checks, so a null argument reaches the presenter
    // constructor as null.
    return new DocstoreditPresenter(
        useCase,
        docstoreditContractorsUseCase,
        docstoreditCurrenciesUseCase,
        docstoreditGoodsWarehouseUseCase,
        docstoreditInsertDocumentUseCase,
        docstoreditUpdateDocumentUseCase,
        docstoreditSaveDocDataUseCase,
        docstoreditSaveDocTagsUseCase,
        docstoreditDocDataGoodsTagsUseCase,
        checkRestUseCase);
  }
}
