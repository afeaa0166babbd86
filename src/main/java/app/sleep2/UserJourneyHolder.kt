/*
 * Holds a LoadUserJourneyAction so it can be injected as one dependency.
 */
package app.sleep2

import app.account.coroutine.LoadUserJourneyAction

class UserJourneyHolder(val loadUserJourneyAction: LoadUserJourneyAction)
