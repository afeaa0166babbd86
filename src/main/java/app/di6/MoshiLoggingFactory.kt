package app.di6

import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.data.remote.models.achievement.BackgroundState
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.achievement.RequirementType
import com.galrario.data.remote.models.achievement.TierType
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.data.remote.models.clinician.CreateNewPatientErrors
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementEncodingType
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.galrario.data.remote.models.serviceAgreements.SupportedLanguage
import com.galrario.data.remote.models.sleep.LocalNotificationType
import com.galrario.data.remote.models.sleep.CyrorenColorEnum
import com.galrario.data.remote.models.sleep.SelsaViaStatus
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.data.remote.models.user.event.UserEventType
import com.galrario.data.remote.services.adapters.CollectionsAdapter
import com.galrario.data.remote.services.adapters.DateAdapter
import com.galrario.data.remote.services.adapters.DateTimeAdapter
import com.galrario.data.remote.services.adapters.LocalTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.logging.HttpLoggingInterceptor
import app.util.addEnumAdapter
import app.util.addIntegerEnumAdapter
import app.shared.DefaultInstances
import app.chart.ScreenId
import app.model2.IconType
import app.model2.MediaType
import app.model2.ContentEncoding
import app.profile2.Gender
import app.profile2.UnitSystem
import app.profile2.GenderIdentity
import app.profile2.Race
import app.profile2.Ethnicity
import app.screen.InspireIntent
import app.survey2.SurveyType2
import app.survey2.QuestionType
import app.survey2.QuestionStage
import app.auth2.GrantType
import app.zalnorex.usecase.RequestStatus
import app.zalnorex.usecase.InitiationSource
import app.sleep.SleepState
import app.json.enums.Country
import navigation.OnboardingStep
import app.sleep3.SleepEvent
import app.sleep3.SleepPhase
import sleep.DeviceVendor

/**
 * Dagger factory that serves two bindings chosen by caseId: 0 builds the HTTP logging interceptor,
 * any other value builds the shared Moshi instance.
 */
class MoshiLoggingFactory(
  @JvmField val module: NetworkModule,
  @JvmField val caseId: Int,
) : Factory<Any> {
  override fun get(): Any {
    when (caseId) {
      0 -> {
        val result = HttpLoggingInterceptor()
        result.apply {
          // Level NONE means this interceptor logs no request or response data, even though it is
          // still added to every client.
          level = HttpLoggingInterceptor.Level.NONE
        }
        // Dagger's provides check turns a null result into an immediate failure instead of a null
        // injection.
        return Preconditions.checkNotNullFromProvides(result)
      }
      else -> {
        // Moshi asks factories in the order they were added, so entries here take priority over
        // Moshi's built-in adapters.
        val result = Moshi.Builder()
        result.apply {
          // The reflective Kotlin factory goes first so Kotlin data classes honour constructor
          // defaults and nullability when decoded.
          add(KotlinJsonAdapterFactory())
          add(DateTimeAdapter())
          add(LocalTimeAdapter())
          add(DateAdapter())
          add(CollectionsAdapter())
          // Shared default-instance factory from DefaultInstances; it is registered after the date
          // and collection adapters.
          add(DefaultInstances.JSON_ADAPTER_FACTORY)
          addEnumAdapter(IconType::class)
          // The second argument is the fallback constant used for unrecognised wire values; enums
          // registered without one keep the helper's own handling.
          addEnumAdapter(ScreenId::class, ScreenId.Unsupported)
          // The integer variant maps numeric JSON values to constants, with Unknown as the
          // fallback.
          addIntegerEnumAdapter(MediaType::class, MediaType.Unknown)
          addEnumAdapter(ContentEncoding::class)
          addEnumAdapter(Gender::class)
          addEnumAdapter(InspireIntent::class)
          addEnumAdapter(UnitSystem::class)
          addEnumAdapter(SurveyType2::class)
          // GrantType uses the integer mapping without a fallback value.
          addIntegerEnumAdapter(GrantType::class)
          addEnumAdapter(QuestionType::class)
          addEnumAdapter(QuestionStage::class)
          addEnumAdapter(SurveyType::class)
          addEnumAdapter(RequestStatus::class, RequestStatus.Unknown)
          addEnumAdapter(InitiationSource::class)
          addEnumAdapter(UserEventType::class)
          addEnumAdapter(SleepState::class, SleepState.Unknown)
          addEnumAdapter(TierType::class, TierType.Unknown)
          addEnumAdapter(RequirementType::class, RequirementType.Unknown)
          // BackgroundState falls back to INITIAL rather than an Unknown constant.
          addEnumAdapter(BackgroundState::class, BackgroundState.INITIAL)
          addEnumAdapter(SupportedLanguage::class, SupportedLanguage.Unknown)
          addEnumAdapter(
              ServiceAgreementType::class,
              ServiceAgreementType.Unknown,
          )
          addEnumAdapter(
              ServiceAgreementEncodingType::class,
              ServiceAgreementEncodingType.Unknown,
          )
          addEnumAdapter(PersonalBestType::class, PersonalBestType.Unknown)
          addEnumAdapter(AchievementType::class, AchievementType.Unknown)
          // Country is mapped from integer codes, falling back to Unknown.
          addIntegerEnumAdapter(Country::class, Country.Unknown)
          addIntegerEnumAdapter(
              CreateNewPatientErrors::class,
              CreateNewPatientErrors.Unknown,
          )
          addEnumAdapter(ActiveIpgRemoteType::class)
          addEnumAdapter(GenderIdentity::class)
          addEnumAdapter(Race::class)
          addEnumAdapter(Ethnicity::class)
          addEnumAdapter(LocalNotificationType::class)
          addEnumAdapter(HealthTrackerType::class)
          addEnumAdapter(CyrorenSleepSummaryResponse.SleepSummaryLevelEnum::class)
          addEnumAdapter(OnboardingStep::class)
          addEnumAdapter(SleepEvent::class)
          addEnumAdapter(SleepPhase::class)
          addEnumAdapter(DeviceVendor::class)
          addEnumAdapter(SelsaViaStatus::class)
          addEnumAdapter(CyrorenColorEnum::class)
        }
        // The built Moshi can no longer change, so every adapter must be registered above.
        val result_ = result.build()
        return Preconditions.checkNotNullFromProvides(result_)
      }
    }
  }
}
