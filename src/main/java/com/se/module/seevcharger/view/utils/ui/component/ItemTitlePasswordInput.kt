/*
 * A reusable form row showing a title, an editable field inside an outlined input box, and an
 * error message below. Its content comes from XML attributes read once at construction or from the
 * public properties, which write straight to the inflated binding and keep no state of their own.
 * Edits reach callers through onTextChangedListener, called on every change with the current text.
 * Input limits (length, allowed characters, ASCII) are added to the field, and nothing here
 * removes them.
 */
package com.se.module.seevcharger.view.utils.ui.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.se.module.seevcharger.R
import com.se.module.seevcharger.databinding.SeevchargerItemTitleAndPasswordInputBinding
import com.se.module.seevcharger.view.utils.addFilter
import com.se.module.seevcharger.view.utils.setAllowedCharacters

class ItemTitlePasswordInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attach set to true adds the layout to this view as soon as the property
     * initialises, so the binding exists before init runs.
     */
    private val binding = SeevchargerItemTitleAndPasswordInputBinding.inflate(LayoutInflater.from(context), this, true)

    var onTextChangedListener: ((String) -> Unit) ?= null

    var title: String?
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    var text: String?
        get() = binding.textValue.text.toString()
        set(value) {
            binding.textValue.setTextIfDifferent(value)
        }

    var hint: String?
        get() = binding.textValue.hint.toString()
        set(value) {
            binding.textValue.hint = value
        }

    fun setSpannableTitle(spannable: Spannable) {
        binding.title.text = spannable
    }

    fun setInputType(inputType: Int) {
        binding.textValue.inputType = inputType
    }

    /**
     * The setter enables or disables both the field and its surrounding box so they stay in step,
     * while the getter reads only the field.
     */
    var isInputEnabled: Boolean
        get() = binding.textValue.isEnabled
        set(value) {
            binding.textValue.isEnabled = value
            binding.textInput.isEnabled = value
        }

    /**
     * true picks the default stroke colour and false the error colour. The message itself is set
     * separately through errorMessageText.
     */
    fun setIsError(isValid: Boolean) {

        binding.textInput.setBoxStrokeColorStateList(resources.getColorStateList(if (isValid) {
            R.color.seevcharger_text_input_box_stroke_default
        } else {
            R.color.seevcharger_text_input_box_stroke_error
        }, null))
    }

    fun setMaxChar(maxChar: Int) {
        // Zero or negative values add no filter, while a value of 20 caps the text at 20
        // characters.
        if (maxChar > 0) {
            binding.textValue.addFilter(InputFilter.LengthFilter(maxChar))
        }
    }

    fun forceAsciiOnly() {
        binding.textValue.apply {
            // OR keeps any IME options already set while asking the keyboard for ASCII, and the
            // regex filter then enforces ASCII in the field itself.
            imeOptions = imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
        }
        setAllowedCharacters(regex = Regex("[\\p{ASCII}]+"))
    }

    fun setAllowedCharacters(regex: Regex) {
        binding.textValue.setAllowedCharacters(regex)
    }

    var errorMessageText: String?
        get() = if (binding.errorMessage.isVisible) binding.errorMessage.text.toString() else null
        set(value) {
            binding.errorMessage.text = value
            // Blank values hide the message, so "  " is stored but not shown, and the getter then
            // returns null instead of the stored text.
            binding.errorMessage.isVisible = !value.isNullOrBlank()
        }

    init {

        binding.textValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is reported as an empty string. Text set from attributes during
                // construction reaches no caller, because the listener field is still null
                // at that point.
                onTextChangedListener?.invoke(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // recycle in finally frees the TypedArray even if a read throws.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemTitleTextInput, defStyleAttr, 0)
        try {

            title = attributes.getString(R.styleable.ItemTitleTextInput_item_title_text_input_title)
            text = attributes.getString(R.styleable.ItemTitleTextInput_item_title_text_input_text)
            hint = attributes.getString(R.styleable.ItemTitleTextInput_item_title_text_input_hint)

            // Input stays enabled unless the attribute says otherwise, and the default maxChar of
            // 0 adds no limit.
            isInputEnabled = attributes.getBoolean(R.styleable.ItemTitleTextInput_item_title_text_input_isEnabled, true)
            setMaxChar(attributes.getInt(R.styleable.ItemTitleTextInput_item_title_text_input_maxChar, 0))
        } finally {
            attributes.recycle()
        }
    }
}
