/*
 * Shows the Epworth Sleepiness Scale survey screen, with ESSSurveyViewModel as its view model.
 * Once content is bound it sets up the toolbar without a title or up arrow and clears notification
 * 639. It also fixes the font scale, applies the ESS heading styles, and passes back presses to
 * the view model.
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

class ESSSurveyActivity : SurveyActivity() {
    companion object {
        const val placeholder = 0
    }

    override val viewModelClass: KClass<out BaseViewModel> get() = ESSSurveyViewModel::class

    override fun onContentBound() {
        setSupportActionBar(getBinding<DetailsScreenBinding>().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Clearing this notification on each bind means it is gone by the time the survey is
        // visible.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(639)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFontScale(1.0f)
        getBinding<DetailsScreenBinding>().titleText.setTextAppearance(R.style.TextAppearance_Inspire_Heading3Ess)
        getBinding<DetailsScreenBinding>().actionButton.setTextAppearance(R.style.TextAppearance_Inspire_Heading3NormalEss)
    }

    /**
     * The base back handling is never called, so the activity does not close on its own; the view
     * model decides what a back press does.
     */
    override fun onBackPressed() {
        getViewModel<ESSSurveyViewModel>().onBackPressed()
    }
}
