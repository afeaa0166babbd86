/*
 * Static binding helpers for survey screens: filling segments of a vector number line, wiring
 * Epoxy choice lists and their layout, loading article HTML into a WebView, and binding checkbox,
 * radio and image choices. Each choice binder draws from the item's selected observable, passes a
 * redraw lambda to ObservableBindings.observe, and routes clicks through MultiClickListener kinds
 * 3 and 4, which hand a SimpleChoiceClick to the CheckboxInteraction.
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.answers.ChoiceType
import app.article4.ArticleView
import app.callbacks2.CheckboxInteraction
import app.factory.AppUtils
import app.ui.item.SurveyChoiceUiItem
import app.util.ObservableBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.devs.vectorchildfinder.VectorChildFinder
import com.galrario.R
import com.galrario.features.common.modelControllers.AnswerChoiceController
import com.galrario.util.SimpleChoiceGridLayout
import timber.log.Timber

object SurveyViewBindings {

        /**
         * Makes the first width paths of the ess_number_line vector opaque, in list order: width 3
         * fills the paths named by ess_path_0 to ess_path_2, width 0 or less fills none, and width
         * 8 or more reaches all eight, ending with ess_path_24.
         */
        @JvmStatic fun setVectorPathsAlpha(view: ImageView, width: Int) {
            val childFinder = VectorChildFinder(view.context, R.drawable.ess_number_line, view)
            val ss = view.context.run {
                listOf(
                    getString(R.string.ess_path_0),
                    getString(R.string.ess_path_1),
                    getString(R.string.ess_path_2),
                    getString(R.string.ess_path_3),
                    getString(R.string.ess_path_4),
                    getString(R.string.ess_path_5),
                    getString(R.string.ess_path_6),
                    getString(R.string.ess_path_24)
                )
            }
            // i is raised before the test, so the loop breaks at the name after the width-th.
            var i = 0
            for (s in ss) {
                i++
                if (i > width) break
                val path = childFinder.findPathByName(s)
                path.fillAlpha = 1f

            }

        }

        /**
         * Each call builds a new AnswerChoiceController, attaches it and hands it the choices; the
         * pool is cleared afterwards so views pooled for earlier data are not reused.
         */
        @JvmStatic fun setupChoiceList(
            rv: EpoxyRecyclerView,
            choiceItems: List<SurveyChoiceUiItem>,
            interaction: ArticleView
        ) {
            val context = rv.context
            val controller = AnswerChoiceController(context, interaction)
            controller.setFilterDuplicates(true)
            controller.setDebugLoggingEnabled(true)
            rv.setController(controller)
            controller.setData(choiceItems, false)
            rv.recycledViewPool.clear()
        }

        @JvmStatic fun setupLayoutManager(
            rv: EpoxyRecyclerView,
            choiceType: ChoiceType,
            singleChoices: Int
        ) {
            rv.setHasFixedSize(true)
            val context = rv.context
            Timber.d("setupLayoutManagerBy > $choiceType")
            // Checkbox and text choices get a vertical list with a clipping parent and no item
            // spacing; image choices get a SimpleChoiceGridLayout with an unclipped parent and no
            // scroll bar; any other type keeps the existing layout manager.
            when (choiceType) {
                ChoiceType.CheckboxChoice, ChoiceType.TextChoice -> {
                    val parent = rv.parent as ViewGroup
                    parent.clipChildren = true
                    rv.setItemSpacingDp(0)
                    rv.layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                    )
                }

                ChoiceType.TextImageChoice -> {
                    val parent = rv.parent as ViewGroup
                    parent.clipChildren = false

                    // 2 or 3 choices give that many columns, 4 give 2 columns, and any other
                    // count, such as 1 or 5, gives one column.
                    val simpleChoiceColumns = when (singleChoices) {
                        2, 3 -> singleChoices
                        4 -> 2
                        else -> 1
                    }
                    rv.layoutManager =
                        SimpleChoiceGridLayout(context, simpleChoiceColumns)
                    rv.isVerticalScrollBarEnabled = false
                }

                else -> {
                }
            }
        }

        /**
         * Enables JavaScript with text zoom fixed at 100 percent. A body containing <div turns on
         * overview mode and wide viewport and gets the title inserted after its first opening div
         * tag; any other body is cleaned and passed with a link to the ess_webview.css stylesheet
         * to AppUtils.concat.
         */
        @JvmStatic fun loadHtmlContent(view: WebView, title: String?, body: String?){
            val isScrollEnabled = (body?.contains("<div") == true)
            view.settings.apply {
                this.javaScriptEnabled = true
                loadWithOverviewMode = isScrollEnabled
                useWideViewPort = isScrollEnabled
                this.textZoom = 100
            }

            // A bare WebViewClient makes link clicks load inside this WebView rather than in
            // another app.
            view.webViewClient = object : WebViewClient() {}
            var articleText = ""

            if (isScrollEnabled) {
                // Adds a centred text-align style to each opening h2 tag; a null title becomes
                // empty.
                val newTitle = title?.replace("<h2>", "<h2 style=\"text-align: center;\"") ?: ""
                // Example: for <div class=a>Hi</div>, endOfDiv is 13, headDiv is <div class=a> and
                // newBody is Hi</div>, so the title sits between them.
                val divRegex = "<div.+?>".toRegex().find(body ?: "")
                val endOfDiv = divRegex?.range?.last?.plus(1)
                // Without a complete opening div tag, articleText stays empty.
                if (endOfDiv != null) {
                    val headDiv = body?.substring(0, endOfDiv) // body head container start tag
                    val newBody = body?.substring(endOfDiv, body.length)
                    articleText = headDiv + newTitle + newBody
                }
        } else articleText = AppUtils.concat(
            (title + body).
                replace("\\n\"", "").
                replace("+", "").
                replace("#FFFFFF", "white"),
            "<link rel='stylesheet' type='text/css' " +
                "href='file:///android_res/raw/ess_webview.css'/>"
        )
        view.setBackgroundColor(Color.TRANSPARENT) // Transparent background (webview)
        view.loadDataWithBaseURL(
            null, articleText, "text/html", "UTF8", null
        )
    }

        /**
         * Checked state comes from selected, with null as unchecked; the CheckBox itself goes as
         * extra so the click can read isChecked.
         */
        @JvmStatic fun bindCheckBox(
            view: CheckBox,
            surveyChoiceEntity: SurveyChoiceUiItem,
            interaction: CheckboxInteraction?
        ) {
            view.text = surveyChoiceEntity.text
            view.isChecked = surveyChoiceEntity.selected.get() ?: false
            updateCheckBoxDrawables(surveyChoiceEntity, view)
            ObservableBindings.observe(surveyChoiceEntity.selected) { updateCheckBoxDrawables(surveyChoiceEntity, view) }
            view.setOnClickListener(
                MultiClickListener(interaction, 3, surveyChoiceEntity, view)
            )
        }

        /**
         * Selected shows the on mark at the end side on a white background; unselected or null
         * shows the off mark on a transparent one.
         */
        fun updateCheckBoxDrawables(item: SurveyChoiceUiItem, view: CheckBox) {
            if (item.selected.get() == true) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(view.context, R.drawable.ef_check_box_on), null
                )
                view.background = ContextCompat.getDrawable(view.context, R.drawable.ef_check_box_on_white)
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(view.context, R.drawable.ef_check_box_off), null
                )
                view.background = ContextCompat.getDrawable(view.context, R.drawable.ef_check_box_off_transparent)
            }
        }

        /**
         * Text is bold by default; TextChoiceHtml items are parsed with Html.fromHtml in compact
         * mode and drawn in the default typeface.
         */
        @JvmStatic fun bindRadioButton(
            view: RadioButton,
            item: SurveyChoiceUiItem,
            interaction: CheckboxInteraction?
        ) {
            view.isChecked = item.selected.get() ?: false
            view.typeface = Typeface.DEFAULT_BOLD
            updateRadioButtonDrawables(item, view)
            Timber.d("Survey choice type: ${item.type}")
            if (item.type == ChoiceType.TextChoiceHtml) {
                view.text = Html.fromHtml(item.text, Html.FROM_HTML_MODE_COMPACT)
                view.typeface = Typeface.DEFAULT
            } else view.text = item.text
            ObservableBindings.observe(item.selected) {
                updateRadioButtonDrawables(item, view)
            }
            view.setOnClickListener(MultiClickListener(interaction, 4, item, view))
        }

        /**
         * Same rule as updateCheckBoxDrawables, with checked and unchecked marks and the same
         * backgrounds.
         */
        fun updateRadioButtonDrawables(item: SurveyChoiceUiItem, view: RadioButton) {
            if (item.selected.get() == true) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(view.context, R.drawable.checked), null
                )
                view.background = ContextCompat.getDrawable(view.context, R.drawable.ef_check_box_on_white)
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(view.context, R.drawable.unchecked), null
                )
                view.background = ContextCompat.getDrawable(view.context, R.drawable.ef_check_box_off_transparent)
            }
        }

        /**
         * Selected image choices show at full opacity with the image visible; others drop to half
         * opacity and hide the image as INVISIBLE, which keeps its layout space.
         */
        @JvmStatic fun updateChoiceDimming(
            item: SurveyChoiceUiItem,
            choiceImage: ImageView?,
            layout: ConstraintLayout
        ) {
            if (item.selected.get() == true) {
                layout.alpha = 1.0f
                choiceImage?.visibility = View.VISIBLE
            } else {
                layout.alpha = 0.5f
                choiceImage?.visibility = View.INVISIBLE
            }
        }

}
