/*
 * Builds DocstoreditPresenter from ten use cases: the constructor stores one provider for each,
 * get() draws one instance from each and hands them in a fixed order to the static
 * providePresenter, which forwards them to the module and rejects a null result. The order of the
 * use cases is the same in the constructor, in get(), in create, in providePresenter's parameters
 * and in the module call, so adding or reordering one means changing all five together.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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

/**
 * Holds no presenter: each get() makes the module build one from fresh provider results, unless
 * the module or the providers themselves return shared objects.
 */
public final class DocstoreditModule_ProvidePresenterFactory implements Factory<DocstoreditPresenter> {
  private final DocstoreditModule module;

  /**
   * Nine providers are for docstoredit use cases; checkRestUseCaseProvider, the last, is for a use
   * case from ru.melnetix.domain.usecases itself.
   */
  private final Provider<DocstoreditUseCase> docstoreditUseCaseProvider;

  /**
   * Each provider has its own use-case type, so passing two of them in swapped places fails to
   * compile rather than mixing them up silently.
   */
  private final Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider;

  private final Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider;

  private final Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider;

  private final Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider;

  private final Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider;

  private final Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider;

  private final Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider;

  private final Provider<DocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider;

  private final Provider<CheckRestUseCase> checkRestUseCaseProvider;

  /**
   * Parameters follow the field order and are stored as given, with no null check, so a null
   * provider fails only when get() calls it.
   */
  public DocstoreditModule_ProvidePresenterFactory(DocstoreditModule module,
      Provider<DocstoreditUseCase> docstoreditUseCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<DocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
    this.module = module;
    this.docstoreditUseCaseProvider = docstoreditUseCaseProvider;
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
    // Providers are called in argument order, docstoreditUseCaseProvider first and
    // checkRestUseCaseProvider last, before the module runs; an exception from any of them stops
    // the build and no presenter is made.
    return providePresenter(module,
        docstoreditUseCaseProvider.get(),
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
   * Wraps the providers without calling any of them; it takes the same eleven arguments, module
   * first, in the constructor's order.
   */
  public static DocstoreditModule_ProvidePresenterFactory create(DocstoreditModule module,
      Provider<DocstoreditUseCase> docstoreditUseCaseProvider,
      Provider<DocstoreditContractorsUseCase> docstoreditContractorsUseCaseProvider,
      Provider<DocstoreditCurrenciesUseCase> docstoreditCurrenciesUseCaseProvider,
      Provider<DocstoreditGoodsWarehouseUseCase> docstoreditGoodsWarehouseUseCaseProvider,
      Provider<DocstoreditInsertDocumentUseCase> docstoreditInsertDocumentUseCaseProvider,
      Provider<DocstoreditUpdateDocumentUseCase> docstoreditUpdateDocumentUseCaseProvider,
      Provider<DocstoreditSaveDocDataUseCase> docstoreditSaveDocDataUseCaseProvider,
      Provider<DocstoreditSaveDocTagsUseCase> docstoreditSaveDocTagsUseCaseProvider,
      Provider<DocstoreditDocDataGoodsTagsUseCase> docstoreditDocDataGoodsTagsUseCaseProvider,
      Provider<CheckRestUseCase> checkRestUseCaseProvider) {
    return new DocstoreditModule_ProvidePresenterFactory(module,
        docstoreditUseCaseProvider,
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
   * Can also be called directly with ready instances, bypassing the providers; the module receives
   * them unchanged and in this order.
   */
  public static DocstoreditPresenter providePresenter(DocstoreditModule instance,
      DocstoreditUseCase docstoreditUseCase,
      DocstoreditContractorsUseCase docstoreditContractorsUseCase,
      DocstoreditCurrenciesUseCase docstoreditCurrenciesUseCase,
      DocstoreditGoodsWarehouseUseCase docstoreditGoodsWarehouseUseCase,
      DocstoreditInsertDocumentUseCase docstoreditInsertDocumentUseCase,
      DocstoreditUpdateDocumentUseCase docstoreditUpdateDocumentUseCase,
      DocstoreditSaveDocDataUseCase docstoreditSaveDocDataUseCase,
      DocstoreditSaveDocTagsUseCase docstoreditSaveDocTagsUseCase,
      DocstoreditDocDataGoodsTagsUseCase docstoreditDocDataGoodsTagsUseCase,
      CheckRestUseCase checkRestUseCase) {
    // A null presenter from the module becomes NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.providePresenter(docstoreditUseCase, docstoreditContractorsUseCase, docstoreditCurrenciesUseCase, docstoreditGoodsWarehouseUseCase, docstoreditInsertDocumentUseCase, docstoreditUpdateDocumentUseCase, docstoreditSaveDocDataUseCase, docstoreditSaveDocTagsUseCase, docstoreditDocDataGoodsTagsUseCase, checkRestUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
