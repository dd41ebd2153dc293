/*
 * Inflates every layout file in the module's layout folder as its own parameterized Robolectric
 * case, named after the file, and checks the result against the data-binding mapper. A mapped
 * activity layout goes through setContentView, and any other layout goes into a detached
 * FrameLayout. A mapped layout must give a binding that is tied to its root and has no view or
 * include field left null; an unmapped one must give no binding.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.velririx.albus.china.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every layout of the app inflates under the app's theme as the app inflates it: those the
 * data-binding mapper maps through DataBindingUtil into their binding class, with every view and
 * include the binding holds found (activity layouts through setContentView, as the activities
 * do); the others, which the app inflates plainly, into no binding.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutInflationTest(private val layout: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<Array<Any>> =
            File("src/main/res/layout").list()!!.sorted().map { arrayOf<Any>(it.removeSuffix(".xml")) }
    }

    @Test
    fun inflates() {
        // The field is static, so it is read with a null receiver; a file name with no matching
        // field throws here.
        val id = R.layout::class.java.getField(layout).getInt(null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Mapped means the lookup holds a positive value for this layout id.
        val mapped = DataBinderMapperImpl.layoutIds.get(id) > 0
        val binding: ViewDataBinding? = if (mapped && layout.startsWith("activity_")) {
            DataBindingUtil.setContentView(activity, id)
        } else {
            // The parent only supplies layout params; attachToParent is false, so the root of the
            // binding is the layout's own root.
            DataBindingUtil.inflate(LayoutInflater.from(activity), id, FrameLayout(activity), false)
        }
        if (!mapped) return assertNull(binding)

        assertNotNull(binding)
        // The root must carry this same binding, so a later DataBindingUtil lookup on the view
        // finds it.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
        assertEquals("views and includes not found", emptyList<String>(), unset(binding))
    }

    /** The binding's view and include fields, down to ViewDataBinding, that are left null. */
    private fun unset(binding: ViewDataBinding): List<String> =
        generateSequence<Class<*>>(binding.javaClass) { it.superclass.takeIf { c -> c != ViewDataBinding::class.java } }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }
            .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
            .filter { it.isAccessible = true; it.get(binding) == null }
            .map { "${it.declaringClass.simpleName}.${it.name}" }
            .toList()
}
