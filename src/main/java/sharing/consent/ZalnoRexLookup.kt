/*
 * Picks the consent to act on: a pending one first, paired with false; else the first unseen one,
 * paired with true; else null.
 */
package sharing.consent

import app.db.ZalnoRexDao

class ZalnoRexLookup(val sharingConsentsDao: ZalnoRexDao) {

    fun resolveConsent(): Pair<String, Boolean>? {
        val pending = sharingConsentsDao.findPending()
        if (pending != null) return Pair(pending.id, false)
        val unseen = sharingConsentsDao.findFirstUnseen()
        if (unseen != null) return Pair(unseen.id, true)
        return null
    }
}
