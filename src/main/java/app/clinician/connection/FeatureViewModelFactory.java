/*
 * Builds one of four view models for Dagger, chosen by an int stored at construction: clinician
 * connection (0), create account (1), phone authentication (2) or forgot password (any other
 * value). All three constructors fill the same 31 provider slots, placing the caller's providers
 * and a fixed static provider so that get() finds the expected dependency in each slot. get()
 * reads the view model's constructor arguments from the leading slots, builds the model, then sets
 * the shared BaseViewModel fields from the remaining slots in a fixed order. What a slot holds
 * depends on the variant, so a constructor and get() must be changed together.
 */
package app.clinician.connection;

import achievement3.AchievementRepositoryHolder;
import app.account.coroutine.IndexedProviderFactory;
import app.auth.JsonApiClient;
import app.auth.JsonApiGateway;
import app.auth.JsonApiHelper;
import app.auth3.MsalAuthManager;
import app.binding.component.AnalyticsTracker;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.bluetooth.ConnectionStateMonitor;
import app.clinician2.ProvidedInstanceFactory;
import app.clinician3.BleSessionState;
import app.clinician3.ClinicPracticeSettingsFetcher;
import app.clinician3.ClinicPracticesFetcher;
import app.clinician3.ClinicianSettingsBinding;
import app.clinician3.IpgDataDecoder;
import app.clinician3.NetworkConstants;
import app.data.healthtracker.TrackerSyncChecker;
import app.di3.RefreshTokenOperation;
import app.di7.LogoutUseCase;
import app.di7.RepositoryFactory;
import app.factory.ProviderFactory;
import app.factory.ProviderSwitchFactory;
import app.inject.ZalnoRexRepository;
import app.mapper.ComponentFactory;
import app.mapping.SignUpCodeValidator;
import app.module.ServiceModuleFactory;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.serviceagreement2.HasServiceAgreementsUseCase;
import app.serviceagreement2.ServiceAgreementListProvider;
import app.serviceagreement2.SubmitServiceAgreementUseCase;
import app.signup.validation.ResendLimiter;
import app.signup.validation.SignUpConfigurationFetcher;
import app.signup.validation.ValidateServiceAgreementsLocalAction;
import app.signup.validation.ValidateSignUpAction;
import app.signup.validation.ValidationProviders;
import app.sync.scheduling.SyncScheduler;
import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;
import app.sync2.UserEventListProvider;
import app.timer.SessionTimer;
import app.ui.AppExecutors;
import app.ui.BluetoothStatus2;
import app.ui.LocationProvider;
import app.ui.NetworkConnectivityHelper;
import app.ui.PermissionsHelper;
import app.ui.StringResolver;

import auth.AuthPrefsHolder;

import login.DecideLoginBluetoothUnpairAction;

import phonevalidation.ValidateSignUpRemotePhoneNumberAction;

import registration.CreateAccountAction;

import sharing.consent.ZalnoRexLookup;

import com.galrario.features.base.BaseViewModel;
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel;
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel;
import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel;
import com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates one of several view models, chosen by {@code variant},
 * and fills in the dependencies shared through {@link BaseViewModel}.
 */
