/*
 * Builds a new ArticleSyncRepository or UpdateContentAction on each get() call, from ten stored
 * providers. The constructor used sets index and decides which one. The eight-argument constructor
 * sets index 0 and fills the two mapper slots itself, while the ten-argument constructor sets
 * index 1 and takes every slot from its caller. get() calls every provider's get() and casts the
 * results in slot order to the target constructor's parameter types, so the order of the slots
 * must match those constructors. UpdateContentAction takes an ArticleSyncRepository as its second
 * dependency, so an index-0 instance fits as the second provider of an index-1 instance.
 */
package app.article2;

import achievement2.AchievementRepository;

import app.account.coroutine.IndexedProviderFactory;
import app.account.coroutine.LoadUserJourneyAction;
import app.constants.ArticleResponseMapper;
import app.constants.ArticleToEntityMapper;
import app.constants.Constants;
import app.db.ArticleDao;
import app.db.AssetDao;
import app.db.KeywordDao;
import app.db.OrderedReferencesDao;
import app.inject.UserActivityRepository;
import app.prefs.MiscPrefs;
import app.remote.InspireRemoteSource;
import app.sections3.UpdateContentAction;
import app.serviceagreement2.ServiceAgreementListProvider;
import app.serviceagreement4.ServiceAgreementRepository;
import app.survey.UpdateClinicalTrialsAction;
import app.sync2.GlobalEventTracker;

import com.galrario.data.local.GalraRioDb;

import dagger.internal.Factory;

import javax.inject.Provider;

import sections.SectionRepository;

public final class DependencyFactory implements Factory {
    /**
     * 0 selects ArticleSyncRepository and any other value selects UpdateContentAction; only the
     * constructors set it.
     */
    public final int index;
    public final Provider polyfillProvider;
    public final Provider polyfillProvider2;
    public final Provider polyfillProvider3;
    public final Provider polyfillProvider4;
    public final Provider polyfillProvider5;
    public final Provider polyfillProvider6;
    public final Provider polyfillProvider7;
    public final Provider polyfillProvider8;
    public final Provider polyfillProvider9;
    public final Provider polyfillProvider10;

    // The two mapper providers come from Constants instead of being injected.
    public DependencyFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.index = 0;
        // These IndexedProviderFactory values go into Provider fields, so they are used as
        // providers for the mapper arguments.
        IndexedProviderFactory articleToEntityMapperFactory = Constants.first;
        IndexedProviderFactory articleResponseMapperFactory = Constants.second;
        this.polyfillProvider = provider;
        this.polyfillProvider2 = provider2;
        this.polyfillProvider3 = provider3;
        this.polyfillProvider4 = provider4;
        this.polyfillProvider5 = provider5;
        this.polyfillProvider6 = provider6;
        // Slots 7 and 8 take the mapper factories. The caller's seventh and eighth providers
        // therefore move to slots 9 and 10, which get() passes as InspireRemoteSource and
        // GalraRioDb.
        this.polyfillProvider7 = articleToEntityMapperFactory;
        this.polyfillProvider8 = articleResponseMapperFactory;
        this.polyfillProvider9 = provider7;
        this.polyfillProvider10 = provider8;
    }

    public DependencyFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10) {
        // Every slot comes from the caller, in the order UpdateContentAction's constructor
        // expects.
        this.index = 1;
        this.polyfillProvider = provider;
        this.polyfillProvider2 = provider2;
        this.polyfillProvider3 = provider3;
        this.polyfillProvider4 = provider4;
        this.polyfillProvider5 = provider5;
        this.polyfillProvider6 = provider6;
        this.polyfillProvider7 = provider7;
        this.polyfillProvider8 = provider8;
        this.polyfillProvider9 = provider9;
        this.polyfillProvider10 = provider10;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int index = this.index;
        // The locals run in reverse: provider10 holds slot 1 and provider holds slot 10, so
        // provider10 feeds the first constructor argument.
        Provider provider = this.polyfillProvider10;
        Provider provider2 = this.polyfillProvider9;
        Provider provider3 = this.polyfillProvider8;
        Provider provider4 = this.polyfillProvider7;
        Provider provider5 = this.polyfillProvider6;
        Provider provider6 = this.polyfillProvider5;
        Provider provider7 = this.polyfillProvider4;
        Provider provider8 = this.polyfillProvider3;
        Provider provider9 = this.polyfillProvider2;
        Provider provider10 = this.polyfillProvider;
        switch (index) {
            case 0:
                // Builds a new repository on every call and resolves all ten providers. A provider
                // that returns the wrong type fails here with ClassCastException.
                return new ArticleSyncRepository((ArticleDao) provider10.get(), (OrderedReferencesDao) provider9.get(), (KeywordDao) provider8.get(), (AssetDao) provider7.get(), (SectionRepository) provider6.get(), (ArticleContentLocalSource) provider5.get(), (ArticleToEntityMapper) provider4.get(), (ArticleResponseMapper) provider3.get(), (InspireRemoteSource) provider2.get(), (GalraRioDb) provider.get());
            default:
                // Any index other than 0 lands here. SectionRepository comes from slot 1 and
                // ArticleSyncRepository from slot 2.
                return new UpdateContentAction((SectionRepository) provider10.get(), (ArticleSyncRepository) provider9.get(), (UserActivityRepository) provider8.get(), (AchievementRepository) provider7.get(), (LoadUserJourneyAction) provider6.get(), (MiscPrefs) provider5.get(), (UpdateClinicalTrialsAction) provider4.get(), (ServiceAgreementRepository) provider3.get(), (GlobalEventTracker) provider2.get(), (ServiceAgreementListProvider) provider.get());
        }
    }
}
