/*
 * Builds MovingeditPresenter through MovingeditModule.providePresenter and supplies it eight use
 * cases, one from each provider. These are MovingeditUseCase and the goods-warehouse, insert,
 * save-data, save-tags, update, doc-data-goods-tags and rest-check use cases. The factory stores
 * only the module and those providers. get() asks each provider once, in a fixed order, and passes
 * the results to the static helper, which forwards them to the module and refuses a null
 * presenter. Nothing is cached, so every get() yields a presenter built from freshly requested
 * dependencies, within the limits of how each provider is bound.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckRestUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditDocDataGoodsTagsUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditInsertDocumentUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocDataUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditUseCase;

public final class MovingeditModule_ProvidePresenterFactory
        implements Factory<MovingeditPresenter> {
    /**
     * The module's providePresenter method builds the presenter; this factory never constructs one
     * itself.
     */
    private final MovingeditModule module;
    /**
     * Each of the eight provider fields maps one-to-one onto a parameter of providePresenter, in
     * the order that the constructor, create and the helper all list them.
     */
    private final Provider<MovingeditUseCase> movingeditUseCaseProvider;
    private final Provider<MovingeditGoodsWarehouseUseCase>
            movingeditGoodsWarehouseUseCaseProvider;
    private final Provider<MovingeditInsertDocumentUseCase>
            movingeditInsertDocumentUseCaseProvider;
    private final Provider<MovingeditSaveDocDataUseCase>
            movingeditSaveDocDataUseCaseProvider;
    private final Provider<MovingeditSaveDocTagsUseCase>
            movingeditSaveDocTagsUseCaseProvider;
    private final Provider<MovingeditUpdateDocumentUseCase>
            movingeditUpdateDocumentUseCaseProvider;
    private final Provider<MovingeditDocDataGoodsTagsUseCase>
            movingeditDocDataGoodsTagsUseCaseProvider;
    private final Provider<CheckRestUseCase> checkRestUseCaseProvider;

    /**
     * Stores the arguments without checking them; a null provider shows up only later, as a
     * NullPointerException when get() calls it.
     */
    public MovingeditModule_ProvidePresenterFactory(
            MovingeditModule module,
            Provider<MovingeditUseCase> movingeditUseCaseProvider,
            Provider<MovingeditGoodsWarehouseUseCase>
                    movingeditGoodsWarehouseUseCaseProvider,
            Provider<MovingeditInsertDocumentUseCase>
                    movingeditInsertDocumentUseCaseProvider,
            Provider<MovingeditSaveDocDataUseCase>
                    movingeditSaveDocDataUseCaseProvider,
            Provider<MovingeditSaveDocTagsUseCase>
                    movingeditSaveDocTagsUseCaseProvider,
            Provider<MovingeditUpdateDocumentUseCase>
                    movingeditUpdateDocumentUseCaseProvider,
            Provider<MovingeditDocDataGoodsTagsUseCase>
                    movingeditDocDataGoodsTagsUseCaseProvider,
            Provider<CheckRestUseCase> checkRestUseCaseProvider) {
        this.module = module;
        this.movingeditUseCaseProvider = movingeditUseCaseProvider;
        this.movingeditGoodsWarehouseUseCaseProvider =
                movingeditGoodsWarehouseUseCaseProvider;
        this.movingeditInsertDocumentUseCaseProvider =
                movingeditInsertDocumentUseCaseProvider;
        this.movingeditSaveDocDataUseCaseProvider =
                movingeditSaveDocDataUseCaseProvider;
        this.movingeditSaveDocTagsUseCaseProvider =
                movingeditSaveDocTagsUseCaseProvider;
        this.movingeditUpdateDocumentUseCaseProvider =
                movingeditUpdateDocumentUseCaseProvider;
        this.movingeditDocDataGoodsTagsUseCaseProvider =
                movingeditDocDataGoodsTagsUseCaseProvider;
        this.checkRestUseCaseProvider = checkRestUseCaseProvider;
    }

    @Override
    public MovingeditPresenter get() {
        // Java evaluates these arguments left to right, so MovingeditUseCase is built first and
        // CheckRestUseCase last. If a provider throws, the build stops before any later provider
        // runs.
        return providePresenter(module,
                movingeditUseCaseProvider.get(),
                movingeditGoodsWarehouseUseCaseProvider.get(),
                movingeditInsertDocumentUseCaseProvider.get(),
                movingeditSaveDocDataUseCaseProvider.get(),
                movingeditSaveDocTagsUseCaseProvider.get(),
                movingeditUpdateDocumentUseCaseProvider.get(),
                movingeditDocDataGoodsTagsUseCaseProvider.get(),
                checkRestUseCaseProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same nine arguments in the same order.
     */
    public static MovingeditModule_ProvidePresenterFactory create(
            MovingeditModule module,
            Provider<MovingeditUseCase> movingeditUseCaseProvider,
            Provider<MovingeditGoodsWarehouseUseCase>
                    movingeditGoodsWarehouseUseCaseProvider,
            Provider<MovingeditInsertDocumentUseCase>
                    movingeditInsertDocumentUseCaseProvider,
            Provider<MovingeditSaveDocDataUseCase>
                    movingeditSaveDocDataUseCaseProvider,
            Provider<MovingeditSaveDocTagsUseCase>
                    movingeditSaveDocTagsUseCaseProvider,
            Provider<MovingeditUpdateDocumentUseCase>
                    movingeditUpdateDocumentUseCaseProvider,
            Provider<MovingeditDocDataGoodsTagsUseCase>
                    movingeditDocDataGoodsTagsUseCaseProvider,
            Provider<CheckRestUseCase> checkRestUseCaseProvider) {
        return new MovingeditModule_ProvidePresenterFactory(module,
                movingeditUseCaseProvider,
                movingeditGoodsWarehouseUseCaseProvider,
                movingeditInsertDocumentUseCaseProvider,
                movingeditSaveDocDataUseCaseProvider,
                movingeditSaveDocTagsUseCaseProvider,
                movingeditUpdateDocumentUseCaseProvider,
                movingeditDocDataGoodsTagsUseCaseProvider,
                checkRestUseCaseProvider);
    }

    /**
     * Usable without a factory when all eight use cases are already in hand; it adds only the null
     * check around the module call.
     */
    public static MovingeditPresenter providePresenter(
            MovingeditModule instance,
            MovingeditUseCase movingeditUseCase,
            MovingeditGoodsWarehouseUseCase movingeditGoodsWarehouseUseCase,
            MovingeditInsertDocumentUseCase movingeditInsertDocumentUseCase,
            MovingeditSaveDocDataUseCase movingeditSaveDocDataUseCase,
            MovingeditSaveDocTagsUseCase movingeditSaveDocTagsUseCase,
            MovingeditUpdateDocumentUseCase movingeditUpdateDocumentUseCase,
            MovingeditDocDataGoodsTagsUseCase movingeditDocDataGoodsTagsUseCase,
            CheckRestUseCase checkRestUseCase) {
        // Only the module's result is checked, not the eight inputs. A null use case passes
        // straight through to the module, while a null presenter throws NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(instance.providePresenter(movingeditUseCase,
                        movingeditGoodsWarehouseUseCase, movingeditInsertDocumentUseCase,
                        movingeditSaveDocDataUseCase, movingeditSaveDocTagsUseCase,
                        movingeditUpdateDocumentUseCase, movingeditDocDataGoodsTagsUseCase,
                        checkRestUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
