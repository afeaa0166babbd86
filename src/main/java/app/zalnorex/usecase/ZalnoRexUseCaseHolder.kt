package app.zalnorex.usecase

import app.inject.ZalnoRexRepository

class ZalnoRexUseCaseHolder(
    private val zalnoRexRepository: ZalnoRexRepository,
)
