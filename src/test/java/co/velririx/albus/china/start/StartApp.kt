/*
 * Walks the app screen by screen under Robolectric, starting from the launcher intent. Each
 * activity is built and set up, then the main looper runs until the activity starts another or its
 * window count stays unchanged for QUIET_MILLIS. The screen, with its dialogs, is then drawn to a
 * numbered PNG, and the started intent is followed. The previous controller is wound down only
 * after the next one is set up. lastWindows is shared between the loop's wait condition and later
 * screens.
 */
package co.velririx.albus.china.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * The start command (see the README): runs the app from its launcher activity under Robolectric,
 * with the server stand-in running, as a phone would. Each activity that the app starts is
 * launched in turn, until the app waits for the user; a PNG of each screen reached goes to
 * `target/screens/` (or the folder named by the `screens.dir` property).
 *
 * Not named *Test, so `mvn test` leaves it out; it is run by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val screens = File(System.getProperty("screens.dir") ?: "target/screens")

    @Test
    fun start() {
        println("[StartApp] server stand-in at ${TestServer.server.baseUrl}")
        // Earlier PNGs are removed, so the folder holds only this run and numbering restarts at
        // 01.
        screens.deleteRecursively()
        screens.mkdirs()

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Null when the package has no launcher activity; the loop then never runs and no PNG is
        // written.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var previous: ActivityController<out Activity>? = null
        var count = 0
        while (intent != null && count < MAX_SCREENS) {
            val controller = launch(intent)
            // The old activity is paused and stopped after the new one is up; it is destroyed only
            // if it called finish, so activities left behind stay created.
            previous?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
            val activity = controller.get()
            println("[StartApp] ${activity.javaClass.simpleName}")

            // The screen waits for the user once a quiet spell passes with nothing started.
            var next: Intent? = null
            var quietSince = System.currentTimeMillis()
            // The boolean from holds is ignored: after TIMEOUT_MILLIS the screen is captured as it
            // stands, and next may still be null, which ends the walk.
            Wait.holds(TIMEOUT_MILLIS) {
                // nextStartedActivity takes the intent off the shadow's queue, so each started
                // activity is read once and kept in next for the following pass.
                next = shadowOf(activity).nextStartedActivity
                // A window added or removed, such as a dialog shown late, restarts the quiet
                // spell: a dialog at 1 s ends the wait a little after 4 s.
                if (windowCount() != lastWindows) { lastWindows = windowCount(); quietSince = System.currentTimeMillis() }
                next != null || System.currentTimeMillis() - quietSince > QUIET_MILLIS
            }
            count++
            val file = File(screens, String.format("%02d-%s.png", count, activity.javaClass.simpleName))
            capture(activity, file)
            println("[StartApp] wrote $file")
            intent = next
            previous = controller
        }
        println("[StartApp] the app waits for the user; screens in ${screens.absolutePath}")
    }

    /**
     * Starts at 0, so the launcher screen's first round always differs and restarts the quiet
     * clock; later screens compare against the count left by the one before.
     */
    private var lastWindows = 0

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<out Activity> {
        // The component must be explicit; an intent with none fails here with a null pointer.
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun windowCount(): Int = WindowManagerGlobal.getInstance().windowViews.size

    /**
     * Draws the activity's window and, over it, each window it shows (dialogs, dimmed behind as
     * on a phone), then writes the PNG.
     */
    fun capture(activity: Activity, file: File) {
        val root = activity.window.decorView
        val token = activity.window.attributes.token
        // coerceAtLeast(1) keeps createBitmap from rejecting a decor view that has not been laid
        // out and reports a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        val global = WindowManagerGlobal.getInstance()
        // mViews and mParams are parallel lists read by reflection, so index i of one describes
        // the window at index i of the other.
        val views: List<View> = ReflectionHelpers.getField(global, "mViews")
        val params: List<WindowManager.LayoutParams> = ReflectionHelpers.getField(global, "mParams")
        views.forEachIndexed { i, view ->
            val p = params[i]
            // Skips the activity's own decor view, windows of other tokens, windows never laid out
            // and hidden ones.
            if (view === root || p.token !== token || view.width == 0 || view.visibility != View.VISIBLE) return@forEachIndexed
            if (p.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // dimAmount 0.6 gives alpha 153, a black wash over all drawn so far, including any
                // earlier dialog.
                canvas.drawColor(Color.argb((p.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val x = (bitmap.width - view.width) / 2f
            // Windows are centred across; down, only the vertical gravity bits count. A 300 px
            // bottom window on the 1280 px xhdpi bitmap is drawn at y 980.
            val y = when (p.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> (bitmap.height - view.height).toFloat()
                Gravity.TOP -> 0f
                else -> (bitmap.height - view.height) / 2f
            }
            // save and restore keep one window's translation from shifting the next one.
            canvas.save()
            canvas.translate(x, y)
            view.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val MAX_SCREENS = 20
        const val TIMEOUT_MILLIS = 30_000L
        const val QUIET_MILLIS = 3_000L
    }
}