public final class FeatureViewModelFactory implements Factory {
    /**
     * Picks the branch in get(). The first constructor fixes it at 3, the third at 0, and the
     * second copies its last argument. Because the field is final, a factory never switches view
     * model after it is built.
     */
    public final int variant;
    /**
     * Feeds the first view-model constructor argument in every branch. It must yield
     * IpgDataDecoder for variant 0, SignUpConfigurationFetcher for 1,
     * ValidateSignUpRemotePhoneNumberAction for 2 and JsonApiHelper otherwise.
     */
    public final Provider<?> contextProvider;
    /**
     * Feeds the second constructor argument: ClinicianSettingsBinding, ValidateSignUpAction,
     * SignUpCodeValidator or JsonApiGateway, in variant order 0, 1, 2, other.
     */
    public final Provider<?> repositoryProvider;
    /**
     * Feeds the third constructor argument: ClinicPracticeSettingsFetcher,
     * SubmitServiceAgreementUseCase, ResendLimiter or JsonApiClient, in variant order 0, 1, 2,
     * other.
     */
    public final Provider<?> useCaseProvider;
    /**
     * In variant 0 this is already a shared field (appExecutors). In the other variants it is the
     * fourth constructor argument.
     */
    public final Provider<?> providerE;
    /**
     * In variant 0 this supplies globalEventTracker. In the other variants it is the fifth and
     * last constructor argument.
     */
    public final Provider<?> providerF;
    /**
     * From here on, variants 1 to 3 read the shared BaseViewModel fields in a fixed order,
     * starting with appExecutors in this slot. Variant 0 reads the same sequence starting two
     * slots earlier, at providerE.
     */
    public final Provider<?> providerG;
    public final Provider<?> providerH;
    public final Provider<?> providerI;
    public final Provider<?> providerJ;
    public final Provider<?> providerK;
    public final Provider<?> providerL;
    public final Provider<?> providerM;
    public final Provider<?> providerN;
    public final Provider<?> providerO;
    public final Provider<?> providerP;
    public final Provider<?> providerQ;
    public final Provider<?> providerR;
    public final Provider<?> providerS;
    public final Provider<?> providerT;
    public final Provider<?> providerU;
    public final Provider<?> providerV;
    public final Provider<?> providerW;
    public final Provider<?> providerX;
    public final Provider<?> providerY;
    /**
     * Variant 0 reads a RemoteConnectionManager here and drops it. The other variants set
     * permissionsHelper from this slot.
     */
    public final Provider<?> providerZ;
    public final Provider<?> providerAa;
    /**
     * In variants 1 to 3 this is the RemoteConnectionManager slot whose result is read and
     * dropped. In variant 0 it supplies msalAuthManager.
     */
    public final Provider<?> providerBb;
    public final Provider<?> providerCc;
    public final Provider<?> providerDd;
    /**
     * Variant 0 reads the clinician session handler here. The other variants read syncScheduler.
     */
    public final Provider<?> providerEe;
    /**
     * The last slot supplies getClinicianPracticesAction in variant 0 and trackerSyncChecker in
     * every other variant.
     */
    public final Provider<?> providerFf;

    /**
     * Takes 29 providers. The caller's three leading providers go straight into the first three
     * slots, and providerG through providerFf keep their names. This constructor fills the two
     * limiter slots itself, so it needs no providerE or providerF parameter.
     */
    public FeatureViewModelFactory(Provider<?> contextProvider, Provider<?> repositoryProvider, Provider<?> useCaseProvider,
            Provider<?> providerG, Provider<?> providerH, Provider<?> providerI, RepositoryFactory providerJ,
            ProviderSwitchFactory providerK, Provider<?> providerL, Provider<?> providerM, Provider<?> providerN,
            Provider<?> providerO, Provider<?> providerP, ProvidedInstanceFactory providerQ, Provider<?> providerR,
            Provider<?> providerS, Provider<?> providerT, Provider<?> providerU,
            ServiceModuleFactory providerV, Provider<?> providerW, ProviderFactory providerX,
            Provider<?> providerY, Provider<?> providerZ, Provider<?> providerAa, Provider<?> providerBb,
            Provider<?> providerCc, Provider<?> providerDd, Provider<?> providerEe, ProviderFactory providerFf) {
        // The forgot-password branch reads providerE and providerF as two ResendLimiter values.
        variant = 3;
        // Both limiter slots receive this one static provider object. Whether the email and phone
        // limiters end up as the same ResendLimiter instance depends on what its get() returns.
        IndexedProviderFactory fieldValidation = ValidationProviders.resendLimiterFactory;
        // The parameters shadow the fields, so the this. prefix is required. Without it the
        // assignment would go to the parameter and leave the final field unassigned, and the
        // compiler would reject the constructor.
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        // This assignment must come before the next line. Reading the final providerE before it is
        // definitely assigned is a compile error.
        providerE = fieldValidation;
        providerF = providerE;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        // The specialised factory types are stored as plain providers: RepositoryFactory here,
        // ProviderSwitchFactory at K, ProvidedInstanceFactory at Q, ServiceModuleFactory at V, and
        // ProviderFactory at X and Ff. In get() those slots yield logoutUseCase, zalnoRexLookup,
        // achievementRepositoryHolder, refreshTokenOperation, serviceAgreementListProvider and
        // trackerSyncChecker.
        this.providerJ = providerJ;
        this.providerK = providerK;
        this.providerL = providerL;
        this.providerM = providerM;
        this.providerN = providerN;
        this.providerO = providerO;
        this.providerP = providerP;
        this.providerQ = providerQ;
        this.providerR = providerR;
        this.providerS = providerS;
        this.providerT = providerT;
        this.providerU = providerU;
        this.providerV = providerV;
        this.providerW = providerW;
        this.providerX = providerX;
        this.providerY = providerY;
        this.providerZ = providerZ;
        this.providerAa = providerAa;
        this.providerBb = providerBb;
        this.providerCc = providerCc;
        this.providerDd = providerDd;
        this.providerEe = providerEe;
        this.providerFf = providerFf;
    }

