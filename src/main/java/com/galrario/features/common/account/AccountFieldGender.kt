/*
 * Shows a three-option gender choice from a bound layout and keeps the stored Gender in step with
 * the checked option. At construction it inflates the layout, attaches a GenderClickListener with
 * an index to each option, and applies the starting value through setGenderValue. setGenderValue
 * maps Male, Unknown and Female onto the first, second and third options.
 */
package com.galrario.features.common.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.ActionCallback
import app.databinding.RadioGroupBinding
import androidx.databinding.DataBindingUtil
import app.epoxy.StyleAttributeIds
import app.profile2.Gender
import account.input.GenderClickListener
import com.galrario.R
import timber.log.Timber

class AccountFieldGender @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    lateinit var binding: RadioGroupBinding

    var onProfileFieldClickListener: ActionCallback? = null

    /**
     * Starts as NotSelected, which setGenderValue only logs, so at first no option gets checked.
     */
    var gender : Gender? = Gender.NotSelected

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.account_field_gender, this, true)

        val array = context.obtainStyledAttributes(attrs, StyleAttributeIds.attrIdsGroupA, 0, 0)
        array.getBoolean(3, false)
        array.getBoolean(2, false)
        array.recycle()

        bindClickListeners()
        gender?.let { setGenderValue(it) }

        bindClickListeners()
    }

    fun bindClickListeners(){
        // Each option gets the index whose listener checks it: 2 (male) the first, 1 (unknown) the
        // second, 0 (female) the third, as setGenderValue checks them.
        binding.secondOption.setOnClickListener(GenderClickListener(this, 1))
        binding.firstOption.setOnClickListener(GenderClickListener(this, 2))
        binding.thirdOption.setOnClickListener(GenderClickListener(this, 0))
    }

    /**
     * Stores the value before checking an option; null and NotSelected are stored but check
     * nothing.
     */
    fun setGenderValue(gender: Gender?) {
        this.gender = gender
        when (gender) {
            Gender.Male -> {
                binding.firstOption.isChecked = true
            }
            Gender.Female -> {
                binding.thirdOption.isChecked = true
            }
            Gender.Unknown -> {
                binding.secondOption.isChecked = true
            }
            Gender.NotSelected -> Timber.d("this option cannot be selected because it is only used as initial value")
            else -> {
                // Nothing to do if set to none
            }
        }
    }

    fun setRequired(required: Boolean) {

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
