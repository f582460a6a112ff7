/*
 * Stand-in for the AutoLinkTextView library (not served by any registry): a TextView that finds the
 * URLs (Patterns.WEB_URL) in the text it is given once a mode is added, shows the URL processor's
 * title in place of each, gives it the added spans and the URL mode colour, and reports a tap on
 * it to the click listener.
 */
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.TextView

class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    // Nullable: TextView's constructor calls setText before these are initialised.
    private var modes: MutableSet<Mode>? = null
    private var spans: MutableMap<Mode, Array<out CharacterStyle>>? = null
    private var urlProcessor: ((String) -> String)? = null
    private var onAutoLinkClick: ((AutoLinkItem) -> Unit)? = null

    var urlModeColor: Int = Color.BLUE

    fun addAutoLinkMode(vararg modes: Mode) {
        this.modes = (this.modes ?: mutableSetOf()).apply { addAll(modes) }
    }

    fun attachUrlProcessor(processor: (String) -> String) {
        urlProcessor = processor
    }

    fun addSpan(mode: Mode, vararg spans: CharacterStyle) {
        this.spans = (this.spans ?: mutableMapOf()).apply { put(mode, spans) }
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        onAutoLinkClick = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null || modes?.contains(MODE_URL) != true) {
            super.setText(text, type)
            return
        }
        val linked = SpannableStringBuilder()
        val matcher = Patterns.WEB_URL.matcher(text)
        var end = 0
        while (matcher.find()) {
            linked.append(text, end, matcher.start())
            val url = matcher.group()
            val shown = urlProcessor?.invoke(url) ?: url
            val start = linked.length
            linked.append(shown)
            val item = AutoLinkItem(url)
            linked.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onAutoLinkClick?.invoke(item)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = urlModeColor
                }
            }, start, linked.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A span object marks one range only, so each link gets its own wrapper of each style.
            spans?.get(MODE_URL)?.forEach {
                linked.setSpan(CharacterStyle.wrap(it), start, linked.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            end = matcher.end()
        }
        linked.append(text, end, text.length)
        super.setText(linked, BufferType.SPANNABLE)
        // Set after the text is spannable, so TextView does not set the text again.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
