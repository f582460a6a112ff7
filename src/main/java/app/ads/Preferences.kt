/*
 * Opens the private preferences file shared by the key writer and the loaders.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences

fun Context.getPref() : SharedPreferences {
    return getSharedPreferences("MLIB_SHARED_PREFERENCES", Context.MODE_PRIVATE)
}
