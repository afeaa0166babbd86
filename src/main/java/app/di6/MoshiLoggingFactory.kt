/*
 * Supplies two objects, chosen by caseId. 0 gives an HttpLoggingInterceptor that logs nothing. Any
 * other value gives a Moshi instance with reflection-based Kotlin support, custom date, time and
 * collection adapters, shared default instances and one adapter registration per listed enum type.
 * An enum that needs one of these mappings in JSON must get its own registration line in the
 * builder block.
 */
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

class MoshiLoggingFactory(
  @JvmField val module: NetworkModule,
  @JvmField val caseId: Int,
) : Factory<Any> {
  override fun get(): Any {
    when (caseId) {
      0 -> {
        val result = HttpLoggingInterceptor()
        result.apply {
          // Level NONE makes the interceptor pass calls through without writing log lines, so any
          // client built with this instance stays silent unless its level is changed later.
          level = HttpLoggingInterceptor.Level.NONE
        }
        // checkNotNullFromProvides throws a NullPointerException for a null result; a constructor
        // call cannot return null, so this check passes here.
        return Preconditions.checkNotNullFromProvides(result)
      }
      else -> {
        // Moshi consults the registered factories and adapters in the order they were added, ahead
        // of its built-in adapters, and uses the first one that returns an adapter for a type. The
        // position of each registration below therefore decides which one wins when two could
        // handle the same type.
        val result = Moshi.Builder()
        result.apply {
          // Because this factory is asked first, a Kotlin class it can serve is handled by
          // reflection even if a later registration also targets that class.
          add(KotlinJsonAdapterFactory())
          add(DateTimeAdapter())
          add(LocalTimeAdapter())
          add(DateAdapter())
          add(CollectionsAdapter())
          add(DefaultInstances.defaults)
          addIntegerEnumAdapter(IconType::class)
          addIntegerEnumAdapter(ScreenId::class, ScreenId.Unsupported)
          // The string variant maps MediaType's string values to constants, with Unknown as the
          // fallback.
          addEnumAdapter(MediaType::class, MediaType.Unknown)
          addIntegerEnumAdapter(ContentEncoding::class)
          addIntegerEnumAdapter(Gender::class)
          addIntegerEnumAdapter(InspireIntent::class)
          addIntegerEnumAdapter(UnitSystem::class)
          addIntegerEnumAdapter(SurveyType2::class)
          // GrantType uses the string mapping without a fallback value.
          addEnumAdapter(GrantType::class)
          addIntegerEnumAdapter(QuestionType::class)
          addIntegerEnumAdapter(QuestionStage::class)
          addIntegerEnumAdapter(SurveyType::class)
          addIntegerEnumAdapter(RequestStatus::class, RequestStatus.Unknown)
          addIntegerEnumAdapter(InitiationSource::class)
          addIntegerEnumAdapter(UserEventType::class)
          addIntegerEnumAdapter(SleepState::class, SleepState.Unknown)
          addIntegerEnumAdapter(TierType::class, TierType.Unknown)
          addIntegerEnumAdapter(RequirementType::class, RequirementType.Unknown)
          // BackgroundState passes INITIAL as its second argument. It is the only integer
          // registration here whose second argument is neither Unknown nor Unsupported.
          addIntegerEnumAdapter(BackgroundState::class, BackgroundState.INITIAL)
          addIntegerEnumAdapter(SupportedLanguage::class, SupportedLanguage.Unknown)
          addIntegerEnumAdapter(
              ServiceAgreementType::class,
              ServiceAgreementType.Unknown,
          )
          addIntegerEnumAdapter(
              ServiceAgreementEncodingType::class,
              ServiceAgreementEncodingType.Unknown,
          )
          addIntegerEnumAdapter(PersonalBestType::class, PersonalBestType.Unknown)
          addIntegerEnumAdapter(AchievementType::class, AchievementType.Unknown)
          // Country is mapped from its string codes, falling back to Unknown.
          addEnumAdapter(Country::class, Country.Unknown)
          // The string variant is used for four types here: MediaType, GrantType, Country and
          // CreateNewPatientErrors. Every other enum goes through the integer variant.
          addEnumAdapter(
              CreateNewPatientErrors::class,
              CreateNewPatientErrors.Unknown,
          )
          addIntegerEnumAdapter(ActiveIpgRemoteType::class)
          addIntegerEnumAdapter(GenderIdentity::class)
          addIntegerEnumAdapter(Race::class)
          addIntegerEnumAdapter(Ethnicity::class)
          addIntegerEnumAdapter(LocalNotificationType::class)
          addIntegerEnumAdapter(HealthTrackerType::class)
          addIntegerEnumAdapter(CyrorenSleepSummaryResponse.SleepSummaryLevelEnum::class)
          addIntegerEnumAdapter(OnboardingStep::class)
          addIntegerEnumAdapter(SleepEvent::class)
          addIntegerEnumAdapter(SleepPhase::class)
          addIntegerEnumAdapter(DeviceVendor::class)
          addIntegerEnumAdapter(SelsaViaStatus::class)
          addIntegerEnumAdapter(CyrorenColorEnum::class)
        }
        // Moshi caches the adapters it creates, so reusing the returned instance avoids creating
        // them again, while each get() call here builds a fresh one.
        return Preconditions.checkNotNullFromProvides(result.build())
      }
    }
  }
}
