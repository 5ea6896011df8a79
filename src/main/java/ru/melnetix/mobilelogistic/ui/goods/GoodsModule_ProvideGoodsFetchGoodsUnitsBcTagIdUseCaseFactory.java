/*
 * Builds a GoodsFetchGoodsUnitsBcTagIdUseCase by passing the GoodsRepository from its provider to
 * the module. The factory keeps no instance, so each get reads the repository again and calls the
 * module again. The component wraps this factory in DoubleCheck and gives it the same cached
 * repository provider as the GoodsUseCase factory, so both use cases use one repository.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.GoodsRepository;
import ru.melnetix.domain.usecases.goods.GoodsFetchGoodsUnitsBcTagIdUseCase;

public final class GoodsModule_ProvideGoodsFetchGoodsUnitsBcTagIdUseCaseFactory implements Factory<GoodsFetchGoodsUnitsBcTagIdUseCase> {
  private final GoodsModule module;

  private final Provider<GoodsRepository> repositoryProvider;

  public GoodsModule_ProvideGoodsFetchGoodsUnitsBcTagIdUseCaseFactory(GoodsModule module,
      Provider<GoodsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoodsFetchGoodsUnitsBcTagIdUseCase get() {
    return provideGoodsFetchGoodsUnitsBcTagIdUseCase(module, repositoryProvider.get());
  }

  public static GoodsModule_ProvideGoodsFetchGoodsUnitsBcTagIdUseCaseFactory create(
      GoodsModule module, Provider<GoodsRepository> repositoryProvider) {
    return new GoodsModule_ProvideGoodsFetchGoodsUnitsBcTagIdUseCaseFactory(module, repositoryProvider);
  }

  public static GoodsFetchGoodsUnitsBcTagIdUseCase provideGoodsFetchGoodsUnitsBcTagIdUseCase(
      GoodsModule instance, GoodsRepository repository) {
    // A null use case from the module fails here with NullPointerException, so the presenter never
    // receives null for this argument.
    return Preconditions.checkNotNull(instance.provideGoodsFetchGoodsUnitsBcTagIdUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
