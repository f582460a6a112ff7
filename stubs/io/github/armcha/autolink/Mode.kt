/*
 * Stand-in for the AutoLinkTextView library (not served by any registry): the kinds of link the
 * view finds. Only URLs are used.
 */
package io.github.armcha.autolink

sealed class Mode

object MODE_URL : Mode()
