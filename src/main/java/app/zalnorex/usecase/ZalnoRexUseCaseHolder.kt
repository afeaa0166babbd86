/*
 * Plain holder that exposes a ZalnoRexRepository as a public property.
 */
package app.zalnorex.usecase

import app.inject.ZalnoRexRepository

class ZalnoRexUseCaseHolder(
    val zalnoRexRepository: ZalnoRexRepository,
)
