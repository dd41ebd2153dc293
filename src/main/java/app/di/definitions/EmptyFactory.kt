package app.di.definitions

import app.helper.OrderItemHelper

internal object EmptyFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, OrderItemHelper> {
    /**
     * OrderItemHelper needs no dependencies; each call returns a new instance.
     */
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): OrderItemHelper {
        return OrderItemHelper()
    }
}
