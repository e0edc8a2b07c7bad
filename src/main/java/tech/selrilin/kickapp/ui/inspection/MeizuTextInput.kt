/*
 * An edit text whose getHint, on devices below Android P whose manufacturer string contains the
 * checked name in any case, reads TextView's private mHint field by reflection.
 */
package tech.selrilin.kickapp.ui.inspection

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText

open class MeizuTextInput(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    override fun getHint(): CharSequence? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && Build.MANUFACTURER.contains(
                "MEIZU",
                ignoreCase = true
            )
        ) {
            try {
                val f = TextView::class.java.getDeclaredField("mHint")
                f.isAccessible = true
                val hint = f[this]
                // A field value that is not a CharSequence, including null, gives null.
                if (hint is CharSequence) hint else null
            } catch (e: Exception) {
                // If the reflection fails, the normal hint is returned.
                super.getHint()
            }
        } else {
            super.getHint()
        }
    }
}
