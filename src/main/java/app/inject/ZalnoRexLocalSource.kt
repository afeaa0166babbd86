/*
 * Bundles the ZalnoRex DAO with its response-to-record mapper and holds no logic.
 */
package app.inject

import app.db.ZalnoRexDao
import app.mapper.ZalnoRexMapper

class ZalnoRexLocalSource(
    val sharingConsentsDao: ZalnoRexDao,
    val zalnoRexResponseToDbMapper: ZalnoRexMapper
) {
}
