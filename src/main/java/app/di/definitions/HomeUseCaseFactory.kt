package app.di.definitions

import app.address.data.MeFetcher
import app.address.data.MeSaver
import app.address.data.OrderListFetcher
import telvovan.TelvoVanViewModel

/**
 * Provide [TelvoVanViewModel]
 */
internal object HomeUseCaseFactory :
    Function2<p.b.c.o.a_2, p.b.c.l.a_2, TelvoVanViewModel> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): TelvoVanViewModel {
        val getOrdersList = p1.a<MeFetcher>(MeFetcher::class, null, null)
        val getOrderDetail = p1.a<OrderListFetcher>(OrderListFetcher::class, null, null)
        val getOrderStatusList = p1.a<MeSaver>(MeSaver::class, null, null)
        // Arguments are positional: MeFetcher, then OrderListFetcher, then MeSaver; reordering
        // them requires the TelvoVanViewModel constructor to change too.
        return TelvoVanViewModel(getOrdersList, getOrderDetail, getOrderStatusList)
    }
}
