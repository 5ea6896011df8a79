/*
 * Creates CodingrfidPresenter through its constructor, passing four use cases in a fixed order:
 * the main use case, set-barcode, goods-unknown and company-prefix. get resolves all four
 * providers on every call and returns a new presenter each time. newInstance does the same from
 * values that are already built, for callers that hold the use cases. The component shown builds
 * its presenter through CodingrfidModule_ProvidePresenterFactory rather than through this class.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGetCompanyPrefixUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGoodsUnknownUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidSetBarCodeUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidUseCase;

public final class CodingrfidPresenter_Factory implements Factory<CodingrfidPresenter> {
  private final Provider<CodingrfidUseCase> codingrfidUseCaseProvider;

  private final Provider<CodingrfidSetBarCodeUseCase> codingrfidSetBarCodeUseCaseProvider;

  private final Provider<CodingrfidIsGoodsUnknownUseCase> codingrfidIsGoodsUnknownUseCaseProvider;

  private final Provider<CodingrfidIsGetCompanyPrefixUseCase> codingrfidIsGetCompanyPrefixUseCaseProvider;

  public CodingrfidPresenter_Factory(Provider<CodingrfidUseCase> codingrfidUseCaseProvider,
      Provider<CodingrfidSetBarCodeUseCase> codingrfidSetBarCodeUseCaseProvider,
      Provider<CodingrfidIsGoodsUnknownUseCase> codingrfidIsGoodsUnknownUseCaseProvider,
      Provider<CodingrfidIsGetCompanyPrefixUseCase> codingrfidIsGetCompanyPrefixUseCaseProvider) {
    this.codingrfidUseCaseProvider = codingrfidUseCaseProvider;
    this.codingrfidSetBarCodeUseCaseProvider = codingrfidSetBarCodeUseCaseProvider;
    this.codingrfidIsGoodsUnknownUseCaseProvider = codingrfidIsGoodsUnknownUseCaseProvider;
    this.codingrfidIsGetCompanyPrefixUseCaseProvider = codingrfidIsGetCompanyPrefixUseCaseProvider;
  }

  @Override
  public CodingrfidPresenter get() {
    // Unlike the module factory, nothing here checks the provided values for null; they go
    // straight into the constructor.
    return new CodingrfidPresenter(codingrfidUseCaseProvider.get(), codingrfidSetBarCodeUseCaseProvider.get(), codingrfidIsGoodsUnknownUseCaseProvider.get(), codingrfidIsGetCompanyPrefixUseCaseProvider.get());
  }

  public static CodingrfidPresenter_Factory create(
      Provider<CodingrfidUseCase> codingrfidUseCaseProvider,
      Provider<CodingrfidSetBarCodeUseCase> codingrfidSetBarCodeUseCaseProvider,
      Provider<CodingrfidIsGoodsUnknownUseCase> codingrfidIsGoodsUnknownUseCaseProvider,
      Provider<CodingrfidIsGetCompanyPrefixUseCase> codingrfidIsGetCompanyPrefixUseCaseProvider) {
    return new CodingrfidPresenter_Factory(codingrfidUseCaseProvider, codingrfidSetBarCodeUseCaseProvider, codingrfidIsGoodsUnknownUseCaseProvider, codingrfidIsGetCompanyPrefixUseCaseProvider);
  }

  public static CodingrfidPresenter newInstance(CodingrfidUseCase codingrfidUseCase,
      CodingrfidSetBarCodeUseCase codingrfidSetBarCodeUseCase,
      CodingrfidIsGoodsUnknownUseCase codingrfidIsGoodsUnknownUseCase,
      CodingrfidIsGetCompanyPrefixUseCase codingrfidIsGetCompanyPrefixUseCase) {
    // Each call returns a new presenter; nothing is shared between calls.
    return new CodingrfidPresenter(codingrfidUseCase, codingrfidSetBarCodeUseCase, codingrfidIsGoodsUnknownUseCase, codingrfidIsGetCompanyPrefixUseCase);
  }
}
