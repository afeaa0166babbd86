/*
 * Dagger factory for LoadSectionAction: the constructor only stores the three providers, so no
 * dependency is built until get() reads each provider and passes the results to the action.
 */
package app.sections3;

import app.article2.ArticleContentLocalSource;

import article.ArticleDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sections.SectionRepository;

/**
 * Builds a LoadSectionAction from its three dependencies, in the constructor's order; each get()
 * builds a new one.
 */
public final class LoadSectionActionFactory implements Factory<LoadSectionAction> {
    private final Provider<ArticleContentLocalSource> assetRepositoryProvider;
    private final Provider<SectionRepository> sectionsRepositoryProvider;
    private final Provider<ArticleDetailsRepository> articleDetailsRepositoryProvider;

    public LoadSectionActionFactory(Provider<ArticleContentLocalSource> assetRepositoryProvider,
            Provider<SectionRepository> sectionsRepositoryProvider,
            Provider<ArticleDetailsRepository> articleDetailsRepositoryProvider) {
        this.assetRepositoryProvider = assetRepositoryProvider;
        this.sectionsRepositoryProvider = sectionsRepositoryProvider;
        this.articleDetailsRepositoryProvider = articleDetailsRepositoryProvider;
    }

    @Override
    public LoadSectionAction get() {
        // Arguments go in the constructor's parameter order: asset source, then section
        // repository, then article details repository. Whether repeated calls share dependency
        // instances depends on what each provider returns.
        return new LoadSectionAction(assetRepositoryProvider.get(), sectionsRepositoryProvider.get(),
                articleDetailsRepositoryProvider.get());
    }
}
