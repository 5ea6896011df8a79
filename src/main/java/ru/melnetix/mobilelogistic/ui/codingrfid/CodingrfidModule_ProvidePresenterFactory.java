/*
 * Builds a CodingrfidPresenter by handing CodingrfidModule.providePresenter the four use cases
 * taken from their providers. The component wires this factory with create and calls get whenever
 * it needs a presenter. get pulls a value from every provider on each call and keeps nothing, so
 * whether presenters or use cases are shared depends on the providers passed in or on a wrapper
 * around this factory. The static providePresenter is the one place where the module's result is
 * checked, so a null from the module fails here instead of reaching the view.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGetCompanyPrefixUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGoodsUnknownUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidSetBarCodeUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidUseCase;

public final class CodingrfidModule_ProvidePresenterFactory implements Factory<CodingrfidPresenter> {
  private final CodingrfidModule module;

  private final Provider<CodingrfidUseCase> useCaseProvider;

  private final Provider<CodingrfidSetBarCodeUseCase> codingrfidSetBarCodeUseCaseProvider;

  private final Provider<CodingrfidIsGoodsUnknownUseCase> codingrfidIsGoodsUnknownUseCaseProvider;

  private final Provider<CodingrfidIsGetCompanyPrefixUseCase> codingrfidIsGetCompanyPrefixUseCaseProvider;

  public CodingrfidModule_ProvidePresenterFactory(
      CodingrfidModule module,
      Provider<CodingrfidUseCase> useCaseProvider,
      Provider<CodingrfidSetBarCodeUseCase> codingrfidSetBarCodeUseCaseProvider,
      Provider<CodingrfidIsGoodsUnknownUseCase> codingrfidIsGoodsUnknownUseCaseProvider,
      Provider<CodingrfidIsGetCompanyPrefixUseCase> codingrfidIsGetCompanyPrefixUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.codingrfidSetBarCodeUseCaseProvider = codingrfidSetBarCodeUseCaseProvider;
    this.codingrfidIsGoodsUnknownUseCaseProvider = codingrfidIsGoodsUnknownUseCaseProvider;
    this.codingrfidIsGetCompanyPrefixUseCaseProvider = codingrfidIsGetCompanyPrefixUseCaseProvider;
  }

  @Override
  public CodingrfidPresenter get() {
    // Each provider is asked once per call, in the order the module method takes its arguments. No
    // result is cached here, so repeated calls may build a new presenter unless the caller wraps
    // this factory.
    return providePresenter(module, useCaseProvider.get(), codingrfidSetBarCodeUseCaseProvider.get(), codingrfidIsGoodsUnknownUseCaseProvider.get(), codingrfidIsGetCompanyPrefixUseCaseProvider.get());
  }

  public static CodingrfidModule_ProvidePresenterFactory create(CodingrfidModule module,
      Provider<CodingrfidUseCase> useCaseProvider,
      Provider<CodingrfidSetBarCodeUseCase> codingrfidSetBarCodeUseCaseProvider,
      Provider<CodingrfidIsGoodsUnknownUseCase> codingrfidIsGoodsUnknownUseCaseProvider,
      Provider<CodingrfidIsGetCompanyPrefixUseCase> codingrfidIsGetCompanyPrefixUseCaseProvider) {
    return new CodingrfidModule_ProvidePresenterFactory(module, useCaseProvider, codingrfidSetBarCodeUseCaseProvider, codingrfidIsGoodsUnknownUseCaseProvider, codingrfidIsGetCompanyPrefixUseCaseProvider);
  }

  public static CodingrfidPresenter providePresenter(CodingrfidModule instance,
      CodingrfidUseCase useCase, CodingrfidSetBarCodeUseCase codingrfidSetBarCodeUseCase,
      CodingrfidIsGoodsUnknownUseCase codingrfidIsGoodsUnknownUseCase,
      CodingrfidIsGetCompanyPrefixUseCase codingrfidIsGetCompanyPrefixUseCase) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.providePresenter(useCase, codingrfidSetBarCodeUseCase, codingrfidIsGoodsUnknownUseCase, codingrfidIsGetCompanyPrefixUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
