package app.clinician.connection;

import app.account.coroutine.CoroutineScopeProvider;
import app.account.coroutine.IndexedProviderFactory;
import app.binding.component.AnalyticsTracker;
import app.analytics.AnalyticsTrackerProvider;
import app.bluetooth.BluetoothStateProvider;
import app.clinician3.ClinicPracticeSettingsFetcher;
import app.clinician3.ClinicPracticesFetcher;
import app.clinician.domain.ClinicianProviders;
import app.clinician.domain.ClinicianRepository;
import app.clinician.domain.ClinicianSettings;
import app.clinician.domain.ConnectClinicianUseCase;
import app.inject.ZalnoRexRepository;
import app.core.AppEventBus;
import app.core.ErrorHandler;
import app.core.NavigationManager;
import app.core.SessionManager;
import app.core.TokenManager;
import app.core.UserStateHolder;
import app.device.DeviceInfoProvider;
import app.device.DeviceRepository;
import app.device.DeviceSyncManager;
import app.di.InstanceFactory;
import app.di.SingletonFactory;
import app.executors.AppExecutors;
import app.inject.InstanceProvider;
import app.location.LocationProviderFactory;
import app.logging.AppLogger;
import app.logging.LogWriter;
import app.modules.ModuleProvider;
import app.network.NetworkMonitor;
import app.otp.OtpRetriever;
import app.password.RequestPasswordResetUseCase;
import app.password.ResetPasswordUseCase;
import app.password.VerifyResetCodeUseCase;
import app.permissions.LocationStatusChecker;
import app.ui.PermissionsHelper;
import app.phone.SendVerificationCodeUseCase;
import app.phone.VerifyPhoneCodeUseCase;
import app.prefs.AppPreferences;
import app.profile.CreateProfileUseCase;
import app.profile.ProfileFieldsValidator;
import app.profile.ProfileRepository;
import app.serviceagreement.ServiceAgreementRepository;
import app.signup.validation.FetchFieldValidationConfigurationAction;
import app.signup.validation.FieldValidationAction;
import app.signup.validation.ResendLimiter;
import app.signup.validation.SignUpErrorMapper;
import app.signup.validation.ValidateServiceAgreementsLocalAction;
import app.signup.validation.ValidateSignUpAction;
import app.ui.StringResolver;
import app.sync.scheduling.SyncScheduler;
import app.time.TimeProvider;
import app.timer.SessionTimer;
import app.ui.ResourceProviderFactory;
import app.user.UserRepository;
import app.sync2.AppVersionChecker;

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
     * Picks the view model that get() builds: 0 clinician connection, 1 create account, 2 phone
     * authentication, anything else forgot password.
     */
    public final int variant;
    public final Provider<?> contextProvider;
    public final Provider<?> repositoryProvider;
    public final Provider<?> useCaseProvider;
    public final Provider<?> providerE;
    public final Provider<?> providerF;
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
    public final Provider<?> providerZ;
    public final Provider<?> providerAa;
    public final Provider<?> providerBb;
    public final Provider<?> providerCc;
    public final Provider<?> providerDd;
    public final Provider<?> providerEe;
    public final Provider<?> providerFf;

    /**
     * Always sets variant 3, so get() falls to its default branch and builds the forgot-password
     * view model.
     */
    public FeatureViewModelFactory(Provider<?> contextProvider, Provider<?> repositoryProvider, Provider<?> useCaseProvider,
            Provider<?> providerG, Provider<?> providerH, Provider<?> providerI, AnalyticsTrackerProvider providerJ,
            SingletonFactory providerK, Provider<?> providerL, Provider<?> providerM, Provider<?> providerN,
            Provider<?> providerO, Provider<?> providerP, ModuleProvider providerQ, Provider<?> providerR,
            Provider<?> providerS, CoroutineScopeProvider providerT, BluetoothStateProvider providerU,
            LocationProviderFactory providerV, ResourceProviderFactory providerW, InstanceFactory providerX,
            Provider<?> providerY, Provider<?> providerZ, Provider<?> providerAa, Provider<?> providerBb,
            Provider<?> providerCc, Provider<?> providerDd, Provider<?> providerEe, InstanceFactory providerFf) {
        // The forgot-password branch reads providerE and providerF as two FieldValidationAction
        // values.
        variant = 3;
        // The same static provider fills both providerE and providerF, so both validation
        // arguments come from one source and the providerE and providerF parameters go unused.
        IndexedProviderFactory fieldValidation = SignUpErrorMapper.fieldValidationProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        providerE = fieldValidation;
        // This must follow the providerE assignment; before it, providerE is still unset.
        providerF = providerE;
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
    }

    /**
     * The variant argument chooses how the two leading providers are shifted into the field slots.
     * Variant 2 adds a fixed validation provider after them; every other value puts a fixed
     * sign-up provider before them.
     */
    public FeatureViewModelFactory(Provider<?> firstProvider, Provider<?> secondProvider, Provider<?> providerE,
            Provider<?> providerF, Provider<?> providerG, Provider<?> providerH, Provider<?> providerI,
            AnalyticsTrackerProvider providerJ, SingletonFactory providerK, Provider<?> providerL, Provider<?> providerM,
            Provider<?> providerN, Provider<?> providerO, Provider<?> providerP, ModuleProvider providerQ,
            Provider<?> providerR, Provider<?> providerS, CoroutineScopeProvider providerT,
            BluetoothStateProvider providerU, LocationProviderFactory providerV, ResourceProviderFactory providerW,
            InstanceFactory providerX, Provider<?> providerY, Provider<?> providerZ, Provider<?> providerAa,
            Provider<?> providerBb, Provider<?> providerCc, Provider<?> providerDd, Provider<?> providerEe,
            InstanceFactory providerFf, int variantArg) {
        variant = variantArg;
        switch (variantArg) {
            case 2: {
                // For phone authentication, get() reads the third constructor argument, a
                // FieldValidationAction, from useCaseProvider, so the static provider takes that
                // slot.
                IndexedProviderFactory fieldValidation = SignUpErrorMapper.fieldValidationProvider;
                contextProvider = firstProvider;
                repositoryProvider = secondProvider;
                useCaseProvider = fieldValidation;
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
            // Any variant other than 2 ends here, including 1 and 0. A value of 0 passed through
            // this constructor makes get() cast the sign-up provider's result to
            // ClinicPracticesFetcher, so use the third constructor for variant 0.
            default: {
                // For create account, contextProvider supplies ValidateSignUpAction, so the static
                // sign-up provider takes the first slot and the caller's providers move one place
                // along.
                IndexedProviderFactory signUpValidation = SignUpErrorMapper.signUpValidationProvider;
                contextProvider = signUpValidation;
                repositoryProvider = firstProvider;
                useCaseProvider = secondProvider;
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
     * providerFf holds ClinicianSettings.
     */
    public FeatureViewModelFactory(Provider<?> repositoryProvider, Provider<?> useCaseProvider, Provider<?> providerE,
            Provider<?> providerF, Provider<?> providerG, AnalyticsTrackerProvider providerH, SingletonFactory providerI,
            Provider<?> providerJ, Provider<?> providerK, Provider<?> providerL, Provider<?> providerM,
            Provider<?> providerN, ModuleProvider providerO, Provider<?> providerP, Provider<?> providerQ,
            CoroutineScopeProvider providerR, BluetoothStateProvider providerS, LocationProviderFactory providerT,
            ResourceProviderFactory providerU, InstanceFactory providerV, Provider<?> providerW, Provider<?> providerX,
            Provider<?> providerY, Provider<?> providerZ, Provider<?> providerAa, Provider<?> providerBb,
            Provider<?> providerCc, InstanceFactory providerDd, Provider<?> providerEe, Provider<?> providerFf) {
        variant = 0;
        // Supplies the ClinicPracticesFetcher that get() reads from contextProvider first.
        InstanceProvider practicesFetcher = ClinicianProviders.practicesFetcherProvider;
        contextProvider = practicesFetcher;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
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
    }

    /**
     * Builds a new view model on each call. The first five slots hold the constructor arguments
     * for the chosen variant, and the later slots hold the shared base fields in a fixed order.
     * Each slot is cast without any check, so a provider in the wrong position fails with
     * ClassCastException only here.
     */
    @Override
    public Object get() {
        switch (variant) {
            // Only three constructor arguments here, so the base fields start at providerE, two
            // slots earlier than in the other branches. This offset leaves providerEe and
            // providerFf for the two clinician-only fields.
            case 0: {
                ClinicPracticesFetcher practicesFetcher = (ClinicPracticesFetcher) contextProvider.get();
                ClinicPracticeSettingsFetcher settingsFetcher = (ClinicPracticeSettingsFetcher) repositoryProvider.get();
                ConnectClinicianUseCase connectClinician = (ConnectClinicianUseCase) useCaseProvider.get();
                ClinicianConnectionViewModel model =
                        new ClinicianConnectionViewModel(practicesFetcher, settingsFetcher, connectClinician);
                // These field assignments run after construction, so the model's constructor
                // cannot use them.
                model.eventBus = (AppEventBus) providerE.get();
                model.deviceRepository = (DeviceRepository) providerF.get();
                model.deviceInfoProvider = (DeviceInfoProvider) providerG.get();
                model.analyticsTracker = (AnalyticsTracker) providerH.get();
                model.networkMonitor = (NetworkMonitor) providerI.get();
                model.navigationManager = (NavigationManager) providerJ.get();
                model.sessionManager = (SessionManager) providerK.get();
                model.permissionsHelper = (PermissionsHelper) providerL.get();
                model.locationStatusChecker = (LocationStatusChecker) providerM.get();
                model.stringResolver = (StringResolver) providerN.get();
                model.appPreferences = (AppPreferences) providerO.get();
                model.logger = (AppLogger) providerP.get();
                model.userStateHolder = (UserStateHolder) providerQ.get();
                model.syncScheduler = (SyncScheduler) providerR.get();
                model.deviceSyncManager = (DeviceSyncManager) providerS.get();
                model.userRepository = (UserRepository) providerT.get();
                model.timeProvider = (TimeProvider) providerU.get();
                model.profileRepository = (ProfileRepository) providerV.get();
                model.appVersionChecker = (AppVersionChecker) providerW.get();
                model.tokenManager = (TokenManager) providerX.get();
                model.errorHandler = (ErrorHandler) providerY.get();
                // The LogWriter is fetched but never stored, so its provider still runs on every
                // call.
                LogWriter logWriter = (LogWriter) providerZ.get();
                model.sessionTimer = (SessionTimer) providerAa.get();
                model.appExecutors = (AppExecutors) providerBb.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerCc.get();
                model.serviceAgreementRepository = (ServiceAgreementRepository) providerDd.get();
                model.clinicianRepository = (ClinicianRepository) providerEe.get();
                model.clinicianSettings = (ClinicianSettings) providerFf.get();
                return model;
            }
            // No constructor here sets variant 1 directly; it arrives only through the variant
            // argument of the second constructor.
            case 1: {
                ValidateSignUpAction validateSignUp = (ValidateSignUpAction) contextProvider.get();
                ValidateServiceAgreementsLocalAction validateAgreements =
                        (ValidateServiceAgreementsLocalAction) repositoryProvider.get();
                CreateProfileUseCase createProfile = (CreateProfileUseCase) useCaseProvider.get();
                ProfileFieldsValidator profileFieldsValidator = (ProfileFieldsValidator) providerE.get();
                FetchFieldValidationConfigurationAction fetchValidationConfiguration =
                        (FetchFieldValidationConfigurationAction) providerF.get();
                BaseViewModel model = new CreateAnAccountViewModel(validateSignUp, validateAgreements, createProfile,
                        profileFieldsValidator, fetchValidationConfiguration);
                model.eventBus = (AppEventBus) providerG.get();
                model.deviceRepository = (DeviceRepository) providerH.get();
                model.deviceInfoProvider = (DeviceInfoProvider) providerI.get();
                model.analyticsTracker = (AnalyticsTracker) providerJ.get();
                model.networkMonitor = (NetworkMonitor) providerK.get();
                model.navigationManager = (NavigationManager) providerL.get();
                model.sessionManager = (SessionManager) providerM.get();
                model.permissionsHelper = (PermissionsHelper) providerN.get();
                model.locationStatusChecker = (LocationStatusChecker) providerO.get();
                model.stringResolver = (StringResolver) providerP.get();
                model.appPreferences = (AppPreferences) providerQ.get();
                model.logger = (AppLogger) providerR.get();
                model.userStateHolder = (UserStateHolder) providerS.get();
                model.syncScheduler = (SyncScheduler) providerT.get();
                model.deviceSyncManager = (DeviceSyncManager) providerU.get();
                model.userRepository = (UserRepository) providerV.get();
                model.timeProvider = (TimeProvider) providerW.get();
                model.profileRepository = (ProfileRepository) providerX.get();
                model.appVersionChecker = (AppVersionChecker) providerY.get();
                model.tokenManager = (TokenManager) providerZ.get();
                model.errorHandler = (ErrorHandler) providerAa.get();
                LogWriter logWriter = (LogWriter) providerBb.get();
                model.sessionTimer = (SessionTimer) providerCc.get();
                model.appExecutors = (AppExecutors) providerDd.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerEe.get();
                model.serviceAgreementRepository = (ServiceAgreementRepository) providerFf.get();
                return model;
            }
            // The base fields start at providerG in this branch and the two after it, the same
            // layout as in the create-account branch.
            case 2: {
                SendVerificationCodeUseCase sendVerificationCode = (SendVerificationCodeUseCase) contextProvider.get();
                VerifyPhoneCodeUseCase verifyPhoneCode = (VerifyPhoneCodeUseCase) repositoryProvider.get();
                FieldValidationAction fieldValidation = (FieldValidationAction) useCaseProvider.get();
                ResendLimiter resendLimiter = (ResendLimiter) providerE.get();
                OtpRetriever otpRetriever = (OtpRetriever) providerF.get();
                BaseViewModel model = new PhoneAuthenticationViewModel(sendVerificationCode, verifyPhoneCode,
                        fieldValidation, resendLimiter, otpRetriever);
                model.eventBus = (AppEventBus) providerG.get();
                model.deviceRepository = (DeviceRepository) providerH.get();
                model.deviceInfoProvider = (DeviceInfoProvider) providerI.get();
                model.analyticsTracker = (AnalyticsTracker) providerJ.get();
                model.networkMonitor = (NetworkMonitor) providerK.get();
                model.navigationManager = (NavigationManager) providerL.get();
                model.sessionManager = (SessionManager) providerM.get();
                model.permissionsHelper = (PermissionsHelper) providerN.get();
                model.locationStatusChecker = (LocationStatusChecker) providerO.get();
                model.stringResolver = (StringResolver) providerP.get();
                model.appPreferences = (AppPreferences) providerQ.get();
                model.logger = (AppLogger) providerR.get();
                model.userStateHolder = (UserStateHolder) providerS.get();
                model.syncScheduler = (SyncScheduler) providerT.get();
                model.deviceSyncManager = (DeviceSyncManager) providerU.get();
                model.userRepository = (UserRepository) providerV.get();
                model.timeProvider = (TimeProvider) providerW.get();
                model.profileRepository = (ProfileRepository) providerX.get();
                model.appVersionChecker = (AppVersionChecker) providerY.get();
                model.tokenManager = (TokenManager) providerZ.get();
                model.errorHandler = (ErrorHandler) providerAa.get();
                LogWriter logWriter = (LogWriter) providerBb.get();
                model.sessionTimer = (SessionTimer) providerCc.get();
                model.appExecutors = (AppExecutors) providerDd.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerEe.get();
                model.serviceAgreementRepository = (ServiceAgreementRepository) providerFf.get();
                return model;
            }
            // Reached for variant 3 and any other value not matched above, so an unexpected
            // variant silently builds this view model.
            default: {
                RequestPasswordResetUseCase requestPasswordReset = (RequestPasswordResetUseCase) contextProvider.get();
                VerifyResetCodeUseCase verifyResetCode = (VerifyResetCodeUseCase) repositoryProvider.get();
                ResetPasswordUseCase resetPassword = (ResetPasswordUseCase) useCaseProvider.get();
                // The two validation actions are passed to the constructor in this order; swapping
                // providerE and providerF swaps their roles.
                FieldValidationAction firstFieldValidation = (FieldValidationAction) providerE.get();
                FieldValidationAction secondFieldValidation = (FieldValidationAction) providerF.get();
                BaseViewModel model = new ForgotPasswordViewModel(requestPasswordReset, verifyResetCode, resetPassword,
                        firstFieldValidation, secondFieldValidation);
                model.eventBus = (AppEventBus) providerG.get();
                model.deviceRepository = (DeviceRepository) providerH.get();
                model.deviceInfoProvider = (DeviceInfoProvider) providerI.get();
                model.analyticsTracker = (AnalyticsTracker) providerJ.get();
                model.networkMonitor = (NetworkMonitor) providerK.get();
                model.navigationManager = (NavigationManager) providerL.get();
                model.sessionManager = (SessionManager) providerM.get();
                model.permissionsHelper = (PermissionsHelper) providerN.get();
                model.locationStatusChecker = (LocationStatusChecker) providerO.get();
                model.stringResolver = (StringResolver) providerP.get();
                model.appPreferences = (AppPreferences) providerQ.get();
                model.logger = (AppLogger) providerR.get();
                model.userStateHolder = (UserStateHolder) providerS.get();
                model.syncScheduler = (SyncScheduler) providerT.get();
                model.deviceSyncManager = (DeviceSyncManager) providerU.get();
                model.userRepository = (UserRepository) providerV.get();
                model.timeProvider = (TimeProvider) providerW.get();
                model.profileRepository = (ProfileRepository) providerX.get();
                model.appVersionChecker = (AppVersionChecker) providerY.get();
                model.tokenManager = (TokenManager) providerZ.get();
                model.errorHandler = (ErrorHandler) providerAa.get();
                // Fetched only for the side effect of the call; the value is discarded.
                LogWriter logWriter = (LogWriter) providerBb.get();
                model.sessionTimer = (SessionTimer) providerCc.get();
                model.appExecutors = (AppExecutors) providerDd.get();
                model.zalnoRexRepository = (ZalnoRexRepository) providerEe.get();
                model.serviceAgreementRepository = (ServiceAgreementRepository) providerFf.get();
                return model;
            }
        }
    }
}
