/*
 * Checks that the theme's primary colour equals the app's colorPrimary resource, and that the
 * typefaces AppUtils loads all resolve.
 */
package app.util

import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import co.velririx.albus.china.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's theme and the fonts its screens set on their texts load. */
@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    @Test
    fun appThemeAndFontsLoad() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val primary = TypedValue()
        // Passing true resolves references, so data holds the final colour value, not a resource
        // id.
        assertTrue(activity.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true))
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), primary.data)

        val fonts = AppUtils.getTypefaces(activity)
        assertEquals(4, fonts.size)
        // Four typefaces must come back, and none of them may be the default typeface.
        fonts.forEach { assertNotSame(Typeface.DEFAULT, it) }
    }
}