    /**
     * The variant argument chooses how the two leading providers are shifted into the field slots.
     * Variant 2 adds a fixed resend-limiter provider after them; every other value puts a fixed
     * validation-configuration provider before them.
     */
    public FeatureViewModelFactory(Provider<?> firstProvider, Provider<?> secondProvider, Provider<?> providerE,
            Provider<?> providerF, Provider<?> providerG, Provider<?> providerH, Provider<?> providerI,
            RepositoryFactory providerJ, ProviderSwitchFactory providerK, Provider<?> providerL, Provider<?> providerM,
            Provider<?> providerN, Provider<?> providerO, Provider<?> providerP, ProvidedInstanceFactory providerQ,
            Provider<?> providerR, Provider<?> providerS, Provider<?> providerT,
            Provider<?> providerU, ServiceModuleFactory providerV, Provider<?> providerW,
            ProviderFactory providerX, Provider<?> providerY, Provider<?> providerZ, Provider<?> providerAa,
            Provider<?> providerBb, Provider<?> providerCc, Provider<?> providerDd, Provider<?> providerEe,
            ProviderFactory providerFf, int variantArg) {
        // The value is stored unchecked, so any int is accepted. In get(), values other than 0, 1
        // and 2 select the forgot-password branch.
        variant = variantArg;
        // Only the first three slots differ between the branches, and providerE through providerFf
        // are copied the same way in both. For example, arguments (a, b, …, 2) give context a,
        // repository b and useCase resendLimiterFactory. Arguments (a, b, …, 1) give context
        // fieldValidationConfigurationFactory, repository a and useCase b.
        switch (variantArg) {
            case 2: {
                // For phone authentication, get() reads the third constructor argument, a
                // ResendLimiter, from useCaseProvider, so the static provider takes that slot.
                IndexedProviderFactory fieldValidation = ValidationProviders.resendLimiterFactory;
                // For phone authentication, firstProvider must yield
                // ValidateSignUpRemotePhoneNumberAction and secondProvider must yield
                // SignUpCodeValidator.
                contextProvider = firstProvider;
                repositoryProvider = secondProvider;
                useCaseProvider = fieldValidation;
                // In variant 2 these two slots supply CreateAccountAction and
                // DecideLoginBluetoothUnpairAction, the fourth and fifth view-model arguments.
                this.providerE = providerE;
                this.providerF = providerF;
                this.providerG = providerG;
                this.providerH = providerH;
                this.providerI = providerI;
                this.providerJ = providerJ;
                this.providerK = providerK;
                this.providerL = providerL;
                this.providerM = providerM;
                this.providerN = providerN;
                this.providerO = providerO;
                this.providerP = providerP;
                this.providerQ = providerQ;
                this.providerR = providerR;
                this.providerS = providerS;
                this.providerT = providerT;
                this.providerU = providerU;
                this.providerV = providerV;
                this.providerW = providerW;
                this.providerX = providerX;
                this.providerY = providerY;
                this.providerZ = providerZ;
                this.providerAa = providerAa;
                this.providerBb = providerBb;
                this.providerCc = providerCc;
                this.providerDd = providerDd;
                this.providerEe = providerEe;
                this.providerFf = providerFf;
                // Without this break, execution would fall into default and assign the final
                // fields a second time, which the compiler rejects.
                break;
            }
            // Any variant other than 2 ends here, including 1 and 0. A value of 0 passed through
            // this constructor makes get() cast the validation-configuration provider's result to
            // IpgDataDecoder, so use the third constructor for variant 0.
            default: {
                // For create account, contextProvider supplies the field validation configuration
                // fetcher, so the static provider takes the first slot and the caller's providers
                // move one place along.
                IndexedProviderFactory signUpValidation = ValidationProviders.fieldValidationConfigurationFactory;
                // For create account, firstProvider must yield ValidateSignUpAction and
                // secondProvider must yield SubmitServiceAgreementUseCase, because both move one
                // slot along.
                contextProvider = signUpValidation;
                repositoryProvider = firstProvider;
                useCaseProvider = secondProvider;
                // In variant 1 these two slots supply HasServiceAgreementsUseCase and
                // ValidateServiceAgreementsLocalAction.
                this.providerE = providerE;
                this.providerF = providerF;
                this.providerG = providerG;
                this.providerH = providerH;
                this.providerI = providerI;
                this.providerJ = providerJ;
                this.providerK = providerK;
                this.providerL = providerL;
                this.providerM = providerM;
                this.providerN = providerN;
                this.providerO = providerO;
                this.providerP = providerP;
                this.providerQ = providerQ;
                this.providerR = providerR;
                this.providerS = providerS;
                this.providerT = providerT;
                this.providerU = providerU;
                this.providerV = providerV;
                this.providerW = providerW;
                this.providerX = providerX;
                this.providerY = providerY;
                this.providerZ = providerZ;
                this.providerAa = providerAa;
                this.providerBb = providerBb;
                this.providerCc = providerCc;
                this.providerDd = providerDd;
                this.providerEe = providerEe;
                this.providerFf = providerFf;
                break;
            }
        }
    }

