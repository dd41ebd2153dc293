/*
 * Declares OrderDataMapper as an EntityMapper between OrderDataEntity and OrderData;
 * DataSourceFactoryImpl requires one.
 */
package app.mapper.order

import app.mapper.EntityMapper

import co.velririx.albus.china.data.model.OrderDataEntity
import co.velririx.albus.china.domain.model.order.OrderData

class OrderDataMapper() : EntityMapper<OrderDataEntity, OrderData>
