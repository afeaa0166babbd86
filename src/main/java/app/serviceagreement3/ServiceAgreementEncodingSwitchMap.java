/*
 * Declares an abstract class with no members, state or behaviour.
 */
package app.serviceagreement3;

public abstract class ServiceAgreementEncodingSwitchMap {

}