    /**
     * Always variant 0, the clinician connection view model. It needs 31 dependencies, one more
     * than the shared BaseViewModel set, so contextProvider is filled from a fixed source and
     * providerEe and providerFf hold the clinician session handler and practices fetcher.
     */
    public FeatureViewModelFactory(Provider<?> repositoryProvider, Provider<?> useCaseProvider, Provider<?> providerE,
            Provider<?> providerF, Provider<?> providerG, RepositoryFactory providerH, ProviderSwitchFactory providerI,
            Provider<?> providerJ, Provider<?> providerK, Provider<?> providerL, Provider<?> providerM,
            Provider<?> providerN, ProvidedInstanceFactory providerO, Provider<?> providerP, Provider<?> providerQ,
            Provider<?> providerR, Provider<?> providerS, ServiceModuleFactory providerT,
            Provider<?> providerU, ProviderFactory providerV, Provider<?> providerW, Provider<?> providerX,
            Provider<?> providerY, Provider<?> providerZ, Provider<?> providerAa, Provider<?> providerBb,
            Provider<?> providerCc, ProviderFactory providerDd, Provider<?> providerEe, Provider<?> providerFf) {
        // This view model takes three constructor arguments rather than five. The shared fields
        // therefore start at providerE instead of providerG, which frees providerEe and providerFf
        // for the two clinician-only fields.
        variant = 0;
        // Supplies the IpgDataDecoder that get() reads from contextProvider first.
        ComponentFactory ipgDataDecoder = NetworkConstants.timeoutPolicy;
        // The assignment compiles only because ComponentFactory is a Provider type. Its result is
        // cast to IpgDataDecoder in get().
        contextProvider = ipgDataDecoder;
        // repositoryProvider must yield ClinicianSettingsBinding and useCaseProvider must yield
        // ClinicPracticeSettingsFetcher.
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        // RepositoryFactory sits in providerH here, where get() reads logoutUseCase. That is two
        // slots earlier than providerJ in the other constructors, and the other typed factories
        // shift the same way.
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerJ = providerJ;
        this.providerK = providerK;
        this.providerL = providerL;
        this.providerM = providerM;
        this.providerN = providerN;
        this.providerO = providerO;
        this.providerP = providerP;
        this.providerQ = providerQ;
        this.providerR = providerR;
        this.providerS = providerS;
        this.providerT = providerT;
        this.providerU = providerU;
        this.providerV = providerV;
        this.providerW = providerW;
        this.providerX = providerX;
        this.providerY = providerY;
        this.providerZ = providerZ;
        this.providerAa = providerAa;
        this.providerBb = providerBb;
        this.providerCc = providerCc;
        this.providerDd = providerDd;
        this.providerEe = providerEe;
        this.providerFf = providerFf;
    }

