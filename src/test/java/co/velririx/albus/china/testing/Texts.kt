package co.velririx.albus.china.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts a view shows, its own or, for a group, each of its children's in order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
