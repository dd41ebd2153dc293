/*
 * Adds a fragment to the activity's container in one committed transaction, tagged by its simple
 * class name so findFragmentByTag can find it later.
 */
package co.velririx.albus.china.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.velririx.albus.china.R

/**
 * Shows the screen's first fragment in its container (R.id.container by default), tagged with
 * the fragment's class name.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, containerId: Int = R.id.container) {
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment, fragment::class.java.simpleName)
        .commit()
}