    /**
     * Builds a new view model on every call. It reads the constructor arguments first, creates the
     * model, then calls each remaining provider once in slot order. If a provider returns an
     * object that does not match its cast, a ClassCastException is thrown at that step, after the
     * earlier providers have already run.
     */
    @Override
    public Object get() {
        // For example, a factory from the first constructor has variant 3 and falls to default,
        // returning a ForgotPasswordViewModel. A factory from the third constructor has variant 0
        // and returns a ClinicianConnectionViewModel.
        switch (variant) {
            // Clinician connection, whose view model takes three constructor arguments instead of
            // five.
            case 0: {
                IpgDataDecoder ipgDataDecoder = (IpgDataDecoder) contextProvider.get();
                ClinicianSettingsBinding settingsBinding = (ClinicianSettingsBinding) repositoryProvider.get();
                ClinicPracticeSettingsFetcher settingsFetcher = (ClinicPracticeSettingsFetcher) useCaseProvider.get();
                // The local is typed as the subclass rather than BaseViewModel so that the two
                // clinician-only fields at the end can be assigned.
                ClinicianConnectionViewModel model =
                        new ClinicianConnectionViewModel(ipgDataDecoder, settingsBinding, settingsFetcher);
                // The shared assignments follow the same BaseViewModel field order in every
                // branch; only the slot names differ. Moving one field therefore means moving it
                // in all four branches and in the matching constructor slots.
                model.appExecutors = (AppExecutors) providerE.get();
                model.globalEventTracker = (GlobalEventTracker) providerF.get();
                model.appVersionChecker = (AppVersionChecker) providerG.get();
                model.logoutUseCase = (LogoutUseCase) providerH.get();
                model.zalnoRexLookup = (ZalnoRexLookup) providerI.get();
                model.networkConnectivityHelper = (NetworkConnectivityHelper) providerJ.get();
                model.locationProvider = (LocationProvider) providerK.get();
                model.miscPrefs = (MiscPrefs) providerL.get();
                model.authPrefs = (AuthPrefs) providerM.get();
                model.analyticsTracker = (AnalyticsTracker) providerN.get();
                model.achievementRepositoryHolder = (AchievementRepositoryHolder) providerO.get();
                model.remoteBleController = (RemoteBleController) providerP.get();
                model.stringResolver = (StringResolver) providerQ.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerR.get();
                model.userEventListProvider = (UserEventListProvider) providerS.get();
                model.refreshTokenOperation = (RefreshTokenOperation) providerT.get();
                model.authPrefsHolder = (AuthPrefsHolder) providerU.get();
                model.serviceAgreementListProvider = (ServiceAgreementListProvider) providerV.get();
                model.sessionTimer = (SessionTimer) providerW.get();
                model.permissionsHelper = (PermissionsHelper) providerX.get();
                model.bluetoothStatus = (BluetoothStatus2) providerY.get();
                // The RemoteConnectionManager is fetched but never stored, so its provider still
                // runs on every call.
                RemoteConnectionManager connectionManager = (RemoteConnectionManager) providerZ.get();
                model.connectionStateMonitor = (ConnectionStateMonitor) providerAa.get();
                model.msalAuthManager = (MsalAuthManager) providerBb.get();
                model.syncScheduler = (SyncScheduler) providerCc.get();
                model.trackerSyncChecker = (TrackerSyncChecker) providerDd.get();
                // These two fields are set only in this branch, so the other view models never
                // receive a session handler or practices fetcher.
                model.clinicianSessionHandler = (BleSessionState) providerEe.get();
                model.getClinicianPracticesAction = (ClinicPracticesFetcher) providerFf.get();
                return model;
            }
            // Create account. Only the second constructor, with an argument other than 2, lays out
            // slots this branch can read.
            case 1: {
                // When the second constructor built the factory, this slot holds the static
                // fieldValidationConfigurationFactory, so callers never supply this fetcher.
                SignUpConfigurationFetcher fetchValidationConfiguration = (SignUpConfigurationFetcher) contextProvider.get();
                ValidateSignUpAction validateSignUp = (ValidateSignUpAction) repositoryProvider.get();
                SubmitServiceAgreementUseCase submitAgreement = (SubmitServiceAgreementUseCase) useCaseProvider.get();
                HasServiceAgreementsUseCase hasAgreements = (HasServiceAgreementsUseCase) providerE.get();
                ValidateServiceAgreementsLocalAction validateAgreements =
                        (ValidateServiceAgreementsLocalAction) providerF.get();
                // The model is held as BaseViewModel because only base fields are set after
                // construction.
                BaseViewModel model = new CreateAnAccountViewModel(fetchValidationConfiguration, validateSignUp,
                        submitAgreement, hasAgreements, validateAgreements);
                model.appExecutors = (AppExecutors) providerG.get();
                model.globalEventTracker = (GlobalEventTracker) providerH.get();
                model.appVersionChecker = (AppVersionChecker) providerI.get();
                model.logoutUseCase = (LogoutUseCase) providerJ.get();
                model.zalnoRexLookup = (ZalnoRexLookup) providerK.get();
                model.networkConnectivityHelper = (NetworkConnectivityHelper) providerL.get();
                model.locationProvider = (LocationProvider) providerM.get();
                model.miscPrefs = (MiscPrefs) providerN.get();
                model.authPrefs = (AuthPrefs) providerO.get();
                model.analyticsTracker = (AnalyticsTracker) providerP.get();
                model.achievementRepositoryHolder = (AchievementRepositoryHolder) providerQ.get();
                model.remoteBleController = (RemoteBleController) providerR.get();
                model.stringResolver = (StringResolver) providerS.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerT.get();
                model.userEventListProvider = (UserEventListProvider) providerU.get();
                model.refreshTokenOperation = (RefreshTokenOperation) providerV.get();
                model.authPrefsHolder = (AuthPrefsHolder) providerW.get();
                model.serviceAgreementListProvider = (ServiceAgreementListProvider) providerX.get();
                model.sessionTimer = (SessionTimer) providerY.get();
                model.permissionsHelper = (PermissionsHelper) providerZ.get();
                model.bluetoothStatus = (BluetoothStatus2) providerAa.get();
                // providerBb is the dropped slot in this branch, matching providerZ in the
                // clinician branch.
                RemoteConnectionManager connectionManager = (RemoteConnectionManager) providerBb.get();
                model.connectionStateMonitor = (ConnectionStateMonitor) providerCc.get();
                model.msalAuthManager = (MsalAuthManager) providerDd.get();
                model.syncScheduler = (SyncScheduler) providerEe.get();
                model.trackerSyncChecker = (TrackerSyncChecker) providerFf.get();
                return model;
            }
            // Phone authentication. Only the second constructor, given 2, sets this variant.
            case 2: {
                ValidateSignUpRemotePhoneNumberAction sendVerificationCode =
                        (ValidateSignUpRemotePhoneNumberAction) contextProvider.get();
                SignUpCodeValidator verifyPhoneCode = (SignUpCodeValidator) repositoryProvider.get();
                // This slot holds the static resendLimiterFactory rather than a caller's provider,
                // because the second constructor fills it for variant 2.
                ResendLimiter resendLimiter = (ResendLimiter) useCaseProvider.get();
                CreateAccountAction createAccount = (CreateAccountAction) providerE.get();
                DecideLoginBluetoothUnpairAction decideUnpair = (DecideLoginBluetoothUnpairAction) providerF.get();
                BaseViewModel model = new PhoneAuthenticationViewModel(sendVerificationCode, verifyPhoneCode,
                        resendLimiter, createAccount, decideUnpair);
                model.appExecutors = (AppExecutors) providerG.get();
                model.globalEventTracker = (GlobalEventTracker) providerH.get();
                model.appVersionChecker = (AppVersionChecker) providerI.get();
                model.logoutUseCase = (LogoutUseCase) providerJ.get();
                model.zalnoRexLookup = (ZalnoRexLookup) providerK.get();
                model.networkConnectivityHelper = (NetworkConnectivityHelper) providerL.get();
                model.locationProvider = (LocationProvider) providerM.get();
                model.miscPrefs = (MiscPrefs) providerN.get();
                model.authPrefs = (AuthPrefs) providerO.get();
                model.analyticsTracker = (AnalyticsTracker) providerP.get();
                model.achievementRepositoryHolder = (AchievementRepositoryHolder) providerQ.get();
                model.remoteBleController = (RemoteBleController) providerR.get();
                model.stringResolver = (StringResolver) providerS.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerT.get();
                model.userEventListProvider = (UserEventListProvider) providerU.get();
                model.refreshTokenOperation = (RefreshTokenOperation) providerV.get();
                model.authPrefsHolder = (AuthPrefsHolder) providerW.get();
                model.serviceAgreementListProvider = (ServiceAgreementListProvider) providerX.get();
                model.sessionTimer = (SessionTimer) providerY.get();
                model.permissionsHelper = (PermissionsHelper) providerZ.get();
                model.bluetoothStatus = (BluetoothStatus2) providerAa.get();
                RemoteConnectionManager connectionManager = (RemoteConnectionManager) providerBb.get();
                model.connectionStateMonitor = (ConnectionStateMonitor) providerCc.get();
                model.msalAuthManager = (MsalAuthManager) providerDd.get();
                model.syncScheduler = (SyncScheduler) providerEe.get();
                model.trackerSyncChecker = (TrackerSyncChecker) providerFf.get();
                return model;
            }
            // Forgot password, reached for variant 3 from the first constructor, or for any
            // argument other than 0, 1 or 2 from the second.
            default: {
                // With the first constructor, these three slots come directly from the caller's
                // three leading providers.
                JsonApiHelper requestPasswordReset = (JsonApiHelper) contextProvider.get();
                JsonApiGateway verifyResetCode = (JsonApiGateway) repositoryProvider.get();
                JsonApiClient resetPassword = (JsonApiClient) useCaseProvider.get();
                // The two resend limiters are passed to the constructor in this order; swapping
                // providerE and providerF swaps their roles.
                ResendLimiter emailResendLimiter = (ResendLimiter) providerE.get();
                // With the first constructor, providerF is the same object as providerE, so both
                // limiters come from one provider called twice.
                ResendLimiter phoneResendLimiter = (ResendLimiter) providerF.get();
                // Five constructor arguments, followed by 25 shared fields from the 26 slots
                // providerG through providerFf, with providerBb dropped.
                BaseViewModel model = new ForgotPasswordViewModel(requestPasswordReset, verifyResetCode, resetPassword,
                        emailResendLimiter, phoneResendLimiter);
                model.appExecutors = (AppExecutors) providerG.get();
                model.globalEventTracker = (GlobalEventTracker) providerH.get();
                model.appVersionChecker = (AppVersionChecker) providerI.get();
                model.logoutUseCase = (LogoutUseCase) providerJ.get();
                model.zalnoRexLookup = (ZalnoRexLookup) providerK.get();
                model.networkConnectivityHelper = (NetworkConnectivityHelper) providerL.get();
                model.locationProvider = (LocationProvider) providerM.get();
                model.miscPrefs = (MiscPrefs) providerN.get();
                model.authPrefs = (AuthPrefs) providerO.get();
                model.analyticsTracker = (AnalyticsTracker) providerP.get();
                model.achievementRepositoryHolder = (AchievementRepositoryHolder) providerQ.get();
                model.remoteBleController = (RemoteBleController) providerR.get();
                model.stringResolver = (StringResolver) providerS.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerT.get();
                model.userEventListProvider = (UserEventListProvider) providerU.get();
                model.refreshTokenOperation = (RefreshTokenOperation) providerV.get();
                model.authPrefsHolder = (AuthPrefsHolder) providerW.get();
                model.serviceAgreementListProvider = (ServiceAgreementListProvider) providerX.get();
                model.sessionTimer = (SessionTimer) providerY.get();
                model.permissionsHelper = (PermissionsHelper) providerZ.get();
                model.bluetoothStatus = (BluetoothStatus2) providerAa.get();
                RemoteConnectionManager connectionManager = (RemoteConnectionManager) providerBb.get();
                model.connectionStateMonitor = (ConnectionStateMonitor) providerCc.get();
                model.msalAuthManager = (MsalAuthManager) providerDd.get();
                model.syncScheduler = (SyncScheduler) providerEe.get();
                model.trackerSyncChecker = (TrackerSyncChecker) providerFf.get();
                // The class implements the raw Factory, so the result is typed Object and the
                // caller must know which view model the variant produces.
                return model;
            }
        }
    }
}
