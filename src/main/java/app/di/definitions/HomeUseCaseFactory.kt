package app.di.definitions

import app.address.data.MeFetcher
import app.address.data.MeSaver
import app.address.data.OrderListFetcher
import telvovan.TelvoVanViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [TelvoVanViewModel]
 */
internal object HomeUseCaseFactory :
    Function2<Scope, DefinitionParameters, TelvoVanViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TelvoVanViewModel {
        val getOrdersList = p1.get<MeFetcher>(MeFetcher::class, null, null)
        val getOrderDetail = p1.get<OrderListFetcher>(OrderListFetcher::class, null, null)
        val getOrderStatusList = p1.get<MeSaver>(MeSaver::class, null, null)
        // Arguments are positional: MeFetcher, then OrderListFetcher, then MeSaver; reordering
        // them requires the TelvoVanViewModel constructor to change too.
        return TelvoVanViewModel(getOrdersList, getOrderDetail, getOrderStatusList)
    }
}
