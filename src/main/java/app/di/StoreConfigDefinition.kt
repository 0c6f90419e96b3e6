/*
 * Creates the purchase-to-API mapper from a fixed string literal; nothing is resolved from Koin.
 */
package app.di

import learn.english.lango.data.network.mapper.PurchaseToApiMapper
import org.koin.core.definition.Definition

internal val StoreConfigDefinition: Definition<PurchaseToApiMapper> = {

  PurchaseToApiMapper("learn.english.lango.huawei")
}
