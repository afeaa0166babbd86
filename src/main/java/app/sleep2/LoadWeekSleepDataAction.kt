/*
 * Wraps a SleepSessionRepository and declares no members beyond that property.
 */
package app.sleep2

import sleep3.SleepSessionRepository

class LoadWeekSleepDataAction(val sleepRepository: SleepSessionRepository)
