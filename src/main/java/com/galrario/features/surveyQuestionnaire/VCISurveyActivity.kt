/*
 * Shows the VirtualCheckIn-style survey screen with VCISurveyViewModel as its view model and the
 * questionnaire layout. Once content is bound it sets up the toolbar without a title or up arrow
 * and clears notification 629. On create it applies the standard heading styles. Back presses use
 * the activity's default handling.
 */
package com.galrario.features.surveyQuestionnaire

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.article4.SurveyActivity
import app.databinding.DetailsScreenBinding
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass

class VCISurveyActivity : SurveyActivity() {
    companion object {
        const val placeholder = 0
    }

    override val viewModelClass: KClass<out BaseViewModel>
        get() = VCISurveyViewModel::class

    /**
     * Always returns null.
     */
    fun getTitleText(): String? {
        return null
    }

    override val layoutResId: Int
        get() = R.layout.activity_survey_questionnaire

    override fun onContentBound() {
        setSupportActionBar(getBinding<DetailsScreenBinding>().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Clearing this notification on each bind means it is gone by the time the survey is
        // visible.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(629)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding<DetailsScreenBinding>().titleText.setTextAppearance(R.style.TextAppearance_Inspire_Heading3)
        getBinding<DetailsScreenBinding>().actionButton.setTextAppearance(R.style.TextAppearance_Inspire_Heading3Normal)
    }
}
