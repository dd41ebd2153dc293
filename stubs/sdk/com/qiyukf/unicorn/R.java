/*
 * Stand-in for the Qiyu ("Unicorn") customer-service chat SDK, which no package registry serves:
 * its R class. As with every library's R in an app build (see build/resources.sh), its ids are
 * the app's; the app's binding classes look some of their view ids up through it.
 */
package com.qiyukf.unicorn;

public final class R {

    private R() {
    }

    public static class id extends co.velririx.albus.china.R.id {
    }
}
