/*
 * Stand-in for the AutoLinkTextView library (not served by any registry): a link the view found,
 * handed to the click listener.
 */
package io.github.armcha.autolink

class AutoLinkItem(val originalText: String)
