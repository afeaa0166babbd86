package com.lanletix.tooltipdialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.lanletix.tooltipdialog.databinding.TooltipDialogBinding

/**
 * [TooltipDialog] serves as a helper class for the generation of application tips within a callable [Dialog].
 */
open class TooltipDialog constructor(
    parentActivity: Activity,
    @StyleRes themeStyleRes: Int = R.style.TooltipDialogTheme,
    cyrorenData: CyrorenData? = null,
    showOverBottomNavigationBar: Boolean = true
) : Dialog(parentActivity, themeStyleRes) {

    var peekThroughView: View? = null
    var peekThroughShape: Shape
    private var peekTroughBorder: Boolean = false
    var peekThroughViewXY: IntArray
    private val bottomNavigationBarSize: Int
    var binding: TooltipDialogBinding
    var tooltipListener: TooltipListener? = null

    var windowHeight: Int = 0
    private var windowWidth: Int = 0
    var statusBarHeight: Int = 0

    /**
     * The arrow width is converted to pixels once at construction.
     */
    private var arrowWidth = ScreenUtils.getPixels(context, DEFAULT_ARROW_WIDTH)

    init {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.tooltip_dialog, null, false)
        peekThroughShape = Shape.RECTANGLE
        peekThroughViewXY = IntArray(2)
        // A height of 56dp is reserved at the bottom when the dialog must not cover the navigation
        // bar. It is 0 otherwise, so windowHeight and the shade bitmaps then span the whole
        // content view.
        bottomNavigationBarSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (showOverBottomNavigationBar) 0f else 56f,
            context.resources.displayMetrics
        ).toInt()

        setContentView(binding.grpContent)

        // The content view's size is read at construction. If the activity has not been laid out
        // yet, this is 0, so the display's size stands in for it and createBitmap in show() gets
        // a real width and height.
        with(parentActivity.window.findViewById<View>(android.R.id.content)!!) {
            windowHeight = (height.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels) - bottomNavigationBarSize
            windowWidth = width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        }
        // This value may be negative when the dialog does not cover the navigation bar. Callers
        // that subtract it must also subtract bottomNavigationBarSize, as pointTo and
        // drawPeekingView do.
        statusBarHeight = ScreenUtils.getStatusBarHeight(context) - bottomNavigationBarSize

        with(window) {
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (showOverBottomNavigationBar) {
                this?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                // In full-screen mode, dismissal happens only through the dialog's own click
                // handlers.
                setCancelable(false)
            } else {
                this?.setLayout(windowWidth, windowHeight)
                this?.setGravity(Gravity.TOP)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                // When not covering the navigation bar, touches outside the dialog window reach
                // the activity, and outside touches cancel the dialog. Dimming is cleared because
                // the drawn bitmap provides the shade.
                this?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                this?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        // Cyroren data swaps the standard dialog body for the Cyroren container. A tap anywhere
        // on the content dismisses it with isFromButton = true, and dismiss() then also reports
        // onTooltipDismiss(false), so the listener hears about the dismissal twice.
        cyrorenData?.let {
            setupFonts()
            setupInspireUseIconTintColor(it.welveTorProgress)


            binding.grpDialog.visibility = View.GONE
            binding.cyrorenContainer.visibility = View.VISIBLE
            binding.inspireUseData.text = it.inspireUse
            binding.sleepTimeData.text = it.sleepTime
            binding.inspireUseTitle.text = it.inspireUseTitle
            binding.sleepTimeTitle.text = it.sleepTimeTitle

            binding.grpContent.setOnClickListener {
                tooltipListener?.onTooltipDismiss(true)
                dismiss()
            }
        } ?: run {
            binding.btnPositive.setOnClickListener {
                tooltipListener?.onPositiveButtonClicked()
                dismiss()
            }
            binding.btnNegative.setOnClickListener {
                tooltipListener?.onNegativeButtonClicked()
                dismiss()
            }
        }
    }

    /**
     * Adjusts the relevant container margin [tv_title] and [tv_content] text dialog contents
     * within the [Dialog].
     */
    open fun adjustContainerMargin(x: Int) = adjustContainerMargin(x, R.dimen.tooltip_dialog_activity_medium_margin)

    /**
     * Adjusts the relevant container margin [tv_title] and [tv_content] text dialog contents
     * within the [Dialog].
     */
    open fun adjustContainerMargin(x: Int, marginRes: Int) {
        var leftMargin = context.resources.getDimensionPixelSize(marginRes)
        var rightMargin = leftMargin

        when {
            // The outer thirds of the window shift the container toward the anchor. For example,
            // with windowWidth 1080, x > 720 drops the right margin to 0 and x < 360 drops the
            // left margin to 0. Between those, both sides keep marginRes.
            x > windowWidth - windowWidth / 3 -> {
                leftMargin = ScreenUtils.getPixels(context, DEFAULT_MARGIN.toFloat())
                rightMargin = ScreenUtils.getPixels(context, 0f)
            }
            x < windowWidth / 3 -> {
                leftMargin = ScreenUtils.getPixels(context, 0f)
                rightMargin = ScreenUtils.getPixels(context, DEFAULT_MARGIN.toFloat())
            }
        }

        binding.container.layoutParams = (binding.container.layoutParams as RelativeLayout.LayoutParams).apply {
            this.leftMargin = leftMargin
            this.rightMargin = rightMargin
        }
    }

    /** Private method for horizontally centering the title, content and buttons within [grpDialog] */
    private fun centerViews() {
        //align tv_title
        binding.tvTitle.apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER

            // Each block clones grpDialog's current constraints, so it keeps the changes applied
            // by the blocks before it.
            ConstraintSet().run {
                clone(binding.grpDialog)
                connect(binding.tvTitle.id, ConstraintSet.START, binding.grpDialog.id, ConstraintSet.START, 0)
                connect(binding.tvTitle.id, ConstraintSet.END, binding.grpDialog.id, ConstraintSet.END, 0)
                applyTo(binding.grpDialog)
            }

        }

        //align tv_content
        binding.tvContent.apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER

            ConstraintSet().run {
                clone(binding.grpDialog)
                connect(binding.tvContent.id, ConstraintSet.START, binding.grpDialog.id, ConstraintSet.START, 0)
                connect(binding.tvContent.id, ConstraintSet.END, binding.grpDialog.id, ConstraintSet.END, 0)
                applyTo(binding.grpDialog)
            }
        }

        // align btn_positive
        binding.btnPositive.apply {
            ConstraintSet().run {
                clone(binding.grpDialog)
                connect(binding.btnPositive.id, ConstraintSet.START, binding.grpDialog.id, ConstraintSet.START, 0)
                connect(binding.btnPositive.id, ConstraintSet.END, binding.grpDialog.id, ConstraintSet.END, 0)
                // The positive button is placed below tvContent, and the negative button below the
                // positive one, with DEFAULT_MARGIN in pixels.
                connect(binding.btnPositive.id, ConstraintSet.TOP, binding.tvContent.id, ConstraintSet.BOTTOM, 0)
                applyTo(binding.grpDialog)
            }
        }

        // align btn_negative
        binding.btnNegative.apply {
            ConstraintSet().run {
                clone(binding.grpDialog)
                connect(binding.btnNegative.id, ConstraintSet.START, binding.grpDialog.id, ConstraintSet.START, 0)
                connect(binding.btnNegative.id, ConstraintSet.END, binding.grpDialog.id, ConstraintSet.END, 0)
                connect(
                    binding.btnNegative.id,
                    ConstraintSet.TOP,
                    binding.btnPositive.id,
                    ConstraintSet.BOTTOM,
                    DEFAULT_MARGIN
                )
                applyTo(binding.grpDialog)
            }
        }
    }

    /** Private method for editing the background canvas of the [GROUP_CONTENT] relative parent container */
    private fun drawShade() {
        val bitmapFull = Bitmap.createBitmap(windowWidth, windowHeight, Bitmap.Config.ARGB_8888)
        val canvasFull = Canvas(bitmapFull)
        canvasFull.drawColor(ContextCompat.getColor(context, R.color.tooltip_background_shade_dark))
        binding.grpContent.background = BitmapDrawable(context.resources, bitmapFull)
    }

    override fun dismiss() {
        // Every dismissal, including after button clicks, notifies the listener with isFromButton
        // = false.
        tooltipListener?.onTooltipDismiss()
        super.dismiss()
    }

    /**
     * Draws a modified [Bitmap] depending on the attached peek through view
     */
    open fun drawPeekingView() {
        // full-screen closed dialog, with peek-tru hole punch
        val bitmapFull = Bitmap.createBitmap(windowWidth, windowHeight, Bitmap.Config.ARGB_8888)

        val canvasFull = Canvas(bitmapFull)
        val paint = Paint()

        // bitmap for eraser
        val eraserBitmap = Bitmap.createBitmap(windowWidth, windowHeight, Bitmap.Config.ARGB_8888)
        val canvasEraser = Canvas(eraserBitmap)

        // bitmap for border erasing
        val borderBitmap = Bitmap.createBitmap(windowWidth, windowHeight, Bitmap.Config.ARGB_8888)
        val canvasBorder = Canvas(borderBitmap)

        // full-screen open dialog, with peek-through hole punch & erasing radius,
        // with optional border around peek-through area
        val offset = statusBarHeight + bottomNavigationBarSize
        peekThroughView?.let { peekView ->
            var xy = IntArray(2)
            // peekThroughViewXY starts as IntArray(2) and pointTo replaces it with a two-element
            // array, so its size is never 0 here. The stored coordinates are always used rather
            // than getLocationOnScreen.
            when (peekThroughViewXY.size) {
                0 -> peekView.getLocationOnScreen(xy)
                else -> xy = peekThroughViewXY
            }

            val eraser = Paint().apply {
                style = Paint.Style.FILL
                color = Color.WHITE
            }

            when (peekThroughShape) {
                Shape.RECTANGLE -> {
                    canvasEraser.drawRect(
                        Rect(
                            xy[0],
                            xy[1] - offset,
                            xy[0] + peekView.measuredWidth,
                            xy[1] + peekView.measuredHeight - offset
                        ),
                        eraser
                    )
                }
                Shape.ROUNDED_RECTANGLE -> {
                    canvasEraser.drawRoundRect(
                        RectF(
                            xy[0].toFloat(),
                            (xy[1] - offset).toFloat(),
                            (xy[0] + peekView.measuredWidth).toFloat(),
                            (xy[1] + peekView.measuredHeight - offset).toFloat()
                        ),
                        DEFAULT_CORNER_RADIUS_WIDTH,
                        DEFAULT_CORNER_RADIUS_WIDTH,
                        eraser
                    )
                }
                Shape.CIRCLE -> {
                    // The radius is half the view's height, so the circle spans the view's height
                    // only. Unlike the rectangles, it uses the laid-out width and height rather
                    // than the measured ones.
                    canvasEraser.drawCircle(
                        (xy[0] + (peekView.width / 2)).toFloat(),
                        (xy[1] + peekView.height / 2 - offset).toFloat(),
                        (peekView.height / 2).toFloat(),
                        eraser
                    )
                }
                else -> { /*do nothing*/
                }
            }

            canvasFull.drawBitmap(eraserBitmap, 0f, 0f, paint)
            // SRC_OUT keeps the shade only where the eraser bitmap already drawn into canvasFull
            // is transparent, so the shape drawn in white becomes a hole in the dark overlay. The
            // eraser must be drawn first with the plain paint; reversing the two drawBitmap calls
            // would leave no hole.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            canvasBorder.drawColor(ContextCompat.getColor(context, R.color.tooltip_background_shade_dark))

            if (peekTroughBorder) {
                val border = Paint().apply {
                    style = Paint.Style.STROKE
                    strokeWidth = DEFAULT_STROKE_WIDTH
                    color = ContextCompat.getColor(context, R.color.tooltip_background_gradient_light)
                }

                when (peekThroughShape) {
                    Shape.RECTANGLE -> {
                        canvasBorder.drawRect(
                            Rect(xy[0], xy[1] - offset, xy[0] + peekView.measuredWidth, xy[1] + peekView.measuredHeight - offset),
                            border
                        )
                    }
                    Shape.ROUNDED_RECTANGLE -> {
                        canvasBorder.drawRoundRect(
                            RectF(
                                xy[0].toFloat(),
                                (xy[1] - offset).toFloat(),
                                (xy[0] + peekView.measuredWidth).toFloat(),
                                (xy[1] + peekView.measuredHeight - offset).toFloat()
                            ),
                            DEFAULT_CORNER_RADIUS_WIDTH,
                            DEFAULT_CORNER_RADIUS_WIDTH,
                            border
                        )
                    }
                    Shape.CIRCLE -> {
                        canvasBorder.drawCircle(
                            (xy[0] + (peekView.width / 2)).toFloat(),
                            (xy[1] + peekView.height / 2 - offset).toFloat(),
                            (peekView.height / 2).toFloat(),
                            border
                        )
                    }
                    else -> { /*do nothing*/
                    }
                }

            }

            // The border bitmap is composited with the SRC_OUT paint, so the shade and any border
            // stroke land only outside the punched shape. The half of the stroke that falls inside
            // the shape is removed by the hole.
            canvasFull.drawBitmap(borderBitmap, 0f, 0f, paint)
        }

        binding.grpContent.background = BitmapDrawable(context.resources, bitmapFull)
    }

    /**
     * Sets the drawable of [ivIcon]; the view is hidden if the drawable cannot be resolved.
     * @param res resource-id representing drawable to be included within [ivIcon]
     */
    fun icon(@DrawableRes res: Int) = apply {
        val drawable = ResourcesCompat.getDrawable(context.resources, res, context.theme)
        with(binding.ivIcon) {
            drawable?.also {
                setImageDrawable(it)
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Sets the drawable of [ivImage]; the view is hidden if the drawable cannot be resolved.
     * @param res resource-id representing drawable to be included within [ivImage]
     */
    fun image(@DrawableRes res: Int) = apply {
        val drawable = ResourcesCompat.getDrawable(context.resources, res, context.theme)
        with(binding.ivImage) {
            drawable?.also {
                setImageDrawable(it)
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Adds a negative button to the tooltip. When clicked, dismisses the alert.
     * @param buttonText string to be included within [BT_NEGATIVE]
     */
    fun negativeButton(buttonText: String) = apply {
        with(binding.btnNegative) {
            when (buttonText.isEmpty()) {
                true -> visibility = View.GONE
                false -> {
                    visibility = View.VISIBLE
                    this.text = buttonText
                    // This replaces all existing paint flags with underline only.
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }
            }
        }
    }

    /**
     * Applies a text appearance to the [BT_NEGATIVE] button.
     * @param textStyleRes style resource-id to be applied
     */
    fun negativeTextAppearance(@StyleRes textStyleRes: Int) = apply {
        binding.btnNegative.setTextAppearance(textStyleRes)
    }

    /**
     * Aligns the arrow view horizontally so that it points at [x].
     */
    fun pointArrowTo(arrow: ImageView, x: Int) {
        (arrow.layoutParams as RelativeLayout.LayoutParams).run {
            when {
                x > windowWidth / 2 -> {
                    // align to right
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    // The margin moves the arrow's centre onto x when aligning from the right. For
                    // example, with windowWidth 1080, x 900 and a 45px arrow, the margin is 1080 -
                    // 900 - 22 = 158.
                    rightMargin = windowWidth - x - arrowWidth / 2
                }
                // Exact centring happens only when x equals windowWidth / 2 under integer
                // division. Any other value falls into the left or right branch.
                x == windowWidth / 2 -> {
                    // align to center
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                else -> {
                    // align to left
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    // Subtracting half the arrow width centres the arrow on x. A value of x below
                    // arrowWidth / 2 gives a negative margin.
                    leftMargin = x - arrowWidth / 2
                }
            }
            arrow.layoutParams = this
        }
        arrow.visibility = View.VISIBLE
    }

    /**
     * Centers the [container] of the tooltip vertically within the window frame; optionally centers its contents.
     */
    fun pointCenter(centered: Boolean = true) = apply {
        binding.container.apply {
            (layoutParams as RelativeLayout.LayoutParams).run {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
        if (centered) centerViews()
    }

    /**
     * Designates a view as the center point of a "peek-through" radius and points the associated arrow at it,
     * or at [viewToPointArrowAt] when given.
     *
     * The peek-through area takes the [Shape] that is specified and highlights a point of
     * interest on the screen.
     *
     */
    fun pointTo(
        x: Int,
        y: Int,
        view: View,
        position: Position = Position.AUTO,
        shape: Shape = Shape.RECTANGLE,
        border: Boolean = false,
        isCyroren: Boolean = false,
        viewToPointArrowAt: View? = null
    ) = apply {
        // account for status bar
        val anchorX = x + (view.width / 2)
        // This takes y back into the same window-relative space as the peek-through hole. It uses
        // the same offset that drawPeekingView subtracts, so the arrow and the hole line up.
        val anchorY = y - statusBarHeight - bottomNavigationBarSize

        peekThroughViewXY = intArrayOf(x, y)
        this.peekThroughView = view
        this.peekThroughShape = shape
        this.peekTroughBorder = border

        // calculate arrow direction
        binding.container.apply {
            val params = (layoutParams as RelativeLayout.LayoutParams)

            var pointingViewSize = view.height
            var pointingHorizontalWidth = view.width

            //Update values if pointing arrow pointing to other view
            viewToPointArrowAt?.let {
                pointingHorizontalWidth = it.width
            }
            adjustContainerMargin(anchorX)

            when {
                // AUTO places the tooltip above the anchor when the anchor lies in the lower half
                // of the window. For example, with windowHeight 2000, an anchorY of 1200 goes
                // above and 800 goes below.
                position == Position.ABOVE || position == Position.ABOVE_BOTTOM || (position == Position.AUTO &&
                        anchorY > windowHeight / 2) -> {
                    // align tooltip; place arrow on bottom
                    if (position == Position.ABOVE_BOTTOM) {
                        // move tooltip to bottom; keep arrow pointing at anchorY
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        // Anchoring to the bottom with this margin puts the container's bottom
                        // edge at anchorY. For example, with windowHeight 2000 and anchorY 1500,
                        // the margin is 500.
                        params.bottomMargin = windowHeight - anchorY
                    } else {
                        // move tooltip halfway towards anchorY
                        binding.container.y = (anchorY / 2).toFloat()
                    }

                    // point tooltip in direction of arrow
                    when {
                        // A negative anchorX leaves the arrow hidden. pointArrowTo is the only
                        // place that makes an arrow visible.
                        anchorX >= 0 -> pointArrowTo(
                            (if (isCyroren) binding.ivBottomArrowCyroren else null) ?: binding.ivBottomArrow,
                            anchorX
                        )
                    }
                }

                else -> {
                    // align tooltip; place arrow on top
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.topMargin = when {
                        // The Cyroren layout adds a further 5px gap below the pointed view.
                        isCyroren -> anchorY + pointingViewSize + 5
                        else -> anchorY + pointingViewSize
                    }

                    var anchorXPointingView = IntArray(2)
                    viewToPointArrowAt?.getLocationOnScreen(anchorXPointingView)

                    // update pointing view position
                    anchorXPointingView[0] = if (isCyroren) anchorXPointingView[0] - pointingHorizontalWidth + 15 else anchorX

                    // point tooltip in direction of arrow
                    when { anchorX >= 0 -> pointArrowTo(binding.ivTopArrow, anchorXPointingView[0]) }
                }

            }

            binding.container.layoutParams = params
        }
    }

    /**
     * Adds a positive/confirmation button to the tooltip. When clicked, dismisses the alert.
     * @param buttonText string to be included within [BT_POSITIVE]
     */
    fun positiveButton(buttonText: String) = apply {
        with(binding.btnPositive) {
            // An empty text hides the button, but a non-empty text never sets it back to visible.
            // The same holds for title and content.
            when (buttonText.isEmpty()) {
                true -> visibility = View.GONE
                false -> Unit
            }
            this.text = buttonText
        }
    }

    /**
     * Applies a text appearance to the [BT_POSITIVE] button.
     * @param textStyleRes style resource-id to be applied
     */
    fun positiveTextAppearance(@StyleRes textStyleRes: Int) = apply {
        binding.btnPositive.setTextAppearance(textStyleRes)
    }

    /**
     * Sets the state of the dot progress bar
     * @param progressBarCount indicates the maximum step that can reached by the progress bar
     * @param progressBarProgress indicates the current step that the progress bar is at
     */
    fun progressBar(progressBarCount: Int, progressBarProgress: Int) = apply {
        with(binding.dotProgressBar) {
            setProgressBar(progressBarCount, progressBarProgress)
        }
    }

    /**
     * Sets the listener notified about button clicks and dismissal of the tooltip.
     */
    fun setToolTipListener(listener: TooltipListener) = apply {
        this.tooltipListener = listener
    }

    /**
     * Displays the dialog to the user.
     */
    override fun show() {
        // The background is rendered just before showing, so pointTo must be called before show()
        // for the hole to appear. Each call allocates full-window bitmaps.
        if (peekThroughView != null) drawPeekingView() else drawShade()
        super.show()
    }

    /**
     * Adds a title to the tooltip.
     * @param title string to be included within [tv_title]
     */
    fun title(title: String) = apply {
        with(binding.tvTitle) {
            if (title.isEmpty()) {
                visibility = View.GONE
            }
            this.text = title
        }
    }

    /**
     * Applies a text appearance to the [tv_title] view.
     * @param textStyleRes style resource-id to be applied
     */
    fun titleTextAppearance(@StyleRes textStyleRes: Int) = apply {
        binding.tvTitle.setTextAppearance(textStyleRes)
    }

    /**
     * Adds content text to the tooltip.
     * @param content string to be included within [tv_content]
     */
    fun content(content: String) = apply {
        with(binding.tvContent) {
            if (content.isEmpty()) {
                visibility = View.GONE
            }
            this.text = content
        }
    }

    /**
     * Applies a text appearance to the [tv_content] view.
     * @param textStyleRes style resource-id to be applied
     */
    fun contentTextAppearance(@StyleRes textStyleRes: Int) = apply {
        binding.tvContent.setTextAppearance(textStyleRes)
    }

    private fun setupFonts() {
        val fontGraphikSemibold = ResourcesCompat.getFont(context, R.font.graphik_semibold)

        binding.inspireUseData.typeface = fontGraphikSemibold
        binding.sleepTimeData.typeface = fontGraphikSemibold

        val fontGraphikRegular = ResourcesCompat.getFont(context, R.font.graphik_regular)

        binding.inspireUseTitle.typeface = fontGraphikRegular
        binding.sleepTimeTitle.typeface = fontGraphikRegular
    }

    private fun setupInspireUseIconTintColor(sleepProgress: Int) {
        val imageIconRes =
            if (sleepProgress <= 33) R.drawable.inspire_use_pay_attention_circle
            else if (sleepProgress <= 66) R.drawable.inspire_use_good_circle
            else R.drawable.inspire_use_great_circle

        binding.inspireUseIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                imageIconRes,
                null
            )
        )
    }

    /** The list of allowable [Shape] parameter(s) which may be specified during tooltip configuration (see pointTo) */
    enum class Shape {
        RECTANGLE, CIRCLE, ROUNDED_RECTANGLE, NONE
    }
    /** The list of allowable [Position] parameter(s) which may be specified during tooltip configuration (see pointTo) */
    enum class Position {
        AUTO, ABOVE, ABOVE_BOTTOM, BELOW
    }

    interface TooltipListener {
        fun onNegativeButtonClicked() {}
        fun onPositiveButtonClicked() {}
        fun onTooltipDismiss(isFromButton: Boolean = false) {}
    }

    companion object {

        /** The default corner radius of the rounded peek-through area */
        const val DEFAULT_CORNER_RADIUS_WIDTH = 30f
        /** The default stroke size used for border drawing */
        const val DEFAULT_STROKE_WIDTH = 5f
        /** The width of the pointing arrow, in dp */
        const val DEFAULT_ARROW_WIDTH = 15f
        /** The spacing used for container margins and between the buttons */
        const val DEFAULT_MARGIN = 30
    }
}
