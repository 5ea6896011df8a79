/*
 * Creates MovingeditPresenter by calling its constructor directly, with the same eight use cases
 * that MovingeditModule_ProvidePresenterFactory passes to the module. Each provider is asked once
 * per get(), in declaration order. The results go to newInstance, which is a plain constructor
 * call with no null check on its arguments or its result. No presenter is kept between calls. A
 * change to the presenter's constructor parameters must be reflected in the fields, the
 * constructor, create, get and newInstance here, all of which list the use cases in one shared
 * order.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckRestUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditDocDataGoodsTagsUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditInsertDocumentUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocDataUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.movingedit.MovingeditUseCase;

public final class MovingeditPresenter_Factory implements Factory<MovingeditPresenter> {
    /**
     * Named useCaseProvider here, but it holds the same MovingeditUseCase dependency that the
     * module factory calls movingeditUseCaseProvider; its value becomes the presenter's first
     * constructor argument.
     */
    private final Provider<MovingeditUseCase> useCaseProvider;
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
     * Only stores the providers. None of them is called until get(), so building the factory
     * creates no use cases.
     */
    public MovingeditPresenter_Factory(
            Provider<MovingeditUseCase> useCaseProvider,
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
        this.useCaseProvider = useCaseProvider;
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
        // Arguments are evaluated left to right, so MovingeditUseCase is obtained first and
        // CheckRestUseCase last. If one provider throws, later ones are not called and no
        // presenter is made.
        return newInstance(useCaseProvider.get(),
                movingeditGoodsWarehouseUseCaseProvider.get(),
                movingeditInsertDocumentUseCaseProvider.get(),
                movingeditSaveDocDataUseCaseProvider.get(),
                movingeditSaveDocTagsUseCaseProvider.get(),
                movingeditUpdateDocumentUseCaseProvider.get(),
                movingeditDocDataGoodsTagsUseCaseProvider.get(),
                checkRestUseCaseProvider.get());
    }

    /**
     * Static twin of the constructor, taking the same eight providers in the same order.
     */
    public static MovingeditPresenter_Factory create(
            Provider<MovingeditUseCase> useCaseProvider,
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
        return new MovingeditPresenter_Factory(useCaseProvider,
                movingeditGoodsWarehouseUseCaseProvider,
                movingeditInsertDocumentUseCaseProvider,
                movingeditSaveDocDataUseCaseProvider,
                movingeditSaveDocTagsUseCaseProvider,
                movingeditUpdateDocumentUseCaseProvider,
                movingeditDocDataGoodsTagsUseCaseProvider,
                checkRestUseCaseProvider);
    }

    /**
     * Lets a caller that already has all eight use cases build a presenter without providers.
     * Unlike the module route, nothing here checks for null, so null arguments reach the
     * presenter's constructor unchanged.
     */
    public static MovingeditPresenter newInstance(
            MovingeditUseCase useCase,
            MovingeditGoodsWarehouseUseCase movingeditGoodsWarehouseUseCase,
            MovingeditInsertDocumentUseCase movingeditInsertDocumentUseCase,
            MovingeditSaveDocDataUseCase movingeditSaveDocDataUseCase,
            MovingeditSaveDocTagsUseCase movingeditSaveDocTagsUseCase,
            MovingeditUpdateDocumentUseCase movingeditUpdateDocumentUseCase,
            MovingeditDocDataGoodsTagsUseCase movingeditDocDataGoodsTagsUseCase,
            CheckRestUseCase checkRestUseCase) {
        // The argument order must match MovingeditPresenter's constructor, which takes the use
        // cases in this sequence.
        return new MovingeditPresenter(useCase, movingeditGoodsWarehouseUseCase,
                movingeditInsertDocumentUseCase, movingeditSaveDocDataUseCase,
                movingeditSaveDocTagsUseCase, movingeditUpdateDocumentUseCase,
                movingeditDocDataGoodsTagsUseCase, checkRestUseCase);
    }
}
